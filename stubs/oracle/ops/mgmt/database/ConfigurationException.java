/*
 * Stand-in for the exception oracle.ops.mgmt.database.ConfigurationException of the outside
 * library: cluster database management (the cluster database set-up is wrong or missing).
 * A plain exception carrying a message; it adds nothing else.
 */
package oracle.ops.mgmt.database;

public class ConfigurationException extends Exception
{
    public ConfigurationException(String message)
    {
        super(message);
    }
}

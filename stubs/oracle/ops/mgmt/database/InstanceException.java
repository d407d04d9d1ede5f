/*
 * Stand-in for the exception oracle.ops.mgmt.database.InstanceException of the outside library:
 * cluster database management (an instance request failed).
 * A plain exception carrying a message; it adds nothing else.
 */
package oracle.ops.mgmt.database;

public class InstanceException extends Exception
{
    public InstanceException(String message)
    {
        super(message);
    }
}

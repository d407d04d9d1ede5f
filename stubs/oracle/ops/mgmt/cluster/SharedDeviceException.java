/*
 * Stand-in for the exception oracle.ops.mgmt.cluster.SharedDeviceException of the outside library:
 * cluster management (shared storage cannot be checked).
 * A plain exception carrying a message; it adds nothing else.
 */
package oracle.ops.mgmt.cluster;

public class SharedDeviceException extends Exception
{
    public SharedDeviceException(String message)
    {
        super(message);
    }
}

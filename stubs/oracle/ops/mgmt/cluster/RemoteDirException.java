/*
 * Stand-in for the exception oracle.ops.mgmt.cluster.RemoteDirException of the outside library:
 * cluster management (a folder on a node cannot be checked).
 * A plain exception carrying a message; it adds nothing else.
 */
package oracle.ops.mgmt.cluster;

public class RemoteDirException extends Exception
{
    public RemoteDirException(String message)
    {
        super(message);
    }
}

/*
 * Stand-in for the exception oracle.ops.mgmt.cluster.ClusterException of the outside library:
 * cluster management (the cluster cannot be queried).
 * A plain exception carrying a message; it adds nothing else.
 */
package oracle.ops.mgmt.cluster;

public class ClusterException extends Exception
{
    public ClusterException(String message)
    {
        super(message);
    }
}

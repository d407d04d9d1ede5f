/*
 * Stand-in for oracle.ops.mgmt.cluster.ClusterCmd of the cluster management library, which runs
 * commands on cluster nodes. The stand-in cluster is this machine: its nodes are the names in the
 * system property "dbca.cluster.nodes" (comma-separated; unset or empty: no cluster), and a folder
 * "on a node" is the folder on this machine. It does not reach other machines.
 */
package oracle.ops.mgmt.cluster;

import java.io.File;
import java.util.StringTokenizer;

import oracle.ops.mgmt.trace.Trace;

public class ClusterCmd
{
    public ClusterCmd()
    {
    }

    /** Tells whether the folder exists on the node; the node must be a cluster node. */
    public boolean dirExists(String node, String dir) throws RemoteDirException
    {
        Trace.out("ClusterCmd.dirExists: node=" + node + " dir=" + dir);
        if (!isClusterNode(node))
            throw new RemoteDirException("Node " + node + " is not a node of the cluster");
        return new File(dir).isDirectory();
    }

    private static boolean isClusterNode(String node)
    {
        StringTokenizer st = new StringTokenizer(System.getProperty("dbca.cluster.nodes", ""), ",");
        while (st.hasMoreTokens())
        {
            if (st.nextToken().trim().equalsIgnoreCase(node))
                return true;
        }
        return false;
    }
}

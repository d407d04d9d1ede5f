/*
 * Stand-in for oracle.sysman.assistants.util.OsUtilsBaseOPS of the assistants library: node file
 * operations. The cluster is this machine: its nodes are the names in the system property
 * "dbca.cluster.nodes" (comma-separated; unset or empty: no cluster) and every node sees this
 * machine's files, so copying to or from a node copies locally (nothing when it is the same file)
 * and folders are made or deleted locally. Stopping a node's SID service (Windows) is only
 * recorded. No other machine is reached.
 */
package oracle.sysman.assistants.util;

import java.io.File;

import oracle.ops.mgmt.cluster.ClusterException;
import oracle.ops.mgmt.trace.Trace;

public class OsUtilsBaseOPS implements OsUtilsOPS
{
    private static OsUtilsOPS s_osUtilsOPS;

    public static synchronized OsUtilsOPS getOsUtilsOPS()
    {
        if (s_osUtilsOPS == null)
            s_osUtilsOPS = new OsUtilsBaseOPS();
        return s_osUtilsOPS;
    }

    public boolean copyFileFromNode(String node, String source, String target)
    {
        Trace.out("OsUtilsOPS.copyFileFromNode: node=" + node);
        return OsUtilsBase.getOsUtils().copyFile(source, target);
    }

    public void copyFileToNode(String node, String source, String target)
    {
        Trace.out("OsUtilsOPS.copyFileToNode: node=" + node);
        if (!OsUtilsBase.samePath(source, target))
            OsUtilsBase.getOsUtils().copyFile(source, target);
    }

    public void copyFileToNodes(String[] nodes, String file)
    {
        Trace.out("OsUtilsOPS.copyFileToNodes: " + file + " is already where every node sees it");
    }

    public void createDirectory(String[] nodes, String folder) throws ClusterException
    {
        Trace.out("OsUtilsOPS.createDirectory: " + folder);
        File dir = new File(folder);
        if (!dir.mkdirs() && !dir.isDirectory())
            throw new ClusterException("Could not create the folder " + folder);
    }

    public void createSymLink(String node, String target, String link)
    {
        Trace.out("OsUtilsOPS.createSymLink: node=" + node);
        OsUtilsBase.getOsUtils().createSymLink(link, target);
    }

    public void deleteDirectory(String[] nodes, String folder, boolean recursive)
    {
        Trace.out("OsUtilsOPS.deleteDirectory: " + folder + " recursive=" + recursive);
        if (recursive)
            deleteTree(new File(folder));
        else
            new File(folder).delete();
    }

    private void deleteTree(File file)
    {
        File[] children = file.listFiles();
        for (int i = 0; children != null && i < children.length; i++)
            deleteTree(children[i]);
        file.delete();
    }

    public void deleteFile(String node, String file)
    {
        Trace.out("OsUtilsOPS.deleteFile: node=" + node);
        OsUtilsBase.getOsUtils().deleteFile(file);
    }

    public void stopSidService(String sid, String node)
    {
        if (OsUtilsBase.isWindows())
            OsUtilsBase.record("stop service OracleService" + sid + " on node " + node);
        else
            Trace.out("OsUtilsOPS.stopSidService: no SID service on this platform: " + sid);
    }

    /** The user is the same on every node of this one-machine cluster; the nodes must be cluster nodes. */
    public void validateUserEquivalence(String[] nodes) throws ClusterException
    {
        String[] clusterNodes = ClusterUtils.getInstance().getNodes();
        for (int i = 0; i < nodes.length; i++)
        {
            boolean found = false;
            for (int j = 0; j < clusterNodes.length && !found; j++)
                found = clusterNodes[j].equalsIgnoreCase(nodes[i]);
            if (!found)
                throw new ClusterException("Node " + nodes[i] + " is not a node of the cluster");
        }
    }
}

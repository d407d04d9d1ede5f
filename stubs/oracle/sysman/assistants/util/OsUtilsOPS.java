/*
 * Stand-in for oracle.sysman.assistants.util.OsUtilsOPS of the assistants library: file operations
 * on cluster nodes. In the stand-in the cluster is this machine (OsUtilsBaseOPS), so a file "on a
 * node" is the file on this machine.
 */
package oracle.sysman.assistants.util;

import oracle.ops.mgmt.cluster.ClusterException;

public interface OsUtilsOPS
{
    boolean copyFileFromNode(String node, String source, String target);

    void copyFileToNode(String node, String source, String target);

    /** Copies the file to the same path on each node. */
    void copyFileToNodes(String[] nodes, String file);

    void createDirectory(String[] nodes, String folder) throws ClusterException;

    /** Makes link (on the node) a symbolic link to target. */
    void createSymLink(String node, String target, String link);

    void deleteDirectory(String[] nodes, String folder, boolean recursive);

    void deleteFile(String node, String file);

    void stopSidService(String sid, String node);

    void validateUserEquivalence(String[] nodes) throws ClusterException;
}

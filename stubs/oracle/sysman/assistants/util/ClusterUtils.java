/*
 * Stand-in for oracle.sysman.assistants.util.ClusterUtils of the assistants library: questions about
 * the cluster. The cluster is this machine: its nodes are the names in the system property
 * "dbca.cluster.nodes" (comma-separated; unset or empty: no cluster, and asking for nodes or
 * databases fails). Its databases are those of the registry ClusterDatabaseUtils keeps. Every node
 * sees this machine's files, so a path is shared when it exists; a raw device is a special file
 * (neither a regular file nor a folder). The privileged user is root. No cluster name or database
 * virtual IP alias is known.
 */
package oracle.sysman.assistants.util;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.attribute.BasicFileAttributes;
import java.util.StringTokenizer;
import java.util.Vector;

import oracle.ops.mgmt.cluster.ClusterException;
import oracle.ops.mgmt.cluster.SharedDeviceException;
import oracle.ops.mgmt.has.UtilException;
import oracle.ops.mgmt.nodeapps.VirtualIPException;
import oracle.ops.mgmt.trace.Trace;

public class ClusterUtils
{
    private static ClusterUtils s_clusterUtils;

    public static synchronized ClusterUtils getInstance()
    {
        if (s_clusterUtils == null)
            s_clusterUtils = new ClusterUtils();
        return s_clusterUtils;
    }

    public String[] getNodes() throws ClusterException
    {
        Vector nodes = new Vector();
        StringTokenizer st = new StringTokenizer(System.getProperty("dbca.cluster.nodes", ""), ",");
        while (st.hasMoreTokens())
        {
            String node = st.nextToken().trim();
            if (node.length() > 0)
                nodes.addElement(node);
        }
        if (nodes.size() == 0)
            throw new ClusterException("This machine is not part of a cluster");
        String[] result = new String[nodes.size()];
        nodes.copyInto(result);
        return result;
    }

    /** The cluster databases of the Oracle home. */
    public String[] getDatabases(String oracleHome) throws ClusterException
    {
        getNodes();
        Vector entries = ClusterDatabaseUtils.readEntries();
        Vector names = new Vector();
        for (int i = 0; i < entries.size(); i++)
        {
            String[] e = (String[]) entries.elementAt(i);
            if (e[0].equals("DB") && OsUtilsBase.samePath(e[2], oracleHome))
                names.addElement(e[1]);
        }
        String[] result = new String[names.size()];
        names.copyInto(result);
        return result;
    }

    public String getClusterName()
    {
        Trace.out("ClusterUtils.getClusterName: no cluster name is known");
        return null;
    }

    public String getDBClusterAlias(String dbName) throws VirtualIPException
    {
        Trace.out("ClusterUtils.getDBClusterAlias: no virtual IP alias is known for " + dbName);
        return null;
    }

    public boolean isPrivilegedUser() throws UtilException
    {
        return "root".equals(System.getProperty("user.name"));
    }

    public boolean isRaw(String path)
    {
        try
        {
            return Files.readAttributes(new File(path).toPath(), BasicFileAttributes.class).isOther();
        }
        catch (IOException e)
        {
            return false;
        }
    }

    public static boolean isShared(String path, String[] nodes)
    {
        boolean shared = new File(path).exists();
        Trace.out("ClusterUtils.isShared: " + path + " = " + shared);
        return shared;
    }

    public static boolean isShared(String[] paths, String[] nodes) throws SharedDeviceException
    {
        for (int i = 0; i < paths.length; i++)
        {
            if (!isShared(paths[i], nodes))
                return false;
        }
        return true;
    }
}

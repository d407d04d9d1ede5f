/*
 * Stand-in for oracle.sysman.assistants.util.NetworkUtilsOPS of the assistants library: network
 * configuration of a cluster database's nodes. The cluster is this machine, so every node's
 * listener.ora and tnsnames.ora are the Oracle home's own files, edited as NetworkUtils does; the
 * node arguments are only traced.
 */
package oracle.sysman.assistants.util;

import oracle.ops.mgmt.trace.Trace;

public class NetworkUtilsOPS extends NetworkUtils
{
    private String[] m_nodes;
    private boolean m_sharedHome;
    private ClusterDatabaseUtils m_clustDbUtils;

    public NetworkUtilsOPS(String[] nodes, String oracleHome, boolean sharedHome) throws NetAPIException
    {
        super(oracleHome);
        m_nodes = nodes;
        m_sharedHome = sharedHome;
    }

    public void setClustDbUtils(ClusterDatabaseUtils clustDbUtils) throws NetAPIException
    {
        Trace.out("NetworkUtilsOPS.setClustDbUtils: " + clustDbUtils);
        m_clustDbUtils = clustDbUtils;
    }

    /** The listeners of the node (this machine's listener.ora). */
    public String[] getListeners(String node) throws NetAPIException
    {
        Trace.out("NetworkUtilsOPS.getListeners: node=" + node);
        return getListeners();
    }

    /** Whether listener.ora has a listener. */
    public boolean validateListeners() throws NetAPIException
    {
        return getListeners().length > 0;
    }

    /** Whether every one of the listeners is in listener.ora. */
    public boolean validateListeners(String[] listeners, String[] nodes) throws NetAPIException
    {
        String[] known = getListeners();
        for (int i = 0; listeners != null && i < listeners.length; i++)
        {
            boolean found = false;
            for (int j = 0; j < known.length && !found; j++)
                found = known[j].equalsIgnoreCase(listeners[i]);
            if (!found)
                return false;
        }
        return true;
    }

    public boolean addLocalListenerEntry(String[] listeners, String alias, String node) throws NetAPIException
    {
        Trace.out("NetworkUtilsOPS.addLocalListenerEntry: node=" + node + " nodes=" + m_nodes.length
                  + " sharedHome=" + m_sharedHome);
        return writeAlias(listeners, alias, false);
    }

    /** As the three-argument form; the flag (true at every caller) changes nothing on one machine. */
    public boolean addLocalListenerEntry(String[] listeners, String alias, String node, boolean flag)
        throws NetAPIException
    {
        return addLocalListenerEntry(listeners, alias, node);
    }

    /** Adds the listeners' addresses to the dispatchers' alias, keeping those it already has. */
    public boolean addMtsDispatcherEntry(String[] listeners, String alias, String node, boolean flag)
        throws NetAPIException
    {
        Trace.out("NetworkUtilsOPS.addMtsDispatcherEntry: node=" + node);
        return writeAlias(listeners, alias, true);
    }
}

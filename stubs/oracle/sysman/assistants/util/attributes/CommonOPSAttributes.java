/*
 * Stand-in for the util library's cluster settings of a database
 * (oracle.sysman.assistants.util.attributes.CommonOPSAttributes): the nodes of the database and the
 * instance on each (parallel arrays), the local node (first cluster node, see ClusterUtils; the
 * host name when there is no cluster), the instance and node being added or deleted, the SID prefix,
 * and the ClusterDatabaseUtils of the database. Plain data; it does not check the names against the
 * cluster.
 */
package oracle.sysman.assistants.util.attributes;

import java.net.InetAddress;
import java.net.UnknownHostException;
import java.util.Vector;

import oracle.ops.mgmt.cluster.ClusterException;
import oracle.ops.mgmt.trace.Trace;
import oracle.sysman.assistants.util.ClusterDatabaseUtils;
import oracle.sysman.assistants.util.ClusterUtils;

public class CommonOPSAttributes
{
    private CommonAttributes m_commonAttributes;
    private String[] m_nodeNames = new String[0];
    private String[] m_instanceNames = new String[0];
    private String[] m_availableNodeNames = new String[0];
    private String m_modifiedInstanceName;
    private String m_modifiedNodeName;
    private String m_sidPrefix;
    private boolean m_bNodeListChanged;
    private ClusterDatabaseUtils m_clustdbUtils;
    private String m_clustdbName;

    public CommonOPSAttributes(CommonAttributes commonAttributes)
    {
        m_commonAttributes = commonAttributes;
    }

    public String[] getNodeNames()
    {
        return m_nodeNames;
    }

    public void setNodeNames(String[] nodeNames)
    {
        m_nodeNames = (nodeNames == null) ? new String[0] : nodeNames;
    }

    public String[] getInstanceNames()
    {
        return m_instanceNames;
    }

    public void setInstanceNames(String[] instanceNames)
    {
        m_instanceNames = (instanceNames == null) ? new String[0] : instanceNames;
    }

    public void setAvailableNodeNames(String[] nodeNames)
    {
        m_availableNodeNames = nodeNames;
    }

    public String[] getAvailableNodeNames()
    {
        return m_availableNodeNames;
    }

    public void setSidPrefix(String sidPrefix)
    {
        m_sidPrefix = sidPrefix;
    }

    public String getLocalNodeName()
    {
        try
        {
            return ClusterUtils.getInstance().getNodes()[0];
        }
        catch (ClusterException e)
        {
            try
            {
                String host = InetAddress.getLocalHost().getHostName();
                int dot = host.indexOf('.');
                return (dot > 0) ? host.substring(0, dot) : host;
            }
            catch (UnknownHostException uhe)
            {
                Trace.out(uhe);
                return null;
            }
        }
    }

    /** The instance on the local node, or null when the local node has none. */
    public String getLocalInstanceName()
    {
        String local = getLocalNodeName();
        for (int i = 0; i < m_nodeNames.length && i < m_instanceNames.length; i++)
        {
            if (m_nodeNames[i].equalsIgnoreCase(local))
                return m_instanceNames[i];
        }
        return null;
    }

    /** The nodes of the database other than the local one. */
    public String[] getRemoteNodeNames()
    {
        String local = getLocalNodeName();
        Vector remote = new Vector();
        for (int i = 0; i < m_nodeNames.length; i++)
        {
            if (!m_nodeNames[i].equalsIgnoreCase(local))
                remote.addElement(m_nodeNames[i]);
        }
        String[] result = new String[remote.size()];
        remote.copyInto(result);
        return result;
    }

    public String getModifiedInstanceName()
    {
        return m_modifiedInstanceName;
    }

    public void setModifiedInstanceName(String instanceName)
    {
        m_modifiedInstanceName = instanceName;
    }

    public String getModifiedNodeName()
    {
        return m_modifiedNodeName;
    }

    public void setModifiedNodeName(String nodeName)
    {
        m_modifiedNodeName = nodeName;
    }

    /** Number of the modified instance: its position in the instance list (from 1), else the next one. */
    public String getModifiedInstanceNumber()
    {
        for (int i = 0; i < m_instanceNames.length; i++)
        {
            if (m_instanceNames[i].equalsIgnoreCase(m_modifiedInstanceName))
                return String.valueOf(i + 1);
        }
        return String.valueOf(m_instanceNames.length + 1);
    }

    public boolean isNodeListChanged()
    {
        return m_bNodeListChanged;
    }

    public void setNodeListChanged(boolean changed)
    {
        m_bNodeListChanged = changed;
    }

    /** True when the home (ORACLE_HOME) is seen by every node of the database. */
    public boolean isSharedOracleHome()
    {
        return ClusterUtils.isShared(m_commonAttributes.getOracleHome(), m_nodeNames);
    }

    /** The cluster database object for the database's unique name (made again when the name changes). */
    public ClusterDatabaseUtils getClustdbUtils()
    {
        String dbName = m_commonAttributes.getDBUniqueName();
        if (m_clustdbUtils == null || !dbName.equals(m_clustdbName))
        {
            m_clustdbUtils = new ClusterDatabaseUtils(dbName, ClusterUtils.getInstance());
            m_clustdbName = dbName;
        }
        return m_clustdbUtils;
    }
}

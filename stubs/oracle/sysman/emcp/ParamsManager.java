/*
 * Stand-in for oracle.sysman.emcp.ParamsManager of the EM configuration library: the parameters
 * (name = value, plus the cluster node and instance lists) that EMConfig hands to the EM
 * configuration program. It keeps them in memory for EMConfig to record; it checks none of them.
 */
package oracle.sysman.emcp;

import java.util.Hashtable;
import java.util.Vector;

public class ParamsManager
{
    private static Vector m_names = new Vector();
    private static Hashtable m_values = new Hashtable();
    private static String[] m_nodes;
    private static String[] m_instances;

    public static synchronized void clearParams()
    {
        m_names.removeAllElements();
        m_values.clear();
        m_nodes = null;
        m_instances = null;
    }

    public static synchronized void setParam(String name, String value)
    {
        if (!m_values.containsKey(name))
            m_names.addElement(name);
        m_values.put(name, value == null ? "" : value);
    }

    public static synchronized void setNodeList(String[] nodes, String[] instances)
    {
        m_nodes = nodes;
        m_instances = instances;
    }

    /** The parameters as text for the record; password values are not written out. */
    static synchronized String describe()
    {
        StringBuffer sb = new StringBuffer();
        for (int i = 0; i < m_names.size(); i++)
        {
            String name = (String) m_names.elementAt(i);
            sb.append(' ').append(name).append('=');
            sb.append(name.endsWith("_PWD") ? "********" : (String) m_values.get(name));
        }
        if (m_nodes != null)
            sb.append(" NODES=").append(join(m_nodes)).append(" INSTANCES=").append(join(m_instances));
        return sb.toString();
    }

    private static String join(String[] list)
    {
        StringBuffer sb = new StringBuffer();
        for (int i = 0; list != null && i < list.length; i++)
            sb.append(i > 0 ? "," : "").append(list[i]);
        return sb.toString();
    }
}

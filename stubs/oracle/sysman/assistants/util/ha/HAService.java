/*
 * Stand-in for oracle.sysman.assistants.util.ha.HAService of the assistants library: a service of a
 * cluster database (its name, state code and preferred instances) as ClusterDatabaseUtils keeps it.
 * A value object; it runs no service.
 */
package oracle.sysman.assistants.util.ha;

public class HAService
{
    private String m_name;
    private int m_state;
    private String[] m_preferredInstances;

    public HAService(String name, int state, String[] preferredInstances)
    {
        m_name = name;
        m_state = state;
        m_preferredInstances = preferredInstances;
    }

    public String getName()
    {
        return m_name;
    }

    public int getState()
    {
        return m_state;
    }

    public String[] getPreferredInstances()
    {
        return m_preferredInstances;
    }
}

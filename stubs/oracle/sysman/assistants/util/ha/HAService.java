/*
 * Stand-in for oracle.sysman.assistants.util.ha.HAService of the assistants library: a service of a
 * cluster database (its name and state code) as ClusterDatabaseUtils keeps it. A value object; it
 * runs no service.
 */
package oracle.sysman.assistants.util.ha;

public class HAService
{
    private String m_name;
    private int m_state;

    public HAService(String name, int state)
    {
        m_name = name;
        m_state = state;
    }

    public String getName()
    {
        return m_name;
    }

    public int getState()
    {
        return m_state;
    }
}

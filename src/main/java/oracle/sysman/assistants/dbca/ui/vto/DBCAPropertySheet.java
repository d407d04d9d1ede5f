package oracle.sysman.assistants.dbca.ui.vto;

import oracle.sysman.assistants.dbca.backend.Host;
import oracle.sysman.vto.VtoPropertySheet;

/**
 * Property sheet of the storage pages. It holds the DBCAVtog* property pages and gives them the
 * host the wizard runs for; they reach it through (DBCAPropertySheet) getPS().
 */
public class DBCAPropertySheet extends VtoPropertySheet
{
    /**
     * Set only by the constructor; getHost returns it as given.
     */
    private Host m_host;

    public DBCAPropertySheet(Host host)
    {
        super();
        m_host = host;
    }

    public Host getHost()
    {
        return m_host;
    }
}

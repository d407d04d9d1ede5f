package oracle.sysman.assistants.dbca.ui;

import java.util.ResourceBundle;

/**
 * Gives the text bundle of the assistant's screens (StringList of this package), loaded once
 * for the default locale. It needs no host, so static initializers may use it.
 */
public class UIResource
{
    private static UIResource m_uiResource;

    private ResourceBundle m_resource;

    private UIResource()
    {
    }

    /**
     * Creates the single instance on first call; synchronized so two threads calling at once
     * cannot create two.
     */
    public static synchronized UIResource getUIResource()
    {
        if (m_uiResource == null)
        {
            m_uiResource = new UIResource();
        }
        return m_uiResource;
    }

    /**
     * Loads the bundle on first use and keeps it, so later calls never reload it or see another
     * locale.
     */
    public synchronized ResourceBundle getResource()
    {
        if (m_resource == null)
        {
            m_resource = ResourceBundle.getBundle("oracle.sysman.assistants.dbca.ui.StringList");
        }
        return m_resource;
    }
}

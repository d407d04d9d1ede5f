/*
 * Hands out one shared instance. Each of its two bundles is looked up the first time it is asked
 * for and then kept, so later calls return the same ResourceBundle. Every accessor is
 * synchronized, so concurrent first calls still create one instance and load each bundle once.
 */
package oracle.sysman.assistants.dbca.backend;

import java.util.ResourceBundle;

/**
 * Gives the backend's text bundles: the messages (MessageList) and the labels and step names
 * (StringList), both loaded once for the default locale.
 */
public class BackendResource
{
    private static BackendResource m_backendResource;

    private ResourceBundle m_messageResource;
    private ResourceBundle m_stringResource;

    private BackendResource()
    {
    }

    /**
     * Synchronized on the class, so two threads calling first still share one instance.
     */
    public static synchronized BackendResource getBackendResource()
    {
        if (m_backendResource == null)
        {
            m_backendResource = new BackendResource();
        }
        return m_backendResource;
    }

    public synchronized ResourceBundle getMessageResource()
    {
        if (m_messageResource == null)
        {
            m_messageResource =
                ResourceBundle.getBundle("oracle.sysman.assistants.dbca.backend.MessageList");
        }
        return m_messageResource;
    }

    public synchronized ResourceBundle getStringResource()
    {
        if (m_stringResource == null)
        {
            m_stringResource =
                ResourceBundle.getBundle("oracle.sysman.assistants.dbca.backend.StringList");
        }
        return m_stringResource;
    }
}

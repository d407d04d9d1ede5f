/*
 * Stand-in for the assistants library's tab page (oracle.sysman.assistants.util.tabPanel.TabPanelPageExt).
 * A tab page is a plain object, not a Component: it owns the panel shown as one tab (getContent),
 * its tab title and help topic, and the hooks TabPanelObject calls (onCreatePage once,
 * initializePage each time the tab panel is built, onSetActive when the tab is selected, validate
 * when the page holding the tabs is validated). It draws nothing itself.
 */
package oracle.sysman.assistants.util.tabPanel;

import java.awt.Container;

import oracle.ewt.EwtComponent;

public abstract class TabPanelPageExt
{
    private EwtComponent m_content = new EwtComponent();
    private String m_label;
    private String m_helpTopic;
    boolean m_created = false;

    public TabPanelPageExt()
    {
    }

    /** Builds the tab's components into getContent(); called once. */
    protected abstract void onCreatePage();

    /** Loads the tab's values; called each time the tab panel is built. */
    protected abstract void initializePage();

    /** Called when the tab becomes the selected one. */
    protected void onSetActive()
    {
    }

    public boolean validate()
    {
        return true;
    }

    public Container getContent()
    {
        return m_content;
    }

    public void setLabel(String label)
    {
        m_label = label;
    }

    String getLabel()
    {
        return m_label;
    }

    public void setHelpTopic(String topic)
    {
        m_helpTopic = topic;
    }

    String getHelpTopic()
    {
        return m_helpTopic;
    }
}

package oracle.sysman.assistants.dbca.ui;

import oracle.sysman.assistants.util.tabPanel.TabPanelObject;

/**
 * Base class of the wizard pages whose content is a tab panel. The subclass builds the tab
 * panel into the interactive area and hands it over with setTabPanel; this class then
 * activates the selected tab with the page and validates every tab with the page.
 */
public abstract class DBCATabPanelWizardPage extends DBCAWizardPageExt
{
    /**
     * Null until a subclass calls setTabPanel; until then the page acts as a plain wizard page.
     */
    private TabPanelObject m_tabPanel;

    public DBCATabPanelWizardPage()
    {
        super();
    }

    /**
     * Must be called before the page is first activated, or that activation skips the tab panel.
     */
    protected void setTabPanel(TabPanelObject tabPanel)
    {
        m_tabPanel = tabPanel;
    }

    /**
     * Activates the selected tab; the page's help topic becomes that tab's topic.
     */
    protected void onSetActive()
    {
        super.onSetActive();
        if (m_tabPanel != null)
        {
            m_tabPanel.onSetActive();
            // A tab without a help topic leaves the page's own topic in place.
            if (m_tabPanel.getHelpTopic() != null)
                setHelpTopic(m_tabPanel.getHelpTopic());
        }
    }

    /**
     * The page is valid when every tab is; the first tab that fails is selected.
     */
    public boolean validate()
    {
        // The tabs are validated only after the page's own checks pass.
        if (!super.validate())
            return false;
        return (m_tabPanel == null) || m_tabPanel.validate();
    }
}

/*
 * Stand-in for the assistants library's tab panel builder (oracle.sysman.assistants.util.tabPanel),
 * the common base of the library's NetworkConfTabPanel and the program's InitParametersTabPanel
 * (a wizard page hands either to its setTabPanel). It keeps a list of TabPanelPageExt tabs and
 * builds them into a Swing JTabbedPane; onSetActive/validate forward to the tabs. The name is not
 * seen in the program; the program's variables call such objects "tabPanelObject".
 * It does not add or remove tabs while a built panel is shown.
 */
package oracle.sysman.assistants.util.tabPanel;

import java.awt.BorderLayout;
import java.util.Vector;

import javax.swing.JTabbedPane;
import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;

import oracle.ewt.lwAWT.LWComponent;

public class TabPanelObject implements ChangeListener
{
    private Vector m_pages = new Vector();
    private JTabbedPane m_tabs;

    public TabPanelObject()
    {
    }

    protected void addPage(TabPanelPageExt page)
    {
        m_pages.addElement(page);
    }

    public int getNumPages()
    {
        return m_pages.size();
    }

    /**
     * Builds a new panel holding one tab per page: each page is created the first time, then
     * initialized.
     */
    public LWComponent createTabPanel()
    {
        m_tabs = new JTabbedPane();
        for (int i = 0; i < m_pages.size(); i++)
        {
            TabPanelPageExt page = (TabPanelPageExt) m_pages.elementAt(i);
            if (!page.m_created)
            {
                page.m_created = true;
                page.onCreatePage();
            }
            page.initializePage();
            m_tabs.addTab(page.getLabel(), page.getContent());
        }
        m_tabs.addChangeListener(this);

        LWComponent panel = new LWComponent();
        panel.setLayout(new BorderLayout());
        panel.add(m_tabs, BorderLayout.CENTER);
        return panel;
    }

    /** Activates the selected tab; called when the page holding the tabs becomes current. */
    public void onSetActive()
    {
        TabPanelPageExt page = getSelectedPage();
        if (page != null)
            page.onSetActive();
    }

    /** Validates every tab; the first one that fails is selected and false is returned. */
    public boolean validate()
    {
        for (int i = 0; i < m_pages.size(); i++)
        {
            if (!((TabPanelPageExt) m_pages.elementAt(i)).validate())
            {
                if (m_tabs != null && i < m_tabs.getTabCount())
                    m_tabs.setSelectedIndex(i);
                return false;
            }
        }
        return true;
    }

    /** Help topic of the selected tab (null if none). */
    public String getHelpTopic()
    {
        TabPanelPageExt page = getSelectedPage();
        return page == null ? null : page.getHelpTopic();
    }

    private TabPanelPageExt getSelectedPage()
    {
        if (m_tabs == null || m_tabs.getSelectedIndex() < 0)
            return null;
        return (TabPanelPageExt) m_pages.elementAt(m_tabs.getSelectedIndex());
    }

    public void stateChanged(ChangeEvent e)
    {
        onSetActive();
    }
}

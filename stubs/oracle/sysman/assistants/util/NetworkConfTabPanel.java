/*
 * Stand-in for the assistants library's NetworkConfTabPanel: the network configuration tabs of the
 * wizard, a "Listeners" tab and a "Directory Service" tab (help topics as given). It only shows
 * the host's state: the listeners of the listener file with those the database registers with
 * selected, and whether the database is (to be) registered with a directory service. It does not
 * change the selection; labels are English only.
 */
package oracle.sysman.assistants.util;

import java.awt.BorderLayout;
import java.awt.GridLayout;

import javax.swing.JLabel;
import javax.swing.JList;
import javax.swing.JScrollPane;

import oracle.ewt.EwtComponent;
import oracle.ops.mgmt.trace.Trace;
import oracle.sysman.assistants.util.step.StepContext;
import oracle.sysman.assistants.util.tabPanel.TabPanelObject;
import oracle.sysman.assistants.util.tabPanel.TabPanelPageExt;

public class NetworkConfTabPanel extends TabPanelObject
{
    public NetworkConfTabPanel(StepContext host, String listenerHelpTopic, String dirServiceHelpTopic)
    {
        addPage(new ListenerTab(host, listenerHelpTopic));
        addPage(new DirServiceTab(host, dirServiceHelpTopic));
    }

    private static class ListenerTab extends TabPanelPageExt
    {
        private StepContext m_host;
        private JList m_list = new JList();

        ListenerTab(StepContext host, String helpTopic)
        {
            m_host = host;
            setLabel("Listeners");
            setHelpTopic(helpTopic);
        }

        protected void onCreatePage()
        {
            EwtComponent panel = (EwtComponent) getContent();
            panel.setLayout(new BorderLayout(5, 5));
            panel.add(new JLabel("Listeners this database registers with (selected):"), BorderLayout.NORTH);
            m_list.setEnabled(false);
            panel.add(new JScrollPane(m_list), BorderLayout.CENTER);
        }

        protected void initializePage()
        {
            String[] all = new String[0];
            try
            {
                all = m_host.getNetworkUtil().getListeners();
            }
            catch (NetAPIException e)
            {
                Trace.out(e);
            }
            String[] selected = m_host.getListenersToUpdate();
            m_list.setListData(all);
            for (int i = 0; i < all.length; i++)
                for (int j = 0; selected != null && j < selected.length; j++)
                    if (all[i].equalsIgnoreCase(selected[j]))
                        m_list.addSelectionInterval(i, i);
        }
    }

    private static class DirServiceTab extends TabPanelPageExt
    {
        private StepContext m_host;
        private JLabel m_registered = new JLabel();
        private JLabel m_selected = new JLabel();

        DirServiceTab(StepContext host, String helpTopic)
        {
            m_host = host;
            setLabel("Directory Service");
            setHelpTopic(helpTopic);
        }

        protected void onCreatePage()
        {
            EwtComponent panel = (EwtComponent) getContent();
            panel.setLayout(new BorderLayout());
            EwtComponent lines = new EwtComponent();
            lines.setLayout(new GridLayout(0, 1, 5, 5));
            lines.add(m_registered);
            lines.add(m_selected);
            panel.add(lines, BorderLayout.NORTH);
        }

        protected void initializePage()
        {
            m_registered.setText("Registered with the directory service: "
                                 + (m_host.isDSRegistered() ? "yes" : "no"));
            m_selected.setText("Registration change selected: "
                               + (m_host.isDSRegistrationSelected() ? "yes" : "no"));
        }
    }
}

/*
 * Stand-in for the assistants library's HAVirtualIPPage: the cluster wizard page about the nodes'
 * virtual IP addresses. It only lists the cluster nodes the database runs on; the addresses
 * themselves belong to the cluster software, which does not run here, so it neither shows nor
 * changes them. Labels are English only.
 */
package oracle.sysman.assistants.util.ha;

import java.awt.BorderLayout;

import javax.swing.JLabel;
import javax.swing.JList;
import javax.swing.JScrollPane;

import oracle.ewt.EwtComponent;
import oracle.sysman.assistants.util.step.StepContext;
import oracle.sysman.assistants.util.wizard.WizardPageExt;

public class HAVirtualIPPage extends WizardPageExt
{
    private StepContext m_host;
    private JList m_nodes = new JList();

    public HAVirtualIPPage(StepContext host)
    {
        m_host = host;
        setLabel("Virtual IP Addresses");
    }

    protected void onCreatePage()
    {
        EwtComponent panel = (EwtComponent) getInteractiveArea();
        panel.setLayout(new BorderLayout(5, 5));
        panel.add(new JLabel("Cluster nodes (their virtual IP addresses are kept by the cluster software):"),
                  BorderLayout.NORTH);
        m_nodes.setEnabled(false);
        panel.add(new JScrollPane(m_nodes), BorderLayout.CENTER);
    }

    protected void initializePage()
    {
        String[] nodes = m_host.getCommonAttributes().getOPSAttributes().getNodeNames();
        m_nodes.setListData(nodes == null ? new String[0] : nodes);
    }
}

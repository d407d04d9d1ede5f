/*
 * Stand-in for the assistants library's HAConfigServicesPage: the cluster wizard page about the
 * database's services. It lists the services the host reports for the database (name and state
 * code); it does not add, change or remove services. Labels are English only.
 */
package oracle.sysman.assistants.util.ha;

import java.awt.BorderLayout;

import javax.swing.JLabel;
import javax.swing.JList;
import javax.swing.JScrollPane;

import oracle.ewt.EwtComponent;
import oracle.sysman.assistants.util.step.StepContext;
import oracle.sysman.assistants.util.wizard.WizardPageExt;

public class HAConfigServicesPage extends WizardPageExt
{
    private StepContext m_host;
    private JList m_services = new JList();

    public HAConfigServicesPage(StepContext host)
    {
        m_host = host;
        setLabel("Database Services");
    }

    protected void onCreatePage()
    {
        EwtComponent panel = (EwtComponent) getInteractiveArea();
        panel.setLayout(new BorderLayout(5, 5));
        panel.add(new JLabel("Services of the database (name: state):"), BorderLayout.NORTH);
        m_services.setEnabled(false);
        panel.add(new JScrollPane(m_services), BorderLayout.CENTER);
    }

    protected void initializePage()
    {
        HAService[] services = m_host.getServices(m_host.getCommonAttributes().getDBUniqueName());
        String[] lines = new String[services == null ? 0 : services.length];
        for (int i = 0; i < lines.length; i++)
            lines[i] = services[i].getName() + ": " + services[i].getState();
        m_services.setListData(lines);
    }
}

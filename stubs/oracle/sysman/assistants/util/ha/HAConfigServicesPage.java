/*
 * Stand-in for the assistants library's HAConfigServicesPage: the cluster wizard page about the
 * database's services. It lists the services the host reports for the database (name, state code,
 * preferred instances); the user adds a service (a name and its preferred instances, chosen among
 * the database's instances) or removes the selected one, and the page hands the new list back to
 * the host at once (HAServicesContext.setServices). The services step records them later; the page
 * changes nothing in the cluster. It has no available instances, TAF policy or service details.
 * Labels are English only.
 */
package oracle.sysman.assistants.util.ha;

import java.awt.BorderLayout;
import java.awt.GridLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.List;
import java.util.Vector;

import javax.swing.JButton;
import javax.swing.JLabel;
import javax.swing.JList;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTextField;

import oracle.ewt.EwtComponent;
import oracle.sysman.assistants.util.wizard.WizardPageExt;

public class HAConfigServicesPage extends WizardPageExt implements ActionListener
{
    private HAServicesContext m_host;
    private Vector m_serviceList = new Vector();
    private JList m_services = new JList();
    private JTextField m_name = new JTextField(20);
    private JList m_instances = new JList();
    private JButton m_add = new JButton("Add");
    private JButton m_remove = new JButton("Remove");

    public HAConfigServicesPage(HAServicesContext host)
    {
        m_host = host;
        setLabel("Database Services");
    }

    protected void onCreatePage()
    {
        EwtComponent panel = (EwtComponent) getInteractiveArea();
        panel.setLayout(new BorderLayout(5, 5));
        panel.add(new JLabel("Services of the database (name: state: preferred instances):"), BorderLayout.NORTH);
        panel.add(new JScrollPane(m_services), BorderLayout.CENTER);

        JPanel add = new JPanel(new BorderLayout(5, 5));
        JPanel name = new JPanel(new BorderLayout(5, 5));
        JLabel nameLabel = new JLabel("Service name:");
        nameLabel.setDisplayedMnemonic('S');
        nameLabel.setLabelFor(m_name);
        name.add(nameLabel, BorderLayout.WEST);
        name.add(m_name, BorderLayout.CENTER);
        add.add(name, BorderLayout.NORTH);
        add.add(new JLabel("Preferred instances:"), BorderLayout.WEST);
        m_instances.setVisibleRowCount(4);
        add.add(new JScrollPane(m_instances), BorderLayout.CENTER);
        JPanel buttons = new JPanel(new GridLayout(1, 2, 5, 5));
        m_add.setMnemonic('A');
        m_remove.setMnemonic('R');
        m_add.addActionListener(this);
        m_remove.addActionListener(this);
        buttons.add(m_add);
        buttons.add(m_remove);
        add.add(buttons, BorderLayout.SOUTH);
        panel.add(add, BorderLayout.SOUTH);
    }

    protected void initializePage()
    {
        HAService[] services = m_host.getServices(m_host.getCommonAttributes().getDBUniqueName());
        m_serviceList.removeAllElements();
        for (int i = 0; services != null && i < services.length; i++)
            m_serviceList.addElement(services[i]);
        String[] instances = m_host.getCommonAttributes().getOPSAttributes().getInstanceNames();
        m_instances.setListData(instances == null ? new String[0] : instances);
        m_instances.setSelectionInterval(0, m_instances.getModel().getSize() - 1);
        m_name.setText("");
        showServices();
    }

    public void actionPerformed(ActionEvent e)
    {
        if (e.getSource() == m_add)
        {
            String name = m_name.getText().trim();
            List selected = m_instances.getSelectedValuesList();
            if (name.length() == 0 || selected.size() == 0)
            {
                m_host.getMessageHandler().showMessage("Enter a service name and select its preferred instances.");
                return;
            }
            if (indexOf(name) >= 0)
            {
                m_host.getMessageHandler().showMessage("The database already has a service " + name + ".");
                return;
            }
            String[] preferred = new String[selected.size()];
            selected.toArray(preferred);
            m_serviceList.addElement(new HAService(name, 0, preferred));
            m_name.setText("");
        }
        else if (m_services.getSelectedIndex() >= 0)
        {
            m_serviceList.removeElementAt(m_services.getSelectedIndex());
        }
        HAService[] services = new HAService[m_serviceList.size()];
        m_serviceList.copyInto(services);
        m_host.setServices(m_host.getCommonAttributes().getDBUniqueName(), services);
        showServices();
    }

    private int indexOf(String name)
    {
        for (int i = 0; i < m_serviceList.size(); i++)
        {
            if (((HAService) m_serviceList.elementAt(i)).getName().equalsIgnoreCase(name))
                return i;
        }
        return -1;
    }

    private void showServices()
    {
        String[] lines = new String[m_serviceList.size()];
        for (int i = 0; i < lines.length; i++)
        {
            HAService service = (HAService) m_serviceList.elementAt(i);
            String[] preferred = service.getPreferredInstances();
            StringBuffer line = new StringBuffer(service.getName() + ": " + service.getState() + ":");
            for (int j = 0; preferred != null && j < preferred.length; j++)
                line.append(j == 0 ? " " : ", ").append(preferred[j]);
            lines[i] = line.toString();
        }
        m_services.setListData(lines);
    }
}

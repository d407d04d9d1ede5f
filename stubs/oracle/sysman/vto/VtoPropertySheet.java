/*
 * Stand-in for the console toolkit's property sheet (the type VtoDBPropertyPage.getPS() returns):
 * a Swing panel with one tab per property page and a Help button. Selecting a tab runs that page's
 * hooks (see VtoDBPropertyPage); Help hands the current help topic to the help provider.
 * There is no Apply/Revert: the pages write their edits into the object directly.
 */
package oracle.sysman.vto;

import java.awt.BorderLayout;
import java.awt.FlowLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JButton;
import javax.swing.JPanel;
import javax.swing.JTabbedPane;
import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;

import oracle.ewt.help.HelpProvider;
import oracle.ops.mgmt.trace.Trace;
import oracle.sysman.vbo.VboObject;

public class VtoPropertySheet extends JPanel implements ChangeListener, ActionListener
{
    private JTabbedPane m_tabs = new JTabbedPane();
    private JButton m_helpButton = new JButton("Help");
    private HelpProvider m_helpProvider;
    private String m_helpTopic;
    private Object m_helpBook;

    public VtoPropertySheet()
    {
        super(new BorderLayout());
        add(m_tabs, BorderLayout.CENTER);
        JPanel buttons = new JPanel(new FlowLayout(FlowLayout.RIGHT));
        buttons.add(m_helpButton);
        add(buttons, BorderLayout.SOUTH);
        m_tabs.addChangeListener(this);
        m_helpButton.addActionListener(this);
    }

    /** Adds a page as the last tab; the first page added becomes the current one. */
    public void addPage(VtoDBPropertyPage page)
    {
        page.m_ps = this;
        m_tabs.addTab(page.m_title, page);
    }

    /** Hands an object to every page; pages given a different object are initialized again. */
    public void setObject(VboObject obj)
    {
        for (int i = 0; i < m_tabs.getTabCount(); i++)
        {
            VtoDBPropertyPage page = (VtoDBPropertyPage) m_tabs.getComponentAt(i);
            if (page.getObject() != obj)
            {
                page.setObject(obj);
                page.m_initNeeded = true;
            }
        }
        activateCurrent();
    }

    public void setHelpBook(Object book)
    {
        m_helpBook = book;
    }

    public void setHelpProvider(HelpProvider provider)
    {
        m_helpProvider = provider;
    }

    public void setHelpTopic(String topic)
    {
        m_helpTopic = topic;
    }

    public void stateChanged(ChangeEvent e)
    {
        activateCurrent();
    }

    public void actionPerformed(ActionEvent e)
    {
        Trace.out("property sheet help: topic " + m_helpTopic + ", book " + m_helpBook);
        if (m_helpProvider != null)
            m_helpProvider.showTopic(m_helpTopic);
    }

    private void activateCurrent()
    {
        VtoDBPropertyPage page = (VtoDBPropertyPage) m_tabs.getSelectedComponent();
        if (page != null)
            page.activate();
    }
}

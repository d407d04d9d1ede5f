/*
 * Stand-in for the assistants library's wizard controller (oracle.sysman.assistants.util.wizard.WizardObject),
 * built on Swing. The constructor creates the (hidden) wizard frame; launch() asks the subclass for
 * its pages (getNumPages/getPageAt), lays the wizard out in the frame and shows the first enabled
 * page, leaving it to the caller to make the frame visible. Pages are registered by name with
 * put/get. Finish runs onFinish(), Cancel and the frame's close box run onCancel(); when either
 * returns true the frame is disposed and cleanup() is called. Help shows the current page's topic
 * through the help provider. It does not run anything on a thread of its own.
 */
package oracle.sysman.assistants.util.wizard;

import java.awt.Dimension;
import java.awt.Frame;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.util.Hashtable;

import javax.swing.JFrame;

import oracle.ewt.help.HelpProvider;
import oracle.ops.mgmt.trace.Trace;

public abstract class WizardObject
{
    private JFrame m_frame;
    private WizardExt m_wizard;
    private Hashtable m_namedPages = new Hashtable();
    private HelpProvider m_helpProvider;

    public WizardObject()
    {
        m_frame = new JFrame();
        m_frame.setDefaultCloseOperation(JFrame.DO_NOTHING_ON_CLOSE);
        m_frame.addWindowListener(new WindowAdapter()
        {
            public void windowClosing(WindowEvent e)
            {
                cancel();
            }
        });
        m_wizard = new WizardExt(this);
    }

    public abstract int getNumPages();

    public abstract WizardPageExt getPageAt(int index);

    public String getDisplayName()
    {
        return "";
    }

    public Dimension getPreferredPageSize()
    {
        return null;
    }

    public boolean onFinish()
    {
        return true;
    }

    public boolean onCancel()
    {
        return true;
    }

    public boolean execute()
    {
        return true;
    }

    public void cleanup()
    {
    }

    /** Adds the pages getPageAt returns for 0 .. getNumPages()-1, in that order. */
    public void addPages()
    {
        int count = getNumPages();
        for (int i = 0; i < count; i++)
        {
            WizardPageExt page = getPageAt(i);
            if (page != null)
                m_wizard.addPage(page);
        }
    }

    /** Builds the wizard and shows its first page in the frame; does not make the frame visible. */
    public void launch()
    {
        addPages();
        m_frame.setTitle(getDisplayName());
        m_wizard.setPageSize(getPreferredPageSize());
        m_frame.getContentPane().add(m_wizard.getComponent());
        m_wizard.start();
        m_frame.pack();
        m_frame.setLocationRelativeTo(null);
    }

    public Frame getFrame()
    {
        return m_frame;
    }

    public void put(String name, WizardPageExt page)
    {
        m_namedPages.put(name, page);
    }

    public WizardPageExt get(String name)
    {
        return (WizardPageExt) m_namedPages.get(name);
    }

    public void disablePages(String[] names)
    {
        m_wizard.disablePages(names);
    }

    /** Makes the page current at once; with validate the current page must accept the move. */
    public void gotoPage(WizardPageExt page, boolean validate)
    {
        m_wizard.gotoPage(page, validate);
    }

    public void setHelpProvider(HelpProvider provider)
    {
        m_helpProvider = provider;
    }

    void showHelp(String topic)
    {
        Trace.out("WizardObject->showHelp: " + topic);
        if (m_helpProvider != null && topic != null)
            m_helpProvider.showTopic(topic);
    }

    void finish()
    {
        if (onFinish() && execute())
            close();
    }

    void cancel()
    {
        if (onCancel())
            close();
    }

    private void close()
    {
        m_frame.dispose();
        cleanup();
    }
}

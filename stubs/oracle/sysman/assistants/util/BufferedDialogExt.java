/*
 * Stand-in for the assistants library's BufferedDialogExt: the toolkit's dialog (a Swing JDialog,
 * untitled until setTitle) with a help topic shown through a help provider by showHelp(), and a
 * windowClosing(WindowEvent) hook that subclasses override; it is called when the close box is
 * used, after which the dialog is hidden. Nothing else.
 */
package oracle.sysman.assistants.util;

import java.awt.Frame;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

import oracle.ewt.help.HelpProvider;
import oracle.ewt.lwAWT.BufferedDialog;
import oracle.ops.mgmt.trace.Trace;

public class BufferedDialogExt extends BufferedDialog
{
    private HelpProvider m_helpProvider;
    private String m_helpTopic;

    public BufferedDialogExt(Frame owner, boolean modal)
    {
        super(owner, "", modal);
        addWindowListener(new WindowAdapter()
        {
            public void windowClosing(WindowEvent e)
            {
                BufferedDialogExt.this.windowClosing(e);
            }
        });
    }

    /** Called when the dialog's close box is used; the dialog is hidden afterwards. */
    public void windowClosing(WindowEvent e)
    {
    }

    public void setHelpProvider(HelpProvider provider)
    {
        m_helpProvider = provider;
    }

    public void setHelpTopic(String topic)
    {
        m_helpTopic = topic;
    }

    public void showHelp()
    {
        Trace.out("BufferedDialogExt->showHelp: " + m_helpTopic);
        if (m_helpProvider != null && m_helpTopic != null)
            m_helpProvider.showTopic(m_helpTopic);
    }
}

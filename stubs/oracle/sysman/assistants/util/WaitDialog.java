/*
 * Stand-in for the assistants library's WaitDialog, built on Swing: a modal "please wait" dialog
 * with a message and a busy bar. waitForProcessing() shows it, runs the process's doProcessing()
 * on a worker thread once the dialog is open, and returns after doProcessing has finished and the
 * dialog is closed. setMessage may be called from doProcessing. It offers no way to cancel.
 */
package oracle.sysman.assistants.util;

import java.awt.BorderLayout;
import java.awt.Frame;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

import javax.swing.BorderFactory;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JProgressBar;
import javax.swing.SwingUtilities;

public class WaitDialog
{
    private JDialog m_dialog;
    private JLabel m_message;
    private WaitDialogProcess m_process;

    public WaitDialog(Frame owner, String title, String message, WaitDialogProcess process)
    {
        m_process = process;
        m_dialog = new JDialog(owner, title, true);
        m_dialog.setDefaultCloseOperation(JDialog.DO_NOTHING_ON_CLOSE);

        JPanel panel = new JPanel(new BorderLayout(0, 10));
        panel.setBorder(BorderFactory.createEmptyBorder(15, 15, 15, 15));
        m_message = new JLabel(message);
        panel.add(m_message, BorderLayout.NORTH);
        JProgressBar bar = new JProgressBar();
        bar.setIndeterminate(true);
        panel.add(bar, BorderLayout.CENTER);
        m_dialog.getContentPane().add(panel);
        m_dialog.pack();
        m_dialog.setLocationRelativeTo(owner);

        // the work starts only once the dialog is open, so its end can always close it
        m_dialog.addWindowListener(new WindowAdapter()
        {
            public void windowOpened(WindowEvent e)
            {
                new Thread(new Runnable()
                {
                    public void run()
                    {
                        try
                        {
                            m_process.doProcessing();
                        }
                        finally
                        {
                            SwingUtilities.invokeLater(new Runnable()
                            {
                                public void run()
                                {
                                    m_dialog.setVisible(false);
                                    m_dialog.dispose();
                                }
                            });
                        }
                    }
                }, "WaitDialog").start();
            }
        });
    }

    /** Shows the dialog and blocks until the process has finished. */
    public void waitForProcessing()
    {
        m_dialog.setVisible(true);
    }

    public void setMessage(final String message)
    {
        SwingUtilities.invokeLater(new Runnable()
        {
            public void run()
            {
                m_message.setText(message);
                m_dialog.pack();
            }
        });
    }
}

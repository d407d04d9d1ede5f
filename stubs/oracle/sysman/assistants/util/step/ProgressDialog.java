/*
 * Stand-in for the assistants library's ProgressDialog, built on a modal Swing JDialog: the window
 * a host hands to its step run as the StepProgressor. It shows the image, the operation name and
 * message, the list of steps with the current and finished ones marked (only when the last
 * constructor argument is true) and a bar of the progress units done out of the total.
 * startProgressor() shows it without blocking the caller; the caller hides and disposes it.
 * Updates from the step thread are applied on the event thread. It offers no way to cancel.
 */
package oracle.sysman.assistants.util.step;

import java.awt.BorderLayout;
import java.awt.Dimension;
import java.awt.Frame;
import java.awt.GridLayout;
import java.awt.Image;

import javax.swing.BorderFactory;
import javax.swing.ImageIcon;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JProgressBar;
import javax.swing.SwingUtilities;

import oracle.ops.mgmt.trace.Trace;

public class ProgressDialog extends JDialog implements StepProgressor
{
    private static final String CURRENT = ">> ";
    private static final String DONE = "ok ";
    private static final String WAITING = "    ";

    private boolean m_showSteps;
    private JLabel m_nameLabel = new JLabel(" ");
    private JLabel m_messageLabel = new JLabel(" ");
    private JPanel m_stepPanel = new JPanel(new GridLayout(0, 1));
    private JProgressBar m_bar = new JProgressBar();
    private String[] m_steps = new String[0];
    private JLabel[] m_stepLabels = new JLabel[0];
    private int m_currentStep = -1;
    private int m_done = 0;

    public ProgressDialog(StepContext host, Frame owner, Image image, boolean showSteps)
    {
        super(owner, true);
        m_showSteps = showSteps;
        setDefaultCloseOperation(JDialog.DO_NOTHING_ON_CLOSE);

        JPanel panel = new JPanel(new BorderLayout(10, 10));
        panel.setBorder(BorderFactory.createEmptyBorder(15, 15, 15, 15));
        if (image != null)
            panel.add(new JLabel(new ImageIcon(image)), BorderLayout.WEST);

        JPanel center = new JPanel(new BorderLayout(5, 10));
        center.add(m_nameLabel, BorderLayout.NORTH);
        center.add(m_stepPanel, BorderLayout.CENTER);
        JPanel bottom = new JPanel(new BorderLayout(5, 5));
        bottom.add(m_messageLabel, BorderLayout.NORTH);
        m_bar.setStringPainted(true);
        bottom.add(m_bar, BorderLayout.SOUTH);
        center.add(bottom, BorderLayout.SOUTH);
        panel.add(center, BorderLayout.CENTER);
        getContentPane().add(panel);
        relayout();
    }

    private void later(Runnable r)
    {
        if (SwingUtilities.isEventDispatchThread())
            r.run();
        else
            SwingUtilities.invokeLater(r);
    }

    private void relayout()
    {
        pack();
        Dimension size = getSize();
        setSize(Math.max(size.width, 500), size.height);
        setLocationRelativeTo(getOwner());
    }

    private void markSteps()
    {
        for (int i = 0; i < m_stepLabels.length; i++)
        {
            String mark = (i < m_currentStep) ? DONE : (i == m_currentStep) ? CURRENT : WAITING;
            m_stepLabels[i].setText(mark + m_steps[i]);
        }
    }

    public void setOperationName(final String name)
    {
        later(new Runnable()
        {
            public void run()
            {
                m_nameLabel.setText(name);
            }
        });
    }

    public void setOperationMessage(final String message)
    {
        Trace.out("ProgressDialog->setOperationMessage: " + message);
        later(new Runnable()
        {
            public void run()
            {
                m_messageLabel.setText(message);
            }
        });
    }

    public void setSteps(final String[] stepNames)
    {
        later(new Runnable()
        {
            public void run()
            {
                m_steps = (stepNames == null) ? new String[0] : stepNames;
                m_stepLabels = new JLabel[m_showSteps ? m_steps.length : 0];
                m_stepPanel.removeAll();
                for (int i = 0; i < m_stepLabels.length; i++)
                {
                    m_stepLabels[i] = new JLabel();
                    m_stepPanel.add(m_stepLabels[i]);
                }
                markSteps();
                relayout();
            }
        });
    }

    public void setTotal(final int total)
    {
        later(new Runnable()
        {
            public void run()
            {
                m_bar.setMaximum(total);
            }
        });
    }

    /** The step before the next one is finished; the next one becomes current. */
    public void progressToNextStep(boolean bVal)
    {
        later(new Runnable()
        {
            public void run()
            {
                m_currentStep++;
                markSteps();
            }
        });
    }

    /** Shows the dialog; the caller goes on at once. */
    public void startProgressor()
    {
        SwingUtilities.invokeLater(new Runnable()
        {
            public void run()
            {
                setVisible(true);
            }
        });
    }

    public void endProgressor()
    {
    }

    /** unit more progress units are done. */
    public void progress(final int unit)
    {
        later(new Runnable()
        {
            public void run()
            {
                m_done += unit;
                m_bar.setValue(m_done);
            }
        });
    }

    /** true: every step is done and the bar is full. */
    public void setProgressDone(final boolean progressDone)
    {
        later(new Runnable()
        {
            public void run()
            {
                if (!progressDone)
                    return;
                m_currentStep = m_steps.length;
                markSteps();
                m_bar.setValue(m_bar.getMaximum());
            }
        });
    }
}

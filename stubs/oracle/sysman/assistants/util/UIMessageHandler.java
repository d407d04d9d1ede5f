/*
 * Stand-in for the assistants library's UIMessageHandler, built on Swing's JOptionPane: every
 * message is a modal box over the top-level frame, with the handler's title. Answers come back as
 * the library's codes, which the program compares: 0 OK, 1 Cancel, 2 Ignore, 3 Abort, 4 Yes,
 * 5 No, 6 Retry. The button set (third argument of showMessage) is 0 OK/Cancel, 1 OK,
 * 2 Abort/Ignore, 3 Yes/No, 5 Retry/Ignore, 12 Abort/Retry/Ignore (anything else: OK); the kind
 * (second argument) is 0 information, 1 warning. Closing the box answers the default code.
 * Boxes asked for from another thread are shown on the event thread while the caller waits.
 * Long messages are wrapped at 100 characters a line. Button labels are English only.
 */
package oracle.sysman.assistants.util;

import java.awt.Frame;

import javax.swing.JDialog;
import javax.swing.JOptionPane;
import javax.swing.SwingUtilities;

import oracle.ops.mgmt.trace.Trace;

public class UIMessageHandler implements MessageHandler
{
    private static final String[] LABELS = { "OK", "Cancel", "Ignore", "Abort", "Yes", "No", "Retry" };

    private Frame m_frame;
    private String m_title;

    public UIMessageHandler(Frame frame, String title)
    {
        m_frame = frame;
        m_title = title;
    }

    public void setTopLevelFrame(Frame frame)
    {
        m_frame = frame;
    }

    public int showMessage(String message)
    {
        return show(message, JOptionPane.PLAIN_MESSAGE, new int[] { 0 }, 0);
    }

    public int showMessage(String message, int kind)
    {
        return showMessage(message, kind, 1, 0);
    }

    public int showMessage(String message, int kind, int buttons, int defaultAnswer)
    {
        int[] codes;
        switch (buttons)
        {
        case 0:  codes = new int[] { 0, 1 }; break;
        case 2:  codes = new int[] { 3, 2 }; break;
        case 3:  codes = new int[] { 4, 5 }; break;
        case 5:  codes = new int[] { 6, 2 }; break;
        case 12: codes = new int[] { 3, 6, 2 }; break;
        default: codes = new int[] { 0 }; break;
        }
        int type = (kind == 1) ? JOptionPane.WARNING_MESSAGE : JOptionPane.INFORMATION_MESSAGE;
        return show(message, type, codes, defaultAnswer);
    }

    private int show(final String message, final int type, final int[] codes, final int defaultAnswer)
    {
        Trace.out("UIMessageHandler->showMessage: " + message);
        final String[] options = new String[codes.length];
        String initial = options.length > 0 ? LABELS[codes[0]] : null;
        for (int i = 0; i < codes.length; i++)
        {
            options[i] = LABELS[codes[i]];
            if (codes[i] == defaultAnswer)
                initial = options[i];
        }
        final String initialOption = initial;
        final int[] choice = { JOptionPane.CLOSED_OPTION };
        Runnable box = new Runnable()
        {
            public void run()
            {
                // long messages are wrapped at 100 characters a line, as a message box does
                JOptionPane pane = new JOptionPane(message, type, JOptionPane.DEFAULT_OPTION, null,
                                                   options, initialOption)
                {
                    public int getMaxCharactersPerLineCount()
                    {
                        return 100;
                    }
                };
                JDialog dialog = pane.createDialog(m_frame, m_title);
                dialog.setVisible(true);
                dialog.dispose();
                for (int i = 0; i < options.length; i++)
                {
                    if (options[i].equals(pane.getValue()))
                        choice[0] = i;
                }
            }
        };
        if (SwingUtilities.isEventDispatchThread())
            box.run();
        else
        {
            try
            {
                SwingUtilities.invokeAndWait(box);
            }
            catch (Exception e)
            {
                Trace.out(e);
            }
        }
        return (choice[0] < 0) ? defaultAnswer : codes[choice[0]];
    }
}

/*
 * Stand-in for the assistants library's WaitDialogAlertHelper: a Runnable that shows one message
 * through a MessageHandler, so work running off the event thread can post its error there.
 */
package oracle.sysman.assistants.util;

public class WaitDialogAlertHelper implements Runnable
{
    private MessageHandler m_handler;
    private String m_message;

    public WaitDialogAlertHelper(MessageHandler handler, String message)
    {
        m_handler = handler;
        m_message = message;
    }

    public void run()
    {
        m_handler.showMessage(m_message);
    }
}

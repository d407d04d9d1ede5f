/*
 * Stand-in for oracle.sysman.assistants.util.SilentMessageHandler of the assistants library: the
 * message handler of runs without windows. The log file given to the constructor is made there
 * (with its folder, empty); each message is appended to it as a line; questions get their default
 * answer. It shows nothing.
 */
package oracle.sysman.assistants.util;

import java.io.File;
import java.io.IOException;

import oracle.ops.mgmt.trace.Trace;

public class SilentMessageHandler implements MessageHandler
{
    private String m_logFile;

    public SilentMessageHandler(String logFile)
    {
        m_logFile = logFile;
        File file = new File(logFile);
        try
        {
            if (file.getParentFile() != null)
                file.getParentFile().mkdirs();
            file.createNewFile();
        }
        catch (IOException e)
        {
            Trace.out(e);
        }
    }

    public int showMessage(String message)
    {
        return showMessage(message, 0, 0, 0);
    }

    public int showMessage(String message, int kind)
    {
        return showMessage(message, kind, 0, 0);
    }

    public int showMessage(String message, int kind, int answers, int defaultAnswer)
    {
        Trace.out("SilentMessageHandler: " + message);
        OsUtilsBase.appendLineOrTrace(m_logFile, message);
        return defaultAnswer;
    }
}

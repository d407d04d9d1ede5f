/*
 * Stand-in for the step framework's SQL error handler that the host hands to the SQL session. It
 * keeps the extra ignorable error codes and the step that listens for errors. It does not read
 * any SQL output: the stand-in SQL sessions (SQLEngine, SQLScript) run nothing and so report no
 * errors to it.
 */
package oracle.sysman.assistants.util.step;

import java.util.Vector;

public class StepErrorHandler
{
    private Vector m_ignorableErrors = new Vector();
    private Step m_listener;

    public StepErrorHandler()
    {
    }

    public void addIgnorableError(String errorCode)
    {
        m_ignorableErrors.addElement(errorCode);
    }

    public void setErrorListener(Step listener)
    {
        m_listener = listener;
    }
}

/*
 * Stand-in for the step framework's SQL session contract: SQLInterface plus the members steps use.
 * Interface only; SQLEngine (records) and SQLScript (writes script files) implement it.
 * setSqlStepLogging(name) tells the session which step's log name the following work belongs to.
 */
package oracle.sysman.assistants.util.step;

import java.io.IOException;

import oracle.sysman.assistants.util.sqlEngine.SQLFatalErrorException;
import oracle.sysman.assistants.util.sqlEngine.SQLInterface;

public interface StepSQLInterface extends SQLInterface
{
    public void connect(String user, String password)
        throws IOException, InterruptedException, SQLFatalErrorException;

    public void done() throws IOException;

    public void setSpool(String file, boolean append) throws IOException;

    public void setSqlStepLogging(String logFileName)
        throws IOException, SQLFatalErrorException;

    public void shutdown()
        throws InterruptedException, SQLFatalErrorException;
}

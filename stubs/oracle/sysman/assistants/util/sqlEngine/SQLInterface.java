/*
 * Stand-in for the SQL engine's session contract (connect, SQL, scripts, startup/shutdown, spool).
 * Interface only; SQLEngine (records) and step.SQLScript (writes script files) implement it.
 * shutdown(int): 0 = immediate, 1 = abort.
 */
package oracle.sysman.assistants.util.sqlEngine;

import java.io.IOException;

import oracle.sysman.assistants.util.step.StepErrorHandler;

public interface SQLInterface
{
    public void connect(String user, String password, String role)
        throws InterruptedException, SQLFatalErrorException;

    public String[] executeQuery(String query)
        throws InterruptedException, SQLFatalErrorException;

    public void executeScript(String scriptAndArgs)
        throws InterruptedException, SQLFatalErrorException;

    public void executeSql(String sql)
        throws InterruptedException, SQLFatalErrorException;

    public void setEchoOn()
        throws InterruptedException, SQLFatalErrorException;

    public void setSQLErrorHandler(StepErrorHandler handler);

    public void setSpool(String file) throws IOException;

    public void shutdown(int mode)
        throws InterruptedException, SQLFatalErrorException;

    public void spoolOff() throws IOException;

    public void startup(String options)
        throws InterruptedException, SQLFatalErrorException;
}

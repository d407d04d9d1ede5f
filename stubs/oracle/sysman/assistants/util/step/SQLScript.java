/*
 * Stand-in for the step framework's script writer: the SQL session used when the creation scripts
 * are generated (mode 2). It runs nothing; it writes each call as an SQL*Plus line to script files.
 * File layout, all in the folder given to the constructor (the host's scripts destination):
 * - the master script (file name given to the constructor, e.g. <SID>.sql), started empty;
 *   getMasterSQLScript() is its absolute path. Lines written before any step log is named go here.
 * - setSqlStepLogging("<Name>.log") starts the step script <Name>.sql (the log name with .sql
 *   instead of its extension) and appends "@<absolute path of <Name>.sql>" to the master script;
 *   the following lines go to that step script (a name seen before is continued, not restarted).
 * Lines: connect USER/"password" [as ROLE]; the statement (";" added unless it ends with one or
 * is an SQL*Plus command: set, column, host, exit, exec, execute); @script [args]; set echo on;
 * spool <file> [append]; spool off; startup [options]; shutdown [immediate|abort|<mode>].
 * Queries are written as statements and answer no rows. done() appends "exit;" to the master.
 * It does not write the shell script (the host does) and checks nothing it writes.
 */
package oracle.sysman.assistants.util.step;

import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.util.Vector;

import oracle.sysman.assistants.util.OsUtilsBase;
import oracle.sysman.assistants.util.sqlEngine.SQLFatalErrorException;

public class SQLScript implements StepSQLInterface
{
    private static final String[] PLUS_COMMANDS = {"set", "column", "host", "exit", "exec", "execute"};

    private String m_folder;
    private String m_masterScript;
    private String m_currentScript;
    private Vector m_stepScripts = new Vector();
    private StepErrorHandler m_errorHandler;

    public SQLScript(String folder, String masterScriptName) throws IOException
    {
        m_folder = folder;
        m_masterScript = new File(folder, masterScriptName).getAbsolutePath();
        m_currentScript = m_masterScript;
        new FileWriter(m_masterScript).close();
    }

    public String getMasterSQLScript()
    {
        return m_masterScript;
    }

    public void setSqlStepLogging(String logFileName)
        throws IOException, SQLFatalErrorException
    {
        int dot = logFileName.lastIndexOf('.');
        String name = (dot > 0 ? logFileName.substring(0, dot) : logFileName) + ".sql";
        String script = new File(m_folder, name).getAbsolutePath();
        if (!m_stepScripts.contains(script))
        {
            m_stepScripts.addElement(script);
            new FileWriter(script).close();
            OsUtilsBase.appendLine(m_masterScript, "@" + script);
        }
        m_currentScript = script;
    }

    public void connect(String user, String password, String role)
        throws InterruptedException, SQLFatalErrorException
    {
        writeLine(connectLine(user, password) + " as " + role);
    }

    public void connect(String user, String password)
        throws IOException, InterruptedException, SQLFatalErrorException
    {
        writeLine(connectLine(user, password));
    }

    private static String connectLine(String user, String password)
    {
        return "connect " + user + (password == null ? "" : "/\"" + password + "\"");
    }

    public String[] executeQuery(String query)
        throws InterruptedException, SQLFatalErrorException
    {
        executeSql(query);
        return new String[0];
    }

    public void executeScript(String scriptAndArgs)
        throws InterruptedException, SQLFatalErrorException
    {
        writeLine("@" + scriptAndArgs);
    }

    public void executeSql(String sql)
        throws InterruptedException, SQLFatalErrorException
    {
        String stmt = sql.trim();
        String first = stmt.split("\\s+")[0].toLowerCase();
        boolean plusCommand = false;
        for (int i = 0; i < PLUS_COMMANDS.length; i++)
        {
            if (PLUS_COMMANDS[i].equals(first))
                plusCommand = true;
        }
        if (!plusCommand && !stmt.endsWith(";"))
            stmt = stmt + ";";
        writeLine(stmt);
    }

    public void setEchoOn()
        throws InterruptedException, SQLFatalErrorException
    {
        writeLine("set echo on");
    }

    public void setSQLErrorHandler(StepErrorHandler handler)
    {
        m_errorHandler = handler;
    }

    public void setSpool(String file) throws IOException
    {
        OsUtilsBase.appendLine(m_currentScript, "spool " + file);
    }

    public void setSpool(String file, boolean append) throws IOException
    {
        OsUtilsBase.appendLine(m_currentScript, "spool " + file + (append ? " append" : ""));
    }

    public void spoolOff() throws IOException
    {
        OsUtilsBase.appendLine(m_currentScript, "spool off");
    }

    public void startup(String options)
        throws InterruptedException, SQLFatalErrorException
    {
        writeLine("startup " + options);
    }

    public void shutdown()
        throws InterruptedException, SQLFatalErrorException
    {
        writeLine("shutdown");
    }

    /** 0 = immediate, 1 = abort. */
    public void shutdown(int mode)
        throws InterruptedException, SQLFatalErrorException
    {
        writeLine(mode == 1 ? "shutdown abort" : "shutdown immediate");
    }

    public void done() throws IOException
    {
        OsUtilsBase.appendLine(m_masterScript, "exit;");
    }

    private void writeLine(String line) throws SQLFatalErrorException
    {
        try
        {
            OsUtilsBase.appendLine(m_currentScript, line);
        }
        catch (IOException e)
        {
            throw new SQLFatalErrorException(e.getMessage());
        }
    }
}

/*
 * Stand-in for the SQL engine session to a database instance (the database server cannot run
 * here). It runs nothing: it records every connect, statement, query, script, startup, shutdown
 * and spool change, in order, as one line "[<sid>] <what>" to the trace, to the file named by the
 * system property dbca.sql.log (appended) when set, and, while a spool file is set, the line
 * without the "[<sid>] " prefix to that spool file. Passwords given to connect are not recorded.
 * A query answers the rows that the database contents file named by the system property
 * dbca.sql.rows gives it, else no rows (an empty array). That file is a plain text file of blocks: a line with a query exactly as the program sends it (as dbca.sql.log
 * records it; blanks around it do not count), then its rows, one a line, and a blank line ending
 * the block. A row is one string: where the program asks for several columns, its query joins
 * them with '|' (e.g. "select tablespace_name || '|' || contents ..."), so the row is written
 * joined the same way ("USERS|PERMANENT|LOCAL|8192"). The first block of a query counts; the file
 * is read at each query. A connect without a user name (null or empty) is refused with
 * SQLFatalErrorException, as the server refuses such a login; no other error is raised.
 * doSQLSubstitution really replaces the %s markers.
 */
package oracle.sysman.assistants.util.sqlEngine;

import java.io.BufferedReader;
import java.io.FileReader;
import java.io.FileWriter;
import java.io.IOException;
import java.util.Vector;

import oracle.ops.mgmt.trace.Trace;
import oracle.sysman.assistants.util.OsUtilsBase;
import oracle.sysman.assistants.util.step.StepErrorHandler;
import oracle.sysman.assistants.util.step.StepSQLInterface;

public class SQLEngine implements StepSQLInterface
{
    private String m_sid;
    private String m_spoolFile;
    private StepErrorHandler m_errorHandler;

    public SQLEngine(String sid)
    {
        m_sid = sid;
    }

    public String getSID()
    {
        return m_sid;
    }

    /** Replaces the n-th "%s" of the template with bindings[n]; markers past the bindings stay. */
    public static String doSQLSubstitution(String template, String[] bindings)
    {
        StringBuffer sb = new StringBuffer();
        int from = 0;
        for (int i = 0; i < bindings.length; i++)
        {
            int at = template.indexOf("%s", from);
            if (at < 0)
                break;
            sb.append(template.substring(from, at)).append(bindings[i]);
            from = at + 2;
        }
        sb.append(template.substring(from));
        return sb.toString();
    }

    public void connect(String user, String password, String role)
        throws InterruptedException, SQLFatalErrorException
    {
        record("connect " + user + " as " + role);
        refuseWithoutUser(user);
    }

    public void connect(String user, String password)
        throws IOException, InterruptedException, SQLFatalErrorException
    {
        record("connect " + user);
        refuseWithoutUser(user);
    }

    private static void refuseWithoutUser(String user) throws SQLFatalErrorException
    {
        if (user == null || user.length() == 0)
            throw new SQLFatalErrorException("Logon denied: no user name was given");
    }

    public String[] executeQuery(String query)
        throws InterruptedException, SQLFatalErrorException
    {
        record(query);
        return rows(query);
    }

    /** The rows of the query's block in the contents file (dbca.sql.rows), or none. */
    private static String[] rows(String query)
    {
        Vector rows = new Vector();
        String file = System.getProperty("dbca.sql.rows");
        if (file != null && file.length() > 0)
        {
            try
            {
                BufferedReader in = new BufferedReader(new FileReader(file));
                try
                {
                    boolean atQuery = true;
                    boolean found = false;
                    String line;
                    while ((line = in.readLine()) != null)
                    {
                        if (line.trim().length() == 0)
                        {
                            if (found)
                                break;
                            atQuery = true;
                        }
                        else if (atQuery)
                        {
                            found = line.trim().equals(query.trim());
                            atQuery = false;
                        }
                        else if (found)
                            rows.addElement(line);
                    }
                }
                finally
                {
                    in.close();
                }
            }
            catch (IOException e)
            {
                Trace.out("SQLEngine: contents file " + file + ": " + e);
            }
        }
        String[] result = new String[rows.size()];
        rows.copyInto(result);
        return result;
    }

    public void executeScript(String scriptAndArgs)
        throws InterruptedException, SQLFatalErrorException
    {
        record("@" + scriptAndArgs);
    }

    public void executeSql(String sql)
        throws InterruptedException, SQLFatalErrorException
    {
        record(sql);
    }

    public void setEchoOn()
        throws InterruptedException, SQLFatalErrorException
    {
        record("set echo on");
    }

    public void setSQLErrorHandler(StepErrorHandler handler)
    {
        m_errorHandler = handler;
    }

    public void setSqlStepLogging(String logFileName)
        throws IOException, SQLFatalErrorException
    {
        record("-- step log " + logFileName);
    }

    public void setSpool(String file) throws IOException
    {
        setSpool(file, false);
    }

    /** Without append the spool file is started empty. */
    public void setSpool(String file, boolean append) throws IOException
    {
        record("spool " + file + (append ? " append" : ""));
        if (!append)
            new FileWriter(file).close();
        m_spoolFile = file;
    }

    public void spoolOff() throws IOException
    {
        record("spool off");
        m_spoolFile = null;
    }

    public void startup()
        throws InterruptedException, SQLFatalErrorException
    {
        record("startup");
    }

    public void startup(String options)
        throws InterruptedException, SQLFatalErrorException
    {
        record("startup " + options);
    }

    public void shutdown()
        throws InterruptedException, SQLFatalErrorException
    {
        record("shutdown");
    }

    /** 0 = immediate, 1 = abort. */
    public void shutdown(int mode)
        throws InterruptedException, SQLFatalErrorException
    {
        record(mode == 1 ? "shutdown abort" : "shutdown immediate");
    }

    public void shutdown(String mode)
        throws InterruptedException, SQLFatalErrorException
    {
        record("shutdown " + mode);
    }

    /** Ends the session. */
    public void done() throws IOException
    {
        record("exit");
        m_spoolFile = null;
    }

    private synchronized void record(String line)
    {
        String text = "[" + m_sid + "] " + line;
        Trace.out("SQLEngine " + text);
        if (m_spoolFile != null)
            OsUtilsBase.appendLineOrTrace(m_spoolFile, line);
        String log = System.getProperty("dbca.sql.log");
        if (log != null && log.length() > 0)
            OsUtilsBase.appendLineOrTrace(log, text);
    }
}

/*
 * Stand-in for the cluster management library's trace facility (oracle.ops.mgmt.trace.Trace).
 * It really traces: when the system property "dbca.trace" is "true", each line is written with a
 * time stamp to the file named by "dbca.trace.file" (appended), or to standard error when that is unset.
 * Otherwise it does nothing. It does not rotate files or filter by level.
 */
package oracle.ops.mgmt.trace;

import java.io.FileWriter;
import java.io.IOException;
import java.io.PrintWriter;
import java.io.StringWriter;
import java.text.SimpleDateFormat;
import java.util.Date;

public class Trace
{
    private static final SimpleDateFormat FORMAT = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss.SSS");

    private static boolean isTraceEnabled()
    {
        return Boolean.getBoolean("dbca.trace");
    }

    public static void out(String msg)
    {
        if (!isTraceEnabled())
            return;
        String line;
        synchronized (FORMAT)
        {
            line = "[" + FORMAT.format(new Date()) + "] [" + Thread.currentThread().getName() + "] " + msg;
        }
        write(line);
    }

    public static void out(Throwable t)
    {
        if (!isTraceEnabled())
            return;
        StringWriter sw = new StringWriter();
        if (t != null)
            t.printStackTrace(new PrintWriter(sw));
        out(String.valueOf(sw));
    }

    private static synchronized void write(String line)
    {
        String file = System.getProperty("dbca.trace.file");
        if (file == null || file.length() == 0)
        {
            System.err.println(line);
            return;
        }
        try
        {
            FileWriter fw = new FileWriter(file, true);
            try
            {
                fw.write(line + System.getProperty("line.separator"));
            }
            finally
            {
                fw.close();
            }
        }
        catch (IOException e)
        {
            System.err.println(line);
        }
    }
}

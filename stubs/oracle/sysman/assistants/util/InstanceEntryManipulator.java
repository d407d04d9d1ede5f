/*
 * Stand-in for oracle.sysman.assistants.util.InstanceEntryManipulator of the assistants library: the
 * instance registry and the per-SID files of an Oracle home. The registry is an oratab-style text
 * file, one "SID:ORACLE_HOME:Y|N" line per instance ('#' comments kept), whose path is the system
 * property "dbca.oratab" (default /etc/oratab); new entries get N (no start at boot). The init file
 * (IFILE) of a SID is <home>/dbs/init<SID>.ora, its password file <home>/dbs/orapw<SID> (on Windows
 * <home>\database\init<SID>.ora and PWD<SID>.ora). The Windows registry is not touched here (Oradim
 * records it).
 */
package oracle.sysman.assistants.util;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;
import java.io.FileWriter;
import java.io.IOException;
import java.io.PrintWriter;
import java.util.Vector;

import oracle.ops.mgmt.trace.Trace;

public class InstanceEntryManipulator
{
    protected String m_oracleHome;

    public InstanceEntryManipulator(String oracleHome)
    {
        m_oracleHome = oracleHome;
    }

    public void addEntry(String sid, boolean useSPFile, String user, String password) throws InstanceAccessException
    {
        writeEntry(sid);
    }

    public void addOSMEntry(String sid, boolean useSPFile, String user, String password, boolean cluster)
        throws InstanceAccessException
    {
        writeEntry(sid);
    }

    public void removeEntry(String sid) throws InstanceAccessException
    {
        deleteEntry(sid);
    }

    public void removeOSMEntry(String sid) throws InstanceAccessException
    {
        deleteEntry(sid);
    }

    public boolean isOSMPresent(String sid)
    {
        return OsUtilsBase.getOsUtils().getOracleHome(sid) != null;
    }

    public void addSidToRegistry(String sid) throws InstanceAccessException
    {
        Trace.out("InstanceEntryManipulator.addSidToRegistry: no registry on this platform: " + sid);
    }

    public void deleteSidFromRegistry(String sid) throws InstanceAccessException
    {
        Trace.out("InstanceEntryManipulator.deleteSidFromRegistry: no registry on this platform: " + sid);
    }

    /** The shell command that adds the SID's entry to the registry. */
    public String getEntryToScript(String sid, boolean useSPFile)
    {
        return "echo " + sid + ":" + m_oracleHome + ":N >> " + getRegistryFile().getPath();
    }

    public String getIFileName(String sid)
    {
        return OsUtilsBase.getOsUtils().getIFileFolder(m_oracleHome) + File.separator + "init" + sid + ".ora";
    }

    public String getPasswordFile(String sid)
    {
        String name = OsUtilsBase.isWindows() ? "PWD" + sid + ".ora" : "orapw" + sid;
        return OsUtilsBase.getOsUtils().getIFileFolder(m_oracleHome) + File.separator + name;
    }

    /** Writes the SID's init file as one IFILE line naming the parameter file. */
    public void createIFile(String parameterFile, String sid) throws IOException
    {
        File file = new File(getIFileName(sid));
        Trace.out("InstanceEntryManipulator.createIFile: " + file + " -> " + parameterFile);
        file.getParentFile().mkdirs();
        PrintWriter out = new PrintWriter(new FileWriter(file));
        out.println("IFILE='" + parameterFile + "'");
        out.close();
        if (out.checkError())
            throw new IOException("Could not write " + file);
    }

    public void deleteIFile(String sid) throws IOException, InstanceAccessException
    {
        OsUtilsBase.getOsUtils().deleteFile(getIFileName(sid));
    }

    static File getRegistryFile()
    {
        return new File(System.getProperty("dbca.oratab", "/etc/oratab"));
    }

    /** The registry entries, each {sid, oracle home, flag}; none when the file cannot be read. */
    static Vector readEntries()
    {
        Vector entries = new Vector();
        try
        {
            Vector lines = readLines();
            for (int i = 0; i < lines.size(); i++)
            {
                String[] e = parse((String) lines.elementAt(i));
                if (e != null)
                    entries.addElement(e);
            }
        }
        catch (IOException e)
        {
            Trace.out(e);
        }
        return entries;
    }

    private static String[] parse(String line)
    {
        String text = line.trim();
        int first = text.indexOf(':');
        if (text.length() == 0 || text.startsWith("#") || first < 0)
            return null;
        int last = text.lastIndexOf(':');
        String flag = text.substring(last + 1).trim();
        if (last == first || !(flag.equalsIgnoreCase("Y") || flag.equalsIgnoreCase("N")))
            return new String[] { text.substring(0, first), text.substring(first + 1), "" };
        return new String[] { text.substring(0, first), text.substring(first + 1, last), flag };
    }

    /** Adds (or replaces) the entry of the SID for this Oracle home. */
    protected void writeEntry(String sid) throws InstanceAccessException
    {
        Trace.out("InstanceEntryManipulator: add " + sid + ":" + m_oracleHome + " to " + getRegistryFile());
        changeEntry(sid, sid + ":" + m_oracleHome + ":N");
    }

    protected void deleteEntry(String sid) throws InstanceAccessException
    {
        Trace.out("InstanceEntryManipulator: remove " + sid + " from " + getRegistryFile());
        changeEntry(sid, null);
    }

    private static synchronized void changeEntry(String sid, String newLine) throws InstanceAccessException
    {
        File file = getRegistryFile();
        try
        {
            Vector lines = readLines();
            for (int i = lines.size() - 1; i >= 0; i--)
            {
                String[] e = parse((String) lines.elementAt(i));
                if (e != null && e[0].equals(sid))
                    lines.removeElementAt(i);
            }
            if (newLine != null)
                lines.addElement(newLine);
            PrintWriter out = new PrintWriter(new FileWriter(file));
            for (int i = 0; i < lines.size(); i++)
                out.println((String) lines.elementAt(i));
            out.close();
            if (out.checkError())
                throw new IOException("Could not write " + file);
        }
        catch (IOException e)
        {
            Trace.out(e);
            throw new InstanceAccessException("Could not update the instance registry " + file + ": " + e.getMessage());
        }
    }

    private static Vector readLines() throws IOException
    {
        Vector lines = new Vector();
        File file = getRegistryFile();
        if (!file.exists())
            return lines;
        BufferedReader in = new BufferedReader(new FileReader(file));
        try
        {
            String line;
            while ((line = in.readLine()) != null)
                lines.addElement(line);
        }
        finally
        {
            in.close();
        }
        return lines;
    }
}

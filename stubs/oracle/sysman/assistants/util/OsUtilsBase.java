/*
 * Stand-in for oracle.sysman.assistants.util.OsUtilsBase of the assistants library: the common part
 * of the platform layer and its static helpers. File copy, move, delete, links, unique names and
 * the instance registry look-ups are really done with java.io/java.nio. Running an OS program,
 * starting services and setting file ACLs are not done: the request is appended to the file named
 * by the system property "dbca.exec.log" (and traced) and success is returned. No EM agents are
 * looked for (enumerateAgents finds none).
 */
package oracle.sysman.assistants.util;

import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.io.PrintWriter;
import java.lang.management.ManagementFactory;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;
import java.util.Vector;

import oracle.ops.mgmt.trace.Trace;

public abstract class OsUtilsBase implements OsUtils
{
    private static OsUtils s_osUtils;

    public static synchronized OsUtils getOsUtils()
    {
        if (s_osUtils == null)
        {
            if (isWindows())
                s_osUtils = new OsUtilsWindows();
            else if (OsUtilsUnix.isOpenVMS())
                s_osUtils = new OsUtilsVMS();
            else
                s_osUtils = new OsUtilsUnix();
        }
        return s_osUtils;
    }

    public static boolean isWindows()
    {
        return System.getProperty("os.name", "").startsWith("Windows");
    }

    public static boolean isUnix()
    {
        return !isWindows();
    }

    /** The EM agents of this machine; none can be found here. */
    public static Vector enumerateAgents() throws IOException
    {
        Trace.out("OsUtilsBase.enumerateAgents: no agents can be looked for here");
        return new Vector();
    }

    /**
     * Upper limits of the control file clauses: 1 MAXINSTANCES, 2 MAXDATAFILES, 3 MAXLOGFILES,
     * 4 MAXLOGMEMBERS, 5 MAXLOGHISTORY.
     */
    public static int getControlfileAttribute(int attribute)
    {
        switch (attribute)
        {
        case 1: return 1055;
        case 2: return 65534;
        case 3: return 255;
        case 4: return 5;
        case 5: return 65534;
        default: return 0;
        }
    }

    /** The elements without repeats, in their first order. */
    public static String[] getUniqueElements(String[] elements)
    {
        Vector unique = new Vector();
        for (int i = 0; i < elements.length; i++)
        {
            if (!unique.contains(elements[i]))
                unique.addElement(elements[i]);
        }
        String[] result = new String[unique.size()];
        unique.copyInto(result);
        return result;
    }

    public boolean copyFile(String source, String target)
    {
        Trace.out("OsUtils.copyFile: " + source + " -> " + target);
        try
        {
            File to = new File(target);
            if (to.getParentFile() != null)
                to.getParentFile().mkdirs();
            Files.copy(new File(source).toPath(), to.toPath(), StandardCopyOption.REPLACE_EXISTING);
            return true;
        }
        catch (IOException e)
        {
            Trace.out(e);
            return false;
        }
    }

    public void createSymLink(String link, String target)
    {
        Trace.out("OsUtils.createSymLink: " + link + " -> " + target);
        try
        {
            File file = new File(link);
            file.delete();
            if (file.getParentFile() != null)
                file.getParentFile().mkdirs();
            Files.createSymbolicLink(file.toPath(), new File(target).toPath());
        }
        catch (IOException e)
        {
            Trace.out(e);
        }
    }

    public void deleteFile(String path)
    {
        Trace.out("OsUtils.deleteFile: " + path + " deleted=" + new File(path).delete());
    }

    public String[] enumerateASMSIDs()
    {
        return registrySIDs(null, true);
    }

    public String[] enumerateSIDs(String oracleHome)
    {
        return registrySIDs(oracleHome, false);
    }

    private String[] registrySIDs(String oracleHome, boolean asm)
    {
        Vector entries = InstanceEntryManipulator.readEntries();
        Vector sids = new Vector();
        for (int i = 0; i < entries.size(); i++)
        {
            String[] e = (String[]) entries.elementAt(i);
            if (e[0].equals("*") || e[0].startsWith("+") != asm)
                continue;
            if (oracleHome == null || samePath(e[1], oracleHome))
                sids.addElement(e[0]);
        }
        String[] result = new String[sids.size()];
        sids.copyInto(result);
        return result;
    }

    public String getOracleHome(String sid)
    {
        Vector entries = InstanceEntryManipulator.readEntries();
        for (int i = 0; i < entries.size(); i++)
        {
            String[] e = (String[]) entries.elementAt(i);
            if (e[0].equals(sid))
                return e[1];
        }
        return null;
    }

    /** The ORACLE_BASE setting (system property, else environment variable). */
    public String getOracleBase(String oracleHome)
    {
        String base = System.getProperty("ORACLE_BASE");
        if (base == null || base.length() == 0)
            base = System.getenv("ORACLE_BASE");
        return base;
    }

    public void execProg(String[] command)
    {
        execProg(command, null);
    }

    public void execProg(String[] command, Object environment)
    {
        StringBuffer line = new StringBuffer();
        for (int i = 0; i < command.length; i++)
            line.append(i == 0 ? "" : " ").append(command[i]);
        record(line.toString());
    }

    public String getIFileFolder(String oracleHome)
    {
        return oracleHome + FILE_SEPARATOR + getDefaultInitDirName();
    }

    public long getTotalPhysicalMemory()
    {
        java.lang.management.OperatingSystemMXBean os = ManagementFactory.getOperatingSystemMXBean();
        if (os instanceof com.sun.management.OperatingSystemMXBean)
            return ((com.sun.management.OperatingSystemMXBean) os).getTotalPhysicalMemorySize() / 1024;
        return 0;
    }

    public String getUniqueFileName(String path)
    {
        File file = new File(path);
        if (!file.exists())
            return path;
        String name = file.getName();
        int dot = name.lastIndexOf('.');
        String base = dot > 0 ? name.substring(0, dot) : name;
        String ext = dot > 0 ? name.substring(dot) : "";
        for (int i = 1; ; i++)
        {
            File candidate = new File(file.getParentFile(), base + i + ext);
            if (!candidate.exists())
                return candidate.getPath();
        }
    }

    /** No per-SID service is needed on this platform. */
    public boolean isSidServiceStarted(String sid)
    {
        return true;
    }

    public void startSidService(String sid)
    {
        Trace.out("OsUtils.startSidService: no SID service on this platform: " + sid);
    }

    public void moveAFile(String source, String target)
    {
        Trace.out("OsUtils.moveAFile: " + source + " -> " + target);
        try
        {
            Files.move(new File(source).toPath(), new File(target).toPath(), StandardCopyOption.REPLACE_EXISTING);
        }
        catch (IOException e)
        {
            Trace.out(e);
        }
    }

    public int setAdminPermissions(Vector files)
    {
        for (int i = 0; i < files.size(); i++)
            setAdminPermissions((String) files.elementAt(i));
        return 0;
    }

    /** Giving the file to the administrators' group is only recorded. */
    public int setAdminPermissions(String file)
    {
        record("setAdminPermissions " + file);
        return 0;
    }

    public void writeCommandIntoFile(String file, String command)
    {
        Trace.out("OsUtils.writeCommandIntoFile: " + file + ": " + command);
        try
        {
            File f = new File(file);
            if (f.getParentFile() != null)
                f.getParentFile().mkdirs();
            PrintWriter out = new PrintWriter(new FileWriter(f));
            out.println(command);
            out.close();
        }
        catch (IOException e)
        {
            Trace.out(e);
        }
    }

    /** Records a request to the host that is not carried out here ("dbca.exec.log" and the trace). */
    static void record(String request)
    {
        Trace.out("not run here: " + request);
        appendToExecLog(request);
    }

    /**
     * Appends the line to the file the system property "dbca.exec.log" names, when it is set. The
     * stand-ins of host programs (EMConfig, Help) record there too.
     */
    public static void appendToExecLog(String line)
    {
        String log = System.getProperty("dbca.exec.log");
        if (log != null && log.length() > 0)
            appendLineOrTrace(log, line);
    }

    /** Appends the line to the file (its folder is made); a failure is only traced. */
    public static void appendLineOrTrace(String file, String line)
    {
        try
        {
            appendLine(file, line);
        }
        catch (IOException e)
        {
            Trace.out(e);
        }
    }

    /** Appends the line to the file (its folder is made). */
    public static synchronized void appendLine(String file, String line) throws IOException
    {
        File f = new File(file);
        if (f.getParentFile() != null)
            f.getParentFile().mkdirs();
        FileWriter out = new FileWriter(f, true);
        try
        {
            out.write(line + System.getProperty("line.separator"));
        }
        finally
        {
            out.close();
        }
    }

    /** Whether two paths name the same folder (trailing separators ignored). */
    static boolean samePath(String a, String b)
    {
        if (a == null || b == null)
            return a == b;
        String x = new File(a).getAbsolutePath();
        String y = new File(b).getAbsolutePath();
        return isWindows() ? x.equalsIgnoreCase(y) : x.equals(y);
    }
}

/*
 * Stand-in for oracle.sysman.assistants.util.OsUtilsUnix of the assistants library: the platform
 * layer for Unix (init, spfile and password files in <oracle home>/dbs). See OsUtilsBase for what is
 * really done and what is only recorded.
 */
package oracle.sysman.assistants.util;

public class OsUtilsUnix extends OsUtilsBase
{
    public static boolean isOpenVMS()
    {
        return System.getProperty("os.name", "").equalsIgnoreCase("OpenVMS");
    }

    public String getDefaultInitDirName()
    {
        return "dbs";
    }
}

/*
 * Stand-in for oracle.sysman.assistants.util.InstanceEntryManager of the assistants library: gives
 * the instance registry editor of the platform (Oradim on Windows).
 */
package oracle.sysman.assistants.util;

public class InstanceEntryManager
{
    public static InstanceEntryManipulator getInstanceEntryManipulator(String oracleHome)
    {
        if (OsUtilsBase.isWindows())
            return new Oradim(oracleHome);
        return new InstanceEntryManipulator(oracleHome);
    }
}

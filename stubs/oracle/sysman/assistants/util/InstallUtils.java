/*
 * Stand-in for oracle.sysman.assistants.util.InstallUtils of the assistants library. Removing the
 * Windows services of an Oracle home is not done: the request is only recorded (OsUtilsBase.record).
 */
package oracle.sysman.assistants.util;

public class InstallUtils
{
    public static void deinstallOracleServices(String oracleHome)
    {
        OsUtilsBase.record("deinstall the Oracle services of " + oracleHome);
    }
}

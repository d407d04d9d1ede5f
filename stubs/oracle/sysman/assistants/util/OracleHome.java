/*
 * Stand-in for oracle.sysman.assistants.util.OracleHome of the assistants library: full paths of
 * the programs in an Oracle home (<home>/bin/<name>, ".exe" on Windows). It does not check that
 * they exist.
 */
package oracle.sysman.assistants.util;

import java.io.File;

public class OracleHome
{
    private String m_oracleHome;

    public OracleHome(String oracleHome)
    {
        m_oracleHome = oracleHome;
    }

    public String getOracle()
    {
        return getProgram("oracle");
    }

    public String getOradim()
    {
        return getProgram("oradim");
    }

    public String getOrapwd()
    {
        return getProgram("orapwd");
    }

    private String getProgram(String name)
    {
        return m_oracleHome + File.separator + "bin" + File.separator + name + (OsUtilsBase.isWindows() ? ".exe" : "");
    }
}

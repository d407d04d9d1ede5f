/*
 * Stand-in for oracle.sysman.emcp.EMConfig of the EM configuration library, which runs the
 * Enterprise Manager configuration program (repository, agent, console, de-configuration). That
 * program cannot run here: perform() records what was asked - the settings and the ParamsManager
 * parameters (passwords left out) - in the trace and, when the system property "dbca.exec.log"
 * names a file, appends it there as one line. Nothing is configured, so no database counts as
 * configured and there is no console URL to report.
 */
package oracle.sysman.emcp;

import oracle.ops.mgmt.trace.Trace;
import oracle.sysman.assistants.util.OsUtilsBase;
import oracle.sysman.emcp.exception.EMConfigException;

public class EMConfig
{
    private boolean m_consoleLogging;
    private boolean m_clusterConfig;
    private boolean m_centralMode;
    private boolean m_updateEMDEmail;
    private boolean m_automaticBackup;
    private boolean m_skipRepos;
    private boolean m_usesASM;
    private String m_operation = "configure database";

    public EMConfig()
    {
    }

    public void setConsoleLogging(boolean b)
    {
        m_consoleLogging = b;
    }

    public void setIsClusterConfig(boolean b)
    {
        m_clusterConfig = b;
    }

    public void setIsCentralMode(boolean b)
    {
        m_centralMode = b;
    }

    public void setUpdateEMDEmail(boolean b)
    {
        m_updateEMDEmail = b;
    }

    public void setAutomaticBackup(boolean b)
    {
        m_automaticBackup = b;
    }

    public void setSkipRepos(boolean b)
    {
        m_skipRepos = b;
    }

    public void setUsesASM(boolean b)
    {
        m_usesASM = b;
    }

    public void setAddNode(String dbUniqueName, String instance, String node)
    {
        m_operation = "add node db=" + dbUniqueName + " instance=" + instance + " node=" + node;
    }

    public void setDeleteNode(String dbUniqueName, String instance, String node)
    {
        m_operation = "delete node db=" + dbUniqueName + " instance=" + instance + " node=" + node;
    }

    public void setDeleteDB(String db)
    {
        m_operation = "delete database db=" + db;
    }

    /** Always false: the stand-in never configures EM for a database. */
    public boolean isEMConfigured(String db)
    {
        Trace.out("EMConfig.isEMConfigured(" + db + "): false (EM configuration cannot run here)");
        return false;
    }

    public void perform() throws EMConfigException
    {
        String line = "emca: " + m_operation + " cluster=" + m_clusterConfig + " central=" + m_centralMode
                      + " consoleLogging=" + m_consoleLogging + " updateEMDEmail=" + m_updateEMDEmail
                      + " automaticBackup=" + m_automaticBackup + " skipRepos=" + m_skipRepos
                      + " usesASM=" + m_usesASM + ParamsManager.describe();
        Trace.out("EMConfig.perform: " + line);
        OsUtilsBase.appendToExecLog(line);
    }

    /** Empty: no console was configured, so there is no URL. */
    public String getRepositoryURLMessage()
    {
        return "";
    }
}

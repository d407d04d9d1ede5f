/*
 * Builds the parameter set for the EM configuration library and runs EMConfig, either to configure
 * the new database or to add or delete a cluster node. ParamsManager is used through static calls,
 * so run clears it first and then fills it before config.perform() reads it; that clear, set,
 * perform order keeps earlier values out. Every exception is caught and turned into a localized
 * message in m_configError, which the caller reads through getEMConfigError after run returns. A
 * null value there means success. On success outside central mode, the cleaned repository URL
 * message is written back into CommonAttributes.
 */
package oracle.sysman.assistants.dbca.backend;

import java.net.InetAddress;
import java.text.MessageFormat;
import java.util.ResourceBundle;

import oracle.ops.mgmt.database.ConfigurationException;
import oracle.ops.mgmt.trace.Trace;
import oracle.sysman.assistants.dbca.backend.osm.OSMInstance;
import oracle.sysman.assistants.util.ClusterDatabaseUtils;
import oracle.sysman.assistants.util.NetworkUtils;
import oracle.sysman.assistants.util.attributes.CommonAttributes;
import oracle.sysman.assistants.util.attributes.CommonOPSAttributes;
import oracle.sysman.assistants.util.step.StepContext;
import oracle.sysman.emcp.EMConfig;
import oracle.sysman.emcp.ParamsManager;

/**
 * This class performs the required actions to configure Em for the created database
 *
 */

public class EMConfiguration implements Runnable 
{
    private StepContext m_context = null;
    /**
     * Stays null unless run catches an exception; it is reset in the constructor, so each instance
     * reports only its own run.
     */
    private String m_configError = null;
    private static final String EMCA_SCRIPT = "emca";
    /**
     * The context must also be a Host, because run casts it.
     */
    public EMConfiguration(StepContext context)
    {
        m_configError = null;
        m_context = context;
    }

    public void run() 
    {
        try 
        {
            CommonAttributes commonAttributes = m_context.getCommonAttributes();
            Host host = (Host)m_context;
            String sid = commonAttributes.getSID();
            String oracleHome = commonAttributes.getOracleHome();
            NetworkUtils networkUtil = m_context.getNetworkUtil();
            String[] listenersToUpdate = m_context.getListenersToUpdate();
            // Defaults used when no listener is to be updated. For example, with an empty
            // listenersToUpdate, LISTENER is "LISTENER", PORT is "1521" and HOST is the local host
            // name.
            String listenerName = "LISTENER";
            String port = "1521";
            // If the local host name cannot be resolved, the exception lands in the catch-all
            // below and becomes the config error.
            String hostName = InetAddress.getLocalHost().getHostName();
            String noArchive = "YES";

            EMConfig config = new EMConfig();
            // Console logging is on only when the command line asked for progress-only output.
            config.setConsoleLogging(host.getCommandLineArguments().isProgressOnly());

                // modes 4096 and 2048 add or delete a cluster node; all other modes configure the database
                if (!host.isModeSet(4096) && !host.isModeSet(2048))
                {
                    // The flag is inverted: an archive-mode database sends NO_ARCHIVE "NO", and
                    // every other database keeps "YES".
                    if (m_context.getInitParamAttributes().hasArchiveMode())
                        noArchive = "NO";

                    // Only the first listener's name is used, while port and host are derived by
                    // NetworkUtils from the whole array.
                    if (listenersToUpdate.length > 0)
                    {
                        listenerName = listenersToUpdate[0];
                        port = networkUtil.getPortNum(listenersToUpdate);
                        hostName = networkUtil.getHostName(listenersToUpdate);
                    }
                    ParamsManager.clearParams();
                    ParamsManager.setParam("EM_HOME", oracleHome);
                    ParamsManager.setParam("HOST", hostName);
                    ParamsManager.setParam("PORT", port);
                    ParamsManager.setParam("SID", sid);
                    //Use dbUniqueName instead of DB Name or service_names or (dbUniqueName.dbDomain (globalDBName).
                    ParamsManager.setParam("DB_NAME", commonAttributes.getDBUniqueName());
                    ParamsManager.setParam("DB_UNIQUE_NAME", commonAttributes.getGlobalDBUniqueName());
                    ParamsManager.setParam("SERVICE_NAME", commonAttributes.getDBServiceName());

                    ParamsManager.setParam("LISTENER", listenerName);
                    ParamsManager.setParam("ORACLE_HOME", oracleHome);
                    ParamsManager.setParam("SYS_PWD", commonAttributes.getPassword(CommonAttributes.SYSDBA_USER_NAME));

                    // When no SYSMAN password is set, the user name constant itself is passed as
                    // SYSMAN_PWD; the DBSNMP branch below does the same.
                    if (commonAttributes.getPassword(CommonAttributes.SYSMAN_USER_NAME) != null)
                        ParamsManager.setParam("SYSMAN_PWD", commonAttributes.getPassword(CommonAttributes.SYSMAN_USER_NAME));
                    else
                        ParamsManager.setParam("SYSMAN_PWD", CommonAttributes.SYSMAN_USER_NAME);

                    if (commonAttributes.getPassword(CommonAttributes.DBSNMP_USER_NAME) != null)
                        ParamsManager.setParam("DBSNMP_PWD", commonAttributes.getPassword(CommonAttributes.DBSNMP_USER_NAME));
                    else
                        ParamsManager.setParam("DBSNMP_PWD", CommonAttributes.DBSNMP_USER_NAME);


                    // Cluster databases also pass the node and instance name lists and the cluster
                    // name.
                    if (commonAttributes.isOPS())
                    {
                        CommonOPSAttributes opsAttributes = commonAttributes.getOPSAttributes();
                        config.setIsClusterConfig(true);
                        ParamsManager.setNodeList(opsAttributes.getNodeNames(),opsAttributes.getInstanceNames());
                        ParamsManager.setParam("CLUSTER_NAME" , m_context.getClusterUtils().getClusterName());
                    }

                    // Central mode passes only the agent home. Email and backup settings are not
                    // applied, and no completion message is stored after perform.
                    if (commonAttributes.isEMCentralMode())
                    {
                        Trace.out("Central Home: " + commonAttributes.getEMAgentHome());
                        ParamsManager.setParam("CENTRAL_AGT_HOME", commonAttributes.getEMAgentHome());
                        config.setIsCentralMode(true);
                    }
                    else
                    {
                        // These flags follow the user's choices even when the address or server
                        // checked below is missing.
                        config.setUpdateEMDEmail(commonAttributes.isEmailNotificationSelected());
                        config.setAutomaticBackup(commonAttributes.isAutomaticBackupSelected());

                        // Email parameters are set only when notification is selected and both the
                        // address and the SMTP server are non-null.
                        if ((commonAttributes.isEmailNotificationSelected()) && (commonAttributes.getEmailAddress()!=null)
                                && (commonAttributes.getSMTPServer()!=null))
                        {
                            ParamsManager.setParam("EMAIL_ADDRESS" , commonAttributes.getEmailAddress());
                            ParamsManager.setParam("MAIL_SERVER_NAME" , commonAttributes.getSMTPServer());
                        }
                        if (commonAttributes.isAutomaticBackupSelected())
                        {
                            ParamsManager.setParam("NO_ARCHIVE" , noArchive);
                            ParamsManager.setParam("HOST_USER" , commonAttributes.getBackupUserName());
                            ParamsManager.setParam("HOST_USER_PWD" , commonAttributes.getBackupPassword());
                            // Hour and minute are passed as decimal strings; for example, 2 and 30
                            // become "2" and "30".
                            ParamsManager.setParam("BACKUP_HOUR" , String.valueOf(commonAttributes.getBackupHour()));
                            ParamsManager.setParam("BACKUP_MINUTE" , String.valueOf(commonAttributes.getBackupMinute()));
                        }
                    }

                    config.setSkipRepos(true);

                    Trace.out("*** StorageType: "+m_context.getStorageType());
                    // storage type 1 is ASM
                    if ( m_context.getStorageType() == 1 )
                    {
                        Trace.out("*****Setting up ASM for EMCP*******");
                        OSMInstance instance = OSMInstance.getInstance(host);
                        // ASM access always uses the SYS user with the SYSDBA role. The password
                        // and SID come from the OSMInstance for this host.
                        ParamsManager.setParam( "ASM_USER_NAME", "SYS" );
                        ParamsManager.setParam( "ASM_USER_PWD", instance.getPassword() );
                        ParamsManager.setParam( "ASM_USER_ROLE", "SYSDBA" );
                        ParamsManager.setParam( "ASM_SID", instance.getSID() );
                        config.setUsesASM( true );
                    }
                }

                else
                {
                    CommonOPSAttributes opsAttributes = commonAttributes.getOPSAttributes();
                    ClusterDatabaseUtils clustdbUtils = opsAttributes.getClustdbUtils();
                    // If the cluster lookup fails, the ConfigurationException is ignored and
                    // oracleHome keeps the value from CommonAttributes.
                    try {
                        oracleHome = clustdbUtils.getOracleHome();
                    } catch (ConfigurationException ce) {
                    }
                    Trace.out("home=" + oracleHome);
                    // Node operations set only EM_HOME; the database unique name and the modified
                    // instance and node names go straight to EMConfig.
                    ParamsManager.clearParams();
                    ParamsManager.setParam("EM_HOME", oracleHome );
                    if( host.isModeSet(4096))
                    {
                    config.setAddNode(commonAttributes.getDBUniqueName(),opsAttributes.getModifiedInstanceName(),opsAttributes.getModifiedNodeName());                                                                    
                    }
                    else
                    {
                        config.setDeleteNode(commonAttributes.getDBUniqueName(),opsAttributes.getModifiedInstanceName(),opsAttributes.getModifiedNodeName());
                    }
                }
            config.perform();
            if(!commonAttributes.isEMCentralMode())
            {
                // Angle brackets become spaces and the ends are trimmed, so "<abc>" becomes " abc
                // " and then "abc".
                commonAttributes.setEMCompletionMessage(config.getRepositoryURLMessage().replace('<',' ').replace('>',' ').trim());
            }
        }
        catch ( Exception e){
            // The message has three lines: the EM_CONFIG_FAILURE text, the exception message
            // (which appends "null" if the message is null), and EMCA_SCRIPT_SUGGESTION formatted
            // with the path <oracle home>/bin/emca.
            ResourceBundle  bundleBackEnd =BackendResource.getBackendResource().getMessageResource();
            String[] messageArgs = new String[1];
            messageArgs[0] = new StringBuffer().append(m_context.getOracleHome()).append(CommonAttributes.FILE_SEPARATOR).append("bin").append(CommonAttributes.FILE_SEPARATOR).append(EMCA_SCRIPT).toString();
            m_configError = new StringBuffer().append(bundleBackEnd.getString("EM_CONFIG_FAILURE")).append("\n").append(e.getMessage()).append("\n").append(MessageFormat.format(bundleBackEnd.getString("EMCA_SCRIPT_SUGGESTION"),messageArgs)).toString();
            
        }
    }

    /**
     * Returns null if run succeeded or has not been called yet.
     */
    public String getEMConfigError()
    {
        return m_configError;
    }

}

/*
 * Creates, extends, shrinks and rolls back a cluster database's instances as one step, chosen by
 * the host's current mode. executeImpl handles four cases. Mode 2 writes an init file and script
 * lines to be run later. Mode 2048 removes an instance, mode 4096 adds one, and all other modes
 * create the whole configuration. The work includes cluster registration through
 * ClusterDatabaseUtils, per-node instance entries and registry SIDs, password-file copies or
 * links, and listener and dispatcher entries. The node and instance name arrays in
 * CommonOPSAttributes are read as parallel lists, so index i pairs a node with its instance.
 * cancel undoes the configuration work, and for mode 4096 it reruns executeImpl in delete mode.
 */
package oracle.sysman.assistants.dbca.backend;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.PrintWriter;
import java.net.InetAddress;
import java.net.UnknownHostException;
import java.util.Vector;

import oracle.ops.mgmt.database.ConfigurationException;
import oracle.ops.mgmt.database.DatabaseException;
import oracle.ops.mgmt.database.ServiceException;
import oracle.ops.mgmt.nodeapps.VIPAddress;
import oracle.ops.mgmt.nodeapps.VirtualIPException;
import oracle.ops.mgmt.trace.Trace;
import oracle.sysman.assistants.dbca.backend.osm.OSMInstance;
import oracle.sysman.assistants.dbca.backend.osm.OSMInstanceRAC;
import oracle.sysman.assistants.util.ClusterDatabaseUtils;
import oracle.sysman.assistants.util.InstanceAccessException;
import oracle.sysman.assistants.util.InstanceEntryManager;
import oracle.sysman.assistants.util.InstanceEntryManagerOPS;
import oracle.sysman.assistants.util.InstanceEntryManipulator;
import oracle.sysman.assistants.util.InstanceEntryManipulatorOPS;
import oracle.sysman.assistants.util.NetAPIException;
import oracle.sysman.assistants.util.NetworkUtilsOPS;
import oracle.sysman.assistants.util.OracleHome;
import oracle.sysman.assistants.util.Oradim;
import oracle.sysman.assistants.util.OsUtils;
import oracle.sysman.assistants.util.OsUtilsBase;
import oracle.sysman.assistants.util.OsUtilsBaseOPS;
import oracle.sysman.assistants.util.OsUtilsOPS;
import oracle.sysman.assistants.util.attributes.CommonAttributes;
import oracle.sysman.assistants.util.attributes.CommonOPSAttributes;
import oracle.sysman.assistants.util.attributes.DBParameter;
import oracle.sysman.assistants.util.attributes.InitParamAttributes;
import oracle.sysman.assistants.util.attributes.VariableFormatException;
import oracle.sysman.assistants.util.attributes.VariableNotFoundException;
import oracle.sysman.assistants.util.ha.HAService;
import oracle.sysman.assistants.util.step.SQLScript;
import oracle.sysman.assistants.util.step.StepContext;
import oracle.sysman.assistants.util.step.StepExecutionException;

/**
 * InstanceStep for OPS specific logic
 *
 * @see      InstanceStep
 */

public class InstanceStepOPS extends InstanceStep
{
    // constants-----------------------------------------------------------------

    protected static final int PROGRESS_UNIT = 50;
    private static final String LOG_FILE_NAME = "createInstance.log";

    private boolean m_bDone = false;

    /**
     * Constructor
     *
     */
    public InstanceStepOPS()
    {
        // The step id passed to the base class is what identifies this step to the step framework.
        super(DBCAStepID.INSTANCE_CREATION_OPS);
    }


    /**
     * Main execute step, steps below contain all logic for each mode <br>
     */
    protected void executeImpl(StepContext context)
        throws oracle.sysman.assistants.util.step.StepExecutionException
    {
        // The step only works when run with a Host context; any other StepContext fails this cast
        // with a ClassCastException.
        Host host = (Host)context;

        // Every mode runs inside this try, so the checked exceptions caught at the end all leave
        // the step as a StepExecutionException carrying only the original message.
        try
        {
            CommonAttributes comnAtr = host.getCommonAttributes();
            CommonOPSAttributes opsAttr = comnAtr.getOPSAttributes();
            String dbUniqName = comnAtr.getDBUniqueName();
            String oracleHome = comnAtr.getOracleHome();
            InitParamAttributes initAttributes = host.getInitParamAttributes();
            OsUtils osUtils = OsUtilsBase.getOsUtils();
            // This non-cluster manipulator is used in every mode for password-file paths and local
            // ifile deletion. The cluster-aware manipulator is built later inside each mode
            // because it depends on whether the home is shared.
            InstanceEntryManipulator instanceEntryObj = InstanceEntryManager.getInstanceEntryManipulator(oracleHome);
            ClusterDatabaseUtils clustdbUtils = opsAttr.getClustdbUtils();

            // Each mode advances progress in steps of 10. Mode 2 totals 30. Mode 2048 totals 40,
            // or 50 when HA services exist. Mode 4096 totals 40, and the default branch totals 50.
            progressByPercentage(10);

            switch(host.getCurrentMode())
            {
            case 2: // single instance
            {
                // In mode 2, createInitFile writes init.ora into the scripts destination with the
                // listener parameters temporarily commented out.
                createInitFile(host);

                String []instNames = opsAttr.getInstanceNames();
                // Only the first configured instance name is used here, so the instance list must
                // hold at least one name.
                String sid = instNames[0];

                String scriptName = host.getScriptName();
                // The script is opened in append mode so lines written earlier by other steps are
                // kept; this mode only writes commands to be executed later.
                PrintWriter masterScriptWriter = new PrintWriter(new FileOutputStream(scriptName, true));

                // On Unix the entry line is keyed by the database unique name. Elsewhere the
                // manipulator is cast to Oradim and the line is keyed by the SID, so on non-Unix
                // platforms getInstanceEntryManipulator must return an Oradim.
                if(OsUtilsBase.isUnix())
                    masterScriptWriter.println(instanceEntryObj.getEntryToScript(dbUniqName, initAttributes.useSPFile()));
                else
                    masterScriptWriter.println(((Oradim)instanceEntryObj).
                                                      getEntryToScript(sid, false, initAttributes.useSPFile(), false));

                masterScriptWriter.flush();
                masterScriptWriter.close();

                progressByPercentage(10);

                OracleHome oraHome = comnAtr.getOracleHomeObject();
                String pwdFile = instanceEntryObj.getPasswordFile(sid);
                String pwd = comnAtr.getPassword(CommonAttributes.SYSDBA_USER_NAME);
                SQLScript sqlScript = (SQLScript)context.getStepSQLInterface();

                PrintWriter masterSQLScriptWriter =
                    new PrintWriter(new FileOutputStream(sqlScript.getMasterSQLScript(),
                                                         true));
                // Appends a line of the form "host <orapwd path> file=<pwdFile> password=<SYSDBA
                // password> force=y", so the password file is created when the master SQL script
                // runs.
                masterSQLScriptWriter.println(new StringBuffer("host ").append(oraHome.getOrapwd()).
                                             append(" file=").append(pwdFile).append(" password=").append(pwd).
                                             append(" force=y").toString());

                masterSQLScriptWriter.flush();
                masterSQLScriptWriter.close();

                progressByPercentage(10);

                break;
            }
            case 2048: // delete instance
            {
                opsAttr.getNodeNames();
                opsAttr.getInstanceNames();
                // Delete mode acts only on the modified instance name and node held in the OPS
                // attributes.
                String modifiedInstanceSid   = opsAttr.getModifiedInstanceName();

                Trace.out("InstanceStepOPS: modified instance sid=" + modifiedInstanceSid);

                String modifiedNode          = opsAttr.getModifiedNodeName();

                Trace.out("InstanceStepOPS: modified instance node=" + modifiedNode);

                // Modify the HA services in state 300 before the instance is removed

                HAService[] haServices = context.getServices((comnAtr.getGlobalDBUniqueName()));

                // Credentials are set on the cluster utilities before any service change or
                // instance stop that follows.
                Trace.out("haServices.length=" + haServices.length);

                clustdbUtils.setCredentials(host.getCredUser(),host.getCredPw(),"SYSDBA");

                if (haServices.length > 0)
                {
                    Vector   modifyServiceList=new Vector(haServices.length);
                    // Only services whose state equals 300 are passed to modifyHAServices. For
                    // example, states 300, 100 and 300 produce a two-element array.
                    for(int s=0; s<haServices.length; s++)
                    {
                        if (haServices[s].getState() == 300)
                        {
                            modifyServiceList.addElement(haServices[s]);
                        }
                    }

                    // The array is sized to exactly the number of matches, which is the size
                    // copyInto needs.
                    HAService[] modifyServices = new HAService[modifyServiceList.size()];
                    modifyServiceList.copyInto(modifyServices);

                    try
                    {
                        clustdbUtils.modifyHAServices(modifyServices);
                    }
                    catch (ServiceException e)
                    {
                        Trace.out(e);

                        // Without interactive mode, a service error aborts the step. In
                        // interactive mode the user is shown the message with choice 2 and default
                        // 3; picking the default aborts, and any other answer continues the
                        // deletion.
                        if (!host.getCommandLineArguments().isInteractive())
                        {
                            throw new StepExecutionException(e.getMessage());
                        }

                        String msg = e.getMessage();
                        int choice = 2;
                        int defChoice = 3;

                        int result = host.getMessageHandler().showMessage(msg, 1, choice, defChoice);
                        Trace.out("result = " + result);
                        if (result == defChoice)
                        {
                            throw new StepExecutionException(e.getMessage());
                        }
                    }
                    // This progress step is counted only when the database has HA services.
                    progressByPercentage(10);
                }

                Trace.out("Shutting down the instance: "+modifiedInstanceSid);
                // The order matters: the instance is stopped, then its SID service on the node,
                // then the registry SID, and only then is it removed from the cluster
                // configuration.
                clustdbUtils.stopInstance(modifiedInstanceSid);
                Trace.out("stopped Instance ="+modifiedInstanceSid);

                progressByPercentage(10);

                OsUtilsOPS osUtilsOPS = OsUtilsBaseOPS.getOsUtilsOPS();
                osUtilsOPS.stopSidService(modifiedInstanceSid, modifiedNode);

                // The shared flag decides whether files are deleted with local calls or with
                // per-node remote calls, and which cluster manipulator is built.
                boolean bShared = host.validateShared();
                Trace.out("1.InstanceStepOPS: bShared=" + bShared);
                InstanceEntryManipulatorOPS instanceEntryObjOPS =
                            InstanceEntryManagerOPS.getInstanceEntryManipulator(oracleHome, bShared);

                instanceEntryObjOPS.deleteSidFromRegistry(modifiedNode, modifiedInstanceSid);

                try
                {
                    // Configuration and database errors from deleteInstance are shown to the user
                    // but do not abort, so the entry and file cleanup below still runs.
                    clustdbUtils.deleteInstance(modifiedInstanceSid);
                }
                catch (oracle.ops.mgmt.database.ConfigurationException e)
                {
                    Trace.out(e);
                    getMessageHandler().showMessage(e.getMessage());
                }
                catch (oracle.ops.mgmt.database.DatabaseException e)
                {
                    Trace.out(e);
                    getMessageHandler().showMessage(e.getMessage());
                }

                // call OsUtils deleteFile on passwordFile, ifile and lkDB file and
                // InstanceEntryManipular removeEntry() if this is the last instance
                // on the new node
                boolean bExists = clustdbUtils.getInstances(modifiedNode).length > 0;
                Trace.out("2.InstanceStepOPS: bShared=" + bShared);
                // bExists is true when the node still runs another instance of this database after
                // the deletion.
                Trace.out("InstanceStepOPS: bExists=" + bExists);

                // The database entry is removed only when the node has no instances left; on
                // Windows it is always removed, mirroring add mode, where entries are per
                // instance.
                if(!bExists || OsUtilsBase.isWindows())
                    instanceEntryObjOPS.removeEntry(dbUniqName,modifiedInstanceSid, modifiedNode);

                // On a shared home the password file and ifile are removed locally; otherwise they
                // are removed on the modified node.
                if (bShared)
                {
                    osUtils.deleteFile (instanceEntryObj.getPasswordFile(modifiedInstanceSid));
                    instanceEntryObj.deleteIFile (modifiedInstanceSid);
                }
                else
                {
                    osUtilsOPS.deleteFile(modifiedNode, instanceEntryObj.getPasswordFile(modifiedInstanceSid));
                    instanceEntryObjOPS.deleteIFile(modifiedInstanceSid, modifiedNode);
                }

                progressByPercentage(10);
                // The lk file is removed only on Unix and only once the node has no instances
                // left. It sits in the ifile folder and is named "lk" plus the upper-cased name.
                // For example, a database named sales gives lkSALES. The shared case uses the
                // database name and the other case the unique name.
                if (OsUtilsBase.isUnix() && (bExists == false))
                   {
                     // Delete the lk file of the database
                   if (bShared)
                   {
                    osUtils.deleteFile(osUtils.getIFileFolder(oracleHome) +
                                                              OsUtils.FILE_SEPARATOR + "lk" + comnAtr.getDBName().toUpperCase());
                   }
                   else
                   {
                     osUtilsOPS.deleteFile(modifiedNode,osUtils.getIFileFolder(oracleHome) +
                                                              OsUtils.FILE_SEPARATOR + "lk" + dbUniqName.toUpperCase());
                   }
               }

                // Directory cleanup runs only when a database name is set. A shared home deletes
                // the datafile folder path directly. Otherwise, only on the last instance, the
                // admin, archive and datafile directories are removed on that node.
                if (!comnAtr.getDBName().equals(""))
                    {
                           String adminDir = comnAtr.getAdminFolder();
                           if (bShared)
                           {
                           if (!comnAtr.getDBName().equals(""))
                           {
                             osUtils.deleteFile(comnAtr.getDatafileFolder());
                           }
                        }
                        else if (bExists == false) // last instance being deleted
                        {
                          // Delete the admin, archive and datafile directories on the node
                          String[] nodes = new String[1];

                          // deleteDirectory takes a node list, so the single node is wrapped in a
                          // one-element array. The archive path is the datafile folder string with
                          // "archive" appended directly, without a separator.
                          nodes[0] = modifiedNode;

                          osUtilsOPS.deleteDirectory(nodes, adminDir, true);
                          osUtilsOPS.deleteDirectory(nodes, comnAtr.getDatafileFolder() + "archive", true);

                          if (!comnAtr.getDBName().equals(""))
                          {
                            osUtilsOPS.deleteDirectory(nodes, comnAtr.getDatafileFolder(), false);
                          }
                    }
                }

                progressByPercentage(10);
                break;
            }
            case 4096: // add instance
            {
                // Perform actions for addition of instance here
                String []nodeNames      = opsAttr.getNodeNames();
                String []instNames      = opsAttr.getInstanceNames();
                String newInstanceSid   = opsAttr.getModifiedInstanceName();

                  Trace.out("InstanceStepOPS: new instance sid=" + newInstanceSid);

                // In add mode the modified instance name and node describe the instance being
                // added.
                String newNode     = opsAttr.getModifiedNodeName();

                  Trace.out("InstanceStepOPS: new instance node=" + newNode);
                // With storage type 1, an OSM instance is created on the new node unless one is
                // already present there. The cast requires getInstance to return an
                // OSMInstanceRAC, and any failure here aborts the step.
                if(host.getStorageType() == 1)
                {
                    try
                    {
                        OSMInstance osmInstance = OSMInstance.getInstance(host);
                        if(!((OSMInstanceRAC)osmInstance).isOSMPresent(newNode))
                            osmInstance.createInstance();
                    }
                    catch(Exception e)
                    {
                        Trace.out(e);
                        throw new StepExecutionException(e.getMessage());
                    }
                }

                // API addInstance
                clustdbUtils.addInstance(newInstanceSid, newNode);

                // By this point the new instance has been registered with the cluster
                // configuration through addInstance.
                progressByPercentage(10);

                String localSid;
                // The local SID names the existing password file to be duplicated for the new
                // instance. It comes from the OPS attributes in silent runs and from the common
                // SID otherwise.
                if (host.getCommandLineArguments().isSilent())
                    localSid = opsAttr.getLocalInstanceName();
                else
                    localSid = comnAtr.getSID();
                Trace.out("InstanceStepOPS:localSid="+localSid);

                // Add node and instance to OPS attributes

                String nodeName[] = new String[nodeNames.length+1];
                // Both arrays grow by one and the new node and instance go last, keeping the index
                // pairing. For example, nodes [n1,n2] and instances [a1,a2] become [n1,n2,n3] and
                // [a1,a2,a3].
                String instName[] = new String[instNames.length+1];
                for (int i = 0; i < nodeNames.length; i++)
                {
                    Trace.out("InstanceStepOPS: nodeNames["+i+"]="+nodeNames[i]);
                    nodeName[i] = nodeNames[i]; }
                nodeName[nodeNames.length] = newNode;
                Trace.out("InstanceStepOPS: nodeName[" + nodeNames.length+"]=" + nodeName[nodeNames.length]);

                for (int i = 0; i < instNames.length; i++)
                {
                    Trace.out("InstanceStepOPS: instName["+i+"]="+instNames[i]);
                  instName[i] = instNames[i]; }
                instName[instNames.length] = newInstanceSid;
                Trace.out("InstanceStepOPS: instName[" + instNames.length + "]=" + instName[instNames.length]);

                // Storing the extended lists means later steps see the cluster with the new
                // instance included.
                opsAttr.setNodeNames(nodeName);
                opsAttr.setInstanceNames(instName);

                boolean bShared = host.validateShared();
                Trace.out("InstanceStepOPS: bShared = " + bShared);

                // Add the instance entry only if this is the first instance on the new node
                // (always on Windows)

                boolean bExists = false;

                // The search uses the original node list, captured before the new node was
                // appended. For example, adding to n2 when the list is [n1,n2] sets bExists to
                // true.
                for (int i = 0; i < nodeNames.length; i++)
                    {
                         if (nodeNames[i].equalsIgnoreCase(newNode))
                         {
                            bExists = true;
                            break;
                        }
                }
                Trace.out("InstanceStepOPS: bExists="+bExists);

                InstanceEntryManipulatorOPS instanceEntryObjOPS =
                    InstanceEntryManagerOPS.getInstanceEntryManipulator(oracleHome, bShared);

                // The instance entry is written only for the first instance on that node, or
                // always on Windows. The registry SID is always added.
                if(!bExists || OsUtilsBase.isWindows())
                    addEntry(host, instanceEntryObjOPS, newInstanceSid, newNode);

                instanceEntryObjOPS.addSidToRegistry(newNode, newInstanceSid);

                // State is setup - create password file - try to copy local
                // password file to newInstanceSid.

                File pwdFile = new File(instanceEntryObj.getPasswordFile(localSid));
                String canonicalPath;
                // The canonical path resolves symbolic links, so the new link or copy refers to
                // the real password file. If resolution fails with an IOException, the absolute
                // path is used instead.
                try
                {
                    canonicalPath = pwdFile.getCanonicalPath();
                }
                catch(IOException e)
                {
                    canonicalPath = pwdFile.getAbsolutePath();
                }
                Trace.out("canonicalPath="+canonicalPath);

                // If bShared is true and platform is UNIX, do createSymLink; else copyFile
                if (bShared)
                   {
                     // A shared home links the new instance's password file to the local one on
                     // Unix and copies it elsewhere. A non-shared home creates a link on the new
                     // node only for a raw device on Unix, and otherwise copies the file to that
                     // node.
                     if(OsUtilsBase.isUnix())
                         osUtils.createSymLink(instanceEntryObj.getPasswordFile(newInstanceSid), canonicalPath);
                       else
                         osUtils.copyFile(canonicalPath, instanceEntryObj.getPasswordFile(newInstanceSid));
                   }
                else
                   {
                       OsUtilsOPS osUtilsOPS = OsUtilsBaseOPS.getOsUtilsOPS();
                      if( OsUtilsBase.isUnix() && host.useRawDevices() && host.getClusterUtils().isRaw(canonicalPath))
                                osUtilsOPS.createSymLink(newNode,
                                                canonicalPath,
                                                    instanceEntryObj.getPasswordFile(newInstanceSid));
                           else
                               osUtilsOPS.copyFileToNode(newNode,
                                                  canonicalPath,
                                                  instanceEntryObj.getPasswordFile(newInstanceSid));
                   }

                progressByPercentage(10);

                // Network update, must validate listeners first

                NetworkUtilsOPS netUtilOPS = new NetworkUtilsOPS(nodeNames, oracleHome, bShared);
                // The network helper is built from the node list as it stood before the new node
                // was appended, while listener validation targets only the new node.
                netUtilOPS.setClustDbUtils( clustdbUtils );
                String[] listeners = host.getListenersToUpdate();
                String[] nodes = new String[1];
                nodes[0] = newNode;
                // The validation result is only traced; the step continues whatever it returns.
                boolean bStatus = netUtilOPS.validateListeners(listeners, nodes);

                  Trace.out("listeners validation status=" + bStatus);

                if(listeners == null || listeners.length == 0)
                    host.setListenersToUpdate();

                // Get LOCAL_LISTENER from the init parameters
                DBParameter param = initAttributes.getDBParameter(newInstanceSid,
                                                                  "local_listener");
                  Trace.out("param="+param);
                // A local_listener entry is added for the new node only when the new instance's
                // parameter is included and its alias is not empty.
                if (param != null && param.isInclude())
                {
                     String listenerAlias = param.getStringValue();
                      Trace.out("listenerAlias="+listenerAlias);
                    if (! listenerAlias.equals(""))
                        netUtilOPS.addLocalListenerEntry(listeners, listenerAlias, newNode, true);
                }

                String mtsServerAlias = initAttributes.getMtsServerAlias();
                Trace.out("mtsServerAlias = "+mtsServerAlias);

                // The dispatcher entry for the shared-server alias is added for the new node only;
                // its status is traced and not checked.
                bStatus = netUtilOPS.addMtsDispatcherEntry(listeners, mtsServerAlias, newNode, true);
                Trace.out("addMtsDispatcherEntry = "+bStatus);

                progressByPercentage(10);
                break;
            }

            default: // database configuration mode
            {
                // All other modes, including creation of a new database, build the full cluster
                // configuration here.
                createInitFile(host);

                String []nodeNames = opsAttr.getNodeNames();
                String []instNames = opsAttr.getInstanceNames();

                  Trace.out("Trying to create RAC configuration: "+dbUniqName+" OH="+oracleHome);

                // This loop indexes instNames with each node index, so the instance list must be
                // at least as long as the node list.
                for (int i=0; i < nodeNames.length; i++)
                {

                      Trace.out("nodeNames["+i+"]=" + nodeNames[i] + " gets instNames["+i+"]=" + instNames[i]);
                }

                /* Pick the location and name for the SPFILE */
                String spfileName = null;
                // The SPFILE name is left null when no SPFILE is used. When variable substitution
                // fails, the unresolved setting is used as is.
                if( initAttributes.useSPFile() ) {
                    try {
                        spfileName = comnAtr.replaceVariables( initAttributes.getSPFile() );
                    } catch ( VariableNotFoundException vnfe ) {
                        Trace.out( vnfe );
                        spfileName = initAttributes.getSPFile();
                    } catch ( VariableFormatException vfe ) {
                        Trace.out( vfe );
                        spfileName = initAttributes.getSPFile();
                    }
                }
                Trace.out( "SPFILE name = "+spfileName );

                // Add cluster VIP for DB creation
                VIPAddress dbVIP = null;
                // A database VIP is added only when a cluster alias exists and resolves through
                // DNS. An unknown host or a VirtualIPException leaves dbVIP null, and creation
                // goes ahead without a VIP.
                try {
                    String dbCluAlias = host.getClusterUtils().getDBClusterAlias(comnAtr.getGlobalDBUniqueName());
                    if(dbCluAlias != null)
                    {
                        try
                        {
                            InetAddress addr = InetAddress.getByName( dbCluAlias );
                            String name = addr.getHostName();
                            String ip = addr.getHostAddress();
                            String netmask = clustdbUtils.getIPNetmask( dbCluAlias );
                            Trace.out("vipAddr name    ="+name);
                            Trace.out("vipAddr ip      ="+ip);
                            Trace.out("vipAddr netmask ="+netmask);
                            dbVIP = new VIPAddress( name, ip, netmask, null );
                        }
                        catch ( UnknownHostException uhe )
                        {
                              Trace.out( uhe.getMessage() );
                        }
                    }
                }
                catch ( VirtualIPException vipe ) {
                      Trace.out( vipe.getMessage() );
                }
                Trace.out("dbVIP = "+dbVIP);

                // e records the first creation failure. The finally block then deletes the partly
                // created configuration and throws, and any ConfigurationException from that
                // delete is ignored so the original message is reported. Only DatabaseException
                // and ConfigurationException trigger this rollback.
                Exception e = null;
                try
                {
                    // The order is: create the database shell, add every instance on its paired
                    // node, then call setEnableDisable(false).
                    clustdbUtils.create(comnAtr.getDBName(),
                                          oracleHome,
                                          spfileName,
                                          dbVIP);
                    progressByPercentage(10);

                      Trace.out("Created the cluster database shell, add instances next");

                    clustdbUtils.addInstance(instNames, nodeNames);

                    clustdbUtils.setEnableDisable(false);
                }
                catch(DatabaseException de)
                {
                    e = de;
                      Trace.out("addInstance encounterred exception: " + de.getMessage());
                    Trace.out(de);
                }
                catch(ConfigurationException ce)
                {
                    e = ce;
                      Trace.out("addInstance encounterred exception: " + ce.getMessage());
                    Trace.out(e);
                }
                finally
                {
                    if (e != null)
                    {
                        try
                        {
                            clustdbUtils.delete();
                        }
                        catch (ConfigurationException ce)
                        {
                        }

                        throw new StepExecutionException(e.getMessage());
                    }
                }

                progressByPercentage(10);

                // Resolve the password file name and create it
                try
                {
                    // The resolved password-file path is stored back so every later use sees the
                    // same concrete path; if resolution fails, the unresolved setting is kept.
                    String pwdFile = comnAtr.replaceVariables(comnAtr.getPasswordFile());
                    comnAtr.setPasswordFile(pwdFile);
                }
                catch (oracle.sysman.assistants.util.attributes.VariableNotFoundException ve)
                {
                      Trace.out(ve);
                }
                catch (oracle.sysman.assistants.util.attributes.VariableFormatException ve)
                {
                      Trace.out(ve);
                }

                Trace.out("pwdfile=" + comnAtr.getPasswordFile());

                // The base class creates the password file locally at the resolved path. The
                // per-instance files below are links to it or copies of it.
                super.createPasswordFile(comnAtr.getOracleHomeObject(),
                                         comnAtr.getPasswordFile(),
                                         comnAtr.getPassword (CommonAttributes.SYSDBA_USER_NAME));

                initAttributes.getInitParameterFile();

                boolean bShared = host.validateShared();

                  Trace.out("InstanceStepOPS: bShared = "+bShared);

                OsUtilsOPS osUtilsOPS = OsUtilsBaseOPS.getOsUtilsOPS();

                // Because of operator precedence this reads as (isUnix and useRawDevices) ?
                // isRaw(path) : false, so raw-device status is only checked on Unix with raw
                // devices enabled.
                boolean isRawPwdFile = (OsUtilsBase.isUnix()) &&
                                       (host.useRawDevices()) ? host.getClusterUtils().isRaw(comnAtr.getPasswordFile()) :
                                                              false;

                  Trace.out("InstanceStepOPS: isRawPwdFile = "+isRawPwdFile);

                boolean sharedPwdFile = false;
                // On Unix with a non-raw file, the check asks whether the password file's
                // directory is shared by all the nodes, which decides between linking and copying
                // below.
                if ((OsUtilsBase.isUnix()) && (!isRawPwdFile))	{
                    String dir = new File(comnAtr.getPasswordFile()).getParent();
                    sharedPwdFile = host.getClusterUtils().isShared( dir, nodeNames );
                }
                Trace.out( "sharedPwdFile="+sharedPwdFile );

                InstanceEntryManipulatorOPS instanceEntryObjOPS =
                    InstanceEntryManagerOPS.getInstanceEntryManipulator(oracleHome, bShared);

                // For each node, the instance entry is written first, then its registry SID, then
                // its password file. For example, three nodes without a shared home or shared
                // directory get three copies pushed to their nodes.
                for (int node = 0; node < nodeNames.length; node++)
                {
                    addEntry(host, instanceEntryObjOPS, instNames[node], nodeNames[node]);

                    // Add to registry
                    instanceEntryObjOPS.addSidToRegistry(nodeNames[node], instNames[node]);

                    // If bShared is true and platform is UNIX, do createSymLink; else copyFile
                    // bShared = true --> NFS   ==>> copy on local, then set SYMLINK
                    // bShared = false --> Not NFS --> copy on all nodes
					if (bShared)
                       {
                              if (OsUtilsBase.isUnix())
                                   osUtils.createSymLink(instanceEntryObj.getPasswordFile(instNames[node]),
                                      comnAtr.getPasswordFile());
                            else
                                   osUtils.copyFile(comnAtr.getPasswordFile(), instanceEntryObj.getPasswordFile(instNames[node]));
                       }
					else
                     	 if (OsUtilsBase.isUnix() && (isRawPwdFile || sharedPwdFile))
                                  osUtilsOPS.createSymLink(nodeNames[node],
                                                    comnAtr.getPasswordFile(), instanceEntryObj.getPasswordFile(instNames[node]));
                            else
					              osUtilsOPS.copyFileToNode(nodeNames[node],
                                            comnAtr.getPasswordFile(),
                                            instanceEntryObj.getPasswordFile(instNames[node]));
                }

                progressByPercentage(10);

                // Network update, must validate listeners first - this will set the
                // default listener if not known

                NetworkUtilsOPS netUtilOPS = new NetworkUtilsOPS(nodeNames, oracleHome, bShared);
                netUtilOPS.setClustDbUtils( clustdbUtils );
                // This no-argument validation may also fill in a default listener; its result is
                // only traced.
                boolean bStatus = netUtilOPS.validateListeners();

                  Trace.out("listeners validation status=" + bStatus);

                String[] listeners = host.getListenersToUpdate();
                if(listeners == null || listeners.length == 0)
                    host.setListenersToUpdate();

                // Get LOCAL_LISTENER from the init parameters
                for(int i = 0; i < instNames.length; i++)
                {
                    Trace.out("try to get LOCAL_LISTENER for sid=" + instNames[i]);

                    DBParameter param = initAttributes.getDBParameter(instNames[i],
                                                          "local_listener");
                    Trace.out("param="+param);
                    if (param != null && param.isInclude())
                    {
                        String aliasName = param.getStringValue();
                        Trace.out("Local listener aliasName=" + aliasName);
                        if (! aliasName.equals(""))
                        {
                            bStatus = netUtilOPS.addLocalListenerEntry(listeners, aliasName,nodeNames[i], true);
                            Trace.out("instance="+instNames[i]+" node ="+nodeNames[i]+" addLocalListenerEntry status ="+bStatus);
                        }
                    }
                }

                String aliasName = initAttributes.getMtsServerAlias();
                  Trace.out("mtsServerAlias =" + aliasName);
                // Every node gets a dispatcher entry for the same shared-server alias.
                for(int i = 0; i < nodeNames.length; i++)
                {
                    bStatus = netUtilOPS.addMtsDispatcherEntry(listeners, aliasName, nodeNames[i], true);
                    Trace.out("Node =" + nodeNames[i] + "addMtsDispatcherEntry status= " + bStatus);
                }

                // The locally created password file is removed once it has been copied out. It is
                // kept when it is raw or in a shared directory, because the per-instance files are
                // links to it in those cases.
                if(!isRawPwdFile && !sharedPwdFile)
                    osUtils.deleteFile(comnAtr.getPasswordFile());

                progressByPercentage(10);
                break;
            }
            }

        }
        catch (ConfigurationException e)
        {
            // The original exception is not chained; only its message travels with the
            // StepExecutionException.
            throw new StepExecutionException(e.getMessage());
        }
        catch (DatabaseException e)
        {
            throw new StepExecutionException(e.getMessage());
        }
        catch (InstanceAccessException e)
        {
            throw new StepExecutionException(e.getMessage());
        }
        catch (NetAPIException e)
        {
            throw new StepExecutionException(e.getMessage());
        }
        catch (oracle.sysman.assistants.util.attributes.VariableNotFoundException e)
        {
            throw new StepExecutionException(e.getMessage());
        }
        catch (oracle.sysman.assistants.util.attributes.VariableFormatException e)
        {
            throw new StepExecutionException(e.getMessage());
        }
        catch (IOException e)
        {
            throw new StepExecutionException(e.getMessage());
        }
    }

    /**
     * Steps for cancel for each mode <br>
     * @param context the host
     */
    public void cancel(StepContext context)
        throws StepExecutionException
    {
        // cancel also requires a Host context and reads the same attributes that executeImpl uses.
        Host host = (Host)context;
        CommonAttributes comnAtr = host.getCommonAttributes();
        CommonOPSAttributes opsAttr = comnAtr.getOPSAttributes();
        ClusterDatabaseUtils clustdbUtils = opsAttr.getClustdbUtils();
        String dbUniqName = comnAtr.getDBUniqueName();
        String oracleHome = comnAtr.getOracleHome();
        // The shared flag and both manipulators are resolved before the mode switch, even for
        // modes that do nothing here.
        boolean bShared = host.validateShared();

        OsUtils osUtils = OsUtilsBase.getOsUtils();

        InstanceEntryManipulator instanceEntryObj = InstanceEntryManager.getInstanceEntryManipulator(oracleHome);

        InstanceEntryManipulatorOPS instanceEntryObjOPS =
            InstanceEntryManagerOPS.getInstanceEntryManipulator(oracleHome, bShared);

        try
        {
            switch(host.getCurrentMode())
            {
            // Modes 1 and 128 undo a full database configuration. Mode 4096 is handled separately,
            // and every other mode does nothing.
            case 1:
            case 128:
            {
                String []nodeNames = opsAttr.getNodeNames();
                String []instNames = opsAttr.getInstanceNames();

                // When no cluster utilities are attached, the cluster-level stop and delete are
                // skipped, but entry, file and network cleanup still run.
                if (clustdbUtils != null)
                {
                    HAService[] haServices = context.getServices((comnAtr.getGlobalDBUniqueName()));

                      Trace.out("haServices.length=" + haServices.length);

                    // Failures to stop the services or the database are only traced, so cleanup
                    // carries on.
                    try
                    {
                          Trace.out("stopHAServices status=" + clustdbUtils.stopHAServices(haServices));
                    }
                    catch (ServiceException e)
                    {
                        Trace.out(e);
                    }

                    try
                    {
                          Trace.out("stop database status=" + clustdbUtils.stop());
                    }
                    catch(DatabaseException e)
                    {
                        Trace.out(e);
                    }
                }

                OsUtilsOPS osUtilsOPS = OsUtilsBaseOPS.getOsUtilsOPS();
                // The SID service is stopped on each node for its paired instance before any
                // entries or files are removed.
                for (int i = 0; i < nodeNames.length; i++)
                    osUtilsOPS.stopSidService(instNames[i], nodeNames[i]);

                // HA services are deleted right after the database stop, and only then is the
                // cluster configuration itself deleted; errors from either are only traced.
                if (clustdbUtils != null)
                {
                    // Delete HA services immediately after stopping the database

                    try
                    {
                          Trace.out("deleteHAServices status=" + clustdbUtils.deleteHAServices());
                    }
                    catch (ServiceException e)
                    {
                        Trace.out(e);
                    }

                    try
                    {
                        clustdbUtils.delete();
                    }
                    catch(ConfigurationException ce)
                    {
                        Trace.out(ce);
                    }
                }

                // Each node loses its instance entry and registry SID. Its password file and ifile
                // are then removed locally on a shared home, or on that node otherwise.
                for (int i = 0; i < nodeNames.length; i++)
                {
                    instanceEntryObjOPS.removeEntry(dbUniqName, instNames[i], nodeNames[i]);

                    instanceEntryObjOPS.deleteSidFromRegistry(nodeNames[i], instNames[i]);

                    if (bShared)
                    {
                        osUtils.deleteFile(instanceEntryObj.getPasswordFile(instNames[i]));
                        instanceEntryObj.deleteIFile(instNames[i]);
                    }
                    else
                    {
                        osUtilsOPS.deleteFile(nodeNames[i], instanceEntryObj.getPasswordFile(instNames[i]));
                        instanceEntryObjOPS.deleteIFile(instNames[i], nodeNames[i]);
                    }
                }
                // This has the same precedence as in executeImpl: raw status is checked only on
                // Unix with raw devices in use.
                boolean isRawPwdFile = (OsUtilsBase.isUnix()) &&
                                       (host.useRawDevices()) ? host.getClusterUtils().isRaw(comnAtr.getPasswordFile()) :
                                                               false;
                // The common password file is deleted unless it lives on a raw device.
                if (!isRawPwdFile)
                    osUtils.deleteFile(comnAtr.getPasswordFile());

                //Remove net entries
                InitParamAttributes initAttributes = host.getInitParamAttributes();
                // The TNS alias named by each instance's included local_listener parameter is
                // deleted, and NetAPIException is ignored so the remaining aliases are still
                // tried.
                for (int i = 0; i < instNames.length; i++)
                {
                    DBParameter param = initAttributes.getDBParameter(instNames[i],
                                                                      "local_listener");

                    if (param != null && param.isInclude())
                    {
                        String aliasName = param.getStringValue();
                        try
                        {
                            host.getNetworkUtil().deleteTNSEntry(aliasName);

                              Trace.out("Delete alias "+aliasName+" status="+aliasName);
                        }
                        catch (NetAPIException e)
                        {
                        }
                    }
                }

                // The shared-server alias is deleted the same way, with errors ignored.
                String aliasName = initAttributes.getMtsServerAlias();
                try
                {
                    host.getNetworkUtil().deleteTNSEntry(aliasName);

                      Trace.out("Delete alias "+aliasName+" status="+aliasName);
                }
                catch (NetAPIException e)
                {
                }

                break;
            }
            case 4096: // add instance
            {
                  Trace.out ("InstanceStepOPS.cancel()");
                  Trace.out ("Temporarily set mode to DELETE_INSTANCE_MODE");

                // Cancelling an add reruns executeImpl with mode 2048 and context operation 5.
                // Because the modified instance and node still name the added instance, that run
                // removes it. The saved mode and operation are then restored.
                int currentMode = host.getCurrentMode();
                int curCtxOp = host.getContextOperation();

                host.setModes(2048);
                host.setContextOperation(5);

                executeImpl(context);

                  Trace.out ("Restore mode to ADD_INSTANCE_MODE");
                host.setContextOperation(curCtxOp);
                host.setModes(currentMode);
                break;
            }
            }
        }
        catch (InstanceAccessException e)
        {
            // Only these two checked exceptions are converted here; all others raised during
            // cleanup are either caught and traced in place or propagate unchanged.
            throw new StepExecutionException(e.getMessage());
        }
        catch (IOException e)
        {
            throw new StepExecutionException(e.getMessage());
        }
    }

    private void createPasswordFileOnNode(String node, String srcPwdFile, String dstPwdFile)
    {
        // The destination on the node is deleted first and the source is then copied there, so any
        // existing file at that path is replaced.
        OsUtilsOPS osUtilsOPS = OsUtilsBaseOPS.getOsUtilsOPS();

        osUtilsOPS.deleteFile(node, dstPwdFile);

          Trace.out("InstanceStepOPS:createPasswordFile srcFile=" + srcPwdFile + " dstFile=" + dstPwdFile + " dstNode=" + node);
        osUtilsOPS.copyFileToNode(node, srcPwdFile, dstPwdFile);
    }

    /**
     * addEntry for OPS platform <br>
     *
     * @param host - the host order
     * @param instanceEntryObj - the interface
     * @param sid - the instance name
     * @param node - the node name
     */
    public void addEntry (Host host, InstanceEntryManipulatorOPS instanceEntryObj, String sid, String node)
        throws InstanceAccessException
    {
        // For a cluster, Windows and every node other than the local one get a per-instance entry,
        // while the local Unix node gets a database entry keyed by the unique name. Outside a
        // cluster, the entry is keyed by the SID.
        try
        {
            if(host.isOPS())
            {
                // The local node on Unix gets the database entry, other nodes
                // and Windows get a per-instance entry
                if( OsUtilsBase.isWindows() || 
                    !node.equalsIgnoreCase(host.getCommonAttributes().getOPSAttributes().getLocalNodeName()))
                {
                   instanceEntryObj.addEntry(host.getCommonAttributes().getDBUniqueName(), sid, node);
                }
                else
                {
                    instanceEntryObj.addEntry(host.getCommonAttributes().getDBUniqueName(),
                                              host.getInitParamAttributes().useSPFile());
                }
            }
            else
            {
                instanceEntryObj.addEntry(sid, host.getInitParamAttributes().useSPFile());
            }
        }
        catch (InstanceAccessException e)
        {
            // On Windows, or when the run is neither interactive nor a custom create, the failure
            // is rethrown. Otherwise the user sees the message with choice 2 and default 3: the
            // default rethrows, and any other answer ignores the error and continues.
            if(OsUtilsBase.isWindows() ||
                (!host.getCommandLineArguments().isInteractive() && !host.getCommandLineArguments().isCustomCreate()))
                 throw e;

            String msg = e.getMessage();
            int choice = 2;
            int defChoice = 3;

            int result = host.getMessageHandler().showMessage(msg, 1, choice, defChoice);
              Trace.out("result = " + result);

            if (result == defChoice)
                throw e;
        }
    }

    /**
     * Update init.ora file parameters, remove CLUSTER_DATABASE
     * parameter <br>
     *
     * @param host - the host order
     */
    protected void createInitFile(Host host)
        throws IOException,
               VariableFormatException,
               VariableNotFoundException
    {
        // The method changes the in-memory init parameters before writing them out. In mode 2 it
        // puts the listener parameters back afterwards; in every other mode its changes are left
        // in place.
        InitParamAttributes initParamAttributes = host.getInitParamAttributes();

        oracle.sysman.assistants.util.attributes.CommonAttributes commonAttr = host.getCommonAttributes();

        // prepare cluster_database parameter for parsing
        DBParameter param =
            initParamAttributes.getDBParameter("cluster_database");
        // cluster_database is kept but commented out in mode 2. In every other mode it is left out
        // of the written file.
        if (param != null)
        {
              Trace.out("Updating "+param.getName());
            if (host.getCurrentMode() == 2)
                param.setCommented(true);
            else
                param.setInclude(false);
        }

        // Outside mode 2, the thread parameter of the first instance is excluded too. The file is
        // then written by the attributes' own createInitFile using the common attributes.
        if (host.getCurrentMode() != 2 )
        {
            param = initParamAttributes.getDBParameter(commonAttr.getOPSAttributes().getInstanceNames()[0], "thread");
            if (param != null)
                param.setInclude(false);

            initParamAttributes.createInitFile(commonAttr);
        }
        else
        {
            // write 'init.ora' to ScriptsDestination with the listeners
            // commented out, then restore them

            File scriptsDest = new File(host.getScriptsDestination());
            boolean bRemoteLsnrCommented;

            // remote_listener is commented out only when it is included and not already commented.
            // The flag records whether that change took effect, so only changes made here are
            // undone.
            param = initParamAttributes.getDBParameter( "remote_listener" );
            if((param != null) &&
               (param.isInclude()) &&
               (! param.isCommented()))
            {
                param.setCommented(true);
                bRemoteLsnrCommented = param.isCommented();
            }
            else
                 bRemoteLsnrCommented = false;

            String []instNames = commonAttr.getOPSAttributes().getInstanceNames();
            // One flag per instance records whether its local_listener was commented out here, so
            // only those parameters are restored after the write.
            boolean bLocalLsnrCommented[] = new boolean[instNames.length];
            for (int i = 0; i < instNames.length; i++)
            {
                param = initParamAttributes.getDBParameter(instNames[i], "local_listener");
                if(param != null &&
                   param.isInclude() &&
                   !param.isCommented())
                {
                   param.setCommented(true);
                   bLocalLsnrCommented[i] = param.isCommented();
                }
                else
                     bLocalLsnrCommented[i] = false;
            }

            // The file is written as init.ora in the scripts destination directory while the
            // listener parameters are commented out.
            initParamAttributes.createInitFile(scriptsDest.getAbsolutePath() +
                                               CommonAttributes.FILE_SEPARATOR +
                                               "init.ora",
                                               commonAttr);

            // Restoring the flags puts the in-memory parameters back as they were, so later steps
            // still see the listeners as active.
            if (bRemoteLsnrCommented)
            {
                param = initParamAttributes.getDBParameter( "remote_listener" );
                param.setCommented(false);
            }

            for (int i = 0; i < bLocalLsnrCommented.length; i++)
            {
                if (bLocalLsnrCommented[i])
                {
                    param = initParamAttributes.getDBParameter(instNames[i], "local_listener");
                    param.setCommented(false);
                }
            }
        }
    }

}

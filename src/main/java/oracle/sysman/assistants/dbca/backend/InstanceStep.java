/*
 * Sets up the operating-system side of a new instance: it writes the init parameter file,
 * registers the SID in oratab, the registry and, on Windows with ASM, a service dependency, then
 * creates the password file with orapwd. In script mode (mode 2) nothing is registered or
 * executed. Instead, the registration command is appended to the host script and an orapwd host
 * command to the master SQL script, and init.ora is written with its listener parameters commented
 * out. cancel reverses registration, the password file and the init file, except in script mode,
 * and undo does nothing. Checked I/O, variable and network exceptions are rethrown as
 * StepExecutionException.
 */
package oracle.sysman.assistants.dbca.backend;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.PrintWriter;

import oracle.ops.mgmt.trace.Trace;
import oracle.sysman.assistants.dbca.backend.osm.OSMInstance;
import oracle.sysman.assistants.util.InstanceAccessException;
import oracle.sysman.assistants.util.InstanceEntryManager;
import oracle.sysman.assistants.util.InstanceEntryManipulator;
import oracle.sysman.assistants.util.NetAPIException;
import oracle.sysman.assistants.util.OracleHome;
import oracle.sysman.assistants.util.Oradim;
import oracle.sysman.assistants.util.OsUtils;
import oracle.sysman.assistants.util.OsUtilsBase;
import oracle.sysman.assistants.util.OsUtilsUnix;
import oracle.sysman.assistants.util.OsUtilsVMS;
import oracle.sysman.assistants.util.attributes.CommonAttributes;
import oracle.sysman.assistants.util.attributes.DBParameter;
import oracle.sysman.assistants.util.attributes.InitParamAttributes;
import oracle.sysman.assistants.util.attributes.VariableFormatException;
import oracle.sysman.assistants.util.attributes.VariableNotFoundException;
import oracle.sysman.assistants.util.initParam.InitParameterFile;
import oracle.sysman.assistants.util.step.BasicStep;
import oracle.sysman.assistants.util.step.SQLScript;
import oracle.sysman.assistants.util.step.StepContext;
import oracle.sysman.assistants.util.step.StepExecutionException;
import oracle.sysman.assistants.util.step.StepID;

/**
 *
 *   The step class which is responsible for creation of the instance.
 *
 */
public class InstanceStep extends BasicStep {
    protected static final int PROGRESS_UNIT = 10;
    private static final String LOG_FILE_NAME = "CreateInstance.log";

    private boolean m_bDone = false;
    public InstanceStep()
    {
        super(DBCAStepID.INSTANCE_CREATION);
    }

    /**
     * Lets another step ID reuse the same instance-creation behaviour.
     */
    public InstanceStep(StepID id)
    {
        super(id);
    }

    public boolean done(){
        return m_bDone;
    }

    protected void executeImpl(StepContext context) throws StepExecutionException, InterruptedException {
        try {
            // first, create the init file
            Host host = (Host) context;
            // The init file is written first, in both modes, before any registration.
            createInitFile(host);
            // then try to add to ORATAB
            CommonAttributes commonAttributes = host.getCommonAttributes();
            InitParamAttributes initParamAttributes = host.getInitParamAttributes();
            String sid = commonAttributes.getSID();
            String oracleHome = commonAttributes.getOracleHome();
            boolean useSPFile = initParamAttributes.useSPFile();

            InstanceEntryManipulator instanceEntryManipulator = 
                    InstanceEntryManager.getInstanceEntryManipulator(oracleHome);
            // mode 2 generates scripts instead of creating the instance
            if (host.getCurrentMode() == 2)
            {
                // The file is opened in append mode, so the entry is added after whatever the
                // script already holds.
                PrintWriter writer = new PrintWriter(new FileOutputStream(host.getScriptName(), true));
                writer.println(instanceEntryManipulator.getEntryToScript(sid, useSPFile));
                writer.flush();
                writer.close();
                OracleHome home = commonAttributes.getOracleHomeObject();
                // now create the password file
                String passwordFile = instanceEntryManipulator.getPasswordFile(sid);
                String password = commonAttributes.getPassword(CommonAttributes.SYSDBA_USER_NAME);


                SQLScript stepSQLInterface = (SQLScript) context.getStepSQLInterface();
                // The master SQL script is also opened for appending.
                PrintWriter sqlScriptWriter = new PrintWriter( new FileOutputStream(stepSQLInterface.getMasterSQLScript(), true));

                if (OsUtilsUnix.isOpenVMS()) {
                    writer.println("$! ");
                    writer.println("$! Generate a new password file." );
                    writer.println("$  orapwd file=\"" + OsUtilsVMS.convertUnixFileSyntaxToVMS( passwordFile
                    , false ) + "\" password=" +
                        password );
                    writer.println("$! ");
                } else {
                    // The SQL script gets a host command that runs orapwd with force=y when the
                    // script is executed.
                    sqlScriptWriter.println("host " + home.getOrapwd() + " file="+passwordFile+" password="+password+" force=y");
                }

                sqlScriptWriter.flush();
                sqlScriptWriter.close();
            }
            else
            {
                // make sure 'local_listener' parameter in init file points to the correct listener.
                DBParameter dbParameter =initParamAttributes.getDBParameter("local_listener");
                // local_listener is registered only when it is included and its value is not
                // empty.
                if (dbParameter != null && dbParameter.isInclude())
                {
                    String stringValue = dbParameter.getStringValue();
                    if (!stringValue.equals(""))
                    {
                        host.getNetworkUtil().addLocalListenerEntry(host.getListenersToUpdate(), stringValue);
                    }
                }

                // Dispatcher listeners are registered under the shared-server alias only when that
                // array is non-null and non-empty.
                if (initParamAttributes.getDispatcherListeners() != null && initParamAttributes.getDispatcherListeners().length>0)
                {

                    host.getNetworkUtil().addLocalListenerEntry(initParamAttributes.getDispatcherListeners(), initParamAttributes.getMtsServerAlias());

                }
                try
                {
                    // When the host reports no oratab entry, all registration is skipped, but the
                    // password file is still created below.
                    if ( ! host.noEntryinOratab() )
                    {
                        instanceEntryManipulator.addEntry(sid, useSPFile, commonAttributes.getOsServiceUserName()
                                                                        , commonAttributes.getOsServicePassword());
                        instanceEntryManipulator.addSidToRegistry(sid);
                        // now if the storage type (1) is ASM, we also need to add a 
                        // dependency on the OracleASMService<asmSID> 
                        if( OsUtilsBase.isWindows() && host.getStorageType() == 1 )
                        {
                            String asmServiceName = "OracleASMService" + OSMInstance.getInstance(host).getSID();
                            String[] dependentServices = { asmServiceName };
                            ((Oradim)(instanceEntryManipulator)).createServiceDep( "OracleService" + sid, 
                                dependentServices, null );
                        }
                    }
                }catch (InstanceAccessException e)
                {
                    // A registration failure is only shown to the user; the step goes on to create
                    // the password file.
                    host.getMessageHandler().showMessage(e.getMessage());
                }
                // now create the password file
                createPasswordFile(commonAttributes.getOracleHomeObject(), instanceEntryManipulator.getPasswordFile(sid),
                        commonAttributes.getPassword(CommonAttributes.SYSDBA_USER_NAME));

            }
        } catch (IOException e) {
            throw new StepExecutionException(e.getMessage());
        } catch (VariableNotFoundException e) {
            throw new StepExecutionException(e.getMessage());
        } catch (VariableFormatException e) {
            throw new StepExecutionException(e.getMessage());
        } catch (NetAPIException e) {
            Trace.out(e);
            throw new StepExecutionException(e.getMessage());
        }
    }

   /**
    * Runs orapwd as an argument array with no environment override, for example {orapwd path,
    * "file=<path>", "password=<pw>", "force=y"}, so an existing password file is replaced.
    */
   protected void createPasswordFile(OracleHome home,
                                                      String passwordFile,
                                                      String password) throws IOException {
        String[] orapwdExec = new String[4];
        orapwdExec[0] = home.getOrapwd();

        orapwdExec[1] = "file=" + passwordFile;
        orapwdExec[2] = "password=" + password;
        orapwdExec[3] = "force=y";
        OsUtilsBase.getOsUtils().execProg(orapwdExec, null);
    }
    /**
     * Nothing is rolled back here; cleanup happens in cancel.
     */
    public void undo() throws StepExecutionException { ; }

    /**
     * Outside script mode, removes the oratab entry, the registry SID and the password file, in
     * that order. The init file is removed only if one exists. The first failure stops the
     * remaining cleanup and is rethrown as StepExecutionException; in script mode nothing is
     * removed.
     */
    public void cancel(StepContext context) throws StepExecutionException {
        Host host = (Host) context;
        CommonAttributes commonAttributes = host.getCommonAttributes();
        String sid = commonAttributes.getSID();
        InstanceEntryManipulator instanceEntryManipulator =
                InstanceEntryManager.getInstanceEntryManipulator(
                        commonAttributes.getOracleHome());

        if (host.getCurrentMode() != 2)
        {
            OsUtils osUtils = OsUtilsBase.getOsUtils();
            try {
                // try to remove from ORATAB
                instanceEntryManipulator.removeEntry(sid);
                instanceEntryManipulator.deleteSidFromRegistry(sid);
                osUtils.deleteFile(instanceEntryManipulator.getPasswordFile(sid));
                InitParameterFile initParameterFile
                        = host.getInitParamAttributes().getInitParameterFile();
                if (initParameterFile != null) {
                    instanceEntryManipulator.deleteIFile(sid);
                    osUtils.deleteFile(initParameterFile.getName());
                }
            } catch (InstanceAccessException e) {
                throw new StepExecutionException(e.getMessage());
            } catch (IOException e) {
                throw new StepExecutionException(e.getMessage());
            }
        }
    }


    /**
     * Outside script mode the init file goes to its default location. In script mode init.ora is
     * written to the host's scripts directory with remote_listener and local_listener commented
     * out, then each is uncommented again.
     */
    protected void createInitFile(Host host)
            throws IOException, VariableFormatException, VariableNotFoundException {
        InitParamAttributes initParamAttributes = host.getInitParamAttributes();
        CommonAttributes commonAttributes = host.getCommonAttributes();

        if (host.getCurrentMode() != 2)
            initParamAttributes.createInitFile(commonAttributes);
        else {
            // get Scripts directory for current host
            File directory = new File(host.getScriptsDestination());
            DBParameter remoteListenerParam = initParamAttributes.getDBParameter("remote_listener");
            boolean remoteListenerCommented = false;
            if (remoteListenerParam != null && remoteListenerParam.isInclude() && !remoteListenerParam.isCommented())
            {
                remoteListenerParam.setCommented(true);
                // Records whether this method did the commenting, so only parameters it changed
                // are restored and any that were already commented stay that way.
                remoteListenerCommented = remoteListenerParam.isCommented();
            }
            DBParameter localListenerParam = initParamAttributes.getDBParameter("local_listener");
            boolean localListenerCommented = false;
            if (localListenerParam != null && localListenerParam.isInclude() && !localListenerParam.isCommented())
            {
                localListenerParam.setCommented(true);
                localListenerCommented = localListenerParam.isCommented();
            }
            initParamAttributes.createInitFile(
                    directory.getAbsolutePath() + CommonAttributes.FILE_SEPARATOR + "init.ora", commonAttributes );
            if (remoteListenerCommented)
                initParamAttributes.getDBParameter("remote_listener").setCommented(false);
            if (localListenerCommented)
                initParamAttributes.getDBParameter("local_listener").setCommented(false);
        }
    }

    /**
     * Returns the fixed name CreateInstance.log for this step's log.
     */
    public String getStepLogFileName(){
        return LOG_FILE_NAME;
    }
}

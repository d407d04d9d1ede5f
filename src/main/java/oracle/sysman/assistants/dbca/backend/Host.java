package oracle.sysman.assistants.dbca.backend;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileReader;
import java.io.FileWriter;
import java.io.IOException;
import java.io.PrintWriter;
import java.text.MessageFormat;
import java.util.Enumeration;
import java.util.Hashtable;
import java.util.Properties;
import java.util.ResourceBundle;
import java.util.StringTokenizer;
import java.util.Vector;

import oracle.ops.mgmt.cluster.ClusterException;
import oracle.ops.mgmt.database.ConfigurationException;
import oracle.ops.mgmt.has.UtilException;
import oracle.ops.mgmt.trace.Trace;
import oracle.sysman.assistants.dbca.backend.osm.OSMInstance;
import oracle.sysman.assistants.util.ClusterDatabaseUtils;
import oracle.sysman.assistants.util.ClusterUtils;
import oracle.sysman.assistants.util.InstanceEntryManager;
import oracle.sysman.assistants.util.MessageHandler;
import oracle.sysman.assistants.util.NetAPIException;
import oracle.sysman.assistants.util.NetworkUtils;
import oracle.sysman.assistants.util.OsUtilsBase;
import oracle.sysman.assistants.util.attributes.CommonAttributes;
import oracle.sysman.assistants.util.attributes.CommonOPSAttributes;
import oracle.sysman.assistants.util.attributes.DBParameter;
import oracle.sysman.assistants.util.attributes.InitParamAttributes;
import oracle.sysman.assistants.util.attributes.StorageAttributes;
import oracle.sysman.assistants.util.attributes.Variable;
import oracle.sysman.assistants.util.attributes.VariableFormatException;
import oracle.sysman.assistants.util.attributes.VariableNotFoundException;
import oracle.sysman.assistants.util.ha.HAService;
import oracle.sysman.assistants.util.ha.HAServicesContext;
import oracle.sysman.assistants.util.initParam.IFile;
import oracle.sysman.assistants.util.initParam.InitParameterFile;
import oracle.sysman.assistants.util.sqlEngine.SQLEngine;
import oracle.sysman.assistants.util.sqlEngine.SQLFatalErrorException;
import oracle.sysman.assistants.util.step.SQLScript;
import oracle.sysman.assistants.util.step.Step;
import oracle.sysman.assistants.util.step.StepContext;
import oracle.sysman.assistants.util.step.StepCreationException;
import oracle.sysman.assistants.util.step.StepErrorHandler;
import oracle.sysman.assistants.util.step.StepExecutionException;
import oracle.sysman.assistants.util.step.StepID;
import oracle.sysman.assistants.util.step.StepProgressor;
import oracle.sysman.assistants.util.step.StepSQLInterface;
import oracle.sysman.vbo.VboAttributesObject;
import oracle.sysman.vbo.vbog.VbogControlfileAttributes;
import oracle.sysman.vbo.vbog.VbogControlfilePackage.VbogControlfileImage;
import oracle.sysman.vbo.vbog.VbogDatafileAttributes;
import oracle.sysman.vbo.vbog.VbogRedoLogGroupPackage.VbogRedoLogMember;
import oracle.sysman.vbo.vbog.VbogRedoLogGroupAttributes;
import oracle.sysman.vbo.vbog.VbogRedoLogGroupImpl;
import oracle.sysman.vbo.vbog.VbogRollbackSegmentAttributes;
import oracle.sysman.vbo.vbog.VbogRollbackSegmentImpl;
import oracle.sysman.vbo.vbog.VbogControlfileImpl;
import oracle.sysman.vbo.vbog.VbogTablespaceAttributes;
import oracle.sysman.vbo.vbog.VbogTablespaceImpl;

/**
 * Runs one operation of the assistant and holds everything the operation works on: the attribute
 * objects (database, init parameters, storage, options, clone files), the operation modes, the
 * chosen template, the credentials of an existing database, the logging and scripts folders and
 * the SQL session the steps use. SilentHost and UIHost say how the operation is started and how
 * messages reach the user.
 *
 * Modes (bits): 1 create a database, 2 generate the creation scripts, 4 save as a template,
 * 8 clone template from a database, 16 template from a database, 32 template from a template,
 * 64 delete a template, 128 create a database from a seed template, 256 configure a database,
 * 2048 delete a cluster instance, 4096 add a cluster instance, 8192 delete a database,
 * 32768 manage cluster services. executeSteps runs each mode set, in the order of MODE_ORDER.
 */
public abstract class Host implements StepContext, HAServicesContext
{
    /** Order in which the modes set are run: save template and scripts before the creation. */
    private static final int[] MODE_ORDER =
        {4, 2, 1, 128, 8, 16, 32, 64, 256, 8192, 4096, 2048, 32768};

    private static final String VBO = "oracle.sysman.assistants.dbca.backend.vbo.vbog.";

    /** Sizes (MB) of a new instance's undo data file and redo log members (mode 4096). */
    private static final int NEW_INSTANCE_UNDO_MB = 200;
    private static final int NEW_INSTANCE_REDO_MB = 10;

    protected CommandLineArguments m_cmdArgs;
    protected CommonAttributes m_commonAttr;
    protected CloneAttributes m_cloneAttr;

    /** Files of the database being deleted, filled by ShutdownInstanceStep. */
    public Vector m_datafilesList;

    /** Raw-device mapping file (set by the command line, DBCA_RAW_CONFIG or the Verifier). */
    String m_rawConfigFile;

    private String m_oracleHome;
    private InitParamAttributes m_initParamAttr;
    private StorageAttributes m_storageAttr;
    private DBOptionAttributes m_dbOptionAttr;
    private ServerObjectFactory m_objectServer;
    private StepManager m_stepManager;
    private StepErrorHandler m_stepErrorHandler;
    private StepSQLInterface m_sqlInterface;
    private boolean m_bSqlIntReq = true;
    private TemplateManager m_templateManager;
    private Verifier m_verifier;
    private NetworkUtils m_networkUtils;

    private int m_modes;
    private int m_currentMode;
    private int m_contextOperation;
    private int m_storageType;
    private int m_exitStatus;

    private String m_templateName;
    private String m_templateDesc;
    private String m_scriptsDest;
    private String m_credUser;
    private String m_credPw;
    private String m_credService;
    private String[] m_listeners;
    private Hashtable m_services = new Hashtable();

    private boolean m_bBounceDatabase;
    private boolean m_bOFAInTemplate;
    private boolean m_bDSRegistration;
    private boolean m_bDSRegistered;
    private boolean m_bConfigureOLSOID;
    private boolean m_bOSMCreated;
    private boolean m_bOSMStarted;
    /** The user agreed to delete the database chosen last (see getDatabaseSid and validate). */
    private boolean m_bDeleteConfirmed;

    private boolean m_bSuspended;
    private boolean m_bCancelled;
    private Thread m_executionThread;

    protected Host(String oracleHome, CommandLineArguments cmdArgs)
    {
        m_oracleHome = oracleHome;
        m_cmdArgs = cmdArgs;
        m_rawConfigFile = System.getenv("DBCA_RAW_CONFIG");
        createAttributes();
        // On a cluster the wizard starts as the cluster wizard, with the cluster's nodes; the
        // command-line runs take their nodes from -nodeList.
        if (!cmdArgs.isSilent() && !cmdArgs.isProgressOnly() && !cmdArgs.isDeinstall())
        {
            m_commonAttr.getOPSAttributes().setNodeNames(getNodeNames());
        }
    }

    private void createAttributes()
    {
        m_commonAttr = new CommonAttributes(m_oracleHome);
        m_initParamAttr = new InitParamAttributes();
        m_storageAttr = new StorageAttributes();
        m_cloneAttr = new CloneAttributes();
        m_dbOptionAttr = new DBOptionAttributes();
        try
        {
            m_dbOptionAttr.initOptions(getStepManager().getAllOptions());
        }
        catch (StepCreationException e)
        {
            Trace.out(e);
        }
    }

    // --- life cycle

    public abstract void initialize();

    /**
     * Takes the operation and its values from the command line, then runs the operation (instance
     * management only on a cluster database).
     */
    public void startOperation()
    {
        setUpFromCommandLine();
        // instance management is for the instances of a cluster database
        if (isModeSet(4096 | 2048) && !isOPS())
        {
            getMessageHandler().showMessage(BackendResource.getBackendResource().getMessageResource()
                                            .getString("NO_OPS_DATABASE"));
            setExitStatus(1);
            return;
        }
        performOperation();
    }

    protected abstract void performOperation();

    public void cleanup()
    {
        releaseSQLInterface();
        m_cloneAttr.removeDownloadedJar();
    }

    /**
     * Forgets the operation's template and values, to start another one. The modes stay: the
     * operations page the wizard returns to keeps its choice and sets the modes when it changes.
     */
    public void reinitialize()
    {
        releaseSQLInterface();
        m_currentMode = 0;
        m_templateName = null;
        m_templateDesc = null;
        m_scriptsDest = null;
        m_bBounceDatabase = false;
        m_services.clear();
        if (m_templateManager != null)
        {
            m_templateManager.clearLoadedTemplate();
        }
        // the next operation is on the same kind of database (cluster or single-instance)
        String[] nodes = m_commonAttr.getOPSAttributes().getNodeNames();
        createAttributes();
        m_commonAttr.getOPSAttributes().setNodeNames(nodes);
    }

    public abstract MessageHandler getMessageHandler();

    public void setExitStatus(int status)
    {
        m_exitStatus = status;
    }

    public int getExitStatus()
    {
        return m_exitStatus;
    }

    /** Shows the completion message of the current mode, if it has one. */
    public void showCompletionMessage()
    {
        String message = getCompletionMessage();
        if (message.length() > 0)
        {
            getMessageHandler().showMessage(message);
        }
    }

    public String getCompletionMessage()
    {
        ResourceBundle messages = BackendResource.getBackendResource().getMessageResource();
        String dbName = m_commonAttr.getGlobalDBUniqueName();
        switch (m_currentMode)
        {
        case 1:
        case 128:
            String key = (m_currentMode == 1) ? "DB_CREATION_COMPLETE" : "CLONE_DB_CREATION_COMPLETE";
            String sid = isOPS() ? getSidPrefix() : m_commonAttr.getSID();
            // the passwords are not written out
            return MessageFormat.format(messages.getString(key), new Object[]
                {getLoggingFolder(), dbName, sid, "********", "********"});
        case 2:
            return format(messages, "SCRIPT_GEN_COMPLETE", getScriptsDestination());
        case 4:
        case 16:
        case 32:
            return format(messages, "TEMPLATE_CREATION_COMPLETE", m_templateName);
        case 8:
            return format(messages, "CLONE_TEMPLATE_GEN_COMPLETE", m_templateName);
        case 64:
            return format(messages, "TEMPLATE_DELETION_COMPLETE", m_templateName);
        case 256:
            if (isMustBounce() && !bounceDatabase())
            {
                return messages.getString("CONFIG_DB_COMPLETE") + " "
                    + messages.getString("CONFIG_DB_COMPLETE_WITH_RESTART");
            }
            return messages.getString("CONFIG_DB_COMPLETE");
        case 8192:
            return messages.getString("DELETE_COMPLETE");
        case 32768:
            return messages.getString("SERVICES_CONFIG_COMPLETE");
        default:
            return "";
        }
    }

    /**
     * Runs every mode set, one after another (each as the current mode): its steps from the
     * step manager, reported to the progressor, then its completion message. Stops at the first
     * step that fails (exit status 1); a cancel also undoes the steps of the mode.
     */
    public boolean executeSteps(StepProgressor progressor)
    {
        synchronized (this)
        {
            m_executionThread = Thread.currentThread();
            m_bCancelled = false;
            m_bSuspended = false;
        }
        Vector modes = new Vector();
        for (int i = 0; i < MODE_ORDER.length; i++)
        {
            if (isModeSet(MODE_ORDER[i]))
            {
                modes.addElement(new Integer(MODE_ORDER[i]));
            }
        }
        boolean success = true;
        for (int i = 0; i < modes.size() && success; i++)
        {
            setCurrentMode(((Integer) modes.elementAt(i)).intValue());
            success = runMode(m_currentMode, progressor);
            if (success)
            {
                showCompletionMessage();
            }
        }
        if (!success)
        {
            setExitStatus(1);
        }
        synchronized (this)
        {
            m_executionThread = null;
            Thread.interrupted();
        }
        return success;
    }

    private boolean runMode(int mode, StepProgressor progressor)
    {
        Trace.out("Host: running mode " + mode);
        Step[] steps;
        try
        {
            steps = getStepManager().getSteps(mode, this);
        }
        catch (StepCreationException e)
        {
            Trace.out(e);
            getMessageHandler().showMessage(e.getMessage());
            return false;
        }
        if (mode == 4 || mode == 64)
        {
            return runTemplateOperation(mode);
        }
        releaseSQLInterface();
        if (mode == 2 && !startScripts())
        {
            return false;
        }
        if (mode == 1 || mode == 128)
        {
            String[] folders = getDatabaseFolders();
            for (int i = 0; i < folders.length; i++)
            {
                new File(folders[i]).mkdirs();
            }
        }
        String[] names = new String[steps.length];
        int total = 0;
        for (int i = 0; i < steps.length; i++)
        {
            names[i] = steps[i].getTitle();
            total += steps[i].getProgressUnits();
        }
        progressor.setOperationName(getOperationName(mode));
        progressor.setSteps(names);
        progressor.setTotal(total);
        progressor.startProgressor();
        boolean success = true;
        int current = 0;
        try
        {
            for (; current < steps.length; current++)
            {
                checkCurrentThreadStatus();
                progressor.progressToNextStep(true);
                steps[current].execute(this, progressor);
            }
            if (mode == 2)
            {
                endScripts();
            }
            if (mode == 32)
            {
                // the new template takes the copied data file archive
                success = runTemplateOperation(4);
            }
        }
        catch (StepExecutionException e)
        {
            Trace.out(e);
            getMessageHandler().showMessage(e.getMessage());
            success = false;
        }
        catch (InterruptedException e)
        {
            Trace.out("Host: operation cancelled in step " + current);
            for (int i = Math.min(current, steps.length - 1); i >= 0; i--)
            {
                try
                {
                    steps[i].cancel(this);
                }
                catch (StepExecutionException ce)
                {
                    Trace.out(ce);
                }
            }
            success = false;
        }
        catch (IOException e)
        {
            Trace.out(e);
            getMessageHandler().showMessage(e.getMessage());
            success = false;
        }
        progressor.setProgressDone(success);
        progressor.endProgressor();
        releaseSQLInterface();
        return success;
    }

    /** Mode 4 (and 32) writes the template of the attributes, mode 64 deletes the chosen template. */
    private boolean runTemplateOperation(int mode)
    {
        TemplateManager manager = getTemplateManager();
        if (mode == 4)
        {
            try
            {
                manager.saveTemplate(getFullTemplateFileName());
                return true;
            }
            catch (IOException e)
            {
                Trace.out(e);
                getMessageHandler().showMessage(e.getMessage());
                return false;
            }
        }
        Template template = manager.getCurrentTemplate();
        if (template == null && m_templateName != null)
        {
            template = manager.getTemplate(getFullTemplateFileName());
        }
        if (template == null)
        {
            getMessageHandler().showMessage(format(BackendResource.getBackendResource()
                .getMessageResource(), "TEMPLATE_DOESNOT_EXIST", m_templateName));
            return false;
        }
        return manager.deleteTemplate(template);
    }

    /** Loads the chosen template, when its file exists, into the attributes. */
    private boolean loadTemplate()
    {
        String file = getFullTemplateFileName();
        if (file == null || !new File(file).isFile())
        {
            return false;
        }
        try
        {
            getTemplateManager().loadTemplate(file);
            return true;
        }
        catch (Exception e)
        {
            Trace.out(e);
            getMessageHandler().showMessage(e.getMessage());
            return false;
        }
    }

    private String getOperationName(int mode)
    {
        String key;
        switch (mode)
        {
        case 1: key = "CREATION_PROGRESS_MESSAGE"; break;
        case 2: key = "SCRIPT_GEN_PROGRESS_MESSAGE"; break;
        case 8: key = "CLONE_TEMPLATE_GEN_MESSAGE"; break;
        case 16: key = "CREATE_TEMPLATE_FROM_DB"; break;
        case 32: key = "COPY_JAR"; break;
        case 128: key = "CLONE_DB_CREATION_MESSAGE"; break;
        case 256: key = "CONFIG_DATABASE"; break;
        case 2048: key = "DELETE_INSTANCE_MSG"; break;
        case 4096: key = "ADD_INSTANCE_PROGRESS_MESSAGE"; break;
        case 8192: key = "DELETE_DATABASE_MSG"; break;
        default: key = "SERVICES_CONFIG_MESSAGE"; break;
        }
        return BackendResource.getBackendResource().getStringResource().getString(key);
    }

    /** Mode 2: the SQL session becomes a script writer and the shell script is started. */
    private boolean startScripts()
    {
        String sid = getSessionSid();
        try
        {
            new File(getScriptsDestination()).mkdirs();
            m_sqlInterface = new SQLScript(getScriptsDestination(), sid + ".sql");
            PrintWriter out = new PrintWriter(new FileWriter(getScriptName()));
            if (OsUtilsBase.isWindows())
            {
                out.println("set ORACLE_SID=" + sid);
            }
            else
            {
                out.println("#!/bin/sh");
                out.println("ORACLE_SID=" + sid + "; export ORACLE_SID");
            }
            String[] folders = getDatabaseFolders();
            for (int i = 0; i < folders.length; i++)
            {
                out.println(OsUtilsBase.isWindows() ? "mkdir " + folders[i] : "mkdir -p " + folders[i]);
            }
            out.close();
            new File(getScriptName()).setExecutable(true);
            return true;
        }
        catch (IOException e)
        {
            Trace.out(e);
            getMessageHandler().showMessage(e.getMessage());
            return false;
        }
    }

    /**
     * The folders the new database's files go to: those of its data files, control files and redo
     * log members and its dump, audit and recovery destinations (ASM names left out).
     */
    private String[] getDatabaseFolders()
    {
        Vector paths = new Vector();
        VboAttributesObject[] datafiles = m_storageAttr.getAttributeList(VBO + "DBCAVbogDatafile");
        for (int i = 0; i < datafiles.length; i++)
        {
            paths.addElement(new File(datafiles[i].name).getParent());
        }
        VbogControlfileAttributes control = m_storageAttr.getControlfileAttributes();
        for (int i = 0; control != null && i < control.images.size(); i++)
        {
            paths.addElement(((VbogControlfileImage) control.images.elementAt(i)).filepath);
        }
        VboAttributesObject[] groups = m_storageAttr.getAttributeList(VBO + "DBCAVbogRedoLogGroup");
        for (int i = 0; i < groups.length; i++)
        {
            VbogRedoLogMember[] members = ((VbogRedoLogGroupAttributes) groups[i]).members;
            for (int j = 0; j < members.length; j++)
            {
                paths.addElement(members[j].filepath);
            }
        }
        String[] dests = {"audit_file_dest", "background_dump_dest", "core_dump_dest",
                          "user_dump_dest", "db_recovery_file_dest"};
        for (int i = 0; i < dests.length; i++)
        {
            DBParameter param = m_initParamAttr.getDBParameter(dests[i]);
            if (param != null && param.isInclude())
            {
                paths.addElement(param.getStringValue());
            }
        }
        Vector folders = new Vector();
        for (int i = 0; i < paths.size(); i++)
        {
            String folder = (String) paths.elementAt(i);
            try
            {
                folder = m_commonAttr.replaceVariables(folder);
            }
            catch (Exception e)
            {
                Trace.out(e);
                continue;
            }
            folder = (folder == null) ? "" : new File(folder).getPath();
            if (folder.length() > 0 && !folder.startsWith("+")
                && !folders.contains(folder))
            {
                folders.addElement(folder);
            }
        }
        String[] result = new String[folders.size()];
        folders.copyInto(result);
        return result;
    }

    /** Mode 2: the shell script ends by running the master SQL script. */
    private void endScripts() throws IOException
    {
        SQLScript script = (SQLScript) m_sqlInterface;
        PrintWriter out = new PrintWriter(new FileWriter(getScriptName(), true));
        out.println(m_oracleHome + CommonAttributes.FILE_SEPARATOR + "bin"
                    + CommonAttributes.FILE_SEPARATOR + "sqlplus /nolog @"
                    + script.getMasterSQLScript());
        out.close();
    }

    private void releaseSQLInterface()
    {
        if (m_sqlInterface != null)
        {
            try
            {
                m_sqlInterface.done();
            }
            catch (IOException e)
            {
                Trace.out(e);
            }
            m_sqlInterface = null;
        }
    }

    public synchronized void suspendExecution()
    {
        m_bSuspended = true;
    }

    public synchronized void cancelExecution()
    {
        m_bCancelled = true;
        m_bSuspended = false;
        notifyAll();
        if (m_executionThread != null)
        {
            m_executionThread.interrupt();
        }
    }

    public synchronized void resumeExecution()
    {
        m_bSuspended = false;
        notifyAll();
    }

    /** Waits while the execution is suspended; throws once it has been cancelled. */
    public synchronized void checkCurrentThreadStatus() throws InterruptedException
    {
        while (m_bSuspended && !m_bCancelled)
        {
            wait();
        }
        if (m_bCancelled)
        {
            throw new InterruptedException(BackendResource.getBackendResource()
                                           .getMessageResource().getString("CANCEL_MSG"));
        }
    }

    public String getOracleHome()
    {
        return m_oracleHome;
    }

    public CommandLineArguments getCommandLineArguments()
    {
        return m_cmdArgs;
    }

    /**
     * The operation named on the command line (nothing for the wizard when it names none), and
     * the values given for it.
     */
    private void setUpFromCommandLine()
    {
        int mode = m_cmdArgs.getMode();
        if (mode == 0)
        {
            return;
        }
        m_modes = mode;
        if (m_cmdArgs.m_gdbname != null)
        {
            m_commonAttr.setGDBName(m_cmdArgs.m_gdbname);
        }
        if (m_cmdArgs.m_templateName != null)
        {
            m_templateName = m_cmdArgs.m_templateName;
        }
        if (isModeSet(1 | 2))
        {
            String[] nodes = m_cmdArgs.getNodeinfo();
            if (nodes != null && nodes.length > 0)
            {
                m_commonAttr.getOPSAttributes().setNodeNames(nodes);
            }
            if (loadTemplate() && isCloneTemplate() && isModeSet(1))
            {
                setMode(1, false);
                setMode(128, true);
            }
            if (m_cmdArgs.m_gdbname != null)
            {
                m_commonAttr.setGDBName(m_cmdArgs.m_gdbname);
            }
            String sid = m_cmdArgs.m_sid;
            m_commonAttr.setSID((sid != null) ? sid : m_commonAttr.getDBUniqueName());
            if (isOPS())
            {
                m_commonAttr.getOPSAttributes().setSidPrefix(m_commonAttr.getSID());
            }
            setPassword("SYS", m_cmdArgs.m_sysPassword);
            setPassword("SYSTEM", m_cmdArgs.m_systemPassword);
            if (m_cmdArgs.m_charSet != null)
            {
                m_initParamAttr.setCharacterSet(m_cmdArgs.m_charSet);
            }
            if (m_cmdArgs.m_nCharSet != null)
            {
                m_initParamAttr.setNationalCharacterSet(m_cmdArgs.m_nCharSet);
            }
            if (m_cmdArgs.m_datafileDest != null)
            {
                String dest = m_cmdArgs.m_datafileDest;
                m_storageAttr.updateStorageAttributes(0, m_initParamAttr.isOMFMode(),
                                                      new String[] {dest});
                m_cloneAttr.updateCloneAttributes(0, dest + CommonAttributes.FILE_SEPARATOR);
                if (dest.startsWith("+") && m_cmdArgs.m_diskGroupName == null)
                {
                    // a "+DG" destination names the ASM disk group the files go to
                    int end = dest.indexOf('/');
                    m_cmdArgs.m_diskGroupName = dest.substring(1, (end < 0) ? dest.length() : end);
                }
            }
            if (m_cmdArgs.m_diskGroupName != null)
            {
                setStorageType(1);
            }
            if (m_cmdArgs.m_recoveryDest != null)
            {
                DBParameter param = m_initParamAttr.getDBParameter("db_recovery_file_dest");
                if (param != null)
                {
                    param.setValue(m_cmdArgs.m_recoveryDest);
                }
            }
            if (m_cmdArgs.m_datafileJar != null)
            {
                File jar = new File(m_cmdArgs.m_datafileJar);
                m_cloneAttr.m_jarFileLocation = jar.getAbsoluteFile().getParent()
                    + CommonAttributes.FILE_SEPARATOR;
                m_cloneAttr.m_jarFileName = jar.getName();
            }
            if (m_cmdArgs.m_datafileMapping != null)
            {
                m_rawConfigFile = m_cmdArgs.m_datafileMapping;
            }
            if (m_cmdArgs.m_scriptDest != null)
            {
                m_scriptsDest = m_cmdArgs.m_scriptDest;
            }
        }
        else
        {
            // an existing database: named by its SID (or service) and reached with SYSDBA
            String source = (m_cmdArgs.m_sourceDB != null) ? m_cmdArgs.m_sourceDB : m_cmdArgs.m_sid;
            if (isModeSet(8 | 16))
            {
                m_cloneAttr.m_sourceDB_SID = source;
                setCredService(source);
                if (isModeSet(8))
                {
                    getDatabaseSid(source);
                }
                m_cloneAttr.m_sysUserName = m_cmdArgs.m_sysDBAUserName;
                m_cloneAttr.m_sysPassword = m_cmdArgs.m_sysDBAPassword;
                if (m_cmdArgs.m_datafileJar != null)
                {
                    String name = m_templateName;
                    m_cloneAttr.m_jarFileLocation =
                        m_cmdArgs.m_datafileJar + CommonAttributes.FILE_SEPARATOR;
                    m_cloneAttr.m_jarFileName =
                        ((name.indexOf('.') > 0) ? name.substring(0, name.indexOf('.')) : name) + ".dfb";
                }
            }
            else if (source != null)
            {
                if (m_cmdArgs.m_gdbname == null)
                {
                    m_commonAttr.setGDBName(source);
                }
                m_commonAttr.setSID(source);
                loadClusterDatabase();
                if (isModeSet(256))
                {
                    loadDatabaseParameters(getSessionSid());
                }
            }
            if (m_cmdArgs.m_sysDBAUserName != null)
            {
                CommonAttributes.SYSDBA_USER_NAME = m_cmdArgs.m_sysDBAUserName;
                setPassword(m_cmdArgs.m_sysDBAUserName, m_cmdArgs.m_sysDBAPassword);
                setCredUser(m_cmdArgs.m_sysDBAUserName);
                setCredPw(m_cmdArgs.m_sysDBAPassword);
            }
        }
        if (m_cmdArgs.m_listeners != null)
        {
            m_listeners = split(m_cmdArgs.m_listeners);
        }
        setPassword(CommonAttributes.SYSMAN_USER_NAME, m_cmdArgs.m_sysmanPassword);
        setPassword(CommonAttributes.DBSNMP_USER_NAME, m_cmdArgs.m_dbsnmpPassword);
        setUpManagement();
        Trace.out("Host: modes=" + m_modes + " template=" + m_templateName + " gdbName="
                  + m_commonAttr.getGlobalDBUniqueName() + " sid=" + m_commonAttr.getSID());
    }

    /**
     * Management agent, e-mail notification, daily backup and template variables. A new database
     * is managed centrally when an agent is given (without the repository), else locally when the
     * template has the repository.
     */
    private void setUpManagement()
    {
        if (m_cmdArgs.m_agentHome != null)
        {
            m_commonAttr.setEMCentralMode(true);
            m_commonAttr.setEMAgentHome(m_cmdArgs.m_agentHome);
            m_dbOptionAttr.setOptionSelected(false, StepID.EM_REPOSITORY);
        }
        if (isDBCreationMode())
        {
            m_commonAttr.setEMConfigSelected(m_cmdArgs.m_agentHome != null
                                              || m_dbOptionAttr.isOptionSelected(StepID.EM_REPOSITORY));
        }
        if (m_cmdArgs.m_smtpServer != null && m_cmdArgs.m_emailAddress != null)
        {
            m_commonAttr.setEmailNotificationSelected(true);
            m_commonAttr.setSMTPServer(m_cmdArgs.m_smtpServer);
            m_commonAttr.setEmailAddress(m_cmdArgs.m_emailAddress);
        }
        String schedule = m_cmdArgs.m_backupSchedule;
        if (schedule != null && schedule.indexOf(':') > 0)
        {
            try
            {
                int colon = schedule.indexOf(':');
                m_commonAttr.setBackupTime(Integer.parseInt(schedule.substring(0, colon).trim()),
                                           Integer.parseInt(schedule.substring(colon + 1).trim()));
                m_commonAttr.setAutomaticBackupSelected(true);
                m_commonAttr.setBackupCredentials(m_cmdArgs.m_hostUserName, m_cmdArgs.m_hostPassword);
            }
            catch (NumberFormatException e)
            {
                Trace.out(e);
            }
        }
        if (m_cmdArgs.m_varsFile != null)
        {
            Properties variables = new Properties();
            try
            {
                FileInputStream in = new FileInputStream(m_cmdArgs.m_varsFile);
                try
                {
                    variables.load(in);
                }
                finally
                {
                    in.close();
                }
            }
            catch (IOException e)
            {
                Trace.out(e);
                getMessageHandler().showMessage(format(BackendResource.getBackendResource()
                    .getMessageResource(), "FILE_DOES_NOT_EXIST", m_cmdArgs.m_varsFile));
            }
            Vector list = m_commonAttr.getVariables();
            for (Enumeration e = variables.propertyNames(); e.hasMoreElements();)
            {
                String name = (String) e.nextElement();
                list.addElement(new Variable(name, variables.getProperty(name).trim()));
            }
        }
    }

    private void setPassword(String user, String password)
    {
        if (password != null)
        {
            m_commonAttr.setPassword(user, password);
        }
    }

    /**
     * When the cluster holds the database named in the attributes, its nodes and instances
     * become those of the attributes (it is then a cluster database); else it has none.
     */
    private void loadClusterDatabase()
    {
        String dbName = m_commonAttr.getDBUniqueName();
        ClusterUtils cluster = getClusterUtils();
        CommonOPSAttributes ops = m_commonAttr.getOPSAttributes();
        ops.setNodeNames(new String[0]);
        ops.setInstanceNames(new String[0]);
        try
        {
            if (indexOf(cluster.getDatabases(m_oracleHome), dbName) < 0)
            {
                return;
            }
            ClusterDatabaseUtils clusterDb = m_commonAttr.getOPSAttributes().getClustdbUtils();
            String[] nodes = cluster.getNodes();
            Vector nodeList = new Vector();
            Vector instanceList = new Vector();
            for (int i = 0; i < nodes.length; i++)
            {
                String[] instances = clusterDb.getInstances(nodes[i]);
                for (int j = 0; j < instances.length; j++)
                {
                    nodeList.addElement(nodes[i]);
                    instanceList.addElement(instances[j]);
                }
            }
            ops.setNodeNames(toArray(nodeList));
            ops.setInstanceNames(toArray(instanceList));
        }
        catch (ClusterException e)
        {
            Trace.out("Host.loadClusterDatabase: " + e.getMessage());
        }
        catch (ConfigurationException e)
        {
            Trace.out(e);
        }
    }

    // --- modes

    /** True when any of the bits is set. */
    public boolean isModeSet(int modeBits)
    {
        return (m_modes & modeBits) != 0;
    }

    public void setModes(int modes)
    {
        m_modes = modes;
    }

    public void setMode(int bit, boolean on)
    {
        m_modes = on ? (m_modes | bit) : (m_modes & ~bit);
    }

    public int getCurrentMode()
    {
        return m_currentMode;
    }

    public void setCurrentMode(int mode)
    {
        m_currentMode = mode;
    }

    /** Creating a database: from an ordinary template (1) or a seed template (128). */
    public boolean isDBCreationMode()
    {
        return isModeSet(1 | 128);
    }

    public void setDBCreationMode(boolean on)
    {
        setMode(1 | 128, false);
        if (on)
        {
            setMode(isCloneTemplate() ? 128 : 1, true);
        }
    }

    public void setContextOperation(int op)
    {
        m_contextOperation = op;
    }

    public int getContextOperation()
    {
        return m_contextOperation;
    }

    // --- attributes and database description

    public CommonAttributes getCommonAttributes()
    {
        return m_commonAttr;
    }

    public InitParamAttributes getInitParamAttributes()
    {
        return m_initParamAttr;
    }

    public StorageAttributes getStorageAtributes()
    {
        return m_storageAttr;
    }

    public DBOptionAttributes getDBOptionAttributes()
    {
        return m_dbOptionAttr;
    }

    /**
     * In a cluster each undo data file of the seed template is given the instance whose
     * undo_tablespace it belongs to.
     */
    public CloneAttributes getCloneAttributes()
    {
        if (isOPS())
        {
            String[] instances = m_commonAttr.getOPSAttributes().getInstanceNames();
            for (int i = 0; i < m_cloneAttr.m_datafiles.size(); i++)
            {
                CloneDatafileAttributes file =
                    (CloneDatafileAttributes) m_cloneAttr.m_datafiles.elementAt(i);
                for (int j = 0; file.isUndo() && j < instances.length; j++)
                {
                    DBParameter undo = m_initParamAttr.getDBParameter(instances[j], "undo_tablespace");
                    if (undo != null && file.m_tblSpace != null
                        && file.m_tblSpace.equalsIgnoreCase(unquote(undo.getStringValue())))
                    {
                        file.m_instanceName = instances[j];
                    }
                }
            }
        }
        return m_cloneAttr;
    }

    public synchronized ServerObjectFactory getObjectServer()
    {
        if (m_objectServer == null)
        {
            m_objectServer = new ServerObjectFactory();
        }
        return m_objectServer;
    }

    /**
     * The storage object of that kind and name (tablespace, redo log group, control file,
     * rollback segment), built from its record in the storage attributes; null when there is none.
     */
    public Object getVboObjectImpl(String vboClassName, String objectName)
    {
        Object attr = m_storageAttr.getAttribute(vboClassName, objectName);
        if (attr == null)
        {
            return null;
        }
        if (vboClassName.equals(VBO + "DBCAVbogTablespace"))
        {
            return new VbogTablespaceImpl((VbogTablespaceAttributes) attr,
                                          m_storageAttr.getAttributeList(VBO + "DBCAVbogDatafile"));
        }
        if (vboClassName.equals(VBO + "DBCAVbogRedoLogGroup"))
        {
            return new VbogRedoLogGroupImpl((VbogRedoLogGroupAttributes) attr);
        }
        if (vboClassName.equals(VBO + "DBCAVbogControlfile"))
        {
            return new VbogControlfileImpl((VbogControlfileAttributes) attr);
        }
        if (vboClassName.equals(VBO + "DBCAVbogRollbackSegment"))
        {
            return new VbogRollbackSegmentImpl((VbogRollbackSegmentAttributes) attr);
        }
        return null;
    }

    /** Names of the data files and temporary files of the running database. */
    public void getDatabaseFiles(Vector datafiles, Vector tempfiles)
        throws InterruptedException, SQLFatalErrorException
    {
        StepSQLInterface sql = getStepSQLInterface();
        String[] files = sql.executeQuery("select name from v$datafile");
        for (int i = 0; i < files.length; i++)
        {
            datafiles.addElement(files[i]);
        }
        files = sql.executeQuery("select name from v$tempfile");
        for (int i = 0; i < files.length; i++)
        {
            tempfiles.addElement(files[i]);
        }
    }

    /** On raw devices: the files may grow to the size of their device. */
    public void setMaxSize(String[] datafiles, String[] tempfiles)
        throws InterruptedException, SQLFatalErrorException
    {
        StepSQLInterface sql = getStepSQLInterface();
        for (int i = 0; i < datafiles.length; i++)
        {
            sql.executeSql("ALTER DATABASE DATAFILE '" + datafiles[i] + "' AUTOEXTEND ON MAXSIZE "
                           + new File(datafiles[i]).length() / 1024 + "K");
        }
        for (int i = 0; i < tempfiles.length; i++)
        {
            sql.executeSql("ALTER DATABASE TEMPFILE '" + tempfiles[i] + "' AUTOEXTEND ON MAXSIZE "
                           + new File(tempfiles[i]).length() / 1024 + "K");
        }
    }

    /** The redo thread of the instance that creates the database: its "thread" parameter, else 1. */
    public int getDefaultThreadNumber()
    {
        if (isOPS())
        {
            String[] instances = m_commonAttr.getOPSAttributes().getInstanceNames();
            DBParameter thread = (instances.length == 0) ? null
                : m_initParamAttr.getDBParameter(instances[0], "thread");
            if (thread != null && thread.getStringValue() != null)
            {
                try
                {
                    return Integer.parseInt(thread.getStringValue().trim());
                }
                catch (NumberFormatException e)
                {
                    Trace.out(e);
                }
            }
        }
        return 1;
    }

    /** In a cluster: one undo tablespace per instance (UNDOTBS1, UNDOTBS2, ...). */
    public void createUndoAttributes()
    {
        if (!m_initParamAttr.getUndoManagement())
        {
            return;
        }
        String[] instances = m_commonAttr.getOPSAttributes().getInstanceNames();
        for (int i = 0; i < instances.length; i++)
        {
            if (m_storageAttr.getUndoTablespace(instances[i]) == null)
            {
                m_storageAttr.setUndoTablespace(instances[i], "UNDOTBS" + (i + 1));
            }
        }
    }

    public boolean isOFAInTemplateEnabed()
    {
        return m_bOFAInTemplate;
    }

    /** Whether a template made from a database moves its files to the standard layout. */
    public void setOFAInTemplateEnabed(boolean enabled)
    {
        m_bOFAInTemplate = enabled;
    }

    public boolean needSampleSchema()
    {
        return m_dbOptionAttr.isOptionSelected(StepID.SAMPLE_SCHEMA);
    }

    /** The background dump folder: background_dump_dest, else the bdump folder of the database. */
    public String getbDumpDest() throws VariableFormatException, VariableNotFoundException
    {
        DBParameter param = m_initParamAttr.getDBParameter("background_dump_dest");
        if (param != null && param.getStringValue() != null && param.getStringValue().length() > 0)
        {
            return m_commonAttr.replaceVariables(param.getStringValue());
        }
        return m_commonAttr.getAdminFolder() + CommonAttributes.FILE_SEPARATOR + "bdump";
    }

    /** Parameter changes of a database kept in an init file (not an spfile) need a restart. */
    public boolean isMustBounce()
    {
        return !m_initParamAttr.useSPFile() && m_initParamAttr.getNumOfConfigureDBParams() > 0;
    }

    public void setBounceDatabase(boolean b)
    {
        m_bBounceDatabase = b;
    }

    public boolean bounceDatabase()
    {
        return m_bBounceDatabase;
    }

    /** True when the spfile is the default one of the SID: <home>/dbs/spfile<SID>.ora. */
    public static boolean isDefaultSpfile(String spfile, String sid, String oracleHome)
    {
        if (spfile == null)
        {
            return false;
        }
        String dir = OsUtilsBase.isWindows() ? "database" : "dbs";
        File standard = new File(oracleHome + File.separator + dir + File.separator
                                 + "spfile" + sid + ".ora");
        try
        {
            return new File(spfile).getCanonicalPath().equals(standard.getCanonicalPath());
        }
        catch (IOException e)
        {
            return new File(spfile).getAbsolutePath().equals(standard.getAbsolutePath());
        }
    }

    public void startupDBWithApprInitFile(String initFile, StepSQLInterface sql)
        throws InterruptedException, SQLFatalErrorException
    {
        startupDBWithApprInitFile(initFile, sql, true);
    }

    /**
     * Starts the database (open, or only mounted when open is false) with its init file: the one
     * given, unless that is null or the spfile, which the server finds by itself.
     */
    public void startupDBWithApprInitFile(String initFile, StepSQLInterface sql, boolean open)
        throws InterruptedException, SQLFatalErrorException
    {
        String options = open ? "open" : "mount";
        boolean isSpfile = false;
        if (initFile != null && m_initParamAttr.useSPFile() && m_initParamAttr.getSPFile() != null)
        {
            try
            {
                isSpfile = initFile.equals(m_commonAttr.replaceVariables(m_initParamAttr.getSPFile()));
            }
            catch (Exception e)
            {
                Trace.out(e);
            }
        }
        if (initFile != null && !isSpfile)
        {
            options = options + " pfile=\"" + initFile + "\"";
        }
        sql.startup(options);
    }

    /**
     * Makes the named database the current one and gives the SID to reach it: the database's
     * instance on this node in a cluster, else the name itself. That instance becomes the SID the
     * operation works on and the service the credentials are checked against.
     */
    public String getDatabaseSid(String databaseName)
    {
        if (databaseName == null)
        {
            return null;
        }
        m_commonAttr.setGDBName(databaseName);
        loadClusterDatabase();
        String sid = isOPS() ? m_commonAttr.getOPSAttributes().getLocalInstanceName() : databaseName;
        m_commonAttr.setSID(sid);
        m_credService = sid;
        m_bDeleteConfirmed = false;
        return sid;
    }

    /** 0 file system, 1 ASM, 2 raw devices. */
    public int getStorageType()
    {
        return m_storageType;
    }

    public void setStorageType(int type)
    {
        m_storageType = type;
    }

    public boolean useRawDevices()
    {
        return m_storageType == 2;
    }

    public String getRawConfigFile()
    {
        return m_rawConfigFile;
    }

    // --- credentials of an existing database

    public void setCredUser(String user)
    {
        m_credUser = user;
    }

    public void setCredPw(String password)
    {
        m_credPw = password;
    }

    public void setCredService(String service)
    {
        m_credService = service;
    }

    public String getCredUser()
    {
        return m_credUser;
    }

    public String getCredPw()
    {
        return m_credPw;
    }

    public String getCredService()
    {
        return m_credService;
    }

    public boolean isCmdLineSysPasswordSet()
    {
        return m_cmdArgs.m_sysPassword != null;
    }

    /** True when the user running the program is a member of the OS group dba (/etc/group). */
    public boolean isUserInOraDBAGroup(String sid)
    {
        if (OsUtilsBase.isWindows())
        {
            return false;
        }
        String user = System.getProperty("user.name");
        try
        {
            BufferedReader in = new BufferedReader(new FileReader("/etc/group"));
            try
            {
                String line;
                while ((line = in.readLine()) != null)
                {
                    String[] fields = line.split(":", -1);
                    if (fields.length >= 4 && fields[0].equals("dba")
                        && indexOf(split(fields[3]), user) >= 0)
                    {
                        return true;
                    }
                }
            }
            finally
            {
                in.close();
            }
        }
        catch (IOException e)
        {
            Trace.out(e);
        }
        return false;
    }

    // --- validation

    /**
     * Checks the operation before it runs: for a creation the template and the names, for an
     * existing database that its SID is registered (and, configured from the command line, its
     * options), for instance management that the cluster database is named. Shows the message of
     * the first failure. Deleting a database, the user is asked once whether to go on; No returns
     * false.
     */
    public boolean validate()
    {
        ResourceBundle messages = BackendResource.getBackendResource().getMessageResource();
        if (isModeSet(1 | 2 | 128))
        {
            if (getTemplateManager().getCurrentTemplate() == null)
            {
                getMessageHandler().showMessage(format(messages, "TEMPLATE_DOESNOT_EXIST",
                                                       m_templateName));
                return false;
            }
            if (isModeSet(2) && isCloneTemplate())
            {
                getMessageHandler().showMessage(format(messages, "GENERATE_SCRIPT_NOT_SUPPORTED",
                                                       m_templateName));
                return false;
            }
            if (!getVerifier().validate(Verifier.VALIDATE_GDB_NAME | Verifier.VALIDATE_SID))
            {
                return false;
            }
            // ASM storage from the command line: the ASM instance and its disk group come first
            if (isModeSet(1 | 128) && m_storageType == 1 && m_cmdArgs.m_diskGroupName != null)
            {
                OSMInstance osm = OSMInstance.getInstance(this);
                if (m_cmdArgs.m_asmPassword != null)
                {
                    osm.setPassword(m_cmdArgs.m_asmPassword);
                }
                return osm.doTypicalOSMSetup();
            }
            return true;
        }
        if (isModeSet(256 | 8192 | 8) && !isOPS())
        {
            String sid = isModeSet(8) ? m_cloneAttr.m_sourceDB_SID : m_commonAttr.getSID();
            if (sid == null || sid.length() == 0)
            {
                getMessageHandler().showMessage(messages.getString("SID_EMPTY"));
                return false;
            }
            if (indexOf(OsUtilsBase.getOsUtils().enumerateSIDs(m_oracleHome), sid) < 0)
            {
                getMessageHandler().showMessage(messages.getString("SID_DOES_NOT_EXIST"));
                return false;
            }
        }
        if (isModeSet(256) && (m_cmdArgs.isSilent() || m_cmdArgs.isProgressOnly()))
        {
            // no database page: its option detection, then the management the command line asks for
            if (!detectOptionShown())
            {
                return false;
            }
            if (m_cmdArgs.m_agentHome != null || m_cmdArgs.m_sysmanPassword != null)
            {
                m_commonAttr.setEMConfigSelected(true);
                m_dbOptionAttr.setOptionSelected(m_cmdArgs.m_agentHome == null
                    || m_dbOptionAttr.isCfgOptionSelected(StepID.EM_REPOSITORY), StepID.EM_REPOSITORY);
            }
        }
        if (isModeSet(2048 | 4096 | 32768) && m_commonAttr.getDBUniqueName().length() == 0)
        {
            getMessageHandler().showMessage(messages.getString("OPS_NAME_NULL"));
            return false;
        }
        if (isModeSet(2048 | 4096))
        {
            return validateInstanceMgmt();
        }
        if (isModeSet(8192) && isOPS() && m_commonAttr.getOPSAttributes().getLocalInstanceName() != null)
        {
            loadDatabaseParameters(m_commonAttr.getOPSAttributes().getLocalInstanceName());
        }
        if (isModeSet(8192) && !m_bDeleteConfirmed)
        {
            // the user agrees before anything is deleted (a silent run takes the default, Yes)
            String key = isOPS() ? "DELETE_DATABASE_WARNING_OPS" : "DELETE_DATABASE_WARNING";
            if (getMessageHandler().showMessage(messages.getString(key), 1, 3, 4) != 4)
            {
                return false;
            }
            m_bDeleteConfirmed = true;
        }
        return true;
    }

    /**
     * Adding or deleting an instance: the SYSDBA credentials are those of the command line when
     * none are set, the local instance serves the connection (see setUpForInstanceMgmt) and they
     * must connect to it. Without a local instance there is nothing to check here (SilentHost
     * reports it).
     */
    private boolean validateInstanceMgmt()
    {
        if (m_credUser == null || m_credUser.length() == 0)
        {
            m_credUser = m_cmdArgs.m_sysDBAUserName;
            m_credPw = m_cmdArgs.m_sysDBAPassword;
        }
        String local = m_commonAttr.getOPSAttributes().getLocalInstanceName();
        if (local == null)
        {
            return true;
        }
        setUpForInstanceMgmt(local);
        // an added instance joins the management of a managed database (PostInstanceMgmtStep)
        return getVerifier().validateCredentials() && (!isModeSet(4096) || detectOptionShown());
    }

    public synchronized Verifier getVerifier()
    {
        if (m_verifier == null)
        {
            m_verifier = new Verifier(this);
        }
        return m_verifier;
    }

    /**
     * In a cluster every file of the database (control files, data files, redo logs, spfile)
     * must be on storage all its nodes share.
     */
    public boolean validateShared()
    {
        String[] nodes = m_commonAttr.getOPSAttributes().getNodeNames();
        Vector files = new Vector();
        VbogControlfileAttributes control = m_storageAttr.getControlfileAttributes();
        for (int i = 0; control != null && i < control.images.size(); i++)
        {
            oracle.sysman.vbo.vbog.VbogControlfilePackage.VbogControlfileImage image =
                (oracle.sysman.vbo.vbog.VbogControlfilePackage.VbogControlfileImage)
                    control.images.elementAt(i);
            files.addElement(image.filepath + image.name);
        }
        Object[] datafiles = m_storageAttr.getAttributeList(VBO + "DBCAVbogDatafile");
        for (int i = 0; i < datafiles.length; i++)
        {
            files.addElement(((oracle.sysman.vbo.VboAttributesObject) datafiles[i]).name);
        }
        Object[] groups = m_storageAttr.getAttributeList(VBO + "DBCAVbogRedoLogGroup");
        for (int i = 0; i < groups.length; i++)
        {
            VbogRedoLogGroupAttributes group = (VbogRedoLogGroupAttributes) groups[i];
            for (int j = 0; group.members != null && j < group.members.length; j++)
            {
                files.addElement(group.members[j].filepath + group.members[j].memberName);
            }
        }
        if (m_initParamAttr.useSPFile() && m_initParamAttr.getSPFile() != null)
        {
            files.addElement(m_initParamAttr.getSPFile());
        }
        for (int i = 0; i < files.size(); i++)
        {
            String path;
            try
            {
                path = m_commonAttr.replaceVariables((String) files.elementAt(i));
            }
            catch (Exception e)
            {
                Trace.out(e);
                getMessageHandler().showMessage(e.getMessage());
                return false;
            }
            if (path.startsWith("+"))
            {
                continue;
            }
            File existing = new File(path).getAbsoluteFile();
            while (existing != null && !existing.exists())
            {
                existing = existing.getParentFile();
            }
            if (existing == null || !ClusterUtils.isShared(existing.getPath(), nodes))
            {
                getMessageHandler().showMessage(BackendResource.getBackendResource()
                    .getMessageResource().getString("FILE_SYSTEM_NOT_ALLOWED"));
                return false;
            }
        }
        return true;
    }

    /** The cluster stand-in configures no virtual IPs, so there is none to check. */
    public boolean validateVIPs(String operationTitle)
    {
        Trace.out("Host.validateVIPs(" + operationTitle + "): no virtual IP configuration to check");
        return true;
    }

    // --- cluster, services, network, directory

    public boolean isOPS()
    {
        return m_commonAttr.isOPS();
    }

    public ClusterUtils getClusterUtils()
    {
        return ClusterUtils.getInstance();
    }

    /**
     * Gives each node of the new cluster database its instance: the SID prefix and its number.
     * Adding an instance (mode 4096), the database's parameters are loaded and the new instance
     * gets its storage and parameters.
     */
    public void createOPSConfiguration()
    {
        if (isModeSet(1 | 2 | 128))
        {
            updateNodeList();
            String[] instances = m_commonAttr.getOPSAttributes().getInstanceNames();
            for (int i = 0; i < instances.length; i++)
            {
                addInstanceLayout(instances[i], i + 1);
            }
        }
        else if (isModeSet(4096))
        {
            CommonOPSAttributes ops = m_commonAttr.getOPSAttributes();
            if (ops.getLocalInstanceName() != null)
            {
                loadDatabaseParameters(ops.getLocalInstanceName());
            }
            createInstanceConfiguration(ops.getModifiedInstanceName(), ops.getModifiedInstanceNumber());
        }
        Trace.out("Host.createOPSConfiguration: instances "
                  + join(m_commonAttr.getOPSAttributes().getInstanceNames()));
    }

    public void destroyOPSConfiguration()
    {
        m_commonAttr.getOPSAttributes().setInstanceNames(new String[0]);
    }

    /**
     * What the instance numbered n adds to the cluster database, as adding it (mode 4096) creates
     * it and deleting it (DeleteInstanceStep) removes it. The storage attributes get only that, in
     * the folder of the database's first control file: two redo log groups of its thread n,
     * numbered 10n+1 and 10n+2 (redo<group>.log), and with automatic undo its undo tablespace
     * UNDOTBS<n> (undotbs<n>.dbf), sized NEW_INSTANCE_REDO_MB and NEW_INSTANCE_UNDO_MB (the
     * database is not asked for the sizes of its other instances' ones; the instance storage page
     * lets the user change them). The parameters get its instance_number and thread n and its
     * undo_tablespace, unless they have them for the instance already.
     */
    void createInstanceConfiguration(String instance, String number)
    {
        int n = Integer.parseInt(number);
        String[] kinds = {VBO + "DBCAVbogTablespace", VBO + "DBCAVbogDatafile", VBO + "DBCAVbogRedoLogGroup"};
        for (int k = 0; k < kinds.length; k++)
        {
            String[] names = m_storageAttr.getNames(kinds[k]);
            for (int i = 0; i < names.length; i++)
            {
                m_storageAttr.setAttribute(kinds[k], names[i], null);
            }
        }
        String folder = getDatabaseFileFolder();
        for (int g = 10 * n + 1; g <= 10 * n + 2; g++)
        {
            VbogRedoLogGroupAttributes group = new VbogRedoLogGroupAttributes();
            group.name = String.valueOf(g);
            group.thread = n;
            group.fileSize = NEW_INSTANCE_REDO_MB;
            group.fileSizeUnit = 4;
            group.members = new VbogRedoLogMember[] {new VbogRedoLogMember()};
            group.members[0].filepath = folder;
            group.members[0].memberName = "redo" + twoDigits(g) + ".log";
            m_storageAttr.setAttribute(kinds[2], group.name, group);
        }
        if (m_initParamAttr.getUndoManagement())
        {
            VbogTablespaceAttributes undo = new VbogTablespaceAttributes();
            undo.name = "UNDOTBS" + n;
            undo.undo = true;
            undo.local = true;
            m_storageAttr.setAttribute(kinds[0], undo.name, undo);
            VbogDatafileAttributes file = new VbogDatafileAttributes();
            file.name = folder + "undotbs" + twoDigits(n) + ".dbf";
            file.size = NEW_INSTANCE_UNDO_MB;
            file.sizeUnit = 4;
            file.tablespace = undo.name;
            m_storageAttr.setAttribute(kinds[1], file.name, file);
            m_storageAttr.setUndoTablespace(instance, undo.name);
        }
        String[][] values = {{"instance_number", number}, {"thread", number},
                             {"undo_tablespace", m_initParamAttr.getUndoManagement() ? "UNDOTBS" + number : null}};
        for (int i = 0; i < values.length; i++)
        {
            if (values[i][1] != null && m_initParamAttr.getDBParameter(instance, values[i][0]) == null)
            {
                m_initParamAttr.addDBParameter(new DBParameter(values[i][0], values[i][1], instance, true), false);
            }
        }
    }

    /**
     * The k-th instance of a new cluster database gets redo thread k and, with automatic undo, its
     * own undo tablespace: thread k's redo log groups (numbered from 10k+1, as adding an instance
     * numbers them) and UNDOTBS<k> are made like those of thread 1 (same number, sizes and
     * folders), unless the template has them. Its instance_number, thread
     * and undo_tablespace parameters are set.
     */
    private void addInstanceLayout(String instance, int k)
    {
        Hashtable threads = m_storageAttr.getThreadToGroupMap();
        String[] first = (String[]) threads.get("1");
        String undo = m_initParamAttr.getUndoManagement() ? "UNDOTBS" + k : null;
        if (k > 1 && first != null && threads.get(String.valueOf(k)) == null)
        {
            int next = 10 * k;
            for (int i = 0; i < first.length; i++)
            {
                VbogRedoLogGroupAttributes model = (VbogRedoLogGroupAttributes)
                    m_storageAttr.getAttribute(VBO + "DBCAVbogRedoLogGroup", first[i]);
                VbogRedoLogGroupAttributes group = new VbogRedoLogGroupAttributes();
                group.name = String.valueOf(++next);
                group.thread = k;
                group.fileSize = model.fileSize;
                group.fileSizeUnit = model.fileSizeUnit;
                group.members = new VbogRedoLogMember[model.members.length];
                for (int j = 0; j < model.members.length; j++)
                {
                    group.members[j] = new VbogRedoLogMember();
                    group.members[j].filepath = model.members[j].filepath;
                    group.members[j].memberName = "redo" + twoDigits(next) + ((j > 0) ? "_" + j : "") + ".log";
                }
                m_storageAttr.setAttribute(VBO + "DBCAVbogRedoLogGroup", group.name, group);
            }
        }
        DBParameter firstUndo = m_initParamAttr.getDBParameter("undo_tablespace");
        VboAttributesObject[] files = m_storageAttr.getAttributeList(VBO + "DBCAVbogDatafile");
        for (int i = 0; k > 1 && undo != null && firstUndo != null
                 && m_storageAttr.getAttribute(VBO + "DBCAVbogTablespace", undo) == null && i < files.length; i++)
        {
            VbogDatafileAttributes model = (VbogDatafileAttributes) files[i];
            if (model.tablespace.equalsIgnoreCase(unquote(firstUndo.getStringValue())))
            {
                VbogTablespaceAttributes tablespace = new VbogTablespaceAttributes();
                tablespace.name = undo;
                tablespace.undo = true;
                tablespace.local = true;
                m_storageAttr.setAttribute(VBO + "DBCAVbogTablespace", undo, tablespace);
                VbogDatafileAttributes file = new VbogDatafileAttributes();
                file.name = new File(model.name).getParent() + CommonAttributes.FILE_SEPARATOR
                    + "undotbs" + twoDigits(k) + ".dbf";
                file.size = model.size;
                file.sizeUnit = model.sizeUnit;
                file.tablespace = undo;
                m_storageAttr.setAttribute(VBO + "DBCAVbogDatafile", file.name, file);
            }
        }
        String[][] values = {{"instance_number", String.valueOf(k)}, {"thread", String.valueOf(k)},
                             {"undo_tablespace", (k == 1 && firstUndo != null) ? firstUndo.getStringValue() : undo}};
        for (int i = 0; i < values.length; i++)
        {
            if (values[i][1] != null && m_initParamAttr.getDBParameter(instance, values[i][0]) == null)
            {
                m_initParamAttr.addDBParameter(new DBParameter(values[i][0], values[i][1], instance, true), false);
            }
        }
        if (undo != null)
        {
            m_storageAttr.setUndoTablespace(instance, values[2][1]);
        }
    }

    /** The folder of the database's first control file (control_files), else its data file folder. */
    private String getDatabaseFileFolder()
    {
        DBParameter control = m_initParamAttr.getDBParameter("control_files");
        if (control != null && control.getStringValue() != null)
        {
            String first = unquote(control.getStringValue().split(",")[0].replace('(', ' '));
            int cut = Math.max(first.lastIndexOf('/'), first.lastIndexOf('\\'));
            if (cut >= 0)
            {
                return first.substring(0, cut + 1);
            }
        }
        return m_commonAttr.getDatafileFolderInVars();
    }

    private static String twoDigits(int n)
    {
        return (n < 10) ? "0" + n : String.valueOf(n);
    }

    /**
     * The parameters of a database (those of its init file, and for a cluster the ones instance
     * management and deletion read: remote_listener, undo_management, control_files,
     * cluster_database), from the files the creation wrote: the local instance's init file in the
     * home points to the spfile (no init file: the default spfile), whose
     * parameters are those of the init file it was made from (kept in the pfile folder under its
     * name with a time stamp added, the newest one is taken), or it includes the database's
     * parameter file (IFILE), or it is that file. Parameters the files do not set stay without a
     * value.
     */
    private void loadDatabaseParameters(String localInstance)
    {
        String[] names = {"remote_listener", "undo_management", "control_files", "cluster_database"};
        for (int i = 0; i < names.length; i++)
        {
            if (m_initParamAttr.getDBParameter(names[i]) == null)
            {
                m_initParamAttr.addDBParameter(new DBParameter(names[i], (String) null, false), false);
            }
        }
        String source = InstanceEntryManager.getInstanceEntryManipulator(m_oracleHome).getIFileName(localInstance);
        try
        {
            // without an init file in the home the instance starts from the default spfile of its SID
            boolean noInitFile = !new File(source).isFile();
            InitParameterFile local = new InitParameterFile(source, noInitFile);
            String spfile = noInitFile ? m_initParamAttr.getSPFile() : unquote((String) local.getValue("spfile"));
            m_initParamAttr.setUseSPFile(spfile != null);
            if (spfile != null)
            {
                m_initParamAttr.setSPFile(spfile);
                source = getNewestFile(m_commonAttr.replaceVariables(m_initParamAttr.getInitFile()));
            }
            for (Enumeration e = local.getIFiles(); e.hasMoreElements();)
            {
                IFile include = (IFile) e.nextElement();
                if (!include.isCommented())
                {
                    source = unquote(include.getInitFileName());
                }
            }
            if (source != null)
            {
                m_initParamAttr.loadInitFile(source);
                DBParameter undo = m_initParamAttr.getDBParameter("undo_management");
                m_initParamAttr.setUndoManagement("AUTO".equalsIgnoreCase(unquote(undo.getStringValue())));
                getVerifier().setDatafileType();
            }
            Trace.out("Host: parameters of " + m_commonAttr.getDBUniqueName() + " from " + source
                      + ", spfile " + spfile);
        }
        catch (Exception e)
        {
            Trace.out(e);
        }
    }

    /** The newest file of the folder whose name starts with the name of the given file, or null. */
    private static String getNewestFile(String file)
    {
        File start = new File(file);
        File[] files = start.getAbsoluteFile().getParentFile().listFiles();
        File newest = null;
        for (int i = 0; files != null && i < files.length; i++)
        {
            if (files[i].getName().startsWith(start.getName())
                && (newest == null || files[i].lastModified() > newest.lastModified()))
            {
                newest = files[i];
            }
        }
        return (newest == null) ? null : newest.getPath();
    }

    /** The instances follow the node list: instance i of node i is <SID prefix><number>. */
    public void updateNodeList()
    {
        CommonOPSAttributes ops = m_commonAttr.getOPSAttributes();
        if (!isModeSet(1 | 2 | 128))
        {
            return;
        }
        String[] nodes = ops.getNodeNames();
        String[] numbers = getInstanceNumbers(nodes);
        String[] instances = new String[nodes.length];
        for (int i = 0; i < nodes.length; i++)
        {
            instances[i] = getSidPrefix() + numbers[i];
        }
        ops.setInstanceNames(instances);
    }

    /** The nodes of the cluster (none when there is no cluster). */
    public String[] getNodeNames()
    {
        try
        {
            return getClusterUtils().getNodes();
        }
        catch (ClusterException e)
        {
            Trace.out("Host.getNodeNames: " + e.getMessage());
            return new String[0];
        }
    }

    /** Number of each node's instance: the node's place in the cluster (from 1). */
    public String[] getInstanceNumbers(String[] nodeNames)
    {
        String[] cluster = getNodeNames();
        String[] numbers = new String[nodeNames.length];
        int next = cluster.length;
        for (int i = 0; i < nodeNames.length; i++)
        {
            int index = indexOf(cluster, nodeNames[i]);
            numbers[i] = String.valueOf((index >= 0) ? index + 1 : ++next);
        }
        return numbers;
    }

    /**
     * Before an instance is added or deleted: the local instance serves the connection, and the
     * services and parameters of the database are loaded.
     */
    public void setUpForInstanceMgmt(String localInstanceName)
    {
        if (m_credService == null || m_credService.length() == 0)
        {
            m_credService = localInstanceName;
        }
        loadServices();
        loadDatabaseParameters(localInstanceName);
    }

    /** The cluster stand-in configures no virtual IPs, so none are asked for. */
    public boolean isIPsReqdFromUser() throws UtilException
    {
        return false;
    }

    public HAService[] getServices(String dbName)
    {
        HAService[] services = (dbName == null) ? null : (HAService[]) m_services.get(dbName);
        return (services == null) ? new HAService[0] : services;
    }

    /** The services of the current database, as the cluster registry records them. */
    public void loadServices()
    {
        String dbName = m_commonAttr.getDBUniqueName();
        if (!m_services.containsKey(dbName))
        {
            m_services.put(dbName, m_commonAttr.getOPSAttributes().getClustdbUtils().getHAServices());
        }
    }

    /** The services the services page chose for the database. */
    public void setServices(String dbName, HAService[] services)
    {
        m_services.put(dbName, services);
    }

    public void removeServices()
    {
        m_services.clear();
    }

    /** The listeners to configure: the command line's, else every listener of listener.ora. */
    public String[] getListenersToUpdate()
    {
        if (m_listeners == null)
        {
            try
            {
                setListenersToUpdate();
            }
            catch (NetAPIException e)
            {
                Trace.out(e);
                m_listeners = new String[0];
            }
        }
        return m_listeners;
    }

    public void setListenersToUpdate() throws NetAPIException
    {
        m_listeners = getNetworkUtil().getListeners();
    }

    public synchronized NetworkUtils getNetworkUtil()
    {
        if (m_networkUtils == null)
        {
            try
            {
                m_networkUtils = new NetworkUtils(m_oracleHome);
            }
            catch (NetAPIException e)
            {
                Trace.out(e);
            }
        }
        return m_networkUtils;
    }

    /** True when the SID is already in the instance registry, so no entry is to be added. */
    public boolean noEntryinOratab()
    {
        return indexOf(OsUtilsBase.getOsUtils().enumerateSIDs(m_oracleHome),
                       m_commonAttr.getSID()) >= 0;
    }

    public boolean isDSRegistrationSelected()
    {
        return m_bDSRegistration;
    }

    public boolean isDSRegistered()
    {
        return m_bDSRegistered;
    }

    public void setDSRegistration(boolean b)
    {
        m_bDSRegistration = b;
    }

    public void setDSRegistered(boolean b)
    {
        m_bDSRegistered = b;
    }

    public void setConfigureOLSOID(boolean b)
    {
        m_bConfigureOLSOID = b;
    }

    /** A directory service is configured when the home has network/admin/ldap.ora. */
    public boolean isDirServiceInstalled()
    {
        return new File(m_oracleHome + File.separator + "network" + File.separator + "admin"
                        + File.separator + "ldap.ora").isFile();
    }

    // --- ASM

    public boolean isOSMCreatedInThisSession()
    {
        return m_bOSMCreated;
    }

    public void setOSMCreatedInThisSession(boolean b)
    {
        m_bOSMCreated = b;
    }

    public boolean isOSMStartedInThisSession()
    {
        return m_bOSMStarted;
    }

    public void setOSMStartedInThisSession(boolean b)
    {
        m_bOSMStarted = b;
    }

    // --- templates, scripts, clone files

    public synchronized TemplateManager getTemplateManager()
    {
        if (m_templateManager == null)
        {
            m_templateManager = new TemplateManager(this);
        }
        return m_templateManager;
    }

    private boolean isCloneTemplate()
    {
        Template template = getTemplateManager().getCurrentTemplate();
        return template != null && template.isClone();
    }

    public String getTemplateName()
    {
        return m_templateName;
    }

    public void setTemplateName(String s)
    {
        m_templateName = s;
    }

    public String getTemplateDesc()
    {
        return m_templateDesc;
    }

    public void setTemplateDesc(String s)
    {
        m_templateDesc = s;
    }

    /**
     * The template's file in the templates folder of the home. A name without an extension gets
     * the one of a template with data files in mode 8, else the plain one.
     */
    public String getFullTemplateFileName()
    {
        if (m_templateName == null || m_templateName.length() == 0)
        {
            return null;
        }
        String name = m_templateName;
        if (name.indexOf('.') < 0)
        {
            name = name + (isModeSet(8) ? TemplateManager.CLONE_TEMPLATE_EXTENSION
                           : TemplateManager.TEMPLATE_EXTENSION);
        }
        return getTemplateManager().getTemplateFileName(name);
    }

    /** Where mode 2 writes the scripts: the one chosen, else <ORACLE_BASE>/admin/<db>/scripts. */
    public String getScriptsDestination()
    {
        if (m_scriptsDest != null && m_scriptsDest.length() > 0)
        {
            return m_scriptsDest;
        }
        return m_commonAttr.getAdminFolder() + CommonAttributes.FILE_SEPARATOR + "scripts";
    }

    public void setScriptsDestination(String s)
    {
        m_scriptsDest = s;
    }

    /** The shell script of mode 2, named after the (first) instance. */
    public String getScriptName()
    {
        return getScriptName(getSessionSid());
    }

    public String getScriptName(String instanceName)
    {
        return getScriptsDestination() + CommonAttributes.FILE_SEPARATOR + instanceName
            + (OsUtilsBase.isWindows() ? ".bat" : ".sh");
    }

    /** Data file numbers (keys) and names (values) of the seed template's data files. */
    public Hashtable getClonejarFiles()
    {
        Hashtable files = new Hashtable();
        for (int i = 0; i < m_cloneAttr.m_datafiles.size(); i++)
        {
            CloneDatafileAttributes file = (CloneDatafileAttributes) m_cloneAttr.m_datafiles.elementAt(i);
            if (file.m_ID != null && file.getName() != null)
            {
                files.put(file.m_ID, file.getName());
            }
        }
        return files;
    }

    /**
     * Finds out which options the database named by the credentials has: each option's detection
     * query that answers a row other than "0" marks it configured and selected; with the repository
     * it counts as managed already. A database chosen for configuration gets its parameters loaded
     * first.
     */
    public boolean detectOption() throws IOException
    {
        if (isModeSet(256))
        {
            m_initParamAttr = new InitParamAttributes();
            loadDatabaseParameters(getSessionSid());
        }
        StepSQLInterface sql = new SQLEngine((m_credService != null && m_credService.length() > 0)
                                             ? m_credService : getSessionSid());
        try
        {
            sql.connect(m_credUser, m_credPw, "SYSDBA");
            for (int i = 0; i < StepManager.OPTION_IDS.length; i++)
            {
                StepID id = StepManager.OPTION_IDS[i];
                String[] rows = sql.executeQuery(getStepManager().getOption(id).generateDetectOption());
                boolean configured = rows.length > 0 && !rows[0].equals("0");
                m_dbOptionAttr.setCfgOptionSelected(configured, id);
                m_dbOptionAttr.setOptionSelected(configured, id);
            }
            m_commonAttr.setOldEMConfigured(m_dbOptionAttr.isCfgOptionSelected(StepID.EM_REPOSITORY));
            return true;
        }
        catch (SQLFatalErrorException e)
        {
            Trace.out(e);
            getMessageHandler().showMessage(BackendResource.getBackendResource()
                .getMessageResource().getString("INVALID_USERIDPWD"));
            return false;
        }
        catch (InterruptedException e)
        {
            Trace.out(e);
            return false;
        }
        finally
        {
            sql.done();
        }
    }

    /** detectOption for a run without the database page: an I/O failure is shown and fails it. */
    private boolean detectOptionShown()
    {
        try
        {
            return detectOption();
        }
        catch (IOException e)
        {
            Trace.out(e);
            getMessageHandler().showMessage(e.toString());
            return false;
        }
    }

    // --- logging folders

    /** <ORACLE_BASE>/admin/<database>/create once the database is named, else the default one. */
    public String getLoggingFolder()
    {
        if (m_commonAttr.getDBUniqueName().length() == 0)
        {
            return getDefaultLoggingFolder();
        }
        return makeFolder(m_commonAttr.getAdminFolder() + CommonAttributes.FILE_SEPARATOR + "create");
    }

    /** <ORACLE_HOME>/assistants/dbca/logs */
    public String getDefaultLoggingFolder()
    {
        return makeFolder(m_oracleHome + CommonAttributes.FILE_SEPARATOR + "assistants"
                          + CommonAttributes.FILE_SEPARATOR + "dbca"
                          + CommonAttributes.FILE_SEPARATOR + "logs");
    }

    private static String makeFolder(String folder)
    {
        new File(folder).mkdirs();
        return folder;
    }

    // --- steps and the SQL session

    public synchronized StepManager getStepManager()
    {
        if (m_stepManager == null)
        {
            m_stepManager = new StepManager(m_oracleHome);
        }
        return m_stepManager;
    }

    public synchronized StepErrorHandler getStepErrorHandler()
    {
        if (m_stepErrorHandler == null)
        {
            m_stepErrorHandler = new StepErrorHandler();
        }
        return m_stepErrorHandler;
    }

    /**
     * The session of the running mode: the script writer in mode 2, else the SQL engine of the
     * database's instance. None when the mode needs no session.
     */
    public StepSQLInterface getStepSQLInterface()
    {
        if (m_sqlInterface == null && m_bSqlIntReq)
        {
            try
            {
                m_sqlInterface = createStepSQLInterface();
            }
            catch (Exception e)
            {
                Trace.out(e);
            }
        }
        return m_sqlInterface;
    }

    /** A new session: a script writer in mode 2, else an engine for the instance (null if none). */
    public StepSQLInterface createStepSQLInterface()
        throws IOException, InterruptedException, SQLFatalErrorException
    {
        String sid = getSessionSid();
        if (sid == null || sid.length() == 0)
        {
            return null;
        }
        if (m_currentMode == 2)
        {
            new File(getScriptsDestination()).mkdirs();
            return new SQLScript(getScriptsDestination(), sid + ".sql");
        }
        return new SQLEngine(sid);
    }

    public void setIsSqlIntReq(boolean required)
    {
        m_bSqlIntReq = required;
    }

    // --- helpers

    /** The instance the session reaches: the SID, or in a cluster this node's instance. */
    private String getSessionSid()
    {
        if (isOPS())
        {
            String local = m_commonAttr.getOPSAttributes().getLocalInstanceName();
            String[] instances = m_commonAttr.getOPSAttributes().getInstanceNames();
            return (local != null) ? local : ((instances.length > 0) ? instances[0] : null);
        }
        return m_commonAttr.getSID();
    }

    private String getSidPrefix()
    {
        return m_commonAttr.getSID();
    }

    private static String format(ResourceBundle bundle, String key, String arg)
    {
        return MessageFormat.format(bundle.getString(key), new Object[] {arg});
    }

    private static String unquote(String s)
    {
        return (s == null) ? null : s.replace('\'', ' ').replace('"', ' ').trim();
    }

    private static int indexOf(String[] list, String s)
    {
        for (int i = 0; list != null && s != null && i < list.length; i++)
        {
            if (s.equalsIgnoreCase(list[i]))
            {
                return i;
            }
        }
        return -1;
    }

    private static String[] split(String list)
    {
        Vector items = new Vector();
        StringTokenizer st = new StringTokenizer(list, ",");
        while (st.hasMoreTokens())
        {
            items.addElement(st.nextToken().trim());
        }
        return toArray(items);
    }

    private static String[] toArray(Vector v)
    {
        String[] array = new String[v.size()];
        v.copyInto(array);
        return array;
    }

    private static String join(String[] list)
    {
        StringBuffer sb = new StringBuffer();
        for (int i = 0; i < list.length; i++)
        {
            sb.append((i > 0) ? "," : "").append(list[i]);
        }
        return sb.toString();
    }
}

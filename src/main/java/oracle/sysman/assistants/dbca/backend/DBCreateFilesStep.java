/*
 * Runs as a step on a Host context. It opens a SYSDBA session through the host's shared SQL
 * interface, makes this step the listener of the SQL error handler, and spools the echoed SQL to
 * the step log. It then runs one definition statement for each tablespace record the CREATE
 * DATABASE statement did not already cover. The skip list is built before the loop, and progress
 * moves forward once for each tablespace that is created. The five checked failures caught here
 * are rethrown as StepExecutionException with the same message, while InterruptedException passes
 * through.
 */
package oracle.sysman.assistants.dbca.backend;

import java.io.IOException;
import java.util.Vector;

import oracle.ops.mgmt.trace.Trace;
import oracle.sysman.assistants.util.attributes.CommonAttributes;
import oracle.sysman.assistants.util.attributes.InitParamAttributes;
import oracle.sysman.assistants.util.attributes.StorageAttributes;
import oracle.sysman.assistants.util.attributes.VariableFormatException;
import oracle.sysman.assistants.util.attributes.VariableNotFoundException;
import oracle.sysman.assistants.util.initParam.InitParameterFile;
import oracle.sysman.assistants.util.sqlEngine.SQLFatalErrorException;
import oracle.sysman.assistants.util.step.Step;
import oracle.sysman.assistants.util.step.StepContext;
import oracle.sysman.assistants.util.step.StepErrorHandler;
import oracle.sysman.assistants.util.step.StepExecutionException;
import oracle.sysman.assistants.util.step.StepSQLInterface;
import oracle.sysman.vbo.VboInsufficientInitException;
import oracle.sysman.vbo.vbog.VbogTablespaceImpl;

/**
 * Creates the tablespaces of the storage attributes that CREATE DATABASE (DBEntryStep) did not
 * create: all but SYSTEM, SYSAUX, the default temporary tablespace and the undo tablespace named
 * there. When a database is configured (mode 256) the storage attributes hold only the new
 * tablespaces, and all of them are created.
 */
public final class DBCreateFilesStep extends Step
{
    /**
     * Passed to Step as this step's share of the progress total, which Host.runMode adds up over
     * the steps of a mode.
     */
    protected static final int PROGRESS_UNIT = 100;
    private static final String LOG_FILE_NAME = "CreateDBFiles.log";
    /**
     * The key of the tablespace records in the storage attributes, and the class name for which
     * Host.getVboObjectImpl builds a VbogTablespaceImpl.
     */
    private static final String TABLESPACE = "oracle.sysman.assistants.dbca.backend.vbo.vbog.DBCAVbogTablespace";

    public DBCreateFilesStep()
    {
        super(DBCAStepID.DB_CREATE_FILES, DBCAStepID.getString("DB_CREATE_FILES_NAME"), PROGRESS_UNIT);
    }

    public boolean done()
    {
        return false;
    }

    protected void executeImpl(StepContext context) throws StepExecutionException, InterruptedException
    {
        // The context must be a Host, or the cast throws ClassCastException.
        Host host = (Host) context;
        CommonAttributes commonAttr = host.getCommonAttributes();
        StorageAttributes storageAttr = host.getStorageAtributes();
        try
        {
            StepSQLInterface sql = host.getStepSQLInterface();
            StepErrorHandler errHandler = host.getStepErrorHandler();
            sql.setSqlStepLogging(getStepLogFileName());
            // The listener is set before the handler is attached and before connect, so SQL errors
            // from the connection onward are reported to this step.
            errHandler.setErrorListener(this);
            sql.setSQLErrorHandler(errHandler);
            // SYSDBA_USER_NAME is a static field that Host.setUpFromCommandLine can replace with
            // the command line's SYSDBA user.
            sql.connect(CommonAttributes.SYSDBA_USER_NAME,
                        commonAttr.getPassword(CommonAttributes.SYSDBA_USER_NAME), "SYSDBA");
            sql.setEchoOn();
            sql.setSpool(getStepLogFile());

            // This list may hold null, for example when undo is not AUTO; contains skips null
            // entries.
            Vector created = new Vector();
            // getCurrentMode is the one mode executeSteps is running now, not the whole set of
            // modes.
            if (host.getCurrentMode() != 256)
            {
                created.addElement("SYSTEM");
                created.addElement("SYSAUX");
                created.addElement(storageAttr.getATempTablespace());
                created.addElement(getCreateDatabaseUndo(host));
            }

            String[] names = storageAttr.getNames(TABLESPACE);
            for (int i = 0; i < names.length; i++)
            {
                if (contains(created, names[i]))
                    continue;
                // The names come from the same storage attributes, so a record exists for each
                // name that reaches this line.
                VbogTablespaceImpl tablespace = (VbogTablespaceImpl) host.getVboObjectImpl(TABLESPACE, names[i]);
                // replaceVariables fills the placeholders in the definition and may throw
                // VariableNotFoundException or VariableFormatException, which are caught below.
                String sqlText = commonAttr.replaceVariables(tablespace.getDefinitionText());
                Trace.out("DBCreateFilesStep: " + sqlText);
                sql.executeSql(sqlText);
                // This uses integer division over all listed names, skipped ones included. For
                // example, 7 names give 12 each; with more than 90 names each step adds 0. With no
                // names the loop never runs, so there is no division by zero.
                progressByPercentage(90 / names.length);
            }
            sql.spoolOff();
        }
        catch (VboInsufficientInitException e)
        {
            throw new StepExecutionException(e.getMessage());
        }
        catch (SQLFatalErrorException e)
        {
            throw new StepExecutionException(e.getMessage());
        }
        catch (IOException e)
        {
            throw new StepExecutionException(e.getMessage());
        }
        catch (VariableNotFoundException e)
        {
            throw new StepExecutionException(e.getMessage());
        }
        catch (VariableFormatException e)
        {
            throw new StepExecutionException(e.getMessage());
        }
    }

    /** The undo tablespace DBEntryStep puts into CREATE DATABASE (null when undo is not AUTO). */
    private static String getCreateDatabaseUndo(Host host)
    {
        InitParamAttributes initAttr = host.getInitParamAttributes();
        InitParameterFile initFile = initAttr.getInitParameterFile();
        // There is no init parameter file when initFile is null, and then no undo tablespace is
        // skipped.
        String undoMgmt = (initFile == null) ? null : (String) initFile.getValue("undo_management");
        if (undoMgmt == null || !undoMgmt.equalsIgnoreCase("AUTO"))
            return null;
        CommonAttributes commonAttr = host.getCommonAttributes();
        // In a cluster this uses the first instance's undo tablespace from the storage attributes,
        // for example UNDOTBS1 as createUndoAttributes names it.
        if (commonAttr.isOPS())
            return host.getStorageAtributes().getUndoTablespace(commonAttr.getOPSAttributes().getInstanceNames()[0]);
        return (String) initFile.getValue("undo_tablespace");
    }

    /**
     * A linear, case-insensitive search, so "sysaux" matches "SYSAUX". A null name matches
     * nothing.
     */
    private static boolean contains(Vector names, String name)
    {
        for (int i = 0; i < names.size(); i++)
        {
            String created = (String) names.elementAt(i);
            if (created != null && created.equalsIgnoreCase(name))
                return true;
        }
        return false;
    }

    public void undo() throws StepExecutionException
    {
    }

    public String getStepLogFileName()
    {
        return LOG_FILE_NAME;
    }
}

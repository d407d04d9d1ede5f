package oracle.sysman.assistants.dbca.backend;

import java.io.File;
import java.io.IOException;

import oracle.ops.mgmt.trace.Trace;
import oracle.sysman.assistants.util.attributes.CommonAttributes;
import oracle.sysman.assistants.util.attributes.DBParameter;
import oracle.sysman.assistants.util.attributes.InitParamAttributes;
import oracle.sysman.assistants.util.sqlEngine.SQLFatalErrorException;
import oracle.sysman.assistants.util.sqlEngine.SQLInterface;
import oracle.sysman.assistants.util.step.BasicStep;
import oracle.sysman.assistants.util.step.Step;
import oracle.sysman.assistants.util.step.StepContext;
import oracle.sysman.assistants.util.step.StepErrorHandler;
import oracle.sysman.assistants.util.step.StepExecutionException;
import oracle.sysman.assistants.util.step.StepFactory;
import oracle.sysman.assistants.util.step.StepSQLInterface;

/**
 * Deletes one instance of a cluster database (mode 2048, and AddInstanceStep.cancel), the reverse
 * of AddInstanceStep: the instance step (InstanceStepOPS in mode 2048) stops the instance and
 * removes it from the cluster database, the registry and its node (password and init files);
 * then, connected to the database, its redo thread is disabled and the thread's log groups are
 * dropped, its undo tablespace is dropped and its own spfile parameters are reset. What the
 * instance has is taken from the host's instance configuration (Host.createInstanceConfiguration:
 * what adding it created), the log groups from the database when it names them.
 */
public class DeleteInstanceStep extends Step
{
    protected static final int PROGRESS_UNIT = 100;
    private static final String LOG_FILE_NAME = "DeleteInstance.log";

    public DeleteInstanceStep()
    {
        super(DBCAStepID.INSTANCE_DELETION_OPS, DBCAStepID.getString("DELETE_INSTANCE_MSG"), PROGRESS_UNIT);
    }

    public boolean done()
    {
        return false;
    }

    /** Declared here (without InterruptedException) because AddInstanceStep.cancel calls it. */
    protected void executeImpl(StepContext context) throws StepExecutionException
    {
        Host host = (Host) context;
        CommonAttributes comnAttr = host.getCommonAttributes();
        InitParamAttributes initAttr = host.getInitParamAttributes();
        String instanceName = comnAttr.getOPSAttributes().getModifiedInstanceName();
        Trace.out("DeleteInstanceStep: deleting instance " + instanceName);
        // what adding the instance created (its number is taken while it is still in the list)
        host.createInstanceConfiguration(instanceName, comnAttr.getOPSAttributes().getModifiedInstanceNumber());
        try
        {
            BasicStep instanceStep = StepFactory.getBasicStep(DBCAStepID.INSTANCE_CREATION_OPS);
            // The instance step takes 40 of the 100 units. The three parts below add 20 each,
            // making 100.
            callStep(instanceStep, host, 40);

            StepSQLInterface engine = host.getStepSQLInterface();
            StepErrorHandler errHandler = host.getStepErrorHandler();
            errHandler.setErrorListener(this);
            engine.setSQLErrorHandler(errHandler);
            engine.connect(host.getCredUser(), host.getCredPw(), "SYSDBA");
            engine.setEchoOn();
            // the log path is made here: from AddInstanceStep.cancel this step runs outside the host
            engine.setSpool(host.getLoggingFolder() + File.separator + getStepLogFileName());

            // Taken from the instance's own thread parameter first. v$thread is asked only when
            // that parameter has no value.
            String thread = getInstanceValue(engine, initAttr, instanceName, "thread",
                "select thread# from v$thread where instance = '" + instanceName + "'");
            if (thread != null)
            {
                // The thread is disabled before its groups are dropped, since an enabled thread
                // must keep at least two log groups.
                engine.executeSql("ALTER DATABASE DISABLE THREAD " + thread);
                String[] groups = engine.executeQuery("select group# from v$log where thread# = " + thread);
                // When v$log lists no groups for the thread, the groups the instance configuration
                // recorded for it are used. The map is keyed by the thread number as a string.
                if (groups.length == 0 && host.getStorageAtributes().getThreadToGroupMap().get(thread) != null)
                    groups = (String[]) host.getStorageAtributes().getThreadToGroupMap().get(thread);
                for (int i = 0; i < groups.length; i++)
                    engine.executeSql("ALTER DATABASE DROP LOGFILE GROUP " + groups[i]);
            }
            progressByPercentage(20);

            // Only with automatic undo does the instance have an undo tablespace of its own.
            if (initAttr.getUndoManagement())
            {
                String undo = getInstanceValue(engine, initAttr, instanceName, "undo_tablespace",
                    "select value from v$spparameter where sid = '" + instanceName + "' and name = 'undo_tablespace'");
                if (undo != null)
                    engine.executeSql("DROP TABLESPACE " + undo + " INCLUDING CONTENTS AND DATAFILES");
            }
            progressByPercentage(20);

            if (initAttr.useSPFile())
            {
                DBParameter[] params = initAttr.getInstanceSpecificParams(instanceName);
                for (int i = 0; i < params.length; i++)
                {
                    String paramName = params[i].getName();
                    // Parameter names starting with an underscore must be in double quotes in
                    // ALTER SYSTEM.
                    if (paramName.startsWith("_"))
                        paramName = "\"" + paramName + "\"";
                    // SCOPE=SPFILE with this SID removes only this instance's entries; the other
                    // instances' values stay.
                    engine.executeSql("ALTER SYSTEM RESET " + paramName + " SCOPE=SPFILE SID='" + instanceName + "'");
                }
            }
            engine.spoolOff();
            progressByPercentage(20);
        }
        catch (InterruptedException e)
        {
            throw new StepExecutionException(e.getMessage());
        }
        catch (SQLFatalErrorException e)
        {
            Trace.out(e);
            throw new StepExecutionException(e.getMessage());
        }
        catch (IOException e)
        {
            Trace.out(e);
            throw new StepExecutionException(e.getMessage());
        }
    }

    /** The instance's own value of the parameter, else the database's answer (unquoted), else null. */
    private static String getInstanceValue(SQLInterface engine, InitParamAttributes initAttr, String instance,
                                           String name, String query)
        throws InterruptedException, SQLFatalErrorException
    {
        // Quotes are turned into spaces and trimmed, so "'UNDOTBS2'" gives UNDOTBS2. A blank
        // parameter value counts as none.
        DBParameter param = initAttr.getDBParameter(instance, name);
        String value = (param == null) ? null : param.getStringValue();
        if (value == null || value.trim().length() == 0)
        {
            String[] rows = engine.executeQuery(query);
            // Only the first row of the answer is used. No rows gives null, and that part is then
            // skipped.
            value = (rows.length > 0) ? rows[0] : null;
        }
        return (value == null) ? null : value.replace('\'', ' ').replace('"', ' ').trim();
    }

    public void undo() throws StepExecutionException
    {
        Trace.out("DeleteInstanceStep.undo()...");
    }

    public String getStepLogFileName()
    {
        return LOG_FILE_NAME;
    }
}

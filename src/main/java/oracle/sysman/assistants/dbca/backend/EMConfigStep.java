/*
 * Configures Enterprise Manager for the newly created database as one step of the creation run. It
 * connects as SYSDBA through the step's SQL engine and unlocks the SYSMAN and DBSNMP accounts for
 * which passwords were supplied. It then runs EMConfiguration on the current thread and turns any
 * error text it recorded into a StepExecutionException. Outside central mode it then reconnects as
 * SYSMAN and submits the EM maintenance jobs. SQL fatal errors and I/O errors are traced and
 * rethrown as StepExecutionException carrying the same message.
 */
package oracle.sysman.assistants.dbca.backend;

import java.io.IOException;

import oracle.ops.mgmt.trace.Trace;
import oracle.sysman.assistants.util.attributes.CommonAttributes;
import oracle.sysman.assistants.util.sqlEngine.SQLFatalErrorException;
import oracle.sysman.assistants.util.step.BasicStep;
import oracle.sysman.assistants.util.step.StepContext;
import oracle.sysman.assistants.util.step.StepErrorHandler;
import oracle.sysman.assistants.util.step.StepExecutionException;
import oracle.sysman.assistants.util.step.StepSQLInterface;

public class EMConfigStep extends BasicStep
{
    protected static final int PROGRESS_UNIT = 50;
    private static final String LOG_FILE_NAME = "emConfig.log";
    private static final String EMCA_SCRIPT ="emca";
    

    public EMConfigStep()
    {
        // Registers this step under the EM_CONFIG step ID.
        super(DBCAStepID.EM_CONFIG);
    }

    protected void executeImpl(StepContext context) throws StepExecutionException, InterruptedException
    {
        // The context must be a Host, or this cast throws ClassCastException before any SQL runs.
        Host host = (Host)context;
        BackendResource.getBackendResource().getMessageResource();
        try 
        {
            
            CommonAttributes comnAttr = host.getCommonAttributes();
            
            StepSQLInterface engine = context.getStepSQLInterface();
            StepErrorHandler errHandler = context.getStepErrorHandler();
            
            // add ourselves as the error listener
            errHandler.setErrorListener(this);
            // set errHandler object in sql engine
            engine.setSQLErrorHandler(errHandler);
            // connect as sysdba
            engine.connect(CommonAttributes.SYSDBA_USER_NAME,comnAttr.getPassword(CommonAttributes.SYSDBA_USER_NAME), "SYSDBA");
            // Each account is altered only when its password is non-null, so a missing password
            // leaves that account exactly as it was. The password is placed inside double quotes
            // in the generated statement.
            if (comnAttr.getPassword(CommonAttributes.SYSMAN_USER_NAME) != null)
                engine.executeSql(new StringBuffer().append("alter user ").append(CommonAttributes.SYSMAN_USER_NAME).append(" identified by \"").append(comnAttr.getPassword(CommonAttributes.SYSMAN_USER_NAME)).append("\" account unlock").toString());
            if (comnAttr.getPassword(CommonAttributes.DBSNMP_USER_NAME) != null)
                engine.executeSql(new StringBuffer().append("alter user ").append(CommonAttributes.DBSNMP_USER_NAME).append(" identified by \"").append(comnAttr.getPassword(CommonAttributes.DBSNMP_USER_NAME)).append("\" account unlock").toString());   
            // run() is called directly, so configuration finishes before the error check below.
            // EMConfiguration catches its own exceptions and reports them only through
            // getEMConfigError.
            EMConfiguration emConfig = new EMConfiguration(context);
            emConfig.run();
            if (emConfig.getEMConfigError() != null)
                throw new StepExecutionException(emConfig.getEMConfigError());
            else
            {
                // Job submission is skipped in central mode, matching EMConfiguration, which also
                // skips its local-only settings in that mode.
                if(!comnAttr.isEMCentralMode())
                {
                    // Reconnects as SYSMAN with the same password used for the unlock above.
                    engine.connect(CommonAttributes.SYSMAN_USER_NAME,comnAttr.getPassword(CommonAttributes.SYSMAN_USER_NAME));
                    engine.executeSql("execute emd_maintenance.submit_em_dbms_jobs");
                    engine.executeSql("commit");
                }
            }

        } catch (SQLFatalErrorException e) {
            Trace.out(e);
            throw new StepExecutionException(e.getMessage());
        } catch (IOException e) {
            Trace.out(e);
            throw new StepExecutionException(e.getMessage());
        }
    }

    /**
     * Returns the fixed name emConfig.log for this step's log.
     */
    public String getStepLogFileName() {
        return LOG_FILE_NAME;
    }
}

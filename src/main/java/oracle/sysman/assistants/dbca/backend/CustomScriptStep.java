/*
 * Connects to the new database as SYSDBA through the host's SQL interface, with this step as
 * listener of the step error handler, echo on and output spooled to the step log. Each script name
 * has its variables replaced and is run in turn, and progress advances per script. Checked
 * exceptions from SQL, I/O and variable replacement are rethrown as StepExecutionException with
 * their message.
 */
package oracle.sysman.assistants.dbca.backend;

import java.io.IOException;
import java.util.Vector;

import oracle.sysman.assistants.util.attributes.CommonAttributes;
import oracle.sysman.assistants.util.attributes.VariableFormatException;
import oracle.sysman.assistants.util.attributes.VariableNotFoundException;
import oracle.sysman.assistants.util.sqlEngine.SQLFatalErrorException;
import oracle.sysman.assistants.util.step.Step;
import oracle.sysman.assistants.util.step.StepContext;
import oracle.sysman.assistants.util.step.StepErrorHandler;
import oracle.sysman.assistants.util.step.StepExecutionException;
import oracle.sysman.assistants.util.step.StepSQLInterface;

/**
 * Runs the custom scripts chosen for the new database (DBOptionAttributes.getCustomScripts), in
 * their order, as SYSDBA; variables in their names are replaced first.
 */
public final class CustomScriptStep extends Step
{
    protected static final int PROGRESS_UNIT = 100;
    private static final String LOG_FILE_NAME = "customScripts.log";

    public CustomScriptStep()
    {
        super(DBCAStepID.CUSTOM_SCRIPT, DBCAStepID.getString("CUSTOM_SCRIPT_NAME"), PROGRESS_UNIT);
    }

    public boolean done()
    {
        return false;
    }

    protected void executeImpl(StepContext context) throws StepExecutionException, InterruptedException
    {
        Host host = (Host) context;
        CommonAttributes commonAttr = host.getCommonAttributes();
        Vector scripts = host.getDBOptionAttributes().getCustomScripts();
        try
        {
            StepSQLInterface sql = host.getStepSQLInterface();
            StepErrorHandler errHandler = host.getStepErrorHandler();
            // Logging and the error handler are set up before connecting, so errors from connect
            // itself reach this step as listener.
            sql.setSqlStepLogging(getStepLogFileName());
            errHandler.setErrorListener(this);
            sql.setSQLErrorHandler(errHandler);
            sql.connect(CommonAttributes.SYSDBA_USER_NAME,
                        commonAttr.getPassword(CommonAttributes.SYSDBA_USER_NAME), "SYSDBA");
            sql.setEchoOn();
            sql.setSpool(getStepLogFile());
            for (int i = 0; i < scripts.size(); i++)
            {
                // A name whose variable cannot be replaced stops the step with the scripts before
                // it already run.
                sql.executeScript(commonAttr.replaceVariables((String) scripts.elementAt(i)));
                // Integer division: three scripts advance 33 each, 99 in total. With no scripts
                // the loop body never runs, so the division is never done with a zero size.
                progressByPercentage(100 / scripts.size());
            }
            sql.spoolOff();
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

    public void undo() throws StepExecutionException
    {
    }

    public String getStepLogFileName()
    {
        return LOG_FILE_NAME;
    }
}

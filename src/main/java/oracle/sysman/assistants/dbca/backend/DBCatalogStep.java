/*
 * Builds the path of ORACLE_HOME/rdbms/admin/ once, then connects as SYSDBA through the host's SQL
 * interface with this step as error listener, echo on and output spooled to the step log. The two
 * scripts run in table order, each adding to progress, and SQL or I/O failures end the step as
 * StepExecutionException.
 */
package oracle.sysman.assistants.dbca.backend;

import java.io.IOException;

import oracle.sysman.assistants.util.attributes.CommonAttributes;
import oracle.sysman.assistants.util.sqlEngine.SQLFatalErrorException;
import oracle.sysman.assistants.util.step.Step;
import oracle.sysman.assistants.util.step.StepContext;
import oracle.sysman.assistants.util.step.StepErrorHandler;
import oracle.sysman.assistants.util.step.StepExecutionException;
import oracle.sysman.assistants.util.step.StepSQLInterface;

/**
 * Creates the data dictionary views of the new database: runs catalog.sql and catproc.sql of
 * ORACLE_HOME/rdbms/admin as SYSDBA.
 */
public final class DBCatalogStep extends Step
{
    protected static final int PROGRESS_UNIT = 100;
    private static final String LOG_FILE_NAME = "CreateDBCatalog.log";
    private static final String[] SCRIPTS = {"catalog.sql", "catproc.sql"};

    public DBCatalogStep()
    {
        super(DBCAStepID.DB_CATALOG, DBCAStepID.getString("DB_CATALOG_NAME"), PROGRESS_UNIT);
    }

    public boolean done()
    {
        return false;
    }

    protected void executeImpl(StepContext context) throws StepExecutionException, InterruptedException
    {
        Host host = (Host) context;
        CommonAttributes commonAttr = host.getCommonAttributes();
        // The trailing separator lets each script name be appended directly.
        String adminFolder = commonAttr.getOracleHome() + CommonAttributes.FILE_SEPARATOR + "rdbms"
            + CommonAttributes.FILE_SEPARATOR + "admin" + CommonAttributes.FILE_SEPARATOR;
        try
        {
            StepSQLInterface sql = host.getStepSQLInterface();
            StepErrorHandler errHandler = host.getStepErrorHandler();
            sql.setSqlStepLogging(getStepLogFileName());
            errHandler.setErrorListener(this);
            sql.setSQLErrorHandler(errHandler);
            sql.connect(CommonAttributes.SYSDBA_USER_NAME,
                        commonAttr.getPassword(CommonAttributes.SYSDBA_USER_NAME), "SYSDBA");
            sql.setEchoOn();
            sql.setSpool(getStepLogFile());
            // catalog.sql runs before catproc.sql; catproc.sql builds on the dictionary views
            // catalog.sql creates.
            for (int i = 0; i < SCRIPTS.length; i++)
            {
                sql.executeScript(adminFolder + SCRIPTS[i]);
                // Two scripts at 45 each report 90 of the step's progress.
                progressByPercentage(45);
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
    }

    public void undo() throws StepExecutionException
    {
    }

    public String getStepLogFileName()
    {
        return LOG_FILE_NAME;
    }
}

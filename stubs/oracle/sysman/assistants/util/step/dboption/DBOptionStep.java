/*
 * Stand-in for the step framework's database option steps and the other library steps that work
 * inside the database (ISEARCH_CONFIG, OLS_OID_CONFIG, PARALLEL_SERVER, ORD_INST, ODM_METADATA).
 * One generic class for all of them; what it does is the stand-in's own convention, not the
 * product's:
 * - running it connects as SYSDBA through the host's SQL session (StepContext.getStepSQLInterface),
 *   spools to its log <ID>.log and runs its install script <ORACLE_HOME>/rdbms/admin/<id>.sql
 *   (the id's name in lower case, e.g. jserver.sql);
 * - feasible(home): that script exists in the home;
 * - isTransportable(home): only SAMPLE_SCHEMA, when the home's assistants/dbca/templates folder
 *   holds example.dmp and example01.dfb (the files the program plugs in);
 * - no option depends on another (getDependents is empty); every option may have a tablespace;
 * - detection query: select count(*) from dba_registry where comp_id = '<ID>'.
 * It knows nothing else about the options and installs nothing itself.
 */
package oracle.sysman.assistants.util.step.dboption;

import java.io.File;
import java.io.IOException;

import oracle.sysman.assistants.util.attributes.CommonAttributes;
import oracle.sysman.assistants.util.sqlEngine.SQLFatalErrorException;
import oracle.sysman.assistants.util.step.BasicStep;
import oracle.sysman.assistants.util.step.StepContext;
import oracle.sysman.assistants.util.step.StepErrorHandler;
import oracle.sysman.assistants.util.step.StepExecutionException;
import oracle.sysman.assistants.util.step.StepID;
import oracle.sysman.assistants.util.step.StepSQLInterface;

public class DBOptionStep extends BasicStep implements DatabaseOption
{
    private boolean m_bStandard = false;

    public DBOptionStep(StepID id)
    {
        super(id);
    }

    private String getInstallScript(String oracleHome)
    {
        return oracleHome + File.separator + "rdbms" + File.separator + "admin" + File.separator
            + getID().toString().toLowerCase() + ".sql";
    }

    protected void executeImpl(StepContext context)
        throws StepExecutionException, InterruptedException
    {
        StepSQLInterface engine = context.getStepSQLInterface();
        StepErrorHandler errHandler = context.getStepErrorHandler();
        try
        {
            engine.setSqlStepLogging(getStepLogFileName());
            errHandler.setErrorListener(this);
            engine.setSQLErrorHandler(errHandler);
            engine.connect(CommonAttributes.SYSDBA_USER_NAME,
                           context.getCommonAttributes().getPassword(CommonAttributes.SYSDBA_USER_NAME),
                           "SYSDBA");
            engine.setEchoOn();
            engine.setSpool(getStepLogFile());
            engine.executeScript(getInstallScript(context.getOracleHome()));
            engine.spoolOff();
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

    public String getStepLogFileName()
    {
        return getID() + ".log";
    }

    public StepID[] getDependents()
    {
        return new StepID[0];
    }

    public boolean feasible(String oracleHome)
    {
        return new File(getInstallScript(oracleHome)).exists();
    }

    public boolean isTransportable(String oracleHome)
    {
        if (getID() != StepID.SAMPLE_SCHEMA)
            return false;
        String folder = oracleHome + File.separator + "assistants" + File.separator + "dbca"
            + File.separator + "templates" + File.separator;
        return new File(folder + "example.dmp").exists() && new File(folder + "example01.dfb").exists();
    }

    public String generateDetectOption()
    {
        return "select count(*) from dba_registry where comp_id = '" + getID() + "'";
    }

    public boolean needsTablespace()
    {
        return true;
    }

    public void setAsStandardOption(boolean standard)
    {
        m_bStandard = standard;
    }
}

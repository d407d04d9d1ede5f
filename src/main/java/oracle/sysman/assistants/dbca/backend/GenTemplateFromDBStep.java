package oracle.sysman.assistants.dbca.backend;

import java.io.File;
import java.io.IOException;

import oracle.ops.mgmt.trace.Trace;
import oracle.sysman.assistants.util.sqlEngine.SQLEngine;
import oracle.sysman.assistants.util.sqlEngine.SQLFatalErrorException;
import oracle.sysman.assistants.util.step.Step;
import oracle.sysman.assistants.util.step.StepContext;
import oracle.sysman.assistants.util.step.StepErrorHandler;
import oracle.sysman.assistants.util.step.StepExecutionException;

/**
 * Template from a database (mode 16, structure only): reads the database named by the host's
 * credentials (its own session: the mode has no SQL interface) as CloneDataGatheringStep does,
 * moves its files to the standard layout when the template uses it, and writes the template file
 * (the host's full template file name) without data files.
 */
public final class GenTemplateFromDBStep extends Step
{
    protected static final int PROGRESS_UNIT = 100;
    private static final String LOG_FILE_NAME = "templateFromDB.log";

    /** The template this step wrote, removed again by cancel. */
    private String m_templateFile;

    public GenTemplateFromDBStep()
    {
        super(DBCAStepID.GEN_TEMPLATE_FROM_DB, DBCAStepID.getString("CREATE_TEMPLATE_FROM_DB"), PROGRESS_UNIT);
    }

    public boolean done()
    {
        return false;
    }

    protected void executeImpl(StepContext context) throws StepExecutionException, InterruptedException
    {
        Host host = (Host) context;
        // The step has its own engine for the credential service. The finally block always closes
        // it, also on failure.
        SQLEngine sql = new SQLEngine(host.getCredService());
        try
        {
            StepErrorHandler errHandler = host.getStepErrorHandler();
            errHandler.setErrorListener(this);
            sql.setSQLErrorHandler(errHandler);
            sql.connect(host.getCredUser(), host.getCredPw(), "SYSDBA");
            sql.setEchoOn();
            sql.setSpool(getStepLogFile());
            // 10 units after connecting and 60 after reading the database: 70 of the 100 are
            // reported by the step itself.
            progressByPercentage(10);
            CloneDataGatheringStep.readDatabase(host, sql, false);
            sql.spoolOff();
            progressByPercentage(60);
            if (host.isOFAInTemplateEnabed())
                CloneDataGatheringStep.moveToOFA(host);
            // The name is kept before saving, so a cancel during or after saveTemplate removes the
            // file it may have written.
            m_templateFile = host.getFullTemplateFileName();
            host.getTemplateManager().saveTemplate(m_templateFile);
        }
        catch (SQLFatalErrorException e)
        {
            throw new StepExecutionException(e.getMessage());
        }
        catch (IOException e)
        {
            throw new StepExecutionException(e.getMessage());
        }
        finally
        {
            try
            {
                // A failure to close is only traced, so it never replaces the exception the step
                // is already throwing.
                sql.done();
            }
            catch (IOException e)
            {
                Trace.out(e);
            }
        }
    }

    public void undo() throws StepExecutionException
    {
    }

    public void cancel(StepContext context) throws StepExecutionException
    {
        // The field is cleared, so a second cancel does not delete again.
        if (m_templateFile != null)
        {
            new File(m_templateFile).delete();
            m_templateFile = null;
        }
    }

    public String getStepLogFileName()
    {
        return LOG_FILE_NAME;
    }
}

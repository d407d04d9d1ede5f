package oracle.sysman.assistants.dbca.backend;

import java.io.File;
import java.io.IOException;

import oracle.sysman.assistants.util.step.Step;
import oracle.sysman.assistants.util.step.StepContext;
import oracle.sysman.assistants.util.step.StepExecutionException;

/**
 * Last step of a seed template from a database (mode 8): writes the template file (the host's
 * full template file name) from the host's attributes, with the data files of the archive
 * (TemplateManager.saveTemplate).
 */
public final class CloneTemplateGenStep extends Step
{
    protected static final int PROGRESS_UNIT = 50;
    private static final String LOG_FILE_NAME = "cloneTemplateGen.log";

    /** The template this step wrote, removed again by cancel. */
    private String m_templateFile;

    public CloneTemplateGenStep()
    {
        super(DBCAStepID.CLONE_TEMPLATE_GEN, DBCAStepID.getString("CLONE_TEMPLATE_FILE_GEN"), PROGRESS_UNIT);
    }

    public boolean done()
    {
        return false;
    }

    protected void executeImpl(StepContext context) throws StepExecutionException, InterruptedException
    {
        Host host = (Host) context;
        // Kept before saving, so cancel also removes a file that saveTemplate left half written.
        m_templateFile = host.getFullTemplateFileName();
        try
        {
            host.getTemplateManager().saveTemplate(m_templateFile);
        }
        catch (IOException e)
        {
            throw new StepExecutionException(e.getMessage());
        }
    }

    public void undo() throws StepExecutionException
    {
    }

    public void cancel(StepContext context) throws StepExecutionException
    {
        if (m_templateFile != null)
        {
            // File.delete returns false instead of throwing when the file is missing, so cancel
            // after a failed or absent save does not fail.
            new File(m_templateFile).delete();
            // Cleared so that a second cancel does nothing.
            m_templateFile = null;
        }
    }

    public String getStepLogFileName()
    {
        return LOG_FILE_NAME;
    }
}

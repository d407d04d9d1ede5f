package oracle.sysman.assistants.dbca.backend;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStreamWriter;
import java.io.PrintWriter;

import oracle.ops.mgmt.trace.Trace;
import oracle.sysman.assistants.util.step.Step;
import oracle.sysman.assistants.util.step.StepContext;
import oracle.sysman.assistants.util.step.StepExecutionException;

/**
 * Last step of a seed template from a database (mode 8): writes the template file (the host's
 * full template file name) from the host's attributes, with the data files of the archive
 * (TemplateManager.createTemplateDocument). GenTemplateFromDBStep writes its template the same
 * way (writeTemplate).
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
        m_templateFile = host.getFullTemplateFileName();
        try
        {
            writeTemplate(host, m_templateFile);
        }
        catch (IOException e)
        {
            throw new StepExecutionException(e.getMessage());
        }
    }

    /** Writes the template document of the host's attributes to the file (its folder is made). */
    static void writeTemplate(Host host, String fileName) throws IOException
    {
        Trace.out("Writing template " + fileName);
        File file = new File(fileName);
        if (file.getParentFile() != null)
            file.getParentFile().mkdirs();
        PrintWriter out = new PrintWriter(new OutputStreamWriter(new FileOutputStream(file), "UTF-8"));
        try
        {
            host.getTemplateManager().createTemplateDocument(host).print(out);
        }
        finally
        {
            out.close();
        }
    }

    public void undo() throws StepExecutionException
    {
    }

    public void cancel(StepContext context) throws StepExecutionException
    {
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

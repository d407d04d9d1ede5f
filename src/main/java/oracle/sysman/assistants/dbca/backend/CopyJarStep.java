/*
 * Reads the current template and the clone attributes from the host, resolves the archive path
 * with variables replaced, derives a target name from the new template file and copies the archive
 * there. On success the clone attributes held by the host are rewritten in place to name the
 * target, and the path of a file this step copied is kept so cancel can delete it.
 */
package oracle.sysman.assistants.dbca.backend;

import java.io.File;
import java.text.MessageFormat;

import oracle.ops.mgmt.trace.Trace;
import oracle.sysman.assistants.util.OsUtilsBase;
import oracle.sysman.assistants.util.attributes.CommonAttributes;
import oracle.sysman.assistants.util.attributes.VariableFormatException;
import oracle.sysman.assistants.util.attributes.VariableNotFoundException;
import oracle.sysman.assistants.util.step.Step;
import oracle.sysman.assistants.util.step.StepContext;
import oracle.sysman.assistants.util.step.StepExecutionException;

/**
 * Template from a template (mode 32): when the source template is a seed template, its data file
 * archive is copied next to the new template, named after it, and the clone attributes then name
 * the copy. An archive named by a URL is not copied; the new template names the same URL.
 */
public final class CopyJarStep extends Step
{
    protected static final int PROGRESS_UNIT = 100;
    private static final String LOG_FILE_NAME = "copyJar.log";

    /** The archive this step wrote, removed again by cancel. */
    private String m_copiedJar;

    public CopyJarStep()
    {
        super(DBCAStepID.COPY_JAR, DBCAStepID.getString("COPY_JAR"), PROGRESS_UNIT);
    }

    public boolean done()
    {
        return false;
    }

    protected void executeImpl(StepContext context) throws StepExecutionException, InterruptedException
    {
        Host host = (Host) context;
        CloneAttributes cloneAttr = host.getCloneAttributes();
        Template template = host.getTemplateManager().getCurrentTemplate();
        // Cleared first so cancel after a run that copied nothing cannot delete a file from an
        // earlier run.
        m_copiedJar = null;
        if (template == null || !template.isClone() || cloneAttr.m_jarFileName == null)
        {
            Trace.out("CopyJarStep: the source template has no data file archive");
            return;
        }
        try
        {
            String source = host.getCommonAttributes().replaceVariables(cloneAttr.m_jarFileLocation
                                                                         + cloneAttr.m_jarFileName);
            // For a URL the method returns before the attributes change, so the new template keeps
            // the same archive name.
            if (CloneAttributes.isURL(source))
            {
                Trace.out("CopyJarStep: " + source + " is a URL, the new template names it too");
                return;
            }
            // Target name is the new template's base name plus the archive's extension: template
            // "/t/new.dbc" and archive "seed.dfb" give "/t/new.dfb".
            File newTemplate = new File(host.getFullTemplateFileName());
            String name = newTemplate.getName();
            // The test is > 0, so a name whose only dot is its first character keeps that dot.
            if (name.lastIndexOf('.') > 0)
                name = name.substring(0, name.lastIndexOf('.'));
            String extension = cloneAttr.m_jarFileName;
            // The extension keeps its dot; an archive name without a dot gives an empty extension.
            extension = (extension.lastIndexOf('.') >= 0) ? extension.substring(extension.lastIndexOf('.')) : "";
            String location = newTemplate.getParent() + CommonAttributes.FILE_SEPARATOR;
            String target = location + name + extension;
            // When source and target are the same path nothing is copied and m_copiedJar stays
            // null, so cancel leaves the source archive alone.
            if (!new File(source).equals(new File(target)))
            {
                if (!OsUtilsBase.getOsUtils().copyFile(source, target))
                {
                    String[] args = {source};
                    throw new StepExecutionException(MessageFormat.format(BackendResource.getBackendResource()
                        .getMessageResource().getString("FILE_DOES_NOT_EXIST"), args));
                }
                m_copiedJar = target;
            }
            // These are set even when no copy was needed, so the attributes end up naming the
            // target either way.
            cloneAttr.m_jarFileLocation = location;
            cloneAttr.m_jarFileName = name + extension;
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

    public void cancel(StepContext context) throws StepExecutionException
    {
        if (m_copiedJar != null)
        {
            OsUtilsBase.getOsUtils().deleteFile(m_copiedJar);
            m_copiedJar = null;
        }
    }

    public String getStepLogFileName()
    {
        return LOG_FILE_NAME;
    }
}

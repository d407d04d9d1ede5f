/*
 * Builds a map from each data file's bare file name to its path, with variables replaced. It then
 * streams the archive named by the clone attributes, from a URL or a local file, one entry at a
 * time. Each matching entry is written to its mapped path after its folders are created. Every
 * path is recorded before it is opened, so cancel can delete partial output, while undo does
 * nothing.
 */
package oracle.sysman.assistants.dbca.backend;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.URL;
import java.text.MessageFormat;
import java.util.Hashtable;
import java.util.Vector;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;

import oracle.ops.mgmt.trace.Trace;
import oracle.sysman.assistants.util.OsUtilsBase;
import oracle.sysman.assistants.util.attributes.CommonAttributes;
import oracle.sysman.assistants.util.attributes.VariableFormatException;
import oracle.sysman.assistants.util.attributes.VariableNotFoundException;
import oracle.sysman.assistants.util.step.Step;
import oracle.sysman.assistants.util.step.StepContext;
import oracle.sysman.assistants.util.step.StepExecutionException;

/**
 * Database from a seed template (mode 128, without RMAN): extracts the data file archive (a file
 * or a URL) of the template. Each entry becomes the data file of the template with that file
 * name, at the file's place (variables replaced); entries no data file names are skipped.
 */
public final class CloneDBCreationUnjarStep extends Step
{
    protected static final int PROGRESS_UNIT = 300;
    private static final String LOG_FILE_NAME = "cloneDBUnjar.log";

    /** The files written so far, removed again by cancel. */
    private Vector m_filesExtracted = new Vector();

    public CloneDBCreationUnjarStep()
    {
        super(DBCAStepID.CLONE_DB_CREATION_UNJAR, DBCAStepID.getString("CLONE_DATA_UNJARRING"), PROGRESS_UNIT);
    }

    public boolean done()
    {
        return false;
    }

    protected void executeImpl(StepContext context) throws StepExecutionException, InterruptedException
    {
        Host host = (Host) context;
        CommonAttributes commonAttr = host.getCommonAttributes();
        CloneAttributes cloneAttr = host.getCloneAttributes();
        // Cleared at each run, so cancel deletes only files of the current run.
        m_filesExtracted.removeAllElements();
        try
        {
            String jarFile = commonAttr.replaceVariables(cloneAttr.m_jarFileLocation + cloneAttr.m_jarFileName);
            boolean isURL = CloneAttributes.isURL(jarFile);
            // A URL is not checked here; if it cannot be reached, opening it later raises an
            // IOException.
            if (!isURL && !new File(jarFile).isFile())
            {
                String[] args = {jarFile};
                throw new StepExecutionException(MessageFormat.format(BackendResource.getBackendResource()
                    .getMessageResource().getString("CLONE_JAR_NOT_FOUND"), args));
            }

            // file name -> place of the data file
            Hashtable targets = new Hashtable();
            Vector[] lists = {cloneAttr.m_datafiles, cloneAttr.m_transportableDatafiles};
            for (int l = 0; l < lists.length; l++)
            {
                for (int i = 0; i < lists[l].size(); i++)
                {
                    String name = ((CloneDatafileAttributes) lists[l].elementAt(i)).getName();
                    // Keys are bare names, so when two data files share a file name in different
                    // folders, the later one in list order wins. For example, /a/users01.dbf then
                    // /b/users01.dbf maps users01.dbf to /b/users01.dbf.
                    targets.put(CloneDataGatheringStep.baseName(name), commonAttr.replaceVariables(name));
                }
            }

            Trace.out("CloneDBCreationUnjarStep: extracting " + jarFile);
            InputStream source = isURL ? new URL(jarFile).openStream() : new FileInputStream(jarFile);
            ZipInputStream in = new ZipInputStream(source);
            try
            {
                byte[] buffer = new byte[64 * 1024];
                ZipEntry entry;
                while ((entry = in.getNextEntry()) != null)
                {
                    // Called once per entry, before any of its bytes are written, so the host's
                    // thread status is checked between files.
                    host.checkCurrentThreadStatus();
                    // The entry name is also cut to its file name, so folders stored inside the
                    // archive do not affect the match.
                    String target = (String) targets.get(CloneDataGatheringStep.baseName(entry.getName()));
                    if (target == null)
                    {
                        Trace.out("CloneDBCreationUnjarStep: no data file for " + entry.getName());
                        continue;
                    }
                    File file = new File(target);
                    if (file.getParentFile() != null)
                        file.getParentFile().mkdirs();
                    // Recorded before the output stream is opened, so a file left half written by
                    // a failure is still deleted by cancel.
                    m_filesExtracted.addElement(target);
                    OutputStream out = new FileOutputStream(file);
                    try
                    {
                        int n;
                        // ZipInputStream.read returns -1 at the end of the current entry, so this
                        // loop copies one entry's bytes only.
                        while ((n = in.read(buffer)) > 0)
                            out.write(buffer, 0, n);
                    }
                    finally
                    {
                        out.close();
                    }
                    // Each written entry adds an equal share by integer division: 4 target names
                    // add 25 each, 3 add 33 each. Math.max keeps an empty map from dividing by
                    // zero.
                    progressByPercentage(100 / Math.max(1, targets.size()));
                }
            }
            finally
            {
                in.close();
            }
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

    /** Deletes the data files extracted so far. */
    public void cancel(StepContext context) throws StepExecutionException
    {
        // Deletes through OsUtils every path recorded by the last run, including one whose write
        // did not finish, then forgets them.
        for (int i = 0; i < m_filesExtracted.size(); i++)
            OsUtilsBase.getOsUtils().deleteFile((String) m_filesExtracted.elementAt(i));
        m_filesExtracted.removeAllElements();
    }

    public String getStepLogFileName()
    {
        return LOG_FILE_NAME;
    }
}

/*
 * Resolves the archive path and connects to the source as SYSDBA with the clone login. It then
 * shuts the database down and writes each clone data file into a new zip, one entry per file. A
 * finally block reconnects and opens the database whether writing succeeded or failed. Only after
 * that are the template's paths optionally moved to the standard layout. SQL, I/O and variable
 * errors become StepExecutionException, and cancel deletes the archive.
 */
package oracle.sysman.assistants.dbca.backend;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.Vector;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

import oracle.ops.mgmt.trace.Trace;
import oracle.sysman.assistants.util.attributes.VariableFormatException;
import oracle.sysman.assistants.util.attributes.VariableNotFoundException;
import oracle.sysman.assistants.util.sqlEngine.SQLFatalErrorException;
import oracle.sysman.assistants.util.step.Step;
import oracle.sysman.assistants.util.step.StepContext;
import oracle.sysman.assistants.util.step.StepErrorHandler;
import oracle.sysman.assistants.util.step.StepExecutionException;
import oracle.sysman.assistants.util.step.StepSQLInterface;

/**
 * Seed template from a database (mode 8, without RMAN): writes the source database's data files
 * (CloneAttributes.m_datafiles) into the data file archive, a zip file with one entry per data
 * file named by its file name. The source database is shut down while its files are read, so the
 * copies are consistent, and started again afterwards. Then, when the template uses the standard
 * layout, its files are moved there (as CloneRmanCompressionStep does).
 */
public final class CloneDataJarringStep extends Step
{
    protected static final int PROGRESS_UNIT = 300;
    private static final String LOG_FILE_NAME = "cloneDBJarring.log";

    /** The archive this step writes, removed again by cancel. */
    private String m_jarFile;

    public CloneDataJarringStep()
    {
        super(DBCAStepID.CLONE_DATA_JARRING, DBCAStepID.getString("CLONE_DATA_JARRING"), PROGRESS_UNIT);
    }

    public boolean done()
    {
        return false;
    }

    protected void executeImpl(StepContext context) throws StepExecutionException, InterruptedException
    {
        Host host = (Host) context;
        CloneAttributes cloneAttr = host.getCloneAttributes();
        try
        {
            // Variables in the folder and the name are replaced first, so the archive is written
            // to a concrete path.
            String jarFile = host.getCommonAttributes().replaceVariables(cloneAttr.m_jarFileLocation
                                                                          + cloneAttr.m_jarFileName);
            StepSQLInterface sql = host.getStepSQLInterface();
            StepErrorHandler errHandler = host.getStepErrorHandler();
            sql.setSqlStepLogging(getStepLogFileName());
            errHandler.setErrorListener(this);
            sql.setSQLErrorHandler(errHandler);
            sql.connect(cloneAttr.m_sysUserName, cloneAttr.m_sysPassword, "SYSDBA");
            sql.setEchoOn();
            sql.setSpool(getStepLogFile());
            sql.shutdown(0);
            progressByPercentage(10);
            // The inner try makes the restart run even when writing fails or the step is
            // interrupted.
            try
            {
                writeArchive(host, jarFile);
            }
            finally
            {
                sql.connect(cloneAttr.m_sysUserName, cloneAttr.m_sysPassword, "SYSDBA");
                sql.startup("open");
                sql.spoolOff();
            }
            // Runs only after the archive is written and the database reopened, so the files are
            // read before the template's names are moved.
            if (host.isOFAInTemplateEnabed())
                CloneDataGatheringStep.moveToOFA(host);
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

    /** Each data file is read from its source folder (m_filepath) under its file name. */
    private void writeArchive(Host host, String jarFile) throws IOException, InterruptedException
    {
        // Only m_datafiles are archived; temporary and transportable files are not written here.
        Vector datafiles = host.getCloneAttributes().m_datafiles;
        Trace.out("CloneDataJarringStep: writing " + datafiles.size() + " data files to " + jarFile);
        File jar = new File(jarFile);
        if (jar.getParentFile() != null)
            jar.getParentFile().mkdirs();
        // Stored before the stream is created, so cancel can delete a partly written archive.
        m_jarFile = jarFile;
        ZipOutputStream out = new ZipOutputStream(new FileOutputStream(jar));
        try
        {
            byte[] buffer = new byte[64 * 1024];
            for (int i = 0; i < datafiles.size(); i++)
            {
                // Checked before each file, so the host can end the step between files. The
                // finally blocks then close the streams and restart the database.
                host.checkCurrentThreadStatus();
                CloneDatafileAttributes datafile = (CloneDatafileAttributes) datafiles.elementAt(i);
                // The source path is m_filepath plus the bare name, which works whether or not the
                // stored name was already cut to its file name. The entry is named by that same
                // bare name, which the unjar step matches back.
                File file = new File(datafile.m_filepath, CloneDataGatheringStep.baseName(datafile.getName()));
                out.putNextEntry(new ZipEntry(file.getName()));
                InputStream in = new FileInputStream(file);
                try
                {
                    int n;
                    while ((n = in.read(buffer)) > 0)
                        out.write(buffer, 0, n);
                }
                finally
                {
                    in.close();
                }
                out.closeEntry();
                // Each file adds an equal share of 80 percent by integer division. For example, 3
                // files add 26 each, 78 in all, which with the earlier 10 makes 88.
                progressByPercentage(80 / datafiles.size());
            }
        }
        finally
        {
            out.close();
        }
    }

    public void undo() throws StepExecutionException
    {
    }

    /** Deletes the archive written so far. */
    public void cancel(StepContext context) throws StepExecutionException
    {
        if (m_jarFile != null)
        {
            new File(m_jarFile).delete();
            m_jarFile = null;
        }
    }

    public String getStepLogFileName()
    {
        return LOG_FILE_NAME;
    }
}

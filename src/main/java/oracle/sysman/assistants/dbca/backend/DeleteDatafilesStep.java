/*
 * executeImpl deletes the database's files first and then calls deleteInstances, the hook a
 * cluster subclass overrides. It reports 50 percent progress after each half. The file paths come
 * from the Host: the list ShutdownInstanceStep filled, the spfile after variable replacement, the
 * init parameter file and the data file folder. Checked failures are rethrown as
 * StepExecutionException with the same message, and InterruptedException passes through.
 * deleteFolder walks the tree depth-first, so each folder is emptied before it is removed.
 */
package oracle.sysman.assistants.dbca.backend;

import java.io.File;
import java.io.IOException;

import oracle.sysman.assistants.util.InstanceAccessException;
import oracle.sysman.assistants.util.InstanceEntryManager;
import oracle.sysman.assistants.util.InstanceEntryManipulator;
import oracle.sysman.assistants.util.OsUtils;
import oracle.sysman.assistants.util.OsUtilsBase;
import oracle.sysman.assistants.util.attributes.CommonAttributes;
import oracle.sysman.assistants.util.attributes.InitParamAttributes;
import oracle.sysman.assistants.util.attributes.VariableFormatException;
import oracle.sysman.assistants.util.attributes.VariableNotFoundException;
import oracle.sysman.assistants.util.step.Step;
import oracle.sysman.assistants.util.step.StepContext;
import oracle.sysman.assistants.util.step.StepExecutionException;
import oracle.sysman.assistants.util.step.StepID;

/**
 * Delete a database (mode 8192), after ShutdownInstanceStep dropped it: deletes the files that
 * step listed (Host.m_datafilesList: redo logs, data, temporary and control files; not on raw
 * devices), the spfile and init file, the emptied data file folder, then the instance: its
 * registry entry, password file, init file (IFILE) and the admin folder of the database.
 * DeleteDatafilesOPSStep does the instance part for each instance of a cluster database.
 */
public class DeleteDatafilesStep extends Step
{
    /**
     * Passed to Step as this step's share of the progress total.
     */
    protected static final int PROGRESS_UNIT = 100;
    private static final String LOG_FILE_NAME = "DeleteDatafiles.log";

    public DeleteDatafilesStep()
    {
        this(DBCAStepID.DELETE_DATAFILES, "DELETE_DATAFILES");
    }

    /**
     * Subclasses give their own step ID and name key, which DBCAStepID.getString resolves.
     */
    protected DeleteDatafilesStep(StepID id, String nameKey)
    {
        super(id, DBCAStepID.getString(nameKey), PROGRESS_UNIT);
    }

    public boolean done()
    {
        return false;
    }

    protected void executeImpl(StepContext context) throws StepExecutionException, InterruptedException
    {
        Host host = (Host) context;
        CommonAttributes commonAttr = host.getCommonAttributes();
        InitParamAttributes initAttr = host.getInitParamAttributes();
        OsUtils osUtils = OsUtilsBase.getOsUtils();
        try
        {
            // A null list skips the loop, and so does raw-device storage (storage type 2).
            if (host.m_datafilesList != null && !host.useRawDevices())
            {
                for (int i = 0; i < host.m_datafilesList.size(); i++)
                    osUtils.deleteFile((String) host.m_datafilesList.elementAt(i));
            }
            // The spfile name is stored with variables, so it is resolved before the delete; it is
            // deleted only when the spfile is in use.
            if (initAttr.useSPFile() && initAttr.getSPFile() != null)
                osUtils.deleteFile(commonAttr.replaceVariables(initAttr.getSPFile()));
            if (initAttr.getInitParameterFile() != null)
                osUtils.deleteFile(initAttr.getInitParameterFile().getName());
            // The data file folder comes after the files listed in it.
            osUtils.deleteFile(commonAttr.getDatafileFolder());
            // The two 50 percent calls add up to the whole step.
            progressByPercentage(50);

            // This call is dispatched at run time, so DeleteDatafilesOPSStep replaces this part
            // for a cluster database.
            deleteInstances(host);
            progressByPercentage(50);
        }
        catch (IOException e)
        {
            throw new StepExecutionException(e.getMessage());
        }
        catch (InstanceAccessException e)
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

    /** Removes the instance (SID) of the database from this machine. */
    protected void deleteInstances(Host host) throws IOException, InstanceAccessException
    {
        CommonAttributes commonAttr = host.getCommonAttributes();
        String sid = commonAttr.getSID();
        // The entries are looked up by SID in this Oracle home, and then the registry entry,
        // password file and IFILE are removed.
        InstanceEntryManipulator entries = InstanceEntryManager.getInstanceEntryManipulator(commonAttr.getOracleHome());
        entries.removeEntry(sid);
        entries.deleteSidFromRegistry(sid);
        OsUtilsBase.getOsUtils().deleteFile(entries.getPasswordFile(sid));
        entries.deleteIFile(sid);
        // Everything below the admin folder goes too, for example the bdump and scripts folders
        // that Host defaults to there.
        deleteFolder(new File(commonAttr.getAdminFolder()));
    }

    /** Deletes the folder with everything in it. */
    protected static void deleteFolder(File folder)
    {
        // listFiles returns null for a plain file or a folder it cannot read; the loop guard then
        // skips to the final delete.
        File[] files = folder.listFiles();
        for (int i = 0; files != null && i < files.length; i++)
        {
            if (files[i].isDirectory())
                deleteFolder(files[i]);
            else
                OsUtilsBase.getOsUtils().deleteFile(files[i].getPath());
        }
        // A path that does not exist is left alone; a plain file passed in is deleted here.
        if (folder.exists())
            OsUtilsBase.getOsUtils().deleteFile(folder.getPath());
    }

    public void undo() throws StepExecutionException
    {
    }

    public String getStepLogFileName()
    {
        return LOG_FILE_NAME;
    }
}

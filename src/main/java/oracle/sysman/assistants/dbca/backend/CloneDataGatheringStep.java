/*
 * Connects to the source database as SYSDBA with the clone login. readDatabase, also used by
 * another step, rebuilds the character sets and the storage records (control file, tablespaces,
 * data files, redo log groups) from dictionary and v$ views, filling the clone file lists as it
 * goes. executeImpl then records the source database name and, when no archive name is set,
 * derives one from the template file. moveToOFA, called by later steps, rewrites every stored path
 * to one folder. Queries join their columns with '|', and fields() splits them back.
 */
package oracle.sysman.assistants.dbca.backend;

import java.io.File;
import java.io.IOException;

import oracle.ops.mgmt.trace.Trace;
import oracle.sysman.assistants.util.OsUtilsBase;
import oracle.sysman.assistants.util.attributes.CommonAttributes;
import oracle.sysman.assistants.util.attributes.InitParamAttributes;
import oracle.sysman.assistants.util.attributes.StorageAttributes;
import oracle.sysman.assistants.util.sqlEngine.SQLFatalErrorException;
import oracle.sysman.assistants.util.sqlEngine.SQLInterface;
import oracle.sysman.assistants.util.step.Step;
import oracle.sysman.assistants.util.step.StepContext;
import oracle.sysman.assistants.util.step.StepErrorHandler;
import oracle.sysman.assistants.util.step.StepExecutionException;
import oracle.sysman.assistants.util.step.StepSQLInterface;
import oracle.sysman.vbo.vbog.VbogControlfileAttributes;
import oracle.sysman.vbo.vbog.VbogControlfilePackage.VbogControlfileImage;
import oracle.sysman.vbo.vbog.VbogDatafileAttributes;
import oracle.sysman.vbo.vbog.VbogRedoLogGroupAttributes;
import oracle.sysman.vbo.vbog.VbogRedoLogGroupPackage.VbogRedoLogMember;
import oracle.sysman.vbo.vbog.VbogTablespaceAttributes;

/**
 * First step of a seed template from a database (mode 8): reads the source database (connected
 * as SYSDBA with the clone credentials) into the host's attributes: its init parameters,
 * character sets, control files, tablespaces, data and temporary files and redo log groups, and
 * the data files (CloneAttributes) the archive will hold. Without a named archive, the archive
 * goes next to the template, named after it (.dfb). GenTemplateFromDBStep reads a database the
 * same way (readDatabase).
 */
public final class CloneDataGatheringStep extends Step
{
    protected static final int PROGRESS_UNIT = 100;
    private static final String LOG_FILE_NAME = "cloneDBGathering.log";

    /**
     * These four names serve only as the keys of the record kinds read and written in
     * StorageAttributes.
     */
    private static final String VBO = "oracle.sysman.assistants.dbca.backend.vbo.vbog.";
    private static final String CONTROLFILE = VBO + "DBCAVbogControlfile";
    private static final String TABLESPACE = VBO + "DBCAVbogTablespace";
    private static final String DATAFILE = VBO + "DBCAVbogDatafile";
    private static final String REDO_LOG_GROUP = VBO + "DBCAVbogRedoLogGroup";

    public CloneDataGatheringStep()
    {
        super(DBCAStepID.CLONE_DATA_GATHERING, DBCAStepID.getString("CLONE_DATA_GATHERING"), PROGRESS_UNIT);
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
            StepSQLInterface sql = host.getStepSQLInterface();
            StepErrorHandler errHandler = host.getStepErrorHandler();
            sql.setSqlStepLogging(getStepLogFileName());
            // The step registers itself as the error handler's listener, so SQL errors the handler
            // reports reach this step.
            errHandler.setErrorListener(this);
            sql.setSQLErrorHandler(errHandler);
            sql.connect(cloneAttr.m_sysUserName, cloneAttr.m_sysPassword, "SYSDBA");
            sql.setEchoOn();
            sql.setSpool(getStepLogFile());
            // Reports 10 percent once connected; nothing later in executeImpl reports progress.
            progressByPercentage(10);

            // true: the clone data and temporary file lists are also refilled from the source's
            // files.
            readDatabase(host, sql, true);
            String[] rows = sql.executeQuery("select name from v$database");
            // Only the first row is used; an empty result keeps any name already set.
            if (rows.length > 0)
                cloneAttr.m_sourceDBName = rows[0];
            sql.spoolOff();

            // Example: template /t/Seed.dbc with no name or folder set gives the folder /t plus
            // FILE_SEPARATOR and the archive Seed.dfb. A name without a dot, or with only a
            // leading dot such as .dbc, is kept whole, giving .dbc.dfb. A folder that is already
            // set is kept.
            if (cloneAttr.m_jarFileName == null)
            {
                File template = new File(host.getFullTemplateFileName());
                if (cloneAttr.m_jarFileLocation == null)
                    cloneAttr.m_jarFileLocation = template.getParent() + CommonAttributes.FILE_SEPARATOR;
                String name = template.getName();
                cloneAttr.m_jarFileName = ((name.lastIndexOf('.') > 0) ? name.substring(0, name.lastIndexOf('.')) : name)
                    + ".dfb";
            }
            Trace.out("CloneDataGatheringStep: " + cloneAttr.m_datafiles.size() + " data files, archive "
                      + cloneAttr.m_jarFileLocation + cloneAttr.m_jarFileName);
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

    /**
     * Reads the structure of the database the session is connected to into the host's init
     * parameter and storage attributes (replacing the storage records). With clone, its data
     * files (but those of temporary tablespaces) also become the clone data files and its
     * temporary files the clone temporary files; when the template moves the files to the
     * standard layout (Host.isOFAInTemplateEnabed), their names are then the bare file names and
     * m_filepath keeps the source folder.
     */
    static void readDatabase(Host host, SQLInterface sql, boolean clone)
        throws InterruptedException, SQLFatalErrorException
    {
        InitParamAttributes initAttr = host.getInitParamAttributes();
        StorageAttributes storage = host.getStorageAtributes();
        CloneAttributes cloneAttr = host.getCloneAttributes();

        // Init parameters are loaded first, with the isOPS flag passed on to the loader.
        initAttr.loadDBParams(sql, host.isOPS());
        String[] rows = sql.executeQuery("select value from nls_database_parameters where parameter = 'NLS_CHARACTERSET'");
        if (rows.length > 0)
            initAttr.setCharacterSet(rows[0]);
        rows = sql.executeQuery("select value from nls_database_parameters where parameter = 'NLS_NCHAR_CHARACTERSET'");
        if (rows.length > 0)
            initAttr.setNationalCharacterSet(rows[0]);

        // Each existing name of the four kinds is set to null before reading, so the records read
        // below replace the earlier ones rather than sitting beside them.
        String[] kinds = {CONTROLFILE, TABLESPACE, DATAFILE, REDO_LOG_GROUP};
        for (int k = 0; k < kinds.length; k++)
        {
            String[] names = storage.getNames(kinds[k]);
            for (int i = 0; i < names.length; i++)
                storage.setAttribute(kinds[k], names[i], null);
        }

        // control files; limits the database does not give are the server's upper limits
        VbogControlfileAttributes ctl = new VbogControlfileAttributes();
        ctl.name = StorageAttributes.CONTROL_FILE_NAME;
        // Defaults for the five limits come from OsUtilsBase by position 1 to 5. They are
        // overwritten below for each section the database reports.
        ctl.maxInstances = OsUtilsBase.getControlfileAttribute(1);
        ctl.maxDatafiles = OsUtilsBase.getControlfileAttribute(2);
        ctl.maxLogfiles = OsUtilsBase.getControlfileAttribute(3);
        ctl.maxLogMembers = OsUtilsBase.getControlfileAttribute(4);
        ctl.maxLogHistory = OsUtilsBase.getControlfileAttribute(5);
        // Only four section types are matched, so maxLogMembers always keeps its default and any
        // other section type is ignored.
        rows = sql.executeQuery("select type || '|' || records_total from v$controlfile_record_section");
        for (int i = 0; i < rows.length; i++)
        {
            String[] f = fields(rows[i], 2);
            if (f == null)
                continue;
            int total = Integer.parseInt(f[1]);
            if (f[0].equals("REDO THREAD"))
                ctl.maxInstances = total;
            else if (f[0].equals("DATAFILE"))
                ctl.maxDatafiles = total;
            else if (f[0].equals("REDO LOG"))
                ctl.maxLogfiles = total;
            else if (f[0].equals("LOG HISTORY"))
                ctl.maxLogHistory = total;
        }
        rows = sql.executeQuery("select name from v$controlfile");
        for (int i = 0; i < rows.length; i++)
        {
            VbogControlfileImage image = new VbogControlfileImage();
            // Each path is split into a file name and a folder. For example,
            // /u01/oradata/orcl/control01.ctl gives name control01.ctl and filepath
            // /u01/oradata/orcl/, with the trailing separator kept.
            image.name = baseName(rows[i]);
            image.filepath = rows[i].substring(0, rows[i].length() - image.name.length());
            ctl.images.addElement(image);
        }
        storage.setAttribute(CONTROLFILE, ctl.name, ctl);

        // Contents TEMPORARY or UNDO set the matching flag, and any other value leaves both false.
        // Extent management LOCAL marks the tablespace local, and block_size is parsed as an int.
        rows = sql.executeQuery("select tablespace_name || '|' || contents || '|' || extent_management || '|' || block_size"
                                + " from dba_tablespaces");
        for (int i = 0; i < rows.length; i++)
        {
            String[] f = fields(rows[i], 4);
            if (f == null)
                continue;
            VbogTablespaceAttributes ts = new VbogTablespaceAttributes();
            ts.name = f[0];
            ts.temporary = f[1].equals("TEMPORARY");
            ts.undo = f[1].equals("UNDO");
            ts.local = f[2].equals("LOCAL");
            ts.blockSize = Integer.parseInt(f[3]);
            storage.setAttribute(TABLESPACE, ts.name, ts);
        }

        // Only a clone read clears these two lists; readDatabase leaves m_transportableDatafiles
        // as it was.
        if (clone)
        {
            cloneAttr.m_datafiles.removeAllElements();
            cloneAttr.m_tempfiles.removeAllElements();
        }
        // Both views feed the same DATAFILE records. Tablespaces are stored before this loop, so
        // addCloneFile can look up each file's tablespace to tell temporary files apart.
        String[] views = {"dba_data_files", "dba_temp_files"};
        for (int v = 0; v < views.length; v++)
        {
            // Sizes come back in kilobytes, rounded. Ordering by file_id keeps the clone lists in
            // the database's file order, and file_id is passed on as the clone file's id.
            rows = sql.executeQuery("select file_id || '|' || tablespace_name || '|' || round(bytes/1024) || '|' || file_name"
                                    + " from " + views[v] + " order by file_id");
            for (int i = 0; i < rows.length; i++)
            {
                String[] f = fields(rows[i], 4);
                if (f == null)
                    continue;
                VbogDatafileAttributes df = new VbogDatafileAttributes();
                df.name = f[3];
                df.tablespace = f[1];
                df.size = Integer.parseInt(f[2]);
                df.sizeUnit = 2;
                storage.setAttribute(DATAFILE, df.name, df);
                if (clone)
                    addCloneFile(host, df, f[0]);
            }
        }

        // The join gives one row per log member, carrying its group's thread and size. Ordering by
        // group keeps a group's rows together.
        rows = sql.executeQuery("select l.group# || '|' || l.thread# || '|' || round(l.bytes/1024) || '|' || f.member"
                                + " from v$log l, v$logfile f where l.group# = f.group# order by l.group#");
        for (int i = 0; i < rows.length; i++)
        {
            String[] f = fields(rows[i], 4);
            if (f == null)
                continue;
            // Groups are keyed by group number: the first row of a group creates it, and later
            // rows only add members. For example, rows 1|1|51200|/a/redo01a.log and
            // 1|1|51200|/b/redo01b.log give one group named 1 with two members.
            VbogRedoLogGroupAttributes group = (VbogRedoLogGroupAttributes) storage.getAttribute(REDO_LOG_GROUP, f[0]);
            if (group == null)
            {
                group = new VbogRedoLogGroupAttributes();
                group.name = f[0];
                group.thread = Integer.parseInt(f[1]);
                group.fileSize = Integer.parseInt(f[2]);
                group.fileSizeUnit = 2;
                storage.setAttribute(REDO_LOG_GROUP, group.name, group);
            }
            VbogRedoLogMember member = new VbogRedoLogMember();
            member.memberName = baseName(f[3]);
            member.filepath = f[3].substring(0, f[3].length() - member.memberName.length());
            // The members array grows by one for each row by copying the existing members, so
            // member order follows row order.
            VbogRedoLogMember[] members = new VbogRedoLogMember[group.members.length + 1];
            System.arraycopy(group.members, 0, members, 0, group.members.length);
            members[group.members.length] = member;
            group.members = members;
        }
    }

    /**
     * A file whose tablespace record is missing is treated as permanent. Files of temporary
     * tablespaces become clone temporary files. All others become clone data files, with contents
     * UNDO or PERMANENT, the file_id as id and the size in kilobytes as text. With the standard
     * layout the stored name drops its folder, while m_filepath still holds the source folder.
     */
    private static void addCloneFile(Host host, VbogDatafileAttributes df, String id)
    {
        CloneAttributes cloneAttr = host.getCloneAttributes();
        VbogTablespaceAttributes ts =
            (VbogTablespaceAttributes) host.getStorageAtributes().getAttribute(TABLESPACE, df.tablespace);
        String name = host.isOFAInTemplateEnabed() ? baseName(df.name) : df.name;
        String size = String.valueOf(df.size);
        if (ts != null && ts.temporary)
        {
            CloneTempfileAttributes file = new CloneTempfileAttributes(name, df.tablespace, size);
            file.m_filepath = CloneDatafileAttributes.getFolder(df.name);
            cloneAttr.m_tempfiles.addElement(file);
        }
        else
        {
            String contents = (ts != null && ts.undo) ? "UNDO" : "PERMANENT";
            CloneDatafileAttributes file = new CloneDatafileAttributes(name, df.tablespace, id, size, contents);
            file.m_filepath = CloneDatafileAttributes.getFolder(df.name);
            cloneAttr.m_datafiles.addElement(file);
        }
    }

    /**
     * Moves the files of the template to the standard layout, {ORACLE_BASE}/oradata/{DB_UNIQUE_NAME}/
     * with their file names: clone data and temporary files, data files, control files and redo
     * log members.
     */
    static void moveToOFA(Host host)
    {
        // One folder, taken with its variables left in, is used for every kind of file. Each new
        // path is that folder plus the bare file name, so /u01/oradata/orcl/users01.dbf becomes
        // the folder followed by users01.dbf.
        String folder = host.getCommonAttributes().getDatafileFolderInVars();
        CloneAttributes cloneAttr = host.getCloneAttributes();
        for (int i = 0; i < cloneAttr.m_datafiles.size(); i++)
        {
            CloneDatafileAttributes file = (CloneDatafileAttributes) cloneAttr.m_datafiles.elementAt(i);
            file.setName(folder + baseName(file.getName()));
        }
        for (int i = 0; i < cloneAttr.m_tempfiles.size(); i++)
        {
            CloneTempfileAttributes file = (CloneTempfileAttributes) cloneAttr.m_tempfiles.elementAt(i);
            file.setName(folder + baseName(file.getName()));
        }
        StorageAttributes storage = host.getStorageAtributes();
        String[] names = storage.getNames(DATAFILE);
        for (int i = 0; i < names.length; i++)
        {
            // re-added under the new name; done for each one in turn, the order stays
            VbogDatafileAttributes df = (VbogDatafileAttributes) storage.getAttribute(DATAFILE, names[i]);
            storage.setAttribute(DATAFILE, names[i], null);
            df.name = folder + baseName(df.name);
            storage.setAttribute(DATAFILE, df.name, df);
        }
        VbogControlfileAttributes ctl = storage.getControlfileAttributes();
        // Control file images keep their names and get only the new folder. The null check skips
        // the loop when the storage has no control file attributes.
        for (int i = 0; ctl != null && i < ctl.images.size(); i++)
            ((VbogControlfileImage) ctl.images.elementAt(i)).filepath = folder;
        // Redo log members likewise keep their names, and only their folder changes.
        names = storage.getNames(REDO_LOG_GROUP);
        for (int i = 0; i < names.length; i++)
        {
            VbogRedoLogGroupAttributes group = (VbogRedoLogGroupAttributes) storage.getAttribute(REDO_LOG_GROUP, names[i]);
            for (int j = 0; j < group.members.length; j++)
                group.members[j].filepath = folder;
        }
    }

    /** The part of a path after its last separator ("/" or the platform's). */
    static String baseName(String path)
    {
        // Uses the later of the two separator positions. For example, /u01/users01.dbf gives
        // users01.dbf. A path with no separator gives -1 + 1 = 0, so it comes back whole, and a
        // path ending in a separator gives an empty string.
        return path.substring(Math.max(path.lastIndexOf('/'), path.lastIndexOf(File.separatorChar)) + 1);
    }

    /** The n fields of a row joined with '|' (the last one may hold '|'), or null. */
    private static String[] fields(String row, int n)
    {
        // The limit n keeps any further '|' inside the last field, so a path containing '|' stays
        // whole: 5|USERS|1024|/d/a|b.dbf with n of 4 gives 5, USERS, 1024 and /d/a|b.dbf. Fields
        // are trimmed, and a row with fewer than n fields returns null, which callers skip.
        String[] f = row.split("\\|", n);
        for (int i = 0; i < f.length; i++)
            f[i] = f[i].trim();
        return (f.length == n) ? f : null;
    }

    public void undo() throws StepExecutionException
    {
    }

    public String getStepLogFileName()
    {
        return LOG_FILE_NAME;
    }
}

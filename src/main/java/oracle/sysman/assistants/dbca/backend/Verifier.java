/*
 * Validates user input against the state held by a Host. Every check reads its settings through
 * m_host and stops at the first rule that fails. A failure is reported by formatting a text from
 * the backend message bundle and passing it to the host's message handler. Some checks also write
 * back to the host: a usable raw-device mapping sets the mapping file, the storage type and the
 * device names; updateLocalInstance sets the credential service; setDatafileType sets the storage
 * type. Paths are expanded with replaceVariables first, and a null from it ends the check. The
 * memory check stays inactive until setValidateInitParam(true) is called.
 */
package oracle.sysman.assistants.dbca.backend;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.text.MessageFormat;
import java.util.Enumeration;
import java.util.Hashtable;
import java.util.Properties;
import java.util.ResourceBundle;
import java.util.Vector;

import oracle.ops.mgmt.cluster.ClusterException;
import oracle.ops.mgmt.database.ConfigurationException;
import oracle.ops.mgmt.database.DatabaseException;
import oracle.ops.mgmt.trace.Trace;
import oracle.sysman.assistants.util.ClusterDatabaseUtils;
import oracle.sysman.assistants.util.ClusterUtils;
import oracle.sysman.assistants.util.OracleHome;
import oracle.sysman.assistants.util.OsUtilsBase;
import oracle.sysman.assistants.util.attributes.CommonAttributes;
import oracle.sysman.assistants.util.attributes.CommonOPSAttributes;
import oracle.sysman.assistants.util.attributes.DBParameter;
import oracle.sysman.assistants.util.attributes.StorageAttributes;
import oracle.sysman.assistants.util.sqlEngine.SQLPlusEngine;
import oracle.sysman.vbo.VboAttributesObject;
import oracle.sysman.vbo.vbog.VbogControlfileAttributes;
import oracle.sysman.vbo.vbog.VbogControlfilePackage.VbogControlfileImage;
import oracle.sysman.vbo.vbog.VbogDatafileAttributes;
import oracle.sysman.vbo.vbog.VbogRedoLogGroupAttributes;

/**
 * Checks what the user gave before an operation runs: database name, SID, credentials, spfile
 * and raw-device mapping files, disk space and memory sizes. Each failed check shows its message
 * through the host's message handler and answers false.
 */
public class Verifier
{
    /** Bits of validate(long): the global database name and the SID. */
    public static final long VALIDATE_GDB_NAME = 1L;
    public static final long VALIDATE_SID = 2L;

    /**
     * Package prefix joined with a class name to ask StorageAttributes.getAttributeList for
     * data-file or redo-group attribute objects.
     */
    private static final String VBO = "oracle.sysman.assistants.dbca.backend.vbo.vbog.";

    private Host m_host;
    /**
     * Off by default, so validateInitParam answers false until setValidateInitParam(true) is
     * called.
     */
    private boolean m_validateInitParam;

    public Verifier(Host host)
    {
        m_host = host;
    }

    /** True when the cluster answers for every one of the nodes. */
    public boolean checkDaemons(String[] nodes)
    {
        try
        {
            // Each requested node must appear among the nodes the cluster reports, compared
            // without regard to case. A null list makes every lookup miss, so the first requested
            // node is reported. An empty nodes array passes once this list has been fetched.
            String[] clusterNodes = m_host.getClusterUtils().getNodes();
            for (int i = 0; i < nodes.length; i++)
            {
                if (indexOf(clusterNodes, nodes[i]) < 0)
                {
                    showMessage("INVALID_VALUE_FOR_COMMAND", new Object[] {nodes[i], "-nodeList"});
                    return false;
                }
            }
            return true;
        }
        catch (ClusterException e)
        {
            // A failing cluster query shows the exception's own message instead of a bundle text.
            Trace.out(e);
            m_host.getMessageHandler().showMessage(e.getMessage());
            return false;
        }
    }

    /**
     * Applies the raw-device mapping file (name=device lines) to the storage when one is given;
     * false when there is none or it cannot be used.
     */
    public boolean processRawConfigFile()
    {
        String file = m_host.getRawConfigFile();
        // A blank or whitespace-only name counts as absent and gives false without showing any
        // message.
        if (file == null || file.trim().length() == 0)
        {
            return false;
        }
        return validateRawConfigFile(file);
    }

    /**
     * The chosen template exists; a seed template also needs its data-file archive. Adding an
     * instance uses no template.
     */
    public boolean validateTemplate()
    {
        // Mode bit 4096 skips every template check.
        if (m_host.isModeSet(4096))
        {
            return true;
        }
        String name = m_host.getTemplateName();
        // A null template name fails here before any file lookup, and the message then carries
        // null as its argument.
        if (name == null || !new File(m_host.getFullTemplateFileName()).exists())
        {
            showMessage("TEMPLATE_DOESNOT_EXIST", new Object[] {name});
            return false;
        }
        if (m_host.isModeSet(128))
        {
            CloneAttributes clone = m_host.getCloneAttributes();
            // The archive path is the folder plus the file name, with variables expanded. A URL is
            // accepted without any lookup. A failed expansion (null) shows the not-found message
            // with null as the path.
            String jar = replaceVariables(clone.m_jarFileLocation + clone.m_jarFileName);
            if (jar == null || (!CloneAttributes.isURL(jar) && !new File(jar).exists()))
            {
                showMessage("CLONE_JAR_NOT_FOUND", new Object[] {jar});
                return false;
            }
        }
        return true;
    }

    /** Checks the global database name (bit 1) and the SID (bit 2). */
    public boolean validate(long flags)
    {
        CommonAttributes common = m_host.getCommonAttributes();
        // The bits are tested separately and the name goes first. With flags 3, a bad name stops
        // the check before the SID is looked at; flags 0 gives true.
        if ((flags & VALIDATE_GDB_NAME) != 0 && !validateGDBName(common.getGDBName()))
        {
            return false;
        }
        if ((flags & VALIDATE_SID) != 0 && !validateSID(common.getSID()))
        {
            return false;
        }
        return true;
    }

    /**
     * Checks the host's stored credentials as SYSDBA and picks the cluster wording if the
     * connection fails.
     */
    public boolean validateCredentials()
    {
        return validateCredentials(m_host.getCredUser(), m_host.getCredPw(), "SYSDBA",
                                   m_host.getCredService(), true);
    }

    /**
     * Connects to the service or instance with the credentials. The last argument selects the
     * cluster message when the connection fails.
     */
    public boolean validateCredentials(String user, String password, String role,
                                       String service, boolean clusterMessage)
    {
        // Presence is checked in the order user, password, service, and only the first blank one
        // is reported.
        if (isEmpty(user))
        {
            showMessage("NO_USER_NAME", null);
            return false;
        }
        if (isEmpty(password))
        {
            showMessage("NO_PSWD", null);
            return false;
        }
        if (isEmpty(service))
        {
            showMessage("NO_SERVICE", null);
            return false;
        }
        try
        {
            // A fresh engine is made for each call. Connecting is the test itself, and done() ends
            // the session once the connection succeeds.
            SQLPlusEngine engine =
                new SQLPlusEngine(service, new OracleHome(m_host.getOracleHome()));
            engine.connect(user, password, role);
            engine.done();
            return true;
        }
        catch (Exception e)
        {
            // Any exception, whether from building the engine or from connect, lands here. The
            // cluster message names the service and user; the other message has no arguments.
            Trace.out(e);
            if (clusterMessage)
            {
                showMessage("INVALID_CREDS_OPS", new Object[] {service, user});
            }
            else
            {
                showMessage("INVALID_CREDS", null);
            }
            return false;
        }
    }

    /** Enough free space for the data and temporary files of the seed template. */
    public boolean validateFiles()
    {
        CloneAttributes clone = m_host.getCloneAttributes();
        // Holds the kilobytes needed per folder, keyed by the nearest existing File. File equality
        // compares paths, so the sizes of files in the same folder add up.
        Hashtable needed = new Hashtable();
        addSizes(needed, clone.m_datafiles, true);
        addSizes(needed, clone.m_transportableDatafiles, true);
        addSizes(needed, clone.m_tempfiles, false);
        // Hashtable order is unspecified, so when several folders are short, which one is reported
        // is not fixed.
        for (Enumeration e = needed.keys(); e.hasMoreElements();)
        {
            File folder = (File) e.nextElement();
            long kb = ((Long) needed.get(folder)).longValue();
            // Usable bytes are turned into KB to match the sizes. Example: data files of 500000
            // and 300000 KB under one folder need 800000 KB; with 700000 KB free, the message
            // shows the folder, 800000 and 700000.
            long free = folder.getUsableSpace() / 1024;
            if (free < kb)
            {
                showMessage("INSUFFICIENT_SPACE_BY_VOLUME",
                            new Object[] {folder.getPath(), String.valueOf(kb), String.valueOf(free)});
                return false;
            }
        }
        return true;
    }

    /**
     * The spfile must be named; in a cluster it must be shared by the nodes, otherwise its folder
     * must exist or be creatable. Messages are shown only when asked for.
     */
    public boolean validateSPFile(String spfile, boolean showMessages)
    {
        if (isEmpty(spfile))
        {
            if (showMessages)
            {
                showMessage("SPFILE_NOT_ENTERED", null);
            }
            return false;
        }
        // A failed expansion has already shown its own message, so none is added here even when
        // showMessages is true.
        String path = replaceVariables(spfile);
        if (path == null)
        {
            return false;
        }
        // A name starting with '+' is taken as a disk-group location and accepted without any
        // folder check.
        if (path.startsWith("+"))
        {
            return true;
        }
        // getAbsoluteFile resolves a relative name against the working folder before the parent is
        // taken. existingFolder then climbs to the first folder that exists on disk.
        File folder = existingFolder(new File(path).getAbsoluteFile().getParentFile());
        if (m_host.isOPS())
        {
            // the file is made later: the nearest existing folder of it must be shared
            String[] nodes = m_host.getCommonAttributes().getOPSAttributes().getNodeNames();
            if (folder == null || !ClusterUtils.isShared(folder.getPath(), nodes))
            {
                if (showMessages)
                {
                    showMessage("SPFILE_ERROR", new Object[] {path});
                }
                return false;
            }
            return true;
        }
        // Outside a cluster, the nearest existing folder must be writable, so that the file or its
        // missing folders can be made there. If no folder exists, the message repeats the path in
        // place of a folder.
        if (folder == null || !folder.canWrite())
        {
            if (showMessages)
            {
                showMessage("INVALID_SPFILE_LOCATION", new Object[] {path,
                            (folder == null) ? path : folder.getPath()});
            }
            return false;
        }
        return true;
    }

    /**
     * Reads the raw-device mapping file (name=device lines); when it is usable it becomes the
     * host's mapping file, the storage type becomes raw devices and the files get those devices.
     */
    public boolean validateRawConfigFile(String path)
    {
        File file = new File(path);
        // isFile rejects a folder as well as a missing path.
        if (!file.isFile())
        {
            showMessage("DATAFILE_MAPPING_LOC_DOESNOT_EXIST", new Object[] {path});
            return false;
        }
        Properties mapping = new Properties();
        try
        {
            // The stream is closed in finally, so a load error still releases it. Properties.load
            // reads key=value or key:value lines and skips lines starting with '#' or '!'.
            FileInputStream in = new FileInputStream(file);
            try
            {
                mapping.load(in);
            }
            finally
            {
                in.close();
            }
        }
        catch (IOException e)
        {
            Trace.out(e);
            showMessage("CANNOT_READ_DATATFILE_MAPPING_LOC", new Object[] {path});
            return false;
        }
        // Host state changes only after a successful read, and before the devices are applied.
        // Storage type 2 is the same raw-device value that setDatafileType uses.
        m_host.m_rawConfigFile = path;
        m_host.setStorageType(2);
        applyRawDevices(mapping);
        return true;
    }

    /**
     * True when memory sizes were changed and they meet the recommended minimums; a warning lists
     * every size below its minimum.
     */
    public boolean validateInitParam()
    {
        // When disabled, the answer is false with no message, the same answer given for sizes
        // below their minimum.
        if (!m_validateInitParam)
        {
            return false;
        }
        MemParams mem = getMemoryParameters();
        StringBuffer low = new StringBuffer();
        // A positive sga_target is checked on its own; otherwise the shared pool and buffer cache
        // are checked in its place. pga_aggregate_target is checked in both cases.
        if (mem.sga > 0)
        {
            addLow(low, "sga_target", mem.sga, MemoryCalculator.MIN_SGA);
        }
        else
        {
            addLow(low, "shared_pool_size", mem.sharedPool, MemoryCalculator.MIN_SHARED_POOL);
            addLow(low, "db_cache_size", mem.bufferCache, MemoryCalculator.MIN_BUFFER_CACHE);
        }
        addLow(low, "pga_aggregate_target", mem.pga, MemoryCalculator.MIN_PGA);
        // Each size below its minimum has added one line, so an empty buffer means every set size
        // passes.
        if (low.length() == 0)
        {
            return true;
        }
        // The warning is the bundle heading followed by one line per low parameter.
        m_host.getMessageHandler().showMessage(
            getMessages().getString("MIN_PARAM_REQUIREMENT_WARNING") + low.toString());
        return false;
    }

    public void setValidateInitParam(boolean validate)
    {
        m_validateInitParam = validate;
    }

    /** Memory sizes in bytes from the init parameters; -1 where a parameter is not used. */
    public MemParams getMemoryParameters()
    {
        MemParams mem = new MemParams();
        mem.sga = getBytes("sga_target");
        // An unused sga_target becomes 0 rather than -1, so the sga > 0 test in validateInitParam
        // falls back to the pool sizes. The other fields keep -1, which addLow skips.
        if (mem.sga == -1)
        {
            mem.sga = 0;
        }
        mem.pga = getBytes("pga_aggregate_target");
        mem.sharedPool = getBytes("shared_pool_size");
        mem.bufferCache = getBytes("db_cache_size");
        mem.javaPool = getBytes("java_pool_size");
        mem.largePool = getBytes("large_pool_size");
        return mem;
    }

    /**
     * Before deleting the local instance: true when another instance of the database on the
     * local node is running; it then becomes the service used to reach the database.
     */
    public boolean updateLocalInstance()
    {
        CommonOPSAttributes ops = m_host.getCommonAttributes().getOPSAttributes();
        ClusterDatabaseUtils clusterDb = ops.getClustdbUtils();
        // The instance about to be removed. It is matched without regard to case, so it is never
        // picked as the replacement.
        String deleted = ops.getModifiedInstanceName();
        try
        {
            String[] local = clusterDb.getInstances(ops.getLocalNodeName());
            for (int i = 0; i < local.length; i++)
            {
                // The first running instance found wins, in the order getInstances returns them.
                if (!local[i].equalsIgnoreCase(deleted) && clusterDb.isRunning(local[i]))
                {
                    m_host.setCredService(local[i]);
                    return true;
                }
            }
        }
        catch (ConfigurationException e)
        {
            // Lookup failures are only traced and give false, the same as finding no running
            // instance.
            Trace.out(e);
        }
        catch (DatabaseException e)
        {
            Trace.out(e);
        }
        return false;
    }

    /**
     * Sets the host's storage type from the control files of the running database: ASM when they
     * are in a disk group, raw devices when the cluster says they are raw, else the file system.
     */
    public void setDatafileType()
    {
        DBParameter param = m_host.getInitParamAttributes().getDBParameter("control_files");
        String files = (param == null) ? null : param.getStringValue();
        String first = null;
        if (files != null)
        {
            // Only the first listed control file decides. Example: ('+DG/c1.ctl','/u01/c2.ctl')
            // splits to ('+DG/c1.ctl'; once the bracket and quotes become spaces and are trimmed,
            // that gives +DG/c1.ctl, so the type is 1.
            first = files.split(",")[0].replace('(', ' ').replace('\'', ' ').replace('"', ' ').trim();
        }
        // 0 is the default. The raw-device test (type 2) runs only in a cluster, and only when the
        // name does not start with '+'.
        int type = 0;
        if (first != null && first.startsWith("+"))
        {
            type = 1;
        }
        else if (first != null && m_host.isOPS() && m_host.getClusterUtils().isRaw(first))
        {
            type = 2;
        }
        Trace.out("Verifier.setDatafileType: " + first + " -> " + type);
        m_host.setStorageType(type);
    }

    /**
     * Puts the devices of the mapping in place of the files: a tablespace's data files (key: the
     * tablespace name), control file n ("control<n>"), member m of redo log group g
     * ("redo<g>_<m>") and the spfile ("spfile"). Keys are matched without regard to case.
     */
    private void applyRawDevices(Properties mapping)
    {
        // Keys are lowered and devices trimmed. Two keys that differ only in case collapse into
        // one, and which one survives depends on enumeration order.
        Hashtable devices = new Hashtable();
        for (Enumeration e = mapping.propertyNames(); e.hasMoreElements();)
        {
            String name = (String) e.nextElement();
            devices.put(name.toLowerCase(), mapping.getProperty(name).trim());
        }
        StorageAttributes storage = m_host.getStorageAtributes();
        VboAttributesObject[] datafiles = storage.getAttributeList(VBO + "DBCAVbogDatafile");
        for (int i = 0; i < datafiles.length; i++)
        {
            VbogDatafileAttributes file = (VbogDatafileAttributes) datafiles[i];
            // Every data file whose tablespace matches gets the same device, and files with no
            // tablespace keep their names. Example: SYSTEM=/dev/raw/raw1 renames each SYSTEM data
            // file to /dev/raw/raw1.
            String device = (file.tablespace == null) ? null
                : (String) devices.get(file.tablespace.toLowerCase());
            if (device != null)
            {
                file.name = device;
            }
        }
        VbogControlfileAttributes control = storage.getControlfileAttributes();
        // Control file keys count from 1, so control1 is image 0. A null control attribute skips
        // this step.
        for (int i = 0; control != null && i < control.images.size(); i++)
        {
            String device = (String) devices.get("control" + (i + 1));
            if (device != null)
            {
                VbogControlfileImage image = (VbogControlfileImage) control.images.elementAt(i);
                // The folder part is cleared and the whole device goes into the name.
                image.filepath = "";
                image.name = device;
            }
        }
        VboAttributesObject[] groups = storage.getAttributeList(VBO + "DBCAVbogRedoLogGroup");
        for (int i = 0; i < groups.length; i++)
        {
            VbogRedoLogGroupAttributes group = (VbogRedoLogGroupAttributes) groups[i];
            for (int j = 0; group.members != null && j < group.members.length; j++)
            {
                // Member keys join the group name with a member number counted from 1. For
                // example, member 0 of group 2 has the key redo2_1.
                String device = (String) devices.get("redo" + group.name + "_" + (j + 1));
                if (device != null)
                {
                    group.members[j].filepath = "";
                    group.members[j].memberName = device;
                }
            }
        }
        // The spfile is replaced only when a spfile key is present.
        if (devices.get("spfile") != null)
        {
            m_host.getInitParamAttributes().setSPFile((String) devices.get("spfile"));
        }
    }

    // --- helpers

    private boolean validateGDBName(String gdbName)
    {
        // A null name becomes empty and so fails the length rule below.
        if (gdbName == null)
        {
            gdbName = "";
        }
        // Only the first dot splits the name. sales.example.com gives the name sales and the
        // domain example.com, whose own dots are allowed by the domain's character set.
        int dot = gdbName.indexOf('.');
        String name = (dot < 0) ? gdbName : gdbName.substring(0, dot);
        String domain = (dot < 0) ? "" : gdbName.substring(dot + 1);
        // The name part must be 1 to 8 characters long, start with a letter, and use only ASCII
        // letters, digits, _, # or $.
        if (name.length() < 1 || name.length() > 8)
        {
            showMessage("DB_NAME_LENGTH", null);
            return false;
        }
        if (!Character.isLetter(name.charAt(0)))
        {
            showMessage("DB_NAME_START_ALPHA", null);
            return false;
        }
        if (!validChars(name, "_#$"))
        {
            showMessage("DB_NAME_VALID_CHARS", null);
            return false;
        }
        if (domain.length() > 128)
        {
            showMessage("DB_DOMAIN_LENGTH", null);
            return false;
        }
        // An empty domain passes all three domain rules.
        if (domain.length() > 0 && !Character.isLetter(domain.charAt(0)))
        {
            showMessage("DB_DOMAIN_START_ALPHA", null);
            return false;
        }
        if (!validChars(domain, "._#$"))
        {
            showMessage("DB_DOMAIN_VALID_CHARS", null);
            return false;
        }
        // Only when a cluster database is being created is the name compared, without regard to
        // case, with the databases the cluster knows for this home. A failing query is traced and
        // the name is accepted.
        if (m_host.isOPS() && m_host.isDBCreationMode())
        {
            try
            {
                String[] dbs = m_host.getClusterUtils().getDatabases(m_host.getOracleHome());
                if (indexOf(dbs, name) >= 0)
                {
                    showMessage("CLUSTER_DB_EXISTS", new Object[] {name});
                    return false;
                }
            }
            catch (ClusterException e)
            {
                Trace.out(e);
            }
        }
        return true;
    }

    private boolean validateSID(String sid)
    {
        if (isEmpty(sid))
        {
            showMessage("SID_EMPTY", null);
            return false;
        }
        boolean windows = OsUtilsBase.isWindows();
        boolean cluster = m_host.isOPS();
        // The longest SID allowed is 64 on Windows, 61 for a Windows cluster, 8 elsewhere and 5
        // for a cluster elsewhere. Example: orcl12 (6 characters) in a Unix cluster fails and uses
        // the key CLUSTDB_SID_LENGTH_UNIX.
        int max = windows ? (cluster ? 61 : 64) : (cluster ? 5 : 8);
        if (sid.length() > max)
        {
            showMessage((cluster ? "CLUSTDB_" : "") + (windows ? "SID_LENGTH_NT" : "SID_LENGTH_UNIX"),
                        null);
            return false;
        }
        // The SID is known to be non-empty here, so charAt(0) cannot fail. An empty extra set
        // allows only ASCII letters and digits.
        if (!Character.isLetter(sid.charAt(0)) || !validChars(sid, ""))
        {
            showMessage("SID_LENGTH_VALID_CHARS", null);
            return false;
        }
        // Existing SIDs are compared only when creating a database outside a cluster; a null list
        // counts as none.
        if (m_host.isDBCreationMode() && !cluster)
        {
            String[] sids = OsUtilsBase.getOsUtils().enumerateSIDs(m_host.getOracleHome());
            for (int i = 0; sids != null && i < sids.length; i++)
            {
                if (sid.equalsIgnoreCase(sids[i]))
                {
                    showMessage("SID_EXISTS", new Object[] {sid});
                    return false;
                }
            }
        }
        return true;
    }

    private static boolean validChars(String s, String extra)
    {
        for (int i = 0; i < s.length(); i++)
        {
            char c = s.charAt(i);
            // c < 128 limits letters and digits to ASCII, since isLetterOrDigit alone accepts
            // other scripts. Example with extra _#$: sales_1 passes and sales-1 fails at '-'. An
            // empty string passes.
            if (!(c < 128 && Character.isLetterOrDigit(c)) && extra.indexOf(c) < 0)
            {
                return false;
            }
        }
        return true;
    }

    private long getBytes(String name)
    {
        DBParameter param = m_host.getInitParamAttributes().getDBParameter(name);
        // -1 marks a parameter that is absent, excluded or blank. Otherwise the MB value is turned
        // into bytes, so 256 MB gives 268435456.
        if (param == null || !param.isInclude() || isEmpty(param.getStringValue()))
        {
            return -1;
        }
        return param.getValueInMB() * 1048576L;
    }

    private void addLow(StringBuffer low, String name, long value, long min)
    {
        // Unused (-1) sizes are skipped. The minimum is shown in MB, so a minimum of 157286400
        // bytes shows as 150.
        if (value != -1 && value < min)
        {
            low.append(CommonAttributes.LINE_SEPARATOR).append(MessageFormat.format(
                getMessages().getString("INIT_PARAM_MIN_SIZE_ERROR"),
                new Object[] {name, String.valueOf(min / 1048576L)}));
        }
    }

    /** Adds each file's size (KB) to the first existing folder above it. */
    private void addSizes(Hashtable needed, Vector files, boolean datafiles)
    {
        // The Vector's elements must be CloneDatafileAttributes when datafiles is true and
        // CloneTempfileAttributes otherwise; any other type throws ClassCastException.
        for (int i = 0; i < files.size(); i++)
        {
            String name;
            String size;
            if (datafiles)
            {
                CloneDatafileAttributes file = (CloneDatafileAttributes) files.elementAt(i);
                name = file.getName();
                size = file.getSize();
            }
            else
            {
                CloneTempfileAttributes file = (CloneTempfileAttributes) files.elementAt(i);
                name = file.getName();
                size = file.getSize();
            }
            String path = replaceVariables(name);
            // Disk-group names (starting with '+'), failed expansions and files without a size add
            // nothing.
            if (path == null || path.startsWith("+") || size == null)
            {
                continue;
            }
            File folder = existingFolder(new File(path).getAbsoluteFile().getParentFile());
            if (folder == null)
            {
                continue;
            }
            Long sum = (Long) needed.get(folder);
            // Sizes are read as whole KB and added to the folder's running total. A non-numeric
            // size throws NumberFormatException out of validateFiles.
            long kb = Long.parseLong(size.trim()) + ((sum == null) ? 0 : sum.longValue());
            needed.put(folder, new Long(kb));
        }
    }

    private static File existingFolder(File folder)
    {
        // Climbs until a folder exists, and gives null only when no ancestor exists.
        while (folder != null && !folder.exists())
        {
            folder = folder.getParentFile();
        }
        return folder;
    }

    private String replaceVariables(String s)
    {
        try
        {
            // On any failure, the exception's message is shown and null is returned. Each caller
            // treats null as a failed or skipped path.
            return m_host.getCommonAttributes().replaceVariables(s);
        }
        catch (Exception e)
        {
            Trace.out(e);
            m_host.getMessageHandler().showMessage(e.getMessage());
            return null;
        }
    }

    private static int indexOf(String[] list, String s)
    {
        // A null list finds nothing, and a null s never matches because equalsIgnoreCase(null) is
        // false.
        for (int i = 0; list != null && i < list.length; i++)
        {
            if (list[i].equalsIgnoreCase(s))
            {
                return i;
            }
        }
        return -1;
    }

    private static boolean isEmpty(String s)
    {
        // A whitespace-only string counts as empty.
        return s == null || s.trim().length() == 0;
    }

    private ResourceBundle getMessages()
    {
        return BackendResource.getBackendResource().getMessageResource();
    }

    private void showMessage(String key, Object[] args)
    {
        // With null args the stored text is shown as it is, so MessageFormat quoting and {n}
        // markers are left untouched.
        String text = getMessages().getString(key);
        if (args != null)
        {
            text = MessageFormat.format(text, args);
        }
        m_host.getMessageHandler().showMessage(text);
    }
}

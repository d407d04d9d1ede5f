/*
 * Stand-in for the util library's init parameter set of a database (oracle.sysman.assistants.util.attributes.InitParamAttributes).
 * Real work: holds the DBParameters (database-wide and instance-specific), the pfile/spfile names
 * (with variables) and the choices around them (spfile use, archiving, undo, memory, character sets),
 * writes the init file (createInitFile: included parameters, variables replaced) and reads one
 * (loadInitFile: every database-wide entry, and the shared-server state read). Members that read
 * or change a running instance (loadDBParam(s), updateSpFile) go through the SQL interface they
 * are given; an empty answer means "not there". The character-set
 * list is a small table of common database character sets; languages and territories come from the
 * JDK's locales. Basic parameters: those added as basic and the server's documented basic ones.
 * It checks no parameter name or value.
 */
package oracle.sysman.assistants.util.attributes;

import java.io.IOException;
import java.nio.charset.Charset;
import java.util.Hashtable;
import java.util.Locale;
import java.util.Vector;

import oracle.gss.util.NLSLocale;
import oracle.ops.mgmt.trace.Trace;
import oracle.sysman.assistants.util.NetworkUtils;
import oracle.sysman.assistants.util.OsUtilsBase;
import oracle.sysman.assistants.util.initParam.InitParameterFile;
import oracle.sysman.assistants.util.sqlEngine.SQLEngine;
import oracle.sysman.assistants.util.sqlEngine.SQLFatalErrorException;
import oracle.sysman.assistants.util.sqlEngine.SQLInterface;

public class InitParamAttributes
{
    /** Database character sets offered, with the Java name of the same encoding (null: none). */
    private static final String[][] CHARACTER_SETS = {
        { "AL32UTF8", "UTF-8" }, { "UTF8", null }, { "US7ASCII", "US-ASCII" },
        { "WE8ISO8859P1", "ISO-8859-1" }, { "WE8ISO8859P15", "ISO-8859-15" },
        { "WE8MSWIN1252", "windows-1252" }, { "EE8ISO8859P2", "ISO-8859-2" },
        { "EE8MSWIN1250", "windows-1250" }, { "CL8ISO8859P5", "ISO-8859-5" },
        { "CL8MSWIN1251", "windows-1251" }, { "EL8ISO8859P7", "ISO-8859-7" },
        { "IW8ISO8859P8", "ISO-8859-8" }, { "AR8ISO8859P6", "ISO-8859-6" },
        { "WE8ISO8859P9", "ISO-8859-9" }, { "JA16EUC", "EUC-JP" }, { "JA16SJIS", "Shift_JIS" },
        { "KO16MSWIN949", "x-windows-949" }, { "ZHS16GBK", "GBK" }, { "ZHT16MSWIN950", "x-windows-950" } };

    private static final String[] NATIONAL_CHARACTER_SETS = { "AL16UTF16", "UTF8" };

    /** The database server's basic initialization parameters; a name ending in "_" stands for
     *  the numbered ones (log_archive_dest_1, ...). */
    private static final String[] BASIC_PARAMETERS = {
        "cluster_database", "compatible", "control_files", "db_block_size", "db_create_file_dest",
        "db_create_online_log_dest_", "db_domain", "db_name", "db_recovery_file_dest",
        "db_recovery_file_dest_size", "db_unique_name", "instance_number", "job_queue_processes",
        "log_archive_dest_", "log_archive_dest_state_", "nls_language", "nls_territory", "open_cursors",
        "pga_aggregate_target", "processes", "remote_listener", "remote_login_passwordfile",
        "rollback_segments", "sessions", "sga_target", "shared_servers", "star_transformation_enabled",
        "undo_management", "undo_tablespace" };

    protected Vector m_parameterList = new Vector();
    protected Vector m_basicParameterList = new Vector();
    protected String m_spFile;
    protected String m_initFile;
    public int m_percentageMemToSGA = 40;
    public boolean m_bCustomSGA;
    public int m_nTotalArchiveDests = 10;
    public int m_nTotalRedoLogDests = 5;

    private boolean m_bUseSPFile = true;
    private InitParameterFile m_initParameterFile;
    private boolean m_bArchiveMode;
    private boolean m_bAutoArchive = true;
    private boolean m_bUndoManagement = true;
    private String m_databaseType = "MULTIPURPOSE";
    private String m_characterSet;
    private String m_nationalCharacterSet = NATIONAL_CHARACTER_SETS[0];
    private String[] m_dispatcherListeners;
    private Hashtable m_loadedValues = new Hashtable();   // name -> value read from the instance
    private boolean m_bOldMTSStatus;

    public InitParamAttributes()
    {
        String home = CommonAttributes.getVariableWithMarkers("ORACLE_HOME");
        String base = CommonAttributes.getVariableWithMarkers("ORACLE_BASE");
        String sep = CommonAttributes.FILE_SEPARATOR;
        m_spFile = home + sep + OsUtilsBase.getOsUtils().getDefaultInitDirName() + sep + "spfile"
            + CommonAttributes.getVariableWithMarkers("SID") + ".ora";
        m_initFile = base + sep + "admin" + sep + CommonAttributes.getVariableWithMarkers("DB_UNIQUE_NAME")
            + sep + "pfile" + sep + "init.ora";
        m_characterSet = getDefaultCharset();
    }

    // ---- the parameters

    /** Adds a parameter to the set (a basic one to the basic list as well). */
    public void addDBParameter(DBParameter param, boolean basic)
    {
        m_parameterList.addElement(param);
        if (basic)
            m_basicParameterList.addElement(param);
    }

    /** The database-wide parameter of that name, or null. */
    public DBParameter getDBParameter(String name)
    {
        return getDBParameter(null, name);
    }

    /** All parameters, in the order they were added. */
    public DBParameter[] getDBParameters()
    {
        DBParameter[] params = new DBParameter[m_parameterList.size()];
        m_parameterList.copyInto(params);
        return params;
    }

    /** The parameter of that name for the instance (null: database-wide), or null. */
    public DBParameter getDBParameter(String instance, String name)
    {
        for (int i = 0; i < m_parameterList.size(); i++)
        {
            DBParameter param = (DBParameter) m_parameterList.elementAt(i);
            if (param.getName().equalsIgnoreCase(name)
                && (instance == null ? param.getInstance() == null : instance.equalsIgnoreCase(param.getInstance())))
                return param;
        }
        return null;
    }

    /** Whether the parameter is one added as basic, or one of the server's basic parameters. */
    public boolean isBasicParameter(String name)
    {
        for (int i = 0; i < BASIC_PARAMETERS.length; i++)
        {
            String basic = BASIC_PARAMETERS[i];
            if (basic.endsWith("_") ? name.toLowerCase().startsWith(basic)
                    && name.substring(basic.length()).matches("[0-9]+") : basic.equalsIgnoreCase(name))
                return true;
        }
        for (int i = 0; i < m_basicParameterList.size(); i++)
        {
            if (((DBParameter) m_basicParameterList.elementAt(i)).getName().equalsIgnoreCase(name))
                return true;
        }
        return false;
    }

    /** Names of the parameters that have instance-specific values. */
    public String[] getInstanceSpecificParams()
    {
        Vector names = new Vector();
        for (int i = 0; i < m_parameterList.size(); i++)
        {
            DBParameter param = (DBParameter) m_parameterList.elementAt(i);
            if (param.getInstance() != null && !names.contains(param.getName().toLowerCase()))
                names.addElement(param.getName().toLowerCase());
        }
        String[] result = new String[names.size()];
        names.copyInto(result);
        return result;
    }

    /** The instance-specific parameters of the instance. */
    public DBParameter[] getInstanceSpecificParams(String instance)
    {
        Vector params = new Vector();
        for (int i = 0; i < m_parameterList.size(); i++)
        {
            DBParameter param = (DBParameter) m_parameterList.elementAt(i);
            if (param.getInstance() != null && param.getInstance().equalsIgnoreCase(instance))
                params.addElement(param);
        }
        DBParameter[] result = new DBParameter[params.size()];
        params.copyInto(result);
        return result;
    }

    /**
     * Drops instance-specific parameters of instances that are not in instNames, and all but the
     * last of repeated (instance, name) entries.
     */
    public void removeDuplicateOPSParams(String[] instNames, String sid, String dbUniqueName)
    {
        Trace.out("removeDuplicateOPSParams: sid=" + sid + " dbUniqueName=" + dbUniqueName);
        for (int i = m_parameterList.size() - 1; i >= 0; i--)
        {
            DBParameter param = (DBParameter) m_parameterList.elementAt(i);
            String inst = param.getInstance();
            if (inst == null)
                continue;
            boolean known = false;
            for (int j = 0; instNames != null && j < instNames.length; j++)
                known = known || inst.equalsIgnoreCase(instNames[j]);
            boolean later = false;
            for (int j = i + 1; j < m_parameterList.size() && !later; j++)
            {
                DBParameter other = (DBParameter) m_parameterList.elementAt(j);
                later = inst.equalsIgnoreCase(other.getInstance()) && param.getName().equalsIgnoreCase(other.getName());
            }
            if (!known || later)
            {
                m_parameterList.removeElementAt(i);
                m_basicParameterList.removeElement(param);
            }
        }
    }

    /**
     * Sets or clears the local_listener value of each instance: when included, the instance's
     * local listener alias (NetworkUtils.getLocalListenerEntryName).
     */
    public void setLocalListenerEntry(boolean include, String[] instances)
    {
        for (int i = 0; i < instances.length; i++)
        {
            DBParameter param = getDBParameter(instances[i], "local_listener");
            if (param == null)
            {
                param = new DBParameter("local_listener", "", instances[i], false);
                m_parameterList.addElement(param);
            }
            param.setValue(include ? NetworkUtils.getLocalListenerEntryName(instances[i]) : "", include);
        }
    }

    /** Name of the n-th archive destination parameter (from 0). */
    public static String getArchiveDestName(int n)
    {
        return "log_archive_dest_" + (n + 1);
    }

    // ---- parameter files

    public String getInitFile()
    {
        return m_initFile;
    }

    public void setInitFile(String initFile)
    {
        m_initFile = initFile;
    }

    public String getSPFile()
    {
        return m_spFile;
    }

    public void setSPFile(String spFile)
    {
        m_spFile = spFile;
    }

    public boolean useSPFile()
    {
        return m_bUseSPFile;
    }

    public void setUseSPFile(boolean useSPFile)
    {
        m_bUseSPFile = useSPFile;
    }

    /** The init file last written or loaded, or null. */
    public InitParameterFile getInitParameterFile()
    {
        return m_initParameterFile;
    }

    /** Writes the init file (getInitFile(), variables replaced). */
    public void createInitFile(CommonAttributes commonAttributes) throws IOException
    {
        createInitFile(replace(commonAttributes, m_initFile), commonAttributes);
    }

    /** Writes every included parameter, variables replaced, to the file (its folder is created). */
    public void createInitFile(String fileName, CommonAttributes commonAttributes) throws IOException
    {
        InitParameterFile file = new InitParameterFile(fileName, true);
        // commented entries first, so that commenting them out touches no other entry
        for (int pass = 0; pass < 2; pass++)
        {
            for (int i = 0; i < m_parameterList.size(); i++)
            {
                DBParameter param = (DBParameter) m_parameterList.elementAt(i);
                String value = param.getStringValue();
                if (!param.isInclude() || value == null || param.isCommented() != (pass == 0))
                    continue;
                file.setParameter(param.getInstance(), param.getName(), replace(commonAttributes, value));
                if (pass == 0)
                    file.commentParameter(param.getName());
            }
        }
        file.save(true);
        Trace.out("createInitFile: wrote " + fileName);
        m_initParameterFile = file;
    }

    private static String replace(CommonAttributes commonAttributes, String text) throws IOException
    {
        try
        {
            return commonAttributes.replaceVariables(text);
        }
        catch (VariableFormatException e)
        {
            throw new IOException(e.getMessage());
        }
        catch (VariableNotFoundException e)
        {
            throw new IOException(e.getMessage());
        }
    }

    /**
     * Reads an existing init file; its database-wide values go into the parameters (those the set
     * lacks are added), and its shared-server state becomes the old one.
     */
    public void loadInitFile(String fileName) throws IOException
    {
        m_initParameterFile = new InitParameterFile(fileName, false);
        Vector names = m_initParameterFile.getParameterNames();
        for (int i = 0; i < names.size(); i++)
        {
            if (getDBParameter((String) names.elementAt(i)) == null)
                m_parameterList.addElement(new DBParameter((String) names.elementAt(i), (String) null, false));
        }
        for (int i = 0; i < m_parameterList.size(); i++)
        {
            DBParameter param = (DBParameter) m_parameterList.elementAt(i);
            String value = (param.getInstance() == null) ? (String) m_initParameterFile.getValue(param.getName()) : null;
            if (value != null)
                param.setValue(value, true);
        }
        m_bOldMTSStatus = isMTSConfigured();
    }

    // ---- a running instance

    private void setLoadedValue(String instance, String name, String value)
    {
        DBParameter param = getDBParameter(instance, name);
        if (param == null)
        {
            param = new DBParameter(name, value, instance, true);
            m_parameterList.addElement(param);
        }
        else
            param.setValue(value, true);
        if (instance == null)
            m_loadedValues.put(name.toLowerCase(), value);
    }

    /** Reads one parameter's value from the instance; no answer leaves the parameter as it is. */
    public void loadDBParam(SQLInterface engine, String name) throws SQLFatalErrorException, InterruptedException
    {
        String[] rows = engine.executeQuery("select value from v$parameter where name = '" + name.toLowerCase() + "'");
        if (rows.length > 0)
            setLoadedValue(null, name, rows[0]);
    }

    /** Reads the instance's non-default parameters (and, for a cluster, the per-instance ones). */
    public void loadDBParams(SQLInterface engine, boolean bRAC) throws SQLFatalErrorException, InterruptedException
    {
        String[] rows = engine.executeQuery("select name || '=' || value from v$parameter where isdefault = 'FALSE'");
        for (int i = 0; i < rows.length; i++)
        {
            int eq = rows[i].indexOf('=');
            if (eq > 0)
                setLoadedValue(null, rows[i].substring(0, eq).trim(), rows[i].substring(eq + 1).trim());
        }
        if (bRAC)
        {
            rows = engine.executeQuery("select sid || '.' || name || '=' || value from v$spparameter"
                + " where sid <> '*' and isspecified = 'TRUE'");
            for (int i = 0; i < rows.length; i++)
            {
                int dot = rows[i].indexOf('.');
                int eq = rows[i].indexOf('=');
                if (dot > 0 && eq > dot)
                    setLoadedValue(rows[i].substring(0, dot).trim(), rows[i].substring(dot + 1, eq).trim(),
                                   rows[i].substring(eq + 1).trim());
            }
        }
        DBParameter spfile = getDBParameter("spfile");
        if (spfile != null && spfile.isInclude() && spfile.getStringValue() != null && spfile.getStringValue().length() > 0)
        {
            m_spFile = spfile.getStringValue();
            m_bUseSPFile = true;
        }
        m_bOldMTSStatus = isMTSConfigured();
    }

    /** Sets the parameters for the instance in the server parameter file. */
    public void updateSpFile(SQLEngine engine, String sid, DBParameter[] params)
        throws SQLFatalErrorException, InterruptedException
    {
        for (int i = 0; i < params.length; i++)
        {
            if (params[i].isInclude())
                engine.executeSql("ALTER SYSTEM SET " + params[i].getName() + " = " + params[i].getStringValue()
                    + " SCOPE=SPFILE SID='" + sid + "'");
        }
    }

    /** The parameters read from the instance whose value has been changed since. */
    private Vector getConfigureDBParams()
    {
        Vector changed = new Vector();
        for (int i = 0; i < m_parameterList.size(); i++)
        {
            DBParameter param = (DBParameter) m_parameterList.elementAt(i);
            String loaded = (param.getInstance() == null) ? (String) m_loadedValues.get(param.getName().toLowerCase()) : null;
            if (loaded != null && param.isInclude() && !loaded.equals(param.getStringValue()))
                changed.addElement(param);
        }
        return changed;
    }

    public int getNumOfConfigureDBParams()
    {
        return getConfigureDBParams().size();
    }

    public DBParameter getConfigureDBParameterAt(int i)
    {
        return (DBParameter) getConfigureDBParams().elementAt(i);
    }

    // ---- shared server

    /** True when dispatchers are set (shared server). */
    public boolean isMTSConfigured()
    {
        DBParameter param = getDBParameter("dispatchers");
        return param != null && param.isInclude() && param.getStringValue() != null
            && param.getStringValue().trim().length() > 0;
    }

    /** Shared-server state read from the instance or init file (false when nothing was read). */
    public boolean getOldMTSStatus()
    {
        return m_bOldMTSStatus;
    }

    /** The listener alias named in the dispatchers parameter (LISTENER=alias), or null. */
    public String getMtsServerAlias()
    {
        if (!isMTSConfigured())
            return null;
        String value = getDBParameter("dispatchers").getStringValue();
        int pos = value.toUpperCase().indexOf("LISTENER");
        int eq = (pos < 0) ? -1 : value.indexOf('=', pos);
        if (eq < 0)
            return null;
        int end = eq + 1;
        while (end < value.length() && ")'\" ".indexOf(value.charAt(end)) < 0)
            end++;
        return value.substring(eq + 1, end).trim();
    }

    /** Listeners the dispatchers register with (null: none chosen). */
    public String[] getDispatcherListeners()
    {
        return m_dispatcherListeners;
    }

    // ---- archiving, undo, OMF

    public boolean hasArchiveMode()
    {
        return m_bArchiveMode;
    }

    public void setArchiveMode(boolean archiveMode)
    {
        m_bArchiveMode = archiveMode;
    }

    public boolean isAutoArchive()
    {
        return m_bAutoArchive;
    }

    public void setAutoArchive(boolean autoArchive)
    {
        m_bAutoArchive = autoArchive;
    }

    public boolean getUndoManagement()
    {
        return m_bUndoManagement;
    }

    public void setUndoManagement(boolean undoManagement)
    {
        m_bUndoManagement = undoManagement;
    }

    /** Managed files (OMF): db_create_file_dest is set. */
    public boolean isOMFMode()
    {
        DBParameter param = getDBParameter("db_create_file_dest");
        return param != null && param.isInclude() && param.getStringValue() != null
            && param.getStringValue().trim().length() > 0;
    }

    // ---- memory

    public String getDatabaseType()
    {
        return m_databaseType;
    }

    /** Sets the kind of database (OLTP, MULTIPURPOSE, DATA_WAREHOUSING); the flag is not used. */
    public void setDatabaseType(String type, boolean userChoice)
    {
        m_databaseType = type;
    }

    /** Sets db_cache_size (unit 1 = bytes, 2 = KB, 4 = MB). */
    public void setBufferCache(int size, short unit)
    {
        DBParameter param = getDBParameter("db_cache_size");
        param.setValue((long) size);
        param.setUnit(unit);
    }

    public int getBufferCacheInMB()
    {
        return (int) getDBParameter("db_cache_size").getValueInMB();
    }

    // ---- character sets and NLS

    public String getCharacterSet()
    {
        return m_characterSet;
    }

    public void setCharacterSet(String characterSet)
    {
        m_characterSet = characterSet;
    }

    public String getNationalCharacterSet()
    {
        return m_nationalCharacterSet;
    }

    public void setNationalCharacterSet(String characterSet)
    {
        m_nationalCharacterSet = characterSet;
    }

    public String[] getCharacterSetList()
    {
        String[] list = new String[CHARACTER_SETS.length];
        for (int i = 0; i < list.length; i++)
            list[i] = CHARACTER_SETS[i][0];
        return list;
    }

    public String[] getNationalCharacterSetList()
    {
        return NATIONAL_CHARACTER_SETS.clone();
    }

    /** The database character set of this machine's default encoding (WE8ISO8859P1 if none matches). */
    public String getDefaultCharset()
    {
        String java = Charset.defaultCharset().name();
        for (int i = 0; i < CHARACTER_SETS.length; i++)
        {
            if (java.equalsIgnoreCase(CHARACTER_SETS[i][1]))
                return CHARACTER_SETS[i][0];
        }
        return "WE8ISO8859P1";
    }

    public String getDefaultNationalLanguage()
    {
        return NLSLocale.getInstance().getNLSLanguage(Locale.getDefault());
    }

    public String getDefaultNationalTerritory()
    {
        return territory(Locale.getDefault());
    }

    private static String territory(Locale locale)
    {
        if (locale.getCountry().length() == 0 || locale.getCountry().equals("US"))
            return "AMERICA";
        return locale.getDisplayCountry(Locale.ENGLISH).toUpperCase(Locale.ENGLISH);
    }

    /** The NLS languages of the JDK's locales, sorted. */
    public String[] getAllLanguage()
    {
        Vector names = new Vector();
        Locale[] locales = Locale.getAvailableLocales();
        for (int i = 0; i < locales.length; i++)
        {
            if (locales[i].getLanguage().length() > 0)
                addSorted(names, NLSLocale.getInstance().getNLSLanguage(locales[i]));
        }
        String[] result = new String[names.size()];
        names.copyInto(result);
        return result;
    }

    /** The territories of the JDK's locales, sorted. */
    public String[] getAllTerritory()
    {
        Vector names = new Vector();
        Locale[] locales = Locale.getAvailableLocales();
        for (int i = 0; i < locales.length; i++)
            addSorted(names, territory(locales[i]));
        String[] result = new String[names.size()];
        names.copyInto(result);
        return result;
    }

    private static void addSorted(Vector names, String name)
    {
        int i = 0;
        while (i < names.size() && ((String) names.elementAt(i)).compareTo(name) < 0)
            i++;
        if (i == names.size() || !names.elementAt(i).equals(name))
            names.insertElementAt(name, i);
    }
}

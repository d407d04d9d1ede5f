/*
 * Builds and maintains the init parameter set for an ASM instance. initialize fills the inherited
 * parameter lists with fixed defaults and with dump and spfile paths built from marker-wrapped
 * ORACLE_BASE and ORACLE_HOME, then gives every entry a category code. Callers then change that
 * set in place: setOPSParams and setOPSParameter turn it into a cluster configuration,
 * loadOSMParameters reads current values through a SQL engine, and setLocalListenerEntry switches
 * the listener entry on or off. The static parseParameter and appendNparseParameter helpers turn
 * comma-separated disk lists into single-quoted, comma-joined form. addCategories only labels
 * entries already listed, so parameters the cluster methods add later set their own category.
 */
package oracle.sysman.assistants.dbca.backend.osm;

import java.util.Hashtable;
import java.util.StringTokenizer;

import oracle.ops.mgmt.trace.Trace;
import oracle.sysman.assistants.util.NetworkUtils;
import oracle.sysman.assistants.util.OsUtilsBase;
import oracle.sysman.assistants.util.attributes.CommonAttributes;
import oracle.sysman.assistants.util.attributes.DBParameter;
import oracle.sysman.assistants.util.attributes.InitParamAttributes;
import oracle.sysman.assistants.util.sqlEngine.SQLFatalErrorException;
import oracle.sysman.assistants.util.sqlEngine.SQLInterface;
import oracle.sysman.vbo.vboi.VboiInitParamCategory;
import oracle.sysman.vto.vtoi.VtoiIPCategoryMapping;

/**
 * creates the default OSM parameters
 */
public class OSMParameters extends InitParamAttributes
{

    // class variables
    public static final String INSTANCE_TYPE = "instance_type";
    public static final String OSM_DISKSTRING = "asm_diskstring";
    public static final String LOCK_NAME_SPACE = "lock_name_space";
    public static final String OSM_POWER_LIMIT = "asm_power_limit";
    public static final String OSM_DISK_REPAIR_TIME = "asm_disk_repair_time";
    public static final String OSM_DISKGROUPS = "asm_diskgroups";
    public static final String DEFAULT_OSM_POWER_LIMIT = "1";
    public static final String DEFAULT_OSM_DISK_REPAIR_TIME = "14400";
    public static final String DEFAULT_LOCK_NAME_SPACE = "+ASM";
    public static final String DEFAULT_SHARED_POOL_SIZE = "8388608";

    /**
     * Built once when the class loads. initialize places init.ora under this folder, and the dump
     * destinations use the sibling bdump, cdump and udump folders below the same +ASM admin
     * directory.
     */
    public static final String PFILE_DEST = 
            CommonAttributes.getVariableWithMarkers("ORACLE_BASE") + CommonAttributes.FILE_SEPARATOR + 
            "admin" + CommonAttributes.FILE_SEPARATOR +
            "+ASM" + CommonAttributes.FILE_SEPARATOR +
            "pfile";

    /**
     * Construction runs initialize, so a new instance already holds the full default list, the
     * spfile path and the categories.
     */
    public OSMParameters()
    {
        initialize();
    }

    /**
     * loads the standard parameters
     */
    public void initialize()
    {
        // Both lists are emptied first, so calling initialize again discards earlier edits instead
        // of adding a second copy of each default.
        m_parameterList.removeAllElements();
        m_basicParameterList.removeAllElements();

        Hashtable initParamCategoryIDs = new Hashtable();

        // create category names
        for (int i = 0; i < VboiInitParamCategory.category.length; i++)
        {
            try
            {
                int id = Integer.valueOf(VboiInitParamCategory.category[i][1]).intValue();
                id--;
                initParamCategoryIDs.put(VboiInitParamCategory.category[i][0].toLowerCase(),
                            VtoiIPCategoryMapping.category_name_mapping[id]);
            }
            catch (NumberFormatException nfe)
            {
            }
        }

        DBParameter param = new DBParameter(INSTANCE_TYPE, "asm", true, false);
        m_parameterList.addElement(param);

        param = new DBParameter("remote_login_passwordfile", "SHARED", true, false);
        m_parameterList.addElement(param);

        // The disk string, disk groups and power limit are the only defaults also put in the basic
        // list. Each list holds the same DBParameter object, so a change made through either list
        // shows in both.
        param = new DBParameter(OSM_DISKSTRING, "", false, true);
        m_parameterList.addElement(param);
        m_basicParameterList.addElement(param);

        param = new DBParameter(OSM_DISKGROUPS, "", false, true);
        m_parameterList.addElement(param);
        m_basicParameterList.addElement(param);

        param = new DBParameter(OSM_POWER_LIMIT, DEFAULT_OSM_POWER_LIMIT, false, true);
        m_parameterList.addElement(param);
        m_basicParameterList.addElement(param);

        param = new DBParameter("shared_pool_size", DEFAULT_SHARED_POOL_SIZE, false, false);
        m_parameterList.addElement(param);

        param = new DBParameter("local_listener", "", false, false);
        m_parameterList.addElement(param);

        param = new DBParameter("lock_name_space", DEFAULT_LOCK_NAME_SPACE, false, false);
        m_parameterList.addElement(param);

        // Each dump destination keeps the marker-wrapped ORACLE_BASE prefix exactly as PFILE_DEST
        // does, differing only in the last folder name.
        String bdumpDest = 
            CommonAttributes.getVariableWithMarkers("ORACLE_BASE") + CommonAttributes.FILE_SEPARATOR + 
            "admin" + CommonAttributes.FILE_SEPARATOR +
            "+ASM" + CommonAttributes.FILE_SEPARATOR +
            "bdump";

        param = new DBParameter("background_dump_dest", bdumpDest, true, false);
        m_parameterList.addElement(param);

        String cdumpDest = 
            CommonAttributes.getVariableWithMarkers("ORACLE_BASE") + CommonAttributes.FILE_SEPARATOR + 
            "admin" + CommonAttributes.FILE_SEPARATOR +
            "+ASM" + CommonAttributes.FILE_SEPARATOR +
            "cdump";

        param = new DBParameter("core_dump_dest", cdumpDest, true, false);
        m_parameterList.addElement(param);

        String udumpDest =                             
            CommonAttributes.getVariableWithMarkers("ORACLE_BASE") + CommonAttributes.FILE_SEPARATOR + 
            "admin" + CommonAttributes.FILE_SEPARATOR +
            "+ASM" + CommonAttributes.FILE_SEPARATOR +
            "udump";

        param = new DBParameter("user_dump_dest", udumpDest, true, false);
        m_parameterList.addElement(param);

        param = new DBParameter("large_pool_size", "12M", true, false);
        m_parameterList.addElement(param);

        String dir = OsUtilsBase.getOsUtils().getDefaultInitDirName();
        
        // The spfile lives in the platform's default init directory under ORACLE_HOME and is named
        // spfile+ASM.ora. The same path goes into m_spFile and becomes the value of the spfile
        // parameter added below.
        m_spFile = CommonAttributes.getVariableWithMarkers("ORACLE_HOME") + CommonAttributes.FILE_SEPARATOR + dir 
                   + CommonAttributes.FILE_SEPARATOR + "spfile" + "+ASM" + ".ora";

        m_initFile = PFILE_DEST + CommonAttributes.FILE_SEPARATOR + "init.ora";

        param = new DBParameter("spfile", m_spFile, false, false);
        m_parameterList.addElement(param);

        // Sets the inherited spfile flag, which loadOSMParameters later writes to the trace.
        setUseSPFile(true);

        // Must run last, after every default is in m_parameterList, because addCategories labels
        // only the entries present when it is called.
        addCategories();
    }

    /**
     * Gives each listed parameter a category, looking up its trimmed, lower-cased name in a table
     * that is rebuilt from VboiInitParamCategory on every call.
     */
    private void addCategories()
    {
        Hashtable initParamCategoryIDs = new Hashtable();

        // create category names
        for (int i = 0; i < VboiInitParamCategory.category.length; i++)
        {
            try
            {
                // Category ids in the source table start at 1 while category_name_mapping starts
                // at 0, so an id of "3" selects index 2. Rows whose id is not a number are dropped
                // by the empty catch.
                int id = Integer.valueOf(VboiInitParamCategory.category[i][1]).intValue();
                id--;
                initParamCategoryIDs.put(VboiInitParamCategory.category[i][0].toLowerCase(),
                            VtoiIPCategoryMapping.category_name_mapping[id]);
            }
            catch (NumberFormatException nfe)
            {
            }
        }

        String category = null;
        for (int i = 0; i < m_parameterList.size(); i++)
        {
            DBParameter param = (DBParameter) m_parameterList.elementAt(i);
            category = (String) initParamCategoryIDs.get(param.getName().trim().toLowerCase());
            if (category == null)
            {
                // Any name with no table entry falls back to the fixed code 4042.
                category = "4042";
            }
            param.setCategory(category);
        }
    }

    /**
     * Turns the set into a cluster configuration. instNames and instNumbers are parallel arrays:
     * entry i of instNumbers is the number for instance i, so instNumbers needs at least as many
     * entries as instNames. The shared instance_number and local_listener entries are excluded,
     * cluster_database becomes true, and remote_login_passwordfile becomes exclusive.
     */
    public void setOPSParams(String[] instNames, String[] instNumbers)
    {

        //set instance_number to false

        DBParameter param = getDBParameter("instance_number");
        if (param != null)
        {
            param.setInclude(false);
        }

        param = getDBParameter("local_listener");
        if (param != null)
        {
            param.setInclude(false);
        }
        // add parameter cluster_database
        param = getDBParameter("cluster_database");
        // An existing cluster_database is updated in place and a missing one is appended, so
        // calling this method again never leaves two copies.
        if (param != null)
        {
            param.setValue(true);
            param.setBasic(isBasicParameter(param.getName()));
            param.setCategory("4020");
        }
        else
        {
            param = new DBParameter("cluster_database", true, true);
            param.setBasic(isBasicParameter(param.getName()));
            param.setCategory("4020");
            m_parameterList.addElement(param);
        }

        //loop to all nodes to add instance_numbers
        for (int i = 0; i < instNames.length; i++)
        {
            Trace.out("instNames[" + i + "]=" + instNames[i]);
            // Looks up instance_number scoped to this instance name. For example, names
            // {"+ASM1","+ASM2"} with numbers {"1","2"} give two scoped entries valued 1 and 2, and
            // a later call reuses them rather than adding new ones.
            param = getDBParameter(instNames[i], "instance_number");

            Trace.out("param=" + param);
            if (param != null)
            {
                param.setValue(instNumbers[i]);
                param.setBasic(isBasicParameter(param.getName()));
                param.setCategory("4020");
            }
            else
            {
                param = new DBParameter("instance_number", instNumbers[i], instNames[i], true);
                param.setBasic(isBasicParameter(param.getName()));
                param.setCategory("4020");
                m_parameterList.addElement(param);
            }
        }


        // set remote_login_passwordfile

        param = getDBParameter("remote_login_passwordfile");
        if (param != null)
        {
            // Changed only if the entry exists. initialize adds it as SHARED, so after this method
            // it reads exclusive.
            param.setValue("exclusive");
            param.setBasic(isBasicParameter(param.getName()));
        }
    }

    /**
     * Inserts or updates one parameter. A missing name is appended with the given value and
     * include flag, and an existing one is overwritten. Either way the basic status is recomputed
     * and the category is forced to 4020.
     */
    public void setOPSParameter(String parName, String parVal, boolean bInclude)
    {
        DBParameter param = getDBParameter(parName);
        if (param == null)
        {
            param = new DBParameter(parName, parVal, bInclude);
            param.setBasic(isBasicParameter(param.getName()));
            param.setCategory("4020");
            m_parameterList.addElement(param);
        }
        else
        {
            param.setValue(parVal);
            param.setInclude(bInclude);
            param.setBasic(isBasicParameter(param.getName()));
            param.setCategory("4020");
        }
    }

    /**
     * Reads the disk string from the running instance through the engine. SQLFatalErrorException
     * and InterruptedException from either loader go straight to the caller.
     */
    public void loadOSMParameters(SQLInterface engine, boolean bRAC) throws SQLFatalErrorException, 
        InterruptedException
    {
        // pick up some values from the db
        loadDBParam(engine, OSM_DISKSTRING);

        // Only for a cluster does the inherited loadDBParams also read the cluster-related values.
        if (bRAC)
        {
            //pick up RAC stuff as well
            loadDBParams(engine, bRAC);
        }
        Trace.out("useSPFile=" + useSPFile());
    }


    // Static helper functions
    /**
     * Parses the supplied string into a comma-separated string where each token is enclosed by single quotes.  The
     * tokens are defined by separating the input string with commas.  For example: "foo" => "'foo'", "foo, bar" =>
     * "'foo','bar'".
     *
     * @param oriStr Original string to be transformed.
     *
     * @return Transformed string.
     */
    public static String parseParameter(
                String oriStr)
    {
        // Null or empty input gives the quoted empty string ''.
        if ((oriStr == null) || (oriStr.length() == 0))
        {
            return "''";
        }
        else if ((oriStr.indexOf(',') < 0) && !oriStr.trim().startsWith("'"))
        {
            // A single value with no leading quote is trimmed and wrapped, so " /dev/a " gives
            // '/dev/a'. A single value that already starts with a quote goes to the tokenizer path
            // below instead.
            return "'" + oriStr.trim() + "'";
        }
        else
        {
            // StringTokenizer skips empty fields between adjacent commas, so "a,,b" gives two
            // tokens. A field made only of spaces still counts as a token and is dropped after
            // trimming.
            StringTokenizer tk = 
                    new StringTokenizer(oriStr, /*delimeter*/
                                ",", /*return delimiters*/
                                false);
            StringBuffer newStr = new StringBuffer();
            // The count is taken before the loop so the comma test can recognise the last token. A
            // dropped blank token still uses up an index, so "a, ,b" becomes 'a','b'.
            int count = tk.countTokens();
            for (int i = 0; i < count; i++)
            {
                String token = tk.nextToken();

                if (token != null)
                {
                    token = token.trim();
                    if (token.length() > 0)
                    {
                        // Handle case where user input simply:  C:\foo, D:\bar
                        if (!token.startsWith("'"))
                        {
                            // A quote is added only on a side that lacks one, so "C:\foo,
                            // 'D:\bar'" becomes 'C:\foo','D:\bar'.
                            newStr.append("'");
                        }
                        newStr.append(token);

                        if (!token.endsWith("'"))
                        {
                            newStr.append("'");
                        }
                        if (i < (count - 1))
                        {
                            newStr.append(",");
                        }
                    }
                }
            }
            return newStr.toString();
        }
    }

    /**
     * Parses a comma-separated string and appends its elements to the old string, so the result will be a
     * comma-separated string, where each token is enclosed by single quotes.  When the additional string holds
     * several tokens, only those not already contained in the old string are added.  For example: "foo" => "'foo'",
     * "foo, bar" => "'foo','bar'".
     *
     * @param oriStr Original string to be added to (may be null).
     * @param addStr Additional string to add.
     *
     * @return Transformed string.
     *
     * @see parseParameter
     */
    public static String appendNparseParameter(String oriStr, String addStr)
    {
        // With nothing to append to, the result is just addStr normalised by parseParameter.
        if ((oriStr == null) || (oriStr.length() == 0))
        {
            return OSMParameters.parseParameter(addStr);
        }
        else
        {
            // The existing value is normalised first, so "a" becomes 'a' before anything is
            // appended.
            StringBuffer newStr = new StringBuffer(OSMParameters.parseParameter(oriStr));

            // A single unquoted value is appended directly, without the duplicate check, so oriStr
            // "a" with addStr "b" gives 'a','b'. Only the tokenized path below skips tokens
            // already present.
            if ((addStr.indexOf(',') < 0) && !addStr.trim().startsWith("'"))
            {
                newStr.append(",'" + addStr.trim() + "'");
                return newStr.toString();
            }

            StringTokenizer tk = 
                    new StringTokenizer(addStr, /*delimeter*/
                                ",", /*return delimiters*/
                                false);
            int count = tk.countTokens();
            for (int i = 0; i < count; i++)
            {
                String token = tk.nextToken();

                if (token != null)
                {
                    token = token.trim();
                    // A token is skipped when it matches a whole entry of oriStr. For example, oriStr
                    // "'/dev/a'" with addStr "/dev/a, /dev/b" gives "'/dev/a','/dev/b'".
                    String quoted = (token.startsWith("'") ? "" : "'") + token + (token.endsWith("'") ? "" : "'");
                    if ((token.length() > 0)
                        && ("," + OSMParameters.parseParameter(oriStr) + ",").indexOf("," + quoted + ",") < 0)
                    {
                        // The separator goes before each accepted token because newStr already
                        // starts with the normalised oriStr.
                        newStr.append(",");

                        if (token.length() > 0)
                        {
                            // Handle case where user input simply:  C:\foo, D:\bar
                            if (!token.startsWith("'"))
                            {
                                newStr.append("'");
                            }
                            newStr.append(token);

                            if (!token.endsWith("'"))
                            {
                                newStr.append("'");
                            }
                        }
                    }
                }
            }

            return newStr.toString();
        }
    }

    /**
     * Expects the local_listener entry that initialize adds to still be in the list.
     */
    public void setLocalListenerEntry(boolean include)
    {
        DBParameter param = getDBParameter("local_listener");

        if (include)
        {
            param.setInclude(true);
            // When included, the value is the listener entry name that NetworkUtils derives for
            // the +ASM instance.
            param.setValue(NetworkUtils.getLocalListenerEntryName("+ASM"));
        }
        else
        {
            param.setValue("", false);
            param.setInclude(false);
        }
    }
}

/*
 * Stand-in for the util library's database-wide settings (oracle.sysman.assistants.util.attributes.CommonAttributes):
 * identity (global name -> database name, unique name, domain; SID), ORACLE_HOME and ORACLE_BASE
 * (property/environment ORACLE_BASE through OsUtils, else ORACLE_HOME), passwords by user name
 * (case-insensitive), the usual file locations, management (EM), backup and XML DB choices, the
 * cluster settings, and the template variables {NAME} with their expansion. The variables
 * ORACLE_BASE, ORACLE_HOME, DB_NAME, DB_UNIQUE_NAME and SID always follow the settings and cannot
 * be edited; others are user-defined. Plain data: it checks no name or password and stores nothing.
 */
package oracle.sysman.assistants.util.attributes;

import java.io.File;
import java.util.Hashtable;
import java.util.Vector;

import oracle.sysman.assistants.util.OracleHome;
import oracle.sysman.assistants.util.OsUtilsBase;

public class CommonAttributes
{
    public static final String FILE_SEPARATOR = File.separator;
    public static final String LINE_SEPARATOR = System.getProperty("line.separator");

    /** The user that connects AS SYSDBA; the program sets it to the user it was given. */
    public static String SYSDBA_USER_NAME = "SYS";
    public static final String SYSMAN_USER_NAME = "SYSMAN";
    public static final String DBSNMP_USER_NAME = "DBSNMP";

    private static final String[] FIXED_VARIABLES =
        { "ORACLE_BASE", "ORACLE_HOME", "DB_NAME", "DB_UNIQUE_NAME", "SID" };

    private String m_oracleHome;
    private String m_oracleBase;
    private OracleHome m_oracleHomeObject;
    private String m_globalDBUniqueName;
    private String m_sid;
    private Hashtable m_passwords;
    private Vector m_variables;
    private CommonOPSAttributes m_opsAttributes;
    private String m_passwordFile;
    private String m_osServiceUserName;
    private String m_osServicePassword;
    private boolean m_bEMConfigSelected;
    private boolean m_bEMCentralMode;
    private String m_emAgentHome;
    private boolean m_bEmailNotification;
    private String m_emailAddress;
    private String m_smtpServer;
    private boolean m_bAutomaticBackup;
    private int m_backupHour;
    private int m_backupMinute;
    private String m_backupUserName;
    private String m_backupPassword;
    private String m_emCompletionMessage;
    private boolean m_bOldEMConfigured;
    private boolean m_bXDBConfigSelected;
    private String m_xdbFtpPort;
    private String m_xdbHttpPort;
    private boolean m_bOldXDBConfiguration;

    public CommonAttributes(String oracleHome)
    {
        m_oracleHome = oracleHome;
        m_oracleBase = OsUtilsBase.getOsUtils().getOracleBase(oracleHome);
        if (m_oracleBase == null || m_oracleBase.length() == 0)
            m_oracleBase = oracleHome;
        initialize();
    }

    /** Forgets every choice (identity, passwords, variables, management, cluster settings). */
    public void initialize()
    {
        m_globalDBUniqueName = "";
        m_sid = "";
        m_passwords = new Hashtable();
        m_variables = new Vector();
        m_opsAttributes = new CommonOPSAttributes(this);
        m_passwordFile = null;
        m_osServiceUserName = null;
        m_osServicePassword = null;
        m_bEMConfigSelected = false;
        m_bEMCentralMode = false;
        m_emAgentHome = null;
        m_bEmailNotification = false;
        m_emailAddress = null;
        m_smtpServer = null;
        m_bAutomaticBackup = false;
        m_backupHour = 2;
        m_backupMinute = 0;
        m_backupUserName = null;
        m_backupPassword = null;
        m_emCompletionMessage = null;
        m_bOldEMConfigured = false;
        m_bXDBConfigSelected = false;
        m_xdbFtpPort = "2100";
        m_xdbHttpPort = "8080";
        m_bOldXDBConfiguration = false;
    }

    // ---- identity

    /** Sets the global database name (unique name, then the domain after the first dot). */
    public void setGDBName(String name)
    {
        m_globalDBUniqueName = (name == null) ? "" : name.trim();
    }

    public String getGlobalDBUniqueName()
    {
        return m_globalDBUniqueName;
    }

    public String getDBUniqueName()
    {
        int dot = m_globalDBUniqueName.indexOf('.');
        return (dot >= 0) ? m_globalDBUniqueName.substring(0, dot) : m_globalDBUniqueName;
    }

    /** The database name: the unique name cut to the server's 8 characters. */
    public String getDBName()
    {
        String name = getDBUniqueName();
        return (name.length() > 8) ? name.substring(0, 8) : name;
    }

    private String getDomain()
    {
        int dot = m_globalDBUniqueName.indexOf('.');
        return (dot >= 0) ? m_globalDBUniqueName.substring(dot + 1) : "";
    }

    /** Database name and domain (the global_name of the database). */
    public String getGDBName()
    {
        String domain = getDomain();
        return (domain.length() > 0) ? getDBName() + "." + domain : getDBName();
    }

    public String getDBServiceName()
    {
        return m_globalDBUniqueName;
    }

    public String getSID()
    {
        return m_sid;
    }

    public void setSID(String sid)
    {
        m_sid = (sid == null) ? "" : sid.trim();
    }

    public boolean isOPS()
    {
        return m_opsAttributes.getNodeNames().length > 0;
    }

    public CommonOPSAttributes getOPSAttributes()
    {
        return m_opsAttributes;
    }

    // ---- homes and file locations

    public String getOracleHome()
    {
        return m_oracleHome;
    }

    public OracleHome getOracleHomeObject()
    {
        if (m_oracleHomeObject == null)
            m_oracleHomeObject = new OracleHome(m_oracleHome);
        return m_oracleHomeObject;
    }

    public String getOracleBase()
    {
        return m_oracleBase;
    }

    public String getAdminFolder()
    {
        return m_oracleBase + FILE_SEPARATOR + "admin" + FILE_SEPARATOR + getDBUniqueName();
    }

    /** Folder of the data files, ending with a separator. */
    public String getDatafileFolder()
    {
        return m_oracleBase + FILE_SEPARATOR + "oradata" + FILE_SEPARATOR + getDBUniqueName() + FILE_SEPARATOR;
    }

    public String getDatafileFolderInVars()
    {
        return getVariableWithMarkers("ORACLE_BASE") + FILE_SEPARATOR + "oradata" + FILE_SEPARATOR
            + getVariableWithMarkers("DB_UNIQUE_NAME") + FILE_SEPARATOR;
    }

    public String getDatabaseAreaInVars()
    {
        return getVariableWithMarkers("ORACLE_BASE") + FILE_SEPARATOR + "oradata";
    }

    public String getRecoveryAreaInVars()
    {
        return getVariableWithMarkers("ORACLE_BASE") + FILE_SEPARATOR + "flash_recovery_area";
    }

    /** Folder of the database's pfile (with variables). */
    public String getOFAPFileLocation()
    {
        return getVariableWithMarkers("ORACLE_BASE") + FILE_SEPARATOR + "admin" + FILE_SEPARATOR
            + getVariableWithMarkers("DB_UNIQUE_NAME") + FILE_SEPARATOR + "pfile";
    }

    /** The password file (may hold variables); by default orapw{SID} in the home's init folder. */
    public String getPasswordFile()
    {
        if (m_passwordFile == null)
            return getVariableWithMarkers("ORACLE_HOME") + FILE_SEPARATOR
                + OsUtilsBase.getOsUtils().getDefaultInitDirName() + FILE_SEPARATOR
                + "orapw" + getVariableWithMarkers("SID");
        return m_passwordFile;
    }

    public void setPasswordFile(String passwordFile)
    {
        m_passwordFile = passwordFile;
    }

    // ---- passwords and accounts

    public String getPassword(String user)
    {
        return (String) m_passwords.get(user.toUpperCase());
    }

    public void setPassword(String user, String password)
    {
        if (password == null)
            m_passwords.remove(user.toUpperCase());
        else
            m_passwords.put(user.toUpperCase(), password);
    }

    public void clearAllPasswords()
    {
        m_passwords.clear();
    }

    public String getOsServiceUserName()
    {
        return m_osServiceUserName;
    }

    public String getOsServicePassword()
    {
        return m_osServicePassword;
    }

    // ---- variables

    public static String getVariableWithMarkers(String name)
    {
        return "{" + name + "}";
    }

    private String getFixedVariableValue(String name)
    {
        if (name.equals("ORACLE_BASE"))
            return m_oracleBase;
        if (name.equals("ORACLE_HOME"))
            return m_oracleHome;
        if (name.equals("DB_NAME"))
            return getDBName();
        if (name.equals("DB_UNIQUE_NAME"))
            return getDBUniqueName();
        if (name.equals("SID"))
            return m_sid;
        return null;
    }

    /** The variables (Variable), the fixed ones first with their current values; the list itself. */
    public Vector getVariables()
    {
        for (int i = FIXED_VARIABLES.length - 1; i >= 0; i--)
        {
            String value = getFixedVariableValue(FIXED_VARIABLES[i]);
            Variable var = findVariable(FIXED_VARIABLES[i]);
            if (var == null)
                m_variables.insertElementAt(new Variable(FIXED_VARIABLES[i], value == null ? "" : value, false), 0);
            else
                var.m_value = (value == null) ? "" : value;
        }
        return m_variables;
    }

    private Variable findVariable(String name)
    {
        for (int i = 0; i < m_variables.size(); i++)
        {
            Variable var = (Variable) m_variables.elementAt(i);
            if (var.m_name.equals(name))
                return var;
        }
        return null;
    }

    /** Replaces every {NAME} in the text by the variable's value. */
    public String replaceVariables(String text) throws VariableFormatException, VariableNotFoundException
    {
        if (text == null || text.indexOf('{') < 0)
            return text;
        StringBuffer result = new StringBuffer();
        int pos = 0;
        int start;
        while ((start = text.indexOf('{', pos)) >= 0)
        {
            int end = text.indexOf('}', start);
            String name = (end < 0) ? "" : text.substring(start + 1, end);
            if (end < 0 || name.trim().length() == 0 || name.indexOf('{') >= 0)
                throw new VariableFormatException("Incorrect variable format in \"" + text
                    + "\"; use " + getVariableWithMarkers("variable_name") + ".");
            String value = getFixedVariableValue(name);
            if (value == null)
            {
                Variable var = findVariable(name);
                if (var == null)
                    throw new VariableNotFoundException("\"" + name + "\" variable not defined.");
                value = var.m_value;
            }
            result.append(text.substring(pos, start)).append(value);
            pos = end + 1;
        }
        result.append(text.substring(pos));
        return result.toString();
    }

    // ---- management (EM) and backup

    public boolean isEMConfigSelected()
    {
        return m_bEMConfigSelected;
    }

    public void setEMConfigSelected(boolean selected)
    {
        m_bEMConfigSelected = selected;
    }

    public boolean isOldEMConfigured()
    {
        return m_bOldEMConfigured;
    }

    public void setOldEMConfigured(boolean configured)
    {
        m_bOldEMConfigured = configured;
    }

    public boolean isEMCentralMode()
    {
        return m_bEMCentralMode;
    }

    public void setEMCentralMode(boolean central)
    {
        m_bEMCentralMode = central;
    }

    public String getEMAgentHome()
    {
        return m_emAgentHome;
    }

    public void setEMAgentHome(String agentHome)
    {
        m_emAgentHome = agentHome;
    }

    public boolean isEmailNotificationSelected()
    {
        return m_bEmailNotification;
    }

    public void setEmailNotificationSelected(boolean selected)
    {
        m_bEmailNotification = selected;
    }

    public String getEmailAddress()
    {
        return m_emailAddress;
    }

    public void setEmailAddress(String address)
    {
        m_emailAddress = address;
    }

    public String getSMTPServer()
    {
        return m_smtpServer;
    }

    public void setSMTPServer(String server)
    {
        m_smtpServer = server;
    }

    public boolean isAutomaticBackupSelected()
    {
        return m_bAutomaticBackup;
    }

    public void setAutomaticBackupSelected(boolean selected)
    {
        m_bAutomaticBackup = selected;
    }

    public int getBackupHour()
    {
        return m_backupHour;
    }

    public int getBackupMinute()
    {
        return m_backupMinute;
    }

    public void setBackupTime(int hour, int minute)
    {
        m_backupHour = hour;
        m_backupMinute = minute;
    }

    public String getBackupUserName()
    {
        return m_backupUserName;
    }

    public String getBackupPassword()
    {
        return m_backupPassword;
    }

    public void setBackupCredentials(String user, String password)
    {
        m_backupUserName = user;
        m_backupPassword = password;
    }

    public String getEMCompletionMessage()
    {
        return m_emCompletionMessage;
    }

    public void setEMCompletionMessage(String message)
    {
        m_emCompletionMessage = message;
    }

    // ---- XML DB

    public boolean isXDBConfigSelected()
    {
        return m_bXDBConfigSelected;
    }

    public void setXDBConfigSelected(boolean selected)
    {
        m_bXDBConfigSelected = selected;
    }

    public boolean isOldXDBConfiguration()
    {
        return m_bOldXDBConfiguration;
    }

    public String getXDBFtpPort()
    {
        return m_xdbFtpPort;
    }

    public String getXDBHttpPort()
    {
        return m_xdbHttpPort;
    }

}

/*
 * Turns the raw argument array into one command row, a set of flags and a table of option values
 * in a single pass of the constructor, then copies the values into public fields that other code
 * reads directly. The COMMANDS table drives three things: which names count as options, which
 * options process() demands for the chosen command, and the lines of the usage text. The
 * constructor never throws for bad input; it only records the first unknown argument and the first
 * option left without a value, and process() turns those into messages, so process() must run
 * before the fields are trusted. Flags, commands and options are matched without regard to case.
 */
package oracle.sysman.assistants.dbca.backend;

import java.text.MessageFormat;
import java.util.Hashtable;
import java.util.ResourceBundle;
import java.util.StringTokenizer;
import java.util.Vector;

import oracle.ops.mgmt.trace.Trace;
import oracle.sysman.assistants.util.MessageHandler;

/**
 * The command line of DBCA. The constructor reads every flag, command and option, so the run style
 * (silent, progress only, deinstall) is known before a host exists; process() then refuses a bad
 * command line with its message, or shows the usage text for help.
 *
 * Commands (one at most): -createDatabase, -generateScripts, -deleteDatabase, -configureDatabase,
 * -addInstance, -deleteInstance, -createTemplateFromDB, -createCloneTemplate. Each option takes the
 * next argument as its value.
 */
public class CommandLineArguments
{
    // commands, their operation modes, their usage keys and the options each one takes; required
    // options carry no "?" prefix
    private static final String[][] COMMANDS = {
        {"createDatabase", "1", "CREATE_DB_COMMAND",
         "templateName:EXISTING_TEMPLATE_USAGE", "gdbName:GDBNAME_USAGE", "?sid:SID_USAGE",
         "?sysPassword:SYS_PASSWORD_USAGE", "?systemPassword:SYSTEM_PASSWORD_USAGE",
         "?sysmanPassword:SYSMAN_PASSWORD_USAGE", "?dbsnmpPassword:DBSNMP_PASSWORD_USAGE",
         "?hostUserName:HOST_USERNAME_USAGE", "?hostPassword:HOST_PASSWORD_USAGE",
         "?backupSchedule:BACKUP_SCHEDULE_USAGE", "?agentHome:AGENT_HOME_USAGE",
         "?smtpServer:SMTP_SERVER_USAGE", "?emailAddress:EMAIL_ADDRESS_USAGE",
         "?datafileDest:DATAFILE_DEST_USAGE", "?recoveryDest:RECOVERY_DEST_USAGE",
         "?datafileMapping:DATAFILE_MAPPING_USAGE", "?datafileJar:DB_CREATE_DATAFILE_JAR_USAGE",
         "?charSet:CHAR_SET_USAGE", "?nCharSet:N_CHAR_SET_USAGE", "?nodeList:NODE_LIST_USAGE",
         "?listeners:LISTENERS_USAGE", "?varsFile:VARS_FILE_USAGE", "?asmPassword:ASM_PASSWORD_USAGE",
         "?diskList:DISK_LIST_USAGE", "?diskGroupName:DISK_GROUP_NAME_USAGE",
         "?diskString:DISK_STRING_USAGE"},
        {"generateScripts", "2", "GENERATE_SCRIPTS_COMMAND",
         "templateName:EXISTING_TEMPLATE_USAGE", "gdbName:GDBNAME_USAGE", "?sid:SID_USAGE",
         "?scriptDest:SCRIPTFILE_DEST", "?datafileDest:DATAFILE_DEST_USAGE",
         "?recoveryDest:RECOVERY_DEST_USAGE", "?charSet:CHAR_SET_USAGE",
         "?nCharSet:N_CHAR_SET_USAGE", "?nodeList:NODE_LIST_USAGE", "?varsFile:VARS_FILE_USAGE"},
        {"deleteDatabase", "8192", "DELETE_DB_COMMAND",
         "sourceDB:CLONE_SOURCE_DB_USAGE", "?sysDBAUserName:SYS_DBA_USER_USAGE",
         "?sysDBAPassword:SYS_DBA_PSWD_USAGE"},
        {"configureDatabase", "256", "CONFIGURE_DB_COMMAND",
         "sourceDB:CLONE_SOURCE_DB_USAGE", "?sysDBAUserName:SYS_DBA_USER_USAGE",
         "?sysDBAPassword:SYS_DBA_PSWD_USAGE", "?sysmanPassword:SYSMAN_PASSWORD_USAGE",
         "?dbsnmpPassword:DBSNMP_PASSWORD_USAGE", "?hostUserName:HOST_USERNAME_USAGE",
         "?hostPassword:HOST_PASSWORD_USAGE", "?backupSchedule:BACKUP_SCHEDULE_USAGE",
         "?agentHome:AGENT_HOME_USAGE", "?smtpServer:SMTP_SERVER_USAGE",
         "?emailAddress:EMAIL_ADDRESS_USAGE"},
        {"addInstance", "4096", "ADD_INSTANCE_COMMAND",
         "gdbName:GDBNAME_USAGE", "nodeList:NEW_NODE_USAGE", "?instanceName:NEW_INSTANCE_USAGE",
         "?sysDBAUserName:SYS_DBA_USER_USAGE", "?sysDBAPassword:SYS_DBA_PSWD_USAGE"},
        {"deleteInstance", "2048", null,
         "gdbName:GDBNAME_USAGE", "instanceName:NEW_INSTANCE_USAGE",
         "?sysDBAUserName:SYS_DBA_USER_USAGE", "?sysDBAPassword:SYS_DBA_PSWD_USAGE"},
        {"createTemplateFromDB", "16", "CREATE_TMPLT_FROM_DB_COMMAND",
         "sourceDB:SOURCE_DB_USAGE", "templateName:NEW_TEMPLATE_USAGE",
         "?sysDBAUserName:SYS_DBA_USER_USAGE", "?sysDBAPassword:SYS_DBA_PSWD_USAGE"},
        {"createCloneTemplate", "8", "CREATE_CLONE_TMPLT_COMMAND",
         "sourceDB:CLONE_SOURCE_DB_USAGE", "templateName:NEW_TEMPLATE_USAGE",
         "?sysDBAUserName:SYS_DBA_USER_USAGE", "?sysDBAPassword:SYS_DBA_PSWD_USAGE",
         "?datafileJar:CLONE_TMPLT_DATAFILE_JAR_USAGE"},
    };

    // options that take no value
    private static final String[] FLAGS = {
        "silent", "progressOnly", "deinstall", "help", "customCreate", "useRMAN", "lockUsers",
        "passwordDialog"};

    // options accepted with any command that are not listed in its usage
    private static final String[] EXTRA_OPTIONS = {"redundancy", "sid", "instanceName"};

    /**
     * Each of these public fields holds the value given on the command line, or null when that
     * option was absent.
     */
    public String m_sid;
    public String m_gdbname;
    public String[] m_nodeinfo;
    public String m_diskString;
    public String m_diskList;
    public String m_diskGroupName;
    public String m_redundancy;

    public String m_templateName;
    public String m_sourceDB;
    public String m_sysDBAUserName;
    public String m_sysDBAPassword;
    public String m_sysPassword;
    public String m_systemPassword;
    public String m_sysmanPassword;
    public String m_dbsnmpPassword;
    public String m_hostUserName;
    public String m_hostPassword;
    public String m_backupSchedule;
    public String m_agentHome;
    public String m_smtpServer;
    public String m_emailAddress;
    public String m_asmPassword;
    public String m_datafileDest;
    public String m_recoveryDest;
    public String m_datafileMapping;
    public String m_scriptDest;
    public String m_datafileJar;
    public String m_charSet;
    public String m_nCharSet;
    public String m_listeners;
    public String m_varsFile;

    /**
     * The matched COMMANDS row, so index 0 is the command name, 1 its mode and 2 its usage key;
     * null when no command was given.
     */
    private String[] m_command;
    /**
     * Flags are stored under their spelling in FLAGS mapped to TRUE, whatever case was typed;
     * option values are stored under the lower-case option name.
     */
    private Hashtable m_flags = new Hashtable();
    private Hashtable m_values = new Hashtable();
    /**
     * Only the first unknown argument and the first option without a value are kept, because
     * process() reports a single error.
     */
    private String m_invalidArg;
    private String m_argWithoutValue;

    public CommandLineArguments(String[] args)
    {
        // A null array is parsed like an empty one: no command, no flags, no values.
        if (args == null)
            args = new String[0];

        for (int i = 0; i < args.length; i++)
        {
            String arg = args[i];
            // An argument without a leading "-" gets a null name, which every finder below
            // rejects, so a stray word that is not an option value becomes the invalid argument.
            String name = arg.startsWith("-") ? arg.substring(1) : null;

            // All three lookups run for every argument; the chain below gives flags priority, then
            // the first command, then options.
            String flag = find(FLAGS, name);
            String[] command = findCommand(name);
            String option = findOption(name);

            if (flag != null)
            {
                m_flags.put(flag, Boolean.TRUE);
            }
            else if (command != null && m_command == null)
            {
                // A second command name fails the m_command == null test and, not being an option
                // name, falls through to the invalid-argument branch: "-createDatabase
                // -deleteDatabase" keeps createDatabase, and process() rejects "-deleteDatabase".
                m_command = command;
            }
            else if (option != null)
            {
                if (i + 1 >= args.length)
                {
                    if (m_argWithoutValue == null)
                        m_argWithoutValue = arg;
                }
                else
                {
                    // The next argument is taken as the value whatever it looks like, so "-sid
                    // -silent" stores "-silent" as the SID and leaves the flag unset; a repeated
                    // option keeps its last value.
                    m_values.put(option, args[++i]);
                }
            }
            else if (m_invalidArg == null)
            {
                m_invalidArg = arg;
            }
        }

        m_gdbname = value("gdbName");
        m_sid = value("sid");
        // With no -sid, the -instanceName value serves as the SID.
        if (m_sid == null)
            m_sid = value("instanceName");
        String nodeList = value("nodeList");
        if (nodeList != null)
        {
            // StringTokenizer yields no empty tokens, so "n1,,n2" gives two nodes; each is
            // trimmed, so "n1, n2" gives {"n1", "n2"}. An empty value gives a zero-length array,
            // not null.
            StringTokenizer tok = new StringTokenizer(nodeList, ",");
            m_nodeinfo = new String[tok.countTokens()];
            for (int i = 0; i < m_nodeinfo.length; i++)
                m_nodeinfo[i] = tok.nextToken().trim();
        }
        m_diskString = value("diskString");
        m_diskList = value("diskList");
        m_diskGroupName = value("diskGroupName");
        m_redundancy = value("redundancy");
        m_templateName = value("templateName");
        m_sourceDB = value("sourceDB");
        m_sysDBAUserName = value("sysDBAUserName");
        m_sysDBAPassword = value("sysDBAPassword");
        m_sysPassword = value("sysPassword");
        m_systemPassword = value("systemPassword");
        m_sysmanPassword = value("sysmanPassword");
        m_dbsnmpPassword = value("dbsnmpPassword");
        m_hostUserName = value("hostUserName");
        m_hostPassword = value("hostPassword");
        m_backupSchedule = value("backupSchedule");
        m_agentHome = value("agentHome");
        m_smtpServer = value("smtpServer");
        m_emailAddress = value("emailAddress");
        m_asmPassword = value("asmPassword");
        m_datafileDest = value("datafileDest");
        m_recoveryDest = value("recoveryDest");
        m_datafileMapping = value("datafileMapping");
        m_scriptDest = value("scriptDest");
        m_datafileJar = value("datafileJar");
        m_charSet = value("charSet");
        m_nCharSet = value("nCharSet");
        m_listeners = value("listeners");
        m_varsFile = value("varsFile");

        // Only option and flag names go to the trace, so values such as passwords are not written
        // there.
        Trace.out("CommandLineArguments: command=" + (m_command == null ? null : m_command[0])
                  + " options=" + m_values.keySet() + " flags=" + m_flags.keySet());
    }

    /**
     * Checks the command line. Returns false when only the usage text was asked for; throws with the
     * message for a command line that can't be run.
     */
    public boolean process(MessageHandler handler) throws InvalidCmdLineArgException
    {
        ResourceBundle msgBundle = BackendResource.getBackendResource().getMessageResource();

        // The checks run in a fixed order and the first failure decides the message: conflicting
        // run styles, then an unknown argument, then a missing value, and only then help; so
        // "-help -bogus" reports "-bogus".
        if (isSilent() && isProgressOnly())
            throw new InvalidCmdLineArgException(msgBundle.getString("SILENT_PROGRESS_ARE_EXCLUSIVE"));

        if (m_invalidArg != null)
            throw new InvalidCmdLineArgException(
                MessageFormat.format(msgBundle.getString("INVALID_COMMAND"), new Object[] {m_invalidArg}));

        if (m_argWithoutValue != null)
            throw new InvalidCmdLineArgException(
                MessageFormat.format(msgBundle.getString("VALUE_OF_ARG_NOT_SUPPLIED"),
                                     new Object[] {m_argWithoutValue}));

        // Help returns false before the command is looked at, so help with or without a command
        // only shows the usage.
        if (m_flags.get("help") != null)
        {
            String usage = getUsage(msgBundle);
            handler.showMessage(usage);
            // no window shows the text in silent mode
            if (isSilent())
                System.out.println(usage);
            return false;
        }

        // Without a command an interactive run goes on (true); silent and progress-only runs fail,
        // with the usage text appended to the message.
        if (m_command == null)
        {
            if (isSilent() || isProgressOnly())
                throw new InvalidCmdLineArgException(
                    msgBundle.getString("NO_OPERATION_SPECIFIED") + getUsage(msgBundle));
            return true;
        }

        // Entries from index 3 on are options; the first required one missing raises a message
        // naming the command, not the option. Example: "-createDatabase -templateName t" without
        // -gdbName fails with "-createDatabase". Options from another command's list are not
        // checked here and are accepted.
        for (int i = 3; i < m_command.length; i++)
        {
            if (!m_command[i].startsWith("?") && value(optionName(m_command[i])) == null)
                throw new InvalidCmdLineArgException(
                    MessageFormat.format(msgBundle.getString("RQD_OPTIONS_NOT_PROVIDED_FOR_COMMAND"),
                                         new Object[] {"-" + m_command[0]}));
        }
        return true;
    }

    /**
     * The operation mode bit of the command given, 0 when none was given.
     */
    public int getMode()
    {
        // The mode is parsed from the table on each call, e.g. createTemplateFromDB gives 16 and
        // deleteDatabase 8192.
        return (m_command == null) ? 0 : Integer.parseInt(m_command[1]);
    }

    public boolean isDeinstall()
    {
        return m_flags.get("deinstall") != null;
    }

    public boolean isSilent()
    {
        return m_flags.get("silent") != null;
    }

    public boolean isProgressOnly()
    {
        return m_flags.get("progressOnly") != null;
    }

    public boolean isInteractive()
    {
        // Interactive only when none of silent, progressOnly and deinstall was given.
        return !isSilent() && !isProgressOnly() && !isDeinstall();
    }

    public boolean isCustomCreate()
    {
        return m_flags.get("customCreate") != null;
    }

    public boolean lockUsers()
    {
        return m_flags.get("lockUsers") != null;
    }

    public boolean showPasswordDialog()
    {
        return m_flags.get("passwordDialog") != null;
    }

    public boolean useRMAN()
    {
        return m_flags.get("useRMAN") != null;
    }

    public String[] getNodeinfo()
    {
        return m_nodeinfo;
    }

    private String getUsage(ResourceBundle msgBundle)
    {
        StringBuffer buf = new StringBuffer(msgBundle.getString("USAGE_TEXT"));
        String nl = System.getProperty("line.separator");
        for (int i = 0; i < COMMANDS.length; i++)
        {
            String[] command = COMMANDS[i];
            // A command with no usage key, such as deleteInstance, is accepted on the command line
            // but left out of the usage text.
            if (command[2] == null)
                continue;
            buf.append(nl).append(nl).append("\t-silent -").append(command[0]).append(" : ")
               .append(msgBundle.getString(command[2]));
            for (int j = 3; j < command.length; j++)
            {
                String option = command[j];
                boolean optional = option.startsWith("?");
                // Example: "?sid:SID_USAGE" becomes "[-sid <text of SID_USAGE>]", while a required
                // entry such as "gdbName:GDBNAME_USAGE" shows without brackets.
                String text = "-" + optionName(option) + " <"
                              + msgBundle.getString(option.substring(option.indexOf(':') + 1)) + ">";
                buf.append(nl).append("\t\t").append(optional ? "[" + text + "]" : text);
            }
        }
        buf.append(nl).append(nl).append("\t-help : ").append(msgBundle.getString("HELP_USAGE"));
        return buf.toString();
    }

    private String value(String option)
    {
        // Keys were stored lower-cased, so callers can pass the mixed-case spelling used in the
        // table.
        return (String) m_values.get(option.toLowerCase());
    }

    private static String optionName(String entry)
    {
        // Strips the optional "?" and the usage key: "?sid:SID_USAGE" gives "sid".
        return entry.substring(entry.startsWith("?") ? 1 : 0, entry.indexOf(':'));
    }

    private static String find(String[] names, String name)
    {
        // Returns the table's own spelling rather than the typed one; a null name matches nothing.
        for (int i = 0; name != null && i < names.length; i++)
        {
            if (names[i].equalsIgnoreCase(name))
                return names[i];
        }
        return null;
    }

    private static String[] findCommand(String name)
    {
        for (int i = 0; name != null && i < COMMANDS.length; i++)
        {
            if (COMMANDS[i][0].equalsIgnoreCase(name))
                return COMMANDS[i];
        }
        return null;
    }

    // the lower-case name of a known option, null for anything else
    private static String findOption(String name)
    {
        if (name == null)
            return null;
        // EXTRA_OPTIONS are looked up first; "redundancy" is in no command's list, so it is
        // recognized only here. Both branches return the name lower-cased to match the keys
        // value() looks up.
        if (find(EXTRA_OPTIONS, name) != null)
            return name.toLowerCase();
        for (int i = 0; i < COMMANDS.length; i++)
        {
            for (int j = 3; j < COMMANDS[i].length; j++)
            {
                if (optionName(COMMANDS[i][j]).equalsIgnoreCase(name))
                    return name.toLowerCase();
            }
        }
        return null;
    }
}

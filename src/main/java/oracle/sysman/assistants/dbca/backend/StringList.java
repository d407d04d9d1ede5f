/*
 * Supplies the English display texts of the assistant as a key-to-text table. ResourceBundle
 * lookups such as getString("DB_ENTRY_NAME") are answered from the rows of contents, which
 * getContents hands to ListResourceBundle. The keys cover creation step names, progress bar and
 * progress messages, summary and storage headings, template names and descriptions, and the
 * sentences of the operation summary. Texts with {0}, {1} or {2} take arguments, and the caller
 * must put those in before showing them. Localized bundles with the same base name and a locale
 * suffix fall back to this one for any key they lack.
 */
package oracle.sysman.assistants.dbca.backend;

import java.util.ListResourceBundle;

/**
 * A ListResourceBundle that contains the strings used by DBCA (English base bundle).
 */
public class StringList extends ListResourceBundle
{
  /**
   * The content to be localized.
   */
  public Object[][] getContents()
  {
    // ListResourceBundle calls this when it first needs a key and builds its own lookup table from
    // the rows. The static array is returned as it is, not copied, so every call sees the same
    // rows. A key that is in no row makes getString throw MissingResourceException rather than
    // return null.
    return contents;
  }

  /**
   * Each row is a {key, text} pair. Keys must be unique because they are what lookups match, while
   * the texts can change freely. Several keys share a text: CLONE_DATA_UNJARRING and
   * CLONE_DB_CREATION_RMAN_RESTORE both read "Copying database files", and DB_CONFIGURE and
   * DB_CONFIGURE_RAC are alike. SUMMARY_DESC ends with a line break, so whatever is appended to it
   * starts on a new line. Placeholders are numbered from 0 in argument order; for example,
   * TEMPLATE_FOR_CLONE takes the template name as {0}, the source database as {1} and the data
   * file location as {2}. The comma after the last row is legal Java.
   */
  static final Object[][] contents = {
    // Database creation steps
    { "DB_ENTRY_NAME",           "Creating and starting Oracle instance" },
    { "DB_CREATE_FILES_NAME",    "Creating database files" },
    { "DB_CATALOG_NAME",         "Creating data dictionary views" },

    { "VIR_NAME",                "Oracle Visual Information Retrieval" },
    { "VIR_OPR_NAME",            "Adding Oracle Visual Information Retrieval" },
    { "TS_NAME",                 "Oracle Time Series" },
    { "TS_OPR_NAME",             "Adding Oracle Time Series" },
    { "REPLICATION_NAME",        "Oracle Advanced Replication" },
    { "REPLICATION_OPR_NAME",    "Adding Advanced Replication" },
    { "SQL_HELP_NAME",           "SQL*Plus Help" },
    { "SQL_HELP_OPR_NAME",       "Adding SQL*Plus Help" },
    { "CUSTOM_SCRIPT_NAME",      "Running Custom Scripts" },
    { "POST_DB_CREATION_NAME",   "Completing Database Creation" },
    { "POST_DB_CONFIGURE_NAME",  "Completing Database Configuration" },
    { "PRE_DB_CONFIGURE_NAME",   "Preparing to Configure Database" },

    // progress bar messages
    { "CREATION_PROGRESS_MESSAGE",     "Database creation" },
    { "ADD_INSTANCE_PROGRESS_MESSAGE", "Adding instance" },
    { "SCRIPT_GEN_PROGRESS_MESSAGE",   "Script generation for database creation" },
    { "CLONE_DATA_GATHERING",          "Gathering information from the source database" },
    { "CLONE_DATA_JARRING",            "Transforming datafiles into .jar files" },
    { "CLONE_RMAN_COMPRESSION",        "Datafiles (Backup)" },
    { "CLONE_TEMPLATE_FILE_GEN",       "Creating template file" },
    { "CLONE_TEMPLATE_GEN_MESSAGE",    "Clone template generation" },
    { "CLONE_DATA_UNJARRING",          "Copying database files" },
    { "CLONE_DB_CREATION_RMAN_RESTORE","Copying database files" },
    { "CLONE_DB_CREATION_SETUP",       "Initializing the database" },
    { "CLONE_DB_CREATION",             "Creating and starting Oracle instance" },
    { "CLONE_DB_CREATION_MESSAGE",     "Clone database creation" },

    // Tree Structures
    { "DATABASE_TEMPLATE", "Database Template" },

    // Summary window messages
    { "COMMON_OPTIONS", "Common Options" },
    { "OPTION_NAME", "Option" },
    { "SELECTED", "Selected" },

    // Initialization parameters
    { "INITIAL_OPTIONS", "Initialization Parameters" },
    { "PARAM_NAME", "Name" },
    { "VALUE", "Value" },
    { "INSTANCE", "Instance" },
    { "THREAD", "Thread" },

    // Storage window messages
    { "FILENAME", "File Name" },

    // Parameters in storage panel of a database node
    { "SPFILE", "Server Parameters File" },
    { "CONTROL_FILES", "Control Files" },
    { "CONTROLFILE", "Name" },

    // Parameters in storage panel of a instance node
    { "TABLESPACES", "Tablespaces" },
    { "STATUS", "Status" },
    { "NAME", "Name" },
    { "TYPE", "Type" },
    { "SIZE_M", "Size (M)" },
    { "SIZE_K", "Size (K)" },
    { "EXTENT_MANAGEMENT", "Extent Management" },
    { "GROUP", "Group" },
    { "SEGMENT_MANAGEMENT", "Segment Space Management" },
    { "TABLESPACE", "Tablespace" },
    { "DATA_FILES", "Datafiles" },
    { "DATAFILE", "Datafile" },
    { "REDO_LOG_GROUPS", "Redo Log Groups" },
    { "REDOLOG", "Redo Log" },
    { "ROLLBACK_SEGMENTS", "Rollback Segments" },
    // New Database Options Messages
    { "CHAR_SETS", "Character Sets" },
    { "DB_CHAR_SET", "Database Character Set" },
    { "N_CHAR_SET", "National Character Set" },

    // Progress messages
    { "PROGRESS_SUFFIX", "in progress..." },
    { "CREATE_TEMPLATE_FROM_DB", "Creating a template from the database" },
    { "SHUTDOWN_INSTANCE", "Connecting to database" },
    { "DELETE_DATAFILES", "Deleting instance and datafiles" },
    { "DELETE_DATAFILES_OPS", "Deleting instances and datafiles" },
    { "UPDATE_NET_FILES_OPS", "Oracle Net reconfiguration" },
    { "DELETE_DATABASE_MSG", "Database deletion" },
    { "DELETE_INSTANCE_MSG", "Deleting instance" },
    { "CONFIG_DATABASE", "Database configuration" },

    // Operation messages
    { "SUMMARY_DESC", "The following operations will be performed:\n" },
    { "DB_CREATION", "A database called \"{0}\" will be created." },
    { "DB_CREATION_OPS", "Create database with name \"{0}\"." },
    { "TEMPLATE_CREATION", "A template called \"{0}\" will be generated." },
    { "SCRIPT_CREATION", "Database creation scripts will be stored in \"{0}\"." },
    { "SCRIPT_CREATION_OPS", "Cluster database creation scripts will be stored in \"{0}\"." },
    { "TEMPLATE_FROM_DB_CREATION", "Generation of template \"{0}\" from the source database \"{1}\"." },
    {
      "TEMPLATE_FOR_CLONE",
      "Creation of clone template \"{0}\" from the source database \"{1}\". The datafile information for this clone template will be in \"{2}\" ."
    },
    { "DB_DELETION", "Delete the database \"{0}\"." },
    { "OPS_DB_DELETION", "Delete the database \"{0}\" that has the instances \"{1}\" configured on the nodes \"{2}\"." },
    {
      "SINGLE_INSTANCE_OPS_DB_DELETION",
      "Delete the database \"{0}\" that has the instances \"{1}\" configured on the node \"{2}\"."
    },
    { "INSTANCE_ADDITION", "Add the instance \"{0}\" on the node \"{1}\"." },
    { "INSTANCE_DELETION", "Delete the instance \"{0}\" on the node \"{1}\"." },
    { "DB_CONFIGURE", "Configure additional components for the database \"{0}\"." },
    { "DB_CONFIGURE_RAC", "Configure additional components for the database \"{0}\"." },
    { "DB_CONFIGURE_REG", "Registering the database \"{0}\" with the Directory Service." },
    { "DB_CONFIGURE_UNREG", "Unregistering the database \"{0}\" from the Directory Service." },
    { "DB_CONFIGURE_MEMORY_UPDATE", "Update the recommended memory parameters." },
    { "DELETE_TEMPLATE", "Deleting Template \"{0}\"." },

    { "COPY_JAR", "Copying Jar File." },
    { "UPDATE_NET_FILES", "Updating network configuration files" },

    { "DATA_WAREHOUSE_DESC", "Use this database template to create a preconfigured database optimized for data warehousing." },
    { "GENERAL_PURPOSE_DESC", "Use this database template to create a preconfigured database optimized for general purpose usage." },
    { "TRANSACTION_PROCESSING_DESC", "Use this database template to create a preconfigured database optimized for transaction processing." },
    { "NEW_DATABASE_DESC", "Use this template to create a custom database." },
    { "DATA_WAREHOUSE", "Data Warehouse" },
    { "GENERAL_PURPOSE", "General Purpose" },
    { "NEW_DATABASE", "Custom Database" },
    { "TRANSACTION_PROCESSING", "Transaction Processing" },
    { "SERVICES_CONFIG_MESSAGE", "Configuring services" },

    { "POST_INSTANCE_MGMT_DESC", "Completing instance management."},

  };
}

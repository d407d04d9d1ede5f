package oracle.sysman.assistants.dbca.ui;

/** 
 *	<code>HelpID</code> contains help id strings used
 *	in the context sensitive help tool.
 *
 *	This class does not depend on any other class
 *	(i.e., it is intended to be a self-sufficent
 *	help ID class). 
 **/
 
public class HelpID
{

	// HELP BOOK NAME	
	/**
	* Returns help book name for calling the
	* HelpSystem.
	**/	
	
	public static String getHelpBookName()
	{
		// Name of the help set passed to the help system; every topic ID below must exist in it.
		return("DBCA.hs");
	}// getHelpBookName	


	// PAGE HELP ID	
	// Wizard pages
	/**
	*	Help id for welcome page
	**/
	public final static String WELCOME = "welcome_page";
	
	/**
	*	OPS: Help id for welcome page
	**/
	public final static String WELCOME_OPS = "welcome_page";
		
	/**
	*	Help id for database operations page
	**/
	public final static String DB_OPERATIONS = "db_operations";
	
	/**
	*	OPS: Help id for database operations page
	**/
	public final static String DB_OPERATIONS_OPS = "db_operations";
	
	/**
	*	Help id for templates page
	**/
	public final static String TEMPLATES = "db_templates";
		
	/**
	*	Help id for database name page
	**/
	public final static String DB_NAME = "db_name";
	
	/**
	*	Help id for Network files page
	**/
	public final static String NETWORK_FILES = "network_files";
	
	/**
	*	Help id for directory service page
	**/
	public final static String DIR_SERVICE = "dir_service";
	
	/**
	*	Help id for database options page
	**/
	public final static String DB_OPTIONS = "db_options";
	
	/**
	*	Help id for custom scripts page
	**/
	public final static String CUSTOM_SCRIPTS = "custom_scripts";
	
	/**
	*	Help id for database contents page
	**/
	public final static String STANDARD_DB_FEATURES = "standard_db_features";

        /**
         * No doc comments on these two. The second ID does not follow its field name, so it must
         * match the help set entry exactly.
         */
        public final static String XDB_PROTOCOLS = "xdb_protocols";
        /**
         * Used for the label-security directory configuration help; the value must match the help
         * set.
         */
        public final static String OLS_OID_CONFIG = "dbca_customize_ols";

	/**
	*	Help id for database connection options page
	**/
	public final static String DB_CONNECTION = "db_configuration";
	
	/**
	*	Basic multithreaded server page
	**/
	public final static String MTS_BASIC = "mts_basic";
		
	/**
	*	Advanced multithreaded server page
	**/
	public final static String MTS_ADVANCED = "mts_advanced";

	/**
	*	Memory page
	**/
	public final static String MEMORY_PARAMS = "memory_params";                                

	/**
	*	Archive processe page
	**/
	public final static String ARCHIVE_PARAMS = "archive_params";

	/**
	*	Database options page
	**/
	public final static String OPTION_PARAMS = "option_params";

	/**
	*	File locations page
	**/
	public final static String FILE_LOC_PARAMS = "file_loc_params";
	
	/**
	*	Storage page
	**/
	public final static String STORAGE = "storage";
	
	/**
	*	Creation option page
	**/
	public final static String CREATION_OPTION = "creation_option";
	
	/**
	*	Template management page
	**/
	public final static String TEMPLATE_MGMT = "template_mgmt";
	
	/**
	*	Template properties page
	**/
	public final static String TEMPLATE_PROPS = "template_props";
	
	/**
	*	Source database page
	**/
	public final static String SOURCE_DB = "source_db";

	/**
	*	Database locations
	**/
	public final static String DB_LOCATIONS = "dbcadb_locations";
		
	/**
	*	Databases page
	**/
	public final static String DATABASES = "databases";
	
	/**
	*	Delete database page
	**/
	public final static String DELETE_DATABASE = "delete_database";
	
	/**
	 * All init params page for Single instance Database
	 **/
	public final static String ALL_INIT_PARAMS = "all_init_params";
	
	/**
	 * All init params page for OPS Database
	 **/
	public final static String ALL_INIT_PARAMS_OPS = "all_init_params_ops";

    /**
	 * Variables page
	 **/
	public final static String VARIABLES = "variables";
	
	/**
	 *	Summary page
	 **/
	public final static String SUMMARY = "summary";    
	
	/**
	 *	OPS: Summary page
	 **/
	public final static String SUMMARY_OPS = "summary";

	/**
	 *	OPS: Instance add page
	 **/
	public final static String INSTANCE_ADD = "instance_add";
				
	/**
	 *	OPS: Instance list page
	 **/
	public final static String INSTANCE_LIST = "instance_list";
	
	/**
	 *	OPS: Instance storage page
	 **/
	public final static String INSTANCE_STORAGE = "instance_storage";
		
	/**
	 *	OPS: Node list page
	 **/
	public final static String NODE_LIST = "node_list";
		
	/**
	 *	OPS: Instance Management page
	 **/
	public final static String INSTANCE_MGMT = "instance_mgmt";	
	
	/**
	 *	OPS: Add instance list page
	 **/
	public final static String ADD_INSTANCE_LIST = "add_instance_list"; 
	   	   
	/**
	 *	OPS: Delete instance list page
	 **/
	public final static String DELETE_INSTANCE_LIST = "delete_instance_list";
														   
	/**
	 *	OPS: Delete database list page
	 **/
	public final static String DELETE_DATABASE_LIST = "delete_database_list";

	/**
	 *	Password change dialog
	 **/
	public final static String PSWD_CHANGE_DLG = "password_change_dialog";
	   
	/**
	 *	Miscellaneous properties in the "Clone Existing Template" option
	 **/
	public final static String CLONE_MISC_PAGE = "clone_misc_page";
	   
	// Some more dialogs 
	/**
	*	Password required dialog
	**/
	public final static String REQD_USERS_PSWD_DLG = "reqd_users_password_dialog";
		
	/**
	*	Rollback Segments general dialog
	**/
	public final static String ROLLBACK_SEGMENT_GEN = "rollback_general_page";

	/**
	*	Rollback Segments storage dialog
	**/
	public final static String ROLLBACK_SEGMENT_STORAGE = "rollback_storage_page";
	
	/**
	*	Tablespace General dialog
	**/
	public final static String TABLESPACE_GEN = "tablespace_general_page";

	/**
	*	Tablespace storage dialog
	**/
	public final static String TABLESPACE_STORAGE = "tablespace_storage_page";
	
	/**
	*	Datafiles General dialog
	**/
	public final static String DATAFILE_GEN = "datafiles_general_page";

	/**
	*	Datafiles storage dialog
	**/
	public final static String DATAFILE_STORAGE = "datafiles_storage_page";

	/**
	*	Redo log groups General dialog
	**/
	public final static String REDO_LOG_GROUP_GEN = "redo_log_general";
	
	/**
	*	SPFile name parameter
	**/
	public final static String SPFILE_NAME_PARAM = "spfile_name_param";
	
	/**
	*	Services
	**/
	public final static String SERVICES = "services";
        /**
        *	Services database list
        **/
	public final static String SERVICES_DB_LIST = "servicesDBList";
	
	/**
	*	Storage options
	**/
	public final static String STORAGE_OPTIONS = "storage_options";
		
	/**
	*	OSM Configuration
	**/
	public final static String OSM_CONFIGURATION = "osm_configuration";
	
	/**
	*	OSM parameter file creation
	**/
	public final static String OSM_CREATION = "osm_creation";

	/**
	*	OSM parameter file parameters
	**/
	public final static String OSM_PARAMETERS = "osm_parameters";
		
	/**
	*	OSM disk group creation
	**/
	public final static String OSM_CREATE_DLG = "osm_create_disk_group";
		
	/**
	*	ASM disk discovery path
	**/
	public final static String OSM_CHANGE_DISCOVERY = "asm_change_disk_discovery_path";
		
	/**
	*	Disk group create dialog
	**/
	public final static String DISKGROUP_CREATE_DLG = "osm_create_disk_group"; 	


	// **********************************************************************
	//							JPAGES
	// **********************************************************************
	/**
	* 	Management options help id
	**/
	public final static String MGMT_OPTIONS = "dbcamgmt_options";	

    /**
	* 	Usr credentials for Management options help id
	**/
	public final static String CREDENTIALS = "dbcacredentials";

	/**
	 * 	Database area help id
	 **/
	public final static String DATABASE_AREA = "dbcadb_file_locations";
	
	/**
	 * 	Recovery area help id
	 **/
	public final static String RECOVERY_AREA = "dbcarecovery_config";
	
	/**
	 * 	Character sets help id
	 **/
	public final static String CHAR_SET = "dbcacharacter_sets";
	
	/**
	 * 	Archive mode param UI help
	 **/
	public final static String EDIT_ARCHIVE = "dbcaedit_archive_mode_params";	

	/**
	 * 	Mulitplex redo log and controlfiles
	 **/
	public final static String MULTIPLEX_REDO = "dbcamultiplex_redo_controlfiles";

	/**
	 * 	Sample Schemas 
	 **/
	public final static String SAMPLE_SCHEMA = "dbcasample_schemas";

}// HelpID

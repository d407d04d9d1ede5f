/*
 * Builds the DBCA wizard's pages on demand by index and registers each one under a fixed string
 * key through put, so other code can look a page up with get. There are two index layouts, chosen
 * by m_commonAttributes.isOPS(): 25 single-instance pages (0 to 24) and 34 OPS pages (0 to 33).
 * The static String arrays group those keys into the page flows of each operation. When there is
 * at most one listener and no directory service, the constructor nulls the network page's entry in
 * four shared arrays, and both switches then build that page hidden. onCancel, onFinish, cleanup
 * and restartWizard handle the wizard's end states through the UIHost passed in at construction.
 */
package oracle.sysman.assistants.dbca.ui;

import java.awt.Dimension;
import java.awt.Image;
import java.util.ResourceBundle;

import oracle.ewt.graphics.ImageUtils;
import oracle.ewt.thread.Task;
import oracle.ewt.thread.TaskEvent;
import oracle.ewt.thread.TaskScheduler;
import oracle.sysman.assistants.dbca.backend.Host;
import oracle.sysman.assistants.dbca.backend.osm.OSMInstance;
import oracle.sysman.assistants.dbca.ui.osm.OSMConfigurationPage;
import oracle.sysman.assistants.dbca.ui.osm.OSMCreatePage;
import oracle.sysman.assistants.util.attributes.CommonAttributes;
import oracle.sysman.assistants.util.attributes.InitParamAttributes;
import oracle.sysman.assistants.util.ha.HAConfigServicesPage;
import oracle.sysman.assistants.util.ha.HAVirtualIPPage;
import oracle.sysman.assistants.util.wizard.WizardExt;
import oracle.sysman.assistants.util.wizard.WizardObject;
import oracle.sysman.assistants.util.wizard.WizardPageExt;

/**
 * Wizard object whose pages are created lazily by getPageAt and kept by key through the inherited
 * put and get; page keys below must match the ones used in those put calls.
 */
public class DBCAWizard extends WizardObject
{
    ////////////////////////////////////
    /// CONSTANTS AND MEMBER OBJECTS ///
    ////////////////////////////////////

    private UIHost        m_host;                  // keep track of child host
    private boolean       m_bCanceled = false;    // keep track of cancel
    /**
     * Set once in the constructor and read by both page switches, so the network page is still
     * built and registered but is hidden.
     */
    private boolean m_disableNetworkPage = false;

    // host independent page names for the mgmt wizard
    private static final String WELCOME_PAGE                    = "WelcomePage";
    /**
     * Each key names the entry that getPageAt or getPageAtOPS stores with put, and the same string
     * appears in the page-list arrays; renaming a value breaks the link between the two.
     */
    private static final String DATABASE_OPERATIONS_PAGE        = "DatabaseOperationsPage";
    private static final String TEMPLATES_PAGE                  = "TemplatesPage";
    private static final String DATABASE_NAME_PAGE              = "DatabaseNamePage";
    private static final String NETWORK_CONF_PAGE              = "NetworkConfPage";
    /**
     * Package-visible key for the DatabaseOptionPage built with the no-argument constructor.
     */
    static final String DATABASE_OPTIONS_PAGE               = "DatabaseOptionPage";
    private static final String DATABASE_CONNECTION_PAGE        = "DatabaseConnectionPage";
    private static final String INIT_PARAMETERS_PAGE            = "InitParametersPage";
    private static final String STORAGE_PAGE                    = "StoragePage";
    private static final String CLONE_DATAFILE_INFO_PAGE        = "CloneDatafileInfoPage";
    private static final String CREATION_OPTION_PAGE            = "CreationOptionPage";
    private static final String TEMPLATE_OPERATIONS_PAGE        = "TemplateMgmtPage";
    private static final String TEMPLATE_PROPERTIES_PAGE        = "TemplatePropsPage";
    private static final String TEMPLATE_SOURCE_DB_PAGE         = "TemplateSourceDBPage";
    private static final String OFA_OPTION_PAGE                 = "OFAOptionPage";
    private static final String DATABASES_PAGE                  = "DatabasesPage";
    /**
     * Second key for DatabaseOptionPage, used for the instance built with the true argument (case
     * 19 single-instance, case 26 OPS), so both instances can be registered at the same time.
     */
    static final String DATABASE_CFGOPTIONS_PAGE               = "DatabaseCfgOptionPage";
    static final String DATABASE_CFGCREDENTIALS_PAGE    = "DBConfigCredentialsPage";
    private static final String STORAGE_OPTIONS_PAGE            = "StorageOptionsPage";
    private static final String OSM_CONFIGURATION_PAGE          = "OSMConfigurationPage";
    private static final String OSM_CREATION_PAGE               = "OSMCreationPage";
    private static final String SERVICE_CREDENTIALS_PAGE        = "ServiceCredentialsPage";
    private static final String MANAGEMENT_OPTIONS_PAGE         = "ManagementOptionsPage";
    private static final String DATABASE_AREA_PAGE              = "DatabaseAreaPage";
    private static final String DATABASE_RECOVERY_AREA_PAGE     = "DatabaseRecoveryAreaPage";



    // These are pages based on the tasks defined for the
    //   template mgmt wizard
    public static final String[] FROM_TEMPLATE_PAGES = { TEMPLATE_PROPERTIES_PAGE,
                                                         TEMPLATES_PAGE,
                                                         DATABASE_AREA_PAGE,
                                                         DATABASE_RECOVERY_AREA_PAGE,
                                                         DATABASE_OPTIONS_PAGE,
                                                         INIT_PARAMETERS_PAGE,
                                                         STORAGE_PAGE
                                                       };
    /**
     * Same as FROM_TEMPLATE_NORMAL_PAGES minus DATABASE_OPTIONS_PAGE.
     */
    public static final String[] FROM_TEMPLATE_CLONE_PAGES = { DATABASE_AREA_PAGE,
                                                               DATABASE_RECOVERY_AREA_PAGE,
                                                               INIT_PARAMETERS_PAGE,
                                                               STORAGE_PAGE
                                                             };
    /**
     * Subset of FROM_TEMPLATE_PAGES without the two template pages at its head.
     */
    public static final String[] FROM_TEMPLATE_NORMAL_PAGES = { DATABASE_AREA_PAGE,
                                                                DATABASE_RECOVERY_AREA_PAGE,
                                                                DATABASE_OPTIONS_PAGE,
                                                                INIT_PARAMETERS_PAGE,
                                                                STORAGE_PAGE
                                                               };
    /**
     * Holds the same three keys, in the same order, as CLONE_DB_TEMPLATE_PAGES.
     */
    public static final String[] FROM_DB_TEMPLATE_PAGES = { TEMPLATE_PROPERTIES_PAGE, 
                                                            TEMPLATE_SOURCE_DB_PAGE,
                                                            OFA_OPTION_PAGE
                                                          };
    public static final String[] TEMPLATE_DELETE_PAGES  = { TEMPLATES_PAGE };
    public static final String[] CLONE_DB_TEMPLATE_PAGES = { TEMPLATE_PROPERTIES_PAGE, 
                                                             TEMPLATE_SOURCE_DB_PAGE,
                                                             OFA_OPTION_PAGE
                                                           };
    /**
     * Not final, because the constructor may overwrite its NETWORK_CONF_PAGE entry with null.
     * Because the array is static, that change is seen by every later user in the same JVM. It
     * differs from DB_CREATION_PAGES only by CLONE_DATAFILE_INFO_PAGE.
     */
    public static String[] CLONE_DB_CREATION_PAGES = { DATABASE_NAME_PAGE,
                                                       MANAGEMENT_OPTIONS_PAGE,
                                                       SERVICE_CREDENTIALS_PAGE,
                                                       NETWORK_CONF_PAGE,
                                                       STORAGE_OPTIONS_PAGE,
                                                       DATABASE_AREA_PAGE,
                                                       DATABASE_RECOVERY_AREA_PAGE,
                                                       CLONE_DATAFILE_INFO_PAGE,
                                                       DATABASE_OPTIONS_PAGE,
                                                       INIT_PARAMETERS_PAGE,
                                                       STORAGE_PAGE,
                                                       CREATION_OPTION_PAGE
                                                     };
    public static final String[] CLONE_DATAFILE_INFO_PAGES = { CLONE_DATAFILE_INFO_PAGE };
    /**
     * Not final; the constructor may null its NETWORK_CONF_PAGE entry, leaving a null slot at
     * index 3 and keeping the array length at 11.
     */
    public static String[] DB_CREATION_PAGES = { DATABASE_NAME_PAGE,
                                                 MANAGEMENT_OPTIONS_PAGE,
                                                 SERVICE_CREDENTIALS_PAGE,
                                                 NETWORK_CONF_PAGE,
                                                 STORAGE_OPTIONS_PAGE,
                                                 DATABASE_AREA_PAGE,
                                                 DATABASE_RECOVERY_AREA_PAGE,
                                                 DATABASE_OPTIONS_PAGE,
                                                 INIT_PARAMETERS_PAGE,
                                                 STORAGE_PAGE,
                                                 CREATION_OPTION_PAGE
                                               };

    /**
     * The constructor loops over this one-entry array to strip the network page from the four
     * creation flows.
     */
    public static final String[] NETWORK_CONF_PAGES = { NETWORK_CONF_PAGE };

    public static final String[] TEMPLATE_MGMT_PAGES = { TEMPLATE_OPERATIONS_PAGE,
                                                         TEMPLATE_PROPERTIES_PAGE,
                                                         TEMPLATE_SOURCE_DB_PAGE, 
                                                         OFA_OPTION_PAGE,
                                                         TEMPLATES_PAGE,
                                                         DATABASE_AREA_PAGE,
                                                         DATABASE_RECOVERY_AREA_PAGE,
                                                         DATABASE_OPTIONS_PAGE,
                                                         INIT_PARAMETERS_PAGE,
                                                         STORAGE_PAGE
                                                   };


    /**
     * Single-instance creation flow, including the OSM and clone-datafile pages. It is not final;
     * the constructor may null its NETWORK_CONF_PAGE entry.
     */
    public static String[] CREATE_PAGES = {TEMPLATES_PAGE,
                                                      DATABASE_NAME_PAGE,
                                                      MANAGEMENT_OPTIONS_PAGE,
                                                      SERVICE_CREDENTIALS_PAGE,
                                                      NETWORK_CONF_PAGE,
                                                      STORAGE_OPTIONS_PAGE,
                                                      OSM_CREATION_PAGE,
                                                      OSM_CONFIGURATION_PAGE,
                                                      DATABASE_AREA_PAGE,
                                                      DATABASE_RECOVERY_AREA_PAGE,
                                                      CLONE_DATAFILE_INFO_PAGE,
                                                      DATABASE_OPTIONS_PAGE,
                                                      INIT_PARAMETERS_PAGE,
                                                      STORAGE_PAGE,
                                                      CREATION_OPTION_PAGE
                                                      };
    /**
     * Single-page flow built on DATABASES_PAGE, which both switches register.
     */
    public static final String[] DELETE_PAGES        = { DATABASES_PAGE
                                                       };


    /**
     * The only array that lists DATABASE_CONNECTION_PAGE, and one of the two that list
     * DATABASE_CFGOPTIONS_PAGE; NETWORK_CONF_PAGE here is not nulled by the constructor.
     */
    public static final String[] CONFIG_PAGES        = { DATABASES_PAGE,
                                                         MANAGEMENT_OPTIONS_PAGE,
                                                         NETWORK_CONF_PAGE,
                                                         DATABASE_CFGOPTIONS_PAGE,
                                                         DATABASE_CFGCREDENTIALS_PAGE,
                                                         DATABASE_CONNECTION_PAGE
                                                       };
    /**
     * Two of the configuration pages, MANAGEMENT_OPTIONS_PAGE and DATABASE_CFGCREDENTIALS_PAGE.
     */
    public static final String[] NON_DEFAULT_CONFIG_PAGES = { MANAGEMENT_OPTIONS_PAGE,
                                                              DATABASE_CFGCREDENTIALS_PAGE
                                                            };

    /**
     * Taken from the host in the constructor; its isOPS() decides which page layout getNumPages
     * and getPageAt use, and restartWizard also reads it.
     */
    private CommonAttributes m_commonAttributes = null;


    /**
     * Only registered by getPageAtOPS (case 0); it is excluded from both OPS custom flows.
     */
    private static final String WELCOME_OPSNONOPS_PAGE = "WelcomePageOPSNONOPS";

    /**
     * Same string as OPS_NODE_LIST_PAGE, so the page put under this key in getPageAtOPS case 2 is
     * the one the OPS arrays reach through OPS_NODE_LIST_PAGE.
     */
    private static final String NODE_LIST_PAGE         = "OPSNodeListPage";
    private static final String DATABASE_OPERATIONS_OPS_PAGE    = "DatabaseOperationsOPSPage";
    private static final String INSTANCE_PAGE                   = "InstanceMgmtPage";
    private static final String OPS_INSTANCE_ADD_PAGE           = "OPSInstanceAddPage";
    private static final String DATABASE_LIST_PAGE              = "DatabaseListPage";
    /**
     * Protected, unlike the neighbouring keys, so subclasses in the package tree can refer to it.
     */
    protected static final String OPS_INSTANCE_LIST_PAGE = "OPSInstanceListPage";
    private static final String OPS_INSTANCE_STORAGE_PAGE       = "OPSInstanceStoragePage";

    /**
     * Equal in value to NODE_LIST_PAGE; either constant finds the same registered page.
     */
    private static final String OPS_NODE_LIST_PAGE     = "OPSNodeListPage";
    /**
     * Public key for the HA services page built in getPageAtOPS case 28 with the host.
     */
    public static final String HA_CONFIG_SERVICES_PAGE = "HAConfigServicesPage";
    public static final String HA_VIPADDRS_PAGE = "HAVirtualIPPage";


    /**
     * OPS creation flow: it starts at the node list and adds the virtual IP and HA services pages.
     * It is not final; the constructor may null its NETWORK_CONF_PAGE entry.
     */
    public static String[] CREATE_OPS_PAGES = {OPS_NODE_LIST_PAGE,
                                               TEMPLATES_PAGE,
                                               DATABASE_NAME_PAGE,
                                               MANAGEMENT_OPTIONS_PAGE,
                                               SERVICE_CREDENTIALS_PAGE,
                                               HA_VIPADDRS_PAGE,
                                               NETWORK_CONF_PAGE,
                                               STORAGE_OPTIONS_PAGE,
                                               OSM_CREATION_PAGE,
                                               OSM_CONFIGURATION_PAGE,
                                               DATABASE_AREA_PAGE,
                                               DATABASE_RECOVERY_AREA_PAGE,
                                               CLONE_DATAFILE_INFO_PAGE,
                                               DATABASE_OPTIONS_PAGE,
                                               HA_CONFIG_SERVICES_PAGE,
                                               INIT_PARAMETERS_PAGE,
                                               STORAGE_PAGE,
											       CREATION_OPTION_PAGE };

    /**
     * OPS instance management flow. Every key here is registered only by getPageAtOPS, so a get on
     * these keys in single-instance layout finds nothing put by this class.
     */
    public static final String[] INSTANCE_MGMT_PAGES  = {INSTANCE_PAGE,
                                                         DATABASE_LIST_PAGE,
                                                         OPS_INSTANCE_LIST_PAGE,
                                                         OPS_INSTANCE_ADD_PAGE,
                                                         HA_VIPADDRS_PAGE,
                                                         HA_CONFIG_SERVICES_PAGE,
                                                         OPS_INSTANCE_STORAGE_PAGE
                                                        };

   /**
    * Database list followed by the HA services page.
    */
   public static final String[] HA_SERVICES_CONFIG_PAGES  = {DATABASE_LIST_PAGE,
                                                             HA_CONFIG_SERVICES_PAGE
                                                           };

   /**
    * Add and storage pages for an instance, in that order.
    */
   public static final String[] INSTANCE_ADDITION_PAGES  = {OPS_INSTANCE_ADD_PAGE,
                                                            OPS_INSTANCE_STORAGE_PAGE
                                                           };

   /**
    * Same as INSTANCE_MGMT_PAGES without INSTANCE_PAGE and the two HA pages.
    */
   public static final String[] INSTANCE_OPERATIONS_PAGES = {DATABASE_LIST_PAGE,
                                                             OPS_INSTANCE_LIST_PAGE,
                                                             OPS_INSTANCE_ADD_PAGE,
                                                             OPS_INSTANCE_STORAGE_PAGE
                                                            };
   /**
    * Pages that only exist in the OPS layout, built by getPageAtOPS cases 0 to 2 and 13 to 16 plus
    * 33, except the OPS welcome page.
    */
   public static final String[] OPS_PAGES  = { INSTANCE_PAGE,
                                               DATABASE_OPERATIONS_OPS_PAGE,
                                               OPS_NODE_LIST_PAGE,
                                               OPS_INSTANCE_ADD_PAGE,
                                               OPS_INSTANCE_STORAGE_PAGE,
                                               OPS_INSTANCE_LIST_PAGE,
                                               DATABASE_LIST_PAGE
                                             };

   /**
    * The single-instance operations page.
    */
   public static final String [] NON_OPS_PAGES = {DATABASE_OPERATIONS_PAGE};

   /**
    * The welcome page of the OPS layout.
    */
   public static final String[] START_OPS_PAGE = {WELCOME_OPSNONOPS_PAGE};

   /**
    * Disabled by addPages for a custom UI that is not OPS.
    */
   public static final String[] CUSTOM_CREATE_EXCLUDE_PAGES = { WELCOME_PAGE,
                                                                DATABASE_OPERATIONS_PAGE
                                                              };

   public static final String[] DELETE_OPS_PAGES =  {  DATABASE_LIST_PAGE};
   /**
    * Disabled by addPages for a custom OPS UI when mode flag 4096 is not set.
    */
   public static final String [] OPS_CUSTOM_CREATE_EXCLUDE_PAGES  = {WELCOME_OPSNONOPS_PAGE,
                                                                     DATABASE_OPERATIONS_OPS_PAGE,
                                                                     NODE_LIST_PAGE
                                                                    };

   /**
    * Disabled by addPages for a custom OPS UI when mode flag 4096 is set; unlike the create list
    * it keeps the node list and drops INSTANCE_PAGE.
    */
   public static final String[] CUSTOM_ADD_INSTANCE_EXCLUDE_PAGES = {WELCOME_OPSNONOPS_PAGE,
                                                                     DATABASE_OPERATIONS_OPS_PAGE,
                                                                     INSTANCE_PAGE
                                                                    };


    public static final String[] VIP_PAGES = { HA_VIPADDRS_PAGE };
    public static final String[] HA_CONFIG_SERVICES_PAGES = { HA_CONFIG_SERVICES_PAGE };

    /**
     * Both OSM pages, creation first; OSM_EXISTING_PAGES and OSM_NEW_PAGES below hold one each.
     */
    public static final String[] OSM_PAGES = {OSM_CREATION_PAGE,
                                              OSM_CONFIGURATION_PAGE
                                              };
    public static final String[] OSM_EXISTING_PAGES = {OSM_CONFIGURATION_PAGE};

    public static final String[] OSM_NEW_PAGES = {OSM_CREATION_PAGE};

    /**
     * Only the database area page, built as omfPage in both switches.
     */
    public static final String[] OMF_PAGES = {DATABASE_AREA_PAGE};

    public static final String[] EM_PAGES = {MANAGEMENT_OPTIONS_PAGE
                                             };
     public static final String[] CFG_CRED_PAGES = { DATABASE_CFGCREDENTIALS_PAGE};
     /**
      * Lists the two OSM pages and the clone datafile page.
      */
     public static final String[] NON_DEFAULT_CREATE_PAGES = {OSM_CREATION_PAGE,
                                                              OSM_CONFIGURATION_PAGE,
                                                              CLONE_DATAFILE_INFO_PAGE};


    /**
     * Reads the common attributes and listener data from the host, so host must be non-null and
     * ready before the wizard is created.
     */
    protected DBCAWizard( UIHost host ) {
        m_host = host;
        m_commonAttributes = m_host.getCommonAttributes();
       // The icon is loaded relative to this class, so the images folder must sit beside it on the
       // class path.
       Image applicationIcon = ImageUtils.getImageResource( getClass(),"images/dbca_application_icon.gif" );
       getFrame().setIconImage( applicationIcon );
        
       // hide the network page when there is nothing to configure on it
       if (m_host.getListenersToUpdate().length <=1 && !m_host.isDirServiceInstalled()) {

      	 // The flag is set before the loop so that pages built later are hidden even if one of the
      	 // arrays lacks the entry. Example: one listener to update and no directory service makes
      	 // 1 <= 1 true, so NETWORK_CONF_PAGE becomes null in all four lists.
      	 m_disableNetworkPage = true;
      	 for(int i = 0; i< NETWORK_CONF_PAGES.length; i++) {
      		// Nulling in place keeps every array length and index unchanged; the two final arrays
      		// that also list the page, NETWORK_CONF_PAGES and CONFIG_PAGES, are left as they are.
      		removePageFromList(NETWORK_CONF_PAGES[i], CLONE_DB_CREATION_PAGES);
      		removePageFromList(NETWORK_CONF_PAGES[i], DB_CREATION_PAGES);
      		removePageFromList(NETWORK_CONF_PAGES[i], CREATE_PAGES);
      		removePageFromList(NETWORK_CONF_PAGES[i], CREATE_OPS_PAGES);
      	 }
        }

     
    }

    /**
     * Runs the inherited page setup first, then, only when the host is in custom UI mode, disables
     * one exclusion list chosen by the host's own isOPS() and mode flag; outside custom UI no
     * pages are disabled here.
     */
    public void addPages(){
      super.addPages();
      if (m_host.isCustomUI()) {
          if (m_host.isOPS()) {
              // Mode flag 4096 selects the add-instance exclusions instead of the OPS create
              // exclusions.
              if (getHost().isModeSet(4096)) {
                  disablePages(CUSTOM_ADD_INSTANCE_EXCLUDE_PAGES);
	      }
	      else {
                  disablePages(OPS_CUSTOM_CREATE_EXCLUDE_PAGES);
	      }
	  }
	  else {
              disablePages(CUSTOM_CREATE_EXCLUDE_PAGES);
          }
      }
    }

    /**
     * Reads DBCA_TITLE from the shared UI resource bundle each time it is called.
     */
    public String getDisplayName() {
        return UIResource.getUIResource().getResource().getString("DBCA_TITLE");
    }

    /**
     * Must equal the number of cases that return a page in the matching switch, since any index
     * beyond the last case returns null.
     */
    public int getNumPages() {
        //return the number of pages in the wizard
        if(m_commonAttributes.isOPS()) {
            return getNumPagesOPS();
        }
        // Matches getPageAt cases 0 to 24; adding or removing a single-instance page means
        // changing this value too.
        return 25;
    }

    public int getNumPagesOPS() {
        // Matches getPageAtOPS cases 0 to 33.
        return 34;
    }

    /**
     * Each call constructs a new page and puts it under its key, replacing any page stored earlier
     * under that key; calling twice for the same index leaves only the second instance registered.
     * In OPS layout it delegates and uses the OPS numbering.
     */
    public WizardPageExt getPageAt( int arg ) {
        if(m_commonAttributes.isOPS()) {
            return getPageAtOPS(arg);
        }
        // Locks the wizard so that creating a page and registering it happen together, without
        // another thread putting under the same key in between.
        synchronized( this ) {
            switch( arg ) {
            case 0:
                WelcomePage welcomePage = new WelcomePage();
                put( WELCOME_PAGE, welcomePage );
                return welcomePage;
            case 1:
                DatabaseOperationsPage dbOperationsPage = new DatabaseOperationsPage();
                put( DATABASE_OPERATIONS_PAGE, dbOperationsPage );
                return dbOperationsPage;
            case 2:
                TemplateMgmtPage templateMgmtPage = new TemplateMgmtPage();
                put( TEMPLATE_OPERATIONS_PAGE, templateMgmtPage );
                return templateMgmtPage;
            case 3:
                TemplatesPage templatesPage = new TemplatesPage();
                put( TEMPLATES_PAGE, templatesPage );
                return templatesPage;
            case 4:
                TemplateSourceDBPage sourceDBPage = new TemplateSourceDBPage();
                put( TEMPLATE_SOURCE_DB_PAGE, sourceDBPage );
                return sourceDBPage;
            case 5:
                TemplatePropsPage templatePropertiesPage = new TemplatePropsPage();
                put( TEMPLATE_PROPERTIES_PAGE, templatePropertiesPage );
                return templatePropertiesPage;
            case 6:
                OFAOptionPage optionsPage = new OFAOptionPage();
                put( OFA_OPTION_PAGE, optionsPage );
                return optionsPage;
            case 7:
                DatabaseNamePage dbNamePage = new DatabaseNamePage();
                put( DATABASE_NAME_PAGE, dbNamePage );
                return dbNamePage;
            case 8:
                DatabasesPage dbs = new DatabasesPage();
                put( DATABASES_PAGE, dbs );
                return dbs;
            case 9:
                ManagementOptionsPage emOptionsPage = new ManagementOptionsPage();
                put( MANAGEMENT_OPTIONS_PAGE, emOptionsPage );
                return emOptionsPage;
            case 10:
                ServiceCredentialsPage credentialsPage = new ServiceCredentialsPage();
                put( SERVICE_CREDENTIALS_PAGE, credentialsPage );
                return credentialsPage;
            case 11: 
               NetworkConfPage networkPage = new NetworkConfPage();
               // The hidden page is still put under NETWORK_CONF_PAGE, so lookups by that key keep
               // working.
               if (m_disableNetworkPage) {

                 networkPage.setVisible( false );
	       }
               put( NETWORK_CONF_PAGE, networkPage );
               return networkPage;
            case 12:
                StorageOptionsPage storageOptionsPage = new StorageOptionsPage();
                put( STORAGE_OPTIONS_PAGE, storageOptionsPage );
                return storageOptionsPage;
            case 13:
                OSMCreatePage osmCreatePage = new OSMCreatePage();
                put( OSM_CREATION_PAGE, osmCreatePage );
                return osmCreatePage;
            case 14:
                OSMConfigurationPage osmConfigurationPage = new OSMConfigurationPage();
                put( OSM_CONFIGURATION_PAGE, osmConfigurationPage );
                return osmConfigurationPage;
            case 15:
                CloneDatafileInfoPage dfPage = new CloneDatafileInfoPage();
                put( CLONE_DATAFILE_INFO_PAGE, dfPage );
                return dfPage;
            case 16:
                DatabaseAreaPage omfPage = new DatabaseAreaPage();
                put( DATABASE_AREA_PAGE, omfPage );
                return omfPage;
            case 17:
                DatabaseRecoveryAreaPage dbRecoveryAreaPage = new DatabaseRecoveryAreaPage();
                put( DATABASE_RECOVERY_AREA_PAGE, dbRecoveryAreaPage );
                return dbRecoveryAreaPage;
            case 18:
                DatabaseOptionPage dbOptionsPage = new DatabaseOptionPage();
                put( DATABASE_OPTIONS_PAGE, dbOptionsPage );
                return dbOptionsPage;
            case 19:
                // Second instance of the same page class, built with true and stored under its own
                // configuration key, so it does not replace the one from case 18.
                DatabaseOptionPage dbCfgOptionsPage = new DatabaseOptionPage(true);
                put( DATABASE_CFGOPTIONS_PAGE, dbCfgOptionsPage );
                return dbCfgOptionsPage;
            case 20:
                DBConfigCredentialsPage dbCfgCredsPage = new DBConfigCredentialsPage();
                put( DATABASE_CFGCREDENTIALS_PAGE, dbCfgCredsPage );
                return dbCfgCredsPage;
            case 21:
                InitParametersPage initParametersPage = new InitParametersPage();
                put( INIT_PARAMETERS_PAGE, initParametersPage );
                return initParametersPage;
            case 22:
                DatabaseConnectionPage connectionPage = new DatabaseConnectionPage();
                put( DATABASE_CONNECTION_PAGE, connectionPage );
                return connectionPage;
            case 23:
                StoragePage storagePage = new StoragePage();
                put( STORAGE_PAGE, storagePage );
                return storagePage;
            case 24:
                CreationOptionPage options = new CreationOptionPage();
                put( CREATION_OPTION_PAGE, options );
                return options;
            // Indexes outside 0 to 24, negative ones included, return null and register nothing.
            default: return null;
            }
        }
    }

    /**
     * Same create-then-put scheme as getPageAt, with the OPS-only pages placed among the shared
     * ones, so a shared page has a different index here; for example the database name page is 7
     * in getPageAt and 9 here.
     */
    public WizardPageExt getPageAtOPS(int arg) {

        synchronized (this) {
            switch(arg) {

            case 0:
                // Unlike the other pages, the OPS welcome page receives the common attributes
                // directly.
                WelcomeOPSNONOPSPage opsnonopsPage = new WelcomeOPSNONOPSPage(m_commonAttributes);
                put(WELCOME_OPSNONOPS_PAGE, opsnonopsPage);
                return opsnonopsPage;

            case 1:
                DatabaseOperationsOPSPage opsPage = new DatabaseOperationsOPSPage();
                put(DATABASE_OPERATIONS_OPS_PAGE, opsPage);
                return opsPage;

            case 2:
                OPSNodeListPage nodeListPage = new OPSNodeListPage();
                // Registered under NODE_LIST_PAGE, whose value equals OPS_NODE_LIST_PAGE, so the
                // OPS arrays find this page.
                put(NODE_LIST_PAGE, nodeListPage);
                return nodeListPage;

            case 3:
                DatabaseOperationsPage dbOperationsPage = new DatabaseOperationsPage();
                put(DATABASE_OPERATIONS_PAGE, dbOperationsPage);
                return dbOperationsPage;
            case 4:
                TemplateMgmtPage templateMgmtPage = new TemplateMgmtPage();
                put( TEMPLATE_OPERATIONS_PAGE, templateMgmtPage );
                return templateMgmtPage;
            case 5:
                TemplatesPage templatesPage = new TemplatesPage();
                put( TEMPLATES_PAGE, templatesPage );
                return templatesPage;
            case 6:
                TemplateSourceDBPage sourceDBPage = new TemplateSourceDBPage();
                put( TEMPLATE_SOURCE_DB_PAGE, sourceDBPage );
                return sourceDBPage;
            case 7:
                TemplatePropsPage templatePropertiesPage = new TemplatePropsPage();
                put( TEMPLATE_PROPERTIES_PAGE, templatePropertiesPage );
                return templatePropertiesPage;
            case 8:
                OFAOptionPage optionsPage = new OFAOptionPage();
                put( OFA_OPTION_PAGE, optionsPage );
                return optionsPage;
            case 9:
                DatabaseNamePage dbNamePage = new DatabaseNamePage();
                put( DATABASE_NAME_PAGE, dbNamePage );
                return dbNamePage;
            case 10:
                DatabasesPage dbs = new DatabasesPage();
                put( DATABASES_PAGE, dbs );
                return dbs;
            case 11:
                ManagementOptionsPage emOptionsPage = new ManagementOptionsPage();
                put( MANAGEMENT_OPTIONS_PAGE, emOptionsPage );
                return emOptionsPage;
            case 12:
                ServiceCredentialsPage credentialsPage = new ServiceCredentialsPage();
                put( SERVICE_CREDENTIALS_PAGE, credentialsPage );
                return credentialsPage;
            case 13:
                InstanceMgmtPage instanceMgmtPage = new InstanceMgmtPage();
                put(INSTANCE_PAGE, instanceMgmtPage);
                return instanceMgmtPage;
            case 14:
                DatabaseListPage databaseListPage = new DatabaseListPage();
                put(DATABASE_LIST_PAGE, databaseListPage);
                return databaseListPage;
            case 15:
                OPSInstanceListPage instListPage = new OPSInstanceListPage();
                put(OPS_INSTANCE_LIST_PAGE, instListPage);
                return instListPage;
            case 16:
                OPSInstanceAddPage addInstPage = new OPSInstanceAddPage();
                put(OPS_INSTANCE_ADD_PAGE, addInstPage);
                return addInstPage;
            case 17:
                // The HA pages from the shared util package are built with the UIHost itself.
                HAVirtualIPPage vipPage = new HAVirtualIPPage(m_host);
                put(HA_VIPADDRS_PAGE, vipPage);
                return vipPage;
            case 18: 
               NetworkConfPage networkPage = new NetworkConfPage();
	       // Same hiding rule as in getPageAt, so the network page behaves alike in both layouts.
	       if (m_disableNetworkPage) {
                   networkPage.setVisible( false );
	       }
               put( NETWORK_CONF_PAGE, networkPage );
               return networkPage;
            case 19:
                StorageOptionsPage storageOptionsPage = new StorageOptionsPage();
                put( STORAGE_OPTIONS_PAGE, storageOptionsPage );
                return storageOptionsPage;
            case 20:
                OSMCreatePage osmCreatePage = new OSMCreatePage();
                put( OSM_CREATION_PAGE, osmCreatePage );
                return osmCreatePage;
            case 21:
                OSMConfigurationPage osmConfigurationPage = new OSMConfigurationPage();
                put( OSM_CONFIGURATION_PAGE, osmConfigurationPage );
                return osmConfigurationPage;
            case 22:
                DatabaseAreaPage omfPage = new DatabaseAreaPage();
                put( DATABASE_AREA_PAGE, omfPage );
                return omfPage;
            case 23:
                DatabaseRecoveryAreaPage dbRecoveryAreaPage = new DatabaseRecoveryAreaPage();
                put( DATABASE_RECOVERY_AREA_PAGE, dbRecoveryAreaPage );
                return dbRecoveryAreaPage;
            case 24:
                CloneDatafileInfoPage dfPage = new CloneDatafileInfoPage();
                put( CLONE_DATAFILE_INFO_PAGE, dfPage );
                return dfPage;
            case 25:
                DatabaseOptionPage dbOptionsPage = new DatabaseOptionPage();
                put( DATABASE_OPTIONS_PAGE, dbOptionsPage );
                return dbOptionsPage;
            case 26:
                DatabaseOptionPage dbCfgOptionsPage = new DatabaseOptionPage(true);
                put( DATABASE_CFGOPTIONS_PAGE, dbCfgOptionsPage );
                return dbCfgOptionsPage;
            case 27:
                DBConfigCredentialsPage dbCfgCredsPage = new DBConfigCredentialsPage();
                put( DATABASE_CFGCREDENTIALS_PAGE, dbCfgCredsPage );
                return dbCfgCredsPage;
            case 28:
                // Case 28 places the HA services page between the configuration credentials and
                // init parameters pages.
                HAConfigServicesPage haServicesPage = new HAConfigServicesPage(m_host);
                put(HA_CONFIG_SERVICES_PAGE, haServicesPage);
                return haServicesPage;	
            case 29:
                InitParametersPage initParametersPage = new InitParametersPage();
                put( INIT_PARAMETERS_PAGE, initParametersPage );
                return initParametersPage;
            case 30:
                DatabaseConnectionPage connectionPage = new DatabaseConnectionPage();
                put( DATABASE_CONNECTION_PAGE, connectionPage );
                return connectionPage;
            case 31:
                StoragePage storagePage = new StoragePage();
                put( STORAGE_PAGE, storagePage );
                return storagePage;
            case 32:
                CreationOptionPage options = new CreationOptionPage();
                put( CREATION_OPTION_PAGE, options );
                return options;
            case 33:
                OPSInstanceStoragePage instStoragePage = new OPSInstanceStoragePage();
                put( OPS_INSTANCE_STORAGE_PAGE, instStoragePage );
                return instStoragePage;

            // Indexes outside 0 to 33 return null.
            default: return null;
            }
        }
    }

    /**
     * A new 720 by 480 Dimension is returned on every call.
     */
    public Dimension getPreferredPageSize() {
        return new Dimension( 720, 480 );
    }

    public boolean execute() {
        return true;
    }

    /**
     * Asks the user to confirm; only after confirmation does it stop a session-started OSM
     * instance, set the exit status to -1 and return true.
     */
    public boolean onCancel() {
        ResourceBundle bundle = UIResource.getUIResource().getResource();

        // A reply of 5 aborts the cancel: the method returns false and none of the later steps
        // run.
        if ( m_host.getMessageHandler().showMessage(
                 bundle.getString( "CANCEL_MESSAGE" ),
                 1,
                 3, 5) == 5)
            return false;

        // shut down the OSM instance if it was started in this session
        if (m_host.isOSMStartedInThisSession()) {
            // Only an OSM instance started during this session is shut down, with the immediate
            // option, and then cleaned up; an instance already running before the wizard is left
            // alone.
            OSMInstance.getInstance(m_host).shutdown("immediate");
            OSMInstance.cleanup();
        }
        m_bCanceled = true;
        // cleanup later passes this value to System.exit, so a confirmed cancel ends the process
        // with status -1.
        m_host.setExitStatus(-1);
        return true;
    }

    /**
     * Schedules the finish work on a new TaskScheduler with a delay of 0 and returns false
     * straight away; validation, the init file step and progress run inside the task after this
     * method has returned.
     */
    public boolean onFinish() {

        // Create a task scheduler.
        TaskScheduler scheduler = new TaskScheduler();
        // The task captures m_host, so all of its steps act on the same host the wizard was built
        // with.
        scheduler.schedule( new Task() {
                            public void runTask(TaskEvent te) {
                            // A failed validation ends the task with no init update, summary or
                            // progress.
                            if (!m_host.validate()) return;
                            // Mode flag 256 makes updateInitFile decide the bounce setting before
                            // progress starts.
                            if (m_host.isModeSet(256))
                                updateInitFile();
                            // With mode flag 8192 progress starts without a summary; otherwise
                            // progress runs only when showSummary returns true.
                            if (m_host.isModeSet(8192))
                                m_host.doProgressOnly();
                            else {
                                if ( m_host.showSummary() )
                                    m_host.doProgressOnly();
                            }
                        }
                        }, 0);


        return false;
    }

    /**
     * The host's cleanup runs first because System.exit does not return; it then ends the JVM with
     * the status stored on the host, -1 after a confirmed cancel.
     */
    public void cleanup() {
        // do what we need to clean the app up (e.g. remove temp files)
        m_host.cleanup();
        System.exit( m_host.getExitStatus() );
    }

    /**
     * Exposes the UIHost passed to the constructor as its Host supertype; addPages uses it to read
     * mode flags.
     */
    public Host getHost() {
        return m_host;
    }

    /**
     * Replaces every entry equal to pageName with null rather than shrinking the array, so lengths
     * and other indexes stay fixed. Null entries are skipped, so calling it again for the same
     * name changes nothing, and duplicate entries are all cleared. Each call writes a trace line.
     */
    public void removePageFromList(String pageName , String[] pages) {
       oracle.ops.mgmt.trace.Trace.out("DBCAWizard->removePageFromList: The page to be removed = "+pageName);
       for(int i =0; i < pages.length; i++) {
         if (pages[i] != null &&  pages[i].equals(pageName)) pages[i] = null;
        }
    }
    // this method decides whether the database must be bounced for the init parameter changes.
    private void updateInitFile() {
        // Works only on the host's init parameter attributes and reports its decision back through
        // setBounceDatabase.
        InitParamAttributes initParamAttributes = m_host.getInitParamAttributes();
        // Example: no SPFile, two configured parameters and an unchanged MTS status give true
        // here, while bMustBounce below stays false unless the host demands a bounce.
        boolean bUpdateInit = false;

        // update init.ora if there are any new params
        if ((initParamAttributes.getOldMTSStatus() != initParamAttributes.isMTSConfigured()) ||
            (!initParamAttributes.useSPFile() &&
             initParamAttributes.getNumOfConfigureDBParams() > 0)) {
            // Either a change in MTS status, or any configured parameter when no SPFile is used,
            // means the init file must be written.
            bUpdateInit = true;
        }

        // show the file locator dialog if a bounce is needed or MTS param set/unset
        boolean bMustBounce = m_host.isMustBounce() ||
                              (initParamAttributes.getOldMTSStatus() !=
                               initParamAttributes.isMTSConfigured());
        // The dialog opens when the file must be updated or a bounce is needed, and it receives
        // whether a bounce is mandatory.
        if (bUpdateInit || bMustBounce) {
            FileLocatorDialog flDialog = new FileLocatorDialog(m_host, bMustBounce);
            flDialog.setVisible(true);
            // Read after setVisible returns; a cancelled dialog clears only bUpdateInit,
            // bMustBounce is not passed on.
            if (flDialog.isCancelled()) {
                bUpdateInit = false;
            }
        }

        // The bounce setting sent to the host is the update decision, not bMustBounce, so a
        // cancelled dialog turns the bounce off.
        m_host.setBounceDatabase(bUpdateInit);
    }
   /**
     * This method will restart the wizard from the
     * database operations page.
     *
     */
    public void restartWizard() {
        // The operations page is fetched by its key, so it must have been built and registered by
        // the matching getPageAt method before this runs; the cast assumes the page type of that
        // layout.
        if(m_commonAttributes.isOPS()) {
            DatabaseOperationsOPSPage DOpage = (DatabaseOperationsOPSPage)get(DATABASE_OPERATIONS_OPS_PAGE);
            WizardExt wizard = DOpage.getWizard();
            int pgcount = wizard.getPageCount();
            // Marks the wizard as needing to finish before reinitialising and moving back, for
            // both layouts.
            wizard.setMustFinish(true);
            oracle.ops.mgmt.trace.Trace.out("DBCAWizard->restartWizard: pageCount for OPS = "+pgcount);

            // The operations page is reset first, then shown, so it appears with fresh state.
            DOpage.reinitialize();
            // Moving first makes getCurrentPageIndex return the operations page, so the loop below
            // starts at the page after it.
            gotoPage(DOpage, false);
            // Re-init the pages once visited
            for (int i = wizard.getCurrentPageIndex() + 1; i< pgcount; i++) {
                // Each later page is flagged to initialise again; for example, if the operations
                // page sits at index 3 of 34, pages 4 to 33 are flagged and earlier pages keep
                // their state.
                WizardPageExt page = wizard.getPageAt(i);
                page.setInitNeeded();
            }
        }
        else {
            // Single-instance branch; the same steps as the OPS branch, using the plain operations
            // page and its key.
            DatabaseOperationsPage DOpage = (DatabaseOperationsPage)get(DATABASE_OPERATIONS_PAGE);
            WizardExt wizard = DOpage.getWizard();
            int pgcount = wizard.getPageCount();
            wizard.setMustFinish(true);
            DOpage.reinitialize();
            // Same order as the OPS branch: reset, move, then flag every page after the current
            // index.
            gotoPage( DOpage, false );
            // Re-init the pages once visited
            for (int i = wizard.getCurrentPageIndex() + 1; i< pgcount; i++) {
                // Pages before the operations page are not flagged and keep what the user entered.
                WizardPageExt page = wizard.getPageAt(i);
                page.setInitNeeded();
            }
        }
    }

}

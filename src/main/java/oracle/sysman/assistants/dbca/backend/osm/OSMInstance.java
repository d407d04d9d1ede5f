/*
 * Finds, creates and starts a single ASM instance for the database assistant, then creates or
 * extends disk groups and reads disk group, disk and template data from the v$asm views through a
 * SQL*Plus session. getInstance keeps one shared object (the cluster subclass when the host is a
 * cluster) and calls initialize, which discovers the SID and Oracle home. detectOSMInstance,
 * createInstance and loadDiskGroups build the static SQL engine; the other query methods use
 * whatever engine is already there, and cleanup releases it. doTypicalOSMSetup runs the whole
 * path: create or detect the instance, create or extend the named disk group, repoint the database
 * storage attributes at it, reload disk groups and check their free space against the planned
 * files.
 */
package oracle.sysman.assistants.dbca.backend.osm;

import java.io.File;
import java.io.IOException;
import java.text.MessageFormat;
import java.util.Enumeration;
import java.util.Hashtable;
import java.util.ResourceBundle;
import java.util.StringTokenizer;
import java.util.Vector;

import oracle.ops.mgmt.asm.ASM;
import oracle.ops.mgmt.cluster.Version;
import oracle.ops.mgmt.trace.Trace;
import oracle.sysman.assistants.dbca.backend.BackendResource;
import oracle.sysman.assistants.dbca.backend.CloneAttributes;
import oracle.sysman.assistants.dbca.backend.CloneDatafileAttributes;
import oracle.sysman.assistants.dbca.backend.CloneTempfileAttributes;
import oracle.sysman.assistants.dbca.backend.Host;
import oracle.sysman.assistants.util.ClusterUtils;
import oracle.sysman.assistants.util.InstanceAccessException;
import oracle.sysman.assistants.util.InstanceEntryManager;
import oracle.sysman.assistants.util.InstanceEntryManipulator;
import oracle.sysman.assistants.util.NetAPIException;
import oracle.sysman.assistants.util.OracleHome;
import oracle.sysman.assistants.util.Oradim;
import oracle.sysman.assistants.util.OsUtils;
import oracle.sysman.assistants.util.OsUtilsBase;
import oracle.sysman.assistants.util.OsUtilsBaseOPS;
import oracle.sysman.assistants.util.OsUtilsOPS;
import oracle.sysman.assistants.util.OsUtilsWindows;
import oracle.sysman.assistants.util.attributes.CommonAttributes;
import oracle.sysman.assistants.util.attributes.DBParameter;
import oracle.sysman.assistants.util.attributes.InitParamAttributes;
import oracle.sysman.assistants.util.attributes.StorageAttributes;
import oracle.sysman.assistants.util.attributes.VariableFormatException;
import oracle.sysman.assistants.util.attributes.VariableNotFoundException;
import oracle.sysman.assistants.util.initParam.IFile;
import oracle.sysman.assistants.util.initParam.InitParameterFile;
import oracle.sysman.assistants.util.sqlEngine.SQLEngine;
import oracle.sysman.assistants.util.sqlEngine.SQLFatalErrorException;
import oracle.sysman.assistants.util.sqlEngine.SQLPlusEngine;
import oracle.sysman.assistants.util.step.StepErrorHandler;
import oracle.sysman.vbo.VboAttributesObject;
import oracle.sysman.vbo.VboInsufficientInitException;
import oracle.sysman.vbo.vbog.VbogControlfileAttributes;
import oracle.sysman.vbo.vbog.VbogControlfileImagesList;
import oracle.sysman.vbo.vbog.VbogControlfilePackage.VbogControlfileImage;
import oracle.sysman.vbo.vbog.VbogDatafileAttributes;
import oracle.sysman.vbo.vbog.VbogRedoLogGroupAttributes;
import oracle.sysman.vbo.vbog.VbogRedoLogGroupImpl;
import oracle.sysman.vbo.vbog.VbogRedoLogGroupPackage.VbogRedoLogMember;

/**
 * Class for manipulating the ASM instance.
 */
public class OSMInstance {
  /**
   * Source of every setting used here: common attributes, command-line arguments, storage and init
   * parameters, the message handler and session flags.
   */
  protected Host             m_host;
  /**
   * ASM instance parameters; each initialize call rebuilds them, and createOSMInitFile,
   * detectOSMInstance and updateOSMParameter fill or change them.
   */
  protected OSMParameters    m_OSMParamAttributes;

  /**
   * Separates the disk group from the rest of an ASM path, so "+DATA/db/x.dbf" splits at the first
   * slash.
   */
  public static final String OSM_SEPERATOR            = "/";
  /**
   * Marks a path as ASM-resident; updateRequiredSpace only counts paths that start with it, and
   * updateStorageAttributes adds it to bare disk group names.
   */
  public static final String OSM_PREFIX               = "+";
  public static final String LOG_FILENAME             = "ASMInstance.log";
  public static final String OSM_SID                  = "+ASM";
  /**
   * Shared object handed out by getInstance; it is replaced when the cluster node list changes.
   */
  protected static OSMInstance     m_instance                = null;
  /**
   * Static, so every OSMInstance shares one SQL*Plus session; createSQLEngine closes the previous
   * one before opening another, and cleanup nulls it.
   */
  protected static SQLPlusEngine   m_sqlEngine               = null;
  /**
   * Disk group name used by loadCandidateDisks in SHOW_MEMBER mode; doTypicalOSMSetup sets it from
   * the command line.
   */
  protected String           m_currentDGName           = null;
  protected String           m_currentRedundancy       = null;
  /**
   * True once an instance entry or an enumerated ASM SID was found, or once createInstance
   * registered one.
   */
  protected boolean          m_bOSMPresent             = false;
  /**
   * Set true only after startup succeeds or a v$parameter probe answers, so it stays false for an
   * instance that never responded.
   */
  protected boolean          m_bOSMRunning             = false;
  /**
   * Filled by loadDiskGroups with mounted DiskGroup objects in query order; m_diskGroupMap holds
   * the same objects keyed by name.
   */
  public Vector              m_diskGroupList           = new Vector();
  public Vector              m_candidateDiskList       = new Vector();
  public Hashtable           m_diskGroupMap            = new Hashtable();
  /**
   * Placeholder that the queries substitute for NULL columns through nvl, because StringTokenizer
   * merges adjacent '|' delimiters and an empty field would shift every later token; the parsers
   * turn it back into an empty string.
   */
  public static final String DBCA_NULL                 = "DBCA_NULL";
  /**
   * Modes for loadCandidateDisks; any value other than SHOW_CANDIDATE and SHOW_ALL runs the member
   * query.
   */
  public static final int    SHOW_CANDIDATE            = 0;
  public static final int    SHOW_ALL                  = 1;
  public static final int    SHOW_MEMBER               = 2;
  /**
   * Replaced on each createSQLEngine call together with the engine it is attached to.
   */
  protected StepErrorHandler m_stepErrorHandler;
  protected String           m_sysPassword             = null;
  protected boolean          m_useDBPassword           = true;
  /**
   * Starts at the default SID; discoverOSMInstance may swap in the first enumerated ASM SID, and
   * createInstance resets it to the default.
   */
  protected String           m_osmSID                = OSM_SID;
  protected InstanceEntryManipulator m_instanceEntryObj = null;
  
  private Hashtable          m_dgTemplateMap           = new Hashtable();
  /**
   * Mounted disk group with the most free space, chosen by setBestDiskGroup; null until disk
   * groups have been loaded.
   */
  private DiskGroup          m_bestDiskgroup           = null;
  /**
   * ASM Oracle home; it can differ from the database home when discovery adopts an existing ASM
   * SID from another home.
   */
  protected String           m_oracleHome              = null;

  
  /**
   * This method returns the shared instance of
   * <code>OSMInstance</code>. It is recreated when
   * the cluster node list has changed.
   * 
   * @param host
   *          object represent the info. in the host
   * @return the unique instance of OSMInstance
   */
  public static synchronized OSMInstance getInstance( Host host) {
    // A new object is built when none exists or, on a cluster, when the node list changed. The old
    // object's fields are dropped, but the static engine survives until the next createSQLEngine
    // or cleanup call.
    if (m_instance == null || (host.isOPS() && host.getCommonAttributes().getOPSAttributes().isNodeListChanged())) {
       if (host.isOPS()) {
          m_instance = new OSMInstanceRAC(host);
       }else {
          m_instance = new OSMInstance(host);
       }
       // The constructor only stores the host, so initialize must run before the object is handed
       // out; the overridable initialize lets the cluster subclass set up its own SID.
       m_instance.initialize();
    }
    return m_instance;
  }

  /**
   * Constructor.
   * 
   * @see OSMInstance#getInstance( Host host) 
   * @param host
   *          object represent the info. in the host
   */
  protected OSMInstance(Host host) {
    m_host = host;
  }

  /**
   * Initializes the instance.
   */
  public void initialize() {
      // Resetting to the default SID makes a repeated initialize begin discovery from "+ASM" again
      // rather than from a SID adopted earlier.
      m_osmSID = OSM_SID;
      initialize(m_osmSID);
  }
  
  /**
   * Initializes the instance.
   */
  protected void initialize(String sid) {
    CommonAttributes commAttr = m_host.getCommonAttributes();
    m_OSMParamAttributes = new OSMParameters();
    // The local listener entry is only decided for single-node hosts; createInstance later
    // registers it with the listeners if the parameter is included.
    if (!m_host.isOPS())
    	m_OSMParamAttributes.setLocalListenerEntry(m_host.getNetworkUtil().needLocalListener(m_host.getListenersToUpdate()));
    
    m_oracleHome = commAttr.getOracleHome();
    m_sysPassword = commAttr.getPassword(CommonAttributes.SYSDBA_USER_NAME);
    m_instanceEntryObj = InstanceEntryManager.getInstanceEntryManipulator(commAttr.getOracleHome());
    // Discovery may replace both m_osmSID and m_oracleHome, so anything that depends on them, such
    // as the SQL engine, has to be built after this call.
    m_bOSMPresent=discoverOSMInstance();

    Trace.out("initialize:m_bOSMPresent="+m_bOSMPresent);
  }
  
  /**
   * Returns true when the instance entry manager knows the current SID. Otherwise the OS
   * enumeration of ASM SIDs is used and its first entry is adopted with its Oracle home. For
   * example, with no "+ASM" entry and SIDs {"+ASM1","+ASM2"}, the SID becomes "+ASM1".
   */
  public boolean discoverOSMInstance() {
      boolean bExists = m_instanceEntryObj.isOSMPresent(m_osmSID);
      if (!bExists) {
         OsUtils osUtils = OsUtilsBase.getOsUtils();
         String asmSids[] = osUtils.enumerateASMSIDs();
         if (asmSids != null && asmSids.length > 0) {
            m_osmSID = asmSids[0];
            m_oracleHome = osUtils.getOracleHome(m_osmSID);
            bExists = true;
            Trace.out("Found existing ASM -- Sid: "+ m_osmSID + " OracleHome: "+m_oracleHome);
         }
      }
      Trace.out("discoverOSMInstance:bExists="+bExists);
      return bExists;
  }

  /**
   * Builds the shared engine for the current SID and Oracle home, so it has to run after discovery
   * or after createInstance fixed those values.
   */
  protected void createSQLEngine() throws IOException {
      if (m_sqlEngine != null) {
         // release the previous engine before creating a new one
         try {
              // Errors while closing the old session are swallowed so that a broken previous
              // session cannot stop the new one from being opened.
              m_sqlEngine.done();
         }catch (Exception e) {
             //do nothing, ignore exceptions
             
         }
      }
      m_sqlEngine = new SQLPlusEngine(m_osmSID, new OracleHome(m_oracleHome));
      // don't show the error message
      m_stepErrorHandler = new StepErrorHandler();
      // The listed ORA codes are registered as ignorable on a fresh handler; getStepErrorHandler
      // exposes that same handler to callers.
      m_stepErrorHandler.addIgnorableError("ORA-15000");
      m_stepErrorHandler.addIgnorableError("ORA-15100");
      m_stepErrorHandler.addIgnorableError("ORA-15110");
      m_sqlEngine.setSQLErrorHandler(m_stepErrorHandler);
  }
  
  /**
   * Returns the SID of the ASM instance.
   * 
   * @return the ASM instance SID.
   */
  public String getSID() {
    return m_osmSID;
  }

  /**
   * Returns the Oracle home of the ASM instance.
   * 
   * @return the Oracle home.
   */
  public String getOracleHome() {
    return m_oracleHome;
  }

  
  /**
   * Checks if <code>ASM</code> instance
   * already exists.
   * 
   * @return true if already exists, else false.
   */
  public boolean isOSMPresent() {
    return m_bOSMPresent;
  }

  /**
   * Checks if <code>ASM</code> instance
   * is running.
   * 
   * @return true if running, else false.
   */
  public boolean isOSMRunning() {
    return m_bOSMRunning;
  }

  /**
   * Releases the SQL engine.
   *  
   */
  public static void cleanup() {
    // Static, so it releases the session for every OSMInstance. Afterwards loadDiskGroups rebuilds
    // the engine on its own, while the other query methods need detectOSMInstance or
    // createInstance to run again first.
    try {
       if (m_sqlEngine != null) m_sqlEngine.done();      
    }catch (IOException e) {
      Trace.out(e);
    }
    // Nulled even when done() fails, so loadDiskGroups sees null and creates a new engine.
    m_sqlEngine = null;
  }

  /**
   * This method create the OSM disk group
   * @return true if success, else false.
   */
  public boolean doTypicalOSMSetup() {
     // Three starting states: no instance, so create one; present but not running, so detect it
     // and start it; present and running, so do nothing here. Any exception shows its message and
     // returns false, and the finally block always releases the engine.
     try {
      if (!m_bOSMPresent) {
        createInstance();
      } else if (m_bOSMPresent & !m_bOSMRunning) {
        try {
          // detectOSMInstance starts the instance if needed; if it throws, the entry may be
          // removed and the instance is created from scratch.
          detectOSMInstance(); 
        } catch (Exception e) {
          Trace.out(e);
          try {
              File oracleExe = new File((new OracleHome(m_oracleHome)).getOracle());
              // The old entry is removed only when the ASM home equals the database home or that
              // home has no oracle executable; otherwise it is left in place before createInstance
              // registers the default SID.
              if (m_host.getCommonAttributes().getOracleHome().equals(m_oracleHome) ||
                  !oracleExe.exists())
              m_instanceEntryObj.removeOSMEntry(m_osmSID);
          }catch (Exception e1) {
              Trace.out(e1);
          }
          createInstance();
        }
      } 
      // The disk group name is read even when no disk list is given; in that case no SQL runs and
      // the storage attributes are simply pointed at this group.
      String dgName = m_host.getCommandLineArguments().m_diskGroupName;
      m_currentDGName = dgName;
      if (m_host.getCommandLineArguments().m_diskList != null) {
        StringBuffer sbuf = new StringBuffer();
        // Quotes each comma-separated disk for the DISK clause; "/dev/a,/dev/b" becomes "'/dev/a',
        // \n'/dev/b'".
        StringTokenizer strTok = new StringTokenizer(m_host.getCommandLineArguments().m_diskList, ",");
        while (strTok.hasMoreTokens()) {
          sbuf.append("'");
          sbuf.append(strTok.nextToken());
          sbuf.append("'");
          if (strTok.hasMoreTokens()) {
            sbuf.append(", \n");
          }
        }
	    // The disk string is only merged when the instance was not created in this session,
	    // because createOSMInitFile already writes the command-line disk string into a new
	    // instance's parameters.
	    if (!m_host.isOSMCreatedInThisSession() && (m_host.getCommandLineArguments().m_diskString != null)) {
	       String currString = null;
	       DBParameter param = m_OSMParamAttributes.getDBParameter("asm_diskstring");	       
           if (param != null && param.isInclude()) {
     	         currString = param.getStringValue();
           }
	       Trace.out("Current DiskString: "+currString);
	       Trace.out("New DiskString: "+m_host.getCommandLineArguments().m_diskString);
           // A changed value is merged with the current one by appendNparseParameter and pushed
           // with ALTER SYSTEM and into the parameter file through updateOSMParameter, so the new
           // disks can be discovered.
           if (!m_host.getCommandLineArguments().m_diskString.equals(currString)) {
              String diskString = OSMParameters.appendNparseParameter(currString, m_host.getCommandLineArguments().m_diskString);
	          Trace.out("Appended DiskString: "+diskString);
              updateOSMParameter("asm_diskstring", diskString);
           }
	    }

        // bindings[0] is the disk group name and bindings[1] the quoted disk list, filling the %s
        // markers of the statements below in order.
        String bindings[] = new String[2];
		bindings[0] = dgName;
        bindings[1] = sbuf.toString();
	    boolean bExistingDG = false;
        String[] result = m_sqlEngine.executeQuery(SQLEngine
                 .doSQLSubstitution(
                     "select count(*) from v$ASM_DISKGROUP where name='%s'", bindings));
        // A non-zero count means the group already exists; it is then mounted if its state is not
        // MOUNTED before disks are added.
        if (result.length > 0 && !result[0].equals("0")) {
              bExistingDG = true;
              Trace.out("DiskGroup: "+dgName+" is present");
              result = m_sqlEngine.executeQuery(SQLEngine
                 .doSQLSubstitution(
                     "select count(*) from v$ASM_DISKGROUP where name='%s' and state='MOUNTED'", bindings));
              if (result.length > 0 && result[0].equals("0")) {
                   Trace.out("Mounting DiskGroup: "+dgName);
                   m_sqlEngine.executeSql(SQLEngine
                        .doSQLSubstitution("alter diskgroup %s MOUNT ", bindings));
              }
        }
        
        String sql = null;
        // An existing group gets the disks added with ALTER DISKGROUP ... ADD DISK, after the
        // session event is set.
        if (bExistingDG) {
            Trace.out("Set event to make alter dg synch ");
            m_sqlEngine.executeSql("alter session set events '15195 trace name context forever, level 40'");
            Trace.out("After set event to make alter dg synch ");

            // a diskgroup already exists with this name.  Add disks to it.
            sql = SQLEngine.doSQLSubstitution("alter diskgroup %s ADD DISK %s ",bindings);
        } else {
            // Only "External" or "High" (any case) add a redundancy clause; any other value,
            // including null, leaves the clause out. With name DATA and redundancy "high" this
            // gives "create diskgroup DATA High REDUNDANCY DISK '/dev/a', ...".
            sql = "create diskgroup "+bindings[0]; 
            if (m_host.getCommandLineArguments() != null) {
                if ("External".equalsIgnoreCase(m_host.getCommandLineArguments().m_redundancy)) {
                    sql += " "+"External"+" REDUNDANCY";
                } else if ("High".equalsIgnoreCase(m_host.getCommandLineArguments().m_redundancy)) {
                    sql += " "+"High"+" REDUNDANCY";
                } 
            }
            sql += " DISK "+bindings[1] ;
        }
        Trace.out("sql: "+sql);
	    m_sqlEngine.executeSql(sql);
      }

      // A fresh one-element array is passed because updateStorageAttributes rewrites its entries
      // in place with the "+" prefix.
      String dgs[] = new String[1];
      dgs[0] = dgName;
      // Storage attributes are repointed before loadDiskGroups so that validateDiskSpace can
      // measure the new file paths against freshly loaded free space.
      updateStorageAttributes(dgs);
      loadDiskGroups();      
      // The setup result is the answer of the space check, which may ask the user and reload disk
      // groups.
      if(validateDiskSpace()) {
          return true;
      }
      return false;
    } catch (Exception e) {
      m_host.getMessageHandler().showMessage(e.getMessage());
      Trace.out(e);
    } finally {
      cleanup();
    }
    return false;
  }

  /**
   * Connects to the existing ASM instance, starts it if it is not running
   * and loads its parameters.
   * @throws IOException 
   * @throws InterruptedException 
   */
  public void detectOSMInstance() throws SQLFatalErrorException, InterruptedException, IOException {
      // Order matters: the engine is built first, the Windows service "OracleASMService"+SID is
      // started if stopped, then a SYSDBA connection probes instance_type. An answer of "ASM"
      // marks the instance running; probe errors are swallowed so the startup path below still
      // runs.
      m_host.getCommonAttributes();
      OsUtils osUtil = OsUtilsBase.getOsUtils();
      createSQLEngine();
      
      Trace.out("detectOSMInstance:m_bOSMPresent="+m_bOSMPresent);
      Trace.out("detectOSMInstance:m_bOSMRunning="+m_bOSMRunning);
       // Get the OSM INstance status
       if (m_bOSMPresent) {
           try {
       	     if (osUtil instanceof OsUtilsWindows && 
        		     !((OsUtilsWindows)osUtil).isServiceStarted("OracleASMService"+m_osmSID)) {
        	          ((OsUtilsWindows)osUtil).startService("OracleASMService"+m_osmSID);
        	          ((OsUtilsWindows)osUtil).waitForServiceOperation("OracleASMService"+m_osmSID, true);
             }
             m_sqlEngine.connect(CommonAttributes.SYSDBA_USER_NAME, m_sysPassword,
                 "SYSDBA");
             String sql = "select value from v$parameter where name='instance_type'"; 
             String[] result = m_sqlEngine.executeQuery(sql);
             if (result.length > 0)  {
             Trace.out("OSM Instance is running");
                if ("ASM".equalsIgnoreCase(result[0]))m_bOSMRunning = true;
             }
           } catch (Exception ex) {
        	   
           }  
       }
       
       // For an instance that is present but not running, startup is tried. If it fails,
       // instance_type is queried again and the exception is rethrown only when that query returns
       // nothing; otherwise the instance counts as running and the error is shown to the user as a
       // message.
       if (m_bOSMPresent) {
          if (!m_bOSMRunning) {
           try {
               m_sqlEngine.startup();
               m_bOSMRunning = true;
               m_host.setOSMStartedInThisSession(true);
           } catch (SQLFatalErrorException e) {
        	   // the instance may be running already; check before failing
        	   String[] result = null;
             try {
                 String sql = "select value from v$parameter where name='instance_type'";
                 result = m_sqlEngine.executeQuery(sql);
               }catch(Exception ex) {
            	   
               }
        	   if (result == null || result.length <= 0)           	   
                throw e;
             Trace.out("OSM Instance is running");
             m_bOSMRunning = true;
             m_host.setOSMStartedInThisSession(true);
             m_host.getMessageHandler().showMessage(e.getMessage(),
                                                    1);
           } 
          }
          // Parameters are loaded from the running instance, so later updateOSMParameter calls
          // find the current values such as asm_diskstring.
          m_OSMParamAttributes.loadOSMParameters(m_sqlEngine,m_host.isOPS());
      } 
  }

  public String getLogFileName() {
     // Spool target for the SQL run during init file creation.
     return m_host.getDefaultLoggingFolder()+CommonAttributes.FILE_SEPARATOR+LOG_FILENAME;
  }
  

  public void createInstance() throws SQLFatalErrorException, IOException, 
                                       InterruptedException,  
                                       InstanceAccessException, VariableNotFoundException, VariableFormatException {
      // Always creates the default SID, even when discovery had adopted another one.
      m_osmSID = OSM_SID;
      createInstance(m_osmSID);
  }

  /**
   * This method creates the OSM Instance
   * @throws InstanceAccessException
   * @throws VariableFormatException 
   * @throws VariableNotFoundException 
   */
  protected void createInstance(String sid) throws SQLFatalErrorException, 
                                                         IOException,
                                                           InterruptedException,
                                                    InstanceAccessException, VariableNotFoundException, VariableFormatException {
      
       // Steps run in a fixed order: dump and pfile directories, the engine, the OS instance
       // entry, a Windows service dependency on the single-node path, the password file, the
       // spfile or init file, the local listener, then startup. The password file and parameter
       // file have to exist before startup can use them.
       setUpForCreation();
       Trace.out("*** Creating the OSM Instance ****");
       boolean useSPFile = true;
       CommonAttributes comnAtr = m_host.getCommonAttributes();
       // The new instance lives in the database Oracle home, replacing any home found by
       // discovery, and the engine is built against it.
       m_oracleHome = comnAtr.getOracleHome();
       createSQLEngine();
       m_instanceEntryObj.addOSMEntry(sid, useSPFile, comnAtr.getOsServiceUserName(), 
       		comnAtr.getOsServicePassword(), m_host.isOPS());
       if (!m_host.isOPS() && OsUtilsBase.isWindows() ) {
			String depList[] =  { "OracleCSService"};
			try {
				// failing to create the dependency is not fatal
				((Oradim)m_instanceEntryObj).createServiceDep("OracleASMService"+sid, depList, null);
			} catch(InstanceAccessException ie) {
				Trace.out("Error creating dependency on CSSService");
				Trace.out(ie);
			}
	   }
       // create the password file
       createPasswordFile(comnAtr.getOracleHomeObject(), m_instanceEntryObj.getPasswordFile(sid));
  
       // create spfile/init.ora
       createOSMInitFile();

       // register the local listener
       if (!m_host.isOPS()) {
       		 // The local_listener value is added to the listeners only when the parameter is
       		 // included and non-empty; a network error is shown but creation continues.
       		 DBParameter  param = m_OSMParamAttributes.getDBParameter("local_listener");
	       	 if (param != null && param.isInclude()) {
	         		String local_listener = param.getStringValue();
	         		if (!(local_listener.equals(""))) {
	            		   try {
	            			      m_host.getNetworkUtil().addLocalListenerEntry(m_host.getListenersToUpdate(), local_listener);
	            		   } catch (NetAPIException e) {
	                          Trace.out(e); 
	            			      m_host.getMessageHandler().showMessage(e.getMessage());	            		   
	            		   }	           		
	         		 }  
	       	 }
       }
       // Marked present and created-this-session before startup, so that doTypicalOSMSetup skips
       // the disk string merge and cancel can undo the entry if startup fails.
       m_bOSMPresent = true;
       m_host.setOSMCreatedInThisSession(true);
       // start the OSM Instance
       m_sqlEngine.connect(CommonAttributes.SYSDBA_USER_NAME, m_sysPassword, 
                           "SYSDBA");  
       // Same recovery as detectOSMInstance, but when the probe finds no running instance, cancel
       // removes the entry, password file and init file before the exception is rethrown.
       try {
           m_sqlEngine.startup();
           Trace.out("ASM Instance started ...");
           m_bOSMRunning = true;
           m_host.setOSMStartedInThisSession(true);
       } catch (SQLFatalErrorException e) {
    	   // the instance may be running already; check before failing
    	 String[] result = null;
       try {
     	   String sql = "select value from v$parameter where name='instance_type'";	  
          result = m_sqlEngine.executeQuery(sql);
       }catch(Exception ex) {
     	   
       }
    	   if (result == null || result.length <= 0) {
           cancel();
           throw e;
        }
         Trace.out("OSM Instance is running");
         m_bOSMRunning = true;
         m_host.setOSMStartedInThisSession(true);
         m_host.getMessageHandler().showMessage(e.getMessage(),
                                                1);
       }
  }

  /**
   * Adds the ASM SID to every listener the host updates. The loop sits inside the try, so a
   * NetAPIException on one listener ends the loop for the rest; the error is only traced.
   */
  protected void updateListenerOra() {
      String oralisteners[] = m_host.getListenersToUpdate();
      try{
         for (int loop = 0; loop < oralisteners.length; loop++)
         	  m_host.getNetworkUtil().
            	addSidToListener(oralisteners[loop], OSM_SID, 
            	    m_host.getCommonAttributes().getOracleHome(), m_osmSID);
      }catch (NetAPIException e) {
          Trace.out(e);
      }
  }

  
  /**
   * Runs the orapwd program of the given home with force=y, the target file and the SYS password
   * held in m_sysPassword.
   */
  protected void createPasswordFile(OracleHome oraHome, String pwdFile) throws IOException {
    Trace.out("*** Create passwd file for OSM Instance ****");
	String progarray[]=new String[4];
    progarray[0]=oraHome.getOrapwd();

    // overwrite an existing password file
    progarray[1]="force=y"; 

    progarray[2]="file="+pwdFile;
    progarray[3]="password="+m_sysPassword;
    OsUtils osUtls = OsUtilsBase.getOsUtils();
    osUtls.execProg(progarray, null);
  }

  /**
   * Resolves the init file and spfile names through variable substitution, writes the init file
   * (with asm_diskstring taken from the command line when one is given), then either builds an
   * spfile from it or registers it as the instance's ifile.
   */
  protected void createOSMInitFile() throws SQLFatalErrorException, IOException, 
                                                     InterruptedException,
                                                   VariableNotFoundException, VariableFormatException {
    Trace.out("*** Create the SPfile/Init.ora for OSM Instance ****");
    CommonAttributes comnAtr = m_host.getCommonAttributes(); 
    comnAtr.getOracleHome(); 
    String fileName = comnAtr.replaceVariables(m_OSMParamAttributes.getInitFile());
    String spfile   = comnAtr.replaceVariables(m_OSMParamAttributes.getSPFile());
    Trace.out("initFile given :="+fileName);
    Trace.out("spFile given :="+spfile);

    if (m_host.getCommandLineArguments().m_diskString != null) {
          // The command-line disk string is normalized by parseParameter before it is stored; this
          // requires asm_diskstring to exist in the parameter set.
          String diskString = OSMParameters.parseParameter(m_host.getCommandLineArguments().m_diskString);
          DBParameter dbParam = m_OSMParamAttributes.getDBParameter("asm_diskstring");
          dbParam.setValue(diskString);
          Trace.out("DiskString: "+diskString);
    }

    m_OSMParamAttributes.createInitFile(fileName, m_host.getCommonAttributes());

    // read it back from the file
    InitParameterFile initFile = m_OSMParamAttributes.getInitParameterFile();
    Trace.out("initFile from InitParameterFile :="+initFile.getName());

    if (m_OSMParamAttributes.useSPFile()) {
       // create the spfile 
       m_sqlEngine.connect(CommonAttributes.SYSDBA_USER_NAME, m_sysPassword, 
                     "SYSDBA");  
       m_sqlEngine.setEchoOn();
       m_sqlEngine.setSpool(getLogFileName(), true);

       // Echo and spooling are turned on first so the CREATE SPFILE statement and its result land
       // in the ASM log file.
       m_sqlEngine.executeSql("create spfile='"+spfile+"' FROM pfile='"+initFile.getName()+"'");
       // When the spfile is not at the default location for this SID and home, a SPFILE='...' line
       // is written into the instance's ifile so startup can find it.
       if (!Host.isDefaultSpfile(spfile, m_osmSID, comnAtr.getOracleHome())) {
          String ifileName = m_instanceEntryObj.getIFileName(m_osmSID);
          String spFileEntry = "SPFILE='"+spfile+"'";
          OsUtilsBase.getOsUtils().writeCommandIntoFile(ifileName,spFileEntry);	   
       }
       // The text init file is deleted only on a single-node host; cluster hosts keep it.
       if (!m_host.isOPS())
            OsUtilsBase.getOsUtils().deleteFile(fileName);
    } else {
       // create the ifile
       m_instanceEntryObj.createIFile(fileName, m_osmSID);
    }

    // On Windows, admin permissions go on whichever file the instance reads: the spfile or the
    // init file. On a cluster this is done only when the storage is shared and raw devices are not
    // used.
    if (OsUtilsBase.isWindows()) {
    	boolean bShared = m_host.validateShared();
    	if (!m_host.isOPS() ||
    	    (m_host.isOPS() && bShared  && !m_host.useRawDevices())) {
    	       OsUtils osUtils = OsUtilsBase.getOsUtils();    
    	       Trace.out("set ACL on the spfile");
    	       if (m_OSMParamAttributes.useSPFile()) {
    	         osUtils.setAdminPermissions(spfile);
    	       } else {
    	         osUtils.setAdminPermissions(fileName);
    	       }
    	}
     }	     
  }

 
  /**
   * remove the OSM Instance.
   */
  public void cancel() {
    // Undoes createInstance: removes the OS entry for the current SID and deletes its password
    // file. The ifile and init file are deleted only when the host's init parameter attributes
    // hold a file. Failures are shown as messages and never thrown.
    Trace.out("*** Remove the OSM Instance ****");
    CommonAttributes comnAtr = m_host.getCommonAttributes(); 
    comnAtr.getOracleHome(); 
    OsUtils osUtls = OsUtilsBase.getOsUtils();
    try {
       // remove the OSM Entry
      m_instanceEntryObj.removeOSMEntry(m_osmSID);

      //remove the password file
      osUtls.deleteFile(m_instanceEntryObj.getPasswordFile(m_osmSID));

      // delete the initFile
      InitParamAttributes initAtributes = m_host.getInitParamAttributes();
      InitParameterFile initFile = initAtributes.getInitParameterFile();

      if (initFile != null) {
        m_instanceEntryObj.deleteIFile(m_osmSID);
        osUtls.deleteFile(initFile.getName());
      }
    } catch (InstanceAccessException e) {
      m_host.getMessageHandler().showMessage(e.getMessage());
    } catch (IOException e) {
      m_host.getMessageHandler().showMessage(e.getMessage());
    }
     
  }
  
  public Vector getAvailDiskgroups() {
      return m_diskGroupList;
  }

  public Vector getTemplates() {
     // Templates of the disk group with the most free space; null when no group has been loaded or
     // chosen.
     return getTemplates((DiskGroup)m_diskGroupMap.get(getBestDiskgroup()));
  }

  public Vector getTemplates(String dgName) {
     return getTemplates((DiskGroup)m_diskGroupMap.get(dgName));
  }

  /**
   * Templates are re-queried on every call. The result is null when the name is not in the map,
   * for example when the group is not mounted or disk groups were never loaded.
   */
  public Vector getTemplates(DiskGroup dg) {
      if (dg != null) {
          setTemplates(dg);
          return dg.getTemplates();
      } else {
          return null;
      }
  }  


  /**
   * Connects as SYSDBA on the shared engine and reads template names by joining v$asm_template to
   * v$asm_diskgroup on group number. The disk group's list is replaced only when at least one row
   * comes back, so an empty result keeps the earlier templates.
   */
  public void setTemplates(DiskGroup dg) {
      if (dg == null) return;
      CommonAttributes comnAtr = m_host.getCommonAttributes(); 
      try {
          m_sqlEngine.connect(CommonAttributes.SYSDBA_USER_NAME, 
              comnAtr.getPassword(CommonAttributes.SYSDBA_USER_NAME), "SYSDBA");
          m_sqlEngine.setEchoOn();

          String dgName[] = new String[1];
          dgName[0]=dg.getDiskGroupName();           
          String sql = SQLEngine.doSQLSubstitution(
             "select t1.name from v$asm_template t1, v$asm_diskgroup t2 where t1.group_number=t2.group_number and t2.name='%s'",
                                                  dgName);
          Trace.out("sql to be executed:="+sql);

          String[] templates = m_sqlEngine.executeQuery(sql);
          Trace.out("Getting templates for diskgroup: "+dg);
          Vector templateList = new Vector();
          if (templates.length > 0) {
             for (int i = 0; i < templates.length; i++) {
                  Trace.out("template: "+templates[i]);
                  templateList.addElement(templates[i]);
             } 
             dg.setTemplates(templateList);  
          } else Trace.out("COULD NOT FIND ANY TEMPLATES");
      } catch (SQLFatalErrorException e) {
          m_host.getMessageHandler().showMessage(e.getMessage());
      } catch (InterruptedException e) {
          m_host.getMessageHandler().showMessage(e.getMessage());
      }
  }
  
  /**
   * The caller's array is rewritten in place with the ASM prefix, so {"DATA","FRA"} becomes
   * {"+DATA","+FRA"}. The first group becomes the file destination and the second, or the first
   * when only one is given, the recovery destination with its include flag kept.
   */
  public void updateStorageAttributes(String diskGroups[]) {
      StorageAttributes storageAtributes = m_host.getStorageAtributes();
      InitParamAttributes initParams = m_host.getInitParamAttributes(); 
      for (int i = 0; i < diskGroups.length; i++) { 
        diskGroups[i]=OSM_PREFIX + diskGroups[i];
      }
      String dbNameVar = CommonAttributes.getVariableWithMarkers("DB_UNIQUE_NAME");
	  DBParameter  dbParam = initParams.getDBParameter("db_create_file_dest");
      dbParam.setValue(diskGroups[0]);
      
      dbParam = initParams.getDBParameter("db_recovery_file_dest");
	  if (diskGroups.length > 1) {
	     dbParam.setValue(diskGroups[1], dbParam.isInclude());
	  } else { 
	     dbParam.setValue(diskGroups[0], dbParam.isInclude());
	  }
      // With an spfile, its file name is kept but moved under the first group and the marked
      // DB_UNIQUE_NAME folder, e.g. spfileX.ora becomes "+DATA/" + marker + "/spfileX.ora".
      if (initParams.useSPFile()) {
	      File spfile = new File(initParams.getSPFile()) ;
	      String newSpfile = diskGroups[0]+OSM_SEPERATOR+dbNameVar+OSM_SEPERATOR+spfile.getName();  
	      initParams.setSPFile(newSpfile); 
      }

     m_host.getStorageAtributes().updateStorageAttributes(1, true, diskGroups);

	 // control files
	 dbParam = initParams.getDBParameter("control_files");
	 // control_files takes the list produced by the storage update above, so it must come after
	 // that call; in OMF mode the parameter is left out of the parameter file.
	 dbParam.setValue(storageAtributes.getControlFiles());
     if (initParams.isOMFMode())
       dbParam.setInclude(false);
     
	 // archive destination
	 dbParam = initParams.getDBParameter(InitParamAttributes.getArchiveDestName(0));
	 // The first archive destination is set to 'LOCATION=+DATA/<marked unique name>/' with quotes
	 // included, because the value is written as the literal parameter text.
	 dbParam.setValue("'LOCATION="+diskGroups[0]+OSM_SEPERATOR+dbNameVar+OSM_SEPERATOR+"'",false);
     // When host mode bit 128 is set, the clone attributes are also pointed at the first disk
     // group.
     if (m_host.isModeSet(128))         
     {
       m_host.getCloneAttributes().updateCloneAttributes(1, diskGroups[0]);
     }
  }

  public String getBestDiskgroup() {
      if (m_bestDiskgroup != null) {
          return m_bestDiskgroup.getDiskGroupName();

      } else return null;
  }


  /**
   * Uses the shared engine; when several groups tie for the largest free_mb, the first row
   * returned wins.
   */
  private void setBestDiskGroup() {
      CommonAttributes comnAtr = m_host.getCommonAttributes(); 
      try { 
         m_sqlEngine.connect(CommonAttributes.SYSDBA_USER_NAME, 
              comnAtr.getPassword(CommonAttributes.SYSDBA_USER_NAME), "SYSDBA"); 
         m_sqlEngine.setEchoOn();
         
         String sql = "select name from v$asm_diskgroup where free_mb= (select max(free_mb) from v$asm_diskgroup)"; 
         Trace.out("sql to be executed:="+sql);
 
         String[] dgName = m_sqlEngine.executeQuery(sql); 
         Trace.out("Setting best diskgroup...."); 
         // A name that is not in the map leaves m_bestDiskgroup null, and setTemplates then
         // returns without querying.
         if ( dgName != null) { 
             m_bestDiskgroup = (DiskGroup)m_diskGroupMap.get(dgName[0]);
         }
         setTemplates(m_bestDiskgroup); 
      } catch (SQLFatalErrorException e) { 
          m_host.getMessageHandler().showMessage(e.getMessage());        
      } catch (InterruptedException e) { 
          m_host.getMessageHandler().showMessage(e.getMessage());        
      } 
  }
 	
  /**
   * Reads the running value of asm_diskgroups and writes it back in normalized form through
   * updateOSMParameter, which also syncs a text parameter file. Any failure, including an empty
   * result, is traced and shown as a message.
   */
  public void updateDiskGroupsParameter() {
      String sql = "SELECT VALUE FROM V$PARAMETER WHERE NAME='asm_diskgroups'";
	  try {
	    String[] row = m_sqlEngine.executeQuery(sql);
        String diskGroups = row[0];	    
	    Trace.out("disk groups ="+diskGroups);
        updateOSMParameter("asm_diskgroups", OSMParameters.parseParameter(diskGroups));		
      } catch (Exception e) {
          Trace.out(e);
          m_host.getMessageHandler().showMessage(e.getMessage());        
      }
  }

  /**
   * The value goes into ALTER SYSTEM unchanged, so callers pass it in SQL form, quotes included.
   * The in-memory parameter is updated next, and that parameter must already exist. With an spfile
   * nothing else is written; otherwise the text init file is loaded or created, updated and saved.
   */
  public void updateOSMParameter(String name, String value) throws SQLFatalErrorException, InterruptedException, 
     IOException {
	   m_sqlEngine.executeSql("ALTER SYSTEM SET "+name+" = "+value);
	   DBParameter dbParam = m_OSMParamAttributes.getDBParameter(name);
	   dbParam.setValue(value);
	   if (!m_OSMParamAttributes.useSPFile()) {
	       InitParameterFile paramFile = m_OSMParamAttributes.getInitParameterFile();
	       if (paramFile == null) {
	    		// the init file is not loaded yet; load it or create it
	    		   CommonAttributes comnAttr = m_host.getCommonAttributes();
	    		   String file;
	    		   try {
	    		        // If the init file name cannot be resolved, the path falls back to
	    		        // ORACLE_BASE/admin/+ASM/pfile/init.ora.
	    		        file = comnAttr.replaceVariables(m_OSMParamAttributes.getInitFile());
	    		   }catch(Exception e) {
	    			   file = comnAttr.getOracleBase() + CommonAttributes.FILE_SEPARATOR +
	    			          "admin" + CommonAttributes.FILE_SEPARATOR +
	    			          "+ASM" + CommonAttributes.FILE_SEPARATOR +
	    			          "pfile" + CommonAttributes.FILE_SEPARATOR + "init.ora";
	    		   }
                   if (new File(file).exists())
                     m_OSMParamAttributes.loadInitFile(file);
                   else
	           	     m_OSMParamAttributes.createInitFile(file, comnAttr);

               paramFile = m_OSMParamAttributes.getInitParameterFile();
           }
           String pfile = paramFile.getName();
           Trace.out("pfile="+pfile);
           paramFile.setParameter(dbParam.getName(), dbParam.getStringValue());	   
	       paramFile.save();
	       
	       // On a cluster whose pfile folder is not shared by all nodes, each remote node's ASM
	       // parameter file has to be updated separately.
	       if (m_host.isOPS()) {
	       	  m_host.getClusterUtils();
	       	  if (!ClusterUtils.isShared((new File(pfile)).getParent(), 
	       		   m_host.getCommonAttributes().getOPSAttributes().getNodeNames()) ) {
	       	        String remoteNodes[] = m_host.getCommonAttributes().getOPSAttributes().getRemoteNodeNames();
					Version version = new Version();
					OsUtils osUtils = OsUtilsBase.getOsUtils();
					OsUtilsOPS osUtilsOPS = OsUtilsBaseOPS.getOsUtilsOPS();			
					InstanceEntryManipulator  instanceEntryObj = null;

	       	        // For each remote node: find its first ASM instance and home, copy that
	       	        // instance's ifile here under a unique name, follow its first uncommented
	       	        // IFILE entry if there is one, set the parameter, save, copy the file back to
	       	        // the same path and delete the local copy.
	       	        for (int i = 0; i < remoteNodes.length; i++)
	       	        {
					try {
						String instances[] = ASM.getInstances(remoteNodes[i], version);		
						if (instances.length > 0)
						{							
							String oracleHome = ASM.getOracleHome(instances[0], remoteNodes[i], version);							
							instanceEntryObj = InstanceEntryManager.getInstanceEntryManipulator(oracleHome);							

							String srcFile = instanceEntryObj.getIFileName(instances[0]);
							String dstFile = osUtils.getUniqueFileName(srcFile);
							Trace.out("dstFile="+dstFile);
							osUtilsOPS.copyFileFromNode(remoteNodes[i], srcFile, dstFile);
							InitParameterFile initParamFile = new InitParameterFile(dstFile, false);
							Enumeration ifEnum = initParamFile.getIFiles();
							
							String ifile = null;
							while (ifEnum.hasMoreElements())
							{
								IFile iFileObj = (IFile)ifEnum.nextElement();
								if (!iFileObj.isCommented())
								{
									ifile = iFileObj.getInitFileName();
									break;
								}
							}
							Trace.out("ifile="+ifile);
							if (ifile != null)
							{ // follow the ifile
								osUtils.deleteFile(dstFile);
								srcFile = ifile;
								dstFile = osUtils.getUniqueFileName(srcFile);
								osUtilsOPS.copyFileFromNode(remoteNodes[i], srcFile, dstFile);
								initParamFile = new InitParameterFile(dstFile, false);
							}
							initParamFile.setParameter(dbParam.getName(), dbParam.getStringValue());	
							initParamFile.save(true);
							osUtilsOPS.copyFileToNode(remoteNodes[i], dstFile, srcFile);
							osUtils.deleteFile(dstFile);
						}
					} catch (Exception e) {
						Trace.out(e);
						// If anything fails for a node, the local pfile is copied to the same path
						// on that node instead, so the node still gets the new value.
						osUtilsOPS.copyFileToNode(remoteNodes[i], pfile, pfile);						
					}
	       	   } } 
	       }	   
	   }	   
	    
  }

  public String getCurrentDiskGroupName() {
      return m_currentDGName;
  }

  public void setCurrentDiskGroupName(String name) {
      m_currentDGName = name;
  }
  
  public String getCurrentRedundancy() {
      return m_currentRedundancy;
  }

  public void setCurrentRedundancy(String redundancy) {
      m_currentRedundancy = redundancy;
  }


  public int getNumberOfDiskGroups() {
      return m_diskGroupList.size() ; 
  }

  /**
   * An index out of range gives null instead of an exception.
   */
  public DiskGroup getDiskGroupAt(int idx) {
     try {
       return (DiskGroup) m_diskGroupList.elementAt(idx);
     } catch (ArrayIndexOutOfBoundsException e) {
       return null;
     }
  }

  /**
   * List and map are cleared first, so a failed query leaves both empty. The engine is created
   * when cleanup left it null. Each mounted group comes back as "name|total|free|type" with a null
   * type replaced, e.g. "DATA|10240|8000|NORMAL" becomes
   * DiskGroup("DATA","10240","8000","NORMAL").
   */
  public void loadDiskGroups() {
      m_diskGroupList.removeAllElements();
      m_diskGroupMap.clear();
      CommonAttributes comnAtr = m_host.getCommonAttributes(); 
      try { 
         if (m_sqlEngine == null) {
             createSQLEngine();
         }
         m_sqlEngine.connect(CommonAttributes.SYSDBA_USER_NAME, 
              comnAtr.getPassword(CommonAttributes.SYSDBA_USER_NAME), "SYSDBA");
         m_sqlEngine.setEchoOn();
         String sql = "select NAME||'|'||TOTAL_MB||'|'||FREE_MB||'|'||nvl(TYPE, 'DBCA_NULL') from v$asm_diskgroup where state='MOUNTED'"; 
         Trace.out("sql to be executed:="+sql);
 
         String[] diskGroups = m_sqlEngine.executeQuery(sql); 
         Trace.out("Loading  the diskgroup from schema...."); 
         DiskGroup diskGroup = null;
         if ( diskGroups.length > 0) { 
             for (int i = 0; i < diskGroups.length; i++) { 
                  Trace.out("diskgroup: "+diskGroups[i]);
                  String disk_group_name=null;
                  String size=null;
                  String free_size=null; 
                  String type=null; 
                  StringTokenizer strTok = new StringTokenizer(diskGroups[i], "|");
                  while (strTok.hasMoreTokens()){ 
                         disk_group_name = (strTok.nextToken()).trim(); 
                         size = (strTok.nextToken()).trim(); 
                         free_size = (strTok.nextToken()).trim(); 
                         type = (strTok.nextToken()).trim();
                         // A NULL TYPE column becomes an empty string rather than the placeholder.
                         if (type.equals(DBCA_NULL)) type="";
                         diskGroup = new DiskGroup(disk_group_name,size, free_size, type);
                  }
                  m_diskGroupList.addElement(diskGroup); 
                  m_diskGroupMap.put(diskGroup.getDiskGroupName(), diskGroup);
             } 
             // The best group is chosen only after the map is complete, because setBestDiskGroup
             // looks up the winning name in it.
             setBestDiskGroup();
          } else Trace.out("COULD NOT FIND ANY DISKGROUPS"); 
      } catch (IOException e) {
        m_host.getMessageHandler().showMessage(e.getMessage());
      } catch (SQLFatalErrorException e) {
          m_host.getMessageHandler().showMessage(e.getMessage());        
      } catch (InterruptedException e) {
          m_host.getMessageHandler().showMessage(e.getMessage());        
      } 
  }

  // update the candidate disk list
  public void loadCandidateDisks(int mode) {
      // The list is cleared, then filled from the query for the mode: candidate, former or
      // provisioned disks; all disks; or member disks of the current disk group, which must be set
      // first. Rows are "path|header|name|failgroup|mb".
      m_candidateDiskList.removeAllElements();
      CommonAttributes comnAtr = m_host.getCommonAttributes(); 
      try { 
         m_sqlEngine.connect(CommonAttributes.SYSDBA_USER_NAME, 
              comnAtr.getPassword(CommonAttributes.SYSDBA_USER_NAME), "SYSDBA");
         m_sqlEngine.setEchoOn();
         String sql = null;
         if (mode == SHOW_CANDIDATE)
            sql = "select PATH||'|'||HEADER_STATUS||'|'||nvl(NAME, 'DBCA_NULL')||'|'||nvl(FAILGROUP, 'DBCA_NULL')||'|'||nvl(TOTAL_MB,0) from v$asm_disk where HEADER_STATUS in ('CANDIDATE', 'FORMER', 'PROVISIONED')"; 
         else if (mode == SHOW_ALL)
            sql = "select PATH||'|'||HEADER_STATUS||'|'||nvl(NAME, 'DBCA_NULL')||'|'||nvl(FAILGROUP, 'DBCA_NULL')||'|'||nvl(TOTAL_MB,0) from v$asm_disk";  
         else {
             String bindings[] = new String[1];
             bindings[0] = getCurrentDiskGroupName();
             sql = SQLEngine.doSQLSubstitution(
                   "select dk.PATH||'|'||dk.HEADER_STATUS||'|'||nvl(dk.NAME, 'DBCA_NULL')||'|'||nvl(dk.FAILGROUP, 'DBCA_NULL')||'|'||nvl(dk.TOTAL_MB,0) FROM v$asm_disk dk, v$asm_diskgroup dg where dk.GROUP_NUMBER=dg.GROUP_NUMBER and dg.NAME='%s' and dk.header_status='MEMBER'", 
                      bindings);
         } 
         Trace.out("sql to be exeuted:="+sql);
         MemberDisk memberDisk = null;
         String memberDisks[] = m_sqlEngine.executeQuery(sql);
         if ( memberDisks.length > 0) { 
             for (int i = 0; i < memberDisks.length; i++) { 
                  Trace.out("For each disk:"+memberDisks[i]);
                  String diskPath="";
                  String headerStat="";
                  String diskName=""; 
                  String failGroup=""; 
                  String size=""; 
                  // Placeholders become empty strings and a size of "0" becomes "", so
                  // "/dev/sdb|CANDIDATE|DBCA_NULL|DBCA_NULL|0" yields path "/dev/sdb", header
                  // CANDIDATE and empty name, failgroup and size; each disk is built with its last
                  // flag false.
                  StringTokenizer strTok = new StringTokenizer(memberDisks[i], "|");
                  while (strTok.hasMoreTokens()){ 
                         diskPath = (strTok.nextToken()).trim(); 
                         headerStat = (strTok.nextToken()).trim(); 
                         diskName = (strTok.nextToken()).trim(); 
                         if (diskName.equals(DBCA_NULL)) diskName="";
                         failGroup = (strTok.nextToken()).trim(); 
                         if (failGroup.equals(DBCA_NULL)) failGroup="";
                         size = (strTok.nextToken()).trim(); 
                         if (size.equals("0")) size="";
                         memberDisk = new MemberDisk(diskPath, headerStat, diskName, failGroup, size, false);
                  }
                  m_candidateDiskList.addElement(memberDisk); 
             } 
          }
      } catch (SQLFatalErrorException e) {
          m_host.getMessageHandler().showMessage(e.getMessage());        
      } catch (InterruptedException e) {
          m_host.getMessageHandler().showMessage(e.getMessage());        
      } 
  }

  public OSMParameters getOSMParameters() {
      return m_OSMParamAttributes; 
  }     
      
  public void executeSQL(String sql) throws SQLFatalErrorException, InterruptedException {
     m_sqlEngine.executeSql(sql);
  }
  
  /**
   * All errors from shutdown are swallowed, so callers cannot tell whether it succeeded.
   */
  public void shutdown(String option) {
     try {
          m_sqlEngine.shutdown(option); 
     }catch (Exception e) {
          // do nothing
     }     
  }

  public void startup(String option) throws SQLFatalErrorException, InterruptedException {     
      m_sqlEngine.startup(option); 
  }

  public StepErrorHandler getStepErrorHandler() {
      return m_stepErrorHandler;
  }

  public void setPassword(String sysPassword) {
     m_sysPassword = sysPassword;
  }

  public String getPassword() {
     return m_sysPassword;
  }

  public void setUseDBPassword(boolean useDBPassword) {
     m_useDBPassword = useDBPassword;
  }

  public boolean useDBPassword() {
     return m_useDBPassword;
  }

  public static SQLEngine getSQLEngine() {
      return m_sqlEngine;
  }

  
  public String getpFileDest() throws VariableFormatException, VariableNotFoundException {
      // Resolves the pfile destination template against the common attributes; setUpForCreation
      // always creates this directory.
      return m_host.getCommonAttributes().replaceVariables(OSMParameters.PFILE_DEST); 
  }

  public String getbDumpDest() throws VariableFormatException, VariableNotFoundException {
      // Null when the parameter is missing, excluded or commented, which tells setUpForCreation to
      // skip the directory; the core and user dump getters below follow the same rule.
      String bdumpDest = null;
      DBParameter param = m_OSMParamAttributes.getDBParameter("background_dump_dest");
      if (param != null && param.isInclude() && !param.isCommented()) {
        bdumpDest = m_host.getCommonAttributes().replaceVariables(param.getStringValue());
      }
      return bdumpDest; 
  }

  public String getcDumpDest() throws VariableFormatException, VariableNotFoundException {
      String cdumpDest = null;
      DBParameter param = m_OSMParamAttributes.getDBParameter("core_dump_dest");
      if (param != null && param.isInclude() && !param.isCommented()) {
        cdumpDest = m_host.getCommonAttributes().replaceVariables(param.getStringValue());
      }
      return cdumpDest; 
  }

  public String getuDumpDest() throws VariableFormatException, VariableNotFoundException {
      String udumpDest = null;
      DBParameter param = m_OSMParamAttributes.getDBParameter("user_dump_dest");
      if (param != null && param.isInclude() && !param.isCommented()) {
        udumpDest = m_host.getCommonAttributes().replaceVariables(param.getStringValue());
      }
      return udumpDest; 
  }

  protected String getHADumpFolder() {
	// ORACLE_BASE/admin/+ASM/hdump, created only for cluster hosts.
	return m_host.getCommonAttributes().getOracleBase() +  CommonAttributes.FILE_SEPARATOR +
	       "admin" + CommonAttributes.FILE_SEPARATOR +
	       "+ASM" + CommonAttributes.FILE_SEPARATOR + "hdump";          	
  }
  
  /**
   * Creates every directory the new instance needs before its files are written: the pfile folder
   * always, each dump folder that is defined, and the hdump folder on clusters.
   */
  protected void setUpForCreation() throws VariableNotFoundException, VariableFormatException {
      File dir;
      String dest;
      dir = new File(getpFileDest());
      if (!dir.isDirectory()) {
         dir.mkdirs();
      }
      dest = getbDumpDest();
      if (dest != null)  {
        dir = new File(dest);
        if (!dir.isDirectory()) {
           dir.mkdirs();
        }
      }
      
      dest = getcDumpDest();
      
      if (dest != null)  {
        dir = new File(dest);
        if (!dir.isDirectory()) {
           dir.mkdirs();
        }
      }
      
      dest = getuDumpDest();
      if (dest != null) {
        dir = new File(dest);
        if (!dir.isDirectory()) {
           dir.mkdirs();
        }
      }
      
      if (m_host.isOPS()) {
         dest = getHADumpFolder();
         dir = new File(dest);
         if (!dir.isDirectory()) {
            dir.mkdirs();
         }
      }
  }
  /**
   * Adds a file's size in MB to its disk group's total; paths without the "+" prefix are ignored.
   * The group name runs from after "+" to the first "/", or to the end of the path. For
   * "+DATA/orcl/system01.dbf" with 512000 KB, "DATA" gains 500 MB.
   */
  public  void updateRequiredSpace(Hashtable spaceMap, String path, int size, short fileSizeUnit) {
         // if file is in ASM
         if (path.startsWith(OSM_PREFIX)) {
         	String dgName = null;
         	int pathSep = path.indexOf(OSM_SEPERATOR);
         	if (pathSep != -1)
                dgName = path.substring(1,pathSep);
         	else
         		 dgName = path.substring(1);
         	
		     long sizeInMB = 0;
		     // unit 4 means MB, otherwise the size is in KB
		     if (fileSizeUnit == 4) {
		        sizeInMB = size;
		     } else {
			    // Integer division truncates, so 1500 KB counts as 1 MB and anything under 1024 KB
			    // as 0.
			    sizeInMB = size/1024;
		     }
		     // The map holds Long totals keyed by the bare group name; the first file of a group
		     // starts its total.
		     Long currSize = (Long) spaceMap.get(dgName);
		     if (currSize == null) {
			    currSize = new Long (sizeInMB); 
		     } else {
			    currSize = new Long((currSize).longValue() + sizeInMB); 
		     }
		     spaceMap.put(dgName, currSize);
         }
  }
  
  /**
   * Sums the required MB per disk group from the planned files. Control file images count 2 MB
   * each unless mode bit 4096 is set. Clone mode takes datafile, tempfile and transportable sizes
   * as MB; otherwise the datafile attributes are used with their own units. Every redo member adds
   * its group's file size. The totals are then compared with free space.
   */
  public boolean validateDiskSpace() {
      boolean retVal = true;
      StorageAttributes storageAtributes = m_host.getStorageAtributes();
   	  // Keys are group names without "+", matching the keys of m_diskGroupMap.
   	  Hashtable diskSpaceMap = new Hashtable(3);
   	  if (!m_host.isModeSet(4096)) {
	       // process the control file
	       VbogControlfileAttributes controlAttr = 
	         (VbogControlfileAttributes)storageAtributes.getAttribute("oracle.sysman.assistants.dbca.backend.vbo.vbog.DBCAVbogControlfile", StorageAttributes.CONTROL_FILE_NAME); 
	       // Add to the size hint
	       VbogControlfileImagesList imageList = controlAttr.images;
	       for (int i = 0; i < imageList.size(); i++) {
	           VbogControlfileImage image = (VbogControlfileImage) imageList.elementAt(i);
		       updateRequiredSpace(diskSpaceMap, image.filepath,  2, (short) 4);
	       }
   	  }
   	  
   	  if (m_host.isModeSet(128))
   	  {    	
               CloneAttributes cloneAttr = m_host.getCloneAttributes();
               for(int i=0;i<cloneAttr.m_datafiles.size();i++)
               {
            	   CloneDatafileAttributes  datafile = (CloneDatafileAttributes)cloneAttr.m_datafiles.elementAt(i);
		           // Clone sizes are strings, so a non-numeric size throws NumberFormatException
		           // out of this method.
		           updateRequiredSpace(diskSpaceMap, datafile.m_filepath,  Integer.parseInt(datafile.m_size), (short) 4);
               }

               for(int i=0;i<cloneAttr.m_tempfiles.size();i++)
               {
            	   CloneTempfileAttributes tempfile = (CloneTempfileAttributes)cloneAttr.m_tempfiles.elementAt(i);
		           updateRequiredSpace(diskSpaceMap, tempfile.m_filepath,  Integer.parseInt(tempfile.m_size), (short) 4);		           
               }

               for(int i=0;i<cloneAttr.m_transportableDatafiles.size();i++)
               {
            	   CloneDatafileAttributes datafile = (CloneDatafileAttributes)cloneAttr.m_transportableDatafiles.elementAt(i);
            	   updateRequiredSpace(diskSpaceMap, datafile.m_filepath,  Integer.parseInt(datafile.m_size), (short) 4);		           
               }
   	  } else {
	       storageAtributes.getNames("oracle.sysman.assistants.dbca.backend.vbo.vbog.DBCAVbogDatafile");
	       VboAttributesObject [] dataFileObjs = storageAtributes.getAttributeList("oracle.sysman.assistants.dbca.backend.vbo.vbog.DBCAVbogDatafile");
	    
	       for (int i = 0; i < dataFileObjs.length; i++) {
	         VbogDatafileAttributes dataFile = (VbogDatafileAttributes) dataFileObjs[i];
             Trace.out("name="+dataFile.name+" size="+dataFile.size+" unit="+dataFile.sizeUnit);
	         updateRequiredSpace(diskSpaceMap, dataFile.name,  dataFile.size, dataFile.sizeUnit);
	       }
  	   }
	  
  	   // Redo sizes are per member, so a group with two members in "+DATA" adds its file size
  	   // twice.
  	   VboAttributesObject [] attrRedoObjs =storageAtributes.getAttributeList("oracle.sysman.assistants.dbca.backend.vbo.vbog.DBCAVbogRedoLogGroup");
  	   for (int i = 0; i < attrRedoObjs.length; i++) {
  	          VbogRedoLogGroupAttributes redoAttr  = (VbogRedoLogGroupAttributes) attrRedoObjs[i];
               try {
  	          VbogRedoLogGroupImpl redoLogGr = 
                   (VbogRedoLogGroupImpl)m_host.getVboObjectImpl("oracle.sysman.assistants.dbca.backend.vbo.vbog.DBCAVbogRedoLogGroup",
                              redoAttr.name); 
	          VbogRedoLogMember[] members = redoLogGr.getMembers();
	          for (int j = 0; j < members.length; j++) {
                 Trace.out("members["+j+"]="+members[j].filepath
                           +" size="+redoAttr.fileSize+" unit="+redoAttr.fileSizeUnit);
		         updateRequiredSpace(diskSpaceMap, members[j].filepath,  redoAttr.fileSize, redoAttr.fileSizeUnit);
	          }
         }catch (VboInsufficientInitException e) {
             // Ignore the ones that is missing.
         }
  	   }	  

  	   // check if there is enough disk space
  	   Enumeration enumDGs = diskSpaceMap.keys();
  	   String mesg = ""; 
  	
  	   ResourceBundle rbundle = BackendResource.getBackendResource().getMessageResource();
  	   while (enumDGs.hasMoreElements()) {
  	       String dgName = (String) enumDGs.nextElement();
  	       long requiredSpace = ((Long)diskSpaceMap.get(dgName)).longValue(); 
  	       // check redundancy
  	       DiskGroup dg = (DiskGroup)m_diskGroupMap.get(dgName);
  	       // Groups that are not loaded, such as unmounted ones, are skipped and never reported.
  	       if (dg != null) {
  	          // disk group exisits
  	          long availableSpace = Long.parseLong(dg.getFreeSize());
  	          // Required space is scaled by the group's value: doubled for "Normal", tripled for
  	          // "High", unchanged otherwise. 600 MB needed in a Normal group with 1000 MB free
  	          // becomes 1200 MB, which is reported as short.
  	          if (dg.getRedundancy().equalsIgnoreCase("Normal")) {
  	              requiredSpace = 2*requiredSpace;  // normal
  	          } else if (dg.getRedundancy().equalsIgnoreCase("High")) {
  	              requiredSpace = 3*requiredSpace;  // high
  	          }
                  Trace.out("availableSpace="+availableSpace+" requiredSpace="+requiredSpace);
  	          if (availableSpace < requiredSpace) {
  	            String[] values = new String[3];
  	            values[0] = dgName;
  	            values[1] = Long.toString(requiredSpace);
  	            values[2] = Long.toString(availableSpace);
  	            // The heading is added once, before the first short group, and each short group
  	            // adds a line with its name, required MB and available MB.
  	            if (mesg.equals(""))
  	                mesg = rbundle.getString("INSUFFICIENT_DISK_SPACE");
  	            mesg += "\n"+MessageFormat.format(rbundle.getString("INSUFFICIENT_SPACE_BY_DISKGROUP"), values);
  	          }
  	       }
  	   }  	

  	   if (!mesg.equals("")) {
  	        mesg += "\n \n" + rbundle.getString("ASK_MORE_DISKGROUP_SPACE");
  	        // The user's choice decides the result: 3 gives false, 2 gives true, and 6 reloads the
  	        // disk groups and checks again recursively. Any other answer keeps true.
  	        int result = m_host.getMessageHandler().showMessage(mesg, 1,
  	                                                            12, 3);
  	        if (result == 3) {
  	           retVal = false;
  	        }
  	        if (result == 2) {
  	           retVal = true;
  	        }
  	        if (result == 6) {
  	           loadDiskGroups();
  	           retVal = validateDiskSpace(); 
  	        } 
  	   }
  	   return retVal;
  }
}

/*
 * Prepares a database for deletion and then drops it. For a cluster database it first stops the HA
 * services and stops and disables the database through the cluster API. It then makes sure the
 * local SID service runs, connects as SYSDBA and starts the instance if a probe query fails. Next
 * it loads parameters, records every redo, data, temp and control file name in
 * host.m_datafilesList, turns cluster_database off for a cluster, and removes any EM
 * configuration. The finally block drops the database whenever bDBRunning is still true, so a
 * cancel from the user is what prevents the drop.
 */
package oracle.sysman.assistants.dbca.backend;

import java.io.IOException;
import java.text.MessageFormat;
import java.util.ResourceBundle;
import java.util.Vector;

import oracle.ops.mgmt.database.DatabaseException;
import oracle.ops.mgmt.database.ServiceException;
import oracle.ops.mgmt.trace.Trace;
import oracle.sysman.assistants.util.ClusterDatabaseUtils;
import oracle.sysman.assistants.util.OsUtils;
import oracle.sysman.assistants.util.OsUtilsBase;
import oracle.sysman.assistants.util.attributes.CommonAttributes;
import oracle.sysman.assistants.util.attributes.DBParameter;
import oracle.sysman.assistants.util.attributes.InitParamAttributes;
import oracle.sysman.assistants.util.initParam.InitParameterFile;
import oracle.sysman.assistants.util.sqlEngine.SQLEngine;
import oracle.sysman.assistants.util.sqlEngine.SQLFatalErrorException;
import oracle.sysman.assistants.util.step.Step;
import oracle.sysman.assistants.util.step.StepContext;
import oracle.sysman.assistants.util.step.StepErrorHandler;
import oracle.sysman.assistants.util.step.StepExecutionException;
import oracle.sysman.emcp.EMConfig;
import oracle.sysman.emcp.exception.EMConfigException;

/**
* This step does the following tasks in case of delete database,
* 1) Stop the HA services and the database if it is OPS, and disable the database
* 2) Startup the database instance if it is not running
* 3) Load the version specific db parameters.
* 4) Get the data files, log files and control files location for deleting the same later.
* 5) Disable the cluster_database parameter if it is OPS
* 6) Remove the EM configuration of the database
* 7) Shutdown the database, mount it in restricted session and drop it.
*/
public final class ShutdownInstanceStep extends Step
{
    /**
     * Registered with a total of PROGRESS_UNIT (100) units for the progressByPercentage calls.
     */
    public ShutdownInstanceStep(){
        super(
           DBCAStepID.SHUTDOWN_INSTANCE,
           DBCAStepID.getString("SHUTDOWN_INSTANCE"),
           PROGRESS_UNIT);
    }

    /**
     * Always reports not done.
     */
    public boolean done(){
        return false;
    }

    protected void executeImpl(StepContext context) 
              throws StepExecutionException, InterruptedException{
      String sid  = null;  //local instance
      Host host = (Host) context;
      // The engine must be a SQLEngine, because this step uses its startup, spool and SID methods.
      SQLEngine engine = (SQLEngine) host.getStepSQLInterface();
      
      CommonAttributes comnAttr  = host.getCommonAttributes();
      
      if (host.isOPS())
      {
           // Use Cluster DB API's to stop the HA services and the database

           ClusterDatabaseUtils clustdbUtils = comnAttr.getOPSAttributes().getClustdbUtils();

           Trace.out("Shutting down the HA services");
           try
           {
                  // Cluster credentials come from the host's credential user and password, and the
                  // same pair is used for the SQL connects below.
                  clustdbUtils.setCredentials(
                          host.getCredUser(),
                          host.getCredPw(),
                          "SYSDBA");
                 // Services are looked up by the global unique database name.
                 boolean status = clustdbUtils.stopHAServices(
                          context.getServices(comnAttr.getGlobalDBUniqueName()));
                 progressByPercentage(10);
                 Trace.out("Shutdown HA services status = " + status);
              }
           catch(DatabaseException ce)
           {
               Trace.out(ce);
               host.getMessageHandler().showMessage(ce.getMessage());
           }
           catch(ServiceException se)
           {
               host.getMessageHandler().showMessage(se.getMessage());
           }
              // Use Cluster DB API's to shutdown and disable the database
            try
              {
                  Trace.out("Shutting down the database");
                  boolean status = clustdbUtils.stop("immediate");
                  progressByPercentage(20);
                  Trace.out("Shutdown database status = " + status);
                // The database is disabled only after the stop succeeds, because a
                // DatabaseException from stop skips this call.
                clustdbUtils.setEnableDisable(false);
                  Trace.out("Disabled database");
             }
              catch(DatabaseException de)
              {
                    Trace.out(de);
                        host.getMessageHandler().showMessage(de.getMessage());
              }
            sid = comnAttr.getOPSAttributes().getLocalInstanceName();
      }else{
        sid = comnAttr.getSID();
      }

      Trace.out("ShutdownInstanceStep: Local instance SID="+sid);
      // A null or blank SID skips everything below, including the drop, and the step returns
      // without error.
      if((sid != null) && (sid.trim().length()!=0)){
        OsUtils osUtil = OsUtilsBase.getOsUtils();
        if(!osUtil.isSidServiceStarted(sid)) osUtil.startSidService(sid);
        
        progressByPercentage(10);  // sid service started
        
        boolean bDBRunning = false;
        StepErrorHandler errHandler = host.getStepErrorHandler();
        errHandler.setErrorListener(this);
        engine.setSQLErrorHandler(errHandler);
        
        try{
           Trace.out("Trying to connect to database instance ="+engine.getSID());
           engine.connect(host.getCredUser(),host.getCredPw(),"SYSDBA");
           Trace.out("Connected to the database");
        }catch(SQLFatalErrorException e){
           ResourceBundle msgBundle = BackendResource.getBackendResource().getMessageResource();
           throw new StepExecutionException(msgBundle.getString("INVALID_USERIDPWD"));
        }
        progressByPercentage(10); // connect done
        
        try{
           engine.setEchoOn();
           engine.spoolOff();
           // The handler is cleared before the probe. A SQLFatalErrorException from the probe
           // leaves bDBRunning false, which leads to an instance startup below.
           engine.setSQLErrorHandler(null);
           String[] value = engine.executeQuery("select 'database_running' from dual;");
           // The instance counts as running only when the first returned value equals DB_RUNNING.
           if(value.length > 0 && value[0].equals(DB_RUNNING))
              bDBRunning = true;
        }catch(SQLFatalErrorException e){
               //the instance needs to be started
        }catch(java.io.IOException e){
            throw new StepExecutionException(e.getMessage());
            //should not happen
        }
        progressByPercentage(10); // running state checked
        
        try{
            if(!bDBRunning){
               // We have to start the database.
               Trace.out("Trying to startup the database instance = "+engine.getSID());
               engine.startup();
               Trace.out("Started the database instance = "+engine.getSID());
               bDBRunning = true;
            }
            progressByPercentage(10); // database started
            
            InitParamAttributes initAttributes = host.getInitParamAttributes();
            // Parameters are loaded only once the instance is up.
            initAttributes.loadDBParams(engine, host.isOPS());
            host.getVerifier().setDatafileType();
            engine.setEchoOn();
            engine.setSpool(getStepLogFile());
            progressByPercentage(10); // init attr loaded
            
            // The UNION also removes any duplicate names across the four sources.
            String[] files = engine.executeQuery(
                   "select member from v$logfile "+
                   "union select file_name from dba_data_files "+
                   "union select file_name from dba_temp_files "+
                   "union select name from v$controlfile");
            
            // A new Vector replaces any earlier list on the host.
            host.m_datafilesList = new Vector(files.length);
            
            for (int i = 0; i < files.length; i++) 
                host.m_datafilesList.addElement(files[i]);
            
            progressByPercentage(10); // database files collected
            
            if(host.isOPS())
            {
                //comment the cluster_database parameter
                 DBParameter param = initAttributes.getDBParameter("cluster_database");
                 // With an spfile, cluster_database is set to false in the spfile only. With a
                 // pfile, the parameter is commented out and the file saved. The parameter must
                 // exist, or param is null.
                 if(initAttributes.useSPFile())
                    engine.executeSql(new StringBuffer().
                         append("ALTER SYSTEM SET ").append(param.getName()).
                         append(" = false SCOPE = SPFILE").toString());
                 else{
                    InitParameterFile paramFile = initAttributes.getInitParameterFile();
                    paramFile.commentParameter(param.getName());
                    paramFile.save();
                 }
            }
            
            String dbToDelete = sid;
            // A cluster database is looked up by its unique name with the cluster flag set, and a
            // single-instance database by its SID.
            EMConfig emConfig  = new EMConfig();
            if(host.isOPS()) {
                dbToDelete = comnAttr.getDBUniqueName();
                emConfig.setIsClusterConfig(true);
            }
            if(emConfig.isEMConfigured(dbToDelete)) {
                Trace.out("Removing EM Config: "+ dbToDelete);
                emConfig.setDeleteDB(dbToDelete);
                try{ 
                    // An EM removal failure is only traced, so deletion continues.
                    emConfig.perform(); 
                }catch(EMConfigException ec){
                    // Continue delete if this step fails.
                    Trace.out(ec);
                }
            }
        }catch(SQLFatalErrorException e){
            // For a cluster, placeholder 0 gets the unique name and placeholder 1 the SID;
            // otherwise placeholder 0 gets the SID.
            ResourceBundle msgBundle = BackendResource.getBackendResource().getMessageResource();
            String[] values = new String[2];
            String message = null;
            if(host.isOPS()){
                values[0] = comnAttr.getDBUniqueName();
                values[1] = sid;
                message = msgBundle.getString("DELETE_WITHOUT_SHUTTINGDOWN_DB_OPS");
            }else{
                values[0] = sid;
                message = msgBundle.getString("DELETE_WITHOUT_SHUTTINGDOWN_DB");
            }
            // When the handler returns 1, bDBRunning is cleared before the throw, so the finally
            // block skips the drop and the step fails with CANCEL_DELETE. Any other return falls
            // through to the finally block, which still drops if the instance was running.
            if(host.getMessageHandler().
                 showMessage(MessageFormat.format(message,values),
                 1, 0, 0) 
                 == 1){
                 bDBRunning = false;
                 throw new StepExecutionException(msgBundle.getString("CANCEL_DELETE"));
            }
        } catch(java.io.IOException e){
          throw new StepExecutionException(e.getMessage());
        } finally{
           // This block runs after success or failure. The drop happens only when bDBRunning is
           // true: shut down, reconnect, mount, enable restricted session, then DROP DATABASE,
           // which needs a mounted, restricted instance.
           Trace.out("ShutdownInstanceStep: bDBRunning="+bDBRunning);            
           try{ 
               if(bDBRunning){
                  engine.shutdown(0);
                  engine.connect(host.getCredUser(),
                                 host.getCredPw(),"SYSDBA");
          
                  engine.startup("mount");
                  Trace.out("Enabling restricted session.");
                  engine.executeSql("alter system enable restricted session;");
                  Trace.out("DROPPING DATABASE");
                  engine.executeSql("DROP DATABASE");
               }
               // done is called whether or not a drop was attempted.
               engine.done();
            } catch(SQLFatalErrorException e){
               // A SQL failure here is shown, then a shutdown(1) is attempted with its errors
               // ignored. Nothing is rethrown, so the step still ends normally after a failed
               // drop.
               Trace.out(e);
               host.getMessageHandler().showMessage(e.getMessage());
               try{
                  engine.shutdown(1);
               }catch(Exception e1){}
               
            } catch(InterruptedException ie){
               Trace.out(ie);
            } catch(java.io.IOException ie){
               Trace.out(ie);
            }
        }
      }
    }

    public void undo() throws StepExecutionException{
      // Only prints a message; the drop is not reversed.
      System.out.println("ShutdownInstanceStep.undo()...");
    }
    
    public String getStepLogFileName()
    {
      return LOG_FILE_NAME;
    }

    protected static final int PROGRESS_UNIT = 100;
    private static final String LOG_FILE_NAME = "ShutdownInst.log";
    /**
     * Must equal the literal selected from dual by the running-state probe.
     */
    private static final String DB_RUNNING = "database_running";
    
}

/*
 * Runs the work that follows database creation: network, directory and option sub-steps, switching
 * to archivelog, extra redo threads and cluster parameters, spfile creation, a restart with the
 * chosen parameter file, and a serial recompile that runs alongside an EM configuration thread. It
 * ends with cluster start-up. executeImpl drives all of it through the one StepSQLInterface held
 * by the Host and reconnects as SYSDBA after each shutdown, so the order of its calls matters.
 * When the current mode is 2, the Host's SQL interface is used as a SQLScript, and the step
 * appends host commands to its master script. For clusters with several nodes it also writes
 * per-instance copies of the shell and SQL scripts. createRedos and createSPFile run on that same
 * connection, and cancel reverses the network and directory sub-steps and removes the stored
 * database credential.
 */
package oracle.sysman.assistants.dbca.backend;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileOutputStream;
import java.io.FileReader;
import java.io.IOException;
import java.io.PrintWriter;
import java.text.MessageFormat;
import java.util.Calendar;
import java.util.Enumeration;
import java.util.Hashtable;
import java.util.ResourceBundle;
import java.util.Vector;

import oracle.ops.mgmt.asm.ASM;
import oracle.ops.mgmt.asm.ASMInstanceException;
import oracle.ops.mgmt.database.DatabaseException;
import oracle.ops.mgmt.database.InstanceException;
import oracle.ops.mgmt.database.ServiceException;
import oracle.ops.mgmt.trace.Trace;
import oracle.sysman.assistants.dbca.backend.osm.OSMInstance;
import oracle.sysman.assistants.dbca.backend.osm.OSMInstanceRAC;
import oracle.sysman.assistants.util.ClusterDatabaseUtils;
import oracle.sysman.assistants.util.InstanceEntryManager;
import oracle.sysman.assistants.util.InstanceEntryManagerOPS;
import oracle.sysman.assistants.util.InstanceEntryManipulator;
import oracle.sysman.assistants.util.InstanceEntryManipulatorOPS;
import oracle.sysman.assistants.util.NetAPIException;
import oracle.sysman.assistants.util.OsUtils;
import oracle.sysman.assistants.util.OsUtilsBase;
import oracle.sysman.assistants.util.OsUtilsBaseOPS;
import oracle.sysman.assistants.util.OsUtilsOPS;
import oracle.sysman.assistants.util.OsUtilsUnix;
import oracle.sysman.assistants.util.OsUtilsVMS;
import oracle.sysman.assistants.util.attributes.CommonAttributes;
import oracle.sysman.assistants.util.attributes.CommonOPSAttributes;
import oracle.sysman.assistants.util.attributes.DBParameter;
import oracle.sysman.assistants.util.attributes.InitParamAttributes;
import oracle.sysman.assistants.util.attributes.StorageAttributes;
import oracle.sysman.assistants.util.attributes.VariableFormatException;
import oracle.sysman.assistants.util.attributes.VariableNotFoundException;
import oracle.sysman.assistants.util.initParam.BooleanFormatException;
import oracle.sysman.assistants.util.initParam.InitParameterFile;
import oracle.sysman.assistants.util.sqlEngine.SQLFatalErrorException;
import oracle.sysman.assistants.util.step.BasicStep;
import oracle.sysman.assistants.util.step.SQLScript;
import oracle.sysman.assistants.util.step.Step;
import oracle.sysman.assistants.util.step.StepContext;
import oracle.sysman.assistants.util.step.StepErrorHandler;
import oracle.sysman.assistants.util.step.StepExecutionException;
import oracle.sysman.assistants.util.step.StepFactory;
import oracle.sysman.assistants.util.step.StepID;
import oracle.sysman.assistants.util.step.StepSQLInterface;
import oracle.sysman.emSDK.client.omsClient.Client;
import oracle.sysman.emSDK.client.omsClient.CredentialRegistry;
import oracle.sysman.emSDK.common.credentials.DatabaseCredentials;
import oracle.sysman.vbo.vbog.VbogRedoLogGroupImpl;

/**
 * This class performs server side operations required after database
 * creation step.
 */

public final class PostDBCreationStep extends Step
{
    /**
     * Progress weight passed to the Step constructor; executeImpl later reports it in two 30
     * percent increments, one after the recompile and one after the EM thread is joined.
     */
    protected static final int PROGRESS_UNIT = 300;
    /**
     * Fixed name returned by getStepLogFileName, which executeImpl hands to setSqlStepLogging
     * before any SQL is run.
     */
    private final static String LOG_FILE_NAME = "postDBCreation.log";

    //Constructor for the class PostDBCreationStep
    public PostDBCreationStep()
    {
        // Registers the step under POST_DB_CREATION with its localized display name and the
        // progress weight above.
        super(
            DBCAStepID.POST_DB_CREATION,
            DBCAStepID.getString("POST_DB_CREATION_NAME"),
            PROGRESS_UNIT
        );
    }

    //Return whether the PostDBCreation is done
    public boolean done()
    {
        // Always answers false, whatever has already been executed.
        return false;
    }

    /**
     * The order below is load-bearing: sub-steps first, then SQL setup, archivelog, redo threads,
     * spfile, shutdown and restart, recompile, and cluster start. IOException,
     * SQLFatalErrorException and VariableFormatException end the step as a StepExecutionException
     * carrying only the message. A VariableNotFoundException is only shown to the user, and the
     * method then returns normally with the rest of the work skipped.
     */
    protected void executeImpl(StepContext hostObj)    throws StepExecutionException, InterruptedException
           {
        Host      host                = (Host) hostObj;
        CommonAttributes attr         = host.getCommonAttributes();
        attr.getDBName();

        try
        {
            
            // Outside mode 2 the nested steps run directly; in mode 2 only the parameter-file
            // entry is appended to the master script instead.
            if (host.getCurrentMode() != 2)
            {
                BasicStep netConfigASTToolStep = null;
                // The cluster flag picks which network-file update variant runs; cancel makes the
                // same choice so it reverses the matching step.
                if(attr.isOPS()) {
                  netConfigASTToolStep = StepFactory.getBasicStep(StepID.UPDATE_NET_FILES_OPS);
                } else {
                  netConfigASTToolStep = StepFactory.getBasicStep(StepID.UPDATE_NET_FILES);
                }

                // The network files are updated before the directory-service step runs, and each
                // nested step is given 10 as its progress share.
                callStep(netConfigASTToolStep, host,10);


            BasicStep createDirectoryServiceStep = StepFactory.getBasicStep(StepID.DIR_SERVICE);

            callStep(createDirectoryServiceStep, host,10);

            // The OLS_OID_CONFIG sub-step runs only when the option recorded under StepID.OMS is
            // selected in the option attributes.
            boolean oidOptionSelected = host.getDBOptionAttributes().isOptionSelected(StepID.OMS);
            if(oidOptionSelected) {
               BasicStep olsOidConfigStep = StepFactory.getBasicStep(StepID.OLS_OID_CONFIG);
               callStep(olsOidConfigStep, host,10);
            }
            }
            else
            {
              // Mode 2: write the instance parameter file entry into the master SQL script
              InitParamAttributes initAttributes = host.getInitParamAttributes();
              // Used here only to look up the ifile name for the chosen SID.
              InstanceEntryManipulator iemObj        = InstanceEntryManager.getInstanceEntryManipulator(attr.getOracleHome());

              // On Unix other than OpenVMS each clause gets one extra double quote at both ends.
              // Tracing spfile /u/db/spfileX.ora gives ""SPFILE='/u/db/spfileX.ora'"" and pfile
              // /u/db/init.ora gives "IFILE='/u/db/init.ora'". On Windows the spfile clause is
              // "SPFILE='...'" and the ifile clause is IFILE='...' with no quotes.
              StringBuffer spFileClause = new StringBuffer();
              StringBuffer iFileClause = new StringBuffer();
              String iFileName;
              if ( (OsUtilsBase.isUnix()) && ( !OsUtilsUnix.isOpenVMS()))
              {
                  spFileClause.append("\"");
                  iFileClause.append("\"");
              }

              spFileClause.append("\"SPFILE='");
              // replaceVariables resolves placeholders in the configured spfile path; an unknown
              // variable throws VariableNotFoundException, which stops the step with only a
              // message.
              String spFileName = attr.replaceVariables(initAttributes.getSPFile());
              

              //Convert spFileName depending on OS.
              if (OsUtilsUnix.isOpenVMS()) {
                  // OpenVMS needs native file syntax inside the generated command, so the resolved
                  // spfile path is converted before it is embedded.
                  spFileName = OsUtilsVMS.convertUnixFileSyntaxToVMS(spFileName, false);
              }

              spFileClause.append(spFileName);

              spFileClause.append("'\"");
              if ( (OsUtilsBase.isUnix()) && ( !OsUtilsUnix.isOpenVMS()))
                  spFileClause .append("\"");

              iFileClause.append("IFILE='");
              // The pfile name is embedded as the InitParameterFile reports it, without variable
              // replacement.
              String dbPfileName = initAttributes.getInitParameterFile().getName();
               // If this is OpenVMS, make sure we are using the VMS paths
               if (OsUtilsUnix.isOpenVMS()) {
                   dbPfileName = OsUtilsVMS.convertUnixFileSyntaxToVMS(dbPfileName, false);
               }

              iFileClause.append(dbPfileName);
              iFileClause.append("'");
              if ( (OsUtilsBase.isUnix()) && ( !OsUtilsUnix.isOpenVMS()))
                  iFileClause .append("\"");

              // On a cluster the first instance name stands in for the SID, so the ifile written
              // here belongs to instance 0; the other instances are handled by the per-instance
              // scripts further down. The instance list must not be empty.
              String sid = null;
              if (host.isOPS())
                {
                  CommonOPSAttributes opsAttributes = attr.getOPSAttributes();
                  String[] instanceNames = opsAttributes.getInstanceNames();
                  sid = instanceNames[0];
                }
              else
                sid = attr.getSID();

              iFileName = iemObj.getIFileName(sid);
              //Convert the ifile name to VMS syntax on OpenVMS
              if (OsUtilsUnix.isOpenVMS()) {
                  iFileName = OsUtilsVMS.convertUnixFileSyntaxToVMS(iFileName, false);
              }

              PrintWriter writer =null;

              // In mode 2 the interface must really be a SQLScript or this cast throws. The master
              // script is opened in append mode so the creation commands already in it are kept.
              SQLScript scriptObj = (SQLScript)hostObj.getStepSQLInterface();
              writer= new PrintWriter(new FileOutputStream(scriptObj.getMasterSQLScript(), true));
              // With an spfile, the ifile is made to hold the SPFILE clause, but only when the
              // spfile is not the default one for this SID and home. Without an spfile, the IFILE
              // clause is always written.
              if (initAttributes.useSPFile() == true)
              {

                //Do not write out the "HOST echo spfile= ..." if we
                //are using the default spfile
                if (!Host.isDefaultSpfile(attr.replaceVariables(initAttributes.getSPFile()), sid, attr.getOracleHome()))
                {
                  if (OsUtilsBase.isWindows())
                    {
                      // Windows quotes the whole echo command so the redirection is part of the
                      // host command, e.g. host "echo "SPFILE='C:\db\spfileX.ora'" >
                      // C:\db\initX.ora".
                      writer.println("host \"echo "+spFileClause.toString()+" > "+iFileName+"\"");
                    }
                  else if (OsUtilsUnix.isOpenVMS())
                    {
                      // OpenVMS has no echo, so the clause is emitted with pipe write to
                      // sys$output and redirected to the ifile.
                      writer.println("host pipe write sys$output  "+spFileClause.toString()+" > "+iFileName);
                    }
                  else
                    {
                      writer.println("host echo "+spFileClause.toString()+" > "+iFileName);
                    }
                }
              }
              else
              {
                 if (OsUtilsBase.isWindows())
                    {
                      writer.println("host \"echo "+iFileClause.toString()+" > "+iFileName+"\"");
                    }
                 else if (OsUtilsUnix.isOpenVMS())
                    {
                      writer.println("host pipe write sys$output "+iFileClause.toString()+" > "+iFileName);
                    }
                 else
                    {
                      writer.println("host echo "+iFileClause.toString()+" > "+iFileName);
                    }
              }
              // The writer is flushed and closed here because the multi-node loop below reopens
              // the master script for reading and looks for lines that mention this ifile name.
              writer.flush();
              writer.close();
              
           }

            // The iSearch configuration sub-step runs either when mode is 128 or when the ISEARCH
            // option is selected, independent of the mode-2 branch above.
            boolean bUseSearch = host.getDBOptionAttributes().
               isOptionSelected(StepID.ISEARCH);
            Trace.out("uSearch:"+bUseSearch);


            if ( ( host.getCurrentMode() == 128 ) ||
                 ( bUseSearch ) )
            {
                BasicStep iSearchConfigStep = StepFactory.getBasicStep(StepID.ISEARCH_CONFIG);

                callStep(iSearchConfigStep, host,10);
            }

           // Accounts are locked only outside mode 2 and only when the command-line arguments ask
           // for it.
           if(host.getCurrentMode() != 2) {
            if (host.getCommandLineArguments().lockUsers())
            {
              BasicStep accountLockStep = StepFactory.getBasicStep(DBCAStepID.ACCOUNT_LOCK);

              callStep(accountLockStep, host,10);

            }

            }


            // Initialize the SQL interface.
            InitParamAttributes       init        = host.getInitParamAttributes();
            // The SQL interface, error handler and init attributes are shared with the Host, so
            // the connection opened here is also what createRedos and createSPFile use.
            StepSQLInterface          sqlInterface = host.getStepSQLInterface();
            StepErrorHandler          errHandler  = host.getStepErrorHandler();

			// SQL logging for this step goes to postDBCreation.log, the name from
			// getStepLogFileName.
			sqlInterface.setSqlStepLogging(getStepLogFileName());
            // This step becomes the handler's error listener before any SQL is executed, so errors
            // from every statement below are routed to it.
            errHandler.setErrorListener(this);
            sqlInterface.setSQLErrorHandler(errHandler);

            // Every SQL phase of this method starts from a SYSDBA connection made with the
            // password held in the common attributes; each shutdown below is followed by a new
            // connect before more SQL is sent.
            sqlInterface.connect(CommonAttributes.SYSDBA_USER_NAME,
                                 host.getCommonAttributes().getPassword(CommonAttributes.SYSDBA_USER_NAME),
                                 "SYSDBA" );
            sqlInterface.setEchoOn();
            // Echo and spooling are switched on so each statement and its output are captured in
            // the step log.
            sqlInterface.setSpool(getStepLogFile());


            InitParameterFile iPFile = init.getInitParameterFile();
            
            // Archivelog mode can be changed only on a restarted, unopened database. So the step
            // shuts down, reconnects, starts through startupDBWithApprInitFile with a null file
            // and false, switches the mode, and only then opens the database. With auto-archive
            // off the statement becomes "alter database archivelog MANUAL".
            if(init.hasArchiveMode())
            {
                sqlInterface.shutdown(0);
                sqlInterface.connect(CommonAttributes.SYSDBA_USER_NAME,
                                     host.getCommonAttributes().getPassword(CommonAttributes.SYSDBA_USER_NAME),
                                     "SYSDBA" );
                host.startupDBWithApprInitFile(null,sqlInterface,false);

                String sqlStm = "alter database archivelog";
                
                if(!init.isAutoArchive())
                    sqlStm += " MANUAL";
                
                sqlInterface.executeSql( sqlStm );
                
                //Once we have archivelog, we can open the database.
                sqlInterface.executeSql( "alter database open" );

                try{
                    // log_archive_start is read from the parameter file; a null or false value
                    // skips the command. A BooleanFormatException is swallowed, so a malformed
                    // value also just skips it and the step goes on.
                    Boolean result = iPFile.getBooleanValue("log_archive_start");
                    if(result != null && result.booleanValue())
                        sqlInterface.executeSql("alter system archive log start");
                } catch (BooleanFormatException bfe) {}
            }

            // Redo threads are created while the database is open, and only when the cluster has
            // more than one instance.
            if (host.isOPS())
            {
                // Add redo logs for the additional threads
                CommonOPSAttributes opsAttr = attr.getOPSAttributes();
                String[] instNames = opsAttr.getInstanceNames();
                if(instNames.length > 1) {
                   createRedos(host);
                }
                // Outside mode 2, cluster_database and the first instance's thread are added to
                // the parameter file, which is then saved. This must happen before createSPFile,
                // which builds the spfile from this saved file.
                if(host.getCurrentMode() != 2) {
           //add cluster_database to the init.ora

                DBParameter clusterDatabase = init.getDBParameter
                                            ( "cluster_database");
                clusterDatabase.setInclude(true);
                // The value comes from the cluster_database entry of the init attributes and is
                // written as a plain parameter without an instance prefix.
                Trace.out("Setting "+clusterDatabase.getName()+" = "+clusterDatabase.getBooleanValue());
                iPFile.addParameter(clusterDatabase.getName(),
                                    clusterDatabase.getBooleanValue());

           //add the thread for the first instance to the init.ora
                DBParameter thread = init.getDBParameter(instNames[0],"thread");

                 // The thread entry is looked up per instance, so it is written with instance 0's
                 // name as prefix. When no such entry exists, only cluster_database is added.
                 if(thread != null) {
                   thread.setInclude(true);
                   Trace.out("Setting "+thread.getInstance()+"."+thread.getName()+" = "+thread.getStringValue());
                   iPFile.addParameter(thread.getInstance(),thread.getName(),thread.getStringValue());
                 }

                iPFile.save();
                }

            } //if(host.isOPS()
            
            // Create the spfile from the local init.ora

            if(init.useSPFile()) {
              // The spfile is created while the database is still up and before the shutdown
              // below, so the restart can use it; createSPFile also renames the pfile outside mode
              // 2.
              createSPFile(host);
            }


            //We shutdown the database and start it again with the 
            //IFile when it would be necessary.
            sqlInterface.shutdown(0);

            // OS helper used below to write ifile contents, copy files, run chmod and delete local
            // script copies.
            OsUtils osUtilsObj = OsUtilsBase.getOsUtils();

            // The result decides whether files for other nodes are written in place (true) or
            // copied to each node (false), both here and in the multi-node script generation.
            boolean bShared = host.validateShared();

            Trace.out("PostDBCreationStep: bShared="+bShared);
            
            InstanceEntryManipulator iEntryManipulator = InstanceEntryManager.getInstanceEntryManipulator(
                                                                attr.getOracleHome());
                                                     
            // Unlike the mode-2 clauses above, these clauses carry no shell quoting. They are
            // written straight into the ifile, or used later in the per-instance SQL script lines.
            String dbSpFileName = attr.replaceVariables(init.getSPFile());
            
            String spfileClause = "SPFILE='"+dbSpFileName+"'";
            String ifileClause = "IFILE='"+(init.getInitParameterFile()).getName()+"'";

            String dbInitFName = null;
            String sid = null;

            // SID selection matches the mode-2 branch: on a cluster the first instance name is
            // used.
            if (host.isOPS())
              {
                CommonOPSAttributes opsAttributes = attr.getOPSAttributes();
                String[] instanceNames = opsAttributes.getInstanceNames();
                sid = instanceNames[0];
              }
            else
              sid = attr.getSID();

            String iFileName = iEntryManipulator.getIFileName(sid);

            // Outside mode 2 the ifile and the restart file are set up now. In mode 2 the restart
            // file is simply the ifile name, which the appended script command fills in.
            if(host.getCurrentMode() != 2)
              {
            // In the pfile case the ifile points at the parameter file, and dbInitFName stays null
            // when it is passed to startupDBWithApprInitFile.
            if(init.useSPFile() == false)
            {
                //Create the ifile pointing to the initialization parameter file

                iEntryManipulator.createIFile(init.getInitParameterFile().getName(),
                                              sid);
                dbInitFName = null;
            } 
            else 
            {
                //Unless the spfile is the default one, the ifile points to the spfile

                if(!Host.isDefaultSpfile(attr.replaceVariables(init.getSPFile()), sid, attr.getOracleHome()))
                {
                    osUtilsObj.writeCommandIntoFile(iFileName, spfileClause);
                    dbInitFName = attr.replaceVariables(iFileName);

                    Trace.out("pfileClause="+dbInitFName);
                } 
                else
                   dbInitFName = attr.replaceVariables(init.getSPFile());

            }

            // Each instance from index 1 onward gets its own ifile, so the loop needs at least as
            // many instance names as node names. Instance 0's ifile was already written above.
            if(host.isOPS())
            {

                //Only when we have OPS configurations, this step will be executed
                CommonOPSAttributes opsAttributes         = attr.getOPSAttributes();
                String[]            fullNodeName          = opsAttributes.getNodeNames();
                String[]            instanceNames         = opsAttributes.getInstanceNames();
                OsUtilsOPS          osUtilsObjOPS         = OsUtilsBaseOPS.getOsUtilsOPS();
                InstanceEntryManipulatorOPS iEntryManipulatorOPS = InstanceEntryManagerOPS.getInstanceEntryManipulator(
                                                               attr.getOracleHome(),bShared);
                
                    
                // Without a shared home, each node needs a copy of the parameter file used to
                // start the database.
                if(bShared == false)
                {
                    //We will send a copy of the initialization parameter file (pfile)
                    //that was used to start up the database
                    osUtilsObjOPS.copyFileToNodes(fullNodeName, iPFile.getName());
                }

                //Set up the ifile for each of the other instances
                for(int i=1; i<fullNodeName.length; i++)
                {
                    if(init.useSPFile())
                    {
                      // With an spfile, instance 0's ifile already holds the SPFILE clause, so it
                      // is copied under instance i's ifile name, either locally when shared or to
                      // node i otherwise.
                      if(bShared)
                        osUtilsObj.copyFile(iFileName, iEntryManipulator.getIFileName(instanceNames[i]));
                      else
                        osUtilsObjOPS.copyFileToNode(fullNodeName[i], iFileName, 
                                                   iEntryManipulator.getIFileName(instanceNames[i]));
                    }
                    else
                    {
                      // Without an spfile, an IFILE entry pointing at the parameter file is
                      // created for instance i, locally when shared or on node i through the
                      // cluster-aware manipulator.
                      Trace.out("instName = "+instanceNames[i]+" on node="+fullNodeName[i]);
                      if (bShared)
                        iEntryManipulator.createIFile(init.getInitParameterFile().getName(),
                                                      instanceNames[i]);
                      else
                        iEntryManipulatorOPS.createIFile(init.getInitParameterFile().getName(),
                                                      instanceNames[i], fullNodeName[i]) ;
                    }
                }

                // On a cluster the restart always uses instance 0's ifile, replacing whatever the
                // spfile or pfile branch chose above.
                dbInitFName = iEntryManipulator.getIFileName(sid);
            }
           }
            else
            {
              dbInitFName = iFileName;
            }
            //Restart the database with the updated
            //information from the initialization parameters file
            sqlInterface.connect(CommonAttributes.SYSDBA_USER_NAME,
                                 host.getCommonAttributes().getPassword(CommonAttributes.SYSDBA_USER_NAME),
                                 "SYSDBA" );
                                 
            // Restarts the database with the file chosen above, so the parameters saved into the
            // pfile or spfile take effect.
            host.startupDBWithApprInitFile(dbInitFName, sqlInterface);

            /////////////////////////////////////////////////////
            //
            // This step starts the EM configuration in another thread
            // so that we can wait for the thread to finish in the very
            //end.
            //
            /////////////////////////////////////////////////////


            EMConfiguration emConfig = null;
            Thread emConfigThread = null;
            
            // EM configuration is started only outside mode 2 and only when selected. The SYSMAN
            // and DBSNMP accounts are first given their passwords and unlocked, but only for users
            // whose password is set.
            if (host.getCurrentMode() != 2) {
                if(attr.isEMConfigSelected()) {
                    //We need to unlock SYSMAN and DBSNMP before starting the configuration.
                    if(attr.getPassword(CommonAttributes.SYSMAN_USER_NAME) != null )
                        sqlInterface.executeSql("alter user " + CommonAttributes.SYSMAN_USER_NAME + " identified by \"" +
                                                attr.getPassword(CommonAttributes.SYSMAN_USER_NAME) + "\" account unlock");
                    if(attr.getPassword(CommonAttributes.DBSNMP_USER_NAME) != null )
                        sqlInterface.executeSql("alter user " + CommonAttributes.DBSNMP_USER_NAME + " identified by \"" +
                                                attr.getPassword(CommonAttributes.DBSNMP_USER_NAME) + "\" account unlock");
                    
                    emConfig = new EMConfiguration(host);
                    // EM configuration runs on its own thread so that the serial recompile below
                    // proceeds at the same time; the thread is joined before the second progress
                    // report.
                    emConfigThread = new Thread(emConfig);
                    System.out.println("Starting EMConfiguration");
                    emConfigThread.start();
                }
            }

            Trace.out("before recomp_serial ");
            // The two timestamp selects around recomp_serial put the start and end time of the
            // recompile into the spooled log.
            sqlInterface.executeSql("select 'utl_recomp_begin: ' || to_char(sysdate, 'HH:MI:SS') from dual");
            sqlInterface.executeSql("execute utl_recomp.recomp_serial()");
            sqlInterface.executeSql("select 'utl_recomp_end: ' || to_char(sysdate, 'HH:MI:SS') from dual");

            Trace.out("after recomp_serial ");
            
            // Reports the first 30 percent once the recompile has finished.
            progressByPercentage( 30 );
            
            if (emConfigThread != null) {
                Trace.out("Waiting for the EMConfig thread to finish");
                // Waits for the EM thread; an interrupt here leaves through the
                // InterruptedException this method declares.
                emConfigThread.join();
            }
            
            // Any EM configuration error is shown to the user, but the step continues.
            if(emConfig != null && emConfig.getEMConfigError() != null)
                host.getMessageHandler().showMessage(emConfig.getEMConfigError(), 1);

                
                
            progressByPercentage( 30 );
            
               sqlInterface.setSpool(getStepLogFile(), true);

               // On raw devices, set the max size of the database files
   	       boolean usePartitions = host.useRawDevices();

	       // On raw devices the data and temp file names are resolved through replaceVariables and
	       // passed to setMaxSize. Any exception in this block is swallowed, so a failure here
	       // never stops the step.
	       if (usePartitions == true)
	       {
	          Vector dataFiles = new Vector();
	          Vector tmpFiles = new Vector();

	          host.getDatabaseFiles(dataFiles, tmpFiles);

	          String[] df = new String[dataFiles.size()];
	          String[] tf = new String[tmpFiles.size()];

                  try
                  {
	             for (int i = 0; i < dataFiles.size(); i++)
		     {
	 	        df[i] = attr.replaceVariables((String)dataFiles.elementAt(i));
		     }

	             for (int i = 0; i < tmpFiles.size(); i++)
		     {
			tf[i] = attr.replaceVariables((String)tmpFiles.elementAt(i));
		     }

	             host.setMaxSize(df, tf);
	          } 
	          catch (Exception ignore) {}
 	       }

            // In mode 2 on a cluster with more than one node, the shell script and master SQL
            // script written for instance 0 are rewritten once for every other instance.
            if (host.isOPS() && host.getCurrentMode() == 2)
            {
               CommonOPSAttributes opsAttributes = attr.getOPSAttributes();
               String[] nodes = opsAttributes.getNodeNames();
               String[] instances = opsAttributes.getInstanceNames();

               //generate script file for each node and copy it to corresponding
               //node if there are more than one node.
               if (nodes.length > 1)
               {
                  OsUtilsOPS osUtilsObjOPS = OsUtilsBaseOPS.getOsUtilsOPS();
                  // script1 is the Host's main script and sqlscript1 is the master SQL script;
                  // their canonical paths are what the per-instance loop reads from.
                  File script1 = new File(host.getScriptName());
                  String script1Name = script1.getCanonicalPath();
                  Trace.out("script1="+script1Name);
                  SQLScript scriptObj = (SQLScript)sqlInterface;
                  File sqlscript1 = new File(scriptObj.getMasterSQLScript());
                  String sqlscript1Name = sqlscript1.getCanonicalPath();
                  Trace.out("sqlscript1="+sqlscript1Name);

                  // Without a shared home, every file in the script directory except these two
                  // originals is copied to all nodes; the two originals are replaced by
                  // per-instance versions instead.
                  if(bShared == false)
                  {
                     //it is not shared, copy the working files to all nodes
                     File workDir = new File(script1.getParent());
                     String[] files = workDir.list();
			  
                     for(int k=0; k <files.length; k++)
                     {
                        Trace.out("files["+k+"]="+files[k]);

                        // we want to skip to re-copy script1 and sqlscript1
                        if(!(files[k].equals(script1.getName()))&&
                           !(files[k].equals(sqlscript1.getName())))
                        {
                           osUtilsObjOPS.copyFileToNodes(nodes, workDir.getCanonicalPath()+
                                                       CommonAttributes.FILE_SEPARATOR+files[k]);
                        }
                     }
                  }

                  // The password utility path is used to spot the password-file lines in the SQL
                  // script that must be regenerated for each instance.
                  String pwdUtil = attr.getOracleHomeObject().getOrapwd();

                  Trace.out("pwdUtil="+pwdUtil);

                  // password for sys
                  String password = attr.getPassword(CommonAttributes.SYSDBA_USER_NAME);

                  //now create script file for each node and copy it to the node
                  BufferedReader fileReader = null;
                  BufferedReader sqlReader = null;
                  PrintWriter fileWriter = null;
                  PrintWriter sqlWriter = null;
                  String line;
                  String comment;

                  // The shell comment prefix is "# " on Unix and "REM " elsewhere; it is used for
                  // the run-from-node note and for commented-out mkdir lines.
                  if (OsUtilsBase.isUnix())
                  {
                     comment = "# ";
                  }
                  else
                  {
                     comment = "REM ";
                  }

                  ResourceBundle rb = BackendResource.getBackendResource().getMessageResource();
                  // args fills RUN_SCRIPT_FROM_NODE2 with script1's path and the first node; args1
                  // is refilled with node i for RUN_SCRIPT_FROM_NODE1.
                  String[] args1= new String[1];
                  String[] args= new String[2];
                  args[0] = script1Name;
                  args[1] = nodes[0];
	
                  // Starts at index 1 because instance 0 uses the original scripts. nodes[i] is
                  // read too, so there must be at least as many node names as instances.
                  for ( int i=1; i<instances.length; i++)
                  {
                     //get script name from Host
                     String script2 = host.getScriptName(instances[i]);

                     // generate sql file name
                     String sqlScript2 = null;
                     // The SQL name replaces the last extension: "/w/DB2.sh" becomes "/w/DB2.sql"
                     // and "DB2" becomes "DB2.sql". A dot at index 0 does not count, so ".sh"
                     // becomes ".sh.sql".
                     int k = script2.lastIndexOf(".");

                     if(k > 0)
                     {
                        sqlScript2 = script2.substring(0, k) + ".sql";
                     }
                     else
                     {
                        sqlScript2 = script2 + ".sql";
                     }

                     //open source script file and write to new script file
                     fileReader = new BufferedReader(new FileReader(script1Name));
                     sqlReader = new BufferedReader(new FileReader(sqlscript1Name));
                     // canonical path for script2 in full and copy this to node
                     script2 = (new File(script2)).getCanonicalPath();
                     sqlScript2 = (new File(sqlScript2)).getCanonicalPath();
                     Trace.out("instance="+instances[i]+" script2="+script2+" sqlScript2="+sqlScript2);
                     fileWriter = new PrintWriter(new FileOutputStream(script2));
                     sqlWriter = new PrintWriter(new FileOutputStream(sqlScript2));

                     // With a shared home the generated script starts with a comment telling the
                     // user to run it from node i.
                     if(bShared == true)
                     {
                        // we need to add a line to tell user this to be run from node[i]
                        args1[0] = nodes[i];
                        fileWriter.println(comment+MessageFormat.format(rb.getString("RUN_SCRIPT_FROM_NODE1"),args1));
                     }

                     while ((line = fileReader.readLine()) != null)
                     {
                        Trace.out("line="+line);

                        // With a shared home, any line containing mkdir or MKDIR is written out
                        // commented.
                        if(bShared == true)
                        {
                           // if record of mkdir, just comment it
                           if((line.indexOf("mkdir")>=0)||(line.indexOf("MKDIR")>=0))
                           {
                              fileWriter.println(comment+line);
                              continue;
                           }
                        }

                        // Any line mentioning ORACLE_SID is replaced whole. For an instance "db2"
                        // this gives "ORACLE_SID=db2; export ORACLE_SID" on Unix and "set
                        // ORACLE_SID=db2" elsewhere.
                        if (line.indexOf("ORACLE_SID") >= 0)
                        {
                           if (OsUtilsBase.isUnix())
                           {
                              fileWriter.println("ORACLE_SID="+instances[i]+"; export ORACLE_SID");
                           }
                           else
                           {
                              fileWriter.println("set ORACLE_SID="+instances[i]);
                           }
                        }
                        else if(OsUtilsBase.isWindows() && (line.indexOf(attr.getOracleHomeObject().getOradim())>=0))
                        {
                           // Swap the SID names in the oradim command line.

                           int m = line.indexOf(instances[0].toUpperCase());

                           if(m<0)
                           {
                              m = line.indexOf(instances[0]);
                           }

                           String oradim1 = line.substring(0, m) + instances[i].toUpperCase();

                           oradim1 +=line.substring(m+(instances[0]).length());

                           Trace.out("line2="+oradim1);
                           fileWriter.println(oradim1);
                        }

                        else if(line.indexOf(scriptObj.getMasterSQLScript())>=0)
                        {
                           int m = line.lastIndexOf("@");
                           fileWriter.println(line.substring(0, m+1) + sqlScript2);
                        }
                        else
                        {
                           fileWriter.println(line);
                        }
                     }

                     // The shell copy is closed before chmod and before it is copied to its node.
                     fileReader.close();
                     fileWriter.flush();
                     fileWriter.close();

                     // On Unix the generated shell script is made executable with chmod 755
                     // through execProg.
                     if ( OsUtilsBase.isUnix() )
                     {
                        // chmod privilege for the script file
                        String[] command = new String[3];
                        command[0] = "chmod";
                        command[1] = "755";
                        command[2] = script2;
                        osUtilsObj.execProg(command);
                     }

                     //open source script file and write to new script file
                     while ((line = sqlReader.readLine()) != null)
                     {
                        Trace.out("line="+line);
                        // Any line mentioning the password utility is replaced with a command that
                        // creates instance i's own password file, using the SYS password and
                        // force=y.
                        if (line.indexOf(pwdUtil) >= 0)
                        {
                           // create the password file for this instance
                           String pwdFile = iEntryManipulator.getPasswordFile(instances[i]);

                           Trace.out("pwdFile="+pwdFile);

                           sqlWriter.println("host "+pwdUtil+" file="+pwdFile+" password="+
                                             password+" force=y");
                        }
                        else
                        {
                           // A line containing instance 0's ifile name past its first character is
                           // treated as the ifile echo command. It is rewritten to write the
                           // spfile or ifile clause into instance i's ifile and is followed by an
                           // echo of the RUN_SCRIPT_FROM_NODE2 message.
                           if (line.indexOf(iFileName) > 0)
                           {
                              if (init.useSPFile() == true)
                              {
                                 if (OsUtilsBase.isWindows())
                                 {
                                    sqlWriter.println("host \"echo "+spfileClause+" > "+iEntryManipulator.getIFileName(instances[i])+"\"");
                                 }
                                 else
                                 {
                                    sqlWriter.println("host echo "+spfileClause+" > "+iEntryManipulator.getIFileName(instances[i]));
                                 }
                              }
                              else
                              {
                                 if (OsUtilsBase.isWindows())
                                 {
                                    sqlWriter.println("host \"echo "+ifileClause+" > "+iEntryManipulator.getIFileName(instances[i])+"\"");
                                 }
                                 else
                                 {
                                    sqlWriter.println("host echo "+ifileClause+" > "+iEntryManipulator.getIFileName(instances[i]));
                                 }
                              }
                              sqlWriter.println("host echo "+MessageFormat.format(rb.getString(
                                                                 "RUN_SCRIPT_FROM_NODE2"),args));
                           }
                           else if (line.startsWith("@"))
                           {
                              sqlWriter.println("REM "+line);
                           }
                           else
                           {
                              sqlWriter.println(line);
                           }
                        }
                     }

                     // The SQL copy is closed before it is copied to its node.
                     sqlReader.close();
                     sqlWriter.flush();
                     sqlWriter.close();

                     // copy the created script to the node
                     if (bShared == false)
                     {
                        osUtilsObjOPS.copyFileToNode(nodes[i], script2, script2);
                        osUtilsObj.deleteFile(script2);
                        osUtilsObjOPS.copyFileToNode(nodes[i], sqlScript2, sqlScript2);
                        osUtilsObj.deleteFile(sqlScript2);
                     }
                  } // for loop ends for each instance
               } // if clause ends for more than one node
            }

            // On Windows, set the admin permissions on the database files.
            if (OsUtilsBase.isWindows()&& (host.getCurrentMode() != 2) 
			    && (host.getStorageType() == 0))
            {
                setAdminPermissions(hostObj);
            }
            // Cluster finishing outside mode 2: optional ASM association, enabling the cluster
            // database, a restart through the cluster utilities and starting HA services. Each
            // failure is shown to the user instead of being thrown.
            if (host.isOPS() && host.getCurrentMode() != 2 ) {
               ClusterDatabaseUtils cdbUtils = attr.getOPSAttributes().getClustdbUtils();
               // Associate each database instance with its ASM instance
               if (host.getStorageType() == 1) {
                  OSMInstance osm = OSMInstance.getInstance(host);
                  String [] asmInstances = ((OSMInstanceRAC)osm).getInstanceNames();
                  String [] dbInstances = attr.getOPSAttributes().getInstanceNames();
                  Trace.out("asmInsts.length:"+asmInstances.length+" dbInsts.length="+dbInstances.length);
                  for (int i=0; i < dbInstances.length; i++)
                  {
                     try {
                     ASM.modify (attr.getDBUniqueName (), dbInstances[i], asmInstances[i]);
                     }
                     catch(InstanceException e){
                        Trace.out(e);
                        host.getMessageHandler().showMessage(e.getMessage());}
                     catch(ASMInstanceException e){
                        Trace.out(e);
                        host.getMessageHandler().showMessage(e.getMessage());}

                  }

               }

               try {
                     // Enables the cluster database; a DatabaseException is shown, not thrown.
                     cdbUtils.setEnableDisable (true);
               }
               catch (DatabaseException e)
               {
                  Trace.out(e);
                  host.getMessageHandler().showMessage(e.getMessage());
               }
               // Do not restart the database when custom scripts are to be run
               // or the password dialog is to be shown
               if ( (host.getDBOptionAttributes().runCustomScripts() ) ||
                    (host.getCommandLineArguments().showPasswordDialog())
                  )
               {
                  return;
               }
               // Shutdown Database
               sqlInterface.shutdown(0);

               // Start Database
               try {
                     cdbUtils.setCredentials(CommonAttributes.SYSDBA_USER_NAME,
                                             host.getCommonAttributes().getPassword(CommonAttributes.SYSDBA_USER_NAME),
                                             "SYSDBA" );
                     cdbUtils.start();
               }
               catch (DatabaseException e)
               {
                  Trace.out(e);
                  host.getMessageHandler().showMessage(e.getMessage());
               }

               // Start Services
               try {

                     // HA services are started for the services the Host lists under the global
                     // unique database name.
                     cdbUtils.startHAServices(host.getServices(
                                              attr.getGlobalDBUniqueName())
                                             );
               }
               catch (ServiceException e)
               {
                  Trace.out(e);
                  host.getMessageHandler().showMessage(e.getMessage());
               }

            } /* if (host.isOPS())*/
        }
        catch ( IOException e )
        {
            // IO, fatal SQL and variable-format failures abort the step with only the original
            // message kept.
            throw new StepExecutionException( e.getMessage() );
        }
        catch ( SQLFatalErrorException e )
        {
            throw new StepExecutionException( e.getMessage() );
        }
        catch ( VariableFormatException e )
        {
            throw new StepExecutionException( e.getMessage() );
        }
        catch ( VariableNotFoundException e )
        {
            // An unresolved variable is reported to the user, and the step then ends normally.
            host.getMessageHandler().showMessage(e.getMessage());
        }
    }

    //////////////////////////////////////////////////////////////////////////////
    //
    //  setAdminPermission
    //  ------------------
    //
    //      - Get the list with all the database files
    //      - Call utility.
    //
    ///////////////////////////////////////////////////////////////////////////////
    private int setAdminPermissions(StepContext hostObj) throws SQLFatalErrorException, 
                                                               InterruptedException
    {
        // Collects redo members, data files, temp files and control files in one UNION query,
        // which also drops duplicates. The utility's return value is returned, but executeImpl
        // does not use it.
        Host            host               = (Host) hostObj;
        StepSQLInterface sqlInterface      = host.getStepSQLInterface();

    Vector vect = new Vector(java.util.Arrays.asList(sqlInterface.executeQuery("select member from v$logfile union " +
                            "select file_name from dba_data_files union " +
                            "select file_name from dba_temp_files union " +
                                   "select name from v$controlfile")));

    return OsUtilsBase.getOsUtils().setAdminPermissions(vect);

    }
    
    /*
     * Create redo logs
     */
    private void createRedos(Host host)
      throws IOException, InterruptedException,
             SQLFatalErrorException, VariableFormatException,
             VariableNotFoundException
    {
    
      // Adds one set of redo log groups per thread and enables each thread as public, all on the
      // shared SQL connection.
      StorageAttributes storageAttributes = host.getStorageAtributes();

      StepSQLInterface sqlInterface    = host.getStepSQLInterface();
  
      host.getInitParamAttributes();
      CommonAttributes commonAttrs     = host.getCommonAttributes();
      CommonOPSAttributes opsAttrs     = commonAttrs.getOPSAttributes();
      String[] instNames               = opsAttrs.getInstanceNames();
      Trace.out("instNames length = "+instNames.length);
   
      // if only one instance in cluster - nothing to do here, return
      if(instNames.length == 1) return;
      
      //Get the threadToGroupMap from storageAttributes
      Hashtable threadToGroupMap = storageAttributes.getThreadToGroupMap();

      //iterate through the hashtable
      for(Enumeration e = threadToGroupMap.keys() ; e.hasMoreElements() ;) 
      {
        // Thread keys are strings that must parse as integers. Hashtable enumeration order is
        // unspecified, so threads after 1 may be added in any order.
        String thread_num = (String)e.nextElement();
        Trace.out("threadNum:"+thread_num);
        //skip thread 1
        if(Integer.parseInt(thread_num) == 1) continue;
       
        StringBuffer redoLogSQL = null;
        // Builds one statement per thread. For thread "2" with two groups it reads "ALTER DATABASE
        // ADD LOGFILE THREAD 2 GROUP <name> <files>," followed by a line separator and " GROUP
        // <name> <files>".
        String[] redoLogGroups = (String[])threadToGroupMap.get(thread_num);
        for(int i = 0; i < redoLogGroups.length; i++) {
          VbogRedoLogGroupImpl rgObject = (VbogRedoLogGroupImpl)host.getVboObjectImpl
                                          ("oracle.sysman.assistants.dbca.backend.vbo.vbog.DBCAVbogRedoLogGroup", redoLogGroups[i]);
          
          String redoLogText = " GROUP "+rgObject.getName()+" "+rgObject.filespecsClause();
          Trace.out(i+"th redoLogText = "+redoLogText);
          if(redoLogSQL == null) {
            redoLogSQL = new StringBuffer("ALTER DATABASE ADD LOGFILE THREAD "+thread_num);
            redoLogSQL.append(redoLogText);
          }
          else
            redoLogSQL.append(","+CommonAttributes.LINE_SEPARATOR+redoLogText);
        }
        
        
      // Placeholders in the file specs are resolved for the whole statement just before it is
      // executed.
      String redo  = redoLogSQL.toString();

      // Setting the correct variables
      redo = commonAttrs.replaceVariables(redo);
      redoLogSQL = new StringBuffer(redo);
      Trace.out(thread_num+": RedoLog SQL="+redoLogSQL);
      sqlInterface.executeSql(redoLogSQL.toString());

      //Enable the Thread as public
      redoLogSQL = new StringBuffer("ALTER DATABASE ENABLE PUBLIC THREAD ");
      // Each thread is enabled as public immediately after its log files are added, because a
      // thread cannot be enabled before its groups exist.
      redoLogSQL.append(thread_num);
      redo  = redoLogSQL.toString();

      // Setting the correct variables
      redo = commonAttrs.replaceVariables(redo);
      redoLogSQL = new StringBuffer(redo);
      Trace.out(thread_num+": RedoThread Enable SQL="+redoLogSQL);
      sqlInterface.executeSql(redoLogSQL.toString());
      
      }
      //Finally, spoolOff
      sqlInterface.spoolOff();
    }

    /**
     * Only prints a message; nothing this step did is rolled back.
     */
    public void undo() throws StepExecutionException
    {
        System.out.println("DBEntryStrp.undo()...");

    }

    /**
     * Cancels the network-file variant that matches the cluster flag, then the directory service
     * only when registration was selected. Outside OpenVMS it also removes the database credential
     * from the standalone store when the sysman/config directory exists under the home.
     */
    public void  cancel(StepContext stepContext) throws StepExecutionException
    {
		Host         host          = ((Host)stepContext);
        CommonAttributes attr       = host.getCommonAttributes();

        host.getStepManager();

        BasicStep updateNetFilesStp = null;
        if(attr.isOPS()) {
          updateNetFilesStp = StepFactory.getBasicStep(StepID.UPDATE_NET_FILES_OPS);
        }
        else {
          updateNetFilesStp = StepFactory.getBasicStep(StepID.UPDATE_NET_FILES);
        }                                  

        updateNetFilesStp.cancel(host);

        if(host.isDSRegistrationSelected())
        {
           BasicStep createDirectoryServiceStep =StepFactory.getBasicStep(StepID.DIR_SERVICE);
           createDirectoryServiceStep.cancel(host);
        }

        if(!(OsUtilsUnix.isOpenVMS()))
        {
          File source = new File(host.getCommonAttributes().getOracleHome()+CommonAttributes.FILE_SEPARATOR+"sysman"+
                                 CommonAttributes.FILE_SEPARATOR+"config");
          if(source.isDirectory())
          {
            CredentialRegistry credReg = (new Client(null)).getStandaloneStore();
    
            try
            {
              // The credential key is the global database name with the default domain appended. A
              // NetAPIException is shown, and the store is then left unsaved.
              String dbName = host.getNetworkUtil().appendDefaultDomain(host.getCommonAttributes().getGDBName());
              credReg.load();
              credReg.removeDBCredential(dbName);
              credReg.save();
            }
            catch (NetAPIException napie)
            {
              host.getMessageHandler().showMessage(napie.getMessage());
            }
          }
        }
    }


    /**
     * Also used by executeImpl to set SQL step logging, so every statement this step runs is
     * logged under this name.
     */
    public String getStepLogFileName() {
            return LOG_FILE_NAME;
    }


    /**
     * Creates the spfile from the saved pfile on a fresh SYSDBA connection. Outside mode 2 it then
     * moves the pfile aside under a timestamped name; a fatal SQL error becomes a
     * StepExecutionException.
     */
    protected void   createSPFile(Host host)
        throws StepExecutionException, InterruptedException, VariableNotFoundException,
               VariableFormatException
    {

      CommonAttributes  commonAttrs  = host.getCommonAttributes();
      
      commonAttrs.getSID();
      commonAttrs.getOracleHome();
      InitParamAttributes init = host.getInitParamAttributes();
      InitParameterFile       pfile    = init.getInitParameterFile();
      String spfile            = commonAttrs.replaceVariables(init.getSPFile());
      StepSQLInterface                  sqlInterface  = host.getStepSQLInterface();
      host.getStepErrorHandler();
       
      String dbpfile = pfile.getName();
      
      
      // On OpenVMS both paths in the CREATE SPFILE statement are converted to native syntax.
      if (OsUtilsUnix.isOpenVMS())
      {
          spfile = OsUtilsVMS.convertUnixFileSyntaxToVMS(spfile, false);
          dbpfile = OsUtilsVMS.convertUnixFileSyntaxToVMS(dbpfile, false);
      }

    try
    {    
        sqlInterface.connect(CommonAttributes.SYSDBA_USER_NAME,
                                 commonAttrs.getPassword(CommonAttributes.SYSDBA_USER_NAME),
                                 "SYSDBA" );
       
       sqlInterface.setEchoOn();
	       
       // For spfile /u/db/spfileX.ora and pfile /u/db/init.ora this gives create
       // spfile='/u/db/spfileX.ora' FROM pfile='/u/db/init.ora'.
       String createSPFileSQL="create spfile="+"\'"+spfile+"\' FROM pfile=\'"+dbpfile+"\'";
	           
       sqlInterface.executeSql(createSPFileSQL);

       // On Windows with storage type 0 the new spfile also gets admin permissions.
       if(OsUtilsBase.isWindows() && (host.getStorageType() == 0))
       {
           OsUtilsBase.getOsUtils().setAdminPermissions(spfile);
       } 

       // Outside mode 2 the pfile is renamed, since the database now starts from the spfile. In
       // mode 2 the file is left as it is.
       if(host.getCurrentMode() != 2)
       {
           //Rename the init.ora to a unique backup name, since we have a spfile
           File oldInitParams = new File(pfile.getName());
           if(oldInitParams.exists())
           {
               // The suffix joins month (zero-based in Calendar), day, year, hour, minute and
               // second without padding, and getUniqueFileName turns it into a name that is free.
               Calendar cal      = Calendar.getInstance();
               OsUtils osUtil = OsUtilsBase.getOsUtils();
               String newFileName = osUtil.getUniqueFileName(
                                                  pfile.getName()+
                                                  "."+cal.get(Calendar.MONTH)+cal.get(Calendar.DAY_OF_MONTH)+
                                                  cal.get(Calendar.YEAR)+cal.get(Calendar.HOUR_OF_DAY)+
                                                  cal.get(Calendar.MINUTE)+cal.get(Calendar.SECOND));
               File newInitParams = new File(newFileName);
	        
               oldInitParams.renameTo(newInitParams);

               // The InitParameterFile object takes the new name, so later readers of its name in
               // executeImpl, such as the copy to the other nodes, see the backup file.
               pfile.setName(newFileName);
           }
       }
    } catch (SQLFatalErrorException ie)
    {
      throw new StepExecutionException(ie.getMessage());
    }
    
    }
    
  /**
   * Takes an Oracle home path as args[0]. If sysman/config exists there, it adds a credential
   * under the alias ALIAS with role Normal to the standalone store and saves it.
   */
  public static void main(String args[])
  {
    File source = new File(args[0]+CommonAttributes.FILE_SEPARATOR+"sysman"+
                           CommonAttributes.FILE_SEPARATOR+"config");
    if(source.isDirectory())
    {
      CredentialRegistry credReg = (new Client(null)).getStandaloneStore();
      credReg.addDBCredential("ALIAS", new DatabaseCredentials("", "", "Normal"));
      credReg.save();
    }
  }
	

  /**
   * Joins the error lines, each followed by a newline, so ["e1","e2"] becomes "e1\ne2\n". It shows
   * them in one message and always returns true.
   */
  public boolean handleNonIgnorableError(String errors[]) {
    StringBuffer errLines = new StringBuffer();    
    for (int i=0 ; i < errors.length ; i++) {
        errLines.append(errors[i]+"\n");
    }
    getMessageHandler().showMessage(errLines.toString(), 1, 1, 1);      
    return true;
  }


}

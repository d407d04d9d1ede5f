/*
 * Creates a new database as one step of a larger run, using the Host passed in as the step context
 * for settings, storage objects and the SQL session. executeImpl runs the instance creation step
 * and connects as SYSDBA. It starts the instance with NOMOUNT and the init parameter file, then
 * builds and runs one CREATE DATABASE statement from the control file, tablespace, undo, character
 * set and redo log objects held by the Host. In OMF mode it then records the generated control
 * file names in the parameter file. cancel undoes this work: it shuts the instance down, cancels
 * the instance creation step and, when raw devices are not used, deletes the redo log, control and
 * tablespace files that CREATE DATABASE would have made.
 */
package oracle.sysman.assistants.dbca.backend;

import java.io.IOException;

import oracle.ops.mgmt.trace.Trace;
import oracle.sysman.assistants.util.OsUtils;
import oracle.sysman.assistants.util.OsUtilsBase;
import oracle.sysman.assistants.util.OsUtilsUnix;
import oracle.sysman.assistants.util.OsUtilsVMS;
import oracle.sysman.assistants.util.attributes.CommonAttributes;
import oracle.sysman.assistants.util.attributes.InitParamAttributes;
import oracle.sysman.assistants.util.attributes.StorageAttributes;
import oracle.sysman.assistants.util.attributes.VariableFormatException;
import oracle.sysman.assistants.util.attributes.VariableNotFoundException;
import oracle.sysman.assistants.util.initParam.InitParameterFile;
import oracle.sysman.assistants.util.sqlEngine.SQLFatalErrorException;
import oracle.sysman.assistants.util.step.BasicStep;
import oracle.sysman.assistants.util.step.Step;
import oracle.sysman.assistants.util.step.StepContext;
import oracle.sysman.assistants.util.step.StepErrorHandler;
import oracle.sysman.assistants.util.step.StepExecutionException;
import oracle.sysman.assistants.util.step.StepFactory;
import oracle.sysman.assistants.util.step.StepSQLInterface;
import oracle.sysman.vbo.VboInsufficientInitException;
import oracle.sysman.vbo.vbog.VbogControlfileAttributes;
import oracle.sysman.vbo.vbog.VbogControlfileImagesList;
import oracle.sysman.vbo.vbog.VbogControlfileImpl;
import oracle.sysman.vbo.vbog.VbogControlfilePackage.VbogControlfileImage;
import oracle.sysman.vbo.vbog.VbogRedoLogGroupImpl;
import oracle.sysman.vbo.vbog.VbogRedoLogGroupPackage.VbogRedoLogMember;
import oracle.sysman.vbo.vbog.VbogTablespaceImpl;
import oracle.sysman.vbo.vbog.VbogTablespacePackage.VbogDatafileItem;

//createDB step 
public final class DBEntryStep extends Step
{
  // Progress unit
  protected static final int    PROGRESS_UNIT = 100;

  // log file name
  private static final String LOG_FILE_NAME = "CreateDB.log";
  
  /**
   * Constructor
   */
  public DBEntryStep()
  {
    // Registers the step under the DB_ENTRY id with a localized name and a progress budget of
    // PROGRESS_UNIT, which is 100.
    super(DBCAStepID.DB_ENTRY, DBCAStepID.getString("DB_ENTRY_NAME"), PROGRESS_UNIT);
  }

  // Test if step already executed
  public boolean done()
  {
    // Always reports the step as not yet executed, because no check for an earlier run is made.
    return false;
  }

  // Template method
  //
  protected void executeImpl(StepContext oStepContext)
    throws StepExecutionException, InterruptedException
  {
    try
    {

      // The context must be a Host, or this cast throws ClassCastException, which none of the
      // catch blocks below handle.
      Host                oHost           = (Host) oStepContext;
      CommonAttributes    oCommonAttr     = oHost.getCommonAttributes();

      // input context and logging
      progressByPercentage(1);
      oHost.getStepManager();

      // create instance
      BasicStep instCreationStep = null;
      // Cluster (OPS) databases use a separate instance creation step. cancel makes the same
      // choice so that it cancels the matching step.
      if (oCommonAttr.isOPS())
      {
        instCreationStep = StepFactory.getBasicStep(DBCAStepID.INSTANCE_CREATION_OPS);
      }
      else
      {
        instCreationStep = StepFactory.getBasicStep(DBCAStepID.INSTANCE_CREATION);
      }
      // The chosen instance creation step runs with this host before any SQL connection or startup
      // is attempted below.
      callStep(instCreationStep, oHost, 20);

      // common attributes
      String            sDBName         = oCommonAttr.getDBName();

      // init param attr
      InitParamAttributes oInitAttr  = oHost.getInitParamAttributes();
      StorageAttributes   oStorageAttr  = oHost.getStorageAtributes();

      // init param attributes
      InitParameterFile   oInitParam = oInitAttr.getInitParameterFile();
      // The parameter file path is used for the NOMOUNT startup. In mode 2 it is also the file
      // that the control_files line is appended to.
      String              sInitParamFile = oInitParam.getName();

      StepSQLInterface  oSqlInterface = oHost.getStepSQLInterface();
      StepErrorHandler  oErrorHandler = oHost.getStepErrorHandler();

      // set the vms system variable.
      if (OsUtilsUnix.isOpenVMS())
      {
        // On OpenVMS the SYSTEM tablespace filespec has its variables replaced, and its datafile
        // path is passed to the environment setup for the new database. The OPS variant also
        // passes the cluster attributes.
        String sSystemTBSFilepath = ((VbogTablespaceImpl)oHost.getVboObjectImpl("oracle.sysman.assistants.dbca.backend.vbo.vbog.DBCAVbogTablespace","SYSTEM")).filespecsClause(true).trim();
        sSystemTBSFilepath = oCommonAttr.replaceVariables(sSystemTBSFilepath);
        sSystemTBSFilepath = OsUtilsVMS.extractDatafilePath(sSystemTBSFilepath);
        if (!oHost.isOPS())
          OsUtilsVMS.setupEnvForNewDB(oCommonAttr.replaceVariables(oCommonAttr.getOracleHome()),oCommonAttr.getSID(),sDBName,sSystemTBSFilepath);
        else
          OsUtilsVMS.setupEnvForNewDB(oCommonAttr.replaceVariables(oCommonAttr.getOracleHome()),oCommonAttr.getSID(),oCommonAttr.getDBName(),sSystemTBSFilepath,oCommonAttr.getOPSAttributes());
      }

      // SQL logging goes to the step log named by getStepLogFileName, which is CreateDB.log.
      oSqlInterface.setSqlStepLogging(getStepLogFileName());

      // logging this step.
      oErrorHandler.setErrorListener(this);
      // The error handler, with this step as its listener, is attached before connect so that
      // connection errors also reach it.
      oSqlInterface.setSQLErrorHandler(oErrorHandler);

      // connection to do database
      oSqlInterface.connect(CommonAttributes.SYSDBA_USER_NAME, 
                            oCommonAttr.getPassword(CommonAttributes.SYSDBA_USER_NAME), 
                            "SYSDBA");

      oSqlInterface.setEchoOn();

      oSqlInterface.setSpool(this.getStepLogFile());

      // determine the undo management mode; with AUTO the undo tablespace
      // is created together with the database
      String undoMgmt = null;      
      String undoTBS  = null;
      // Only undo_management equal to AUTO, compared without case, sets undoTBS. Any other value,
      // or no value, leaves undoTBS null, and then no undo clause is added to CREATE DATABASE.
      undoMgmt = (String)oInitParam.getValue("undo_management");
      Trace.out("undoMgmt="+undoMgmt);
      // Traces both the parameter file value and the attribute value, so a mismatch between them
      // shows in the trace.
      Trace.out("undoMgmt="+oInitAttr.getUndoManagement());
      if (undoMgmt != null && undoMgmt.equalsIgnoreCase("AUTO"))
      {
        if (oCommonAttr.isOPS())
        {
          // For a cluster, the undo tablespace of the first instance name is the one created with
          // the database.
          undoTBS  = oStorageAttr.getUndoTablespace(oCommonAttr.getOPSAttributes().getInstanceNames()[0]);
        }
        else
          undoTBS  = (String)oInitParam.getValue("undo_tablespace");
        Trace.out("undoTBS="+undoTBS);
      }
      
      // start the instance without mounting
      progressByPercentage(10);
      // The pfile path is quoted so that paths with spaces work. For example, /u01/init.ora gives:
      // nomount pfile="/u01/init.ora". Progress advances by 10 before and after the startup.
      oSqlInterface.startup("nomount pfile=\"" + sInitParamFile + "\"");
      progressByPercentage(10);

      // create database
      StringBuffer sbCreateDbStmt =
              new StringBuffer(("CREATE DATABASE \"" + sDBName+"\"")
              + CommonAttributes.LINE_SEPARATOR);

      // CONTROLFILE REUSE is added only when the database is OPS and also uses raw devices.
      if (oCommonAttr.isOPS()){
	if (oHost.useRawDevices())
	  sbCreateDbStmt.append(("CONTROLFILE REUSE") + CommonAttributes.LINE_SEPARATOR);
      }

      // Retrieve the control file attribute values directly from the storage attribute classes
      VbogControlfileImpl oControlFile =
        (VbogControlfileImpl)oHost.getVboObjectImpl("oracle.sysman.assistants.dbca.backend.vbo.vbog.DBCAVbogControlfile", StorageAttributes.CONTROL_FILE_NAME);

      // Each MAX limit comes from the control file object and goes on its own line of the
      // statement.
      sbCreateDbStmt.append(("MAXINSTANCES " + oControlFile.getMaxInstances())
                            + CommonAttributes.LINE_SEPARATOR);
      sbCreateDbStmt.append(("MAXLOGHISTORY " + oControlFile.getMaxLogHistory())
                            + CommonAttributes.LINE_SEPARATOR);
      sbCreateDbStmt.append(("MAXLOGFILES " + oControlFile.getMaxLogfiles())
                            + CommonAttributes.LINE_SEPARATOR);
      sbCreateDbStmt.append(("MAXLOGMEMBERS " + oControlFile.getMaxLogMembers())
                            + CommonAttributes.LINE_SEPARATOR);
      sbCreateDbStmt.append(("MAXDATAFILES " + oControlFile.getMaxDatafiles())
                            + CommonAttributes.LINE_SEPARATOR);

      // Create the create database statement to create the database
      
      // Create the system datafile text
      VbogTablespaceImpl oVboTablespace = (VbogTablespaceImpl)oHost.getVboObjectImpl("oracle.sysman.assistants.dbca.backend.vbo.vbog.DBCAVbogTablespace", "SYSTEM");
      // The SYSTEM filespec is trimmed so that no extra whitespace ends up inside the statement.
      String sSystemDatafile = ("DATAFILE " + oVboTablespace.filespecsClause(true).trim());
      sbCreateDbStmt.append(sSystemDatafile + CommonAttributes.LINE_SEPARATOR);
      
      // EXTENT MANAGEMENT LOCAL is added only when the SYSTEM tablespace is locally managed.
      if(oVboTablespace.isLocal())
        sbCreateDbStmt.append("EXTENT MANAGEMENT LOCAL" + CommonAttributes.LINE_SEPARATOR);

      // Create the sysaux data file
      oVboTablespace = (VbogTablespaceImpl)oHost.getVboObjectImpl("oracle.sysman.assistants.dbca.backend.vbo.vbog.DBCAVbogTablespace", "SYSAUX");
      String sSysauxDatafile = ("SYSAUX DATAFILE " + oVboTablespace.filespecsClause(true).trim());
      sbCreateDbStmt.append(sSysauxDatafile + CommonAttributes.LINE_SEPARATOR);

      // The same temporary tablespace name is used both to look up its object and in the DEFAULT
      // TEMPORARY TABLESPACE clause.
      String sTempTablespaceName = oStorageAttr.getATempTablespace();
      oVboTablespace  = (VbogTablespaceImpl)oHost.getVboObjectImpl("oracle.sysman.assistants.dbca.backend.vbo.vbog.DBCAVbogTablespace", sTempTablespaceName);

      // Create the default temporary tablespace
      sbCreateDbStmt.append("DEFAULT TEMPORARY TABLESPACE "+ sTempTablespaceName + " TEMPFILE " +
        oVboTablespace.filespecsClause(true).trim());
      sbCreateDbStmt.append(CommonAttributes.LINE_SEPARATOR);

      // Create the UNDO tablespace in case of AUTO mode.
      if (undoTBS != null)
      {
	oVboTablespace  = (VbogTablespaceImpl)oHost.getVboObjectImpl("oracle.sysman.assistants.dbca.backend.vbo.vbog.DBCAVbogTablespace", undoTBS);
        try
        {
          // The block size is set to -1 before the definition text is taken. A
          // VboInsufficientInitException from this call is ignored, so the definition is still
          // fetched.
          oVboTablespace.setBlockSize(-1);
        }
        catch(VboInsufficientInitException ex)
        {
        }
        String undoTBSDef = oVboTablespace.getDefinitionText();
        Trace.out("undoTBS create SQL="+undoTBSDef);
	String createStmt = "CREATE";
        // Variables are replaced before the CREATE keyword is found and cut off.
        undoTBSDef = oCommonAttr.replaceVariables(undoTBSDef);
	// strip the leading CREATE keyword so the definition fits into CREATE DATABASE
	if (undoTBSDef.indexOf(createStmt) != -1)
	{
	  // Cuts the six characters of CREATE from the start. For example, "CREATE UNDO TABLESPACE
	  // UNDOTBS1 DATAFILE ..." becomes "UNDO TABLESPACE UNDOTBS1 DATAFILE ...", which CREATE
	  // DATABASE accepts as a clause.
	  undoTBSDef = undoTBSDef.substring(createStmt.length()).trim();
	}
	sbCreateDbStmt.append(undoTBSDef + CommonAttributes.LINE_SEPARATOR);
        	
      }
 

         
      // Set the database characterset
      sbCreateDbStmt.append(("CHARACTER SET "));
      // The database character set and the national character set come from the init parameter
      // attributes, each on its own line.
      sbCreateDbStmt.append(oInitAttr.getCharacterSet() + CommonAttributes.LINE_SEPARATOR);

      // Set the national characterset
      sbCreateDbStmt.append(("NATIONAL CHARACTER SET "));
      sbCreateDbStmt.append(oInitAttr.getNationalCharacterSet() + CommonAttributes.LINE_SEPARATOR);

      // Build the log file section from the redo log groups of the default thread
      StringBuffer oLogfileClause = null;

      // retrieve the redo log groups mapped for the default thread number
      int oDefaultThreadNumber = oHost.getDefaultThreadNumber();
      // The map is keyed by the thread number as a string, so thread 1 is looked up as "1". It
      // must have an entry for the default thread, because the loop below reads the array length.
      String[] oDefaultThreadRedoLogGroupNames = (String[])oStorageAttr.getThreadToGroupMap().get(String.valueOf(oDefaultThreadNumber));
      {
        String redoLogText;
        // Builds the LOGFILE clause from the default thread's groups only. The first group opens
        // the clause and each later one is added after a comma and a line break. For groups 1 and
        // 2: "LOGFILE GROUP 1 <spec>,<newline>GROUP 2 <spec>".
        for (int index = 0; index < oDefaultThreadRedoLogGroupNames.length; index++)
        {
          VbogRedoLogGroupImpl oRedoLogGroup = (VbogRedoLogGroupImpl)oHost.getVboObjectImpl("oracle.sysman.assistants.dbca.backend.vbo.vbog.DBCAVbogRedoLogGroup", oDefaultThreadRedoLogGroupNames[index]);
          redoLogText = ("GROUP "
                        + oRedoLogGroup.getName() + " "
                        + oRedoLogGroup.filespecsClause());
          Trace.out ( index + "th redoLogText = " + redoLogText);

          if(oLogfileClause != null){
            oLogfileClause.append(",")
                          .append(CommonAttributes.LINE_SEPARATOR)
                          .append(redoLogText);
          }
          else
          {
            oLogfileClause = new StringBuffer("LOGFILE ");
            oLogfileClause.append(redoLogText);
          }
        }
      }

      // At least one redo log group must be mapped, because oLogfileClause stays null when the
      // loop does not run.
      sbCreateDbStmt.append(oLogfileClause.toString());

      // Traced before the password clauses are appended, so the traced statement never holds the
      // passwords.
      Trace.out( "CREATEDB without passwords = "+ oCommonAttr.replaceVariables(sbCreateDbStmt.toString()));
      // The SYS and SYSTEM passwords are wrapped in double quotes and go at the end of the
      // statement.
      sbCreateDbStmt.append((CommonAttributes.LINE_SEPARATOR
                             + "USER SYS IDENTIFIED BY \"" + oCommonAttr.getPassword(CommonAttributes.SYSDBA_USER_NAME) + "\"")
                            + (" USER SYSTEM IDENTIFIED BY \"" + oCommonAttr.getPassword("SYSTEM") + "\""));

      // Variable replacement runs over the whole statement, including the password clauses, right
      // before it is executed.
      oSqlInterface.executeSql(oCommonAttr.replaceVariables(sbCreateDbStmt.toString()));
      
      // In OMF mode the control file names are created by the database, so they can only be read
      // after CREATE DATABASE and then written to the parameter file.
      if (oInitAttr.isOMFMode())
      {
        // mode 2 writes the control file list into the PFILE via SQL*Plus
        if ( oHost.getCurrentMode() != 2)
        {
          // Builds a parenthesized, quoted list from the v$controlfile rows. The rows a and b
          // become ("a", "b"), and no rows gives "()".
          String[] controlFileList = oSqlInterface.executeQuery("select name from v$controlfile;");
          String controlFiles = "(";
          for( int i = 0; i < controlFileList.length; i++ ){
            Trace.out("control file from v$controlfile: " + controlFileList[i]);
            if(controlFiles.equals("("))
              controlFiles = controlFiles + "\"" + controlFileList[i] + "\"" ;            
            else
              controlFiles = controlFiles + ", " + "\"" + controlFileList[i] + "\"" ;
          }
          controlFiles = controlFiles + ")";
          Trace.out("controlfiles"+ controlFiles);
          // The parameter file is saved right after control_files is set, so that later steps read
          // the new value.
          oInitParam.setParameter("control_files", controlFiles);
          
          oInitParam.save();
        }
        else
        {
          // The wide line size keeps the long control_files value on one line, so it is not
          // wrapped when it is captured.
          oSqlInterface.executeSql("set linesize 2048");
          oSqlInterface.executeSql("column ctl_files NEW_VALUE ctl_files");
          // NEW_VALUE stores the selected column in the SQL*Plus variable ctl_files. The replace
          // turns a value such as "a, b" into control_files='a','b'. The host echo lines below
          // expand &ctl_files and append it to the pfile.
          oSqlInterface.executeSql("select concat('control_files=''', concat(replace(value, ', ', ''','''), '''')) ctl_files from v$parameter where name ='control_files'");
          
          // append the control_files setting to the PFILE
          if (OsUtilsBase.isWindows())
            oSqlInterface.executeSql("host \"echo &ctl_files >>" +  sInitParamFile + "\"");
          else
            oSqlInterface.executeSql("host echo &ctl_files >>" + sInitParamFile );
        }
      }

      // Spooling ends only on success. On an exception the catch blocks rethrow without calling
      // spoolOff.
      oSqlInterface.spoolOff();

    } // end of try block
    catch (VboInsufficientInitException e)
    {
      // Each checked failure is rethrown as a StepExecutionException that keeps only the original
      // message, not the cause.
      throw new StepExecutionException(e.getMessage());
    }
    catch (SQLFatalErrorException e)
    {
      throw new StepExecutionException(e.getMessage());
    }
    catch (IOException e)
    {
      throw new StepExecutionException(e.getMessage());
    }
    catch (VariableNotFoundException e)
    {
      throw new StepExecutionException(e.getMessage());
    }
    catch (VariableFormatException e)
    {
      throw new StepExecutionException(e.getMessage());
    }
  }

  // Template method
  //
  public void undo()
    throws StepExecutionException
  {
    
  }

  /**
   * Cleans up after an interrupted or failed creation. In mode 2 it does nothing: no shutdown and
   * no file deletion.
   */
  public void cancel(StepContext oStepContext)
    throws StepExecutionException
  {
    Host              oHost        = (Host)oStepContext;
    CommonAttributes  oCommonAttr  = oHost.getCommonAttributes();
    String[] nodeListArr = oCommonAttr.getOPSAttributes().getNodeNames();
    Trace.out("DBEntryStep.cancel(): nodeList= " + nodeListArr);

    // Reconnect and shut down the instance in case the create database
    // is still working with it, so that no connection stays active.

    // in modes other than 2 - shut down the db and remove the created files
    if ( oHost.getCurrentMode() != 2)
    {
      try
      {
        StepSQLInterface oSqlInterface = oHost.getStepSQLInterface();
        // Shutdown is tried only when the host has a SQL interface.
        if (oSqlInterface != null)
        {
          // Reconnects as SYSDBA and calls shutdown(1). A SQLFatalErrorException is ignored, since
          // the instance may already be down, and an InterruptedException is swallowed so that the
          // file cleanup still runs.
          oSqlInterface.connect(CommonAttributes.SYSDBA_USER_NAME, oCommonAttr.getPassword(CommonAttributes.SYSDBA_USER_NAME), "SYSDBA");
          oSqlInterface.shutdown(1);
        }
      }
      catch(SQLFatalErrorException e) // The instance may be already shutdown.
      {
        // ignore
      }
      catch(InterruptedException e)
      {
      }
      try
      {
        InitParameterFile oInitParam = null;
        BasicStep delInstStep = null;

        // delete instance
        if( oHost.isOPS())
        {
	  delInstStep = StepFactory.getBasicStep(DBCAStepID.INSTANCE_CREATION_OPS);
        }
        else
          delInstStep = StepFactory.getBasicStep(DBCAStepID.INSTANCE_CREATION);

          // Cancels the instance creation step variant that executeImpl would have run for this
          // host.
          delInstStep.cancel(oHost);

         boolean bRaw = oHost.useRawDevices();
         Trace.out("DBEntryStep.cancel(): bRaw=" + bRaw );

         // File deletion is skipped for raw devices, which are not files that can be removed.
         if(!bRaw) {

          StorageAttributes oStorageAttr = oHost.getStorageAtributes();
          OsUtils osUtils = OsUtilsBase.getOsUtils();

          // Delete the redo log files
          String[] oRedoLogGroups = oStorageAttr.getNames("oracle.sysman.assistants.dbca.backend.vbo.vbog.DBCAVbogRedoLogGroup");
          // Goes through every redo log group known to the storage attributes, not only the
          // default thread's groups used in CREATE DATABASE.
          for (int index = 0; index < oRedoLogGroups.length; index++) {
            VbogRedoLogGroupImpl rgif =
                    (VbogRedoLogGroupImpl)oHost.getVboObjectImpl("oracle.sysman.assistants.dbca.backend.vbo.vbog.DBCAVbogRedoLogGroup", oRedoLogGroups[index]);

            // Delete the redolog files of each group
            VbogRedoLogMember[] oRedoLogMembers = rgif.getMembers();
            for(int j = 0; j < oRedoLogMembers.length; j++)
            {
              // The path and the member name are joined without adding a separator, so the stored
              // filepath must already end with one. Variables are replaced before deletion.
              osUtils.deleteFile(oCommonAttr.replaceVariables(((oRedoLogMembers[j].filepath)
                                            + (oRedoLogMembers[j].memberName))));
            }
          }

          // Delete control files
          VbogControlfileAttributes cfAttribute = (VbogControlfileAttributes)
            oStorageAttr.getAttribute("oracle.sysman.assistants.dbca.backend.vbo.vbog.DBCAVbogControlfile", StorageAttributes.CONTROL_FILE_NAME);
          VbogControlfileImagesList oControlfileImages = cfAttribute.images;

          // Each control file image is deleted at its filepath plus name, after variable
          // replacement.
          for (int k = 0; k < oControlfileImages.size(); k++)
          {
            VbogControlfileImage ci = (VbogControlfileImage)oControlfileImages.elementAt(k);
            osUtils.deleteFile(oCommonAttr.replaceVariables((ci.filepath + ci.name)));
          }

          // Tablespaces made by CREATE DATABASE: SYSTEM, SYSAUX, the default temporary one and,
          // in AUTO undo mode, the undo one.
          String[] oTablespaceNames = { "SYSTEM", "SYSAUX", oStorageAttr.getATempTablespace(), null };
          oInitParam = oHost.getInitParamAttributes().getInitParameterFile();
          // Repeats the undo tablespace choice made in executeImpl, so that the deleted files
          // match the created ones. When undo management is not AUTO, slot 3 stays null.
          String undoMgmt = (String)oInitParam.getValue("undo_management");
          if (undoMgmt != null && undoMgmt.equalsIgnoreCase("AUTO"))
          {
            if (oCommonAttr.isOPS())
              oTablespaceNames[3] = oStorageAttr.getUndoTablespace(oCommonAttr.getOPSAttributes().getInstanceNames()[0]);
            else
              oTablespaceNames[3] = (String)oInitParam.getValue("undo_tablespace");
          }

          for (int t = 0; t < oTablespaceNames.length; t++)
          {
            // Skips the empty undo slot when undo management is not AUTO.
            if (oTablespaceNames[t] == null)
              continue;
            VbogTablespaceImpl tsif =
               (VbogTablespaceImpl)oHost.getVboObjectImpl("oracle.sysman.assistants.dbca.backend.vbo.vbog.DBCAVbogTablespace", oTablespaceNames[t]);

            // Delete the datafiles of the tablespace
            VbogDatafileItem[] oDatafileItems = tsif.getAllDatafileItems();
            for (int j = 0; j < oDatafileItems.length; j++)
            {
            // Deletes each datafile of the tablespace, with its path and name joined directly and
            // its variables replaced.
            osUtils.deleteFile(oCommonAttr.replaceVariables(((oDatafileItems[j].filepath) + (oDatafileItems[j].name))));
            }
          }
          }
      }
      catch(VboInsufficientInitException e)
      {
        // Failures while looking up the storage objects or replacing variables stop the cleanup
        // and are rethrown with only their message.
        throw new StepExecutionException(e.getMessage());
      }
      catch (VariableNotFoundException e)
      {
        throw new StepExecutionException(e.getMessage());
      }
      catch (VariableFormatException e)
      {
        throw new StepExecutionException(e.getMessage());
      }
    }
  }

  // name of the log file of this step
  public String getStepLogFileName()
  {
    // The same name is handed to setSqlStepLogging in executeImpl, so the SQL log and this
    // accessor always agree.
    return LOG_FILE_NAME;
  }
}

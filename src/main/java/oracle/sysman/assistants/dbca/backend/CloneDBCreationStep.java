/*
 * Builds a new database from a set of cloned datafiles, as one step in the assistant's step
 * sequence. executeImpl optionally runs the instance-creation step and connects as SYSDBA. It then
 * creates the control file twice from the cloned datafile list and the default thread's redo log
 * groups, and opens the database with resetlogs under a temporary pfile. After that it renames the
 * global name, adds tempfiles, optionally plugs in the sample schemas, converts the character
 * sets, resets the SYS and SYSTEM passwords and runs the post-create-scripts step. cancel works
 * the other way: it shuts the instance down, cancels the instance-creation step and, unless raw
 * devices are used, deletes the datafiles, redo log members and control file images. Both methods
 * take all their shared state (attribute objects, SQL interface, error handler) from the Host
 * passed in as the step context.
 */
package oracle.sysman.assistants.dbca.backend;

import java.io.File;
import java.io.IOException;
import java.util.Vector;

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
import oracle.sysman.assistants.util.sqlEngine.SQLInterface;
import oracle.sysman.assistants.util.step.BasicStep;
import oracle.sysman.assistants.util.step.Step;
import oracle.sysman.assistants.util.step.StepContext;
import oracle.sysman.assistants.util.step.StepErrorHandler;
import oracle.sysman.assistants.util.step.StepExecutionException;
import oracle.sysman.assistants.util.step.StepFactory;
import oracle.sysman.assistants.util.step.StepID;
import oracle.sysman.assistants.util.step.StepSQLInterface;
import oracle.sysman.vbo.VboInsufficientInitException;
import oracle.sysman.vbo.vbog.VbogControlfileAttributes;
import oracle.sysman.vbo.vbog.VbogControlfileImagesList;
import oracle.sysman.vbo.vbog.VbogControlfileImpl;
import oracle.sysman.vbo.vbog.VbogControlfilePackage.VbogControlfileImage;
import oracle.sysman.vbo.vbog.VbogRedoLogGroupImpl;
import oracle.sysman.vbo.vbog.VbogRedoLogGroupPackage.VbogRedoLogMember;

/**
 * Step that can only move forward: done always reports false and undo does nothing. The progress
 * weights passed to callStep and progressByPercentage are 10+10+20+20+20+20, which is 100 when the
 * instance-creation step runs and 90 when RMAN skips it.
 */
public final class CloneDBCreationStep extends Step
{
  /**
   * Progress amount handed to the Step constructor for this step.
   */
  protected static final int PROGRESS_UNIT = 200;
  /**
   * Name reported by getStepLogFileName for this step's log.
   */
  private static final String LOG_FILE_NAME = "cloneDBCreation.log";
  /**
   * Instance field, but it is already initialized when the constructor body runs, because field
   * initializers execute right after the super(...) call returns. The loop there can therefore
   * copy it.
   */
  private final String[] IGNORABLE_ERRORS = new String[] { "ORA-01109", "ORA-12712", "ORA-00942" };
  /**
   * Parameters removed from the temporary pfile before the second startup, so the instance brought
   * up for the recreated control file runs without them while the saved paramFile keeps them.
   */
  private final static String[] DEF_CHANGE_CHARSET_PARAMS = new String[] { "AQ_TM_PROCESSES",
      "JOB_QUEUE_PROCESSES"
  };

  public CloneDBCreationStep()
  {
    // Registers the step ID, the display name looked up from DBCAStepID and the progress unit with
    // the base Step.
    super(DBCAStepID.CLONE_DB_CREATION, DBCAStepID.getString("CLONE_DB_CREATION"), PROGRESS_UNIT);
    // The codes are copied one by one into a Vector in declared order, then handed to the base
    // class as errors that are not treated as failures.
    Vector vecIgnorableErrs = new Vector();
    for (int idx = 0; idx < IGNORABLE_ERRORS.length; ++idx)
    {
      vecIgnorableErrs.addElement(IGNORABLE_ERRORS[idx]);
    }
    super.setIgnorableErrors(vecIgnorableErrs);
  }

  /**
   * @see oracle.sysman.assistants.util.step.Step#done()
   */
  public boolean done()
  {
    // This step never reports itself as done.
    return false;
  }

  /**
   * @param context
   * @throws StepExecutionException
   * @throws InterruptedException
   * @see oracle.sysman.assistants.util.step.Step#executeImpl(oracle.sysman.assistants.util.step.StepContext)
   */
  protected void executeImpl(StepContext context) throws StepExecutionException, InterruptedException
  {

    try
    {
      // The context must be a Host; any other StepContext fails with a ClassCastException before
      // any SQL runs.
      Host host = (Host) context;
      // Trigger the instance creation step if we are not doing rman recovery
      if (!((host.getCommandLineArguments()).useRMAN()))
      {
        BasicStep step = null;
        // Picks the same instance-creation variant (isOPS or not) that cancel later cancels, so
        // setup and cleanup stay paired.
        if (host.isOPS())
        {
          step = StepFactory.getBasicStep(DBCAStepID.INSTANCE_CREATION_OPS);
        } else
        {
          step = StepFactory.getBasicStep(DBCAStepID.INSTANCE_CREATION);
        }
        // Runs the instance-creation step with a progress weight of 10; with RMAN this call and
        // its progress share are skipped.
        callStep(step, host, 10);
      }

      StorageAttributes storageAttr = host.getStorageAtributes();
      CommonAttributes commonAttr = host.getCommonAttributes();
      SQLInterface iface = host.getStepSQLInterface();
      CloneAttributes cloneAttr = host.getCloneAttributes();
      InitParamAttributes initParamAttr = host.getInitParamAttributes();
      InitParameterFile paramFile = initParamAttr.getInitParameterFile();
      String initFileName = paramFile.getName();
      StepErrorHandler handler = host.getStepErrorHandler();

      // OpenVMS-only setup that reads element 0 of m_datafiles, so it needs at least one cloned
      // datafile or elementAt throws.
      if (OsUtilsUnix.isOpenVMS())
      {
        CloneDatafileAttributes datafile = (CloneDatafileAttributes) cloneAttr.m_datafiles.elementAt(0);

        String oneDatafile = datafile.getName();

        // add .dbf to be like the actual datafile name
        String quotedSystemDatafile = "'" + commonAttr.replaceVariables(oneDatafile + "system.dbf") + "'";

        String datafilePath = OsUtilsVMS.extractDatafilePath(quotedSystemDatafile);
        // Both branches set up the same environment; the isOPS branch also passes the OPS
        // attributes.
        if (!host.isOPS())
        {
          OsUtilsVMS.setupEnvForNewDB(commonAttr.replaceVariables(commonAttr.getOracleHome()), commonAttr.getSID(),
              commonAttr.getDBName(), datafilePath);
        } else
        {
          OsUtilsVMS.setupEnvForNewDB(commonAttr.replaceVariables(commonAttr.getOracleHome()), commonAttr.getSID(),
              commonAttr.getDBName(), datafilePath, commonAttr.getOPSAttributes());
        }
      }

      // The handler is linked to this step and to the SQL interface before connecting, so errors
      // from connect and every later statement go through it.
      handler.setErrorListener(this);
      iface.setSQLErrorHandler(handler);
      iface.connect(CommonAttributes.SYSDBA_USER_NAME, commonAttr.getPassword(CommonAttributes.SYSDBA_USER_NAME),
          "SYSDBA");
      // Echo plus spool record each statement and its output in this step's log file.
      iface.setEchoOn();
      iface.setSpool(getStepLogFile());

      // With RMAN no instance is started here; the code below assumes one is already available.
      if (!(host.getCommandLineArguments()).useRMAN())
      {
        // First nomount startup uses the real pfile; the first create controlfile runs against
        // this instance.
        iface.startup("nomount pfile=\"" + initFileName + "\"");
      }

      // 1. create controlfile
      StringBuffer createCtlFileSql = new StringBuffer("Create controlfile reuse set database \""
          + commonAttr.getDBName() + "\"\n");

      // The MAX limits come from the controlfile VBO object; if it is not fully initialized, the
      // VboInsufficientInitException is rethrown as a StepExecutionException at the end.
      VbogControlfileImpl controlfileAttr = (VbogControlfileImpl) host.getVboObjectImpl(
          "oracle.sysman.assistants.dbca.backend.vbo.vbog.DBCAVbogControlfile", StorageAttributes.CONTROL_FILE_NAME);

      // Each MAX clause ends with LINE_SEPARATOR, so every limit sits on its own line of the
      // statement.
      createCtlFileSql.append("MAXINSTANCES " + controlfileAttr.getMaxInstances() + CommonAttributes.LINE_SEPARATOR);
      createCtlFileSql.append("MAXLOGHISTORY " + controlfileAttr.getMaxLogHistory() + CommonAttributes.LINE_SEPARATOR);
      createCtlFileSql.append("MAXLOGFILES " + controlfileAttr.getMaxLogfiles() + CommonAttributes.LINE_SEPARATOR);
      createCtlFileSql.append("MAXLOGMEMBERS " + controlfileAttr.getMaxLogMembers() + CommonAttributes.LINE_SEPARATOR);
      createCtlFileSql.append("MAXDATAFILES " + controlfileAttr.getMaxDatafiles() + CommonAttributes.LINE_SEPARATOR);
      createCtlFileSql.append("Datafile ");

      String dfName;
      int numDfs = cloneAttr.m_datafiles.size();
      Vector vecUndoTbs = new Vector();
      CloneDatafileAttributes oneDf = null;
      /*
       * undo datafiles of the other instances should be excluded in Create Controlfile sql i.e. only
       * undo tbs of current instances will be included
       */
      for (int idx = 0; idx < numDfs; ++idx)
      {
        oneDf = (CloneDatafileAttributes) cloneAttr.m_datafiles.elementAt(idx);
        // Every non-undo datafile is listed; each entry is written as a newline, the quoted name
        // and a trailing comma.
        if (!(oneDf.isUndo()))
        {
          dfName = oneDf.getName();
          createCtlFileSql.append("\n'" + dfName + "',");
        } else
        {
          // Undo files are listed only when isOPS is false or the file belongs to the first
          // configured instance name (compared ignoring case). With instances {db1, db2}, an undo
          // file for DB2 is set aside in vecUndoTbs and created after the database is open.
          if (!(host.isOPS())
              || (host.isOPS() && oneDf.getInstanceName().equalsIgnoreCase(
                  (commonAttr.getOPSAttributes().getInstanceNames())[0])))
          {
            // Traces the statement before and after the undo file is appended.
            Trace.out("a.createCtlFileSql = " + createCtlFileSql.toString());
            dfName = oneDf.getName();
            createCtlFileSql.append("\n'" + dfName + "',");
            Trace.out("b.createCtlFileSql = " + createCtlFileSql.toString());
          } else
          {
            vecUndoTbs.addElement(oneDf);
          }

        }
      }

      String crtCtl = createCtlFileSql.toString();
      Trace.out("createCtl=" + crtCtl);
      // Every entry ends with a comma, so the last comma is cut off. For example "Datafile
      // \n'a',\n'b'," becomes "Datafile \n'a',\n'b'". If no file was listed, the text ends in
      // "Datafile " and is left unchanged.
      if (crtCtl.trim().endsWith(","))
      {
        crtCtl = crtCtl.substring(0, crtCtl.lastIndexOf(","));
        Trace.out("crtCtl=" + crtCtl);
        createCtlFileSql = new StringBuffer(crtCtl);
      }
      StringBuffer logfileClause = null;
      // Only redo log groups mapped to the host's default thread number go into the LOGFILE
      // clause.
      int thread = host.getDefaultThreadNumber();
      // This assumes the map holds a group array for the default thread; if there is none, this
      // line or the loop below throws, and logfileClause stays null when the array is empty.
      String[] logGroupNames = (String[]) storageAttr.getThreadToGroupMap().get(String.valueOf(thread));
      // The first group opens the clause with a line break and "LOGFILE "; each later group is
      // joined with a comma and a line break. Groups 1 and 2 give "\nLOGFILE GROUP 1
      // <specs>,\nGROUP 2 <specs>".
      for (int j = 0; j < logGroupNames.length; j++)
      {
        VbogRedoLogGroupImpl redoLogGroupAttr = (VbogRedoLogGroupImpl) host.getVboObjectImpl(
            "oracle.sysman.assistants.dbca.backend.vbo.vbog.DBCAVbogRedoLogGroup", logGroupNames[j]);
        String redoLogText = "GROUP " + redoLogGroupAttr.getName() + " " + redoLogGroupAttr.filespecsClause();
        Trace.out(j + "th redoLogText = " + redoLogText);
        if (logfileClause != null)
        {
          logfileClause.append("," + CommonAttributes.LINE_SEPARATOR + redoLogText);
        } else
        {
          logfileClause = new StringBuffer("" + CommonAttributes.LINE_SEPARATOR + "LOGFILE ");
          logfileClause.append(redoLogText);
        }
      }

      // The LOGFILE clause and RESETLOGS close the statement, so the database must later be opened
      // with resetlogs.
      createCtlFileSql.append(logfileClause.toString());
      createCtlFileSql.append(" RESETLOGS;");
      // create controlfile
      String createCTLSql = commonAttr.replaceVariables(createCtlFileSql.toString());
      // The variable-resolved statement is kept and executed again unchanged after the restart
      // with the temporary pfile.
      Trace.out("createCTLSql=" + createCTLSql);
      // First control file creation, against the instance started from the original pfile (or the
      // RMAN-provided one).
      iface.executeSql(createCTLSql);

      // VBO :: if we have OMF then we need to delete the dummy control from v$controlfile
      // controlfile created above is a replica, delete it from v$controlfile.
      String ctlfiles[] = null;
      // In OMF mode the control file names are read now, while this first control file is in
      // place, so the same files can be deleted after the restart.
      if (initParamAttr.isOMFMode())
      {
        ctlfiles = iface.executeQuery("select name from v$controlfile;");
      }
      Trace.out("calling zerodbid");
      // Called while the first control file is mounted, before the instance is shut down.
      iface.executeSql("exec dbms_backup_restore.zerodbid(0);");
      iface.shutdown(0);
      Trace.out("Shutdown database");

      // Progress weight 10 for the first control file pass.
      progressByPercentage(10);

      // 3. change database charset
      InitParameterFile tempParamFile = (InitParameterFile) paramFile.clone();
      // Each listed parameter is deleted from tempParamFile only; paramFile is not touched in this
      // loop.
      for (int idx = 0; idx < DEF_CHANGE_CHARSET_PARAMS.length; ++idx)
      {
        tempParamFile.deleteParameter(DEF_CHANGE_CHARSET_PARAMS[idx]);
      }

      // save the temporary pfile
      tempParamFile.setName(host.getLoggingFolder() + CommonAttributes.FILE_SEPARATOR + "init"
          + host.getCommonAttributes().getSID() + "Temp" + ".ora");
      // The temporary pfile is written to the logging folder as init<SID>Temp.ora; for SID orcl
      // that is <logging folder>/initorclTemp.ora.
      tempParamFile.save();

      // startup with nomount
      Trace.out("Startup ......nomount......");
      // Second nomount startup uses the temporary pfile without the job-related parameters.
      iface.startup("nomount pfile=\"" + tempParamFile.getName() + "\"");
      // The files read earlier are deleted before the control file is created again. The null and
      // length checks cover a query that returned nothing.
      if (initParamAttr.isOMFMode())
      {
        if (ctlfiles != null && ctlfiles.length > 0)
        {
          for (int i = 0; i < ctlfiles.length; i++)
          {
            Trace.out("deleting dummy control file from v$controlfile: " + ctlfiles[i]);
            iface.executeSql("execute dbms_backup_restore.deleteFile('" + ctlfiles[i] + "');");
          }
        }
      }
      // create control file
      iface.executeSql(createCTLSql);

      // Restricted session is enabled before opening, and stays on until it is disabled before the
      // post-create scripts.
      Trace.out("Enabling restricted session.");
      iface.executeSql("alter system enable restricted session;");

      Trace.out("alter database \"" + commonAttr.getDBName() + "\" open resetlogs;");
      // Open with resetlogs, as the RESETLOGS clause of the create controlfile statement requires.
      iface.executeSql("alter database \"" + commonAttr.getDBName() + "\" open resetlogs;");

      // rename the global name
      progressByPercentage(20);
      // Renames the global name to the configured global database name after the 20 percent
      // progress mark.
      iface.executeSql("alter database rename global_name to \"" + commonAttr.getGDBName() + "\";");

      // In OMF mode the control file names are known only after creation, so they are read back
      // from the open database and written into both pfiles.
      if (initParamAttr.isOMFMode())
      {
        // get the control file names after the DB is open. Since its created as replica of
        // the dummy control file or the one by copied Script while the database was shutdown, DBCA does not need the file
        // names during creation.
        String[] ctlFilesArray = iface.executeQuery("select name from v$controlfile;");
        String controlFiles = "(";
        for (int i = 0; i < ctlFilesArray.length; i++)
        {
          Trace.out("control file from v$controlfile: " + ctlFilesArray[i]);
          // Builds a parenthesized list of double-quoted names. For example ["/a/c1.ctl",
          // "/b/c2.ctl"] gives ("/a/c1.ctl", "/b/c2.ctl"). An empty result gives "()".
          if (controlFiles.equals("("))
          {
            controlFiles += "\"" + ctlFilesArray[i] + "\"";
          } else
          {
            controlFiles += ", \"" + ctlFilesArray[i] + "\"";
          }
        }
        controlFiles += ")";
        Trace.out("controlfiles" + controlFiles);

        // the control files list will be in a the form of (a, b...)
        // modify the control files parameter
        paramFile.setParameter("control_files", controlFiles);
        // The original pfile is saved with the new control_files value; the temporary pfile is
        // saved next through the save(true) overload.
        paramFile.save();
        // save the temporary pfile

        tempParamFile.setParameter("control_files", controlFiles);
        tempParamFile.save(true);
      }

      // create new temporary tablespace
      for (int i = 0; i < cloneAttr.m_tempfiles.size(); i++)
      {
        // Adds one tempfile to its tablespace; the size is in kilobytes, so a size of 20480
        // produces SIZE 20480K.
        CloneTempfileAttributes oneTF = (CloneTempfileAttributes) cloneAttr.m_tempfiles.elementAt(i);
        Trace.out("Temp file to be added:=" + oneTF.getName());
        Trace.out("Temp file size in KB:=" + oneTF.getSize());
        // In OMF mode the file name and REUSE are left out and the database names the file;
        // otherwise the cloned name is reused.
        if (initParamAttr.isOMFMode())
        {
          iface.executeSql(commonAttr.replaceVariables("ALTER TABLESPACE " + oneTF.getTableSpace() + " ADD TEMPFILE "
              + "SIZE " + oneTF.getSize() + "K" + " AUTOEXTEND ON NEXT 640K MAXSIZE UNLIMITED"));
        } else
        {
          iface.executeSql(commonAttr.replaceVariables("ALTER TABLESPACE " + oneTF.getTableSpace() + " ADD TEMPFILE '"
              + oneTF.getName() + "' " + "SIZE " + oneTF.getSize() + "K" + " REUSE AUTOEXTEND ON NEXT 640K MAXSIZE UNLIMITED"));
        }
        // Establish USERS as the default permanent tablespace of the database.
        if (iface.executeQuery("select tablespace_name from dba_tablespaces where tablespace_name='USERS'; ").length > 0)
        {
          // The USERS check sits inside the tempfile loop, so it runs once per tempfile and never
          // runs when m_tempfiles is empty.
          Trace.out("Establish USERS as the default permanent tablespace of the database");
          iface.executeSql("ALTER DATABASE DEFAULT TABLESPACE \"USERS\"");
        }
      }

      // check whether we need to install the sample schema's or not.
      if (host.getStepManager().getOption(StepID.SAMPLE_SCHEMA).isTransportable(commonAttr.getOracleHome())
          && host.getTemplateManager().isInstallTemplate()
          && host.needSampleSchema() && cloneAttr.m_transportableDatafiles.size() > 0)
      {
        // Sample schemas are installed only when all four conditions hold, including at least one
        // transportable datafile. Restricted session is lifted here and enabled again after the
        // restart below.
        iface.executeSql("alter system disable restricted session;");

        Trace.out("** INSTALL SAMPLE SCHEMA'S **");

        // Dump and datafile-backup paths are built under the Oracle home's templates folder.
        String exampleDmpPath = commonAttr.getOracleHome() + CommonAttributes.FILE_SEPARATOR + TemplateManager.TEMPLATES_FOLDER
            + CommonAttributes.FILE_SEPARATOR + "example.dmp";
        OsUtilsBase.getOsUtils();
        String example01DfbPath = commonAttr.getOracleHome() + CommonAttributes.FILE_SEPARATOR + TemplateManager.TEMPLATES_FOLDER
            + CommonAttributes.FILE_SEPARATOR + "example01.dfb";

        String sysString = "SYS/" + commonAttr.getPassword("SYS") + " as " + "SYSDBA";
        String quotedSysConnectString = "";

        // The SYS connect string is wrapped for the shell. On Unix it becomes "\'SYS/x as
        // SYSDBA\'" (single quotes escaped inside double quotes); elsewhere it becomes "'SYS/x as
        // SYSDBA'".
        if (OsUtilsBase.isUnix())
        {
          quotedSysConnectString = "\"\\'" + sysString + "\\'\"";
        } else
        {
          quotedSysConnectString = "\"'" + sysString + "'\"";
        }

        // Only the first transportable datafile is used, with variables resolved; the size check
        // above guarantees it exists.
        CloneDatafileAttributes tbsDatafile = (CloneDatafileAttributes) cloneAttr.m_transportableDatafiles.elementAt(0);
        String dfName1 = tbsDatafile.getName();

        dfName1 = commonAttr.replaceVariables(dfName1);

        Trace.out("Transportable datafile:=" + dfName1);

        String scriptName = commonAttr.getOracleHome() + CommonAttributes.FILE_SEPARATOR + "demo" + CommonAttributes.FILE_SEPARATOR
            + "schema" + CommonAttributes.FILE_SEPARATOR + "mkplug.sql";

        Trace.out("Script to be Excecuted ::::=" + scriptName);

        // The script runs only if mkplug.sql exists. Without it, the reconnect, shutdown and
        // restart below still take place.
        if (new File(scriptName).exists())
        {
          iface.connect(CommonAttributes.SYSDBA_USER_NAME, commonAttr.getPassword(CommonAttributes.SYSDBA_USER_NAME),
              "SYSDBA");

          String execString = null;
          // Positional arguments for the script, in order: the SYS password, the six schema
          // passwords, the dump path, the datafile-backup path, the target datafile, the logging
          // folder with a trailing separator, and the quoted connect string.
          execString = scriptName + " " + commonAttr.getPassword("SYS") + " " + commonAttr.getPassword("HR") + " "
              + commonAttr.getPassword("OE") + " " + commonAttr.getPassword("PM") + " " + commonAttr.getPassword("IX")
              + " " + commonAttr.getPassword("SH") + " " + commonAttr.getPassword("BI") + " " + exampleDmpPath + " "
              + example01DfbPath + " " + dfName1 + " " + context.getLoggingFolder() + CommonAttributes.FILE_SEPARATOR + " "
              + quotedSysConnectString;

          iface.executeScript(execString);
        }
        // Reconnects as SYSDBA and restarts with the temporary pfile. This startup has no nomount
        // option, and restricted session is enabled again afterwards.
        iface.connect(CommonAttributes.SYSDBA_USER_NAME, commonAttr.getPassword(CommonAttributes.SYSDBA_USER_NAME),
            "SYSDBA");
        iface.shutdown(0);
        iface.startup("pfile=\"" + tempParamFile.getName() + "\"");
        iface.executeSql("alter system enable restricted session;");

      }

      // test the contents of the v$sessions view
      iface.executeQuery("select sid, program, serial#, username from v$session;");

      // 4. Alter the database character set and national character set

      // alter character set

      String charSet = initParamAttr.getCharacterSet();
      // A null or empty character set skips the conversion; the same rule applies to the national
      // character set below.
      if (charSet != null && !charSet.equals(""))
      {

        iface.executeSql("alter database character set INTERNAL_CONVERT " + charSet);
      }
      // Progress weight 20 after the database character set step.
      progressByPercentage(20);

      charSet = initParamAttr.getNationalCharacterSet();
      if (charSet != null && !charSet.equals(""))
      {

        iface.executeSql("alter database national character set INTERNAL_CONVERT " + charSet);
      }

      // 5.Change credentials for sys and system
      iface.executeSql("alter user sys identified by \""
          + commonAttr.getPassword(CommonAttributes.SYSDBA_USER_NAME) + "\"");
      // Passwords are wrapped in double quotes in the SQL.
      iface.executeSql("alter user system identified by \"" + commonAttr.getPassword("SYSTEM") + "\"");

      // Now the database is properly created, remove the temporary pfile
      OsUtils osUtils = OsUtilsBase.getOsUtils();
      // The temporary pfile is removed only on this success path; any exception earlier leaves it
      // in the logging folder.
      osUtils.deleteFile(tempParamFile.getName());

      // 6. Disable restricted session and run the post create scripts
      progressByPercentage(20);
      // After the progress update, restricted session is lifted, then the post-create-scripts step
      // runs with weight 20.
      iface.executeSql("alter system disable restricted session;");
      BasicStep postCreateScriptStep = null;
      postCreateScriptStep = StepFactory.getBasicStep(DBCAStepID.CLONE_POST_CREATE_SCRIPTS);
      callStep(postCreateScriptStep, host, 20);

      // need to create undo tbs for the remaining instances here
      if (host.isOPS())
      {
        // Starts at index 1 because the first instance's undo files were already listed in the
        // control file. For each later instance, only the first matching undo file in vecUndoTbs
        // is created, because of the break.
        String[] instances = (commonAttr.getOPSAttributes()).getInstanceNames();
        for (int curr = 1; curr < instances.length; curr++)
        {
          for (int idx1 = 0; idx1 < vecUndoTbs.size(); ++idx1)
          {
            CloneDatafileAttributes undoDf = (CloneDatafileAttributes) vecUndoTbs.elementAt(idx1);
            if (instances[curr].equalsIgnoreCase(undoDf.getInstanceName()))
            {
              StringBuffer undoTbsSql = new StringBuffer("CREATE UNDO TABLESPACE ");
              // The tablespace name comes from m_tblSpace and is double-quoted.
              undoTbsSql.append("\"" + undoDf.m_tblSpace + "\"" + " DATAFILE ");
              // The file name and REUSE are added only outside OMF mode. For example, a non-OMF
              // file of 204800 K gives "DATAFILE '<name>' SIZE 204800K  REUSE ...".
              if (!initParamAttr.isOMFMode())
              {
                undoTbsSql.append("'" + undoDf.getName() + "'");
              }
              undoTbsSql.append(" SIZE " + undoDf.getSize() + "K ");
              if (!initParamAttr.isOMFMode())
              {
                undoTbsSql.append(" REUSE ");
              }
              undoTbsSql.append(" AUTOEXTEND ON MAXSIZE UNLIMITED EXTENT MANAGEMENT LOCAL");
              String undoTbsSqlStr = commonAttr.replaceVariables(undoTbsSql.toString());
              Trace.out("create undo tbs SQL=" + undoTbsSqlStr);
              iface.executeSql(undoTbsSqlStr);
              break;
            }
          }
        }
        iface.spoolOff();
      }

    } catch (VboInsufficientInitException e)
    {
      // Each checked failure is rethrown as a StepExecutionException that carries only the
      // message; InterruptedException propagates unchanged.
      throw new StepExecutionException(e.getMessage());
    } catch (SQLFatalErrorException ex)
    {
      throw new StepExecutionException(ex.getMessage());
    } catch (IOException ie)
    {
      throw new StepExecutionException(ie.getMessage());
    }

    catch (VariableNotFoundException e)
    {
      throw new StepExecutionException(e.getMessage());
    }
    // catching the VariableFormatException
    catch (VariableFormatException v)
    {
      throw new StepExecutionException(v.getMessage());
    }

  }

  /**
   * @throws oracle.sysman.assistants.util.step.StepExecutionException
   * @see oracle.sysman.assistants.util.step.Step#undo()
   */
  public void undo() throws StepExecutionException
  {
    // nothing to undo

  }

  /*
   * (non-Javadoc)
   * 
   * @see oracle.sysman.assistants.util.step.Step#cancel(oracle.sysman.assistants.util.step.StepContext)
   */
  public void cancel(StepContext context) throws StepExecutionException
  {
    // Cleanup for this step, which reverses executeImpl: shut the instance down, cancel instance
    // creation, then remove files.
    Host host = (Host) context;
    CommonAttributes commonAttr = host.getCommonAttributes();
    CloneAttributes cloneAttr = host.getCloneAttributes();
    // getOPSAttributes is called whether or not isOPS is true; the node list is only traced.
    String[] nodeList = commonAttr.getOPSAttributes().getNodeNames();
    Trace.out("CloneDBCreationStep.cancel(): nodeList= " + nodeList);
    BasicStep basicStep = null;

    // shutdown database instance if its already created
    try
    {
      StepSQLInterface iface = host.getStepSQLInterface();
      // Shutdown is attempted only when the host has a SQL interface. SQL and interrupt errors are
      // swallowed, so file cleanup always goes ahead.
      if (iface != null)
      {
        iface.connect(CommonAttributes.SYSDBA_USER_NAME, commonAttr.getPassword(CommonAttributes.SYSDBA_USER_NAME),
            "SYSDBA");
        iface.shutdown(1);
      }
    } catch (SQLFatalErrorException e)
    {
      // If we are here then error has occurred after instance creation
    } catch (InterruptedException e)
    {
    }

    host.getStepManager();

    // Cancels the same instance-creation variant that executeImpl ran.
    if (host.isOPS())
    {
      basicStep = StepFactory.getBasicStep(DBCAStepID.INSTANCE_CREATION_OPS);
    } else
    {
      basicStep = StepFactory.getBasicStep(DBCAStepID.INSTANCE_CREATION);
    }
    /** clean up steps of instance creation step */
    basicStep.cancel(host);

    // With raw devices nothing is deleted here; files go away when the raw devices are deleted.
    boolean bRaw = host.useRawDevices();
    Trace.out("CloneDBCreationStep.cancel(): bRaw=" + bRaw);
    // If we are not using raw then delete files, else these
    // will be deleted when we delete the raw devices.
    if (!bRaw)
    {
      // get OsUtils object for the platform
      OsUtils osUtils = OsUtilsBase.getOsUtils();
      try
      {
        // Delete the datafiles
        for (int i = 0; i < cloneAttr.m_datafiles.size(); i++)
        {
          // get one datafile
          CloneDatafileAttributes df = (CloneDatafileAttributes) cloneAttr.m_datafiles.elementAt(i);
          // Each datafile name is resolved before deletion. A variable error ends the loop
          // quietly, so later datafiles in the list are not deleted.
          osUtils.deleteFile(commonAttr.replaceVariables(df.getName()));
        }// for
      } catch (VariableNotFoundException e)
      {
        // do nothing, method is executed in case of error
      }
      catch (VariableFormatException e)
      {
        // do nothing, method is executed in case of error
      }
      // Delete the logfiles
      StorageAttributes storageAttr = host.getStorageAtributes();
      // get vector of redolog groups
      String[] redoLogGroups = storageAttr.getNames("oracle.sysman.assistants.dbca.backend.vbo.vbog.DBCAVbogRedoLogGroup");

      // Redo members are deleted using filepath concatenated with memberName. Unlike the datafile
      // loop, failures here abort cancel with a StepExecutionException.
      try
      {
        for (int count = 0; count < redoLogGroups.length; count++)
        {
          // get one group, a vector of members of that group
          VbogRedoLogGroupImpl group = (VbogRedoLogGroupImpl) host.getVboObjectImpl(
              "oracle.sysman.assistants.dbca.backend.vbo.vbog.DBCAVbogRedoLogGroup", redoLogGroups[count]);

          // delete the log file of each member
          VbogRedoLogMember[] redoLogMembers = group.getMembers();
          for (int i = 0; i < redoLogMembers.length; i++)
          {
            osUtils.deleteFile(commonAttr.replaceVariables(redoLogMembers[i].filepath + redoLogMembers[i].memberName));
          }

        }
      } catch (VboInsufficientInitException vie)
      {
        throw new StepExecutionException(vie.getMessage());
      } catch (VariableNotFoundException e)
      {
        throw new StepExecutionException(e.getMessage());
      }
      // catching the VariableFormatException
      catch (VariableFormatException v)
      {
        throw new StepExecutionException(v.getMessage());
      }
      // Delete the control file
      VbogControlfileAttributes controlfile = (VbogControlfileAttributes) storageAttr.getAttribute(
          "oracle.sysman.assistants.dbca.backend.vbo.vbog.DBCAVbogControlfile", StorageAttributes.CONTROL_FILE_NAME);

      // Each control file image path is built as filepath plus name and resolved before deletion;
      // variable errors abort with a StepExecutionException.
      VbogControlfileImagesList ctlFiles = controlfile.images;
      try
      {
        for (int i = 0; i < ctlFiles.size(); i++)
        {
          // get one controlfile
          VbogControlfileImage ctlFileImage = (VbogControlfileImage) ctlFiles.elementAt(i);

          // delete controlfile
          osUtils.deleteFile(commonAttr.replaceVariables(ctlFileImage.filepath + ctlFileImage.name));
        }
      } catch (VariableNotFoundException e)
      {
        throw new StepExecutionException(e.getMessage());
      }
      // catching the VariableFormatException
      catch (VariableFormatException v)
      {
        throw new StepExecutionException(v.getMessage());
      }
    }
  }

  /*
   * (non-Javadoc)
   * 
   * @see oracle.sysman.assistants.util.step.Step#getStepLogFileName()
   */
  public String getStepLogFileName()
  {
    // Fixed log file name for this step.
    return LOG_FILE_NAME;
  }

  /**
   * Deletes each entry directly under the given directory, one level only, and ignores the result
   * of File.delete; a missing directory does nothing.
   */
  private void deleteTraceFiles(String tracePath)
  {
    File traceDirectory = new File(tracePath);
    if (traceDirectory.exists())
    {
      Trace.out("deleting log files under " + tracePath);
      String[] fileList = traceDirectory.list();
      File logFile;
      for (int idx = 0; idx < fileList.length; ++idx)
      {
        logFile = new File(traceDirectory, fileList[idx]);
        Trace.out("deleting  " + logFile.getAbsolutePath());
        logFile.delete();
      }
    }
  }
}

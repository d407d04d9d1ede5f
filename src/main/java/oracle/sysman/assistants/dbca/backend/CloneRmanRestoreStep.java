/*
 * Restores a clone database's datafiles from a backup piece while the database is being created.
 * executeImpl runs an instance creation sub-step, connects as SYSDBA, and starts the instance
 * nomount. It may download the backup piece from a URL first, then writes and runs a PL/SQL script
 * that calls dbms_backup_restore for each datafile. In OMF mode it first swaps in a seed control
 * file and seed db_name, mounts, restores, copies the OMF names from V$DATAFILE_COPY into the
 * clone attributes, then puts the real name back in the pfile and restarts nomount. A
 * ProgressTracker thread watches the alert log during the restore and is stopped through the
 * shared m_continueProgress flag and an interrupt. cancel deletes what the instance and
 * m_filesExtracted record.
 */
package oracle.sysman.assistants.dbca.backend;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.PrintWriter;
import java.net.MalformedURLException;
import java.net.URL;
import java.text.MessageFormat;
import java.util.Enumeration;
import java.util.Hashtable;
import java.util.ResourceBundle;
import java.util.Vector;

import oracle.ops.mgmt.trace.Trace;
import oracle.sysman.assistants.util.OsUtils;
import oracle.sysman.assistants.util.OsUtilsBase;
import oracle.sysman.assistants.util.OsUtilsUnix;
import oracle.sysman.assistants.util.OsUtilsVMS;
import oracle.sysman.assistants.util.attributes.CommonAttributes;
import oracle.sysman.assistants.util.attributes.InitParamAttributes;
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

/**
 *  CloneRmanRestoreStep does RMAN restore
 */
public final class CloneRmanRestoreStep extends Step
{
  /**
   * progress UNIT
   */
  protected static final int PROGRESS_UNIT = 300;
  /**
   * Log file name
   */
  private static final String LOG_FILE_NAME = "CloneRmanRestore.log";

  /**
   * Paths of datafiles this step restores. It is created anew by generateRestoreScript and
   * extended with OMF names in executeImpl. It stays null until a script is generated, and cancel
   * sets it back to null after deleting each entry.
   */
  private Vector m_filesExtracted;

  private static int MEGA_BYTE = 1024 * 1024;
  /**
   * Byte count that triggers a status check and one progress unit during a URL download. With full
   * half-megabyte reads the fifth read brings the count to 2.5 MB, which exceeds 2 MB, so a
   * checkpoint fires every five reads.
   */
  private static int STATUS_CKPT_RD_CNT_FOR_URL = MEGA_BYTE * 2;
  /**
   * Static, so the decrements made by downloadDatafile add up across every instance of this step
   * in the process.
   */
  protected static int PROGRESS_UNIT_REMAINING = PROGRESS_UNIT;
  /**
   * Names of the generated restore and cancel scripts, written under the host's logging folder.
   */
  private final static String RMAN_RESTORE_DATA_SQL = "rmanRestoreDatafiles.sql";
  private final static String RMAN_RESTORE_SWITCH_SQL = "rmanSwitchToCopy.sql";
  private final static String RMAN_DELETE_FILES_SQL = "rmanDeleteFiles.sql";
  /**
   * Seed control file, copied from the Oracle home's assistants/dbca/templates folder when OMF
   * mode is on.
   */
  private final static String SEED_CONTROL_FILE = "Seed_Database.ctl";
  /**
   * db_name written to the pfile while the seed control file copy is in use; the real name
   * replaces it after the restore.
   */
  private static final String SEED_DB_NAME = "seeddata";
  /**
   * Error codes handed to the base step as ignorable, so a "database not open" error during
   * scripts does not fail the step.
   */
  private final String[] IGNORABLE_ERRORS =
                                          {
                                            "ORA-01109" // Database not open
                                          };

  /**
   * Loop condition for the ProgressTracker thread. It is set true just before the thread starts
   * and false in executeImpl's finally block.
   */
  private boolean m_continueProgress = true;
  private Thread m_progressThread;

  /**
   *  Constructor
   */
  public CloneRmanRestoreStep()
  {
    // Registers the step id, its display text and a total of PROGRESS_UNIT (300) progress units
    // with the base step.
    super(DBCAStepID.CLONE_DB_CREATION_RMAN_RESTORE, DBCAStepID.getString
      ("CLONE_DB_CREATION_RMAN_RESTORE"), PROGRESS_UNIT);

    // Add Ignorable Errors
    Vector errorVect = new Vector();
    // Copies the array into a Vector because setIgnorableErrors takes a Vector.
    for(int i = 0; i < IGNORABLE_ERRORS.length; i++)
    {
      errorVect.addElement(IGNORABLE_ERRORS[i]);
    }
    super.setIgnorableErrors(errorVect);
  }

  /**
   *  StepExecutionStatus is always false
   */
  public boolean done()
  {
    // The step never reports itself as done.
    return false;
  }

  /**
   *  Creates the instance and restores the datafiles with RMAN
   *  @param hostObj  Host
   *  @throws StepExecutionException  if fails
   *  @throws InterruptedException    if interrupted
   */
  protected void executeImpl(StepContext hostObj) throws StepExecutionException,
                                                         InterruptedException
  {
    try
    {
      // The context must be a Host; any other StepContext fails this cast with a
      // ClassCastException.
      Host host = (Host)hostObj;
      CloneAttributes cloneAttr = host.getCloneAttributes();
      OsUtils osUtils = OsUtilsBase.getOsUtils();

      BasicStep instCrBasicStep = null;

      // 1. Create instance
      if(host.isOPS())
      {
        // Parallel server (OPS) databases use the OPS variant of instance creation.
        instCrBasicStep = StepFactory.getBasicStep(DBCAStepID.INSTANCE_CREATION_OPS);
      }
      else
      {
        instCrBasicStep = StepFactory.getBasicStep(DBCAStepID.INSTANCE_CREATION);
      }
      // Instance creation must finish before the SYSDBA connect and the startup below can work.
      callStep(instCrBasicStep, host, 5);
      Trace.out("Instance Creation went fine..........");

      CommonAttributes commonAttrs = host.getCommonAttributes();
      SQLInterface sqlint = host.getStepSQLInterface();
      InitParamAttributes initParamAttributes = host.getInitParamAttributes();
      InitParameterFile initFile = initParamAttributes.getInitParameterFile();
      // The same pfile is used for the first nomount startup and, in OMF mode, for the restart
      // after its parameters are rewritten.
      String pFileName = initFile.getName();

      StepErrorHandler errorHandler = host.getStepErrorHandler();
      // Set up the environment for the database creation Under OpenVMS
      if(OsUtilsUnix.isOpenVMS())
      {
        // The datafile names used for setting up various environment variables will be extracted
        // from the name of the system tablespace datafile provided in the first row of the
        // CloneDatafileAttributes
        String datafileName = ((CloneDatafileAttributes)(cloneAttr.m_datafiles.elementAt(0))).getName();
        // Substitute variables in the datafile name if any and extract its path for use in setting
        // env variables
        String datafilePath = ("'" + commonAttrs.replaceVariables(datafileName + "system.dbf") + "'");
        // On OpenVMS the environment is derived from the path of the first datafile row, which
        // must be the SYSTEM datafile.
        datafilePath = OsUtilsVMS.extractDatafilePath(datafilePath);
        if(!(host.isOPS()))
        {
          OsUtilsVMS.setupEnvForNewDB(commonAttrs.replaceVariables(commonAttrs.getOracleHome()),
                                      commonAttrs.getSID(), commonAttrs.getDBName(),
                                      datafilePath);
        }
        else
        {
          OsUtilsVMS.setupEnvForNewDB(commonAttrs.replaceVariables(commonAttrs.getOracleHome()),
                                      commonAttrs.getSID(), commonAttrs.getDBName(),
                                      datafilePath, commonAttrs.getOPSAttributes());
        }
      }

      /*********************     SPOOL BEGIN      ***********************/
      errorHandler.setErrorListener(this);
      // The handler is attached before connecting so connect, startup and script errors all go
      // through it, with this step as listener for the ignorable-error check.
      sqlint.setSQLErrorHandler(errorHandler);

      sqlint.connect(CommonAttributes.SYSDBA_USER_NAME,
                     commonAttrs.getPassword(CommonAttributes.SYSDBA_USER_NAME), "SYSDBA");
      // Echo and spool send every statement and its output to this step's log file.
      sqlint.setEchoOn();
      sqlint.setSpool(getStepLogFile());

      if(initParamAttributes.isOMFMode())
      {
        // Update the control file and get rid of seed db name
        String outTmpCtlFileName = host.getLoggingFolder() + CommonAttributes.FILE_SEPARATOR + "tempControl.ctl";
        String seedControlFileName = host.getOracleHome() + CommonAttributes.FILE_SEPARATOR + "assistants" + CommonAttributes.FILE_SEPARATOR + "dbca" + CommonAttributes.FILE_SEPARATOR + "templates" + CommonAttributes.FILE_SEPARATOR + SEED_CONTROL_FILE;

        // A missing seed control file throws an IOException, which the outer catch turns into a
        // StepExecutionException.
        if(!(new File(seedControlFileName).exists()))
        {
          Trace.out(seedControlFileName + " does not exist");
          throw new IOException("File not found: " + seedControlFileName);
        }

        // The instance works on a copy in the logging folder, so the template file itself is not
        // modified.
        osUtils.copyFile(seedControlFileName, outTmpCtlFileName);
        // The pfile must be saved before the startup below reads it. It now points at the copied
        // control file, the seed db_name and the target unique name.
        initFile.setParameter("db_name", SEED_DB_NAME);
        initFile.setParameter("db_unique_name", commonAttrs.getDBUniqueName());
        initFile.setParameter("control_files", outTmpCtlFileName);
        initFile.save();
      }

      // Nomount starts the instance without opening any control file; the OMF branch mounts it
      // later.
      sqlint.startup("nomount pfile=\"" + pFileName + "\"");

      // The backup piece path is the jar location and the jar name joined directly, with variables
      // substituted.
      String dataFile = host.getCommonAttributes().replaceVariables(cloneAttr.m_jarFileLocation + cloneAttr.m_jarFileName);
      if(CloneAttributes.isURL(dataFile))
      {
        // download the file to logging folder
        String downloadFileName = host.getLoggingFolder() + CommonAttributes.FILE_SEPARATOR + "downloaded.jar";
        // A unique name keeps an earlier downloaded.jar in the same folder from being overwritten.
        downloadFileName = osUtils.getUniqueFileName(downloadFileName);
        ResourceBundle bundle = BackendResource.getBackendResource().getMessageResource();

        try
        {
          downloadDatafile(host, dataFile, downloadFileName);
        }
        catch(MalformedURLException e)
        {
          // A malformed URL surfaces with its own message. Any other I/O failure below is reported
          // as insufficient disk space, naming the URL.
          throw new StepExecutionException(e.getMessage());
        }
        catch(IOException e)
        {
          String[] msgArgs = new String[1];

          msgArgs[0] = dataFile;
          throw new StepExecutionException(MessageFormat.format
                                           (bundle.getString
                                            ("INSUFF_DISK_SPACE_TO_COPY_URL_JAR"), msgArgs));
        }
        dataFile = downloadFileName;
        // Recorded so removeDownloadedJar can delete the copy after the restore or on cancel.
        cloneAttr.m_downloadedJarFile = downloadFileName;
        // Disk space is checked again after the download, since the jar now occupies space; raw
        // devices skip this check.
        if((host.useRawDevices() == false) && (!host.getVerifier().validateFiles()))
        {
          throw new StepExecutionException(bundle.getString("INSUFFICIENT_DISK_SPACE"));
        }
      }

      // Adds 5 percent of the step's progress once the backup piece is available locally.
      progressByPercentage(5);

      // ProgressTracker
      String bdumpDest = host.getbDumpDest();
      // Makes sure a separator ends the folder, so "alert_<sid>.log" joins onto it correctly.
      if(!bdumpDest.endsWith(File.separator))
      {
        bdumpDest = bdumpDest + File.separator;
      }

      String sid = commonAttrs.getSID();
      if(host.isOPS())
      {
        // For OPS the first instance name is used, so only that instance's alert log is watched.
        sid = commonAttrs.getOPSAttributes().getInstanceNames()[0];
      }

      String alertLogFileName = bdumpDest + "alert_" + sid + ".log";
      // Watches the alert log with a 32 KB read window and a 10 second pause (10 * 1000 ms)
      // between polls once it catches up.
      ProgressTracker progressTracker = new ProgressTracker(alertLogFileName, 32 * 1024, 10 * 1000);
      m_progressThread = new Thread(progressTracker);
      // Reset
      m_continueProgress = true;
      // The thread runs while the restore script executes and is stopped in the finally block,
      // whether the restore succeeds or fails.
      m_progressThread.start();
      
      if(initParamAttributes.isOMFMode())
      {
        // Mounting opens the seed control file copy so the V$ views and dbms_backup_restore can
        // use it.
        sqlint.executeSql("ALTER DATABASE MOUNT");
        Trace.out("Clearing v$datafile_copy entries");
        // Empties the datafile-copy section of the control file, so the V$DATAFILE_COPY lookups
        // below see only copies made by this restore.
        sqlint.executeSql("execute dbms_backup_restore.resetCfileSection(dbms_backup_restore.RTYP_DFILE_COPY)");
        Trace.out("Generate restore datafiles script");
        String restoreScriptFile =host.getLoggingFolder()+ CommonAttributes.FILE_SEPARATOR +RMAN_RESTORE_DATA_SQL;
        generateRestoreScript(restoreScriptFile,host,dataFile);
        // Runs the generated PL/SQL restore block while the database is mounted.
        sqlint.executeScript(restoreScriptFile);
          // Now update the filename with the omf name
        Trace.out("Restored datafiles");

       // Replaces each configured datafile name with the OMF name the restore produced, matched by
       // file number.
       for(int i =0;i<cloneAttr.m_datafiles.size();i++)
       {
	CloneDatafileAttributes  data= (CloneDatafileAttributes)cloneAttr.m_datafiles.elementAt(i);
 	Trace.out("Updating datafile name:"+data.getName());
	// If no copy row exists for a file number, that datafile keeps its configured name and nothing
	// is added.
	String[] omfdatabaseFiles = sqlint.executeQuery("select NAME FROM V$DATAFILE_COPY where file# = "+ data.m_ID);
	if(omfdatabaseFiles.length > 0)
	{
	   Trace.out("Updated datafile name:"+omfdatabaseFiles[0]);
	   data.setName(omfdatabaseFiles[0]);
           // The OMF name is recorded in addition to the substituted name added during script
           // generation, so cancel deletes both.
           m_filesExtracted.addElement(omfdatabaseFiles[0]);
	}
      }

      //Change pfile
      initFile.setParameter("db_name",commonAttrs.getDBName());
      // The pfile returns to the real db_name and drops control_files, so it no longer refers to
      // the temporary control file. db_unique_name is removed only when it equals db_name.
      initFile.deleteParameter("control_files");
      if(commonAttrs.getDBName().equals(commonAttrs.getDBUniqueName()))
      {
        initFile.deleteParameter("db_unique_name");
      }
      initFile.save();

      // Restarting applies the rewritten pfile, leaving the instance started nomount under the
      // real database name.
      sqlint.shutdown(1);
      sqlint.startup("nomount pfile=\"" + pFileName + "\"");

      }
      else
      {
      // Without OMF the script restores straight to the configured paths while the instance is
      // only nomount.
      String restoreScriptFile =host.getLoggingFolder()+ CommonAttributes.FILE_SEPARATOR +RMAN_RESTORE_DATA_SQL;
      generateRestoreScript(restoreScriptFile,host, dataFile);
    /**** 2. Recreate  datafiles ****/
      sqlint.executeScript(restoreScriptFile);
      }

      // Clean up to save disk space
      cloneAttr.removeDownloadedJar();
    }// End try
    catch(SQLFatalErrorException sqlex)
    {
      // Each checked failure becomes a StepExecutionException that carries only the original
      // message.
      throw new StepExecutionException(sqlex.getMessage());
    } // end catch
    catch(IOException ioe)
    {
      throw new StepExecutionException(ioe.getMessage());
    } // end catch(IOException....
    catch(VariableNotFoundException e)
    {
      throw new StepExecutionException(e.getMessage());
    }
    catch(VariableFormatException e)
    {
      throw new StepExecutionException(e.getMessage());
    }
    finally
    {
      // Clearing the flag ends the tracker loop. The interrupt wakes it from a pending sleep,
      // which it ends by tracing the InterruptedException.
      m_continueProgress = false;
      if((m_progressThread != null) && m_progressThread.isAlive())
      {
        m_progressThread.interrupt();
      }
    }

  } // end executeImpl()

  /**
   * Copies the URL's content to a local file through half-megabyte buffers, checking thread status
   * and reporting one progress unit at each checkpoint.
   */
  private void downloadDatafile(Host host, String urlString, String localFileName) throws
                                                                                  MalformedURLException,
                                                                                  IOException, InterruptedException
  {
    InputStream is = null;
    FileOutputStream os = null;
    BufferedInputStream bis = null;
    BufferedOutputStream bos = null;
    int i;
    try
    {
      URL url = new URL(urlString);

      is = url.openStream();
      os = new FileOutputStream(localFileName);

      int bufferSize = MEGA_BYTE / 2; // half a megabyte
      byte[] buf = new byte[bufferSize];
      bis = new BufferedInputStream(is, bufferSize);
      bos = new BufferedOutputStream(os, bufferSize);

      int bytesWritten = 0;

      // read returns -1 only at end of stream. A short read is written out as is, so partial reads
      // are handled.
      while((i = bis.read(buf, 0, bufferSize)) != -1)
      {
	bytesWritten += i;
        // Uses strictly greater than: exactly 2 MB does not trigger a checkpoint, and the counter
        // restarts at zero after each one.
        if(bytesWritten > STATUS_CKPT_RD_CNT_FOR_URL)
        {
          host.checkCurrentThreadStatus();
          bytesWritten = 0;
          progress(1);
          PROGRESS_UNIT_REMAINING--;
        }

        bos.write(buf, 0, i);
      }
      // The flush is what gets the last buffered bytes to disk, because the finally block closes
      // the raw file stream before the buffered one.
      bos.flush();
    }
    finally
    {
      try
      {
        // Each stream is closed in its own try so a failure closing one does not skip the rest.
        // Close errors are discarded.
        if(is != null)
        {
          is.close();
        }
      }
      catch(IOException e)
      {}
      try
      {
        if(os != null)
        {
          os.close();
        }
      }
      catch(IOException e)
      {}
      try
      {
        if(bis != null)
        {
          bis.close();
        }
      }
      catch(IOException e)
      {}
      try
      {
        if(bos != null)
        {
          bos.close();
        }
      }
      catch(IOException e)
      {}
    }

  }

  /**
   *  To execute undo operation;
   */
  public void undo() throws StepExecutionException
  {
  }

  /**
   *  Cancel the step due to error
   *  @param hostObj  Host database
   *  @throws StepExecutionException   if fails
   */
  public void cancel(StepContext hostObj) throws StepExecutionException
  {
    Host host = (Host)hostObj;
    OsUtils osUtils = OsUtilsBase.getOsUtils();

    // Try removing files using the backup core package
    try
    {
      Trace.out("Cleaning up partially extracted files failed");
      CommonAttributes commonAttrs = host.getCommonAttributes();
      SQLInterface sqlint = host.getStepSQLInterface();

      // Reconnects as SYSDBA, since cancel may run without the connection executeImpl opened.
      sqlint.connect(CommonAttributes.SYSDBA_USER_NAME,
                     commonAttrs.getPassword(CommonAttributes.SYSDBA_USER_NAME), "SYSDBA");

      String rmanRestoreCancelFile = host.getLoggingFolder() + CommonAttributes.FILE_SEPARATOR + RMAN_DELETE_FILES_SQL;

      // The script is built from what the instance itself reports. Any exception here is only
      // traced, so the file deletion and jar removal below still run.
      generateCancelScript(rmanRestoreCancelFile, sqlint);
      sqlint.executeScript(rmanRestoreCancelFile);
    }// End try
    catch(Exception e)
    {
      Trace.out("RMAN cleanup failed");
      Trace.out(e);
    }

    // Delete the files recorded while generating the restore script
    if(m_filesExtracted != null)
    {
      for(int i = 0; i < m_filesExtracted.size(); i++)
      {
        // Deletes every path recorded during script generation and the OMF rename loop, whether or
        // not the RMAN script already removed it.
        osUtils.deleteFile((String)m_filesExtracted.elementAt(i));
      }
    }
    // Clean up to save disk space
    CloneAttributes cloneAttr = host.getCloneAttributes();
    cloneAttr.removeDownloadedJar();
    // Resetting to null makes a repeated cancel skip this loop.
    m_filesExtracted = null;
  }

  /**
   * Returns the step log file name.
   */
  public String getStepLogFileName()
  {
    // Log file name this step's spool output is written to.
    return LOG_FILE_NAME;
  }

  /**
   * Doubles single quotes so the value can be placed inside a PL/SQL string literal.
   */
  private static String escapeQuotes(String value)
  {
    // For example, O'Brien becomes O''Brien. A null value passes through unchanged.
    return (value == null) ? null : value.replace("'", "''");
  }

  ///////// Private Methods;
  private void generateRestoreScript(String restoreScriptFile, Host host, String backupPieceFile) throws
                                                                                             IOException,
                                                                                             StepExecutionException,
                                                                                             InterruptedException,
                                                                                             VariableNotFoundException,
                                                                                             VariableFormatException
  {
    CommonAttributes commAttr = host.getCommonAttributes();
    String oraclehome = null;
    // Reset on each call, so only the files named in the latest script are recorded.
    m_filesExtracted = new Vector();
    if(OsUtilsBase.isUnix())
    {
      oraclehome = commAttr.getOracleHome() + CommonAttributes.FILE_SEPARATOR + "lib";
    }
    File sqlFile = new File(restoreScriptFile);
    // Opening the stream truncates any script left from an earlier run.
    FileOutputStream sqlFileOs = new FileOutputStream(sqlFile);
    // The second parameter turns on flushing after each println
    PrintWriter out = new PrintWriter(sqlFileOs, true);
    // Build the restore script
    try
    {
      out.println("set echo off;");
      out.println("set serveroutput on;");
      out.println("select systimestamp from dual;");
      out.println("variable devicename varchar2(255);");
      out.println("declare");
      out.println("omfname varchar2(512) := NULL;");
      out.println("  done boolean;");
      out.println("  begin");
      out.println("    dbms_output.put_line(' ');");
      out.println("    dbms_output.put_line(' Allocating device.... ');");
      out.println("    dbms_output.put_line(' Specifying datafiles... ');");
      // Allocates the device the backup piece is read through; deviceDeallocate at the end of the
      // block releases it.
      out.println("       :devicename := dbms_backup_restore.deviceAllocate;");
      out.println("    dbms_output.put_line(' Specifing datafiles... ');");
      out.println("    dbms_backup_restore.restoreSetDataFile;");

      String datafileNum, datafileName, tablespaceName;

      // Keys are datafile numbers as strings and values are datafile names. Hashtable enumeration
      // order is not defined, so the files may be declared in any order.
      Hashtable filesTable = host.getClonejarFiles();
      Enumeration keys = filesTable.keys();
      while(keys.hasMoreElements())
      {
        datafileNum = (String)keys.nextElement();
        datafileName = (String)filesTable.get(datafileNum);
        // The tablespace is looked up with the name as stored, before variable substitution.
        tablespaceName = host.getCloneAttributes().getTablespaceName(datafileName);

        Trace.out("datafile name:=" + datafileName);
        String replacedDatafileName = host.getCommonAttributes().replaceVariables(datafileName);
        m_filesExtracted.addElement(replacedDatafileName);
        Trace.out("After replacing vars, datafile name:=" + replacedDatafileName);

        Trace.out("tablespace name:=" + tablespaceName);

	// In OMF mode each file first asks for an OMF name for its tablespace. It restores there if
	// one is returned, else falls back to the explicit path in the ELSE branch.
	if(host.getInitParamAttributes().isOMFMode())
	{
	   out.println("    dbms_backup_restore.getOMFFileName(\'" + escapeQuotes(tablespaceName) + "\',omfname);");
	   out.println("    if (omfname IS NOT NULL) ");
	   out.println("    THEN ");
	   out.println("      dbms_backup_restore.restoreDataFileTo("+ datafileNum + ", omfname, 0, \'" + escapeQuotes(tablespaceName) + "\');");
	   out.println("    ELSE ");
	}

	// The number goes in unquoted as a numeric argument. For example, number 1, path
	// /u01/oradata/system01.dbf and tablespace SYSTEM produce restoreDataFileTo(1,
	// '/u01/oradata/system01.dbf', 0, 'SYSTEM').
	out.println("      dbms_backup_restore.restoreDataFileTo(" + datafileNum + ", \'" + escapeQuotes(replacedDatafileName) + "\', 0, \'" + escapeQuotes(tablespaceName) + "\');");

	if(host.getInitParamAttributes().isOMFMode())
	{
	   out.println("    END IF; ");
	}
      }

      out.println("    dbms_output.put_line(' Restoring ... ');");

      // backupPieceFile is the backup piece path: the downloaded local copy when the jar location was a
      // URL, otherwise the jar path after variable substitution. Every restoreDataFileTo call
      // above must be emitted before this call, since it restores only the files declared so far.
      out.println("    dbms_backup_restore.restoreBackupPiece(\'" + escapeQuotes(backupPieceFile) + "\', done);");
      // A false done value is only printed through dbms_output; the block itself raises no error
      // for it.
      out.println("    if done then");
      out.println("        dbms_output.put_line(' Restore done.');");
      out.println("    else");
      out.println("        dbms_output.put_line(' ORA-XXXX: Restore failed ');");
      out.println("    end if;");
      out.println("    dbms_backup_restore.deviceDeallocate;");
      out.println("  end;");
      // The slash makes SQL*Plus-style execution run the anonymous block.
      out.println("/");
      out.println("select systimestamp from dual;");
    }
    finally
    {
     if(out != null)
     {
       out.flush();
       // Closing the PrintWriter also closes the underlying FileOutputStream.
       out.close();
     }
    }
  }

  private void generateCancelScript(String cancelScriptFile, SQLInterface sqlint) throws
                                                                                         IOException,
                                                                                         SQLFatalErrorException,
                                                                                         InterruptedException
  {
    File sqlFile = new File(cancelScriptFile);
    FileOutputStream sqlFileOs = new FileOutputStream(sqlFile);
    // The second parameter turns on flushing after each println
    PrintWriter out = new PrintWriter(sqlFileOs, true);

    try
    {
      // The query runs before anything is written. UNION removes duplicate names, so each file
      // appears once across copies, datafiles, tempfiles, control files and redo log members.
      String[] filesList = sqlint.executeQuery("SELECT name FROM v$datafile_copy " +
      "union SELECT name FROM v$datafile " +
      "union SELECT name FROM v$tempfile " +
      "union select name from v$controlfile " +
      "union select member from v$logfile");

      out.println("set echo off;");
      out.println("set serveroutput on;");
      out.println("select systimestamp from dual;");
      out.println("declare");
      out.println("  begin");
      out.println("    dbms_output.put_line(' Deleting files... ');");
      // Emits one deleteFile call per name; an empty result yields a block that only prints its
      // two messages.
      for(int i = 0; i < filesList.length; i++)
      {
        out.println("    dbms_backup_restore.deleteFile(\'" + escapeQuotes(filesList[i]) + "\');");
      }
      out.println("    dbms_output.put_line(' Deleted files ... ');");
      out.println("  end;");
      out.println("/");
      out.println("select systimestamp from dual;");
    }
    finally
    {
     if(out != null)
     {
       out.flush();
       out.close();
     }
    }
  }

  // Progress tracker class
  class ProgressTracker implements Runnable
  {
    /**
     * Alert log being watched, the byte size of each read, and the pause in milliseconds after a
     * short read.
     */
    private File m_file;
    private int m_bufferSize;
    private int m_latency;

    ProgressTracker(String filename, int bufferSize, int latency)
    {
      m_file = new File(filename);
      m_bufferSize = bufferSize;
      m_latency = latency;
    }

    public void run()
    {
      try
      {
        // Length is taken once at start, so later growth is picked up only by reading forward from
        // the skip point.
        long fileSize = m_file.length();

        byte[] buf = new byte[m_bufferSize];
        int numBytesRead = 0;

        // If the alert log does not exist yet this throws FileNotFoundException, an IOException
        // that is traced below, and the thread ends without reporting progress.
        FileInputStream fis = new FileInputStream(m_file);
        BufferedInputStream bis = null;
        try
        {
          if(fileSize > m_bufferSize)
          {
            // Starts within the last window of the log; a 100 KB log with a 32 KB window skips 68
            // KB, so existing text adds at most one progress report.
            fis.skip((fileSize - m_bufferSize));
          }

          bis = new BufferedInputStream(fis);

          while((CloneRmanRestoreStep.this).m_continueProgress)
          {
            // Each read that returns data calls progressByPercentage with 20 (10 * 2), so progress
            // follows the amount of new alert log activity.
            numBytesRead = bis.read(buf, 0, buf.length);
            Trace.out("numBytesRead: " + numBytesRead);
            if(numBytesRead > 0)
            {
              progressByPercentage(10 * 2);
            }
            // If we're at the eof, sleep
            if(numBytesRead < buf.length)
            {
              // A read shorter than the buffer means the end of the log was reached, so the thread
              // waits before polling again.
              Thread.sleep(m_latency);
            }
          }
        }
        finally
        {
          if(bis != null)
          {
            bis.close();
          }
          fis.close();
        }
      }// End try
      catch(IOException ioe)
      {
        Trace.out(ioe);
      }
      catch(InterruptedException ie)
      {
        Trace.out(ie);
      }
    }
  }
}// End class CloneRmanRestoreStep

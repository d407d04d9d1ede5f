/*
 * Runs a fixed series of post-creation SQL scripts and statements against a cloned database,
 * connected as the SYSDBA user with echo on and output spooled to the step log. Optional
 * components are handled the same way: a detect query runs first, and the component's work runs
 * only when its first value is not "0". Script steps also check that the file exists under the
 * Oracle home. Some steps switch schema or user, so the engine reconnects as SYSDBA before the AWR
 * cleanup. Progress moves by 10 percent at four points; m_bDone marks completion unless the host
 * mode is 2, and cancel clears it.
 */
package oracle.sysman.assistants.dbca.backend;

import java.io.File;
import java.io.IOException;
import java.util.Locale;
import java.util.Vector;

import oracle.gss.util.NLSLocale;
import oracle.ops.mgmt.trace.Trace;
import oracle.sysman.assistants.util.attributes.CommonAttributes;
import oracle.sysman.assistants.util.sqlEngine.SQLFatalErrorException;
import oracle.sysman.assistants.util.step.BasicStep;
import oracle.sysman.assistants.util.step.StepContext;
import oracle.sysman.assistants.util.step.StepErrorHandler;
import oracle.sysman.assistants.util.step.StepExecutionException;
import oracle.sysman.assistants.util.step.StepFactory;
import oracle.sysman.assistants.util.step.StepID;
import oracle.sysman.assistants.util.step.StepSQLInterface;
import oracle.sysman.assistants.util.step.dboption.ODMMetadataStep;
import oracle.sysman.assistants.util.step.dboption.OrdInstDBOptionStep;

public final class ClonePostCreateScripts extends BasicStep
{
  
  // Progress increment
  private static final int PROGRESS_UNIT = 100;

  private static final String[] FATAL_ERRORS = new String[]{};

  private static final String LOG_FILE_NAME = "postScripts.log";

  // Flag set to true at the end of the execute()
  private boolean m_bDone = false;

  /**
   * The constructor copies these codes into a Vector and hands it to the base step as errors to
   * ignore during script execution.
   */
  private static final String[] IGNORABLE_ERRORS = new String[] {
                                      "ORA-00942",
                                      "ORA-06512",
                                      "ORA-20000",
                                      "ORA-01952",
                                      "ORA-01927" // revoke failed
                                    };
  /**
   * Constructor
   */
  public ClonePostCreateScripts() 
  {
    super(DBCAStepID.CLONE_POST_CREATE_SCRIPTS);

    // The Vector is sized to the array, and the codes are added in array order.
    Vector ignorableErrors = new Vector(IGNORABLE_ERRORS.length);

    for (int i=0; i < IGNORABLE_ERRORS.length; i++)
      ignorableErrors.addElement( IGNORABLE_ERRORS[i]);

    super.setIgnorableErrors(ignorableErrors);
  }

  /**
   * Executes the steps to Finalize the DataBase creation
   * @param context
   *
   * @exception StepExecutionException
   * @exception InterruptedException
   */
  protected void executeImpl(StepContext context) throws StepExecutionException, InterruptedException
  {
    try
    {
      // The context must be a Host; any other StepContext makes this cast throw ClassCastException
      // before any SQL runs.
      Host host = (Host)context;
      CommonAttributes comnAtr = host.getCommonAttributes();

      String oracle_home = comnAtr.getOracleHome();

      // get matadata facade
      StepSQLInterface engine = host.getStepSQLInterface();

      // set the log file
      engine.setSqlStepLogging(getStepLogFileName());

      // Set up the error handler
      StepErrorHandler errHandler = host.getStepErrorHandler();
      // The listener is set before the handler is attached to the engine, so SQL errors from every
      // later call are reported to this step.
      errHandler.setErrorListener(this);
      engine.setSQLErrorHandler(errHandler);

      // Log in
      engine.connect(CommonAttributes.SYSDBA_USER_NAME,
	     comnAtr.getPassword(CommonAttributes.SYSDBA_USER_NAME), "SYSDBA");
      // Echo and spooling to the step log are set before any script runs, so the statements and
      // output of every step below are recorded.
      engine.setEchoOn();

      engine.setSpool(getStepLogFile());

      progressByPercentage(10);

      String script, detectQuery;
      String[] result;
      File scriptFile;

      // dbmssml.sql, if present in the Oracle home
      script = oracle_home+CommonAttributes.FILE_SEPARATOR+"rdbms"+CommonAttributes.FILE_SEPARATOR+"admin"+
                                  CommonAttributes.FILE_SEPARATOR+"dbmssml.sql";
      // dbmssml.sql has no detect query; it runs only if the file exists.
      scriptFile = new File(script);
      if (scriptFile.exists ())
	     engine.executeScript(script);
        
      // doc_root_fix.sql, only if JServer is installed
      detectQuery =  host.getStepManager().getOption(StepID.JSERVER).generateDetectOption();
      // Detect convention used throughout: an empty result or a first value of "0" skips the
      // component. For example, "0" skips and "1" runs doc_root_fix.sql.
      result = engine.executeQuery(detectQuery);
      if ((result.length > 0) && 
            (!result[0].equals("0")))
      {
        // With the separator "/", this builds <oracle_home>/jis/install/doc_root_fix.sql.
        script = oracle_home + CommonAttributes.FILE_SEPARATOR
          + "jis" + CommonAttributes.FILE_SEPARATOR
          + "install" + CommonAttributes.FILE_SEPARATOR
          + "doc_root_fix.sql";
        scriptFile = new File(script);
        if (scriptFile.exists ())
           engine.executeScript(script);    
      }

      // ordlib.sql, this step depends on the ord/im installed,
      // if not insatlled, then this step does nothing
      detectQuery = ((OrdInstDBOptionStep) 
                      StepFactory.getBasicStep(StepID.ORD_INST))
                   .getDetectSql();
      result = engine.executeQuery(detectQuery);
      if ((result.length > 0) && 
            (!result[0].equals("0")))
      {
        // the whole script
        script = oracle_home + CommonAttributes.FILE_SEPARATOR
            + "ord" + CommonAttributes.FILE_SEPARATOR
            + "im" + CommonAttributes.FILE_SEPARATOR
            + "admin" + CommonAttributes.FILE_SEPARATOR
            + "ordlib.sql";
        scriptFile = new File(script);
        if (scriptFile.exists ())
        {
          // The engine reconnects as SYSDBA before current_schema is switched to ORDSYS, so
          // ordlib.sql runs in a fresh session under that schema.
          engine.connect(CommonAttributes.SYSDBA_USER_NAME,
  	         comnAtr.getPassword(CommonAttributes.SYSDBA_USER_NAME), "SYSDBA");
          engine.executeSql("alter session set current_schema=ORDSYS");

          engine.executeScript(script);

          // The schema is set back to the SYSDBA user name so that later statements do not run
          // under ORDSYS.
          engine.executeSql("alter session set current_schema="
                            + CommonAttributes.SYSDBA_USER_NAME);
        }
      }

      // update the dm_pmml_dir directory if ODM metadata is present
      detectQuery = ((ODMMetadataStep) 
                    StepFactory.getBasicStep(StepID.ODM_METADATA))
                    .getDetectSql();
      result = engine.executeQuery(detectQuery);
      if ((result.length > 0) && 
            (!result[0].equals("0"))){
        Trace.out("Updating dm_pmml_dir ");
        // The directory path is Oracle home + dm + admin inside single quotes. For example, home
        // /u01/db with "/" gives '/u01/db/dm/admin'.
        engine.executeSql("create or replace directory dm_pmml_dir as '"
             + comnAtr.getOracleHome() + CommonAttributes.FILE_SEPARATOR
             + "dm" + CommonAttributes.FILE_SEPARATOR
             + "admin'");
        }


      // The Oracle Text detect query runs before the progress update, and its result is tested
      // after it.
      detectQuery =  host.getStepManager().getOption(StepID.ORACLE_TEXT).generateDetectOption();
      result = engine.executeQuery(detectQuery);

      progressByPercentage(10);

      // call dr0defdp.sql and dr0defin.sql based on the NLS_LANGUAGE
      // if needed
      if ((result.length > 0) &&
           (!result[0].equals("0")))
      {
			engine.connect(CommonAttributes.SYSDBA_USER_NAME,
		   		comnAtr.getPassword(CommonAttributes.SYSDBA_USER_NAME), "SYSDBA");
            NLSLocale nlsLocale = NLSLocale.getInstance();
			// The NLS language comes from the JVM default locale; only a value other than AMERICAN
			// triggers the CTXSYS scripts.
			String nls_Language = nlsLocale.getNLSLanguage(Locale.getDefault());
			// if the language is not AMERICAN we have to excecute some ctx script
			if (!"AMERICAN".equals(nls_Language))
			{
                // CTXSYS is unlocked and given the password stored in the common attributes, then
                // used for the connection, so both dr0 scripts run as CTXSYS.
                engine.executeSql("alter user CTXSYS account " + "unlock identified by \"" + comnAtr.getPassword("CTXSYS") + "\"");
                engine.connect("CTXSYS",comnAtr.getPassword("CTXSYS"));

				engine.executeScript(oracle_home + CommonAttributes.FILE_SEPARATOR
	   					+ "ctx" + CommonAttributes.FILE_SEPARATOR
	   					+ "admin" + CommonAttributes.FILE_SEPARATOR
	   					+ "defaults" + CommonAttributes.FILE_SEPARATOR
	   					+ "dr0defdp.sql");
				// The language, upper-cased, is appended after a space as the script's argument.
				engine.executeScript(oracle_home + CommonAttributes.FILE_SEPARATOR
	   					+ "ctx" + CommonAttributes.FILE_SEPARATOR
	   					+ "admin" + CommonAttributes.FILE_SEPARATOR
	   					+ "defaults" + CommonAttributes.FILE_SEPARATOR
	   					+ "dr0defin.sql" + " " + nls_Language.toUpperCase());

			}

  		  }
  		 progressByPercentage(10);
      // XDB configuration

      if (comnAtr.isXDBConfigSelected())
      {
          // This runs only when XDB configuration is selected and catxdbdbca.sql exists; the FTP
          // port and then the HTTP port are passed as its two arguments.
          script = comnAtr.getOracleHome()
     		 	 + CommonAttributes.FILE_SEPARATOR
     		 	 + "rdbms"
     		 	 + CommonAttributes.FILE_SEPARATOR
     		 	 + "admin"
     		 	 + CommonAttributes.FILE_SEPARATOR
     		 	 + "catxdbdbca.sql";

          scriptFile = new File(script);

          if (scriptFile.exists ())
          {
            engine.connect(CommonAttributes.SYSDBA_USER_NAME,
	          comnAtr.getPassword(CommonAttributes.SYSDBA_USER_NAME), "SYSDBA");
    	    engine.executeScript(script + " " + comnAtr.getXDBFtpPort() +  " " + comnAtr.getXDBHttpPort());
          }
      }

      // make sure we are logged as SYSDBA (one of the step did change the user)
      engine.connect(CommonAttributes.SYSDBA_USER_NAME,
	     comnAtr.getPassword(CommonAttributes.SYSDBA_USER_NAME), "SYSDBA");
      
      Trace.out("cleaning up AWR data"); 
      // cleanup data in AWR tables
      engine.executeSql("execute dbms_swrf_internal.cleanup_database(cleanup_local => FALSE)");
      // The commit is a separate statement after the AWR cleanup call.
      engine.executeSql("commit;");
      
      progressByPercentage(10);

      // Spooling is turned off only on the success path; an exception skips this line.
      engine.spoolOff();

      // In host mode 2 the flag stays false, so done() reports false even after a full run.
      if (host.getCurrentMode() != 2)
	m_bDone = true;
    }
    catch (SQLFatalErrorException e) {
      Trace.out(e);
      // Both exception types are traced and then rethrown carrying only their message.
      throw new StepExecutionException(e.getMessage());
    }
    catch (IOException e) {
      Trace.out(e);
      throw new StepExecutionException(e.getMessage());
    }
  }

  /**
   * Cancel and clean up if needed
   * @param context
   *
   * @exception StepExecutionException
   */
  public void cancel(StepContext context) throws StepExecutionException
  {
    // Cancel only clears the done flag; scripts that already ran are not reversed.
    m_bDone = false;
  }

  /**
   * Undo the action that were made
   *
   * @exception StepExecutionException
   */
  public void undo()
	throws StepExecutionException
  {
  }
  
  /**
   * Return a flag which tells if the execution is done.
   *
   * @return true if execution done
   */
  public boolean done()
  {
    return m_bDone;
  }

  public String getStepLogFileName() {
    // This is the name passed to setSqlStepLogging at the start of executeImpl.
    return LOG_FILE_NAME;
  }
}

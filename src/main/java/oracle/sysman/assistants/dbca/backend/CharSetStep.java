package oracle.sysman.assistants.dbca.backend;

import java.io.IOException;
import java.util.Vector;

import oracle.gss.util.JNLS;
import oracle.sysman.assistants.util.OsUtils;
import oracle.sysman.assistants.util.OsUtilsBase;
import oracle.sysman.assistants.util.attributes.CommonAttributes;
import oracle.sysman.assistants.util.attributes.InitParamAttributes;
import oracle.sysman.assistants.util.initParam.InitParameterFile;
import oracle.sysman.assistants.util.sqlEngine.SQLFatalErrorException;
import oracle.sysman.assistants.util.step.BasicStep;
import oracle.sysman.assistants.util.step.StepContext;
import oracle.sysman.assistants.util.step.StepErrorHandler;
import oracle.sysman.assistants.util.step.StepExecutionException;
import oracle.sysman.assistants.util.step.StepSQLInterface;

/**
 * This step will alter the character set.
 *
 */

public final class CharSetStep extends BasicStep
{
	private static final int PROGRESS_UNIT = 100;

	private static final String[] FATAL_ERRORS = new String[0];

	/**
	 * ORA-12712 is ignored so that a character set the database cannot change to does not fail the
	 * step.
	 */
	private static final String[] IGNORABLE_ERRORS = {"ORA-12712"}; //$NON-LOCALIZABLE$

	private static final String LOG_FILE_NAME = "characterSet.log"; //$NON-LOCALIZABLE$

	private boolean 			  m_bDone = false;

	//
	// Parameters left out of the temporary pfile while the character set is changed.
	//
	private static final String[] DEF_CHANGE_CHARSET_PARAMS =

	{
		"JOB_QUEUE_PROCESSES", "AQ_TM_PROCESSES" //$NON-LOCALIZABLE$  //$NON-LOCALIZABLE$
	};

	public CharSetStep()
	{
		super(DBCAStepID.CHARACTER_SET);

		Vector ignorableErrors = new Vector(IGNORABLE_ERRORS.length);

		for (int i = 0; i < IGNORABLE_ERRORS.length; i++)
		{
			ignorableErrors.addElement(IGNORABLE_ERRORS[i]);
		}

		// This step has only ignorable errors; FATAL_ERRORS is empty.
		super.setIgnorableErrors(ignorableErrors);
	}

	protected void executeImpl(StepContext context)
		throws StepExecutionException, InterruptedException
	{
		try
		{
			Host                  host       = (Host) context;
			CommonAttributes      comnAtr	 = host.getCommonAttributes();
			StepSQLInterface      engine     = host.getStepSQLInterface();
			engine.setSqlStepLogging(getStepLogFileName());

			// We need to connect and set up the error handlers

			StepErrorHandler errHandler = host.getStepErrorHandler();
			errHandler.setErrorListener(this);
			engine.setSQLErrorHandler(errHandler);

			engine.connect(CommonAttributes.SYSDBA_USER_NAME,
						   comnAtr.getPassword(CommonAttributes.SYSDBA_USER_NAME),
						   "SYSDBA"); //$NON-LOCALIZABLE$ //$NON-LOCALIZABLE$

			engine.setEchoOn();
			engine.setSpool(getStepLogFile());

			//
			// In preparation of altering the charset, try to shut down the database
			//

			engine.shutdown();
			progressByPercentage(20);

			//
			// Start up mounted with a temporary pfile that leaves out the job/aq
			// settings, then alter the database charset
			//

			InitParamAttributes initParamAttr = host.getInitParamAttributes();
			InitParameterFile   pfile =
				initParamAttr.getInitParameterFile();

			// The pfile is cloned so that deleting the job and AQ parameters affects only the
			// temporary file and not the real one.
			InitParameterFile tempPfile = (InitParameterFile) pfile.clone();

			for (int i = 0; i < DEF_CHANGE_CHARSET_PARAMS.length; i++)
			{
				tempPfile.deleteParameter(DEF_CHANGE_CHARSET_PARAMS[i]);
			}

			// The temporary file is named init<SID>Temp.ora in the logging folder, so it cannot
			// replace the real init file.
			tempPfile.setName(host.getLoggingFolder() + CommonAttributes.FILE_SEPARATOR +
							  "init" +                                 //$NON-LOCALIZABLE$
							  host.getCommonAttributes().getSID() +
							  "Temp.ora");                             //$NON-LOCALIZABLE$
			tempPfile.save();

			engine.startup("mount pfile=\"" +      //$NON-LOCALIZABLE$
						   tempPfile.getName() +
						   "\"");                  //$NON-LOCALIZABLE$
			progressByPercentage(20);

			new JNLS();

			// Restricted session keeps other users out while the conversion runs.
			engine.executeSql("alter system enable restricted session");     //$NON-LOCALIZABLE$
			engine.executeSql("alter database open");                        //$NON-LOCALIZABLE$

			String defCharSet = initParamAttr.getCharacterSet();

			// A null or empty character set skips its ALTER; the national character set is handled
			// the same way.
			if (defCharSet != null && !defCharSet.equals(""))
			{
				engine.executeSql("alter database character set INTERNAL_CONVERT " +
							 defCharSet);     //$NON-LOCALIZABLE$
			}

			progressByPercentage(10);

			defCharSet = initParamAttr.getNationalCharacterSet();

			if (defCharSet != null && !defCharSet.equals(""))
			{
				engine.executeSql("alter database national character set INTERNAL_CONVERT " +
							 defCharSet);     //$NON-LOCALIZABLE$
			}

			engine.shutdown();
			progressByPercentage(20);

			//
			// Now engine start up should work
			//

			engine.startup("pfile=\"" + pfile.getName() + "\"");  //$NON-LOCALIZABLE$

			OsUtils osUtil = OsUtilsBase.getOsUtils();
			// The temporary pfile is deleted only after a successful restart; if an earlier error
			// is thrown the file stays.
			osUtil.deleteFile(tempPfile.getName());
			engine.spoolOff();

			// step will be marked as complete only if you return from this point

			if (host.getCurrentMode() != 2)
				m_bDone = true;
		}
		catch (SQLFatalErrorException e)
		{
			System.out.println("ERROR :" + e); //$NON-LOCALIZABLE$
			throw new StepExecutionException(e.getMessage());
		}
		catch (IOException e)
		{
			System.out.println("ERROR :" + e);   //$NON-LOCALIZABLE$
			throw new StepExecutionException(e.getMessage());
		}
	}

	//
	// This step can never be undone
	//

	public void undo() throws StepExecutionException
	{
	}

	public void cancel(StepContext context) throws StepExecutionException
	{
		// Cancel only clears the done flag; the character set change is not reversed.
		m_bDone = false;
	}

	public boolean done()
	{
		return(m_bDone);
	}

	public String getStepLogFileName()
	{
		return(LOG_FILE_NAME);
	}
}

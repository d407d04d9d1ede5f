/*
 * Runs a database assistant operation with no progress display, logging messages to a file instead
 * of a window. The constructor picks a unique temporary log path in the default logging folder and
 * hands it to a SilentMessageHandler. performOperation runs cluster checks for the chosen mode,
 * then raw-device and template checks, then validation, and finally executeSteps(this), passing
 * itself as the StepProgressor whose callbacks do nothing. cleanup moves the temporary log to a
 * file named after the database, prints its path and ends the process with the recorded exit
 * status. showCompletionMessage may switch messages over to dialogs.
 */
package oracle.sysman.assistants.dbca.backend;

import java.awt.Frame;
import java.awt.Image;
import java.text.MessageFormat;
import java.util.ResourceBundle;

import oracle.ewt.graphics.ImageUtils;
import oracle.ops.mgmt.database.ConfigurationException;
import oracle.ops.mgmt.trace.Trace;
import oracle.sysman.assistants.dbca.ui.CompletionDialog;
import oracle.sysman.assistants.util.ClusterDatabaseUtils;
import oracle.sysman.assistants.util.MessageHandler;
import oracle.sysman.assistants.util.OsUtils;
import oracle.sysman.assistants.util.OsUtilsBase;
import oracle.sysman.assistants.util.SilentMessageHandler;
import oracle.sysman.assistants.util.UIMessageHandler;
import oracle.sysman.assistants.util.attributes.CommonAttributes;
import oracle.sysman.assistants.util.attributes.CommonOPSAttributes;
import oracle.sysman.assistants.util.attributes.DBParameter;
import oracle.sysman.assistants.util.attributes.InitParamAttributes;
import oracle.sysman.assistants.util.step.StepProgressor;

public class SilentHost extends Host implements StepProgressor
{

	/**
	 * Static, so the constructor replaces the shared value with a full unique path, and cleanup
	 * may later point it at the final log file.
	 */
	private static String m_tempLogFile = "silent.log";
	private MessageHandler m_messageHandler;

	public SilentHost(String oracleHome, CommandLineArguments cmdArgs)
	{

		super(oracleHome, cmdArgs);

		OsUtils utils = OsUtilsBase.getOsUtils();

		// The unique name is built from the current value of the field, placed under the default
		// logging folder.
		m_tempLogFile =
			utils.getUniqueFileName(
				getDefaultLoggingFolder()
					+ CommonAttributes.FILE_SEPARATOR
					+ m_tempLogFile);

		Trace.out(
			"SilentHost->constructor: m_tempLogFile = " + m_tempLogFile);

		// Until showCompletionMessage replaces it, every message shown through getMessageHandler
		// goes to this log file.
		m_messageHandler = new SilentMessageHandler(m_tempLogFile);

	}

	public void initialize()
	{
	}

	protected void performOperation()
	{

		if (isOPS())
		{

			ResourceBundle msgBundle = BackendResource
					.getBackendResource()
					.getMessageResource();

			ResourceBundle sbundle = BackendResource
					.getBackendResource()
					.getStringResource();

			// Creation-style modes 1, 2 and 128 build the cluster configuration, then require VIP
			// validation and the daemon check on the nodes from the command line; either failure
			// sets exit status 1 and stops.
			if (isModeSet(1 | 2 | 128))
			{
				super.createOPSConfiguration();

				if (!super.validateVIPs(
					sbundle.getString("CREATION_PROGRESS_MESSAGE")))
				{
					setExitStatus(1);
					return;
				}

				String[] nodeList = m_cmdArgs.getNodeinfo();

				Trace.out("NodeList length = " + nodeList.length);

				if (!super
					.getVerifier()
					.checkDaemons(nodeList))
				{

					setExitStatus(1);
					return;

				}

			}
			// 4096: instance addition, 2048: instance deletion
			else if ( isModeSet(4096) || isModeSet(2048))
			{
				Trace.out("SilentHost->performOperation");
				String protocol = System.getProperty("JDBC_PROTOCOL");
				// An unset JDBC_PROTOCOL passes; any value other than oci8 is reported as the
				// wrong driver.
				if ((protocol != null) && (!protocol.equals("oci8")))
				{
					String[] values = new String[1];
					values[0] = protocol;

					m_messageHandler.showMessage(
						MessageFormat.format(msgBundle.getString("WRONG_JDBC_DRIVER"), values));
					setExitStatus(1);
					return;

				}

				setCredUser("");
				setCredPw("");
				setCredService("");

				m_commonAttr.setGDBName(m_cmdArgs.m_gdbname);
				m_commonAttr.setSID(m_cmdArgs.m_sid);

				if (!super.validate())
				{
					setExitStatus(1);
					return;
				}

				CommonOPSAttributes opsAttrib =
					m_commonAttr.getOPSAttributes();

				String localInstanceName =
					opsAttrib.getLocalInstanceName();

				// A null or blank local instance name fails with a message filled from the
				// operation text, the database name and the local node name.
				if (localInstanceName == null
					|| localInstanceName.trim().length()
						== 0)
				{

					String[] args = new String[3];

					if (isModeSet(4096))
					{
						args[0] = sbundle.getString("ADD_INSTANCE_PROGRESS_MESSAGE");
					}
					else if (isModeSet(2048))
					{
						args[0] = sbundle.getString("DELETE_INSTANCE_MSG");
					}

					args[1] = m_commonAttr.getDBName();
					args[2] = opsAttrib.getLocalNodeName();

					getMessageHandler()
						.showMessage(
							MessageFormat.format(msgBundle.getString("LOCAL_INSTANCE_NULL"), args));

					setExitStatus(1);
					return;
				}

				// The instance being added or removed is the SID given on the command line.
				opsAttrib.setModifiedInstanceName(m_cmdArgs.m_sid);

				if (isModeSet(4096))
				{
					// Addition targets the first node in the node list, and that node is recorded
					// before the VIPs are validated and the configuration is built.
					opsAttrib.setModifiedNodeName(
						m_cmdArgs.m_nodeinfo[0]);

					Trace.out(
						"The modified Node Name is "
							+ m_cmdArgs.m_nodeinfo[0]);

					if (!super
						.validateVIPs(
							sbundle.getString(
								"ADD_INSTANCE_PROGRESS_MESSAGE")))
					{
						setExitStatus(1);
						return;
					}

					super.createOPSConfiguration();

				}
				else if (isModeSet(2048))
				{

					// Deletion finds the node that hosts the instance, and only that node is
					// checked for running daemons.
					ClusterDatabaseUtils clustdbUtils =
						opsAttrib.getClustdbUtils();

					String[] nodeList =
						new String[1];

					try
					{
						nodeList[0] =
							clustdbUtils.getNode(
								m_cmdArgs.m_sid);
					}
					catch (ConfigurationException e)
					{
						Trace.out(
							"Failed to retrieve node name for instance="
								+ m_cmdArgs.m_sid);
						getMessageHandler().showMessage(e.getMessage());
						setExitStatus(1);
						return;
					}

					Trace.out(
						"Modified nodeName =" + nodeList[0]);

					if (!super
						.getVerifier()
						.checkDaemons(nodeList))
					{

						setExitStatus(1);
						return;

					}

					opsAttrib.setModifiedNodeName(
						nodeList[0]);

				}
			}

		}

		// Raw configuration is processed for creation and instance addition, but control_files is
		// replaced with the storage control files only in creation mode, when the file was valid
		// and raw devices are in use.
		if (isDBCreationMode() || isModeSet(4096))
		{
			boolean bValid = getVerifier().processRawConfigFile();
			Trace.out("processRawConfigFile=" + bValid);
			if (bValid && useRawDevices() && isDBCreationMode())
			{

				InitParamAttributes initAttr =
					super.getInitParamAttributes();

				DBParameter param =
					initAttr.getDBParameter("control_files");

				param.setValue(
					super.getStorageAtributes().getControlFiles(),
					true);
			}
			// The template check result is only traced and does not affect whether steps run.
			Trace.out("validateTemplate=" + getVerifier().validateTemplate());
		}

		// Instance addition and deletion bypass this validate call; in the cluster branch they
		// already passed validate earlier.
		if ((isModeSet(4096) || isModeSet(2048))
			|| validate())
		{
			// The host passes itself as the progressor, so progress callbacks during the steps are
			// ignored.
			executeSteps(this);

		}
		else
		{

			setExitStatus(1);
		}

	}

	public void cleanup()
	{

		super.cleanup();

		OsUtils utils = OsUtilsBase.getOsUtils();
		String dbname = m_commonAttr.getDBName();

		// With no database name, the log stays at its temporary path.
		if ((dbname != null) && (!dbname.equals("")))
		{

			String logfile =
				utils.getUniqueFileName(
					getLoggingFolder()
						+ CommonAttributes.FILE_SEPARATOR
						+ dbname
						+ ".log");

			// The temporary file is deleted, and the field repointed, only if the copy succeeds,
			// so the printed path always names the file that still holds the log.
			if (utils.copyFile(m_tempLogFile, logfile))
			{
				utils.deleteFile(m_tempLogFile);
				m_tempLogFile = logfile;
			}
		}

		ResourceBundle rbundle =
			BackendResource
				.getBackendResource()
				.getMessageResource();

		String[] values = new String[1];
		values[0] = m_tempLogFile;

		System.out.println(
			MessageFormat.format(
				rbundle.getString("SILENT_LOG_FILE"),
				values));

		// Ends the JVM with the recorded status, so nothing placed after this call would run.
		System.exit(getExitStatus());
	}

	/**
	 * This and the other empty StepProgressor callbacks below make progress reporting a no-op in
	 * silent runs.
	 */
	public void setOperationName(String name)
	{
	}

	public void setOperationMessage(String name)
	{
	}

	public void setSteps(String[] stepName)
	{
	}

	public void setTotal(int total)
	{
	}

	public void progressToNextStep(boolean bVal)
	{
	}

	public void startProgressor()
	{
	}

	public void endProgressor()
	{
	}

	public void progress(int unit)
	{
	}

	public MessageHandler getMessageHandler()
	{
		return m_messageHandler;
	}
	
	public void showCompletionMessage()
	{
		
		int currentMode = getCurrentMode(); 
		
		// Unlike isModeSet, the mode is compared exactly, so only a current mode of 128 or 1 shows
		// the dialog.
		if ((getCommandLineArguments().showPasswordDialog()) &&
			((currentMode == 128) || (currentMode == 1)) )
		{
			// An unshown Frame acts as parent and icon holder for the dialogs.
			Frame parent = new Frame();
			Image icon = ImageUtils.getImageResource(this.getClass(), "../ui/images/progress_dialog_icon.gif");
			parent.setIconImage(icon);
			
			ResourceBundle rbundle =  BackendResource.getBackendResource().getMessageResource();
			// From here on, messages appear in dialogs instead of the log file.
			m_messageHandler = new UIMessageHandler(parent,rbundle.getString("DBCA_MESSAGE_TITLE"));
			
			CompletionDialog complDlg = new CompletionDialog(parent,this);
			complDlg.setVisible(true);
			// The dialog is disposed once setVisible returns.
			complDlg.dispose();
		}
		else
			super.showCompletionMessage();

	}
	
	public void setProgressDone(boolean progressDone) {
	}
}

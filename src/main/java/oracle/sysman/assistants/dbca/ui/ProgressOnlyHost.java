package oracle.sysman.assistants.dbca.ui;

import java.awt.Frame;
import java.util.ResourceBundle;

import oracle.ewt.graphics.ImageUtils;
import oracle.ops.mgmt.trace.Trace;
import oracle.sysman.assistants.dbca.backend.BackendResource;
import oracle.sysman.assistants.dbca.backend.CommandLineArguments;
import oracle.sysman.assistants.util.UIMessageHandler;
import oracle.sysman.assistants.util.attributes.DBParameter;

/**
 * Host of the progress-only run: the operation comes from the command line as in silent mode,
 * but it runs under the progress dialog and messages are shown in message boxes. There is no
 * wizard, so this host makes its own (hidden) frame and message handler, and, like the silent
 * host, ends the JVM in cleanup.
 */
public class ProgressOnlyHost extends UIHost
{
    public ProgressOnlyHost(String oracleHome, CommandLineArguments arguments)
    {
        super(oracleHome, arguments);

        // UIHost builds no wizard in this mode, so neither frame nor message handler exist yet;
        // the command line is checked with this handler before initialize() runs.
        Frame frame = new Frame();
        frame.setIconImage(ImageUtils.getImageResource(this.getClass(),
                                                       "images/progress_dialog_icon.gif"));
        m_topFrame = frame;

        ResourceBundle resource = BackendResource.getBackendResource().getMessageResource();
        m_messageHandler = new UIMessageHandler(m_topFrame, resource.getString("DBCA_MESSAGE_TITLE"));
    }

    /**
     * No splash screen and no wizard; only the help the dialogs may show.
     */
    public void initialize()
    {
        initializeHelp();
    }

    /**
     * Prepares the operation as the silent host does for database creation, then runs the steps
     * under the progress dialog. A failed check sets exit status 1 and runs no step.
     */
    protected void performOperation()
    {
        if (isOPS() && isModeSet(1 | 2 | 128))
        {
            ResourceBundle sbundle = BackendResource.getBackendResource().getStringResource();

            // The cluster configuration has to exist before the VIPs and node daemons are
            // checked against it.
            createOPSConfiguration();

            if (!validateVIPs(sbundle.getString("CREATION_PROGRESS_MESSAGE"))
                || !getVerifier().checkDaemons(m_cmdArgs.getNodeinfo()))
            {
                setExitStatus(1);
                return;
            }
        }

        if (isDBCreationMode())
        {
            boolean bValid = getVerifier().processRawConfigFile();
            Trace.out("ProgressOnlyHost->performOperation: processRawConfigFile=" + bValid);
            if (bValid && useRawDevices())
            {
                DBParameter param = getInitParamAttributes().getDBParameter("control_files");
                param.setValue(getStorageAtributes().getControlFiles(), true);
            }
        }

        if (validate())
        {
            doProgressOnly();
        }
        else
        {
            setExitStatus(1);
        }
    }

    /**
     * There is no wizard to restart or close. After a database creation the completion dialog
     * is shown when the command line asks for the password dialog (as in silent mode); every
     * other case shows the completion message.
     */
    public void showCompletionMessage()
    {
        int currentMode = getCurrentMode();

        if (showPasswordDialog() && ((currentMode == 128) || (currentMode == 1)))
        {
            CompletionDialog completionDialog = new CompletionDialog(m_topFrame, this);
            completionDialog.setVisible(true);
            completionDialog.dispose();
        }
        else
        {
            m_messageHandler.showMessage(getCompletionMessage());
        }
    }

    /**
     * Never returns: the frames of this host would keep the JVM alive, so it exits with the
     * operation's exit status.
     */
    public void cleanup()
    {
        super.cleanup();
        System.exit(getExitStatus());
    }
}

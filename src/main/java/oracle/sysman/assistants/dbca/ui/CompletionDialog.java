/*
 * Builds a modal message dialog from the host's state. It shows a wrapped completion message, an
 * optional console message read from the common attributes, and a right-aligned Exit button that
 * Escape also presses. Exit may first run a cluster restart: restartClusterDatabase builds a wait
 * message and hands this dialog to a WaitDialog as its WaitDialogProcess, and the wait dialog
 * calls back doProcessing to stop, start and start services. DatabaseException and
 * ServiceException raised there are traced and shown through the host's message handler rather
 * than propagated.
 */
package oracle.sysman.assistants.dbca.ui;

import java.awt.FlowLayout;
import java.awt.Frame;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.KeyEvent;
import java.text.MessageFormat;
import java.util.ResourceBundle;

import oracle.ewt.lwAWT.LWButton;
import oracle.ewt.lwAWT.LWComponent;
import oracle.ewt.textWrapper.WordWrapper;
import oracle.ewt.util.WindowUtils;
import oracle.ops.mgmt.database.DatabaseException;
import oracle.ops.mgmt.database.ServiceException;
import oracle.ops.mgmt.trace.Trace;
import oracle.sysman.assistants.dbca.backend.BackendResource;
import oracle.sysman.assistants.dbca.backend.Host;
import oracle.sysman.assistants.util.BufferedDialogExt;
import oracle.sysman.assistants.util.ClusterDatabaseUtils;
import oracle.sysman.assistants.util.ConstrainedMultiLineLabel;
import oracle.sysman.assistants.util.Layout;
import oracle.sysman.assistants.util.WaitDialog;
import oracle.sysman.assistants.util.WaitDialogProcess;
import oracle.sysman.assistants.util.attributes.CommonAttributes;
import oracle.sysman.assistants.util.ha.HAService;
import oracle.sysman.emSDK.client.guiComponent.commandAdapter.ButtonKeyListener;
import oracle.sysman.emSDK.client.guiComponent.commandAdapter.MnemonicUtils;

/**
 * Modal dialog shown when a database has been created: the host's completion message and, when
 * the management console was configured, its address. Exit closes it. For a cluster database
 * whose restart the creation left to this dialog (the password dialog was asked for on the
 * command line), Exit first restarts the database and its services.
 */
public class CompletionDialog extends BufferedDialogExt implements ActionListener, WaitDialogProcess
{
    /**
     * Source of the messages, attributes, command-line flags and services; doProcessing reads it
     * as well, when the wait dialog calls back.
     */
    private Host m_host;
    /**
     * Created in onCreatePage; the constructor must build the page before it registers the Escape
     * key listener for this button.
     */
    private LWButton m_exitButton;

    public CompletionDialog(UIHost host)
    {
        // The UIHost is used twice: as the source of the parent frame and as the Host the dialog
        // reads.
        this(host.getTopLevelFrame(), host);
    }

    public CompletionDialog(Frame parent, Host host)
    {
        // The second argument asks for a modal dialog.
        super(parent, true);
        m_host = host;

        ResourceBundle msgResource = BackendResource.getBackendResource().getMessageResource();
        setTitle(msgResource.getString("DBCA_MESSAGE_TITLE"));

        // Must come before the key listener below, which would otherwise be handed a null button.
        onCreatePage();
        addKeyListener(new ButtonKeyListener(KeyEvent.VK_ESCAPE, m_exitButton));
        // Runs after onCreatePage so that the components it looks at already exist.
        MnemonicUtils.processMnemonic(this);

        // The size is fixed before centering, because the window's size determines where centering
        // places it.
        setSize(500, 300);
        WindowUtils.centerWindow(this, getParent());
    }

    private void onCreatePage()
    {
        ResourceBundle rbundle = UIResource.getUIResource().getResource();
        GridBagLayout gbl = new GridBagLayout();
        GridBagConstraints gbc = new GridBagConstraints();

        setLayout(gbl);

        // The arguments -1, -1, 0 put the label in the next free cell with a width of
        // GridBagConstraints.REMAINDER (0), so it fills its own row. A vertical weight of 0 keeps
        // the label at its preferred height.
        Layout.AddComponent(new ConstrainedMultiLineLabel(WordWrapper.getTextWrapper(),
                                                          m_host.getCompletionMessage()),
                            this, gbl, gbc, GridBagConstraints.HORIZONTAL, GridBagConstraints.NORTHWEST,
                            -1, -1, 0, 1, 1.0, 0.0, new Insets(10, 10, 0, 10));

        // set by the management configuration step (local console only)
        String emMessage = m_host.getCommonAttributes().getEMCompletionMessage();
        // A null or empty console message adds no row, so no blank gap appears between the
        // completion message and the button.
        if (emMessage != null && emMessage.length() > 0)
        {
            Layout.AddComponent(new ConstrainedMultiLineLabel(WordWrapper.getTextWrapper(), emMessage),
                                this, gbl, gbc, GridBagConstraints.HORIZONTAL, GridBagConstraints.NORTHWEST,
                                -1, -1, 0, 1, 1.0, 0.0, new Insets(10, 10, 0, 10));
        }

        // The panel takes the only vertical weight (1.0) and is anchored SOUTHEAST, which keeps
        // the button at the bottom right however tall the dialog is.
        LWComponent buttonsPanel = new LWComponent();
        buttonsPanel.setLayout(new FlowLayout(FlowLayout.RIGHT));
        m_exitButton = new LWButton(rbundle.getString("EXIT_BUTTON"));
        // The button is marked as both the first and the last in its panel, because it is the only
        // one there.
        m_exitButton.setLeftmost(true);
        m_exitButton.setRightmost(true);
        m_exitButton.addActionListener(this);
        buttonsPanel.add(m_exitButton);

        Layout.AddComponent(buttonsPanel, this, gbl, gbc, GridBagConstraints.HORIZONTAL,
                            GridBagConstraints.SOUTHEAST, -1, -1, 0, 1, 1.0, 1.0,
                            new Insets(10, 10, 10, 10));
    }

    public void actionPerformed(ActionEvent event)
    {
        // The check on the source keeps any other action routed here from closing the dialog.
        if (event.getSource() == m_exitButton)
        {
            // The caller goes on (and may end the JVM) once the dialog is hidden, so the restart
            // comes first.
            if (m_host.isOPS() && m_host.getCommandLineArguments().showPasswordDialog())
                restartClusterDatabase();
            // Reached only after restartClusterDatabase has returned, so the hide follows the wait
            // dialog.
            setVisible(false);
        }
    }

    private void restartClusterDatabase()
    {
        ResourceBundle rbundle = UIResource.getUIResource().getResource();
        CommonAttributes attr = m_host.getCommonAttributes();
        // This is the same lookup that doProcessing repeats, so the services named in the message
        // are the ones that get started.
        HAService[] services = m_host.getServices(attr.getGlobalDBUniqueName());

        // Format arguments: {0} is the database name and {1} is a comma-separated list of either
        // the service names or the instance names.
        String[] args = new String[2];
        args[0] = attr.getDBName();
        String title;
        String message;
        // A null or empty service array falls back to the instance names. With instances a and b,
        // {1} becomes "a, b" and the plain database-start texts are used.
        if (services != null && services.length > 0)
        {
            String[] names = new String[services.length];
            for (int i = 0; i < services.length; i++)
                names[i] = services[i].getName();
            args[1] = join(names);
            title = rbundle.getString("DB_AND_SVCS_START_WAIT_TITLE");
            message = MessageFormat.format(rbundle.getString("DB_AND_SVCS_START_WAIT"), args);
        }
        else
        {
            args[1] = join(attr.getOPSAttributes().getInstanceNames());
            title = rbundle.getString("DB_START_WAIT_TITLE");
            message = MessageFormat.format(rbundle.getString("DB_START_WAIT"), args);
        }

        // The parent is the Frame the constructor received, so the cast holds. This dialog is
        // passed in as the process that the wait dialog runs.
        new WaitDialog((Frame) getParent(), title, message, this).waitForProcessing();
    }

    /**
     * Restarts the cluster database and starts its services; runs under the wait dialog.
     * Failures are shown and end the restart.
     */
    public void doProcessing()
    {
        CommonAttributes attr = m_host.getCommonAttributes();
        ClusterDatabaseUtils cdbUtils = attr.getOPSAttributes().getClustdbUtils();
        try
        {
            // Credentials are set before any stop or start. They use the SYSDBA account's password
            // from the common attributes and the SYSDBA role.
            cdbUtils.setCredentials(CommonAttributes.SYSDBA_USER_NAME,
                                    attr.getPassword(CommonAttributes.SYSDBA_USER_NAME),
                                    "SYSDBA");
            // The order is stop, then start, then services. An exception at any step skips the
            // steps after it.
            cdbUtils.stop();
            cdbUtils.start();
            // Services start only once the database is up again.
            cdbUtils.startHAServices(m_host.getServices(attr.getGlobalDBUniqueName()));
        }
        catch (DatabaseException e)
        {
            // The failure is traced and shown, and then the method returns normally, so the wait
            // dialog's processing ends without an exception from these two types.
            Trace.out(e);
            m_host.getMessageHandler().showMessage(e.getMessage());
        }
        catch (ServiceException e)
        {
            Trace.out(e);
            m_host.getMessageHandler().showMessage(e.getMessage());
        }
    }

    /**
     * Joins the names with ", ". For {"a","b","c"} the result is "a, b, c", for a single name
     * there is no separator, and a null or empty array gives "".
     */
    private String join(String[] names)
    {
        StringBuffer list = new StringBuffer();
        // The null test sits in the loop condition, so a null array ends the loop before any
        // element is read.
        for (int i = 0; names != null && i < names.length; i++)
        {
            if (i > 0)
                list.append(", ");
            list.append(names[i]);
        }
        return list.toString();
    }
}

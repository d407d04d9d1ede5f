/*
 * Builds a wizard page whose controls form a cascade. The top checkbox turns management on, one of
 * two exclusive radios picks the mode, and two checkboxes under the local mode each unlock their
 * own fields. onCreatePage lays the controls out once and makes the page listen to the five
 * checkboxes. initializePage probes what is possible, copies the stored choices into the controls
 * and ends in updateControls, which each item event reruns. validate checks the enabled entries
 * and writes everything back; the two feasibility flags are set only in initializePage and are
 * read by both updateControls and validate.
 */
package oracle.sysman.assistants.dbca.ui;

import java.awt.Component;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Image;
import java.awt.Insets;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.io.IOException;
import java.text.MessageFormat;
import java.util.ResourceBundle;
import java.util.Vector;

import oracle.ewt.EwtComponent;
import oracle.ewt.graphics.ImageUtils;
import oracle.ewt.lwAWT.LWCheckbox;
import oracle.ewt.lwAWT.LWCheckboxGroup;
import oracle.ewt.lwAWT.LWChoice;
import oracle.ewt.lwAWT.LWLabel;
import oracle.ewt.lwAWT.lwText.LWPasswordField;
import oracle.ewt.lwAWT.lwText.LWTextField;
import oracle.ewt.textWrapper.WordWrapper;
import oracle.ops.mgmt.trace.Trace;
import oracle.sysman.assistants.dbca.backend.BackendResource;
import oracle.sysman.assistants.dbca.backend.Host;
import oracle.sysman.assistants.util.ConstrainedMultiLineLabel;
import oracle.sysman.assistants.util.Layout;
import oracle.sysman.assistants.util.OsUtilsBase;
import oracle.sysman.assistants.util.attributes.CommonAttributes;
import oracle.sysman.assistants.util.step.StepID;

/**
 * Management of the database with Enterprise Manager: central (through an agent of this machine)
 * or local (needs the repository); for local management, e-mail notification and a daily backup
 * with the host credentials. The choices go to the common attributes the EM configuration reads.
 */
public class ManagementOptionsPage extends DBCAWizardPageExt implements ItemListener
{
    private final Image IMAGE = ImageUtils.getImageResource(getClass(), "images/operation_options.gif");

    private LWCheckbox m_emCheckbox;
    /**
     * Makes the central and local radios mutually exclusive, so validate can read the mode from
     * the central radio alone.
     */
    private LWCheckboxGroup m_modeGroup = new LWCheckboxGroup();
    private LWCheckbox m_centralRadio;
    private LWChoice m_agentChoice;
    private LWCheckbox m_localRadio;
    private LWCheckbox m_emailCheckbox;
    private LWTextField m_smtpServer;
    private LWTextField m_emailAddress;
    private LWCheckbox m_backupCheckbox;
    /**
     * Hour items are "1" to "12", so the index is the hour on the 12-hour clock minus one;
     * initializePage and validate convert to and from the 24-hour value kept in the attributes.
     */
    private LWChoice m_hourChoice;
    /**
     * Minute items are "00" to "59", so the selected index is the minute itself.
     */
    private LWChoice m_minuteChoice;
    /**
     * Index 0 is AM and index 1 is PM; both conversions of the hour depend on that order.
     */
    private LWChoice m_ampmChoice;
    private LWTextField m_backupUser;
    private LWPasswordField m_backupPassword;
    private ConstrainedMultiLineLabel m_warning;

    /**
     * True when at least one agent was enumerated; every control of the central mode requires it.
     */
    private boolean m_hasAgents;
    /**
     * Whether the repository step option is feasible for this Oracle home; the local mode requires
     * it.
     */
    private boolean m_repositoryFeasible;

    public ManagementOptionsPage()
    {
        setImage(IMAGE);
        ResourceBundle rbundle = UIResource.getUIResource().getResource();
        setLabel(rbundle.getString("MANAGEMENT_OPTIONS_TITLE"));
    }

    protected void onCreatePage()
    {
        ResourceBundle rbundle = UIResource.getUIResource().getResource();
        EwtComponent contentPanel = (EwtComponent) getInteractiveArea();
        GridBagLayout gbl = new GridBagLayout();
        GridBagConstraints gbc = new GridBagConstraints();

        setHelpTopic(HelpID.MGMT_OPTIONS);
        contentPanel.setLayout(gbl);

        // The intro text spans the full width; every row below is added in order, and each row
        // ends its grid line with REMAINDER.
        Layout.AddComponent(new ConstrainedMultiLineLabel(WordWrapper.getTextWrapper(), rbundle.getString("EM_INFO")),
                            contentPanel, gbl, gbc, GridBagConstraints.HORIZONTAL, GridBagConstraints.NORTHWEST,
                            -1, -1, GridBagConstraints.REMAINDER, 1, 1.0, 0.0, new Insets(0, 0, 0, 0));

        m_emCheckbox = new LWCheckbox(rbundle.getString("EM_CONFIGURE_OPTION"), false);
        addRow(m_emCheckbox, 0, contentPanel, gbl, gbc);

        // Indents are 20 for the mode radios, 40 for what sits under a mode and 60 for the fields
        // of a local-mode option, matching the nesting of the enabling cascade in updateControls.
        m_centralRadio = new LWCheckbox(rbundle.getString("CENTRAL_MODE"), m_modeGroup, false);
        addRow(m_centralRadio, 20, contentPanel, gbl, gbc);
        m_agentChoice = new LWChoice();
        addField(rbundle.getString("SELECT_OMS"), m_agentChoice, 40, contentPanel, gbl, gbc);

        m_localRadio = new LWCheckbox(rbundle.getString("LOCAL_MODE"), m_modeGroup, false);
        addRow(m_localRadio, 20, contentPanel, gbl, gbc);

        m_emailCheckbox = new LWCheckbox(rbundle.getString("ENABLE_EMAIL"), false);
        addRow(m_emailCheckbox, 40, contentPanel, gbl, gbc);
        m_smtpServer = new LWTextField();
        addField(rbundle.getString("SMTP_SERVER"), m_smtpServer, 60, contentPanel, gbl, gbc);
        m_emailAddress = new LWTextField();
        addField(rbundle.getString("EMAIL_ADDRESS"), m_emailAddress, 60, contentPanel, gbl, gbc);

        m_backupCheckbox = new LWCheckbox(rbundle.getString("ENABLE_BACKUP"), false);
        addRow(m_backupCheckbox, 40, contentPanel, gbl, gbc);
        Layout.AddComponent(new ConstrainedMultiLineLabel(WordWrapper.getTextWrapper(), rbundle.getString("ENABLE_BACKUP_DESC")),
                            contentPanel, gbl, gbc, GridBagConstraints.HORIZONTAL, GridBagConstraints.NORTHWEST,
                            -1, -1, GridBagConstraints.REMAINDER, 1, 1.0, 0.0, new Insets(5, 60, 0, 0));

        EwtComponent timePanel = new EwtComponent();
        GridBagLayout timeGbl = new GridBagLayout();
        timePanel.setLayout(timeGbl);
        m_hourChoice = new LWChoice();
        m_minuteChoice = new LWChoice();
        m_ampmChoice = new LWChoice();
        for (int i = 1; i <= 12; i++)
            m_hourChoice.addItem(String.valueOf(i));
        for (int i = 0; i < 60; i++)
            m_minuteChoice.addItem((i < 10 ? "0" : "") + i);
        m_ampmChoice.addItem(rbundle.getString("AM_LABEL"));
        m_ampmChoice.addItem(rbundle.getString("PM_LABEL"));
        // The three time lists sit in their own panel so they share the single field cell that
        // addField gives START_TIME; only the last takes weight 1.0, which keeps the lists packed
        // to the left.
        Layout.AddComponent(m_hourChoice, timePanel, timeGbl, gbc, GridBagConstraints.NONE, GridBagConstraints.WEST,
                            -1, -1, 1, 1, 0.0, 0.0, new Insets(0, 0, 0, 0));
        Layout.AddComponent(m_minuteChoice, timePanel, timeGbl, gbc, GridBagConstraints.NONE, GridBagConstraints.WEST,
                            -1, -1, 1, 1, 0.0, 0.0, new Insets(0, 5, 0, 0));
        Layout.AddComponent(m_ampmChoice, timePanel, timeGbl, gbc, GridBagConstraints.NONE, GridBagConstraints.WEST,
                            -1, -1, GridBagConstraints.REMAINDER, 1, 1.0, 0.0, new Insets(0, 5, 0, 0));
        addField(rbundle.getString("START_TIME"), timePanel, 60, contentPanel, gbl, gbc);

        m_backupUser = new LWTextField();
        addField(rbundle.getString("USER_NAME_LABEL"), m_backupUser, 60, contentPanel, gbl, gbc);
        m_backupPassword = new LWPasswordField();
        addField(rbundle.getString("PASSWORD_LABEL"), m_backupPassword, 60, contentPanel, gbl, gbc);

        // Kept in a field because updateControls shows it only when neither mode is possible.
        m_warning = new ConstrainedMultiLineLabel(WordWrapper.getTextWrapper(), rbundle.getString("EM_WARNING"));
        Layout.AddComponent(m_warning, contentPanel, gbl, gbc, GridBagConstraints.HORIZONTAL, GridBagConstraints.NORTHWEST,
                            -1, -1, GridBagConstraints.REMAINDER, 1, 1.0, 0.0, new Insets(10, 0, 0, 0));

        // An empty label with fill BOTH and both weights at 1.0 takes up the leftover space, so
        // the rows stay at the top.
        Layout.AddComponent(new LWLabel(""), contentPanel, gbl, gbc, GridBagConstraints.BOTH, GridBagConstraints.NORTHWEST,
                            -1, -1, GridBagConstraints.REMAINDER, 1, 1.0, 1.0, new Insets(0, 0, 0, 0));

        // Listeners are added only after every control exists, because updateControls touches all
        // of them.
        m_emCheckbox.addItemListener(this);
        m_centralRadio.addItemListener(this);
        m_localRadio.addItemListener(this);
        m_emailCheckbox.addItemListener(this);
        m_backupCheckbox.addItemListener(this);
    }

    /**
     * Puts a checkbox on a row of its own, 8 pixels below the previous row and indented by indent,
     * taking no spare width.
     */
    private void addRow(LWCheckbox box, int indent, EwtComponent panel, GridBagLayout gbl, GridBagConstraints gbc)
    {
        Layout.AddComponent(box, panel, gbl, gbc, GridBagConstraints.HORIZONTAL, GridBagConstraints.NORTHWEST,
                            -1, -1, GridBagConstraints.REMAINDER, 1, 0.0, 0.0, new Insets(8, indent, 0, 0));
    }

    /**
     * Adds a label cell and, after it, a field that fills the rest of the row; setLabelFor ties
     * the label to the field it names.
     */
    private void addField(String text, Component field, int indent, EwtComponent panel, GridBagLayout gbl,
                          GridBagConstraints gbc)
    {
        LWLabel label = new LWLabel(text);
        label.setLabelFor(field);
        Layout.AddComponent(label, panel, gbl, gbc, GridBagConstraints.NONE, GridBagConstraints.WEST,
                            -1, -1, 1, 1, 0.0, 0.0, new Insets(5, indent, 0, 0));
        Layout.AddComponent(field, panel, gbl, gbc, GridBagConstraints.HORIZONTAL, GridBagConstraints.WEST,
                            -1, -1, GridBagConstraints.REMAINDER, 1, 1.0, 0.0, new Insets(5, 10, 0, 0));
    }

    /**
     * What management is possible here (agents of this machine, the repository of the template's
     * options), then the common attributes' choices.
     */
    protected void initializePage()
    {
        Host host = getHost();
        CommonAttributes attr = host.getCommonAttributes();
        ResourceBundle rbundle = UIResource.getUIResource().getResource();

        Vector agents;
        try
        {
            agents = OsUtilsBase.enumerateAgents();
        }
        catch (IOException e)
        {
            // A failed enumeration is traced and treated as no agents, so the page still opens,
            // with the central mode unavailable.
            Trace.out(e);
            agents = new Vector();
        }
        m_hasAgents = !agents.isEmpty();
        m_repositoryFeasible = host.getStepManager().getOption(StepID.EM_REPOSITORY).feasible(host.getOracleHome());

        // Cleared first so that a repeated initialization does not append the agents a second
        // time.
        m_agentChoice.removeAll();
        if (!m_hasAgents)
            m_agentChoice.addItem(rbundle.getString("NO_AGENTS_FOUND"));
        for (int i = 0; i < agents.size(); i++)
            m_agentChoice.addItem(agents.elementAt(i).toString());
        if (attr.getEMAgentHome() != null)
            m_agentChoice.select(attr.getEMAgentHome());

        // A stored selection is kept only while some mode is possible; with no agents and no
        // feasible repository the box starts cleared.
        m_emCheckbox.setState(attr.isEMConfigSelected() && (m_hasAgents || m_repositoryFeasible));
        // Central wins when agents exist and either it was stored or local is impossible; every
        // other case selects local. For example, agents found, repository feasible and central not
        // stored gives local.
        boolean central = m_hasAgents && (attr.isEMCentralMode() || !m_repositoryFeasible);
        (central ? m_centralRadio : m_localRadio).setState(true);

        m_emailCheckbox.setState(attr.isEmailNotificationSelected());
        m_smtpServer.setText(attr.getSMTPServer() == null ? "" : attr.getSMTPServer());
        m_emailAddress.setText(attr.getEmailAddress() == null ? "" : attr.getEmailAddress());

        m_backupCheckbox.setState(attr.isAutomaticBackupSelected());
        int hour = attr.getBackupHour();
        // Converts the 24-hour hour to a list index: 0 gives 11 ("12" AM), 12 gives 11 ("12" PM)
        // and 15 gives 2 ("3" PM).
        m_hourChoice.select((hour % 12 == 0) ? 11 : (hour % 12) - 1);
        m_minuteChoice.select(attr.getBackupMinute());
        // Hours 0 to 11 select AM, and 12 and up select PM.
        m_ampmChoice.select(hour < 12 ? 0 : 1);
        m_backupUser.setText(attr.getBackupUserName() == null ? "" : attr.getBackupUserName());
        m_backupPassword.setText(attr.getBackupPassword() == null ? "" : attr.getBackupPassword());

        // Runs last so that enabling matches all the states just loaded.
        updateControls();
    }

    public void itemStateChanged(ItemEvent e)
    {
        updateControls();
    }

    /** Enables what the current choices allow. */
    private void updateControls()
    {
        // Each flag requires the one above it: email and backup need local, and local needs em, so
        // clearing the top checkbox disables the whole cascade below it.
        boolean possible = m_hasAgents || m_repositoryFeasible;
        boolean em = m_emCheckbox.getState();
        boolean local = em && m_localRadio.getState();
        boolean email = local && m_emailCheckbox.getState();
        boolean backup = local && m_backupCheckbox.getState();

        // The warning shows and the top checkbox greys out exactly when there is neither an agent
        // nor a feasible repository.
        m_warning.setVisible(!possible);
        m_emCheckbox.setEnabled(possible);
        m_centralRadio.setEnabled(em && m_hasAgents);
        // The agent list also needs the central radio to be the selected one, not just the central
        // mode to be possible.
        m_agentChoice.setEnabled(em && m_hasAgents && m_centralRadio.getState());
        m_localRadio.setEnabled(em && m_repositoryFeasible);
        m_emailCheckbox.setEnabled(local);
        m_smtpServer.setEnabled(email);
        m_emailAddress.setEnabled(email);
        m_backupCheckbox.setEnabled(local);
        m_hourChoice.setEnabled(backup);
        m_minuteChoice.setEnabled(backup);
        m_ampmChoice.setEnabled(backup);
        m_backupUser.setEnabled(backup);
        m_backupPassword.setEnabled(backup);
        // Revalidates the content area so that a change in the warning's visibility is laid out
        // again.
        getInteractiveArea().validate();
    }

    /**
     * Checks the e-mail and backup entries that are switched on, then stores the choices.
     */
    public boolean validate()
    {
        Host host = getHost();
        ResourceBundle msgBundle = BackendResource.getBackendResource().getMessageResource();
        boolean em = m_emCheckbox.getState();
        // These flags mirror updateControls: central counts only when em is on, and email and
        // backup count only under local management, so disabled entries are neither checked nor
        // switched on.
        boolean central = em && m_centralRadio.getState();
        boolean email = em && !central && m_emailCheckbox.getState();
        boolean backup = em && !central && m_backupCheckbox.getState();
        String smtp = m_smtpServer.getText().trim();
        String address = m_emailAddress.getText().trim();
        String user = m_backupUser.getText().trim();

        if (email && smtp.length() == 0)
        {
            host.getMessageHandler().showMessage(msgBundle.getString("INVALID_SMTP"));
            return false;
        }
        // Requires an @ after at least one character: "a@b" passes, while "@b" (index 0) and "ab"
        // (-1) fail.
        if (email && address.indexOf('@') <= 0)
        {
            host.getMessageHandler().showMessage(msgBundle.getString("INVALID_EMAIL"));
            return false;
        }
        if (backup && user.length() == 0)
        {
            // The message names the field by its on-page label, filled into the INVALID_VALUE
            // pattern.
            Object[] args = { UIResource.getUIResource().getResource().getString("USER_NAME_LABEL") };
            host.getMessageHandler().showMessage(MessageFormat.format(msgBundle.getString("INVALID_VALUE"), args));
            return false;
        }

        CommonAttributes attr = host.getCommonAttributes();
        attr.setEMConfigSelected(em);
        attr.setEMCentralMode(central);
        // Outside central mode the stored agent home is cleared.
        attr.setEMAgentHome(central ? m_agentChoice.getSelectedItem() : null);
        attr.setEmailNotificationSelected(email);
        // The SMTP server and address are stored even when notification is off.
        attr.setSMTPServer(smtp);
        attr.setEmailAddress(address);
        attr.setAutomaticBackupSelected(backup);
        int hour = m_hourChoice.getSelectedIndex() + 1;
        // Converts back to 24 hours: "12" AM gives 12 % 12 + 0 = 0, "12" PM gives 0 + 12 = 12 and
        // "3" PM gives 3 + 12 = 15.
        attr.setBackupTime((hour % 12) + (m_ampmChoice.getSelectedIndex() == 1 ? 12 : 0), m_minuteChoice.getSelectedIndex());
        attr.setBackupCredentials(user, m_backupPassword.getText());
        // a locally managed database gets the repository, unless it has one already
        host.getDBOptionAttributes().setOptionSelected((em && !central && m_repositoryFeasible)
            || host.getDBOptionAttributes().isCfgOptionSelected(StepID.EM_REPOSITORY), StepID.EM_REPOSITORY);
        return true;
    }
}

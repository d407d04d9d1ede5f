/*
 * Wizard page that collects the administrative passwords, either one shared pair of fields or a
 * pair per account. onCreatePage builds the controls once. initializePage copies the stored
 * passwords into the per-account fields and selects the shared choice only if no choice exists
 * yet. Each radio change enables one set of fields and disables the other. validate reads
 * whichever set is active, stops at the first failing account, and writes the passwords to the
 * common attributes only when every account passes.
 */
package oracle.sysman.assistants.dbca.ui;

import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Image;
import java.awt.Insets;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.text.MessageFormat;
import java.util.ResourceBundle;

import oracle.ewt.EwtComponent;
import oracle.ewt.graphics.ImageUtils;
import oracle.ewt.lwAWT.LWCheckbox;
import oracle.ewt.lwAWT.LWCheckboxGroup;
import oracle.ewt.lwAWT.LWLabel;
import oracle.ewt.lwAWT.lwText.LWPasswordField;
import oracle.ewt.textWrapper.WordWrapper;
import oracle.sysman.assistants.dbca.backend.BackendResource;
import oracle.sysman.assistants.util.ConstrainedMultiLineLabel;
import oracle.sysman.assistants.util.Layout;
import oracle.sysman.assistants.util.attributes.CommonAttributes;

/**
 * Passwords of the administrative accounts of the new database (SYS, SYSTEM, SYSMAN, DBSNMP):
 * one password for all or one per account, each typed twice. They go to the common attributes.
 */
public class ServiceCredentialsPage extends DBCAWizardPageExt implements ItemListener
{
    /**
     * Instance field, so the image is loaded once per page object.
     */
    private final Image IMAGE = ImageUtils.getImageResource(getClass(), "images/database_identification.gif");

    /** The accounts, and the password each has before it is changed (not allowed as the new one). */
    private static final String[] USERS = { "SYS", "SYSTEM", CommonAttributes.SYSMAN_USER_NAME,
                                            CommonAttributes.DBSNMP_USER_NAME };
    /**
     * Parallel to USERS: DEFAULT_PASSWORDS[i] belongs to USERS[i] and is compared ignoring case.
     */
    private static final String[] DEFAULT_PASSWORDS = { "change_on_install", "manager", "sysman", "dbsnmp" };

    /**
     * Putting both checkboxes in this group makes them exclusive radio buttons, so exactly one of
     * the two modes is selected once a state has been set.
     */
    private LWCheckboxGroup m_group = new LWCheckboxGroup();
    private LWCheckbox m_sameRadio;
    private LWCheckbox m_differentRadio;
    private LWPasswordField m_samePassword;
    private LWPasswordField m_samePassword2;
    /**
     * One entry per account, indexed like USERS; m_passwords2 holds the matching confirmation
     * fields.
     */
    private LWPasswordField[] m_passwords = new LWPasswordField[USERS.length];
    private LWPasswordField[] m_passwords2 = new LWPasswordField[USERS.length];

    public ServiceCredentialsPage()
    {
        setImage(IMAGE);
        ResourceBundle rbundle = UIResource.getUIResource().getResource();
        setLabel(rbundle.getString("DATABASE_CREDENTIAL_GROUP"));
    }

    protected void onCreatePage()
    {
        ResourceBundle rbundle = UIResource.getUIResource().getResource();
        EwtComponent contentPanel = (EwtComponent) getInteractiveArea();
        GridBagLayout gbl = new GridBagLayout();
        GridBagConstraints gbc = new GridBagConstraints();

        setHelpTopic(HelpID.CREDENTIALS);
        contentPanel.setLayout(gbl);

        // The introductory text spans the whole row (REMAINDER) and grows with the width.
        Layout.AddComponent(new ConstrainedMultiLineLabel(WordWrapper.getTextWrapper(), rbundle.getString("SECURITY_INFO")),
                            contentPanel, gbl, gbc, GridBagConstraints.HORIZONTAL, GridBagConstraints.NORTHWEST,
                            -1, -1, GridBagConstraints.REMAINDER, 1, 1.0, 0.0, new Insets(0, 0, 0, 0));

        m_sameRadio = new LWCheckbox(rbundle.getString("SAME_PASSWORDS"), m_group, false);
        m_sameRadio.addItemListener(this);
        Layout.AddComponent(m_sameRadio, contentPanel, gbl, gbc, GridBagConstraints.HORIZONTAL, GridBagConstraints.NORTHWEST,
                            -1, -1, GridBagConstraints.REMAINDER, 1, 0.0, 0.0, new Insets(10, 0, 0, 0));

        m_samePassword = new LWPasswordField();
        // setLabelFor ties each label to the field it names.
        addLabel(rbundle.getString("PASSWORD_LABEL"), 20, 1, contentPanel, gbl, gbc).setLabelFor(m_samePassword);
        addField(m_samePassword, GridBagConstraints.REMAINDER, contentPanel, gbl, gbc);
        m_samePassword2 = new LWPasswordField();
        addLabel(rbundle.getString("PASSWORD_CONFIRM_LABEL"), 20, 1, contentPanel, gbl, gbc).setLabelFor(m_samePassword2);
        addField(m_samePassword2, GridBagConstraints.REMAINDER, contentPanel, gbl, gbc);

        m_differentRadio = new LWCheckbox(rbundle.getString("DIFFERENT_PASSWORDS"), m_group, false);
        m_differentRadio.addItemListener(this);
        Layout.AddComponent(m_differentRadio, contentPanel, gbl, gbc, GridBagConstraints.HORIZONTAL, GridBagConstraints.NORTHWEST,
                            -1, -1, GridBagConstraints.REMAINDER, 1, 0.0, 0.0, new Insets(15, 0, 0, 0));

        // Header row of three columns; the last label uses REMAINDER so the account rows start on
        // a new line.
        addLabel(rbundle.getString("USER_NAME_LABEL"), 20, 1, contentPanel, gbl, gbc);
        addLabel(rbundle.getString("PASSWORD_LABEL"), 10, 1, contentPanel, gbl, gbc);
        addLabel(rbundle.getString("PASSWORD_CONFIRM_LABEL"), 10, GridBagConstraints.REMAINDER, contentPanel, gbl, gbc);
        // Each account row holds the name label, then the password field, then the confirmation
        // field, which ends the row.
        for (int i = 0; i < USERS.length; i++)
        {
            LWLabel user = addLabel(USERS[i], 20, 1, contentPanel, gbl, gbc);
            m_passwords[i] = new LWPasswordField();
            user.setLabelFor(m_passwords[i]);
            addField(m_passwords[i], 1, contentPanel, gbl, gbc);
            m_passwords2[i] = new LWPasswordField();
            addField(m_passwords2[i], GridBagConstraints.REMAINDER, contentPanel, gbl, gbc);
        }

        // An empty label that takes all spare space in both directions, keeping the rows packed at
        // the top.
        Layout.AddComponent(new LWLabel(""), contentPanel, gbl, gbc, GridBagConstraints.BOTH, GridBagConstraints.NORTHWEST,
                            -1, -1, GridBagConstraints.REMAINDER, 1, 1.0, 1.0, new Insets(0, 0, 0, 0));
    }

    /**
     * indent is the left inset, 20 for first-column labels and 10 for column headers. The label is
     * returned so the caller can link it to a field.
     */
    private LWLabel addLabel(String text, int indent, int width, EwtComponent panel, GridBagLayout gbl, GridBagConstraints gbc)
    {
        LWLabel label = new LWLabel(text);
        Layout.AddComponent(label, panel, gbl, gbc, GridBagConstraints.NONE, GridBagConstraints.WEST,
                            -1, -1, width, 1, 0.0, 0.0, new Insets(5, indent, 0, 0));
        return label;
    }

    /**
     * Fields stretch horizontally with weight 1.0; width is 1 for a field with more to its right,
     * or REMAINDER for the last one in the row.
     */
    private void addField(LWPasswordField field, int width, EwtComponent panel, GridBagLayout gbl, GridBagConstraints gbc)
    {
        Layout.AddComponent(field, panel, gbl, gbc, GridBagConstraints.HORIZONTAL, GridBagConstraints.WEST,
                            -1, -1, width, 1, 1.0, 0.0, new Insets(5, 10, 0, 0));
    }

    /** Shows the passwords the attributes hold; one password for all accounts is the default. */
    protected void initializePage()
    {
        CommonAttributes attr = getHost().getCommonAttributes();
        for (int i = 0; i < USERS.length; i++)
        {
            // A missing password shows blank. Both fields get the same text, so a stored password
            // left untouched passes the match check.
            String pwd = attr.getPassword(USERS[i]);
            m_passwords[i].setText(pwd == null ? "" : pwd);
            m_passwords2[i].setText(pwd == null ? "" : pwd);
        }
        // Only when no radio is chosen yet, that is on the first visit; a later visit keeps the
        // user's choice.
        if (m_group.getSelectedCheckbox() == null)
            m_sameRadio.setState(true);
        // Called here because setState is not relied on to fire itemStateChanged.
        updateControls();
    }

    /**
     * Both radio buttons report here; the new state is read from m_sameRadio.
     */
    public void itemStateChanged(ItemEvent e)
    {
        updateControls();
    }

    private void updateControls()
    {
        // Exactly one set of fields is enabled: the shared pair when same is true, otherwise every
        // per-account pair.
        boolean same = m_sameRadio.getState();
        m_samePassword.setEnabled(same);
        m_samePassword2.setEnabled(same);
        for (int i = 0; i < USERS.length; i++)
        {
            m_passwords[i].setEnabled(!same);
            m_passwords2[i].setEnabled(!same);
        }
    }

    /**
     * Every password must be given, typed the same twice and differ from the account's default;
     * only then are they stored.
     */
    public boolean validate()
    {
        ResourceBundle msgBundle = BackendResource.getBackendResource().getMessageResource();
        boolean same = m_sameRadio.getState();
        String[] pwds = new String[USERS.length];
        String mesg = null;

        // The loop stops at the first message, so only one error is shown.
        for (int i = 0; i < USERS.length && mesg == null; i++)
        {
            // In shared mode every account is checked against the same pair of fields, each
            // against its own default.
            LWPasswordField field = same ? m_samePassword : m_passwords[i];
            LWPasswordField field2 = same ? m_samePassword2 : m_passwords2[i];
            pwds[i] = field.getText();
            // Message arguments: {0} is the account and {1} its default password.
            Object[] args = { USERS[i], DEFAULT_PASSWORDS[i] };
            // Checks run in order: empty, then mismatch, then default. Example: in shared mode
            // "Manager" passes for SYS, then fails at i=1 because it equals SYSTEM's "manager"
            // ignoring case, so the message names SYSTEM.
            if (pwds[i].length() == 0)
                mesg = msgBundle.getString("PWD_INVALID_ERROR");
            else if (!pwds[i].equals(field2.getText()))
                mesg = same ? msgBundle.getString("SAME_PWD_MATCH_ERROR")
                            : MessageFormat.format(msgBundle.getString("PWD_MATCH_ERROR"), args);
            else if (pwds[i].equalsIgnoreCase(DEFAULT_PASSWORDS[i]))
                mesg = MessageFormat.format(msgBundle.getString("PWD_DEFAULT_ERROR"), args);
        }
        // On any failure nothing is stored, so the attributes are never partly updated.
        if (mesg != null)
        {
            getHost().getMessageHandler().showMessage(mesg);
            return false;
        }

        // the new database is administered as SYS
        CommonAttributes.SYSDBA_USER_NAME = USERS[0];
        // Reached only when all accounts passed; each account gets the password read from its
        // active field.
        CommonAttributes attr = getHost().getCommonAttributes();
        for (int i = 0; i < USERS.length; i++)
        {
            attr.setPassword(USERS[i], pwds[i]);
        }
        return true;
    }
}

/*
 * Lets the user enter passwords for the accounts in USERS, either as one shared pair of fields or
 * as one pair per account. Two radios in one group switch between the layouts, and enableFields
 * enables only the active layout. initializePage fills both layouts from the common attributes and
 * selects "same" when all stored passwords are equal. validate checks the active fields account by
 * account, and it writes the passwords back only when every account passes, so a failed check
 * leaves the attributes unchanged.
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
import oracle.sysman.assistants.dbca.backend.Host;
import oracle.sysman.assistants.util.ConstrainedMultiLineLabel;
import oracle.sysman.assistants.util.Layout;
import oracle.sysman.assistants.util.attributes.CommonAttributes;

/**
 * Configure-flow page, shown with the management options page: the passwords of the accounts the
 * management configuration of an existing database uses (SYSMAN and DBSNMP), either one password
 * for both or one each. The passwords go into the common attributes, where the management
 * configuration reads them.
 */
public class DBConfigCredentialsPage extends DBCAWizardPageExt implements ItemListener
{
    /**
     * An instance field, so each page object loads its own copy of the image.
     */
    private final Image IMAGE = ImageUtils.getImageResource(getClass(), "images/database_identification.gif");

    /**
     * The order of this array fixes the order of the per-account rows and of the checks in
     * validate. Index 0 is the reference account when the page decides whether all passwords are
     * the same.
     */
    private static final String[] USERS = { CommonAttributes.SYSMAN_USER_NAME, CommonAttributes.DBSNMP_USER_NAME };

    /**
     * Grouping makes the two radios exclusive; selecting one deselects the other.
     */
    private LWCheckboxGroup m_group = new LWCheckboxGroup();
    private LWCheckbox m_sameRadio;
    private LWCheckbox m_differentRadio;
    private LWPasswordField m_samePassword;
    private LWPasswordField m_sameConfirm;
    /**
     * These arrays run parallel to USERS and are filled in onCreatePage, one password field and
     * one confirmation field per account.
     */
    private LWPasswordField[] m_passwords = new LWPasswordField[USERS.length];
    private LWPasswordField[] m_confirms = new LWPasswordField[USERS.length];

    public DBConfigCredentialsPage()
    {
        setImage(IMAGE);
        setLabel(UIResource.getUIResource().getResource().getString("DATABASE_CREDENTIAL_GROUP"));
    }

    protected void onCreatePage()
    {
        ResourceBundle rbundle = UIResource.getUIResource().getResource();
        EwtComponent panel = (EwtComponent) getInteractiveArea();
        GridBagLayout gbl = new GridBagLayout();
        GridBagConstraints gbc = new GridBagConstraints();
        setHelpTopic(HelpID.CREDENTIALS);
        panel.setLayout(gbl);

        Layout.AddComponent(new ConstrainedMultiLineLabel(WordWrapper.getTextWrapper(), rbundle.getString("REQD_USERS_PSWD_DLG_DESC")),
                            panel, gbl, gbc, GridBagConstraints.HORIZONTAL, GridBagConstraints.NORTHWEST, -1, -1,
                            GridBagConstraints.REMAINDER, 1, 1.0, 0.0, new Insets(0, 0, 0, 0));

        // "Same password" is selected initially, so the shared fields are the active ones until
        // initializePage decides otherwise.
        m_sameRadio = new LWCheckbox(rbundle.getString("SAME_PASSWORDS"), m_group, true);
        m_sameRadio.addItemListener(this);
        Layout.AddComponent(m_sameRadio, panel, gbl, gbc, GridBagConstraints.NONE, GridBagConstraints.NORTHWEST, -1, -1,
                            GridBagConstraints.REMAINDER, 1, 0.0, 0.0, new Insets(10, 0, 0, 0));
        m_samePassword = addPasswordRow(panel, gbl, gbc, rbundle.getString("PASSWORD_LABEL"));
        m_sameConfirm = addPasswordRow(panel, gbl, gbc, rbundle.getString("PASSWORD_CONFIRM_LABEL"));

        m_differentRadio = new LWCheckbox(rbundle.getString("DIFFERENT_PASSWORDS"), m_group, false);
        m_differentRadio.addItemListener(this);
        Layout.AddComponent(m_differentRadio, panel, gbl, gbc, GridBagConstraints.NONE, GridBagConstraints.NORTHWEST, -1, -1,
                            GridBagConstraints.REMAINDER, 1, 0.0, 0.0, new Insets(15, 0, 0, 0));
        // Each account gets two rows whose labels are formatted with the account name as {0}.
        for (int i = 0; i < USERS.length; i++)
        {
            Object[] args = { USERS[i] };
            m_passwords[i] = addPasswordRow(panel, gbl, gbc, MessageFormat.format(rbundle.getString("USER_PASSWORD_LABEL"), args));
            m_confirms[i] = addPasswordRow(panel, gbl, gbc, MessageFormat.format(rbundle.getString("CONFIRM_PASSWORD_LABEL"), args));
        }

        // An empty filler label takes all spare space (weights 1.0 and 1.0), which keeps the rows
        // packed at the top.
        Layout.AddComponent(new LWLabel(""), panel, gbl, gbc, GridBagConstraints.BOTH, GridBagConstraints.NORTHWEST, -1, -1,
                            GridBagConstraints.REMAINDER, 1, 1.0, 1.0, new Insets(0, 0, 0, 0));
    }

    /**
     * Adds one indented label cell plus a field that fills the rest of the row, links the label to
     * the field, and returns the field so the caller can keep it.
     */
    private LWPasswordField addPasswordRow(EwtComponent panel, GridBagLayout gbl, GridBagConstraints gbc, String text)
    {
        LWLabel label = new LWLabel(text);
        Layout.AddComponent(label, panel, gbl, gbc, GridBagConstraints.HORIZONTAL, GridBagConstraints.WEST, -1, -1,
                            1, 1, 0.0, 0.0, new Insets(5, 20, 0, 0));
        LWPasswordField field = new LWPasswordField();
        label.setLabelFor(field);
        Layout.AddComponent(field, panel, gbl, gbc, GridBagConstraints.HORIZONTAL, GridBagConstraints.WEST, -1, -1,
                            GridBagConstraints.REMAINDER, 1, 1.0, 0.0, new Insets(5, 10, 0, 0));
        return field;
    }

    protected void initializePage()
    {
        CommonAttributes comnAttr = getHost().getCommonAttributes();
        boolean same = true;
        for (int i = 0; i < USERS.length; i++)
        {
            // A missing password becomes "" in the fields, so the comparison below never sees
            // null.
            String pwd = comnAttr.getPassword(USERS[i]);
            m_passwords[i].setText(pwd == null ? "" : pwd);
            m_confirms[i].setText(pwd == null ? "" : pwd);
            // On the first pass account 0 is compared with itself. If both stored passwords are
            // null, both fields are "" and "same" stays selected; if only one is set, "different"
            // is selected.
            if (!m_passwords[i].getText().equals(m_passwords[0].getText()))
                same = false;
        }
        // The shared fields are prefilled from account 0, which matches the others whenever "same"
        // is selected.
        m_samePassword.setText(m_passwords[0].getText());
        m_sameConfirm.setText(m_confirms[0].getText());
        if (same)
            m_sameRadio.setState(true);
        else
            m_differentRadio.setState(true);
        // Called directly so that the enabled fields match the radio selected here.
        enableFields();
    }

    public void itemStateChanged(ItemEvent e)
    {
        enableFields();
    }

    private void enableFields()
    {
        // Exactly one layout is enabled at a time: the shared pair when "same" is selected,
        // otherwise every per-account pair.
        boolean same = m_sameRadio.getState();
        m_samePassword.setEnabled(same);
        m_sameConfirm.setEnabled(same);
        for (int i = 0; i < USERS.length; i++)
        {
            m_passwords[i].setEnabled(!same);
            m_confirms[i].setEnabled(!same);
        }
    }

    /**
     * Every password must be given, match its confirmation and differ from the account's
     * default password (its name, which the management configuration uses when none is set).
     */
    public boolean validate()
    {
        Host host = getHost();
        ResourceBundle msgBundle = BackendResource.getBackendResource().getMessageResource();
        boolean same = m_sameRadio.getState();
        String[] pwds = new String[USERS.length];

        for (int i = 0; i < USERS.length; i++)
        {
            // In "same" mode every account is checked against the single shared pair, so a
            // shared-field error is reported on the first account.
            String pwd = same ? m_samePassword.getText() : m_passwords[i].getText();
            String confirm = same ? m_sameConfirm.getText() : m_confirms[i].getText();
            // A password made only of blanks is rejected. A password that passes is stored
            // untrimmed.
            if (pwd == null || pwd.trim().length() == 0)
            {
                host.getMessageHandler().showMessage(msgBundle.getString("PWD_INVALID_ERROR"));
                return false;
            }
            // The comparison is exact and case-sensitive. The mismatch message names the account
            // only in per-account mode.
            if (!pwd.equals(confirm))
            {
                if (same)
                    host.getMessageHandler().showMessage(msgBundle.getString("SAME_PWD_MATCH_ERROR"));
                else
                    host.getMessageHandler().showMessage(MessageFormat.format(msgBundle.getString("PWD_MATCH_ERROR"), new Object[] { USERS[i] }));
                return false;
            }
            // The comparison ignores case, so the account name in any mix of case is rejected. The
            // message receives the name as {0} and its lower-case form as {1}.
            if (pwd.equalsIgnoreCase(USERS[i]))
            {
                host.getMessageHandler().showMessage(MessageFormat.format(msgBundle.getString("PWD_DEFAULT_ERROR"),
                                                                          new Object[] { USERS[i], USERS[i].toLowerCase() }));
                return false;
            }
            pwds[i] = pwd;
        }

        // Reached only after every account has passed, so the attributes are updated all at once
        // or not at all.
        CommonAttributes comnAttr = host.getCommonAttributes();
        for (int i = 0; i < USERS.length; i++)
        {
            comnAttr.setPassword(USERS[i], pwds[i]);
        }
        return true;
    }
}

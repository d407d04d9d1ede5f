/*
 * Lets the user pick dedicated or shared server, with a shared-server count field that is enabled
 * only for shared server. initializePage shows the current init parameters in the controls.
 * validate maps the controls back by adding, including or excluding the dispatchers and
 * shared_servers parameters. An invalid count is reported before any parameter changes, so a
 * rejected page leaves the parameters as they were.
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
import oracle.ewt.lwAWT.lwText.LWTextField;
import oracle.ewt.textWrapper.WordWrapper;
import oracle.sysman.assistants.dbca.backend.BackendResource;
import oracle.sysman.assistants.util.ConstrainedMultiLineLabel;
import oracle.sysman.assistants.util.Layout;
import oracle.sysman.assistants.util.attributes.DBParameter;
import oracle.sysman.assistants.util.attributes.InitParamAttributes;

/**
 * Configure-flow page that sets the database's default connection mode: dedicated server, or
 * shared server with the number of shared server processes. Shared server is on when the
 * dispatchers parameter is included (InitParamAttributes.isMTSConfigured); the wizard compares
 * that with the database's old state when it decides whether the init file must be rewritten.
 */
public class DatabaseConnectionPage extends DBCAWizardPageExt implements ItemListener
{
    private final Image IMAGE = ImageUtils.getImageResource(getClass(), "images/database_connection_options.gif");

    /**
     * Dispatcher setting used when shared server is chosen and the database has none.
     */
    private static final String DEFAULT_DISPATCHERS = "(PROTOCOL=TCP)";

    /**
     * Makes the dedicated and shared radios exclusive.
     */
    private LWCheckboxGroup m_modeGroup = new LWCheckboxGroup();
    private LWCheckbox m_dedicatedRadio;
    private LWCheckbox m_sharedRadio;
    /**
     * Kept as a field so that it is enabled and disabled together with the count field.
     */
    private LWLabel m_sharedServersLabel;
    private LWTextField m_sharedServersEdit;

    public DatabaseConnectionPage()
    {
        setImage(IMAGE);
        setLabel(UIResource.getUIResource().getResource().getString("DB_CONN_PAGE_TITLE"));
    }

    protected void onCreatePage()
    {
        ResourceBundle rbundle = UIResource.getUIResource().getResource();
        EwtComponent panel = (EwtComponent) getInteractiveArea();
        GridBagLayout gbl = new GridBagLayout();
        GridBagConstraints gbc = new GridBagConstraints();
        setHelpTopic(HelpID.DB_CONNECTION);
        panel.setLayout(gbl);

        Layout.AddComponent(new ConstrainedMultiLineLabel(WordWrapper.getTextWrapper(), rbundle.getString("DB_CONN_DESC")),
                            panel, gbl, gbc, GridBagConstraints.HORIZONTAL, GridBagConstraints.NORTHWEST, -1, -1,
                            GridBagConstraints.REMAINDER, 1, 1.0, 0.0, new Insets(0, 0, 0, 0));

        // Dedicated server is selected initially, until initializePage reads the parameters.
        m_dedicatedRadio = new LWCheckbox(rbundle.getString("DEDICATED_CONN_RADIO"), m_modeGroup, true);
        m_dedicatedRadio.addItemListener(this);
        Layout.AddComponent(m_dedicatedRadio, panel, gbl, gbc, GridBagConstraints.NONE, GridBagConstraints.NORTHWEST, -1, -1,
                            GridBagConstraints.REMAINDER, 1, 0.0, 0.0, new Insets(10, 0, 0, 0));
        Layout.AddComponent(new ConstrainedMultiLineLabel(WordWrapper.getTextWrapper(), rbundle.getString("DEDICATED_CONN_DESC")),
                            panel, gbl, gbc, GridBagConstraints.HORIZONTAL, GridBagConstraints.NORTHWEST, -1, -1,
                            GridBagConstraints.REMAINDER, 1, 1.0, 0.0, new Insets(0, 20, 0, 0));

        m_sharedRadio = new LWCheckbox(rbundle.getString("SHARED_CONN_RADIO"), m_modeGroup, false);
        m_sharedRadio.addItemListener(this);
        Layout.AddComponent(m_sharedRadio, panel, gbl, gbc, GridBagConstraints.NONE, GridBagConstraints.NORTHWEST, -1, -1,
                            GridBagConstraints.REMAINDER, 1, 0.0, 0.0, new Insets(10, 0, 0, 0));
        Layout.AddComponent(new ConstrainedMultiLineLabel(WordWrapper.getTextWrapper(), rbundle.getString("SHARED_CONN_DESC")),
                            panel, gbl, gbc, GridBagConstraints.HORIZONTAL, GridBagConstraints.NORTHWEST, -1, -1,
                            GridBagConstraints.REMAINDER, 1, 1.0, 0.0, new Insets(0, 20, 0, 0));

        // Indented by 20 like the other shared-server text, so it reads as part of the shared
        // option.
        Layout.AddComponent(new ConstrainedMultiLineLabel(WordWrapper.getTextWrapper(), rbundle.getString("SHARED_SERVER_DESC")),
                            panel, gbl, gbc, GridBagConstraints.HORIZONTAL, GridBagConstraints.NORTHWEST, -1, -1,
                            GridBagConstraints.REMAINDER, 1, 1.0, 0.0, new Insets(10, 20, 0, 0));
        m_sharedServersLabel = new LWLabel(rbundle.getString("SHARED_SERVER_LABEL"));
        Layout.AddComponent(m_sharedServersLabel, panel, gbl, gbc, GridBagConstraints.NONE, GridBagConstraints.WEST, -1, -1,
                            1, 1, 0.0, 0.0, new Insets(5, 20, 0, 0));
        // The argument sets the field's width in columns; it does not limit the length of the
        // input.
        m_sharedServersEdit = new LWTextField(6);
        m_sharedServersLabel.setLabelFor(m_sharedServersEdit);
        Layout.AddComponent(m_sharedServersEdit, panel, gbl, gbc, GridBagConstraints.NONE, GridBagConstraints.WEST, -1, -1,
                            GridBagConstraints.REMAINDER, 1, 0.0, 0.0, new Insets(5, 10, 0, 0));

        // A filler with weights 1.0 and 1.0 absorbs spare space, which keeps the controls at the
        // top left.
        Layout.AddComponent(new LWLabel(""), panel, gbl, gbc, GridBagConstraints.BOTH, GridBagConstraints.NORTHWEST, -1, -1,
                            GridBagConstraints.REMAINDER, 1, 1.0, 1.0, new Insets(0, 0, 0, 0));
    }

    protected void initializePage()
    {
        InitParamAttributes initParams = getHost().getInitParamAttributes();
        // The radio follows whether shared server is configured in the current parameters.
        if (initParams.isMTSConfigured())
            m_sharedRadio.setState(true);
        else
            m_dedicatedRadio.setState(true);

        // The count is shown only when shared_servers is included and has a value. Otherwise the
        // field is blank, and validate would then exclude the parameter.
        DBParameter sharedServers = initParams.getDBParameter("shared_servers");
        if (sharedServers != null && sharedServers.isInclude() && sharedServers.getStringValue() != null)
            m_sharedServersEdit.setText(sharedServers.getStringValue());
        else
            m_sharedServersEdit.setText("");
        // Called directly so that the count field's state matches the radio set above.
        enableSharedServers();
    }

    public void itemStateChanged(ItemEvent e)
    {
        enableSharedServers();
    }

    /**
     * The label and the field are enabled together, and only while shared server is selected.
     */
    private void enableSharedServers()
    {
        m_sharedServersLabel.setEnabled(m_sharedRadio.getState());
        m_sharedServersEdit.setEnabled(m_sharedRadio.getState());
    }

    /**
     * Writes the mode into the init parameters: dispatchers (and shared_servers when a number is
     * given) are included for shared server and left out for dedicated server.
     */
    public boolean validate()
    {
        InitParamAttributes initParams = getHost().getInitParamAttributes();
        DBParameter dispatchers = initParams.getDBParameter("dispatchers");
        DBParameter sharedServers = initParams.getDBParameter("shared_servers");

        // Shared server: the count is checked and stored first, then dispatchers is made sure to
        // be included.
        if (m_sharedRadio.getState())
        {
            // The count is trimmed, so " 5 " is accepted as "5", while a count of only blanks
            // counts as no count.
            String count = m_sharedServersEdit.getText().trim();
            if (count.length() > 0)
            {
                // Text that cannot be parsed, or that overflows an int, falls to 0. So "abc", "0",
                // "-3" and "99999999999" are all rejected by the check below.
                int n = 0;
                try
                {
                    n = Integer.parseInt(count);
                }
                catch (NumberFormatException e)
                {
                    n = 0;
                }
                if (n < 1)
                {
                    // The message receives the count field's label as {0}.
                    String label = UIResource.getUIResource().getResource().getString("SHARED_SERVER_LABEL");
                    getHost().getMessageHandler().showMessage(MessageFormat.format(
                        BackendResource.getBackendResource().getMessageResource().getString("INVALID_VALUE"), new Object[] { label }));
                    return false;
                }
                // The trimmed text is stored, not the parsed number; "007" is stored as "007".
                if (sharedServers == null)
                    initParams.addDBParameter(new DBParameter("shared_servers", count, true), false);
                else
                    sharedServers.setValue(count, true);
            }
            else if (sharedServers != null)
            {
                // An empty count excludes shared_servers rather than writing a blank value.
                sharedServers.setInclude(false);
            }

            // Dispatchers must be present for shared server. A missing parameter is added with the
            // default, a blank value is replaced by the default, and an existing value is only
            // re-included.
            if (dispatchers == null)
                initParams.addDBParameter(new DBParameter("dispatchers", DEFAULT_DISPATCHERS, true), false);
            else if (dispatchers.getStringValue() == null || dispatchers.getStringValue().trim().length() == 0)
                dispatchers.setValue(DEFAULT_DISPATCHERS, true);
            else
                dispatchers.setInclude(true);
        }
        else
        {
            // Dedicated server excludes both parameters but keeps their values, so switching back
            // to shared server re-includes the old dispatchers setting.
            if (dispatchers != null)
                dispatchers.setInclude(false);
            if (sharedServers != null)
                sharedServers.setInclude(false);
        }
        return true;
    }
}

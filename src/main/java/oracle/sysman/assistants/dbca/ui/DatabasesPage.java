/*
 * Lists the databases found under the Oracle home and collects the credentials used to reach the
 * chosen one. onCreatePage builds the list, the user name and password fields and an info label.
 * initializePage fills the list from the cluster utilities in OPS mode, or otherwise from the OS
 * SID enumeration, then selects the first entry and clears stored passwords. Each selection runs
 * onDatabaseChanged, which hides the credential fields when the current user is in the DBA group
 * for that SID. doNext runs option detection only when the selected database differs from
 * m_selectedInst, and initializePage and any credential edit reset that field to empty.
 */
package oracle.sysman.assistants.dbca.ui;

import java.awt.Cursor;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Image;
import java.awt.Insets;
import java.awt.event.FocusEvent;
import java.awt.event.FocusListener;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.io.IOException;
import java.util.ResourceBundle;

import oracle.ewt.EwtComponent;
import oracle.ewt.graphics.ImageUtils;
import oracle.ewt.lwAWT.LWLabel;
import oracle.ewt.lwAWT.LWList;
import oracle.ewt.lwAWT.lwText.LWPasswordField;
import oracle.ewt.lwAWT.lwText.LWTextField;
import oracle.ewt.textWrapper.WordWrapper;
import oracle.ops.mgmt.cluster.ClusterException;
import oracle.ops.mgmt.trace.Trace;
import oracle.sysman.assistants.dbca.backend.DBOptionAttributes;
import oracle.sysman.assistants.dbca.backend.Host;
import oracle.sysman.assistants.util.ConstrainedMultiLineLabel;
import oracle.sysman.assistants.util.Layout;
import oracle.sysman.assistants.util.OsUtils;
import oracle.sysman.assistants.util.OsUtilsBase;
import oracle.sysman.assistants.util.attributes.CommonAttributes;
import oracle.sysman.assistants.util.step.StepID;
import oracle.sysman.assistants.util.step.dboption.DatabaseOption;
import oracle.sysman.assistants.util.wizard.WizardExt;
import oracle.sysman.vtx.VtxWindowsUtil;

// **********************************************************************
// DatabasesPage
// **********************************************************************
public class DatabasesPage extends DBCAWizardPageExt implements FocusListener, ItemListener
{
	// members
	private final Image IMAGE = ImageUtils.getImageResource(getClass(), "images/database_selection.gif");

	// user name text entry field
	private LWTextField m_userName;
	// password text entry field
	private LWPasswordField m_password;
	// list of databases to choose from
	private LWList m_databaseChoice;
	// page description label
	private ConstrainedMultiLineLabel m_pageDesc;
	// a general purpose label to display some intermediate info.
	private LWLabel m_infoLabel;

	// label for userName
	private LWLabel userNameLabel;
	// label for Password
	private LWLabel passwordDescLabel;

	/**
	 * Database for which option detection last succeeded in doNext. An empty string forces
	 * detection on the next Next press.
	 */
	private String m_selectedInst;
	// resource bundle
	private ResourceBundle m_rbundle;

	// **********************************************************************
	// DatabasesPage
	// **********************************************************************
	public DatabasesPage()
	{
		setImage(IMAGE);

		// The bundle has to be loaded here because setLabel just below and the later page-building
		// methods read all their strings from it.
		m_rbundle = UIResource.getUIResource().getResource();

		setLabel(m_rbundle.getString("DATABASES_PAGE_TITLE"));
	}

	// **********************************************************************
	// onCreatePage
	// **********************************************************************
	protected void onCreatePage()
	{
		EwtComponent contentPanel = (EwtComponent)getInteractiveArea();
		GridBagLayout gbl = new GridBagLayout();
		GridBagConstraints gbc = new GridBagConstraints();

		contentPanel.setLayout(gbl);

		// Mode bit 8192 picks the delete-database wording and any other mode gets the configure
		// wording. onDatabaseChanged may swap this text for a variant without the password hint.
		if (getHost().isModeSet(8192))
			m_pageDesc = new ConstrainedMultiLineLabel(WordWrapper.
			    getTextWrapper(), m_rbundle.getString("DELETE_DATABASE_DESC_STRING"));
		else
			m_pageDesc = new ConstrainedMultiLineLabel(WordWrapper.
			    getTextWrapper(), m_rbundle.getString("CONFIGURE_DESC_STRING"));
		// Rows follow one pattern: a label in the first column, then a component given REMAINDER
		// to end the row. The stretching fields get weightx 1.0.
		Layout.AddComponent(m_pageDesc, contentPanel, gbl, gbc,
		    GridBagConstraints.HORIZONTAL, GridBagConstraints.NORTHWEST, -1, -1,
		    GridBagConstraints.REMAINDER, 1, 0.0, 0.0,
		    new Insets(0, 0, 0, 0));

		ConstrainedMultiLineLabel instNameLabel = new ConstrainedMultiLineLabel(
		    m_rbundle.getString("AVAILABLE_INSTANCES"));

		Layout.AddComponent(instNameLabel, contentPanel, gbl, gbc,
		    GridBagConstraints.HORIZONTAL, GridBagConstraints.NORTHWEST,
		    -1, -1,
		    1, 1, 0.0, 0.0, new Insets(10, 0, 0, 0));

		m_databaseChoice = new LWList();
		// Every selection change in the list reaches onDatabaseChanged through itemStateChanged.
		m_databaseChoice.addItemListener(this);
		Layout.AddComponent(m_databaseChoice, contentPanel, gbl, gbc,
		    GridBagConstraints.HORIZONTAL, GridBagConstraints.NORTHWEST, -1, -1,
		    GridBagConstraints.REMAINDER, 1, 1.0, 0.0,
		    new Insets(10, 10, 0, 0));

		userNameLabel = new LWLabel(m_rbundle.getString("SOURCE_DB_USER"));
		Layout.AddComponent(userNameLabel, contentPanel, gbl,
		    gbc, GridBagConstraints.NONE, GridBagConstraints.WEST,
		    -1, -1,
		    1, 1, 0.0, 0.0,
		    new Insets(10, 0, 0, 0));

		// user name text entry field
		m_userName = new LWTextField();
		userNameLabel.setLabelFor(m_userName);
		// Credentials are pushed to the host only when the field loses focus, not on each
		// keystroke.
		m_userName.addFocusListener(this);
		Layout.AddComponent(m_userName, contentPanel, gbl, gbc,
		    GridBagConstraints.HORIZONTAL, GridBagConstraints.WEST, -1, -1,
		    GridBagConstraints.REMAINDER, 1, 1.0, 0.0,
		    new Insets(10, 10, 0, 0));

		// password text entry field
		passwordDescLabel = new LWLabel(m_rbundle.getString("SOURCE_DB_PASSWORD"));
		Layout.AddComponent(passwordDescLabel, contentPanel,
		    gbl, gbc, GridBagConstraints.NONE,
		    GridBagConstraints.WEST, -1, -1,
		    1, 1, 0.0, 0.0, new Insets(10, 0, 0, 0));
		m_password = new LWPasswordField();
		passwordDescLabel.setLabelFor(m_password);
		m_password.addFocusListener(this);
		Layout.AddComponent(m_password, contentPanel, gbl,
		    gbc, GridBagConstraints.HORIZONTAL,
		    GridBagConstraints.WEST, -1, -1,
		    GridBagConstraints.REMAINDER,
		    1, 1.0, 0.0, new Insets(10, 10, 0, 0));

		// Starts empty and shows progress text while doNext detects options. Its weighty of 1.0
		// takes the spare vertical space, which keeps the rows above pinned to the top.
		m_infoLabel = new LWLabel("");
		Layout.AddComponent(m_infoLabel, contentPanel, gbl,
		    gbc, GridBagConstraints.HORIZONTAL, GridBagConstraints.NORTHWEST,
		    -1, -1, 1, 1, 0.0, 1.0,
		    new Insets(10, 0, 0, 0));
	}

	// **********************************************************************
	// initializePage
	// **********************************************************************
	protected void initializePage()
	{
		Host host = getHost();
		OsUtils util = OsUtilsBase.getOsUtils();
		String[] sids;

        // In OPS mode a ClusterException is absorbed into an empty array, so the page shows an
        // empty list instead of failing.
        if ( host.isOPS() )
        {
            Trace.out("DatabasesPage->initializePage: in OPS mode");

            try
              {
                sids = host.getClusterUtils().getDatabases( host.getCommonAttributes().getOracleHome() );
              }
            catch(ClusterException e)
              {
                sids = new String[0];
              }
        }
        else
            sids = util.enumerateSIDs( getHost().getCommonAttributes().getOracleHome() );

		// Clearing first keeps a repeated initialization from appending duplicate entries.
		m_databaseChoice.removeAll();
		for (int i = 0; i < sids.length; ++i)
		{
			// Null entries in the enumeration are skipped, so list positions need not match array
			// indexes.
			if (sids[i] != null)
			{
				m_databaseChoice.addItem(sids[i]);
			}
		}
		if (sids.length > 0)
		{
			// onDatabaseChanged is called explicitly so that field visibility and description text
			// match the first entry right away.
			m_databaseChoice.select(0);
			onDatabaseChanged();
		}

		// Passwords are cleared and m_selectedInst is reset, so the first Next press always runs
		// detection.
		getHost().getCommonAttributes().clearAllPasswords();
		m_selectedInst = "";
	}

	// **********************************************************************
	// onSetActive
	// **********************************************************************
	protected void onSetActive()
	{
		super.onSetActive();

		// set the context sensitive help topic
		Host host = getHost();
		// Help selection tests mode bit 256, while the description text tests bit 8192. Any mode
		// without 256 gets the delete-database topic.
		if (host.isModeSet(256))
			setHelpTopic(HelpID.DATABASES);
		else
			setHelpTopic(HelpID.DELETE_DATABASE);
	}

	// **********************************************************************
	// focusGained
	// **********************************************************************
	public void focusGained(FocusEvent event)
	{
	}

	// **********************************************************************
	// focusLost
	// **********************************************************************
	public void focusLost(FocusEvent event)
	{
		// The two checks are independent, so each field commits only its own value to the host.
		if (event.getComponent() == m_userName)
		{
			onUserNameChanged(m_userName.getText());
		}
		if (event.getComponent() == m_password)
		{
			onPasswordChanged(m_password.getText());
		}
	}

	// **********************************************************************
	// onPasswordChanged
	// **********************************************************************
	private void onPasswordChanged(String password)
	{
		// Resetting m_selectedInst makes the next doNext re-run detection with the new password,
		// even when the same database is still selected.
		this.getHost().setCredPw(password);
		m_selectedInst = "";
	}

	// **********************************************************************
	// onUserNameChanged
	// **********************************************************************
	private void onUserNameChanged(String userName)
	{
		this.getHost().setCredUser(userName);
		m_selectedInst = "";
	}

	// **********************************************************************
	// itemStateChanged
	// **********************************************************************
	public void itemStateChanged(ItemEvent event)
	{
		if (event.getSource() == m_databaseChoice)
		{
			onDatabaseChanged();
		}
	}

	// **********************************************************************
	// onDatabaseChanged
	// **********************************************************************
	private void onDatabaseChanged()
	{
        Host host = getHost();
        // The visible list item is mapped to a SID through the host before the group check.
        String databaseSid = host.getDatabaseSid(m_databaseChoice.getSelectedItem());
        Trace.out("onDatabaseChanged:databaseSid="+databaseSid);

		// credentials are only asked for when the user is not in the DBA group
		if(host.isUserInOraDBAGroup(databaseSid))
		{
			userNameLabel.setVisible(false);
			m_userName.setVisible(false);
			passwordDescLabel.setVisible(false);
			m_password.setVisible(false);
			if(host.isModeSet(8192))
			{
				m_pageDesc.setText(m_rbundle.getString("DELETE_DATABASE_DESC_STRING_WITHOUT_PSWD"));
			}
			else
			{
				m_pageDesc.setText(m_rbundle.getString("CONFIGURE_DESC_STRING_WITHOUT_PSWD"));
			}
		}
		else
		{
			userNameLabel.setVisible(true);
			m_userName.setVisible(true);
			passwordDescLabel.setVisible(true);
			m_password.setVisible(true);
			if(host.isModeSet(8192))
			{
				m_pageDesc.setText(m_rbundle.getString("DELETE_DATABASE_DESC_STRING"));
			}
			else
			{
				m_pageDesc.setText(m_rbundle.getString("CONFIGURE_DESC_STRING"));
				// Stored passwords are cleared only in configure mode for a non-DBA user. The
				// delete branch keeps them.
				host.getCommonAttributes().clearAllPasswords();
			}
		}
		// The description is repainted at once and the area revalidated, because hiding or showing
		// rows changes the layout.
		m_pageDesc.paintImmediate();
		getInteractiveArea().validate();
	}

	// **********************************************************************
	// doNext
	// **********************************************************************
	public boolean doNext()
        {
            // Stays true unless detection reports failure, in which case the wizard stays on this
            // page.
            boolean rc = true;
            // Detection is skipped when the selection equals the last detected instance. For
            // example, with ORCL detected and neither the list nor the credentials touched, going
            // back and pressing Next again goes straight on.
            if (!m_selectedInst.equals(m_databaseChoice.getSelectedItem()))
            {
                WizardExt wizard = getWizard();
                int pageCount = wizard.getPageCount();
                // Every page after this one is flagged to re-initialize, since option and
                // credential state is about to change.
                for (int i = wizard.getCurrentPageIndex() + 1; i < pageCount; ++i)
                    wizard.getPageAt(i).setInitNeeded();

                Host host = getHost();
                DatabaseOption[] allOptions =
                    host.getStepManager().getAllOptions();

                CommonAttributes comnAtr = host.getCommonAttributes();
                DBOptionAttributes dbOptionAtr = host.getDBOptionAttributes();
                // Option attributes are reset to the full option set from the step manager, and EM
                // configuration is deselected, before detection runs.
                dbOptionAtr.initOptions(allOptions);
                comnAtr.setEMConfigSelected(false);

                try
                {
                    // Shows a wait cursor while detection runs. The finally block restores the
                    // default cursor even when an IOException is thrown.
                    VtxWindowsUtil.setCursor(Cursor.WAIT_CURSOR,
                        ((UIHost)host).getTopLevelFrame());
                    m_infoLabel.setText(m_rbundle.getString("DETECT_OPTION"));
                    m_infoLabel.paintImmediate();
                    m_infoLabel.validate();
                    // On success, the instance is recorded and the host credentials are copied
                    // into the common attributes as the SYSDBA user and that user's password. On
                    // failure, rc becomes false and the instance is cleared so the next try
                    // detects again.
                    if (host.detectOption())
                    {
                        // only if the UI and back-end syncup on the instance should we proceed
                        m_selectedInst = m_databaseChoice.getSelectedItem();
                        comnAtr.SYSDBA_USER_NAME = host.getCredUser();
                        comnAtr.setPassword(host.getCredUser(), host.getCredPw());
                    }
                    else
                    {
                        rc = false;
                        m_selectedInst = "";
                    }

                    // Disable/Enable EMConfig option depending on
                    // EM config already done or not and
                    // EM is available or not
                    if((!comnAtr.isOldEMConfigured())
                        && ((!OsUtilsBase.enumerateAgents().isEmpty())
                            || host.getStepManager().getOption(StepID.EM_REPOSITORY).
                                feasible(host.getOracleHome())))
                    {
                        getWizard().enablePages(DBCAWizard.EM_PAGES);
                        getWizard().enablePages(DBCAWizard.CFG_CRED_PAGES);
                    }
                    else
                    {
                        getWizard().disablePages(DBCAWizard.EM_PAGES);
                        getWizard().disablePages(DBCAWizard.CFG_CRED_PAGES);
                    }

                    m_infoLabel.setText("");
                }
                catch (IOException e)
                {
                    // The exception text is shown but rc stays true, so the wizard still advances.
                    // The info label keeps the detection text because the line that clears it is
                    // skipped.
                    host.getMessageHandler().showMessage(e.toString());
                }
                finally
                {
                    VtxWindowsUtil.setCursor(Cursor.DEFAULT_CURSOR,
                        ((UIHost)host).getTopLevelFrame());

                }

            }
            // Later pages are flagged again on every call, including calls where detection was
            // skipped.
            int pageCnt = getWizard().getPageCount();
            for (int i = getWizard().getCurrentPageIndex() + 1;
                 i < pageCnt; ++i)
            {
                getWizard().getPageAt(i).setInitNeeded();
            }
            return rc;
        }
} // DatabasesPage

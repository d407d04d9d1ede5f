/*
 * Wizard page where the user chooses a source database and gives credentials, either to build a
 * template from an existing database (host mode 16) or to clone a database (mode 8). onSetActive
 * picks the mode from the host and calls rearrangeUI, which fills or empties the database combo
 * box and retexts the labels. A selection change runs onDatabaseChanged, which stores the choice
 * in CloneAttributes and the host, and then showHideCredentials. validate copies the fields into
 * the host and accepts a clone without a check when isUserInOraDBAGroup holds. It also reuses the
 * last verified login when nothing changed, and otherwise calls the host's verifier. sortList
 * moves running cluster databases to the front.
 */
package oracle.sysman.assistants.dbca.ui;

import java.awt.Cursor;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Image;
import java.awt.Insets;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.util.ResourceBundle;
import java.util.Vector;

import oracle.ewt.EwtComponent;
import oracle.ewt.comboBox.ComboBox;
import oracle.ewt.graphics.ImageUtils;
import oracle.ewt.lwAWT.LWLabel;
import oracle.ewt.lwAWT.lwText.LWPasswordField;
import oracle.ewt.lwAWT.lwText.LWTextField;
import oracle.ewt.textWrapper.WordWrapper;
import oracle.ops.mgmt.cluster.ClusterException;
import oracle.ops.mgmt.database.DatabaseException;
import oracle.ops.mgmt.trace.Trace;
import oracle.sysman.assistants.dbca.backend.CloneAttributes;
import oracle.sysman.assistants.dbca.backend.Host;
import oracle.sysman.assistants.util.ClusterDatabaseUtils;
import oracle.sysman.assistants.util.ClusterUtils;
import oracle.sysman.assistants.util.ConstrainedMultiLineLabel;
import oracle.sysman.assistants.util.Layout;
import oracle.sysman.assistants.util.OsUtilsBase;
import oracle.sysman.vtx.VtxWindowsUtil;

/**
 * The page listens to its own database combo box for selection changes.
 */
public class TemplateSourceDBPage extends DBCAWizardPageExt implements ItemListener {
  private final Image IMAGE= ImageUtils.getImageResource(
                                               this.getClass(),
                                               "images/template_idenfication.gif");

  private LWTextField          m_userName;
  private LWPasswordField      m_password;
  private ComboBox             m_databaseChoice;
  private ConstrainedMultiLineLabel m_pageDesc;
  private LWLabel              m_databaseDescLabel;
  private ConstrainedMultiLineLabel m_fromDbNoteDesc;

  // host mode: 16 = template from an existing database, 8 = clone of a database
  private int         m_mode        = 0;

  /**
   * Credentials from the last successful verification. Empty strings mean there is none yet, which
   * forces a check in validate.
   */
  private String      m_prevUser    = "";
  private String      m_prevPassword= "";
  private String      m_prevService = "";

  private LWLabel userNameLabel;
  private LWLabel passwordDescLabel;

  private LWLabel sysDBALabel;

  /**
   * Last database name handled by onDatabaseChanged, compared ignoring case so that repeat work is
   * skipped. It is null until the first call.
   */
  private String  m_oldDatabaseChoice = null;

  public TemplateSourceDBPage()
  {
    setImage(IMAGE);
    ResourceBundle rbundle = UIResource.getUIResource().getResource();
    setLabel(rbundle.getString("SOURCE_DB_PAGE_TITLE"));
  }

  /**
   * Builds the clone layout: description, credential caption, user and password rows, database
   * combo, a hidden note and a trailing filler. rearrangeUI later retexts these widgets for
   * template mode.
   */
  protected void onCreatePage()
  {

    ResourceBundle rbundle = UIResource.getUIResource().getResource();

    EwtComponent contentPanel   = (EwtComponent)getInteractiveArea();
    GridBagLayout gbl           = new GridBagLayout();
    GridBagConstraints gbc      = new GridBagConstraints();

    setHelpTopic("source_db");

    contentPanel.setLayout( gbl);

    m_pageDesc =
      new ConstrainedMultiLineLabel(WordWrapper.getTextWrapper(),
                                    rbundle.getString("CLONE_SOURCE_DB_DESC"));

    Layout.AddComponent(m_pageDesc,
                        contentPanel,
                        gbl,
                        gbc,
                        GridBagConstraints.HORIZONTAL,
                        GridBagConstraints.NORTHWEST,
                        GridBagConstraints.RELATIVE,
                        GridBagConstraints.RELATIVE,
                        GridBagConstraints.REMAINDER,
                        1,
                        1.0,
                        0.0,
                        new Insets(0,0,0,0));

    sysDBALabel = new LWLabel(rbundle.getString("OPS_USER_PASSWD_DESC"));
    Layout.AddComponent(sysDBALabel,
                        contentPanel,
                        gbl,
                        gbc,
                        GridBagConstraints.HORIZONTAL,
                        GridBagConstraints.NORTHWEST,
                        GridBagConstraints.RELATIVE,
                        GridBagConstraints.RELATIVE,
                        GridBagConstraints.REMAINDER,
                        1,
                        1.0,
                        0.0,
                        new Insets(0,0,0,0));

    userNameLabel = new LWLabel(rbundle.getString("SOURCE_DB_USER"));
    Layout.AddComponent(userNameLabel,
                        contentPanel,
                        gbl,
                        gbc,
                        GridBagConstraints.NONE,
                        GridBagConstraints.WEST,
                        GridBagConstraints.RELATIVE,
                        GridBagConstraints.RELATIVE,
                        1,
                        1,
                        0.0,
                        0.0,
                        new Insets(10,10,0,0));
    m_userName = new LWTextField();
    userNameLabel.setLabelFor(m_userName);
    Layout.AddComponent(m_userName,
                        contentPanel,
                        gbl,
                        gbc,
                        GridBagConstraints.HORIZONTAL,
                        GridBagConstraints.WEST,
                        GridBagConstraints.RELATIVE,
                        GridBagConstraints.RELATIVE,
                        GridBagConstraints.REMAINDER,
                        1,
                        1.0,
                        0.0,
                        new Insets(10,10,0,0));

    passwordDescLabel = new LWLabel(rbundle.getString("SOURCE_DB_PASSWORD"));

    Layout.AddComponent(passwordDescLabel,
                        contentPanel,
                        gbl,
                        gbc,
                        GridBagConstraints.NONE,
                        GridBagConstraints.WEST,
                        GridBagConstraints.RELATIVE,
                        GridBagConstraints.RELATIVE,
                        1,
                        1,
                        0.0,
                        0.0,
                        new Insets(5,10,0,0));
    m_password = new LWPasswordField();
    passwordDescLabel.setLabelFor(m_password);
    Layout.AddComponent(m_password,
                        contentPanel,
                        gbl,
                        gbc,
                        GridBagConstraints.HORIZONTAL,
                        GridBagConstraints.WEST,
                        GridBagConstraints.RELATIVE,
                        GridBagConstraints.RELATIVE,
                        GridBagConstraints.REMAINDER,
                        1,
                        1.0,
                        0.0,
                        new Insets(5,10,0,0));

    // Label text depends on isOPS. rearrangeUI sets it again whenever it runs.
    m_databaseDescLabel = (!getHost().isOPS())?new LWLabel(rbundle.getString("CLONE_SOURCE_INSTANCE_LABEL"))
                                              :new LWLabel(rbundle.getString("DATABASE_NAME_LABEL"));
    Layout.AddComponent(m_databaseDescLabel,
                        contentPanel,
                        gbl,
                        gbc,
                        GridBagConstraints.NONE,
                        GridBagConstraints.WEST,
                        GridBagConstraints.RELATIVE,
                        GridBagConstraints.RELATIVE,
                        1,
                        1,
                        0.0,
                        0.0,
                        new Insets(5,10,0,0));
    m_databaseChoice = new ComboBox();
    m_databaseDescLabel.setLabelFor(m_databaseChoice);
    // Selection changes reach the page through itemStateChanged.
    m_databaseChoice.addItemListener(this);
    Layout.AddComponent(m_databaseChoice,
                        contentPanel,
                        gbl,
                        gbc,
                        GridBagConstraints.HORIZONTAL,
                        GridBagConstraints.WEST,
                        GridBagConstraints.RELATIVE,
                        GridBagConstraints.RELATIVE,
                        GridBagConstraints.REMAINDER,
                        1,
                        1.0,
                        0.0,
                        new Insets(5,10,0,0));

    m_fromDbNoteDesc =
    new ConstrainedMultiLineLabel(WordWrapper.getTextWrapper(),
                                  rbundle.getString("FROM_DB_TMPLT_SOURCE_DB_NOTE"));
    Layout.AddComponent(m_fromDbNoteDesc,
                        contentPanel,
                        gbl,
                        gbc,
                        GridBagConstraints.BOTH,
                        GridBagConstraints.NORTHWEST,
                        GridBagConstraints.RELATIVE,
                        GridBagConstraints.RELATIVE,
                        GridBagConstraints.REMAINDER,
                        1,
                        1.0,
                        0.0,
                        new Insets(10,0,0,0));
     // Stays hidden until rearrangeUI switches to template mode.
     m_fromDbNoteDesc.setVisible(false);

    // Trailing empty label that fills the rest of the grid below the note.
    Layout.AddComponent( new LWLabel(),
                        contentPanel,
                        gbl,
                        gbc,
                        GridBagConstraints.NONE,
                        GridBagConstraints.NORTHWEST,
                        GridBagConstraints.RELATIVE,
                        GridBagConstraints.RELATIVE,
                        GridBagConstraints.REMAINDER,
                        1,
                        1.0,
                        1.0,
                        new Insets(0,0,0,0));
  }

  protected void initializePage()
  {

  }

  protected void onSetActive()
  {
    super.onSetActive();
    getWizard().setMustFinish(true);

    Host host = getHost();

    // Rebuilds only when host.isModeSet reports the stored m_mode as not set. It then stores 16 if
    // that mode is set and 8 otherwise, so a host in neither mode is treated as a clone.
    if (!host.isModeSet(m_mode))
    {
  if (host.isModeSet(16))
    m_mode = 16;
  else
    m_mode = 8;

      rearrangeUI();
    }
  }

  /**
   * Switches the widgets between the two modes and then revalidates the content panel so that
   * visibility and text changes are laid out.
   */
  private void rearrangeUI()
  {
    Host host = this.getHost();
    ResourceBundle rbundle =
      UIResource.getUIResource().getResource();

    // Clears the list before either branch runs. In template mode it stays empty and editable, so
    // the user types a service name into it.
    m_databaseChoice.removeAll();


    if (host.isModeSet(16))
    {
      m_pageDesc.setText( rbundle.getString(
                         "FROM_DB_TMPLT_SOURCE_DB_DESC"));
      m_databaseDescLabel.setText( rbundle.getString("FROM_DB_TMPLT_INSTANCE_LABEL"));

      m_fromDbNoteDesc.setVisible(true);

      m_databaseChoice.setEditable(true);

      // Drops any service left from a previous mode. onDatabaseChanged sets it again from the
      // typed text.
      getHost().setCredService("");

      showHideCredentials();
    }
    else
    {
    String sids[];
    if (host.isOPS())
    {
      ClusterUtils cUtils = host.getClusterUtils();
      try
      {
        // On a cluster, the names come from the cluster utilities for this Oracle home.
        sids = cUtils.getDatabases(host.getCommonAttributes().getOracleHome());
      /*sort the database list based on whether it is a running/stopped DB
      * so that DBCA may do the default selection accordingly in the combo box
      */
        sortList(sids);
      }
      catch(ClusterException ce)
      {
        Trace.out(ce);
        //At least give an empty list here
        sids = new String[0];
      }
    }
    else
    {
      // Without a cluster, the SIDs are listed from the Oracle home through the OS utilities.
      sids = OsUtilsBase.getOsUtils().enumerateSIDs(host.getCommonAttributes().getOracleHome());
    }
    m_databaseChoice.setItems(sids);
    // With no names the combo stays empty, and neither onDatabaseChanged nor showHideCredentials
    // runs, so the credential rows keep their previous visibility.
    if (sids.length > 0)
    {
      // Selects the first entry. After sortList on a cluster, this is a running database whenever
      // one exists.
      m_databaseChoice.select(0);
      onDatabaseChanged();

      showHideCredentials();
    }
    m_pageDesc.setText( rbundle.getString(
                      "CLONE_SOURCE_DB_DESC"));
    m_databaseDescLabel.setText( (host.isOPS())?rbundle.getString("DATABASE_NAME_LABEL"):
                                 rbundle.getString("CLONE_SOURCE_INSTANCE_LABEL"));

    m_fromDbNoteDesc.setVisible(false);

    m_databaseChoice.setEditable(false);
    }


    /* relayout panel */
    getContent().validate();

  }

  /**
   * Copies the typed user name into both CloneAttributes and the host's credential user.
   */
  private void onUserNameChanged()
  {
    CloneAttributes ca = getHost().getCloneAttributes();
    ca.m_sysUserName = m_userName.getText();
    getHost().setCredUser(m_userName.getText());

  }

  /**
   * Copies the typed password into both CloneAttributes and the host's credential password.
   */
  private void onPasswordChanged()
  {
    CloneAttributes ca = getHost().getCloneAttributes();
    ca.m_sysPassword = m_password.getText();
    getHost().setCredPw(m_password.getText());

  }

  /**
   * Only changes from the database combo are handled. The credential rows are then re-evaluated
   * for the new choice.
   */
  public void itemStateChanged(ItemEvent e)
  {
    if (e.getSource() == m_databaseChoice)
    {
      onDatabaseChanged();
      showHideCredentials();
    }
  }

  /* Decides whether the UI will ask for credentials*/
  private void showHideCredentials()
  {
    // Asks for credentials by default. Only clone mode can drop the prompt, when the OS user is in
    // the DBA group for the selected database. In that case all four credential widgets and the
    // caption are hidden.
    boolean credsNeeded = true;

    // Show/Hide Credentials based on what user is requesting
    if( m_mode == 8 )
    {
  Host host = getHost();

  String dbSid  = host.getDatabaseSid(m_databaseChoice.getSelectedItem());
  credsNeeded   = !host.isUserInOraDBAGroup(dbSid);

  sysDBALabel.setVisible(credsNeeded);
    }
    else
    {
  // Template mode always shows the user and password rows, but never the caption.
  sysDBALabel.setVisible(false);
    }

    /* Decide whether the user has to be asked for credentials*/
    userNameLabel.setVisible(credsNeeded);
    m_userName.setVisible(credsNeeded);

    passwordDescLabel.setVisible(credsNeeded);
    m_password.setVisible(credsNeeded);
  }

  /**
   * Stores the selected name in CloneAttributes and passes it to the host, but does nothing when
   * the name equals the last one handled.
   */
  private void onDatabaseChanged()
  {
    Host           host  = getHost();
    CloneAttributes ca   = host.getCloneAttributes();

    // No need to redo the work while the selection is unchanged
    if ( m_oldDatabaseChoice == null )
   m_oldDatabaseChoice = m_databaseChoice.getSelectedItem();
    else if ( m_oldDatabaseChoice.equalsIgnoreCase(m_databaseChoice.getSelectedItem()) )
    {
      // For example, after handling "ORCL", a later event carrying "orcl" returns here without
      // reloading services. The very first call never returns here.
      Trace.out("No-op: old ="+m_oldDatabaseChoice+" new="+m_databaseChoice.getSelectedItem());
      return;
    }
    // Reached on the first call and on any real change of name.
    m_oldDatabaseChoice = m_databaseChoice.getSelectedItem();

    // For a clustered clone, the previous database's services are removed before those of the new
    // one are loaded.
    if (host.isOPS() && m_mode == 8)
    {
      host.removeServices();
    }

    ca.m_sourceDB_SID = m_databaseChoice.getSelectedItem();

    if( m_mode == 8 )
    {
  host.getDatabaseSid(m_databaseChoice.getSelectedItem());
  host.loadServices();
    }
    else
    {
  // Template from an existing database: the editable combo box holds the
  // service the user typed in
  host.setCredService(m_databaseChoice.getSelectedItem());

    }
  }

  /**
   * Pushes the current field values into the host first, so the checks below read fresh input.
   */
  public boolean validate()
  {
    onUserNameChanged();
    onPasswordChanged();
    onDatabaseChanged();

    UIHost host                 = (UIHost)getHost();
    CloneAttributes cAttrs      = host.getCloneAttributes();
    boolean         bStatus     = true;
    String          currUser    = host.getCredUser();
    String          currPassword= host.getCredPw();
    String          currService = host.getCredService();

    // In clone mode the service checked is the source database name stored by onDatabaseChanged,
    // not the host's credential service.
    if( m_mode == 8 )
    {
    currService = cAttrs.m_sourceDB_SID;
    }

    // Any missing value fails the page without calling the verifier.
    if(currUser==null || currPassword == null || currService == null)
  return false;

    /* verify credentials */
    Trace.out("***curService: " + currService);
    if( ( m_mode == 8 ) &&
    host.isUserInOraDBAGroup(host.getDatabaseSid(currService)))
    {
      // Only the service is remembered on this path. m_prevUser and m_prevPassword keep their
      // earlier values.
      m_prevService = currService;

      cAttrs.m_sysUserName= currUser;
      cAttrs.m_sysPassword= currPassword;

      return true;
    }
    else if( !m_prevUser.equals( "" ) && currUser.equals(m_prevUser) &&
      !m_prevPassword.equals("") && currPassword.equals(m_prevPassword) &&
      !m_prevService.equals("") && currService.equals(m_prevService))
    {
      //nothing has changed since the last successful login
    }
    else
    {
      // Verifies through the host. The cached values change only after success, so a failed login
      // is checked again on the next call. For example, after a successful check as user A on
      // service S, calling again with A, the same password and S skips the verifier and returns
      // true.
      VtxWindowsUtil.setCursor(Cursor.WAIT_CURSOR, host.getTopLevelFrame());
      bStatus = host.getVerifier().validateCredentials();
      VtxWindowsUtil.setCursor(Cursor.DEFAULT_CURSOR, host.getTopLevelFrame());

      if(bStatus)
      {
        m_prevUser      = currUser;
        m_prevPassword  = currPassword;
        m_prevService   = currService;
      }
      return bStatus;
    }
    // Reached only through the branch where nothing has changed.
    return true;
  }

  /**
   * Reorders the names in place: running databases first, then the rest, each group in its input
   * order. A name whose running check throws counts as stopped. For example, [A, B, C] with only C
   * running becomes [C, A, B].
   */
  public void sortList(String[] databaseNames)
  {
    Vector activeList = new Vector(databaseNames.length);
    Vector inactiveList = new Vector(databaseNames.length);
    ClusterUtils cUtils = getHost().getClusterUtils();
    ClusterDatabaseUtils clustdbUtils = null;
    for(int i=0; i<databaseNames.length; i++)
    {
        // A fresh helper is created for each name, sharing the same cluster utilities.
        clustdbUtils = new ClusterDatabaseUtils(databaseNames[i],cUtils);
      try
      {
        if(clustdbUtils.isRunning())
      {
          Trace.out("ps.isRunning = true");
          activeList.addElement(databaseNames[i]);
        }
        else
        {
          Trace.out("ps.isRunning = false");
            inactiveList.addElement(databaseNames[i]);
        }
      }
      catch(DatabaseException de)
      {
        /*if the isRunning() still fails, then post it to inactiveList
        * so that it will automatically get lesser priority
        */
          inactiveList.addElement(databaseNames[i]);
      }
    }
    /*basic sorting algorithm to propogate all the Objects of
    * activeList to databases[] in order and then append inactiveList
      */
    if(activeList.size()>0)
    {
      // When nothing is running, the array is already in the inactive order and is left unchanged.
      for(int i=0; i<activeList.size(); i++)
      {
          databaseNames[i] = (String)activeList.elementAt(i);
      }
      for(int i=0; i<inactiveList.size(); i++)
      {
          // Inactive names start right after the active ones. Each name went into exactly one
          // list, so the writes fill the array exactly.
          databaseNames[activeList.size()+i] = (String)inactiveList.elementAt(i);
      }
    }
  }
}

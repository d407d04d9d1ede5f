/*
 * Shows the databases that the cluster utilities report for the current Oracle home as a
 * single-select radio table, and collects an optional SYSDBA user name and password. onCreatePage
 * builds the widgets and the table's data source, and must run before initializePage, which
 * reloads the rows and selects the first one. Each row selection goes through onDatabaseChanged,
 * which reloads the Host's services for that database and shows or hides the credential fields
 * depending on whether a local instance exists and whether the OS user is in its DBA group. Typed
 * credentials are copied to the Host on focus changes and again in validate. validate checks the
 * local instance, builds a connect service string when needed and verifies the credentials
 * according to the mode flags set on the Host.
 */
package oracle.sysman.assistants.dbca.ui;

import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Image;
import java.awt.Insets;
import java.awt.event.ComponentEvent;
import java.awt.event.ComponentListener;
import java.awt.event.FocusEvent;
import java.awt.event.FocusListener;
import java.awt.event.ItemEvent;
import java.text.MessageFormat;
import java.util.ResourceBundle;

import oracle.ewt.EwtComponent;
import oracle.ewt.dataSource.NullOneDDataSource;
import oracle.ewt.graphics.Appearance;
import oracle.ewt.graphics.ImageUtils;
import oracle.ewt.grid.ComplexAppearanceManager;
import oracle.ewt.grid.Grid;
import oracle.ewt.grid.RadioPainter;
import oracle.ewt.grid.SingleRowSelection;
import oracle.ewt.lwAWT.LWLabel;
import oracle.ewt.lwAWT.LWList;
import oracle.ewt.lwAWT.lwText.LWPasswordField;
import oracle.ewt.lwAWT.lwText.LWTextField;
import oracle.ewt.table.SpreadTable;
import oracle.ewt.table.TableEvent;
import oracle.ewt.table.TableResizeListener;
import oracle.ewt.table.TableRowSelectListener;
import oracle.ewt.table.TableScrollBox;
import oracle.ewt.textWrapper.WordWrapper;
import oracle.ops.mgmt.cluster.ClusterException;
import oracle.ops.mgmt.trace.Trace;
import oracle.sysman.assistants.dbca.backend.BackendResource;
import oracle.sysman.assistants.dbca.backend.Host;
import oracle.sysman.assistants.util.ClusterUtils;
import oracle.sysman.assistants.util.ConstrainedMultiLineLabel;
import oracle.sysman.assistants.util.Layout;
import oracle.sysman.assistants.util.NetAPIException;
import oracle.sysman.assistants.util.NetworkUtilsOPS;
import oracle.sysman.assistants.util.attributes.CommonAttributes;
import oracle.sysman.assistants.util.attributes.CommonOPSAttributes;
import oracle.sysman.assistants.util.ha.HAConfigServicesPage;

/*
 * This page displays the list of databases configured with the
 * Cluster Manager. The user selects a database and, when needed,
 * enters the SYSDBA credentials used to connect to it.
 */
public class DatabaseListPage extends DBCAWizardPageExt implements FocusListener,ComponentListener, TableRowSelectListener,TableResizeListener
{

  /**
   * Banner image loaded relative to this class and handed to setImage in the constructor.
   */
  private final Image IMAGE = ImageUtils.getImageResource(getClass(),
                "images/database_selection.gif");
  /**
   * Layout objects shared by every Layout.AddComponent call in onCreatePage, so the order of those
   * calls is the visual order of the page.
   */
  protected GridBagLayout gbl;
  protected GridBagConstraints gbc;
  protected EwtComponent contentPanel ;


  private LWList m_databaseInfo;
  /**
   * Number of entries in the table. It is set to 0 when the cluster lookup throws, and it guards
   * the first-row onDatabaseChanged call in initializePage.
   */
  private int    m_numDatabase = 0;
  /**
   * Database names in table row order. rowSelected indexes this array directly with the selected
   * row number.
   */
  private String[] m_databaseNames;
  private ResourceBundle m_rbundle;

  private ConstrainedMultiLineLabel m_databaseListLabel;
  private LWTextField m_userName;
  private LWLabel m_userNameLabel;
  private LWPasswordField m_password;
  private LWLabel m_passwordDescLabel;
  private ConstrainedMultiLineLabel m_sysdbaLabel;

  private SpreadTable m_databaseTable;
  /**
   * Backs the selection, name and status columns. It is created in createSpreadTable and emptied
   * and refilled by each initializePage call.
   */
  private DatabaseListDataSource m_ds;

  /**
   * Starting widths of the three columns, 70 + 330 + 50 = 450 in total. The name width is also
   * passed to Layout.resizeSpreadTable whenever the table or a column is resized.
   */
  private static short DATABASE_SELECTION_COL_WIDTH = 70;
  private static short DATABASE_NAME_COL_WIDTH = 330;
  private static short DATABASE_STATUS_COL_WIDTH = 50;

  /** The old choice of database */
  private String m_oldDatabaseChoice = null;

  /** Is the user a OracleDBA user on the host? */
  private boolean m_bOraDBA = false;




  /**
   * Loads the UI resource bundle once. Every label, description and operation name on this page is
   * read from it.
   */
  public DatabaseListPage()
  {
    m_rbundle = UIResource.getUIResource().getResource();
    setLabel(m_rbundle.getString("DATABASE_LIST_PAGE_TITLE"));
    setImage(IMAGE);
  }

  /**
   * Stacks the widgets in one GridBag column: description, table, note, then two label/field rows.
   * Each AddComponent call reuses gbc, so adding them in another order rearranges the page.
   */
  protected void onCreatePage()
  {
    getHost();

    contentPanel = (EwtComponent)getInteractiveArea();
    gbl = new GridBagLayout();
    gbc = new GridBagConstraints();
    contentPanel.setLayout(gbl);

    // Add the description label
    m_databaseListLabel = new ConstrainedMultiLineLabel(WordWrapper.getTextWrapper(),
      m_rbundle.getString("OPS_DELETE_DATABASE_DESC_STRING"));

    Layout.AddComponent(m_databaseListLabel, contentPanel, gbl, gbc,
      GridBagConstraints.HORIZONTAL, GridBagConstraints.NORTHWEST,
      GridBagConstraints.RELATIVE, GridBagConstraints.RELATIVE,
      GridBagConstraints.REMAINDER, 1, 0, 0, new Insets(0, 0, 0, 0));

    // Create The Database Table
    m_databaseTable = createSpreadTable();
    // Add the database List
    TableScrollBox tableSclBox = new TableScrollBox(m_databaseTable, 2, 0);
    // Only the table's scroll box gets weights 1,1 and BOTH fill, so extra page space goes to the
    // table while the labels keep their natural height.
    Layout.AddComponent(tableSclBox, contentPanel, gbl, gbc,
      GridBagConstraints.BOTH, GridBagConstraints.NORTHWEST,
      GridBagConstraints.RELATIVE, GridBagConstraints.RELATIVE,
      GridBagConstraints.REMAINDER, 1, 1, 1, new Insets(10, 0, 0, 0));

    // Add the NOTE label
    String sysdbaText = m_rbundle.getString("OPS_USER_PASSWD_DESC");
    Trace.out("Printing label "+sysdbaText);
    m_sysdbaLabel = new ConstrainedMultiLineLabel(WordWrapper.getTextWrapper(), sysdbaText);

    Layout.AddComponent(m_sysdbaLabel, contentPanel, gbl, gbc,
      GridBagConstraints.HORIZONTAL, GridBagConstraints.NORTHWEST,
      GridBagConstraints.RELATIVE, GridBagConstraints.RELATIVE,
      GridBagConstraints.REMAINDER, 1, 0, 0, new Insets(20, 0, 0, 0));

    // Add UserName and Password
    Trace.out("Getting username and password");

    // The label takes width 1 and the field after it takes REMAINDER, which places both on one row
    // and ends that row. The password row below repeats the pattern.
    m_userNameLabel = new LWLabel(m_rbundle.getString("SOURCE_DB_USER"));
    Layout.AddComponent(m_userNameLabel, contentPanel, gbl, gbc,
      GridBagConstraints.NONE, GridBagConstraints.NORTHWEST,
      GridBagConstraints.RELATIVE, GridBagConstraints.RELATIVE,
      1, 1, 0, 0, new Insets(10, 0, 0, 0));

    m_userName = new LWTextField();
    m_userNameLabel.setLabelFor(m_userName);
    // Focus changes copy the field text into the Host's credentials; see focusGained and
    // focusLost.
    m_userName.addFocusListener(this);
    Layout.AddComponent(m_userName, contentPanel, gbl, gbc,
      GridBagConstraints.HORIZONTAL, GridBagConstraints.NORTHWEST,
      GridBagConstraints.RELATIVE, GridBagConstraints.RELATIVE,
      GridBagConstraints.REMAINDER, 1, 1, 0, new Insets(10, 10, 0, 0));

    m_passwordDescLabel = new LWLabel(m_rbundle.getString("SOURCE_DB_PASSWORD"));
    Layout.AddComponent(m_passwordDescLabel, contentPanel, gbl, gbc,
      GridBagConstraints.NONE, GridBagConstraints.NORTHWEST,
      GridBagConstraints.RELATIVE, GridBagConstraints.RELATIVE,
      1, 1, 0, 0, new Insets(10, 0, 0, 0));

    m_password = new LWPasswordField();
    m_passwordDescLabel.setLabelFor(m_password);
    m_password.addFocusListener(this);
    Layout.AddComponent(m_password, contentPanel, gbl, gbc,
       GridBagConstraints.HORIZONTAL, GridBagConstraints.NORTHWEST,
       GridBagConstraints.RELATIVE, GridBagConstraints.RELATIVE,
       GridBagConstraints.REMAINDER, 1, 1, 0, new Insets(10, 10, 0, 0));
  }

  /**
   * Implements the abstract method of the DBCAWizardPageExt.
   */
  protected void initializePage()
  {
    // Get the Databases from the Cluster Manager.
    Host host = getHost(); // Required for getClusterUtils()

    // A Host without its own ClusterUtils falls back to ClusterUtils.getInstance() for the lookup
    // below.
    ClusterUtils cUtils = host.getClusterUtils();
    if(cUtils == null)
    {
      // Create the Cluster Utils with Default Constructor
      cUtils = ClusterUtils.getInstance();
    }
    try
    {
      // A ClusterException from this lookup is treated as no databases configured.
      m_databaseNames = cUtils.getDatabases(host.getCommonAttributes().getOracleHome());
      m_numDatabase   = m_databaseNames.length;
    }
    catch(ClusterException e) // Handling when no Database has been configured.
    {
      // Only the count is reset here. m_databaseNames keeps whatever it held before, and loadData
      // is told to use 0 entries of it.
      m_numDatabase = 0;
    }
    // Now Fill up into that datasource
    m_databaseTable.getGrid().getGridSelection().deselectAll();
    //remove rows so the data model will go back down to 0 rows, so it and table can be handled by relaxed mechanisms.
    m_ds.removeRows(0, m_ds.getRowCount());

    // Rows are removed down to zero before loadData and added back after it, so coming back to
    // this page replaces the list instead of appending to it.
    m_ds.loadData(m_databaseNames, m_numDatabase);
    m_ds.addRows(0, m_ds.getRowCount() );
   /*
    * Make first row selected.
    */
    m_databaseTable.getGrid().getGridSelection().setRowSelected(0, true);
    // Clearing the previous choice makes onDatabaseChanged do its full work even when the first
    // database has the same name as last time. m_bOraDBA is reset because onDatabaseChanged
    // recomputes it only in some modes.
    m_oldDatabaseChoice = null;
    m_bOraDBA = false;
    if(m_numDatabase > 0)
    {
      // Example: with databases {A, B}, row 0 is already selected, and this call loads A's
      // services and shows or hides the credential fields for A.
      onDatabaseChanged(m_databaseNames[0]);
    }
    // When the SYS password was set on the command line, the fields are prefilled with SYS and
    // that password; otherwise both start empty. The Host's credentials change only after focus
    // moves or validate runs.
    if (host.isCmdLineSysPasswordSet())
    {
      m_userName.setText( "SYS" );
      m_password.setText( host.getCommonAttributes().getPassword("SYS") );
    }
    else
    {
      m_userName.setText("");
      m_password.setText("");
    }
  }

  /**
   * Picks the help topic and description from the first mode flag set on the Host, checked in the
   * order 4096, 2048, 32768, 8192. With none of them set, the description is empty.
   */
  public void onSetActive()
  {
    super.onSetActive();

    Host host = getHost();
    String descString = "";

    if ( host.isModeSet(4096) ) {
     // add instance
     host.setModes(4096);
     setHelpTopic(HelpID.ADD_INSTANCE_LIST);
     descString = m_rbundle.getString("ADD_OPS_DATABASE_PAGE_DESC");
    } else if ( host.isModeSet(2048) ) {
     // delete instance
     host.setModes(2048);
     setHelpTopic(HelpID.DELETE_INSTANCE_LIST);
     descString = m_rbundle.getString("DELETE_OPS_DATABASE_PAGE_DESC");
    } else if ( host.isModeSet(32768) ) {
        // service management
        setHelpTopic(HelpID.SERVICES_DB_LIST);
        descString = m_rbundle.getString("SERVICES_DATABASE_PAGE_DESC");
    } else if ( host.isModeSet(8192) ) {
        // delete database
        setHelpTopic(HelpID.DELETE_DATABASE_LIST);
        descString = m_rbundle.getString("OPS_DELETE_DATABASE_DESC_STRING");
    }
    // Repainting and revalidating right away lays out the wrapped height of the new text.
    m_databaseListLabel.setText(descString);
    m_databaseListLabel.paintImmediate();
    getInteractiveArea().validate();

  }

  /**
   * Builds the table over a new m_ds, allows one selected row at a time, draws the selection
   * column with radio buttons, and registers this page for resize and row-select events.
   */
  private SpreadTable createSpreadTable()
  {
    NullOneDDataSource rDs    = new NullOneDDataSource(m_numDatabase);
    m_ds = new DatabaseListDataSource(getHost(), rDs);
    SpreadTable table = new SpreadTable(m_ds, m_ds, rDs);
    Layout.setGenericSpreadTableProperties(table);
    table.addComponentListener(this);
    // Make the Table Have Single Row Selection.
    table.getGrid().setGridSelection(new SingleRowSelection());

    table.setColumnWidth(DatabaseListDataSource.DATABASE_SELECTION, DATABASE_SELECTION_COL_WIDTH);
    table.setColumnWidth(DatabaseListDataSource.DATABASE_NAME, DATABASE_NAME_COL_WIDTH);
    table.setColumnWidth(DatabaseListDataSource.DATABASE_STATUS, DATABASE_STATUS_COL_WIDTH);

    Grid grid = table.getGrid();
    grid.setColumnPainter(DatabaseListDataSource.DATABASE_SELECTION,RadioPainter.getPainter());
    // A ComplexAppearanceManager allows appearance per column. The status column's appearance is
    // fetched, changed and stored back.
    ComplexAppearanceManager am = new ComplexAppearanceManager();
    table.getGrid().setAppearanceManager(am);
    Appearance appearance = am.getColumnAppearance(DatabaseListDataSource.DATABASE_STATUS);
    // Column 2 holds the database status, and this sets its horizontal justification.
    appearance.setHorizontalJustify(1);
    am.setColumnAppearance(DatabaseListDataSource.DATABASE_STATUS, appearance);

    table.addComponentListener(this); // So that it can resize the columns when the table is resized
    table.addResizeListener(this); // To readjust the column widths after a column is resized
    table.addRowSelectListener(this);

    return table;
  }

   /**
    * Gaining and losing focus both push the current text, so the Host holds the latest value
    * however the user enters or leaves a field.
    */
   public void focusGained (FocusEvent event)
  {
    if (event.getComponent() == m_userName)
      onUserNameChanged(m_userName.getText());
    if (event.getComponent() == m_password)
      onPasswordChanged(m_password.getText());
  }

  public void focusLost (FocusEvent event)
  {
    if (event.getComponent() == m_userName)
      onUserNameChanged(m_userName.getText());
    if (event.getComponent() == m_password)
      onPasswordChanged(m_password.getText());
  }

  /**
   * The password is stored on the Host as typed, with no checks here. validate later passes it to
   * the verifier.
   */
  private void onPasswordChanged(String password)
  {
    getHost().setCredPw(password);
  }

  private void onUserNameChanged(String userName)
  {
    getHost().setCredUser(userName);
  }

  /**
   * A repeat of the previous choice returns early, compared ignoring case. So selecting 'ORCL'
   * after 'orcl' keeps the services already loaded.
   */
  private void onDatabaseChanged(String selectedDatabase)
  {
    if ((m_oldDatabaseChoice != null) && m_oldDatabaseChoice.equalsIgnoreCase(selectedDatabase))
    {
      Trace.out("No-op: old ="+m_oldDatabaseChoice+" new="+ selectedDatabase);
      return; // nothing has changed. return
    }

    Host host = getHost();

    // Marks the services page for re-initialization because the Host's service list is about to be
    // replaced. The cast needs the wizard object map to hold an HAConfigServicesPage under this
    // key.
    HAConfigServicesPage haPage = (HAConfigServicesPage)getWizard().getWizardObject().get("HAConfigServicesPage");
    haPage.setInitNeeded();

    // remove the service information stored currently in Host
    host.removeServices();

    // get the sid of the instance on local node
    String localSid = host.getDatabaseSid(selectedDatabase);
    Trace.out("onDatabaseChanged: local instance name="+localSid);

    // Call Host to load the service information of this Database.
    host.loadServices();

    // determine whether the user is in the OS DBA group for this database
    if ((localSid != null) &&
    	(host.isModeSet(32768) || host.isModeSet(8192)) )
    	m_bOraDBA  = host.isUserInOraDBAGroup(localSid);
    Trace.out("m_bOraDBA = "+m_bOraDBA);

    // The DBA-group check above runs only with a local SID and mode 32768 or 8192; in other modes
    // m_bOraDBA keeps its earlier value. The credential widgets are hidden when there is no local
    // SID or the user is in the group, and shown otherwise.
    if ((localSid == null) || m_bOraDBA)
    {
      // no local instance found, or the user is in the DBA group:
      // hide the credential entries
      m_userName.setVisible(false);
      m_userNameLabel.setVisible(false);
      m_password.setVisible(false);
      m_passwordDescLabel.setVisible(false);
      m_sysdbaLabel.setVisible(false);
    }
    else
    {
      m_userName.setVisible(true);
      m_userNameLabel.setVisible(true);
      m_password.setVisible(true);
      m_passwordDescLabel.setVisible(true);
      m_sysdbaLabel.setVisible(true);
    }
    // Recorded only after the work above, so an exception partway leaves the old choice in place
    // and the next selection retries.
    m_oldDatabaseChoice = selectedDatabase;
    // Revalidation lets the layout reclaim or restore the space of the widgets whose visibility
    // just changed.
    m_databaseListLabel.paintImmediate();
    getInteractiveArea().validate();

  }

  /**
   * Only traces the event; database selection changes arrive through rowSelected.
   */
  public void processItemEvent(ItemEvent e)
  {
      Trace.out("ItemEvent Occured");
  }

  /**
   * Returning false keeps the wizard on this page. The Host's own checks run first, then the field
   * text is copied to the Host so later steps never see stale credentials.
   */
  public boolean validate()
  {
    Host host = getHost();
    if (!host.validate())
      return false;
    // Springing out the value from text fields.
    // this should have been done during focus lost event,
    // for safety reasons, we do again.
    onUserNameChanged(m_userName.getText());
    onPasswordChanged(m_password.getText());

    //// Add the extra validation required at this page

    CommonAttributes commonAttr = host.getCommonAttributes();
    CommonOPSAttributes opsAttr = commonAttr.getOPSAttributes();
    ResourceBundle msgBundle = BackendResource.getBackendResource().getMessageResource();

    /*
     * local instance name should not be null, else an error message should thrown out
     */
    String localInstanceName = opsAttr.getLocalInstanceName();
    Trace.out("validate: local instance name="+localInstanceName);
    if ( localInstanceName == null ||
         localInstanceName.trim().length() == 0 )
    {
      // Fills the LOCAL_INSTANCE_NULL pattern as {0} operation name, {1} DB unique name, {2} local
      // node name. args[0] stays null when none of the four mode flags is set.
      String args[] = new String[3];
      if ( host.isModeSet(4096) )
        args[0] = m_rbundle.getString("INSTANCE_CREATE_OPERATION");
      else if ( host.isModeSet(2048) )
        args[0] = m_rbundle.getString("INSTANCE_DELETE_OPERATION");
      else if ( host.isModeSet(32768) ) {
        args[0] = m_rbundle.getString("SERVICE_MGMT");
      } else if ( host.isModeSet(8192) ) {
        args[0] = m_rbundle.getString("DB_DELETE_OPERATION");
      }
      Trace.out("args[0]="+ args[0]);
      args[1] = commonAttr.getDBUniqueName();
      Trace.out("args[1]="+args[1]);
      args[2] = opsAttr.getLocalNodeName();
      Trace.out("args[2]="+args[2]);
      host.getMessageHandler().showMessage(MessageFormat.format(
                                      msgBundle.getString("LOCAL_INSTANCE_NULL"),
                                      args));
      return false;
    }
    // Flags 4096 and 2048 need a connect service built from the local listener. Flag 8192 checks
    // credentials against the local instance name. Any other mode, including 32768, passes without
    // a credential check.
    if (host.isModeSet(4096) || host.isModeSet(2048))
    {
      // determine the port of the listener configured for the local instance
      // if listener port is null, then listener is not configured.
      String credService = null;
      try
      {
        NetworkUtilsOPS netUtilsOPS = new NetworkUtilsOPS(opsAttr.getNodeNames(),
          commonAttr.getOracleHome(), true);
        netUtilsOPS.setClustDbUtils(opsAttr.getClustdbUtils());

        String[] listeners = netUtilsOPS.getListeners(opsAttr.getLocalNodeName());
        Trace.out("listeners ="+listeners);
        Trace.out("No. of Listeners configured on the local node="+localInstanceName+" = "+listeners.length);
        for(int lsnr= 0; lsnr<listeners.length; lsnr++)
        {
          Trace.out(lsnr+" th"+" Listener name ="+ listeners[lsnr]);
        }
        // A null port means no TCP/IP port was found among the local node's listeners, and the
        // page refuses to continue.
        String portNum = host.getNetworkUtil().getPortNum(listeners);
        Trace.out("DatabaseListPage: portNum="+portNum);

        if ( portNum == null )
        {
          Trace.out("DatabaseListPage: No TCP/IP port configured for the listeners");
          String args[] = new String[1];
          args[0] = localInstanceName;
          host.getMessageHandler().showMessage(MessageFormat.format(
                                        msgBundle.getString("LISTENER_PORT_NOT_FOUND"),
                                        args));
          return false;
        }
        // Format is node:port:instance; for example node 'n1', port '1600' and instance 'db1' give
        // 'n1:1600:db1'.
        credService = opsAttr.getLocalNodeName() + ":" +
                      portNum  + ":" +
                      localInstanceName;
        Trace.out("DatabaseListPage:credService="+credService);
        host.setCredService(credService);
      }
      catch (NetAPIException e)
      {
        Trace.out(e);
        host.getMessageHandler().showMessage(e.getMessage());
        return false;
      }
      /* Re-initialize OPSInstanceListPage because here we are informing to that page
       * that something has changed. required only for ADD and DELETE operation.
       */
      OPSInstanceListPage opsList = (OPSInstanceListPage)getWizard().getWizardObject().get("OPSInstanceListPage");
      // Tells the instance list page to reload, since the chosen database may differ from the one
      // it last showed.
      opsList.setInitNeeded();
      Trace.out("DatabaseListPage: localInstanceName="+localInstanceName);
      Trace.out("DatabaseListPage: CredService="+credService);

      // SYSDBA_USER_NAME is static, so this assignment is seen by every user of CommonAttributes,
      // not only by this attributes object.
      CommonAttributes.SYSDBA_USER_NAME = host.getCredUser();
      commonAttr.setPassword(host.getCredUser(), host.getCredPw());
      // Users in the OS DBA group skip verification. Others are checked as SYSDBA against the
      // service string stored on the Host above.
      boolean bValid = true;
      if (!m_bOraDBA)
        bValid = host.getVerifier().validateCredentials(host.getCredUser(), host.getCredPw(), "SYSDBA", host.getCredService(), true);

      return bValid;
    }
    else if (host.isModeSet(8192))
     {
        CommonAttributes.SYSDBA_USER_NAME = host.getCredUser();
        commonAttr.setPassword(host.getCredUser(), host.getCredPw());
        boolean bValid = true;
        if (!m_bOraDBA)
        {
          // Unlike the 4096/2048 branch, the target here is the local instance name and the last
          // argument is false.
          bValid = host.getVerifier().validateCredentials(
             host.getCredUser(), host.getCredPw(),
             "SYSDBA", localInstanceName, false);

          Trace.out("bValid="+bValid);
        }
        return bValid;
     }
    else
        return true;
  }

  /**
   * Keeps the radio column in step with the grid selection: deselection clears the row's flag and
   * rowSelected sets it.
   */
  public void rowDeselected(TableEvent e)
  {
     m_ds.setData(DatabaseListDataSource.DATABASE_SELECTION, e.getRow(), new Boolean(false));
  }

  public void rowDeselecting(TableEvent e)
  {

  }

  /**
   * The database is switched before the radio flag is set. The row number indexes m_databaseNames
   * directly, so table rows must stay in the order loadData received the names.
   */
  public void rowSelected(TableEvent e)
  {
    Trace.out("DatabaseListPage->rowSelected: In the function");
    onDatabaseChanged(m_databaseNames[e.getRow()]);
    m_ds.setData(DatabaseListDataSource.DATABASE_SELECTION, e.getRow(), new Boolean(true));
  }



  public void rowSelecting(TableEvent e)
  {

  };

  /**
   * Only resizes of the database table are handled, and the name column's starting width is passed
   * to the shared resize helper.
   */
  public void componentResized(ComponentEvent e)
  {
    if(e.getComponent() == m_databaseTable)
    {
      Layout.resizeSpreadTable(m_databaseTable, DATABASE_NAME_COL_WIDTH);
    }
  }

  public void componentMoved(ComponentEvent e){}
  public void componentShown(ComponentEvent e){}
  public void componentHidden(ComponentEvent e){}


  public void columnResizing(TableEvent e){};
  /**
   * Recomputes column widths after a column edge is dragged, with the same call that
   * componentResized uses.
   */
  public void columnResized(TableEvent e)
  {
    Layout.resizeSpreadTable(m_databaseTable, DATABASE_NAME_COL_WIDTH);
  }



  public void rowResizing(TableEvent e){}
  public void rowResized(TableEvent e){}

}

/*
 * Shows a dialog that either creates a new disk group or adds disks to the current one, chosen by
 * the mode passed to the constructor. The user picks a redundancy level and ticks disks in a
 * spread table backed by MemberDisksDataSource, whose rows are reloaded from the OSMInstance
 * whenever the candidate, all or member view radio changes. On OK, validateSelection checks the
 * name and disk counts, then the dialog hands itself to a WaitDialog as the process to run.
 * doProcessing builds a CREATE or ALTER DISKGROUP statement from the ticked rows and executes it,
 * and m_bModified records success; showDialog returns that flag. A nested dialog edits the disk
 * discovery string parameter and then asks this dialog to reload its table.
 */
package oracle.sysman.assistants.dbca.ui.osm;

import java.awt.Cursor;
import java.awt.FlowLayout;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.ComponentEvent;
import java.awt.event.ComponentListener;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.awt.event.KeyEvent;
import java.awt.event.MouseEvent;
import java.util.Enumeration;
import java.util.Hashtable;
import java.util.ResourceBundle;

import javax.swing.SwingUtilities;

import oracle.ewt.EwtComponent;
import oracle.ewt.UIManager;
import oracle.ewt.button.PushButton;
import oracle.ewt.dataSource.NullOneDDataSource;
import oracle.ewt.grid.BooleanInputHandler;
import oracle.ewt.grid.CheckPainter;
import oracle.ewt.grid.Grid;
import oracle.ewt.grid.MultipleSelection;
import oracle.ewt.grid.TextFieldInputHandler;
import oracle.ewt.header.Header;
import oracle.ewt.header.HeaderItemInputHandler;
import oracle.ewt.lwAWT.BufferedDialog;
import oracle.ewt.lwAWT.LWButton;
import oracle.ewt.lwAWT.LWCheckbox;
import oracle.ewt.lwAWT.LWCheckboxGroup;
import oracle.ewt.lwAWT.LWComponent;
import oracle.ewt.lwAWT.LWLabel;
import oracle.ewt.lwAWT.lwText.LWTextField;
import oracle.ewt.table.SpreadTable;
import oracle.ewt.table.TableEvent;
import oracle.ewt.table.TableResizeListener;
import oracle.ewt.table.TableScrollBox;
import oracle.ewt.textWrapper.WordWrapper;
import oracle.ewt.util.WindowUtils;
import oracle.ops.mgmt.trace.Trace;
import oracle.sysman.assistants.dbca.backend.BackendResource;
import oracle.sysman.assistants.dbca.backend.CommandLineArguments;
import oracle.sysman.assistants.dbca.backend.Host;
import oracle.sysman.assistants.dbca.backend.osm.OSMInstance;
import oracle.sysman.assistants.dbca.backend.osm.OSMParameters;
import oracle.sysman.assistants.dbca.ui.InteractiveHost;
import oracle.sysman.assistants.dbca.ui.UIHost;
import oracle.sysman.assistants.dbca.ui.UIResource;
import oracle.sysman.assistants.util.BufferedDialogExt;
import oracle.sysman.assistants.util.ConstrainedMultiLineLabel;
import oracle.sysman.assistants.util.Layout;
import oracle.sysman.assistants.util.WaitDialog;
import oracle.sysman.assistants.util.WaitDialogAlertHelper;
import oracle.sysman.assistants.util.WaitDialogProcess;
import oracle.sysman.assistants.util.attributes.DBParameter;
import oracle.sysman.assistants.util.sqlEngine.SQLFatalErrorException;
import oracle.sysman.emSDK.client.guiComponent.commandAdapter.ButtonKeyListener;
import oracle.sysman.emSDK.client.guiComponent.commandAdapter.MnemonicUtils;
import oracle.sysman.vtx.VtxWindowsUtil;

/**
 * One instance acts as the listener for its own buttons, radios, table header clicks, table
 * resizes and component events, and as the WaitDialogProcess, so every handler below tells its
 * source apart by comparing event sources with the fields.
 */
public class DiskGroupDialog extends BufferedDialogExt implements
		ActionListener, ComponentListener, HeaderItemInputHandler,
		ItemListener, WaitDialogProcess, TableResizeListener {

	/**
	 * Assigned in createUI and later cast to UIHost for the top-level frame and help provider;
	 * also supplies the message handler used for every validation and error message.
	 */
	protected Host m_host;

	/**
	 * Columns are addressed by the MemberDisksDataSource index constants, and its row data comes
	 * from m_dataSource.
	 */
	protected SpreadTable m_memberDiskTable;

	protected LWButton m_dismissButton;

	protected LWButton m_okButton;

	protected LWButton m_helpButton;

	protected LWButton m_changeDiskPathButton;
	

	/**
	 * Column widths passed to setColumnWidth in createSpreadTable; the selection width is also
	 * handed to Layout.resizeSpreadTable whenever the table or a column is resized.
	 */
	protected static short DISK_SELECTION_COL_WIDTH = 30;

	protected static short DISK_PATH_COL_WIDTH = 150;

	protected static short HEADER_STATUS_COL_WIDTH = 90;

	protected static short DISK_NAME_COL_WIDTH = 90;

	protected static short FAILURE_GROUP_COL_WIDTH = 90;

	protected static short SIZE_COL_WIDTH = 60;

	protected static short FORCE_COL_WIDTH = 60;

	/**
	 * Passed to the SpreadTable twice, as both of its first two arguments, and reloaded by the
	 * remove, loadData, addRows sequence each time the view changes.
	 */
	protected MemberDisksDataSource m_dataSource = null;

    /**
     * Holds CREATE_DG or ADD_DISK; it picks the title, whether the name and redundancy can be
     * edited, which radios exist, which validation runs and which statement doProcessing builds.
     */
    private int m_mode;
    
    /**
     * Read as the disk group name when statements are built; in ADD_DISK mode it is filled with
     * the current group name and made read-only.
     */
    protected LWTextField m_diskGroupName;
    
    private LWCheckbox m_highRadio;
    
    private LWCheckbox m_normalRadio;
    
    private LWCheckbox m_externalRadio;
    
    private LWCheckbox m_candidateDisksRadio;
    
    private LWCheckbox m_allDisksRadio;
    
    /**
     * Only created in ADD_DISK mode, so it stays null while creating a group; the source
     * comparisons in itemStateChanged and actionPerformed still work then because they are
     * reference checks.
     */
    private LWCheckbox m_memberDisksRadio;
    
    private LWCheckbox m_selectAllRadio;
 
    /**
     * Groups the candidate, all and member radios; actionPerformed asks it for the selected radio
     * to see whether the member-only view is showing.
     */
    private LWCheckboxGroup memberDiskGroup;


	private OSMInstance m_osmInstance;
    
    protected static final int CREATE_DG = 0;
    
    protected static final int ADD_DISK = 1;

	/**
	 * Created afresh on each OK press before processing starts; doProcessing calls setMessage on
	 * it in ADD_DISK mode, so it must exist before that callback runs.
	 */
	private WaitDialog m_waitdlg;
	
	/**
	 * Set true only after a statement executes without exception, cleared on cancel and on OK in
	 * the member view; actionPerformed uses it to decide whether to close and showDialog returns
	 * it.
	 */
	private boolean m_bModified;

    public DiskGroupDialog(Host host, int mode)
    {
        super(((UIHost) host).getTopLevelFrame(), true);
        UIResource.getUIResource().getResource();
        // Mode and instance must be stored before createUI, which reads both, for example to fetch
        // the current group name in ADD_DISK mode and to build the table data source.
        m_mode = mode;
        m_osmInstance = OSMInstance.getInstance(host);
        createUI(host);
        // Registered after createUI because the cancel button it binds to is created there.
        addEscapeListener(this, m_dismissButton);
        MnemonicUtils.processMnemonic(this);
    }
    
    /**
     * Makes the Escape key fire the given button; it does nothing when either argument is null.
     * DiskPathDialog reuses it through its parent reference.
     */
    protected void addEscapeListener(BufferedDialog dialog, PushButton button) {
        if (dialog != null && button != null) {
            dialog.addKeyListener(new ButtonKeyListener(KeyEvent.VK_ESCAPE, button));
        }
    }


	public void createUI(Host host) {
		m_host = host;
		ResourceBundle rbundle = UIResource.getUIResource().getResource();
		setHelpProvider(((UIHost) m_host).getHelpProvider());
		setHelpTopic("osm_create_disk_group");
        //set Dialog Title
        if (m_mode == ADD_DISK)
            setTitle(rbundle.getString("DG_ADD_DISK_TITTLE"));
        else
            setTitle(rbundle.getString("DISK_GROUP_TITTLE"));
		// One GridBagLayout and one constraints object are shared by the dialog and both group
		// panels; each Layout.AddComponent call supplies the constraints for its own component.
		GridBagLayout gbl = new GridBagLayout();
		GridBagConstraints gbc = new GridBagConstraints();
		setLayout(gbl);
		//Component diskgroup name label
		LWLabel diskGroupNameLabel  = new LWLabel(
				rbundle.getString("DG_NAME_LABEL"));
        Layout.AddComponent(diskGroupNameLabel, this, gbl, gbc, GridBagConstraints.NONE,
				GridBagConstraints.WEST, -1, -1, 1, 1, 0, 0, new Insets(10, 5, 0,
						0));
        //Component diskgroup name text field
        m_diskGroupName = new LWTextField();
        // Adding disks targets the group already current in the OSMInstance, so its name is shown
        // but cannot be changed.
        if (m_mode == ADD_DISK)
        {
            m_diskGroupName.setText(m_osmInstance.getCurrentDiskGroupName());
            m_diskGroupName.setEditable(false);
        }
        diskGroupNameLabel.setLabelFor(m_diskGroupName);
		Layout.AddComponent(m_diskGroupName, this, gbl, gbc, GridBagConstraints.HORIZONTAL,
				GridBagConstraints.WEST, -1, -1, 0, 1, 0, 0, new Insets(10, 10, 0,5));
        //Redundancy option
        EwtComponent redundancyPanel = new EwtComponent();
        redundancyPanel.setLayout(gbl);
        redundancyPanel.setBorderPainter(UIManager.createGroupBoxPainter (rbundle.getString("DG_REDUNDANCY")));
        LWCheckboxGroup redundancyGroup  = new LWCheckboxGroup();
        m_highRadio = new LWCheckbox(
				rbundle.getString("DG_HIGH"), redundancyGroup, false);
        Layout.AddComponent(m_highRadio, redundancyPanel, gbl, gbc, GridBagConstraints.NONE,
				GridBagConstraints.NORTHWEST, -1, -1, 1, 1, 1, 0, new Insets(5, 10, 0,
						0));
		// Each redundancy radio notifies itemStateChanged, which shows or hides the failure group
		// column to match the level.
		m_highRadio.addItemListener(this);
        m_normalRadio = new LWCheckbox(
                             rbundle.getString("DG_NORMAL"), redundancyGroup, true);
                    Layout.AddComponent(m_normalRadio, redundancyPanel, gbl, gbc, GridBagConstraints.NONE,
                             GridBagConstraints.NORTHWEST, -1, -1, 1, 1, 1, 0, new Insets(5, 10, 0,
                                      0));
        m_normalRadio.addItemListener(this);
        m_externalRadio = new LWCheckbox(
                             rbundle.getString("DG_EXTERNAL"), redundancyGroup, false);
                    Layout.AddComponent(m_externalRadio, redundancyPanel, gbl, gbc, GridBagConstraints.NONE,
                             GridBagConstraints.NORTHWEST, -1, -1, 1, 1, 1, 0, new Insets(5, 10, 0,
                                      0));
        m_externalRadio.addItemListener(this);
		Layout.AddComponent(redundancyPanel, this, gbl, gbc, GridBagConstraints.HORIZONTAL,
				GridBagConstraints.NORTHWEST, -1, -1, 0, 1, 0, 0, new Insets(5, 5,
						10, 5));
        //Show the current redundancy of the disk group, read-only
        if (m_mode == ADD_DISK)
        {
          // Maps the stored redundancy text to a radio, ignoring case: "normal" selects Normal,
          // "HIGH" selects High, and any other value, including null, selects External.
          if ("Normal".equalsIgnoreCase(m_osmInstance.getCurrentRedundancy()))
            redundancyGroup.setSelectedCheckbox(m_normalRadio);
          else if ("High".equalsIgnoreCase(m_osmInstance.getCurrentRedundancy()))
            redundancyGroup.setSelectedCheckbox(m_highRadio);
          else
            redundancyGroup.setSelectedCheckbox(m_externalRadio);
          // In ADD_DISK mode the redundancy is only displayed; all three radios are disabled after
          // the matching one is selected.
          m_normalRadio.setEnabled(false);
          m_highRadio.setEnabled(false);
          m_externalRadio.setEnabled(false);
        }
        //Member disks
		EwtComponent memberDiskPanel = new EwtComponent();
        memberDiskPanel.setLayout(gbl);
        memberDiskPanel.setBorderPainter(UIManager
				.createGroupBoxPainter(rbundle.getString("DG_MEMBER_DISKS")));
		memberDiskGroup = new LWCheckboxGroup ();
		m_candidateDisksRadio =  new LWCheckbox(
				rbundle.getString("DG_SHOW_CANDIDATES"), memberDiskGroup, true);
		Layout.AddComponent(m_candidateDisksRadio, memberDiskPanel, gbl, gbc, GridBagConstraints.NONE,
				GridBagConstraints.NORTHWEST, -1, -1, 1, 1, 0, 0, new Insets(5, 10, 0,
						0));
		m_candidateDisksRadio.addItemListener(this);
	    m_allDisksRadio = new LWCheckbox(
				rbundle.getString("DG_SHOW_ALL"), memberDiskGroup, false);
		m_allDisksRadio.addItemListener(this);
        // In create mode the all-disks radio is the last in its row; in add mode a third radio for
        // showing member disks follows it and is wired to the same listener.
        if (m_mode == CREATE_DG)
            Layout.AddComponent(m_allDisksRadio, memberDiskPanel, gbl, gbc, GridBagConstraints.NONE,
				GridBagConstraints.NORTHWEST, -1, -1, 0, 1, 1, 0, new Insets(5, 10, 0,
						0));
        else
        {
            Layout.AddComponent(m_allDisksRadio, memberDiskPanel, gbl, gbc, GridBagConstraints.NONE,
				GridBagConstraints.NORTHWEST, -1, -1, 1, 1, 0, 0, new Insets(5, 10, 0,
						0));
            m_memberDisksRadio = new LWCheckbox(
				rbundle.getString("DG_SHOW_MEMBERS"), memberDiskGroup, false);
            Layout.AddComponent(m_memberDisksRadio, memberDiskPanel, gbl, gbc, GridBagConstraints.NONE,
				GridBagConstraints.NORTHWEST, -1, -1, 0, 1, 1, 0, new Insets(5, 10, 0,
						0));
            m_memberDisksRadio.addItemListener(this);
            
        }
		// The table is built inside createSpreadTable, which also loads the initial candidate
		// rows, so the table already has data when it is placed in the scroll box.
		m_memberDiskTable = createSpreadTable();
        TableScrollBox                tableSclBox =   new TableScrollBox(m_memberDiskTable, 0,0);
		Layout.AddComponent(tableSclBox, memberDiskPanel, gbl, gbc, GridBagConstraints.BOTH,
				GridBagConstraints.NORTHWEST, -1, -1, 0, 1, 1.0, 1.0, new Insets(10, 0, 0,
						0));

		ConstrainedMultiLineLabel diskStringDesc = new
                        ConstrainedMultiLineLabel(WordWrapper.getTextWrapper(),
					rbundle.getString("DISK_STRING_NOTE"));
		Layout.AddComponent(diskStringDesc, memberDiskPanel, gbl, gbc, GridBagConstraints.HORIZONTAL,
                                        GridBagConstraints.WEST, -1, -1, 0, 1, 0, 0, new Insets(10, 10, 0,0));
		m_changeDiskPathButton = new LWButton(rbundle
				.getString("CHANGE_DISKSTRING_LABEL"));
        m_changeDiskPathButton.setLeftmost(true);
        m_changeDiskPathButton.setRightmost(true);
		m_changeDiskPathButton.addActionListener(this);
        Layout.AddComponent(m_changeDiskPathButton, memberDiskPanel, gbl, gbc, GridBagConstraints.NONE,
				GridBagConstraints.SOUTHEAST, -1, -1, 0, 1, 0, 0, new Insets(0, 0, 0,
						0));
		Layout.AddComponent(memberDiskPanel, this, gbl, gbc, GridBagConstraints.BOTH,
				GridBagConstraints.NORTHEAST, -1, -1, 0, 1, 0, 1, new Insets(5, 5, 10,
						5));


       //Buttons
		LWComponent buttonsPanel = new LWComponent();
		buttonsPanel.setLayout(new FlowLayout(FlowLayout.CENTER));
		m_okButton = new LWButton(rbundle.getString("OK_BUTTON"));
		m_okButton.addActionListener(this);
        m_okButton.setLeftmost(true);
		buttonsPanel.add(m_okButton);	
		m_dismissButton = new LWButton(rbundle.getString("CANCEL_BUTTON"));
		m_dismissButton.addActionListener(this);
		buttonsPanel.add(m_dismissButton);
		m_helpButton = new LWButton(rbundle.getString("HELP_BUTTON"));
		m_helpButton.addActionListener(this);
        m_helpButton.setRightmost(true);
		buttonsPanel.add(m_helpButton);
		Layout.AddComponent(buttonsPanel, this, gbl, gbc, GridBagConstraints.NONE,
				GridBagConstraints.SOUTH, -1, -1, 0, 1, 1, 0, new Insets(10, 0,
						0, 0));
		// Size is fixed before centring so the centring uses the final dimensions.
		setSize(650, 500);        
		WindowUtils.centerWindow(this, getParent());
	}

	private SpreadTable createSpreadTable() {

		// Row data source starting with zero rows; the row count is later grown and shrunk through
		// m_dataSource.removeRows and addRows.
		NullOneDDataSource rDs = new NullOneDDataSource(0);

		m_dataSource = new MemberDisksDataSource(m_osmInstance, rDs);
		SpreadTable table = new SpreadTable(m_dataSource, m_dataSource, rDs);
        Layout.setGenericSpreadTableProperties (table);

		table.setDefaultColumnWidth(FORCE_COL_WIDTH);
		table.addComponentListener(this);
		// MultipleSelection lets several grid rows be selected at once; which disks are used still
		// comes from the selection check column, not from the grid selection.
		table.getGrid().setGridSelection(new MultipleSelection());

		table.setColumnWidth(MemberDisksDataSource.DISK_SELECTION, DISK_SELECTION_COL_WIDTH);
		table.setColumnWidth(MemberDisksDataSource.DISK_PATH, DISK_PATH_COL_WIDTH);
		table.setColumnWidth(MemberDisksDataSource.HEADER_STATUS, HEADER_STATUS_COL_WIDTH);
		table.setColumnWidth(MemberDisksDataSource.DISK_NAME, DISK_NAME_COL_WIDTH);
		table.setColumnWidth(MemberDisksDataSource.FAILURE_GROUP, FAILURE_GROUP_COL_WIDTH);
		table.setColumnWidth(MemberDisksDataSource.SIZE, SIZE_COL_WIDTH);
		table.setColumnWidth(MemberDisksDataSource.FORCE, FORCE_COL_WIDTH);
		Grid grid = table.getGrid();
		// The selection and force columns are boolean cells drawn as check boxes and toggled
		// through BooleanInputHandler, which is why getSelectedDiskSql and validateSelection cast
		// those cells to Boolean.
		grid.setColumnPainter(MemberDisksDataSource.DISK_SELECTION, CheckPainter.getPainter());
		grid.setColumnCellInputHandler(MemberDisksDataSource.DISK_SELECTION, BooleanInputHandler
				.getCellInputHandler());
		grid.setColumnPainter(MemberDisksDataSource.FORCE, CheckPainter.getPainter());
		grid.setColumnCellInputHandler(MemberDisksDataSource.FORCE, BooleanInputHandler
				.getCellInputHandler());		
		// The text field handler is created first, and the handler then returned by
		// getCellInputHandler is used for the name, size and failure group columns, whose values
		// are later read back as strings.
		TextFieldInputHandler.createTextFieldInputHandler();
		grid.setColumnCellInputHandler(MemberDisksDataSource.DISK_NAME, TextFieldInputHandler
				.getCellInputHandler());
		grid.setColumnCellInputHandler(MemberDisksDataSource.SIZE, TextFieldInputHandler
				.getCellInputHandler());
		grid.setColumnCellInputHandler(MemberDisksDataSource.FAILURE_GROUP, TextFieldInputHandler
				.getCellInputHandler());
		table.addComponentListener(this);
		table.addResizeListener(this); 
        // Hidden at start because the first view lists candidate disks; itemStateChanged shows it
        // only in the all-disks view, which is also the only view where getSelectedDiskSql emits
        // FORCE.
        table.setColumnVisible(MemberDisksDataSource.FORCE,false); 
		Header colHeader = table.getColumnHeader();
		// Drawing a check box in the selection column header and routing header input to this
		// dialog is what makes mouseClicked toggle every row at once.
		colHeader.setPainter(MemberDisksDataSource.DISK_SELECTION, CheckPainter.getPainter());
		colHeader.setItemInputHandler(this);
		// Remove, load, then add the new count: the old rows are dropped, the candidate list is
		// loaded, and rows are added for whatever count loadData left behind.
		m_dataSource.removeRows(0, m_dataSource.getRowCount());
		// Loads default list: candidate disks
		m_dataSource.loadData(OSMInstance.SHOW_CANDIDATE);
		m_dataSource.addRows(0, m_dataSource.getRowCount());
		return table;
	}

	/**
	 * post a "refresh" on the spread table
	 */
	public void refresh() {
		m_dataSource.removeRows(0, m_dataSource.getRowCount());
		if (m_allDisksRadio.getState()) {			
			m_dataSource.loadData(OSMInstance.SHOW_ALL);
      }
		else if (m_candidateDisksRadio.getState()) {			
			m_dataSource.loadData(OSMInstance.SHOW_CANDIDATE);
        }
        m_dataSource.addRows(0, m_dataSource.getRowCount());
    }
        
    /**
     * Each view radio reacts only when its getState is true, so the event for the radio being
     * deselected does nothing. All disks shows the selection and force columns, candidates shows
     * selection only, and members hides both, so member rows cannot be ticked. Any
     * IllegalArgumentException raised while switching is swallowed.
     */
    public void itemStateChanged(ItemEvent e) {
		try {
			if (e.getSource() == m_allDisksRadio) {
				if (m_allDisksRadio.getState()) {
					m_memberDiskTable.setColumnVisible(MemberDisksDataSource.DISK_SELECTION,true);
					m_memberDiskTable.setColumnVisible(MemberDisksDataSource.FORCE,true);
					Trace.out("Show all disks......");
					m_dataSource.removeRows(0, m_dataSource.getRowCount());
					m_dataSource.loadData(OSMInstance.SHOW_ALL);
					m_dataSource.addRows(0, m_dataSource.getRowCount());
				}
			} else if (e.getSource() == m_candidateDisksRadio) {
				if (m_candidateDisksRadio.getState()) {
					m_memberDiskTable.setColumnVisible(MemberDisksDataSource.DISK_SELECTION,true);
					m_memberDiskTable.setColumnVisible(MemberDisksDataSource.FORCE,false);
					Trace.out("Show all CANDIDATE disks......");
					m_dataSource.removeRows(0, m_dataSource.getRowCount());
					m_dataSource.loadData(OSMInstance.SHOW_CANDIDATE);
					m_dataSource.addRows(0, m_dataSource.getRowCount());
					// Clears the select-all flag that the header check box toggles, so the next
					// header click starts from the unticked state.
					m_dataSource.setSelectAll(false);

				}
			} else if (e.getSource() == m_memberDisksRadio) {
				if (m_memberDisksRadio.getState()) {
					m_memberDiskTable.setColumnVisible(MemberDisksDataSource.DISK_SELECTION,false);
					m_memberDiskTable.setColumnVisible(MemberDisksDataSource.FORCE,false);
					Trace.out("Show all MEMBER disks......");
					m_dataSource.removeRows(0, m_dataSource.getRowCount());
                    m_dataSource.loadData(OSMInstance.SHOW_MEMBER);
					m_dataSource.addRows(0, m_dataSource.getRowCount());
					m_dataSource.setSelectAll(false);
                }
            } else if (e.getSource() == m_externalRadio) {
                if(m_externalRadio.getState()) {
                   m_memberDiskTable.setColumnVisible(MemberDisksDataSource.FAILURE_GROUP,false);
                }
            } else if (e.getSource() == m_normalRadio || (e.getSource() == m_highRadio)) {
                    m_memberDiskTable.setColumnVisible(MemberDisksDataSource.FAILURE_GROUP,true);
			}
		} catch (IllegalArgumentException ex) {
			// no op

		}

	}

	/**
	 * The resource bundle is fetched once here and used only for the wait dialog texts.
	 */
	public void actionPerformed(ActionEvent event) {
		ResourceBundle rbundle = UIResource.getUIResource().getResource();
		if (event.getSource() == m_dismissButton) {
		    m_bModified = false;
			setVisible(false);
		}
		else if (event.getSource() == m_okButton) {
            // The member view has no selection column, so OK closes the dialog unmodified without
            // validating or running any statement.
            if(memberDiskGroup.getSelectedCheckbox() == m_memberDisksRadio) {
                m_bModified = false;
                setVisible(false);				    
            } else {
                if(validateSelection()) {
		   m_waitdlg = new WaitDialog(((UIHost) m_host)
							.getTopLevelFrame(), rbundle
							.getString("DG_CREATE_ALTER_WAIT_TITTLE"),
							rbundle.getString("DG_CREATION_WAIT"), this);
					// Processing runs through the WaitDialog; afterwards the dialog closes only if
					// doProcessing set m_bModified, so after a failed statement it stays open with
					// the user's choices intact.
					m_waitdlg.waitForProcessing();
					if(m_bModified) {
                        setVisible(false);
					}
				}
			}	
		} else if (event.getSource() == m_helpButton) {
			showHelp();
		}
        else if (event.getSource() == m_changeDiskPathButton)
        {
            // The nested dialog refreshes this dialog's table itself when its own OK succeeds.
            DiskPathDialog dialog = new DiskPathDialog(this, m_host);
            dialog.show();
        }        
	}

    /**
     * Main processing
     */
	public void doProcessing() {
		Trace.out("DiskGroupDialog ::-> create/alter diskgroup");
        String sql = null;
		try {
            if (m_mode == CREATE_DG)
            {
              sql = formCreateDiskGroupSQL();
              m_osmInstance.executeSQL(sql);		
              // Runs only after executeSQL returns, so a failed create leaves the current disk
              // group name and the parameter untouched.
              m_osmInstance.setCurrentDiskGroupName(m_diskGroupName.getText());
              m_osmInstance.updateDiskGroupsParameter();
            } else {
			  ResourceBundle rbundle = UIResource.getUIResource().getResource();
			  m_waitdlg.setMessage(rbundle.getString("DG_ADD_DISK_WAIT"));
              sql = formAlterDiskGroupSQL();
              m_osmInstance.executeSQL(sql);		
            }
			m_bModified = true;
		} catch (SQLFatalErrorException e) {
			// Both failure kinds are reported through WaitDialogAlertHelper posted with
			// invokeLater, so the message is shown on the event thread; m_bModified stays false.
			SwingUtilities.invokeLater(new WaitDialogAlertHelper(m_host
					.getMessageHandler(), e.getMessage()));
		} catch (InterruptedException e) {
			SwingUtilities.invokeLater(new WaitDialogAlertHelper(m_host
					.getMessageHandler(), e.getMessage()));
		}
	}
      
    
    /**
     * Returns the keyword placed before REDUNDANCY in the create statement; External is the
     * fallback when neither High nor Normal is selected.
     */
    private String getRedundancyLevel(){
        if(m_highRadio.getState())
          return "High";
        else if(m_normalRadio.getState())
          return "Normal";
        else
          return "External";          
    }  


	/**
	 * Only resizes of the member disk table matter; the width of the selection column is handed to
	 * the layout helper as the fixed column.
	 */
	public void componentResized(ComponentEvent e) {
		if (e.getComponent() == m_memberDiskTable)
			Layout.resizeSpreadTable(m_memberDiskTable,
					DISK_SELECTION_COL_WIDTH);
	}

	public void componentMoved(ComponentEvent e) {

	}

	public void componentShown(ComponentEvent e) {

	}

	public void componentHidden(ComponentEvent e) {

	}

	/**
	 * A click on the selection column header flips the data source's select-all flag and copies
	 * the new value into every row. For example, with the flag false a click sets it true and
	 * ticks all rows, and a second click unticks them all. Clicks on other headers are ignored.
	 * The two invalidate calls make the header and the rows repaint.
	 */
	public void mouseClicked(MouseEvent e, Header header, int itemIndex) {
		if (itemIndex == MemberDisksDataSource.DISK_SELECTION) {
			Grid grid = m_memberDiskTable.getGrid();
			MemberDisksDataSource ds = (MemberDisksDataSource) grid
					.getDataSource();
			ds.setData(itemIndex, new Boolean(!ds.getSelectAll()));
			for (int i = 0; i < ds.getRowCount(); i++)
				ds.setData(MemberDisksDataSource.DISK_SELECTION, i, new Boolean(ds.getSelectAll()));
			ds.invalidateItem(itemIndex);
			ds.invalidateRows();
		}

	}

	public void mousePressed(MouseEvent e, Header header, int itemIndex) {
	}

	public void mouseDragged(MouseEvent e, Header header, int itemIndex) {
	}

	public void mouseReleased(MouseEvent e, Header header, int itemIndex) {
	}

	public void mouseEntered(MouseEvent e, Header header, int itemIndex) {
	}

	public void mouseExited(MouseEvent e, Header header, int itemIndex) {
	}

	public void mouseMoved(MouseEvent e, Header header, int itemIndex) {
	}

	public void columnResizing(TableEvent e) {
	}

	/**
	 * Same layout pass as componentResized, run after the user drags a column edge.
	 */
	public void columnResized(TableEvent e) {
		Layout.resizeSpreadTable(m_memberDiskTable, DISK_SELECTION_COL_WIDTH);
	}

	public void rowResizing(TableEvent e) {
	}

	public void rowResized(TableEvent e) {
	}

	private boolean doValidate() {
		return true;
	}

    /**
     * For group DATA, Normal redundancy and one plain disk disk1 this builds "CREATE DISKGROUP
     * DATA Normal REDUNDANCY  DISK 'disk1' ;": the name comes from the text field, the level from
     * getRedundancyLevel and the disk list from getSelectedDiskSql.
     */
    public String formCreateDiskGroupSQL() {
        String redundancyClause = new StringBuffer().append(getRedundancyLevel())
                                    .append(" REDUNDANCY ").toString();
        String diskGroupSql =
            new StringBuffer()
                    .append("CREATE DISKGROUP ")
                    .append(m_diskGroupName.getText())
                    .append(" ")
                    .append(redundancyClause)
                    .append(getSelectedDiskSql()).append(" ;")
                    .toString();
            Trace.out(new StringBuffer().append("sql to be executed:=")
                .append(diskGroupSql).toString());
        return diskGroupSql;
    }
    
	/**
	 * No redundancy clause is written because the group already exists; for DATA and disk1 the
	 * result is "ALTER DISKGROUP DATA ADD  DISK 'disk1' ;".
	 */
	private String formAlterDiskGroupSQL() {
		String diskGroupSql =
			new StringBuffer()
					.append("ALTER DISKGROUP ")
					.append(m_diskGroupName.getText())
					.append(" ADD ")
					.append(getSelectedDiskSql()).append(" ;")
					.toString();
		Trace.out(new StringBuffer().append("sql to be executed:=")
			.append(diskGroupSql).toString());
		return diskGroupSql;
    }

    /**
     * Each ticked row becomes 'path', optionally followed by NAME name, SIZE sizeM, and FORCE
     * (FORCE only in the all-disks view when the force cell is ticked). Rows with a failure group,
     * unless External is chosen, are collected per group in a Hashtable and joined with ", \n".
     * All other rows go into one leading DISK list. The groups are then appended as FAILGROUP
     * clauses in the Hashtable's enumeration order. No ticked rows gives an empty string.
     */
    public String getSelectedDiskSql() {
        String diskSql = null;
        Hashtable failGrps = new Hashtable();
        StringBuffer defaultFailGrp = new  StringBuffer();
		for (int i = 0; i < m_dataSource.getRowCount(); i++) {

			Boolean bSelected = (Boolean) m_dataSource.getData(MemberDisksDataSource.DISK_SELECTION, i);
			if (bSelected) {
                StringBuffer diskStr = new StringBuffer();
				String path = (String) m_dataSource.getData(MemberDisksDataSource.DISK_PATH, i);
				String name = (String) m_dataSource.getData(MemberDisksDataSource.DISK_NAME, i);
				String failGrp = (String) m_dataSource.getData(MemberDisksDataSource.FAILURE_GROUP, i);
				String size = (String) m_dataSource.getData(MemberDisksDataSource.SIZE, i);
				Boolean bForce = (Boolean) m_dataSource.getData(MemberDisksDataSource.FORCE, i);

				diskStr
				  .append("'");
				  diskStr
				      .append(path);
				  diskStr
				      .append("'");
				if (name != null && !name.equals("")) {
					diskStr
							.append(" NAME ");
							diskStr
							        .append(name);
							diskStr
							        .append(" ");
				}

				// The size cell is a plain number of megabytes: a cell holding 500 becomes " SIZE
				// 500M ".
				if (size != null && !size.equals("")) {
					diskStr
							.append(" SIZE ");
							diskStr
							        .append(new StringBuffer().append(size).append("M")
									.toString());
							diskStr
						      .append(" ");			
				}

				if (m_allDisksRadio.getState()) {
					if (bForce)
						diskStr
								.append(" FORCE ");
				}
				// With External redundancy the failure group cell is ignored even when filled, so
				// every disk goes into the plain DISK list.
				if (!m_externalRadio.getState() && failGrp != null && !failGrp.equals("")) {
                    String prev = (String)failGrps.get(failGrp);
                    if (prev == null)
                       failGrps.put(failGrp, diskStr.toString());
                    else
                    {
                       failGrps.put(failGrp, new StringBuffer().append(prev).append(", \n")
                                        .append(diskStr.toString()).toString());
                    }
                } else {
                    // The first plain disk opens the list with " DISK " and each later one is
                    // separated by ", \n". Example: rows C (no group), A (fg1) and B (fg1) give "
                    // DISK 'C' FAILGROUP fg1 DISK 'A', \n'B'".
                    if (defaultFailGrp.length() == 0)
                        defaultFailGrp.append(" DISK ");
                    else
                        defaultFailGrp.append(", \n");
					defaultFailGrp.append(diskStr.toString());
				}
			}
		}
        //form the sql for failure groups
        if (failGrps.size() > 0)
        {
            for(Enumeration keys = failGrps.keys(); keys.hasMoreElements(); )
            {
                String key = (String)keys.nextElement();
                String sql = (String)failGrps.get(key);
                defaultFailGrp.append(" FAILGROUP ");
                defaultFailGrp.append(key);
                defaultFailGrp.append(" DISK ");
                defaultFailGrp.append(sql);
            }
        }
        return defaultFailGrp.toString();
	}

	/**
	 * Counts the ticked rows first. For a new group it then checks the name and the redundancy
	 * minimums; for adding disks it only requires at least one ticked row. Each failure shows a
	 * message and returns false, which keeps the dialog open in actionPerformed.
	 */
	private boolean validateSelection() {
	    int totalSelection = 0;
		for (int i = 0; i < m_dataSource.getRowCount(); i++) {
			Boolean bSelected = (Boolean) m_dataSource.getData(MemberDisksDataSource.DISK_SELECTION, i);
			if (bSelected) {
			  totalSelection++;
			}
		}
        if (m_mode != ADD_DISK)
        {
            //validate the disk group name
            String dgname = m_diskGroupName.getText();
            // The name must be non-blank after trimming, at most 30 characters once trimmed, and
            // start with a letter; the loop below allows only letters, digits, '_', '$' and '#'
            // after that. For example, DATA_1 passes and 1DATA fails.
            if (dgname == null || dgname.trim().length() == 0 || (dgname.trim().length() > 30) || (!Character.isLetter(dgname.charAt(0))))
            {
                m_host.getMessageHandler().showMessage(BackendResource.getBackendResource().getMessageResource().getString("OSM_INVALID_DG_NAME"));
                return false;
            }
            else
                for (int i = 1; i < dgname.length(); i++)
                {
                    char ch = dgname.charAt(i);
                    if (!Character.isLetterOrDigit(ch) && ch != '_' && ch != '$' && ch != '#')
                    {
                        m_host.getMessageHandler().showMessage(BackendResource.getBackendResource().getMessageResource().getString("OSM_INVALID_DG_NAME"));
                        return false;
                    }
                }
        	// External redundancy needs at least one ticked disk, and the failure group count
        	// below is not checked for it.
        	if(totalSelection < 1 && m_externalRadio.getState()) {
        		m_host.getMessageHandler().showMessage(BackendResource.getBackendResource()                        .getMessageResource()                        .getString("OSM_DG_MINIMUM_DISKS_EXTERNAL"));
        		return false;
        	}
        	Hashtable  failGrps = new Hashtable();
        	int numFGs = 0;
        	//Verify the selection for normal and high redundancy
        	for (int i = 0; i < m_dataSource.getRowCount(); i++) { 
        			Boolean bSelected = (Boolean) m_dataSource.getData(MemberDisksDataSource.DISK_SELECTION, i);
        			if (bSelected) {
        				String failGrp = (String)m_dataSource.getData(MemberDisksDataSource.FAILURE_GROUP, i);
        				if (failGrp == null || failGrp.trim().length() == 0)
        					numFGs++;
        				else if (failGrps.get(failGrp) == null) {
        					failGrps.put(failGrp,failGrp);
        					numFGs++;
        				}
        				if ((m_normalRadio.getState() && numFGs >= 2) 
        					|| (m_highRadio.getState() && numFGs >= 3)) {
        					break;
        				}
        			}
        	}
        	if( m_normalRadio.getState() && numFGs < 2) {
        		m_host.getMessageHandler().showMessage(BackendResource.getBackendResource()                        .getMessageResource()                        .getString("OSM_DG_MINIMUM_DISKS"));
        		return false;
        	}
            else if( m_highRadio.getState() && numFGs < 3) {
                m_host.getMessageHandler().showMessage(BackendResource.getBackendResource()                        .getMessageResource()                        .getString("OSM_DG_MINIMUM_DISKS_HIGH"));
                return false;
            }
            else 
                return true;
        }//create dg
        else
        {
        	if(totalSelection < 1 ) {
        		m_host.getMessageHandler().showMessage(BackendResource.getBackendResource()                        .getMessageResource()                        .getString("OSM_DG_ADD_DISKS_MESG"));
        		return false;
        	}

        }

        return true;
    }
    
    
   
    /**
     * Shows the dialog through the superclass and reads m_bModified once setVisible returns,
     * reporting whether a statement was executed successfully.
     */
    public boolean showDialog() {
        super.setVisible (true);
        return m_bModified;
    }
    
    /**
     * Standalone launch that builds an InteractiveHost from the command line arguments and opens
     * the dialog in create mode.
     */
    public static void main(String[] args) {

		CommandLineArguments cmdArgs = new CommandLineArguments(args);
		Host host = new InteractiveHost("/ade/dev_view_osm/oracle", cmdArgs);

		DiskGroupDialog dialog = new DiskGroupDialog(host, CREATE_DG);
		System.out.println("Dialog is formed, displaying......");

                String test = "jordan has to write 'code'";

                System.out.println(new StringBuffer().append("printing.....").append(test).toString());

		dialog.setVisible(true);

		System.out.println("Exiting......");
    }

	/**
	 * Dialog for changing the disk discovery string.
	 */
	private static class DiskPathDialog extends BufferedDialogExt implements ActionListener
		{
			private LWTextField m_diskStringEdit;
			protected LWButton m_dismissButton;
			protected LWButton m_okButton;
			protected LWButton m_helpButton;

			/**
			 * The class is static, so it reaches the parent's private OSMInstance and host only
			 * through this reference, which the constructor sets before anything reads it.
			 */
			private final DiskGroupDialog parentDialog;
			/**
			 * Creates the dialog for editing the disk discovery string.
			 * 
			 * @param host
			 *            instance of Host abstraction
			 */
			public DiskPathDialog(DiskGroupDialog parentDialog ,Host host) {
				super(((UIHost) host).getTopLevelFrame(), true);
				this.parentDialog = parentDialog;
				ResourceBundle rbundle  = UIResource.getUIResource().getResource();
				this.setTitle(rbundle.getString("CHANGE_DISKSTRING_TITLE"));
				GridBagLayout gbl = new GridBagLayout();
				GridBagConstraints gbc = new GridBagConstraints();
				setLayout(gbl);
				ConstrainedMultiLineLabel diskStringDesc = new                                ConstrainedMultiLineLabel(WordWrapper.getTextWrapper(),
							rbundle.getString("CHANGE_DISKSTRING_NOTE"));
				Layout.AddComponent(diskStringDesc, this, gbl, gbc, GridBagConstraints.HORIZONTAL,
				  		GridBagConstraints.NORTHWEST, -1, -1, 0, 1, 1, 0, new Insets(10, 10, 0,0));
				LWLabel discoveryStringLabel = new LWLabel (rbundle.getString("OSM_DISKSTRING_LABEL"));
				Layout.AddComponent(discoveryStringLabel, this, gbl, gbc, GridBagConstraints.NONE,
						  		GridBagConstraints.WEST, -1, -1, 1, 1, 0, 0, new Insets(10, 10, 0,0));		
				m_diskStringEdit = new LWTextField ();
				// Only a parameter that is included and has a non-blank value fills the field;
				// otherwise the field starts empty.
				DBParameter param = this.parentDialog.m_osmInstance.getOSMParameters().getDBParameter("asm_diskstring");
				//show only if the diskstring parameter is included and not empty
				if (param.isInclude() && param.getStringValue() != null && param.getStringValue().trim().length() != 0)
					m_diskStringEdit.setText(param.getStringValue());
				discoveryStringLabel.setLabelFor(m_diskStringEdit);
				Layout.AddComponent(m_diskStringEdit, this, gbl, gbc, GridBagConstraints.HORIZONTAL,
				  		GridBagConstraints.WEST, -1, -1, 0, 1, 1, 0, new Insets(10, 10, 0,0));
				Layout.AddComponent(new LWLabel(""), this, gbl, gbc, GridBagConstraints.BOTH,
			    				GridBagConstraints.NORTHWEST, -1, -1, 0, 1, 1, 1, new Insets(0, 0, 0, 0));

				 //Buttons
				LWComponent buttonsPanel = new LWComponent();
				buttonsPanel.setLayout(new FlowLayout(FlowLayout.CENTER));
				m_okButton = new LWButton(rbundle.getString("OK_BUTTON"));
				m_okButton.addActionListener(this);
		        m_okButton.setLeftmost(true);
				buttonsPanel.add(m_okButton);	
				m_dismissButton = new LWButton(rbundle.getString("CANCEL_BUTTON"));
				m_dismissButton.addActionListener(this);
				buttonsPanel.add(m_dismissButton);
				m_helpButton = new LWButton(rbundle.getString("HELP_BUTTON"));
				m_helpButton.addActionListener(this);
		        m_helpButton.setRightmost(true);
				buttonsPanel.add(m_helpButton);
				Layout.AddComponent(buttonsPanel, this, gbl, gbc, GridBagConstraints.NONE,
							GridBagConstraints.SOUTH, -1, -1, 0, 1, 1, 0, new Insets(10, 0,
									0, 0));				
			   	this.setHelpProvider(((UIHost)this.parentDialog.m_host).getHelpProvider());
			   	this.setHelpTopic("asm_change_disk_discovery_path");
				// Reuses the parent's helper so Escape triggers this dialog's cancel button.
				this.parentDialog.addEscapeListener(this, m_dismissButton);
				MnemonicUtils.processMnemonic(this);
				setSize(500,150);
				WindowUtils.centerWindow(this, getParent());
			}
			/**
			 * This method performs action on this Dialog.
			 * 
			 * @param event
			 *            ActionEvent to be acted upon.
			 */
			public void actionPerformed(ActionEvent event) {
				UIResource.getUIResource().getResource();
				if (event.getSource() == m_dismissButton) {
					this.setVisible(false);
				}
				else if (event.getSource() == m_okButton) {
					// Closes only when the parameter update succeeded, and refreshes the parent's
					// table first so it lists disks found with the new discovery string.
					if (modifyOSMParams()) {
						this.parentDialog.refresh();
						this.setVisible(false);
					}
				}
				else if (event.getSource() == m_helpButton) {
					showHelp();
				}
			}
			
			/**
			 * Shows a wait cursor on the top-level frame during the update and restores it on both
			 * the success and failure paths. The parameter is updated only when the typed text
			 * differs from its current value, so an unchanged string returns true without any
			 * update. Any exception is shown as a message and returns false, which keeps the
			 * dialog open.
			 */
			private boolean modifyOSMParams () {
				VtxWindowsUtil.setCursor(Cursor.WAIT_CURSOR ,((UIHost)this.parentDialog.m_host).getTopLevelFrame());
				OSMParameters osmParams  = this.parentDialog.m_osmInstance.getOSMParameters();
				DBParameter dbParam = null;
				String newValue = null;
				try 
				{
					newValue = m_diskStringEdit.getText(); 
					dbParam =  osmParams.getDBParameter("asm_diskstring");
					if (!newValue.equals(dbParam.getStringValue())){
						this.parentDialog.m_osmInstance.updateOSMParameter("asm_diskstring", OSMParameters.parseParameter(newValue));
					}
				} catch(Exception e) {
					VtxWindowsUtil.setCursor(Cursor.DEFAULT_CURSOR ,((UIHost)this.parentDialog.m_host).getTopLevelFrame());
					this.parentDialog.m_host.getMessageHandler().showMessage(e.getMessage());
					return false;
				}
				VtxWindowsUtil.setCursor(Cursor.DEFAULT_CURSOR ,((UIHost)this.parentDialog.m_host).getTopLevelFrame());
				return true;	
			}
			
		} 
}

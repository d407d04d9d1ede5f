/*
 * Modal dialog that edits either archive-mode settings or redo log destinations, depending on the
 * boolean passed to the constructor. The constructor builds the widgets in onCreatePage and then
 * loads current values in initializePage from the host's InitParamAttributes. The checkbox and
 * format field write their values back into those attributes as the user changes them. The
 * destination table is backed by one of two SpreadTableDataSource subclasses. OK runs
 * validateDestinations and hides the dialog only when it passes, while Cancel just hides it.
 */
package oracle.sysman.assistants.dbca.ui;

import java.awt.FlowLayout;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.ComponentEvent;
import java.awt.event.ComponentListener;
import java.awt.event.FocusEvent;
import java.awt.event.FocusListener;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.text.MessageFormat;
import java.util.ResourceBundle;
import java.util.Vector;

import oracle.ewt.dataSource.NumericOneDDataSource;
import oracle.ewt.grid.Grid;
import oracle.ewt.grid.TextFieldInputHandler;
import oracle.ewt.lwAWT.LWButton;
import oracle.ewt.lwAWT.LWCheckbox;
import oracle.ewt.lwAWT.LWComponent;
import oracle.ewt.lwAWT.LWLabel;
import oracle.ewt.lwAWT.lwText.LWTextField;
import oracle.ewt.table.SpreadTable;
import oracle.ewt.table.TableEvent;
import oracle.ewt.table.TableResizeListener;
import oracle.ewt.table.TableScrollBox;
import oracle.ewt.textWrapper.WordWrapper;
import oracle.ewt.util.WindowUtils;
import oracle.ops.mgmt.cluster.SharedDeviceException;
import oracle.ops.mgmt.trace.Trace;
import oracle.sysman.assistants.dbca.backend.BackendResource;
import oracle.sysman.assistants.dbca.backend.Host;
import oracle.sysman.assistants.util.BufferedDialogExt;
import oracle.sysman.assistants.util.ClusterUtils;
import oracle.sysman.assistants.util.ConstrainedMultiLineLabel;
import oracle.sysman.assistants.util.Layout;
import oracle.sysman.assistants.util.SpreadTableDataSource;
import oracle.sysman.assistants.util.UtilResource;
import oracle.sysman.assistants.util.attributes.CommonAttributes;
import oracle.sysman.assistants.util.attributes.DBParameter;
import oracle.sysman.assistants.util.attributes.InitParamAttributes;
import oracle.sysman.assistants.util.attributes.VariableFormatException;
import oracle.sysman.assistants.util.attributes.VariableNotFoundException;
import oracle.sysman.vto.VtoPropertyPage;
import oracle.sysman.vtx.VtxGridNoSelection;

/**
 * Listens to its own widgets: action events for the three buttons, item events for the checkbox,
 * focus events for the format field, and component and table resize events to keep the value
 * column fitted.
 */
public class MultiplexOMFLocationsDialog extends BufferedDialogExt 
                                implements 
                                        ActionListener, 
                                        ItemListener,
                                        FocusListener,
                                        ComponentListener,
                                        TableResizeListener
                             
{
    /**
     * Pixel width for column 0, the destination value column, applied when the table is built and
     * again after every table or column resize.
     */
    private final short ARCH_VALUE_COL_WIDTH = 300;
    private Host m_host;
    /**
     * Row data for the destination table, set in createSpreadTable and read back row by row in
     * validateDestinations.
     */
    private SpreadTableDataSource m_DS;
    private LWTextField m_logArchiveFormatField;
    private LWCheckbox  m_autoArchivalChkBox;
    private SpreadTable m_logDestTable;
    /**
     * True selects archive mode and false selects redo log mode; building, loading and validating
     * all branch on it, so it must be set before onCreatePage runs.
     */
    private boolean m_bArchiveDialog = true;

    private LWButton    m_okButton;
    private LWButton    m_cancelButton;
    private LWButton    m_helpButton;
	
    public MultiplexOMFLocationsDialog(Host host, boolean bArchive)
    {
    	super(((UIHost)host).getTopLevelFrame(), true);
        // Assigned before onCreatePage because that method decides from this flag which widgets to
        // build.
        m_bArchiveDialog = bArchive;
    	ResourceBundle rbundle = UIResource.getUIResource().getResource();
    	m_host = host;        
        // Widgets must exist first, since initializePage below dereferences the archive checkbox
        // and format field created here.
        onCreatePage();
        
        if(bArchive) 
        {
        	setTitle( rbundle.getString("EDIT_ARCHIVE_PARAMS_TITLE"));
            // The archive dialog is taller because it has the extra checkbox and format row above
            // the table.
            setSize(450, 400);
        }
        else
        {
        	setTitle( rbundle.getString("MULTIPLEX_REDO_TITLE"));
            setSize(450, 300);
        }
        
        setHelpProvider(((UIHost)host).getHelpProvider());
        
        initializePage();
        // Centering comes after setSize so the position is computed from the final dimensions.
        WindowUtils.centerWindow(this, getParent());
    }

    protected void onCreatePage()
    {
    	ResourceBundle 		rbundle 		= UIResource.getUIResource().getResource();
    	GridBagLayout 		gbl 			= new GridBagLayout();
        GridBagConstraints 	gbc 			= new GridBagConstraints();
        ConstrainedMultiLineLabel	destDesc 	= null;

        setLayout(gbl);
        
        // In redo mode the checkbox and format field stay null; every later use of them either
        // compares by identity or is guarded by m_bArchiveDialog.
        if( m_bArchiveDialog )
        {
            setHelpTopic("dbcaedit_archive_mode_params");

            m_autoArchivalChkBox =new LWCheckbox(rbundle.getString("AUTOMATIC_ARCHIVAL"));
            m_autoArchivalChkBox.addItemListener(this);
            
            Layout.AddComponent(m_autoArchivalChkBox, this, gbl, gbc, GridBagConstraints.HORIZONTAL, 
                                GridBagConstraints.NORTHWEST, -1, -1, 0, 1, 0.0, 0.0, new Insets(10, 10, 0, 0));

            String nlsLabel = rbundle.getString("ARCHIVE_LOG_FORMAT");
            LWLabel logArchiveFormatLabel = new LWLabel(nlsLabel);
            Layout.AddComponent(logArchiveFormatLabel, this, gbl, gbc, GridBagConstraints.HORIZONTAL, 
                                GridBagConstraints.WEST, -1, -1, 1, 1, 0.0, 0.0, 
                                new Insets(10, 10, 0, 0));
            
            m_logArchiveFormatField = new LWTextField();
            logArchiveFormatLabel.setLabelFor(m_logArchiveFormatField);
            m_logArchiveFormatField.addFocusListener(this);
            Layout.AddComponent(m_logArchiveFormatField, this, gbl, gbc, GridBagConstraints.HORIZONTAL, 
                                GridBagConstraints.WEST, -1, -1, 0, 1, 0.0, 0.0,
                                new Insets(10, 10, 0, 10));
            
            nlsLabel =UtilResource.getUtilResource().getStringResource().getString("ARCHIVE_LOG_DESC");
            destDesc = new ConstrainedMultiLineLabel(WordWrapper.getTextWrapper(), nlsLabel);    
        }
        else
        {
            setHelpTopic("dbcamultiplex_redo_controlfiles");
            destDesc = new ConstrainedMultiLineLabel(WordWrapper.getTextWrapper(),
                                             rbundle.getString("DB_CREATE_ONLINE_LOG_DEST_NOTE"));
        }
        
        destDesc.setPreferredAspectRatio(9.0f);
        Layout.AddComponent(destDesc, this, gbl, gbc, GridBagConstraints.HORIZONTAL, 
                                GridBagConstraints.NORTHWEST, -1, -1, 0, 1, 0.0, 0.0,
                                new Insets(10, 10, 0, 0));
        
        m_logDestTable = createSpreadTable();
        TableScrollBox logDestTableScrollBox = new TableScrollBox(m_logDestTable, 0, 0);

        Layout.AddComponent(logDestTableScrollBox, 
                this, gbl, gbc, GridBagConstraints.BOTH, GridBagConstraints.NORTHWEST,
                -1, -1, 0, 1, 1.0, 1.0, new Insets(10, 10, 10, 10));
        
        LWComponent buttonsPanel = new LWComponent();
        
        buttonsPanel.setLayout(new FlowLayout(FlowLayout.CENTER));
        
        m_okButton = new LWButton(rbundle.getString("OK_BUTTON"));
        m_okButton.setLeftmost(true);
        m_okButton.addActionListener(this);
        buttonsPanel.add(m_okButton);


        m_cancelButton = new LWButton(rbundle.getString("CANCEL_BUTTON"));
        m_cancelButton.setRightmost(true);
        m_cancelButton.addActionListener(this);
        buttonsPanel.add(m_cancelButton);
                
        m_helpButton = new LWButton(rbundle.getString("HELP_BUTTON"));
        m_helpButton.addActionListener(this);
        m_helpButton.setLeftmost(true);
        m_helpButton.setRightmost(true);
        buttonsPanel.add(m_helpButton);		    
        
        Layout.AddComponent(buttonsPanel, this, gbl, gbc, GridBagConstraints.HORIZONTAL,
                GridBagConstraints.SOUTH, -1, -1, 0, 1, 0.0, 0.0, new Insets(10, 20, 0, 0));	
    }
    
    protected void initializePage()
    {
    	InitParamAttributes initParamAttrib = m_host.getInitParamAttributes();

        if(m_bArchiveDialog) 
        {
            // Prefills the field with the current string value of the log_archive_format
            // parameter.
            DBParameter param = initParamAttrib.getDBParameter("log_archive_format");
            m_logArchiveFormatField.setText(param.getStringValue());
            m_autoArchivalChkBox.setState(m_host.getInitParamAttributes().isAutoArchive());
        }                    
    }
    
    private SpreadTable createSpreadTable() 
    {
    	InitParamAttributes initParamAttrib = m_host.getInitParamAttributes();

    	NumericOneDDataSource rDs = null;
    	
        if(m_bArchiveDialog) 
        {
            // The row count comes from m_nTotalArchiveDests, so the table shows exactly that many
            // destination rows; redo mode uses m_nTotalRedoLogDests instead.
            rDs = new NumericOneDDataSource(initParamAttrib.m_nTotalArchiveDests);
            m_DS = new ArchiveDestDataSource(rDs, initParamAttrib);
        }
        else 
        {
            rDs = new NumericOneDDataSource(initParamAttrib.m_nTotalRedoLogDests);
            m_DS = new OnlineLogDestDataSource(rDs, initParamAttrib);
        }
        
        SpreadTable table = new SpreadTable(m_DS, m_DS, rDs);
        VtoPropertyPage.setGenericSpreadTableProperties(table);
        table.addComponentListener(this);
        table.addResizeListener(this);

        // Uses the same width that componentResized and columnResized later pass to
        // Layout.resizeSpreadTable.
        table.setColumnWidth(0, ARCH_VALUE_COL_WIDTH);
        
        Grid grid = table.getGrid();
        grid.setDrawFocusCellHighlite(true);
        grid.setGridSelection(new VtxGridNoSelection());
        // Only column 0 gets a text field editor, and with VtxGridNoSelection the cells are not
        // selected, only focused.
        grid.setColumnCellInputHandler(0, TextFieldInputHandler.getCellInputHandler());
        grid.setPreferredRowsOnScreen(5);
        return table;
    }
    
    public void itemStateChanged(ItemEvent event) 
    {
        if (event.getSource() == m_autoArchivalChkBox) 
        {
            // Written straight into the shared attributes on every toggle, so pressing Cancel
            // afterwards does not restore the previous setting.
            m_host.getInitParamAttributes().setAutoArchive(m_autoArchivalChkBox.getState());
        }
    }

    public void focusGained(FocusEvent event) 
    {
    }
    
    public void focusLost(FocusEvent event) 
    {
        if (event.getComponent() == m_logArchiveFormatField) 
        {
            // The format is saved only when the field loses focus, not on each keystroke.
            onLogArchFormatChange();
        }
    }
    
    private void onLogArchFormatChange() 
    {
    	InitParamAttributes initParamAttrib = m_host.getInitParamAttributes();
        DBParameter param = initParamAttrib.getDBParameter("log_archive_format");
        // Stores the text without checking it; validateLogArchiveFormat checks the field text
        // separately when OK is pressed.
        param.setValue(m_logArchiveFormatField.getText());
    }

    public void componentResized(ComponentEvent e) 
    {
        if (e.getComponent() == m_logDestTable) 
        {
            // Refits the table to the fixed value column width whenever the table itself changes
            // size.
            Layout.resizeSpreadTable(m_logDestTable, ARCH_VALUE_COL_WIDTH);
        }
    }
    
    public void componentMoved(ComponentEvent e) {}
    public void componentShown(ComponentEvent e) {}
    public void componentHidden(ComponentEvent e) {}

    public void columnResizing(TableEvent e) 
    {
    }
    
    public void columnResized(TableEvent e)
    {
        // Applies the same refit as componentResized after the user finishes dragging any column
        // border.
        Layout.resizeSpreadTable(m_logDestTable, ARCH_VALUE_COL_WIDTH);  
    }

    public void rowResizing(TableEvent e) {}
    public void rowResized(TableEvent e) {}

    public void actionPerformed(ActionEvent event) 
    {
        if (event.getSource()== m_okButton) 
        {
            // The dialog stays open when validation fails so the values can be corrected.
            if (validateDestinations())
                setVisible(false);
        } 
        else if (event.getSource() == m_cancelButton) 
        {
            setVisible(false);
        }
        else if (event.getSource() == m_helpButton) 
        {
            showHelp(); 
        }
    }
    
    /**
     * Checks three things in order, stopping at the first failure: the archive format (archive
     * mode only), variable expansion of each non-blank destination, and, for a cluster database
     * being created, whether the expanded folders are shared across all nodes.
     */
    public boolean validateDestinations()
    {
        boolean retVal = true;
        
        ResourceBundle errBundle = BackendResource.getBackendResource().getMessageResource();
        // A one-element array that fills the single argument of the INVALID_VALUE message, first
        // with the format label and then with the destination label.
        String[] value = new String[1];
        
        if (m_bArchiveDialog && !validateLogArchiveFormat())
        {
            value[0] = UIResource.getUIResource().getResource().getString("ARCHIVE_LOG_FORMAT");
            m_host.getMessageHandler().showMessage(MessageFormat.format(errBundle.getString("INVALID_VALUE"), value));
            return false;
        }

        String archiveDestValue = null;
        Vector vDirs = new Vector(m_DS.getRowCount());
        
        if(m_bArchiveDialog) 
        {
            value[0] = UIResource.getUIResource().getResource().getString("ARCHIVE_LOG_DEST_LABEL");                
        }
        else 
        {
            value[0] = UIResource.getUIResource().getResource().getString("DB_CREATE_ONLINE_LOG_DEST_LABEL");                
        }

        // Built once before the loop; per-row errors append the exception text to it after a line
        // separator.
        String errMsg = MessageFormat.format(errBundle.getString("INVALID_VALUE"), value);
        for (int i=0; i < m_DS.getRowCount(); i++)
        {
            // Reads column 0, one row per destination; null or blank rows are skipped, so a table
            // of all blank rows leaves vDirs empty and also skips the sharing check below.
            archiveDestValue = (String)m_DS.getData(0, i);
            if (archiveDestValue != null && !archiveDestValue.trim().equals(""))
            {
                try
                {
                    // Substitutes variables defined in the common attributes, and the expanded
                    // path, not the typed text, is what goes into vDirs.
                    archiveDestValue = m_host.getCommonAttributes().replaceVariables(archiveDestValue);
                    vDirs.addElement(archiveDestValue);
                }
                catch(VariableFormatException formatEx)
                {
                    Trace.out(formatEx.getMessage());
                    m_host.getMessageHandler().showMessage(errMsg + CommonAttributes.LINE_SEPARATOR + formatEx.getMessage());
                    return false;
                }
                catch(VariableNotFoundException notDefEx)
                {
                    Trace.out(notDefEx.getMessage());
                    m_host.getMessageHandler().showMessage(errMsg + CommonAttributes.LINE_SEPARATOR + notDefEx.getMessage());
                    return false;
                }
            }
        }
        
        // The sharing check runs only in cluster mode during database creation, with at least one
        // destination and storage type 0; otherwise retVal stays true.
        if( m_host.isOPS() && m_host.isDBCreationMode() &&
        		vDirs.size() > 0	&&
        		m_host.getStorageType() == 0	) 
        {
            String[] folders = new String[vDirs.size()];
            vDirs.copyInto(folders);
            try 
            {
                // retVal becomes whatever isShared reports for the expanded folders and the
                // cluster's node names.
                retVal = ClusterUtils.isShared(folders, 
                    m_host.getCommonAttributes().getOPSAttributes().getNodeNames());
            }
            catch(SharedDeviceException e) 
            {
                // Ask the user whether to go on; answer 6 rejects the destinations
                int answer = m_host.getMessageHandler().showMessage(
                            errMsg + CommonAttributes.LINE_SEPARATOR + e.getMessage(),
                            1,
                            5,
                            6);
                // Any other answer leaves retVal at its initial true value, because the assignment
                // inside the try never happened.
                if (answer == 6)
                    retVal = false;
            }
        }
        
        return retVal;
    }
    
    /**
     * Accepts a non-blank format in which every '%' is followed by S, T or R in either case; for
     * example "arch_%t_%s.log" passes, "arch_%d.log" fails on 'd', "arch_%" fails because '%' is
     * last, and an empty or all-space value fails.
     */
    private boolean validateLogArchiveFormat()
    {
        String archiveFormat = m_logArchiveFormatField.getText();
        
        if (archiveFormat != null && !archiveFormat.trim().equals(""))
        {
            for (int i=0; i < archiveFormat.length(); i++)
            {
                if (archiveFormat.charAt(i) == '%')
                {
                    if (i + 1 >= archiveFormat.length())
                        return false;
                    char nextLetter = archiveFormat.charAt(i + 1);
                    if (Character.toUpperCase(nextLetter) != 'S' && 
                        Character.toUpperCase(nextLetter) != 'T' &&
                        Character.toUpperCase(nextLetter) != 'R' )
                    {
                        return false;
                    }
                }
            }  
            
            return true;
        }
        else
            return false;
    }
}

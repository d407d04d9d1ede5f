/*
 * Lets the user choose how database files are stored: on a file system, through a storage manager
 * instance, or on raw devices. The choice is recorded as the host's storage type. onCreatePage
 * builds three radio buttons in one group, plus an independent map-file checkbox, a text field and
 * a browse button. initializePage restores the selection and the optional page sets from the host,
 * and itemStateChanged keeps the host's storage type and the wizard's page sets in step as the
 * user clicks. validate then acts on that stored type and marks every later page for
 * reinitialization; in storage-manager mode it may open the nested password dialog.
 */
package oracle.sysman.assistants.dbca.ui;

import java.awt.Cursor;
import java.awt.FileDialog;
import java.awt.FlowLayout;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Image;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.awt.event.KeyEvent;
import java.io.File;
import java.text.MessageFormat;
import java.util.ResourceBundle;

import oracle.ewt.EwtComponent;
import oracle.ewt.button.PushButton;
import oracle.ewt.graphics.ImageUtils;
import oracle.ewt.lwAWT.BufferedDialog;
import oracle.ewt.lwAWT.LWButton;
import oracle.ewt.lwAWT.LWCheckbox;
import oracle.ewt.lwAWT.LWCheckboxGroup;
import oracle.ewt.lwAWT.LWComponent;
import oracle.ewt.lwAWT.LWLabel;
import oracle.ewt.lwAWT.lwText.LWPasswordField;
import oracle.ewt.lwAWT.lwText.LWTextField;
import oracle.ewt.textWrapper.WordWrapper;
import oracle.ewt.util.WindowUtils;
import oracle.ops.mgmt.trace.Trace;
import oracle.sysman.assistants.dbca.backend.BackendResource;
import oracle.sysman.assistants.dbca.backend.Host;
import oracle.sysman.assistants.dbca.backend.osm.OSMAttributes;
import oracle.sysman.assistants.dbca.backend.osm.OSMInstance;
import oracle.sysman.assistants.dbca.backend.osm.OSMInstanceRAC;
import oracle.sysman.assistants.util.BufferedDialogExt;
import oracle.sysman.assistants.util.ConstrainedMultiLineLabel;
import oracle.sysman.assistants.util.Layout;
import oracle.sysman.assistants.util.UtilResource;
import oracle.sysman.assistants.util.attributes.CommonAttributes;
import oracle.sysman.assistants.util.attributes.DBParameter;
import oracle.sysman.assistants.util.wizard.WizardExt;
import oracle.sysman.emSDK.client.guiComponent.commandAdapter.ButtonKeyListener;
import oracle.sysman.emSDK.client.guiComponent.commandAdapter.MnemonicUtils;
import oracle.sysman.vdb.VdbLostConnectionException;
import oracle.sysman.vdb.VdbSQLException;
import oracle.sysman.vtx.VtxWindowsUtil;

/**
 * This wizard page lets the user specify the type
 * of storage management they wish to use for their database.
 * The storage mechanism can be one of:<BR>
 * <UL>
 * <LI> - File System
 * <LI> - Database Storage Manager
 * <LI> - Raw Logical Volumes
 * </UL>
 */
public class StorageOptionsPage extends DBCAWizardPageExt implements ItemListener, ActionListener
{

	/**
	 * Page image
	 */
	private final Image IMAGE = ImageUtils.getImageResource(getClass(), "images/storage_options.gif");

	/**
	 * File System
	 */
	private LWCheckbox m_fileSystemChkBox;

	/**
	 * Database Storage Manager
	 */
	private LWCheckbox m_OSMChkBox;

	/**
	 * RawDevices
	 */
	private LWCheckbox m_rawDevicesChkBox;

	/**
	 * Raw Map File Browse Button
	 */
	private LWButton   m_rawMapfileBrowseButton;
	
	/**
	 * Raw Map File
	 */
	private LWTextField m_rawMapfile;
	
	/**
	 * Mapfile Location
	 */
	private LWCheckbox m_mapfileLocationChkBox;

	/**
	 * The selected storage managent mode
	 */
	private int storageMode;

	/**
	 * The storage mode to use a file system
	 */
 	private static final int FILE_SYSTEM = 0;	
	
	/**
	 * The storage mode to use a Database Storage Manager
	 */
 	private static final int STORAGE_MANAGER = 1;
 	
	/**
	 * The storage mode to use raw logical volumes
	 */
 	private static final int RAW_DEVICES = 2;

	/**
	 * StorageOptionsPage
	 */
    public StorageOptionsPage()
    {
		setImage(IMAGE);
		setLabel(UIResource.getUIResource().getResource().getString("STORAGE_OPTIONS_TITLE"));
    }

	/**
	 * onCreatePage
	 */
    protected void onCreatePage()
    {        
        // The UI bundle supplies most labels; the util bundle supplies the cluster file system
        // strings, the raw configuration file label and the browse dialog title.
        ResourceBundle uiResource = UIResource.getUIResource().getResource();
        ResourceBundle utilResource = UtilResource.getUtilResource().getStringResource();
        // The interactive area is cast to EwtComponent so its layout can be replaced with the grid
        // bag built here.
        EwtComponent contentArea = (EwtComponent)getInteractiveArea();
        GridBagLayout gridLayout = new GridBagLayout();
        GridBagConstraints gbc = new GridBagConstraints();
        
        // Set the help topic
		setHelpTopic("storage_options");

        // Register the grid bad layout as the layout manager 
        contentArea.setLayout(gridLayout);

        // Mode Message
        Layout.AddComponent(new ConstrainedMultiLineLabel(WordWrapper.getTextWrapper(), uiResource.getString("STORAGE_OPTIONS_DESC")), contentArea, gridLayout, gbc, 
            GridBagConstraints.HORIZONTAL, GridBagConstraints.NORTHWEST, -1, -1, 
            0, 1, 1, 0, new Insets(0, 0, 0, 0)); 

        // Define Radio Button Group
        LWCheckboxGroup group = new LWCheckboxGroup();
        
        // File System Radio Button
        m_fileSystemChkBox = new LWCheckbox(getHost().isOPS() ? utilResource.getString("CLUSTER_FILE_SYSTEM") : uiResource.getString("FILE_SYSTEM"), group, true);
        // All four checkboxes register this page as their item listener, and itemStateChanged
        // tells them apart by event source.
        m_fileSystemChkBox.addItemListener(this);
        Layout.AddComponent(m_fileSystemChkBox, contentArea, gridLayout, gbc, 
            GridBagConstraints.NONE, GridBagConstraints.NORTHWEST, -1, -1, 
            0, 1, 0, 0, new Insets(10, 0, 0, 0)); 
    
        // File System Radio Description
        Layout.AddComponent(new ConstrainedMultiLineLabel(WordWrapper.getTextWrapper(), getHost().isOPS() ? utilResource.getString("CLUSTER_FILE_SYSTEM_DESC") : uiResource.getString("FILE_SYSTEM_DESC")), contentArea, gridLayout, gbc, 
            GridBagConstraints.HORIZONTAL, GridBagConstraints.NORTHWEST, -1, -1, 
            0, 1, 0, 0, new Insets(0, 20, 0, 0));

        //  Database Storage Manager Radio Button
        m_OSMChkBox = new LWCheckbox(uiResource.getString("ORACLE_STORAGE_MANAGER"), group, false);
        m_OSMChkBox.addItemListener(this);
        Layout.AddComponent(m_OSMChkBox, contentArea, gridLayout, gbc, 
            GridBagConstraints.NONE, GridBagConstraints.NORTHWEST, -1, -1, 
            0, 1, 0, 0, new Insets(10, 0, 0, 0));
        // Make the Oracle Storage Manager invisible
        m_OSMChkBox.setVisible(false);

        // Database Storage Manager Radio Description
        ConstrainedMultiLineLabel labelDescOSM = new ConstrainedMultiLineLabel(WordWrapper.getTextWrapper(), uiResource.getString("ORACLE_STORAGE_MANAGER_DESC"));

        // Raw Devices Radio Button
        m_rawDevicesChkBox = new LWCheckbox(uiResource.getString("RAW_DEVICES"), group, false);
        m_rawDevicesChkBox.addItemListener(this);
        // Like the storage-manager radio, this one is added but not shown; initializePage can
        // still select it when the host already reports raw devices.
        m_rawDevicesChkBox.setVisible(false);
        Layout.AddComponent(m_rawDevicesChkBox, contentArea, gridLayout, gbc, 
            GridBagConstraints.NONE, GridBagConstraints.NORTHWEST, -1, -1, 
            0, 1, 0, 0, new Insets(10, 0, 0, 0));
        
        // Raw Devices Radio Description
        ConstrainedMultiLineLabel labelDescRawDevices = new ConstrainedMultiLineLabel(WordWrapper.getTextWrapper(), uiResource.getString("RAW_DEVICES_DESC"));

        //raw mapfile label and checkbox out of the panel
        m_mapfileLocationChkBox = new LWCheckbox(utilResource.getString("RAW_CONFIG_FILE"), false);
        // Created without a group, so it toggles independently of the storage radios; it stays
        // disabled until enableDisableRawDevicePanel(true) runs.
        m_mapfileLocationChkBox.addItemListener(this);
        m_mapfileLocationChkBox.setEnabled(false);

        // RawMapFile Panel
        m_rawMapfile = new LWTextField();
        // The text field and the browse button start disabled and become usable only through
        // enableDisableRawDevicePanel or by toggling the map-file checkbox.
        m_rawMapfile.setEnabled(false);

        // Raw Map File Browse Button
        m_rawMapfileBrowseButton = new LWButton(uiResource.getString("BROWSE_BTN"));
        m_rawMapfileBrowseButton.addActionListener(this);
        m_rawMapfileBrowseButton.setEnabled(false);

        // An empty label is added after the visible controls as the final grid row.
        Layout.AddComponent(new LWLabel(), contentArea, gridLayout, gbc, GridBagConstraints.NONE, GridBagConstraints.NORTHWEST, -1, -1, 
            0, 1, 0, 1, new Insets(10, 0, 10, 10)); 
    }

	/**
	 * initializePage
	 */
    protected void initializePage()
    {
        // Get the associated wizard
        WizardExt wizard = getWizard();

        // Which storage mode has been chosen
        if(getHost().getStorageType() == STORAGE_MANAGER)
        {
	   		// The OSM storage mechanism is to be used
			m_OSMChkBox.setState(true);
			// The storage-manager and raw-device branches set the wizard's must-finish flag, and
			// the file system branch clears it.
			wizard.setMustFinish(true);

			// OSM pages enabled or disabled depending on OSM instance
			// status.
			OSMInstance osm =  OSMInstance.getInstance(getHost());
	    	// Which page set is enabled depends on whether an instance is already present:
	    	// OSM_EXISTING_PAGES when it is, the full OSM_PAGES otherwise.
	    	if (osm.isOSMPresent())
			{
				wizard.enablePages(DBCAWizard.OSM_EXISTING_PAGES);
			}
			// OSM instance does not exist, may be it is not started
			else
			{
				wizard.enablePages(DBCAWizard.OSM_PAGES);
			}
		}
		else if (getHost().getStorageType() == RAW_DEVICES)
		{
	   		// The Rawdevices storage mechanism is to be used
			m_rawDevicesChkBox.setState(true);
			wizard.setMustFinish(true); 
			// Enables the map-file checkbox; the field and browse button follow only if that
			// checkbox is already checked.
			enableDisableRawDevicePanel(true);
		}
		else
		{
            // The File System storage mechanism is to be used
			m_fileSystemChkBox.setState(true);
			wizard.setMustFinish(false);
			// Removes any storage-manager pages enabled by an earlier selection from the wizard
			// flow.
			wizard.disablePages(DBCAWizard.OSM_PAGES);
			enableDisableRawDevicePanel(false);
		}

		// Setting the raw mapfile location
		String rawConfigFile = getHost().getRawConfigFile();
		// The map-file path is restored whatever the storage mode; a null or blank value leaves
		// the checkbox and the field unchanged.
		if(rawConfigFile != null && !rawConfigFile.trim().equals(""))
		{
			m_mapfileLocationChkBox.setState(true);
			m_rawMapfile.setText(rawConfigFile);
		}
	}

    /**
     * The enable flag controls only the map-file checkbox, while the path field and browse button
     * need both the map-file checkbox and the raw-devices radio selected. For example, enable=true
     * with the map-file checkbox unchecked leaves both of them disabled.
     */
    private void enableDisableRawDevicePanel(boolean enable)
    {
        m_mapfileLocationChkBox.setEnabled(enable);

		// Both controls use the same condition, so the field and its browse button are always
		// enabled or disabled together here.
		m_rawMapfile.setEnabled(m_mapfileLocationChkBox.getState() && m_rawDevicesChkBox.getState());
		m_rawMapfileBrowseButton.setEnabled(m_mapfileLocationChkBox.getState() && m_rawDevicesChkBox.getState());

    }
    
    
	/**
	 * validate
	 */
	public boolean validate() 
	{
		/* Show hour glass cursor */
		boolean	success = true;
		// The host is cast to UIHost to reach the top-level frame; the wait cursor is reset before
		// each dialog and at the end.
		Host	host = getHost();

		VtxWindowsUtil.setCursor(Cursor.WAIT_CURSOR, ((UIHost)host).getTopLevelFrame());
		
		// The branch is chosen from the storage type stored on the host by itemStateChanged or
		// initializePage, not from the radio states.
		if ( host.getStorageType() == FILE_SYSTEM)
		{
			// Runs only while the control file attributes still carry the OSM flag, so storage
			// attributes built for the storage manager are rewritten with file system paths.
			if (host.getStorageAtributes().getControlfileAttributes().OSMMode)
			{
				String paths[] = new String[1];

				// Get the db_create_file_dest and adjust it if it is an ASM file
				DBParameter dbCreateParam = getHost().getInitParamAttributes().getDBParameter("db_create_file_dest");
				// A value starting with "+" names a storage-manager disk group, such as "+DATA";
				// it is replaced with the database area path in variable form, and that path
				// becomes the data file location.
				if (dbCreateParam.isInclude() && dbCreateParam.getStringValue() != null && dbCreateParam.getStringValue().startsWith("+"))
				{
					dbCreateParam.setValue(host.getCommonAttributes().getDatabaseAreaInVars());
					paths[0] = dbCreateParam.getStringValue();
				}
				else
				{
					// Get the default location in case the db_create_file_dest is not used.
					paths[0] =  host.getCommonAttributes().getDatafileFolderInVars();
				}
				// Update the storage attribute for extra data files
				getHost().getStorageAtributes().updateStorageAttributes(FILE_SYSTEM, getHost().getInitParamAttributes().isOMFMode(), paths);
				// Clone attributes are updated only when host mode 128 is set, and the path gets a
				// trailing File.separator.
				if (getHost().isModeSet(128))
				{
					getHost().getCloneAttributes().updateCloneAttributes (FILE_SYSTEM, paths[0] + File.separator);
				}
				// Adjust the RECO area if db_recovery_file_dest is in use
				DBParameter recoCreateParam = getHost().getInitParamAttributes().getDBParameter("db_recovery_file_dest");
				// The recovery destination follows the same "+" rule but does not feed the paths
				// array.
				if (recoCreateParam.isInclude() && recoCreateParam.getStringValue() != null && recoCreateParam.getStringValue().startsWith("+"))
				{
					recoCreateParam.setValue(host.getCommonAttributes().getRecoveryAreaInVars());
				}
			}
		}
		else if ((host.getStorageType() == RAW_DEVICES) && m_mapfileLocationChkBox.getState())
		{
			// A null or blank map-file path is rejected with a message; otherwise the host
			// verifier decides the result.
			if(m_rawMapfile.getText() == null || m_rawMapfile.getText().trim().equals("") )
			{
				getHost().getMessageHandler().showMessage(UtilResource.getUtilResource().getMessageResource().getString("INVALID_RAW_MAPFILE"));
				success = false;	
			}
			else
			{ 
				success = host.getVerifier().validateRawConfigFile(m_rawMapfile.getText());				
			}
	
			// In this branch both OMF and OSM page sets are disabled, whether or not the map-file
			// check passed.
			getWizard().disablePages(DBCAWizard.OMF_PAGES);
            getWizard().disablePages(DBCAWizard.OSM_PAGES);			
		}
		else if ( host.getStorageType() == STORAGE_MANAGER)
		{
			// Any exception from instance lookup, detection, the connection probe or instance
			// creation falls to the outer catch, which lets the user continue anyway; only the ASM
			// home check returns failure at once.
			try
			{
				OSMInstance osm =  OSMInstance.getInstance(host);
				// When no instance is present, nothing is checked and success keeps its initial
				// true.
				if (osm.isOSMPresent())
				{
					if (host.isOPS())
					{
						// On a cluster host the instance is cast to OSMInstanceRAC; an ASM home
						// failure shows its message and ends validation with false.
						try {
							((OSMInstanceRAC)osm).validateASMHome();
						}
						catch (Exception e) {
							host.getMessageHandler().showMessage(e.getMessage());
							return false;
						}
					}
					osm.detectOSMInstance();

					/* check if storage connection exists */ 
					if (host.isOPS())
					{
						String node = host.getCommonAttributes().getOPSAttributes().getLocalNodeName();
						String sid = osm.getSID();
		
						Trace.out("node=" + node + " instance=" + sid)	;
		
						OSMAttributes asmAttr = new OSMAttributes(host.getObjectServer(), host);
						try 
						{
							// The connection attempt only probes existing credentials; on failure
							// the modal password dialog is shown, Cancel ends validation with
							// false, and otherwise execution continues.
							asmAttr.getConnection(sid, node);
						}
						catch(Exception ex)
						{
							//  storage connection does not exist so ask user for credentials
							VtxWindowsUtil.setCursor(Cursor.DEFAULT_CURSOR, ((UIHost)host).getTopLevelFrame());
							ASMCredentialsDialog asmCredDialog = new ASMCredentialsDialog(this, host, asmAttr);
							asmCredDialog.show();
							if (asmCredDialog.isCancelled())
							{
								return false;
							}
						} 
						// createInstance runs at most once, as soon as any node reports no
						// existing instance; for example, [true, false, true] calls it at index 1
						// and stops.
						boolean[] nodestatus = ((OSMInstanceRAC)osm).getInstancePreExistStatus();
						for (int i = 0; i < nodestatus.length; i++)
						{
							if (!nodestatus[i])
							{
								// if at least one ASM instance does not exist, createInstance is called
								osm.createInstance();
								break;
							}
						}
					}
					success = true;
				}
			}
			catch(Exception ex)
			{
				VtxWindowsUtil.setCursor(Cursor.DEFAULT_CURSOR, ((UIHost)host).getTopLevelFrame());
				Trace.out(ex);

				// A return value of 4 from the message handler enables the full OSM pages and lets
				// validation pass; any other value fails it.
				if(host.getMessageHandler().showMessage(BackendResource.getBackendResource().getMessageResource().getString("OSM_NOT_RUNNING"), 0, 3, 4) == 4)
				{
					getWizard().enablePages(DBCAWizard.OSM_PAGES);
					success = true;
				}
				else
				{
					success = false;
				}
			}
		}

		/* Set cursor back to the standard cursor */
		VtxWindowsUtil.setCursor(Cursor.DEFAULT_CURSOR, ((UIHost)host).getTopLevelFrame());
		
		// Mark all following pages to be reinitialized
		WizardExt wizard = getWizard();
		// Every page after the current one is marked for reinitialization, even when success is
		// false; for example, current index 3 of 8 pages marks pages 4 to 7.
		int pageCount = wizard.getPageCount();
		for (int count = wizard.getCurrentPageIndex() + 1; count < pageCount; count++)
		{
			wizard.getPageAt(count).setInitNeeded();
		}

		return success;
	}

	/**
	 * itemStateChanged
	 */
	public void itemStateChanged(ItemEvent e)
	{
		WizardExt wizard = getWizard();
		ResourceBundle uiResource = UIResource.getUIResource().getResource();

		// Only the raw-devices branch uses it, to exclude db_create_file_dest from the parameters.
		DBParameter dbCreateParam = getHost().getInitParamAttributes().getDBParameter("db_create_file_dest");

		// Radios in a group also fire on deselection, so each branch acts only when its box became
		// selected; the raw-devices branch also disables the map-file panel when it is deselected.
		if (e.getSource() == m_fileSystemChkBox) 
		{
			if (m_fileSystemChkBox.getState()) 
			{
				wizard.disablePages(DBCAWizard.OSM_PAGES);
				wizard.enablePages(DBCAWizard.OMF_PAGES);
				getHost().setStorageType(FILE_SYSTEM);
			}
		}
		else if (e.getSource() == m_OSMChkBox)
		{
			if (m_OSMChkBox.getState())
			{
				wizard.setMustFinish(true);

				// Enabled and Disable OSM pages appropriately

				OSMInstance osm =  OSMInstance.getInstance(getHost());
				if (osm.isOSMPresent())
				{
					wizard.enablePages(DBCAWizard.OSM_EXISTING_PAGES);
				}
				else
				{
					wizard.enablePages(DBCAWizard.OSM_PAGES);
				}

				// The storage-manager choice enables the OMF pages as well, while raw devices
				// disable them.
				wizard.enablePages(DBCAWizard.OMF_PAGES);
				getHost().setStorageType(STORAGE_MANAGER);
			}
		}
		else if (e.getSource() == m_rawDevicesChkBox)
		{
			if (m_rawDevicesChkBox.getState())
			{
				wizard.setMustFinish(true);
				wizard.disablePages(DBCAWizard.OSM_PAGES);
				wizard.disablePages(DBCAWizard.OMF_PAGES);
                enableDisableRawDevicePanel(true);
				getHost().setStorageType(RAW_DEVICES);

				dbCreateParam.setInclude(false);
			}
            else
            {
                enableDisableRawDevicePanel(false);
            }
		}
		else if (e.getSource() == m_mapfileLocationChkBox)
		{
			// Toggling this checkbox sets the field and button directly, without consulting the
			// raw-devices radio as enableDisableRawDevicePanel does.
			if (m_mapfileLocationChkBox.getState())
			{
				m_rawMapfile.setEnabled(true);
				m_rawMapfileBrowseButton.setEnabled(true);
			}
			else
			{
				m_rawMapfile.setEnabled(false);
				m_rawMapfileBrowseButton.setEnabled(false);
			}
		}
	}

	/**
	 * actionPerformed
	 */
	public void actionPerformed(ActionEvent ae)
	{
		if(ae.getSource() == m_rawMapfileBrowseButton)
		{
			// Pop up the file dialog.
			FileDialog  fileDialog = new FileDialog(((UIHost)getHost()).getTopLevelFrame(), "", FileDialog.LOAD);
			fileDialog.setTitle(UtilResource.getUtilResource().getStringResource().getString("RAW_CONFIG_FILE_TITLE"));

			String oldFile = m_rawMapfile.getText();
			// getText is assumed non-null here, unlike the null checks in validate.
			if(!oldFile.equals(""))
			{
				// The current path is split at the last File.separator to preselect the dialog's
				// folder and file; for example, "/u01/raw.map" gives directory "/u01" and file
				// "raw.map", and "/u01/" gives an empty file name.
				int lastSeparatorIndex = oldFile.lastIndexOf( File.separator );

				if(lastSeparatorIndex != -1)
				{
					fileDialog.setDirectory(oldFile.substring(0, lastSeparatorIndex));

					if(oldFile.length() >= (lastSeparatorIndex+1))
					{
						fileDialog.setFile(oldFile.substring((lastSeparatorIndex+1), oldFile.length()));
					}
				}
			}

			// This call blocks on modal dialogs.
			fileDialog.setVisible(true);

			// We will get here from FileDialog.setVisible() on OK or Cancel.
			String file = fileDialog.getFile();
			String dir = fileDialog.getDirectory();

			// "file" is null if Cancel is pressed.
			if(file != null)
			{
				// Directory and file name are joined directly, with no separator added.
				m_rawMapfile.setText( dir + file );
			}
		}
	}

	/**
	 * ASMCredentialsDialog to get ASM Storage (ORACLE storage) credentials
	 */
	private static class ASMCredentialsDialog extends BufferedDialogExt implements ActionListener
	{
		/**
		 * Modal dialog that asks for the storage manager password, stores it on the instance and
		 * checks it by opening a connection; validate reads isCancelled after show returns.
		 */
		private LWButton       m_okButton;
		private LWButton       m_cancelButton;
    	/**
    	 * Set true only by the Cancel button, which Escape also triggers; a successful OK hides
    	 * the dialog and leaves it false.
    	 */
    	private boolean        m_bCancelled     = false;

        // Host oracle.sysman.assistants.backend.Host
        private Host           		m_host;	

        // LWPasswordField
        private LWPasswordField    	m_userPswdEdit;

		private OSMAttributes 				m_asmAttr;

		// Outer class StorageOptionsPage 
		private final StorageOptionsPage storageOptionsPage;

		/**
		 * The true argument makes the dialog modal, so show() in validate blocks until the dialog
		 * is hidden.
		 */
		ASMCredentialsDialog(StorageOptionsPage storageOptionsPage, Host host, OSMAttributes attr)
		{
			super(((UIHost)host).getTopLevelFrame(), true);
		
			// set outer class
			this.storageOptionsPage = storageOptionsPage;

			m_host = host;
			m_asmAttr = attr;
			
			ResourceBundle resource = UIResource.getUIResource().getResource();
			
			setTitle(resource.getString("OSM_CREDENTIALS"));

			// Must run before addEscapeListener, since it creates m_cancelButton; with a null
			// button the listener guard would skip registration.
			onCreatePage();

	        m_bCancelled = false;

			addEscapeListener(this, m_cancelButton);

			// process mnemonics
			MnemonicUtils.processMnemonic(this);
		}
	   
		protected void addEscapeListener(BufferedDialog dialog, PushButton btn)
		{
			if (dialog != null && btn != null)
			{
				dialog.addKeyListener(new ButtonKeyListener(KeyEvent.VK_ESCAPE, btn));
			}
		}

		private void onCreatePage()
		{
	    	ResourceBundle resource = UIResource.getUIResource().getResource();

	    	GridBagLayout      gbl = new GridBagLayout();
	    	GridBagConstraints gbc = new GridBagConstraints();

	    	setLayout(gbl);

	    	LWLabel userPswdLabel = new LWLabel(resource.getString("OSM_SPECIFIC_CREDENTIALS") + ":");
	    	Layout.AddComponent(userPswdLabel, this, gbl, gbc,
	                GridBagConstraints.HORIZONTAL,
	                GridBagConstraints.NORTHWEST, -1, -1, 1, 1, 0, 0, new Insets(10, 10, 0, 0));

	    	// OPS Password Text Field
	    	m_userPswdEdit = new LWPasswordField();
            // Pairs the label with the password field, which MnemonicUtils.processMnemonic relies
            // on for keyboard access.
            userPswdLabel.setLabelFor(m_userPswdEdit);
	    	Layout.AddComponent(m_userPswdEdit, this, gbl, gbc,
	                GridBagConstraints.HORIZONTAL,
	                GridBagConstraints.NORTHWEST, -1, -1, 0, 1, 1, 0, new Insets(10, 10, 0, 10));

	    	LWComponent buttonPanel = new LWComponent();
	    	buttonPanel.setLayout(new FlowLayout(FlowLayout.CENTER));

	    	m_okButton = new LWButton(resource.getString("OK_BUTTON"));
	    	m_okButton.setLeftmost(true);
	    	m_okButton.addActionListener(this);
	    	buttonPanel.add(m_okButton);

	    	m_cancelButton = new LWButton(resource.getString("CANCEL_BUTTON"));
	    	m_cancelButton.setRightmost(true);
	    	m_cancelButton.addActionListener(this);
	    	buttonPanel.add(m_cancelButton);

	    	Layout.AddComponent(buttonPanel, this, gbl, gbc,
	                GridBagConstraints.HORIZONTAL,
	                GridBagConstraints.SOUTH, -1, -1, 0, 1, 0, 1, new Insets(10, 20, 0, 0));

	    	// Initialise the Window Size
	    	setSize(450, 130);
	    	// Centered on its parent after the fixed 450 x 130 size is set.
	    	WindowUtils.centerWindow(this, this.getParent());
		}
		
		/**
		 * A blank password shows PASSWORD_EMPTY and keeps the dialog open. Otherwise the password
		 * is stored on the instance and a connection is tried: VdbSQLException shows
		 * INVALID_PASSWORD with "SYS" and keeps the dialog open, while VdbLostConnectionException
		 * shows CANNOT_VERIFY and still closes it. The finally block releases the session in every
		 * case.
		 */
		public boolean validateUsers()
		{
			setCursor(new Cursor(Cursor.WAIT_CURSOR));
	    	boolean error = false;

	    	CommonAttributes commonAttributes = m_host.getCommonAttributes(); 

            String asmPwd = m_userPswdEdit.getText(); 

            if (asmPwd == null || asmPwd.trim().equals(""))
            {
            	ResourceBundle resource = BackendResource.getBackendResource().getMessageResource();
            	m_host.getMessageHandler().showMessage(resource.getString("PASSWORD_EMPTY"));
            	error = true;
            }

	        if (!error)
            {
	        	try
	        	{
		        	/* get local node name */
		        	String node = commonAttributes.getOPSAttributes().getLocalNodeName();

		        	/* get instance name */
		        	OSMInstance osm =  OSMInstance.getInstance(m_host);
		        	String sid = osm.getSID();

		        	// asm password is set in OSM instance
		        	osm.setPassword(asmPwd);

		        	Trace.out("node=" + node + " instance=" + sid)	;

		        	/* use OSMAttributes to validate credentials */
		        	m_asmAttr.getConnection(sid, node);
	        	}
	        	catch(VdbLostConnectionException ex)
	        	{
	        		ResourceBundle resource = BackendResource.getBackendResource().getMessageResource();
	        		m_host.getMessageHandler().showMessage(MessageFormat.format(resource.getString("CANNOT_VERIFY"), new Object[] { ex.toString()}));
	        	}
                catch(VdbSQLException ex)
                {
    	    		ResourceBundle resource = BackendResource.getBackendResource().getMessageResource();
                    error = true;
    	    		m_host.getMessageHandler().showMessage(MessageFormat.format(resource.getString("INVALID_PASSWORD"), new Object[] { "SYS" }));
                }
                finally
	        	{
	        		if (m_asmAttr != null)
	        		{
	        			m_asmAttr.releaseSession();
	        		}
	        	}
            }

	        if (error == false)
            {
                setVisible(false);
            }

	        // Re-enables the buttons that actionPerformed disabled, so the user can retry after an
	        // error.
	        m_cancelButton.setEnabled(true);
	        m_okButton.setEnabled(true);
	        setCursor(new Cursor(Cursor.DEFAULT_CURSOR));
	        return (! error);
		}

	    public void actionPerformed(ActionEvent ae)
	    {
	        if (ae.getSource() == m_okButton)
	        {
	        	// Both buttons are disabled during validation to block a second click;
	        	// validateUsers re-enables them on every path.
	        	m_cancelButton.setEnabled(false);
	        	m_okButton.setEnabled(false);
	            // Now validate the users
	            validateUsers();
	        }
	        else if (ae.getSource() == m_cancelButton)
	        {
	            // Hiding the dialog releases the blocked show() call in validate.
	            setVisible(false);
    	    	m_bCancelled = true;
	        }
	    }

	    public boolean isCancelled()
	    {
	        return m_bCancelled;
	    }
	}
}

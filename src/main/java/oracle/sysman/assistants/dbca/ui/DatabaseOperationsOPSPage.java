/*
 * Shows a radio group of database operations for a cluster host and switches the wizard's page
 * sets and host mode to match the chosen operation. initializePage selects instance management if
 * mode 4096 is already set and create otherwise, and enables only that operation's pages.
 * reinitialize disables the operations that need an existing database when none is listed for the
 * home, and disables create when no templates are loaded. Each radio event goes through
 * setOperation, which enables or disables that operation's pages, may set the mode, marks every
 * later page for reinitialization and resets shared host state. onSetActive moves the selection to
 * a usable operation when the current one has been disabled.
 */
package oracle.sysman.assistants.dbca.ui;

import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Image;
import java.awt.Insets;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.util.ResourceBundle;

import oracle.ewt.EwtComponent;
import oracle.ewt.graphics.ImageUtils;
import oracle.ewt.lwAWT.LWCheckbox;
import oracle.ewt.lwAWT.LWCheckboxGroup;
import oracle.ewt.textWrapper.WordWrapper;
import oracle.ops.mgmt.cluster.ClusterException;
import oracle.ops.mgmt.trace.Trace;
import oracle.sysman.assistants.dbca.backend.Host;
import oracle.sysman.assistants.util.ConstrainedMultiLineLabel;
import oracle.sysman.assistants.util.Layout;
import oracle.sysman.assistants.util.step.StepFactory;
import oracle.sysman.assistants.util.step.StepID;
import oracle.sysman.assistants.util.wizard.WizardExt;
import oracle.sysman.assistants.util.wizard.WizardPageExt;

/**
 * The Database Operations wizard page class.
 * <p>
 * @see WizardPageExt
 */
public class DatabaseOperationsOPSPage extends DBCAWizardPageExt implements ItemListener
{
    private final Image IMAGE = ImageUtils.getImageResource(this.getClass(), "images/operations.gif");

    /**
     * All six radios share m_operationsGroup, so selecting one clears the others, and each reports
     * to itemStateChanged.
     */
    protected LWCheckbox m_createRadio;
    protected LWCheckbox m_configureRadio;
    protected LWCheckbox m_deleteRadio;
    protected LWCheckbox m_templateMgmtRadio;
    protected LWCheckbox m_instanceMgmtRadio;
    protected LWCheckbox m_serviceMgmtRadio;

    protected LWCheckboxGroup m_operationsGroup = new LWCheckboxGroup();

    protected GridBagLayout gbl;
    protected GridBagConstraints gbc;
    protected EwtComponent contentPanel;
    /**
     * Constructor
     */
    public DatabaseOperationsOPSPage()
    {
        ResourceBundle rbundle = UIResource.getUIResource().getResource();
        this.setLabel(rbundle.getString("DB_OPERATIONS_PAGE_TITLE"));
        this.setImage(IMAGE);

    }


    /**
     * Called whenever the page is initialized.
     **/
    protected void initializePage()
    {
        Host host = getHost();
        synchronized (this)
	{
        	// 4096 is the mode that setOperation sets for the instance-management radio. When it
        	// is already set, that radio is selected, and every other operation's page set, the
        	// start page and the non-OPS pages are disabled.
        	if (host.isModeSet(4096)) 
		{
	            	m_instanceMgmtRadio.setState(true);
            		getWizard().disablePages(DBCAWizard.INSTANCE_OPERATIONS_PAGES);
	    		getWizard().disablePages(DBCAWizard.START_OPS_PAGE);
	    		getWizard().disablePages(DBCAWizard.NON_OPS_PAGES);
            		getWizard().disablePages(DBCAWizard.DELETE_OPS_PAGES);
            		getWizard().disablePages(DBCAWizard.TEMPLATE_MGMT_PAGES);			
            		getWizard().disablePages(DBCAWizard.CONFIG_PAGES);
            		getWizard().disablePages(DBCAWizard.CREATE_OPS_PAGES);
            		getWizard().enablePages(DBCAWizard.INSTANCE_MGMT_PAGES);
        	} 
		else
		{
			// Otherwise create is selected, the mode is set to 1, and the create pages are passed
			// to enableDisablePages together with the clone datafile pages.
			m_createRadio.setState(true);
            		host.setModes(1);
            		getWizard().disablePages(DBCAWizard.INSTANCE_OPERATIONS_PAGES);
	    		getWizard().disablePages(DBCAWizard.START_OPS_PAGE);
	    		getWizard().disablePages(DBCAWizard.INSTANCE_MGMT_PAGES);
            		getWizard().disablePages(DBCAWizard.NON_OPS_PAGES);
            		getWizard().disablePages(DBCAWizard.DELETE_OPS_PAGES);
            		getWizard().disablePages(DBCAWizard.TEMPLATE_MGMT_PAGES);			
			getWizard().disablePages(DBCAWizard.CONFIG_PAGES);
			getWizard().enableDisablePages(DBCAWizard.CREATE_OPS_PAGES,DBCAWizard.CLONE_DATAFILE_INFO_PAGES);
	    	}
	}

	/* Disable the operations that need an existing database if none is found
	*/
        int count = 0;
        // A ClusterException counts as zero databases, which disables the same radios as an empty
        // list.
        try {
		String[] strArr = host.getClusterUtils().getDatabases(host.getCommonAttributes().getOracleHome());
		count = strArr.length;
        } catch(ClusterException ce) {
		count = 0;
        }

	if(count == 0) {
		m_configureRadio.setEnabled(false);
		m_deleteRadio.setEnabled(false);
		m_instanceMgmtRadio.setEnabled(false);
		m_serviceMgmtRadio.setEnabled(false);
        }

	// reinitialize repeats the database count and also enables or disables the create radio based
	// on the loaded templates.
	reinitialize();

    }

    /**
     * validate
     * @return true/false
     */
    public boolean validate()
    {
        // Every selection is accepted, because setOperation has already applied the choice as the
        // radios changed.
        return true;
    }

    /**
     * Called when the page is created for the first time
     **/
    protected void onCreatePage()
    {
        ResourceBundle rbundle = UIResource.getUIResource().getResource();

        contentPanel = (EwtComponent)this.getInteractiveArea();
        this.setHelpTopic(HelpID.DB_OPERATIONS_OPS);

        gbl = new GridBagLayout();
        gbc = new GridBagConstraints();
        contentPanel.setLayout(gbl);

        ConstrainedMultiLineLabel operationsLabel = new ConstrainedMultiLineLabel(WordWrapper.getTextWrapper(), rbundle.getString("DB_OPERATIONS_PAGE_DESC"));
        Layout.AddComponent(operationsLabel, contentPanel, gbl, gbc, GridBagConstraints.HORIZONTAL, GridBagConstraints.NORTHWEST, -1, -1, GridBagConstraints.REMAINDER, 1, 1.0, 0.0, new Insets(0, 0, 0, 0) );


        m_createRadio  = new LWCheckbox(rbundle.getString("DB_CREATE_OPERATION"), m_operationsGroup, false);
        Layout.AddComponent(m_createRadio, contentPanel, gbl, gbc, GridBagConstraints.HORIZONTAL, GridBagConstraints.NORTHWEST, -1, -1, GridBagConstraints.REMAINDER, 1, 0.0, 0.0, new Insets(10, 20, 0, 0) );
        m_createRadio.addItemListener(this);

        m_configureRadio  = new LWCheckbox(rbundle.getString("DB_CONFIGURE_OPERATION"), m_operationsGroup, false);
        Layout.AddComponent(m_configureRadio, contentPanel, gbl, gbc, GridBagConstraints.HORIZONTAL, GridBagConstraints.NORTHWEST, -1, -1, GridBagConstraints.REMAINDER, 1, 0.0, 0.0, new Insets(10, 20, 0, 0) );
        m_configureRadio.addItemListener(this);

        m_deleteRadio  = new LWCheckbox(rbundle.getString("DB_DELETE_OPERATION"), m_operationsGroup, false);
        Layout.AddComponent(m_deleteRadio, contentPanel, gbl, gbc, GridBagConstraints.HORIZONTAL, GridBagConstraints.NORTHWEST, -1, -1, GridBagConstraints.REMAINDER, 1, 0.0, 0.0, new Insets(10, 20, 0, 0) );
        m_deleteRadio.addItemListener(this);

        m_templateMgmtRadio  = new LWCheckbox(rbundle.getString("DB_TEMPLATE_MGMT_OPERATION"), m_operationsGroup, false);
        Layout.AddComponent(m_templateMgmtRadio, contentPanel, gbl, gbc, GridBagConstraints.HORIZONTAL, GridBagConstraints.NORTHWEST, -1, -1, GridBagConstraints.REMAINDER, 1, 0.0, 0.0, new Insets(10, 20, 0, 0) );
        m_templateMgmtRadio.addItemListener(this);

        m_instanceMgmtRadio  = new LWCheckbox(rbundle.getString("DB_INSTANCE_MGMT_OPERATION"), m_operationsGroup, false);
        Layout.AddComponent(m_instanceMgmtRadio, contentPanel, gbl, gbc, GridBagConstraints.HORIZONTAL, GridBagConstraints.NORTHWEST, -1, -1, GridBagConstraints.REMAINDER, 1, 0.0, 0.0, new Insets(10, 20, 0, 0) );
        m_instanceMgmtRadio.addItemListener(this);

	m_serviceMgmtRadio  = new LWCheckbox(rbundle.getString("SERVICE_MGMT"), m_operationsGroup, false);
	Layout.AddComponent(m_serviceMgmtRadio, contentPanel, gbl, gbc, GridBagConstraints.HORIZONTAL, GridBagConstraints.NORTHWEST, -1, -1, GridBagConstraints.REMAINDER, 1, 0.0, 1.0, new Insets(10, 20, 0, 0) );
        m_serviceMgmtRadio.addItemListener(this);


    }


    /* (non-Javadoc)
     * @see java.awt.event.ItemListener#itemStateChanged(java.awt.event.ItemEvent)
     */
    public void itemStateChanged(ItemEvent e)
    {
        Object source = e.getSource();
        // Both selecting and deselecting a radio arrive here, and setOperation branches on the
        // radio's current state.
        setOperation(source);
    }

    // Enables the wizard pages and sets the mode for the selected operation
    private void setOperation(Object source) {
        // set the mode based on user database operation selection
        if (source == m_createRadio)
        {
            // Selecting create disables the instance-management pages, passes the create and clone
            // datafile page sets to enableDisablePages, and sets mode 1. Deselecting it only
            // disables the create pages.
            if (m_createRadio.getState() == true)
            {
                getWizard().disablePages(DBCAWizard.INSTANCE_MGMT_PAGES);
		getWizard().enableDisablePages(DBCAWizard.CREATE_OPS_PAGES,DBCAWizard.CLONE_DATAFILE_INFO_PAGES);
                getHost().setModes(1);
            }
            else
            {
		Trace.out("Disabling Create OPS Pages in itemStateChanged function");
                getWizard().disablePages(DBCAWizard.CREATE_OPS_PAGES);
            }
        }
        else if (source == m_configureRadio)
        {
            if (m_configureRadio.getState() == true)
            {
                // Configure sets mode 256. Moving from create to configure runs the create
                // deselect branch and then this one.
                getHost().setModes(256);
                getWizard().enablePages(DBCAWizard.CONFIG_PAGES);
            }
            else
            {
            getWizard().disablePages(DBCAWizard.CONFIG_PAGES);
            }
        }
        else if (source == m_deleteRadio)
        {
            if (m_deleteRadio.getState() == true)
            {
		Trace.out("Before enabling DELETE_OPS_PAGES");
                // Delete sets mode 8192 and enables the delete pages.
                getHost().setModes(8192);
                getWizard().enablePages(DBCAWizard.DELETE_OPS_PAGES);
            }
            else
            {
                getWizard().disablePages(DBCAWizard.DELETE_OPS_PAGES);
            }
        }
        else if (source == m_templateMgmtRadio)
        {
            // Template management leaves the host mode unchanged; its own page sets it.
            if (m_templateMgmtRadio.getState() == true)
            {
                getWizard().enablePages(DBCAWizard.TEMPLATE_MGMT_PAGES);
            }
            else
            {
                getWizard().disablePages(DBCAWizard.TEMPLATE_MGMT_PAGES);
            }
        }
        else if (source == m_instanceMgmtRadio)
        {
            if (m_instanceMgmtRadio.getState() == true)
            {
                // 4096 here matches the mode that initializePage tests to preselect this radio.
                getHost().setModes(4096);
                getWizard().enablePages(DBCAWizard.INSTANCE_MGMT_PAGES);
            }
            else
            {
                getWizard().disablePages(DBCAWizard.INSTANCE_MGMT_PAGES);
            }
        }
        else if (source == m_serviceMgmtRadio)
        {
            if (m_serviceMgmtRadio.getState() == true)
            {
		// Service management enables the HA services pages and sets mode 32768.
		getWizard().enablePages(DBCAWizard.HA_SERVICES_CONFIG_PAGES);
                getHost().setModes(32768);
            }
            else
            {
		getWizard().disablePages(DBCAWizard.HA_SERVICES_CONFIG_PAGES);
            }
        }

	// Make sure the wizard pages that follow will get reinitialized, by
        // setting their initializationNeeded flag to true.  Otherwise changes
        // made on the previous wizard page are ignored if a user returns to a
        // wizard page that comes later.
        WizardExt wizard = getWizard();
        // Only pages after the current index are marked. The current page and earlier pages keep
        // their state.
        int pageCount = wizard.getPageCount();
        int currentPageIndex = wizard.getCurrentPageIndex();

        // Reset the initializationNeeded flag for each page occurring after
        // the one that the user is currently on:
        for (int pageIndex = currentPageIndex + 1; pageIndex < pageCount;
                pageIndex++)
        {
            WizardPageExt page = wizard.getPageAt (pageIndex);
            page.setInitNeeded();
        }
	//========
	// Reset all flags
	Host host = getHost();
	// This reset runs on every call, including deselect events and template management. It clears
	// the DS registration flags, reinitializes the common attributes, drops any loaded template
	// and reinitializes two basic steps.
	host.setDSRegistered(false);
	host.setDSRegistration(false);
	host.getCommonAttributes().initialize();
	host.getTemplateManager().clearLoadedTemplate();
	StepFactory.getBasicStep(StepID.ORD_INST).reInit();   
	StepFactory.getBasicStep(StepID.ODM_METADATA).reInit();   
    }


    /**
     * Disables configure, delete, instance and service management when no database is listed.
     * Create is enabled only when at least one template is loaded, so with zero templates create
     * is disabled here.
     */
    public void reinitialize() {
	
	int count = 0;
	Host host = getHost();
	try {
		String[] strArr = host.getClusterUtils().getDatabases(host.getCommonAttributes().getOracleHome());
		count = strArr.length;
	} catch(ClusterException ce) {
		count = 0;
	}

	if(count == 0) {
		m_configureRadio.setEnabled(false);
		m_deleteRadio.setEnabled(false);
		m_instanceMgmtRadio.setEnabled(false);
		m_serviceMgmtRadio.setEnabled(false);
	}
	if(host.getTemplateManager().getTemplates().size() == 0)
		m_createRadio.setEnabled(false);
	else
		m_createRadio.setEnabled(true);
    }

    public void onSetActive()
    {
        super.onSetActive();

	// This assumes a radio is selected, which initializePage guarantees by selecting one.
	LWCheckbox prevChk = m_operationsGroup.getSelectedCheckbox();
        if (prevChk.isEnabled() == false)
        {
            // Fallback order is create, then configure, then delete, and otherwise template
            // management, which is chosen without checking whether it is enabled. With no
            // templates and no databases, configure and delete are both disabled by the same
            // count, so template management is selected.
            if (m_createRadio.isEnabled())
            {
		m_createRadio.setState(true);
		// The old radio is handled first, while its state is now false, so its pages are disabled
		// before the new radio's pages are enabled and its mode is set.
		setOperation(prevChk);
		setOperation(m_createRadio);
		
            }
	    else if (m_configureRadio.isEnabled())
            {
		m_configureRadio.setState(true);
		setOperation(prevChk);
		setOperation(m_configureRadio);
            }
	    else if (m_deleteRadio.isEnabled())
            {
		m_deleteRadio.setState(true);
		setOperation(prevChk);
		setOperation(m_deleteRadio);
		
            }
            else
            {
		m_templateMgmtRadio.setState(true);
		setOperation(prevChk);
		setOperation(m_templateMgmtRadio);
		
            }
        }
    }

}

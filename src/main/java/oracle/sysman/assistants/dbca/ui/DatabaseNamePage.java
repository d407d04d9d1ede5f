/*
 * Collects the global database name and SID on a wizard page, fills the SID from the name while
 * the user types, and stores both in the host's common attributes when the page is validated.
 * onCreatePage builds the two text fields and registers the page as their text listener.
 * initializePage sets SID length limits for the platform and cluster mode, then loads saved values
 * with sidEditByUser held false so the loads are not taken as user edits. textValueChanged copies
 * a cleaned prefix of the name into the SID until the user types into the SID field, which clears
 * suggestSID for good. validate calls onNameChanged and then onSidChanged, runs the verifier, and
 * on OPS hosts rebuilds the cluster configuration and sets the VIP pages.
 */
package oracle.sysman.assistants.dbca.ui;

import java.awt.Cursor;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Image;
import java.awt.Insets;
import java.awt.event.TextEvent;
import java.awt.event.TextListener;
import java.util.ResourceBundle;

import oracle.ewt.EwtComponent;
import oracle.ewt.graphics.ImageUtils;
import oracle.ewt.lwAWT.LWCheckbox;
import oracle.ewt.lwAWT.LWLabel;
import oracle.ewt.lwAWT.lwText.LWPasswordField;
import oracle.ewt.lwAWT.lwText.LWTextField;
import oracle.ewt.textWrapper.WordWrapper;
import oracle.ops.mgmt.has.UtilException;
import oracle.ops.mgmt.trace.Trace;
import oracle.sysman.assistants.dbca.backend.Host;
import oracle.sysman.assistants.dbca.backend.Verifier;
import oracle.sysman.assistants.util.ConstrainedMultiLineLabel;
import oracle.sysman.assistants.util.Layout;
import oracle.sysman.assistants.util.OsUtilsBase;
import oracle.sysman.assistants.util.OsUtilsUnix;
import oracle.sysman.assistants.util.attributes.CommonAttributes;
import oracle.sysman.assistants.util.attributes.CommonOPSAttributes;
import oracle.sysman.assistants.util.ha.HAConfigServicesPage;
import oracle.sysman.assistants.util.step.dboption.DatabaseOption;
import oracle.sysman.vtx.VtxWindowsUtil;

/**
 * The Database Name wizard page class.
 * <p>
 * @see WizardPageExt
 */


public class DatabaseNamePage extends DBCAWizardPageExt implements TextListener
{

    private final Image IMAGE = ImageUtils.getImageResource(this.getClass(), "images/database_identification.gif");

    private DatabaseOption[] m_options;
    private LWCheckbox[] m_optionCheckBoxes;
    private LWTextField m_nameEdit; 
    private LWTextField m_sidEdit; 
    private LWTextField m_userEdit; 
    private LWPasswordField m_userPassword;
    /**
     * While true, every edit of the name rewrites the SID field and onNameChanged also stores the
     * SID; it is set false only by a user edit of the SID, and no code in this class sets it back
     * to true.
     */
    private boolean suggestSID = true;
    /**
     * Held false while the code itself calls setText on the SID field, so textValueChanged can
     * tell its own updates from typing and only a real user edit clears suggestSID.
     */
    private boolean sidEditByUser = false;

    /**
     * Filled by onNameChanged just before the new name is stored, and cleared in initializePage;
     * validate uses it to find and remove an OPS configuration kept under the previous name.
     */
    private String m_oldGDBName; // holds the old global DB unique name.

    /**
     * Constructor
     */
    public DatabaseNamePage()
    {
        this.setImage(IMAGE);

        ResourceBundle resbundle = UIResource.getUIResource().getResource();
        this.setLabel(resbundle.getString("DB_NAME_PAGE_TITLE"));
    }

    /**
     * Called when the page is created for the first time
     **/
    protected void onCreatePage()
    {
        ResourceBundle resbundle = UIResource.getUIResource().getResource();
        // Cast so the interactive area can take the GridBagLayout set below.
        EwtComponent panel = (EwtComponent)this.getInteractiveArea();

        // Set layout manager
        GridBagLayout gridbag = new GridBagLayout();
        GridBagConstraints grid = new GridBagConstraints();
        this.setHelpTopic(HelpID.DB_NAME);

        // Use the GridBagLayout for the interactive area
        panel.setLayout(gridbag);

        // ----------------------------------------Add Components----------------------------------------
        Layout.AddComponent(new ConstrainedMultiLineLabel(WordWrapper.getTextWrapper(),resbundle.getString("GDB_NAME_DESC")), panel, gridbag, grid,
                            GridBagConstraints.HORIZONTAL, GridBagConstraints.NORTHWEST, -1, -1, GridBagConstraints.REMAINDER, 1, 0.0, 0.0,
                            new Insets(20, 0, 0, 0));
        LWLabel dbnameLBL = new LWLabel(resbundle.getString("GDB_NAME_LABEL"));
        Layout.AddComponent(dbnameLBL, panel, gridbag, grid, GridBagConstraints.HORIZONTAL, GridBagConstraints.CENTER, -1, -1, 1,
                            1, 0.0, 0.0, new Insets(10, 0, 0, 0));
        m_nameEdit = new LWTextField();
        dbnameLBL.setLabelFor(m_nameEdit); // Make the mnemonic for dbname go to m_nameEdit
        Layout.AddComponent(m_nameEdit, panel, gridbag, grid, GridBagConstraints.HORIZONTAL, GridBagConstraints.CENTER, -1, -1, GridBagConstraints.REMAINDER,
                            1, 0.0, 0.0, new Insets(10, 10, 0, 0));
        // Each change to the name reaches textValueChanged, which may rewrite the SID.
        m_nameEdit.addTextListener(this);

	Host host = getHost();

	String sidLbl = null;
	// OPS hosts get their own label and description text for the SID, chosen the same way at both
	// checks.
	if (host.isOPS())
	    sidLbl = resbundle.getString("OPS_SID_LABEL");
        else
	    sidLbl = resbundle.getString("SID_LABEL");


        LWLabel sidLBL      = new LWLabel(sidLbl);

	String sid_desc = null;
	if (host.isOPS())
            sid_desc  = resbundle.getString("OPS_SID_DESC");
	else
            sid_desc  = resbundle.getString("SID_DESC"); 

	Layout.AddComponent(new ConstrainedMultiLineLabel(WordWrapper.getTextWrapper(),sid_desc), panel, gridbag, grid, GridBagConstraints.HORIZONTAL,
                            GridBagConstraints.NORTHWEST, -1, -1, GridBagConstraints.REMAINDER, 1, 0.0, 0.0, new Insets(10, 0, 0, 0));
        Layout.AddComponent(sidLBL, panel, gridbag, grid, GridBagConstraints.HORIZONTAL, GridBagConstraints.CENTER, -1, -1, 1,
                            1, 0.0, 0.0, new Insets(10, 0, 0, 0));

	// The field is built with a different size on Windows; character limits come only from
	// setMaximumChars, here and in initializePage.
	if(OsUtilsBase.isWindows())
		m_sidEdit = new LWTextField(64);
	else
	m_sidEdit = new LWTextField(14);

        // If platform is OpenVMS, limit OracleSID to max 6 chars
        if(OsUtilsUnix.isOpenVMS())
        {
            m_sidEdit.setMaximumChars(6);
        }
        sidLBL.setLabelFor(m_sidEdit);
        Layout.AddComponent(m_sidEdit, panel, gridbag, grid, GridBagConstraints.HORIZONTAL, GridBagConstraints.CENTER, -1, -1, GridBagConstraints.REMAINDER,
                            1, 0.0, 0.0, new Insets(10, 10, 0, 0));
        // Lets textValueChanged see typing in the SID field, which stops further SID suggestions.
        m_sidEdit.addTextListener(this);



        // Filler label that takes up the remaining space
        Layout.AddComponent(new LWLabel(""), panel, gridbag, grid, GridBagConstraints.BOTH, GridBagConstraints.NORTHWEST, -1, -1, GridBagConstraints.REMAINDER,
                            1, 1.0, 1.0, new Insets(0, 0, 0, 0));

    }

    /**
     * Called whenever the page is initialized.
     **/
    protected void initializePage()
    {
        Host host = getHost();
        CommonAttributes comAttrs = host.getCommonAttributes();
    
        // set maximum number of chars allowed in sid based on platform
        if(OsUtilsBase.isWindows())
	{
		if(host.isOPS()) {
        		m_sidEdit.setMaximumChars(61);
		} else {
	        	m_sidEdit.setMaximumChars(64);
		}
	} else if(host.isOPS()) {
        	m_sidEdit.setMaximumChars(5);
	} else if(OsUtilsUnix.isOpenVMS())
            m_sidEdit.setMaximumChars(6);

	// setText fires textValueChanged on m_nameEdit, and then on m_sidEdit. The SID is filled last,
	// so a name-derived suggestion does not overwrite the SID loaded here.
	sidEditByUser = false;
        m_nameEdit.setText(comAttrs.getGlobalDBUniqueName());
	m_sidEdit.setText(comAttrs.getSID());
	// Set back only after both fields are loaded, so neither load clears suggestSID.
	sidEditByUser = true;

	String user = comAttrs.getOsServiceUserName();
	String userPwd = comAttrs.getOsServicePassword();

	// validate does not read this null, since onNameChanged sets the field again just before
	// validate uses it.
	m_oldGDBName = null;


        setInitialFocus(m_nameEdit);
    }

    /*
     * Text value changed handler
     */
    public void textValueChanged(TextEvent e)
    {
        Object srcComp = e.getSource();
	String nameStr = "";
	String gDBName = "";
        	
	if(srcComp == m_nameEdit)
        {
		// user has typed into the global db name
		nameStr = (m_nameEdit.getText()).trim();
		String sidStr = (m_sidEdit.getText()).trim();
		// Only the text before the first dot feeds the SID. For example, "sales.hq" gives "sales".
		int ix = nameStr.indexOf(".");
		if(ix > -1)
			gDBName = nameStr.substring(0, ix);
		else
			gDBName = nameStr;

		if(suggestSID == true)
		{
			StringBuffer bf = new StringBuffer();
			String validStr;
			// Check for SID length
			if(((gDBName.length()) + 1) > m_sidEdit.getMaximumChars())
			{	// need to trim the sid length
				validStr = gDBName.substring(0, m_sidEdit.getMaximumChars());
			}
			else
			{
				validStr = gDBName;
			}

			// Characters that are not letters or digits are dropped after the cut, so the result
			// can be shorter than the limit. With a limit of 5, "ab_cd_ef" becomes "ab_cd" and
			// then "abcd".
			for(int i = 0;i < validStr.length();i++)
				if(Character.isLetterOrDigit(validStr.charAt(i)))
					bf.append(validStr.charAt(i));
			String sidBasedOnDBName = bf.toString();
			// The current flag is saved and restored around setText rather than set to true
			// afterwards. This keeps it false when the name change comes from the load in
			// initializePage.
			boolean userEdit = sidEditByUser;
			sidEditByUser = false;
			m_sidEdit.setText(sidBasedOnDBName);
			sidEditByUser = userEdit;
		}
	}
	else if( (sidEditByUser == true) && (srcComp == m_sidEdit) )
	{
		nameStr = (m_nameEdit.getText()).trim();
		String sidStr = (m_sidEdit.getText()).trim();
		int ix = nameStr.indexOf(".");
		if(ix > -1)
			nameStr.substring(0, ix);
		else
			gDBName = nameStr;

		suggestSID = false;
	}         	
    }

    /**
     * Stores the SID entered on the page in the common attributes.
     */
    private void onSidChanged()
    {
        CommonAttributes comAttrs = getHost().getCommonAttributes();

        String sid = m_sidEdit.getText();
        comAttrs.setSID(sid);
	// On OPS hosts the same text is also stored as the SID prefix in the OPS attributes.
	if(comAttrs.isOPS())
	{
		CommonOPSAttributes opsAttrs = comAttrs.getOPSAttributes();

	        opsAttrs.setSidPrefix(sid);
	}
    }

    public boolean doPrevious() {
	Host host = getHost();
	// Applies only to OPS database creation with the ASSISTANTS.PRIV_MODE system property set to
	// true. In that case a privileged user gets the VIP pages enabled again when moving back.
	if (host.isOPS() && host.isDBCreationMode()) {
	    if(Boolean.getBoolean("ASSISTANTS.PRIV_MODE")) {
	        try {
	        	if (host.getClusterUtils().isPrivilegedUser()) {
		    	    getWizard().enablePages(DBCAWizard.VIP_PAGES);
		    	}
	    	    } catch (UtilException ce) {
	    	    // A UtilException from the privilege check is shown to the user and traced, and
	    	    // the method returns false instead of true.
	    	    host.getMessageHandler().showMessage(ce.getMessage());
	    	    Trace.out(ce);
			return false;
	    	    }
		}
	}
	return true;
    }
   	
    /**
     * Stores the global database name and SID entered on the page
     * and validates them.
     */
    public boolean validate()
    {
        boolean bOK = true;
	UIHost host = (UIHost) getHost();

        VtxWindowsUtil.setCursor(Cursor.WAIT_CURSOR, host.getTopLevelFrame());

	// onNameChanged must run first, because it records the stored name in m_oldGDBName before
	// overwriting it.
	onNameChanged();
        onSidChanged();

        // One verifier call checks both the name and the SID, with their flags combined by bitwise
        // OR.
        bOK = host.getVerifier().validate(Verifier.VALIDATE_GDB_NAME | Verifier.VALIDATE_SID);

        VtxWindowsUtil.setCursor(Cursor.DEFAULT_CURSOR, host.getTopLevelFrame());
	CommonAttributes comAttrs = getHost().getCommonAttributes();
	CommonOPSAttributes opsAttrs = comAttrs.getOPSAttributes();

        if (bOK && (comAttrs.isOPS())) 
	{
		Trace.out("DatabaseNamePage->validate: calling createOPSConfiguration");
		
		// If the DB name was changed, remove the OPS configuration stored under the old name
		if ( m_oldGDBName != null && m_oldGDBName.trim().length() > 0 )
		{
                    String newGDBName = comAttrs.getGlobalDBUniqueName();
                    Trace.out( "m_oldGDBName = " + m_oldGDBName + " newGDBName = " + newGDBName );
                    // The old name is put back for a moment so destroyOPSConfiguration acts on the
                    // configuration stored under it, and then the new name is restored. This runs
                    // whenever the old name is not blank, whether or not it differs from the new
                    // one.
                    comAttrs.setGDBName( m_oldGDBName );
                    host.destroyOPSConfiguration();
                    comAttrs.setGDBName( newGDBName );
                }
	
        	
		Trace.out("DatabaseNamePage: m_oldGDBName=" + m_oldGDBName);
		Trace.out("DatabaseNamePage: newGDBName=" + comAttrs.getGlobalDBUniqueName());

		// The configuration is rebuilt if the node list changed, there is no old name, there are
		// no instance names, or the name differs. With the same name, existing instances and an
		// unchanged node list, the rebuild is skipped.
		if(opsAttrs.isNodeListChanged() || (m_oldGDBName == null) || (opsAttrs.getInstanceNames() == null) || 
                (opsAttrs.getInstanceNames().length == 0) || (!m_oldGDBName.equals(comAttrs.getGlobalDBUniqueName()))) {
                	// Rebuild the OPS configuration when the node list or the GDB name has changed
 			((HAConfigServicesPage)getWizard().getWizardObject().get("HAConfigServicesPage")).setInitNeeded();
                        host.createOPSConfiguration();
			// After the rebuild, duplicate OPS parameters are removed using the new instance
			// names, the SID and the DB unique name. The node-list flag is then cleared, so the
			// same change does not trigger another rebuild.
			host.getInitParamAttributes().removeDuplicateOPSParams(comAttrs.getOPSAttributes().getInstanceNames(), comAttrs.getSID(), comAttrs.getDBUniqueName());

                	// Reset the nodelist changed indicator to false now..
                	opsAttrs.setNodeListChanged(false);
                }		
        	

		if (host.isOPS() && host.isDBCreationMode() ) {
			if (Boolean.getBoolean("ASSISTANTS.PRIV_MODE")) { 
			    try {
			    	if (host.getClusterUtils().isPrivilegedUser()) {
			    	    // For privileged users, the VIP pages follow isIPsReqdFromUser. A
			    	    // UtilException there shows its message and disables the VIP pages but
			    	    // leaves bOK unchanged.
			    	    if (!host.isIPsReqdFromUser()) 
			        	getWizard().disablePages(DBCAWizard.VIP_PAGES);
			    	    else
			        	getWizard().enablePages(DBCAWizard.VIP_PAGES);
			    	}
			    } catch (UtilException ce) {
			    	host.getMessageHandler().showMessage(ce.getMessage());
			    	getWizard().disablePages(DBCAWizard.VIP_PAGES);
			    }
			} else {
				String op		= UIResource.getUIResource().getResource().getString("DB_CREATE_OPERATION");
				// Without privileged mode, the VIPs are checked against the create-operation
				// label. A failure fails validation, and success disables the VIP pages.
				if(!host.validateVIPs(op)) {
					bOK = false;
		        	} else {
				    getWizard().disablePages(DBCAWizard.VIP_PAGES);
				}
			}
		}

	}
	// The must-finish flag is set only when validation fails on a host that is not OPS.
	if (bOK == false && (!comAttrs.isOPS())) 
	{
	    getWizard().setMustFinish(true);
	}


        return bOK;
    }

    /**
     * Records the stored name as the old name, then stores the field text without trimming it.
     */
    private void onNameChanged()
    {
        Host host = getHost();
	CommonAttributes comAttrs = host.getCommonAttributes();
        // Whenever the name changes, store the old name for later.
        m_oldGDBName = comAttrs.getGlobalDBUniqueName();
        Trace.out( "m_oldGDBName = " + m_oldGDBName );	
        
	// set the name of the database.
        comAttrs.setGDBName(m_nameEdit.getText());
	// Use the DBUniqueName as the template name.
	host.setTemplateName(comAttrs.getDBUniqueName());

	if(suggestSID == true)
	{
		// While suggestions are active the SID is stored here. validate then calls onSidChanged
		// again, so the SID is written twice.
		onSidChanged();
	}
    }


}

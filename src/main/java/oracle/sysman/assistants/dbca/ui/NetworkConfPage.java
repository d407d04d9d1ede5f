/*
 * Wizard page that shows the network configuration tab panel and, on Next, flags a database option
 * page for reinitialization when directory service registration is selected. onCreatePage builds a
 * NetworkConfTabPanel and hands it to the base class through setTabPanel, and initializePage loads
 * nothing.
 */
package oracle.sysman.assistants.dbca.ui;

import java.awt.BorderLayout;
import java.awt.Image;
import java.util.ResourceBundle;

import oracle.ewt.EwtComponent;
import oracle.ewt.graphics.ImageUtils;
import oracle.sysman.assistants.dbca.backend.Host;
import oracle.sysman.assistants.util.NetworkConfTabPanel;

public class NetworkConfPage extends DBCATabPanelWizardPage 
{
    private final Image IMAGE = ImageUtils.getImageResource(this.getClass(), 
                        "images/database_connection_options.gif");


    private NetworkConfTabPanel tabPanelObject;
    
    public NetworkConfPage()
    {
        ResourceBundle rbundle = UIResource.getUIResource().getResource();
        setLabel(rbundle.getString("NET_CONF_PAGE_TITLE"));
        setImage(IMAGE);
    }

    protected void onCreatePage() 
    {
        UIResource.getUIResource().getResource();

        //Create the interactive area of the panel
        EwtComponent contentPanel = (EwtComponent)getInteractiveArea();
        contentPanel.setLayout(new BorderLayout ());  
        
        tabPanelObject = new NetworkConfTabPanel(getHost(), "network_files",
                                                 "dir_service");

        // The panel's component fills the content area, which uses a BorderLayout.
        contentPanel.add(tabPanelObject.createTabPanel());
        
        setTabPanel(tabPanelObject);
    }

    public void onSetActive() 
    {
        super.onSetActive();

        // Finishing early is not forced for a single-instance, non-raw
        // configuration without EM configuration
        if (!getHost().isOPS() && !getHost().useRawDevices() && getHost().isModeSet(256) &&
                !getHost().getCommonAttributes().isEMConfigSelected())
            getWizard().setMustFinish(false);
    }

    protected void initializePage()
    {
    }
    
    public boolean doNext() 
    {
        Host host = getHost();

        // Only directory service registration triggers reinitialization, so the option page can
        // reflect the new selection.
        if(host.isDSRegistrationSelected())
        {
            // Mode bit 256 decides which page is flagged: the one registered as
            // DatabaseCfgOptionPage or the one registered as DatabaseOptionPage. Both are cast to
            // DatabaseOptionPage.
            if(host.isModeSet(256))
                ((DatabaseOptionPage)getWizard().getWizardObject().get("DatabaseCfgOptionPage")).setInitNeeded();
            else
                ((DatabaseOptionPage)getWizard().getWizardObject().get("DatabaseOptionPage")).setInitNeeded();

        }
        // Always allows the wizard to move on, whatever the panel holds.
        return true;
    }
}

/*
 * Drives the wizard page where the user picks the ASM disk groups for the database. onCreatePage
 * lays out a description and a DiskGroupsPanel, initializePage fills that panel when the OSM
 * instance is running, and doNext checks that at least one group is ticked. On success it stores
 * the chosen groups on the OSM instance and marks every later page to be initialized again.
 */
package oracle.sysman.assistants.dbca.ui.osm;

import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Image;
import java.awt.Insets;
import java.util.ResourceBundle;

import oracle.ewt.EwtComponent;
import oracle.ewt.graphics.ImageUtils;
import oracle.ewt.textWrapper.WordWrapper;
import oracle.sysman.assistants.dbca.backend.BackendResource;
import oracle.sysman.assistants.dbca.backend.osm.OSMInstance;
import oracle.sysman.assistants.dbca.ui.DBCAWizard;
import oracle.sysman.assistants.dbca.ui.DBCAWizardPageExt;
import oracle.sysman.assistants.dbca.ui.UIResource;
import oracle.sysman.assistants.util.ConstrainedMultiLineLabel;
import oracle.sysman.assistants.util.Layout;
import oracle.sysman.assistants.util.wizard.WizardExt;

public class OSMConfigurationPage extends DBCAWizardPageExt
{
  private final Image IMAGE= ImageUtils.getImageResource(getClass(), "/oracle/sysman/assistants/dbca/ui/images/asm_diskgroups.gif");
  private OSMInstance m_osmInstance;
  private DiskGroupsPanel m_diskGroupPanel;

  public OSMConfigurationPage()
  {
    super();
    setImage(IMAGE);
    ResourceBundle rbundle = UIResource.getUIResource().getResource();
    setLabel(rbundle.getString("OSM_CONFIG_TITLE"));

  }

  /**
   * The description spans the width with no vertical weight, and the panel below it takes all
   * remaining space.
   */
  protected void onCreatePage()
  {
    this.setHelpTopic("osm_configuration");
    EwtComponent contentPanel = (EwtComponent)getInteractiveArea();
    GridBagLayout gbl = new GridBagLayout();
    GridBagConstraints gbc = new GridBagConstraints();

    contentPanel.setLayout(gbl);
    ResourceBundle rbundle = UIResource.getUIResource().getResource();
    ConstrainedMultiLineLabel tableDesc = new ConstrainedMultiLineLabel(WordWrapper
        .getTextWrapper(), rbundle.getString("OSM_DG_SELECTION_DESC"));
    Layout.AddComponent(tableDesc,contentPanel, gbl, gbc, GridBagConstraints.HORIZONTAL, GridBagConstraints.NORTHWEST,
        -1, -1, GridBagConstraints.REMAINDER, 1, 1.0, 0.0, new Insets(10, 0, 0,
            0));

    m_diskGroupPanel = new DiskGroupsPanel(getHost());
    Layout.AddComponent(m_diskGroupPanel, contentPanel, gbl, gbc, GridBagConstraints.BOTH, GridBagConstraints.NORTHWEST, -1, -1, GridBagConstraints.REMAINDER, 1, 1, 1, new Insets(5, 5, 5, 5));
  }

  protected void initializePage()
  {
    UIResource.getUIResource().getResource();

    m_osmInstance  = OSMInstance.getInstance(getHost());
    // The pages in DBCAWizard.OSM_NEW_PAGES are disabled each time this page is initialized.
    getWizard().disablePages(DBCAWizard.OSM_NEW_PAGES);
      /* There is ASM instance running. */
      if(m_osmInstance.isOSMRunning())
      {
        // The table is loaded only while the instance is running; otherwise the panel keeps
        // whatever it showed before.
        m_diskGroupPanel.initialize();

      }
  }

  public boolean doNext()
  {
    String[] dgs = m_diskGroupPanel.getSelectedDGs();
    if(dgs != null && dgs.length > 0)
    {
      m_osmInstance.updateStorageAttributes(dgs);
      WizardExt wizard = getWizard();
      int pageCnt = wizard.getPageCount();
      // Every page after the current one is marked for re-initialization, so it rebuilds from the
      // updated storage attributes when it is reached.
      for(int i = wizard.getCurrentPageIndex() + 1; i < pageCnt; i++)
      {
        wizard.getPageAt(i).setInitNeeded();
      }
      return true;
    }
    else if(m_osmInstance.getAvailDiskgroups().size() > 0)
    {
      // Disk groups exist but none is ticked, so the user is asked to select at least one.
      getHost().getMessageHandler().showMessage(
          BackendResource.getBackendResource().getMessageResource()
              .getString("OSM_DG_MINIMUM_DGS"));
    }
    else
    {
      // No disk group is available, so the message tells the user to create one and then select
      // it.
      getHost().getMessageHandler().showMessage(
          BackendResource.getBackendResource().getMessageResource()
              .getString("OSM_DG_CREATE_AND_SELECT"));

    }

    // Returning false keeps the wizard on this page.
    return false;
  }

}

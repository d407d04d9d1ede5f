/*
 * Lists the cluster database's instances with their running status and, on Next, either prepares
 * deletion of one instance or works out which cluster nodes can take a new instance. onCreatePage
 * builds the description label and a single-select list once. initializePage reloads the instance
 * names and sets the description and list enablement from the host mode. onSetActive refills the
 * list from m_opsInstanceNames and may preselect an instance. itemStateChanged and doNext write
 * the chosen instance, its node, or the available node order into the shared CommonOPSAttributes,
 * which later pages read.
 */
package oracle.sysman.assistants.dbca.ui;

import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Image;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.text.MessageFormat;
import java.util.ResourceBundle;
import java.util.Vector;

import oracle.ewt.EwtComponent;
import oracle.ewt.graphics.ImageUtils;
import oracle.ewt.lwAWT.LWCheckbox;
import oracle.ewt.lwAWT.LWList;
import oracle.ewt.textWrapper.WordWrapper;
import oracle.ops.mgmt.database.ConfigurationException;
import oracle.ops.mgmt.database.DatabaseException;
import oracle.ops.mgmt.trace.Trace;
import oracle.sysman.assistants.dbca.backend.BackendResource;
import oracle.sysman.assistants.dbca.backend.Host;
import oracle.sysman.assistants.util.ClusterDatabaseUtils;
import oracle.sysman.assistants.util.ConstrainedMultiLineLabel;
import oracle.sysman.assistants.util.Layout;
import oracle.sysman.assistants.util.OsUtilsBase;
import oracle.sysman.assistants.util.attributes.CommonAttributes;
import oracle.sysman.assistants.util.attributes.CommonOPSAttributes;

public class OPSInstanceListPage extends DBCAWizardPageExt implements ItemListener, ActionListener
{
  private final Image IMAGE = ImageUtils.getImageResource(getClass(),"images/database_connection_options.gif");
  protected LWCheckbox m_createRadio,m_deleteRadio;
  protected GridBagLayout gbl;
  protected GridBagConstraints gbc;
  protected EwtComponent contentPanel;
  private LWList m_instanceInfo;
  /**
   * Instance count copied from m_opsInstanceNames by initializePage. onSetActive fills exactly
   * this many rows, and onCreatePage passes whatever value it holds at that moment to the list
   * constructor.
   */
  private int m_numInstance = 0;
  /**
   * Indexed in step with the list rows and with the OPS node names, so row i, instance i and node
   * i describe the same entry.
   */
  private String[]  m_opsInstanceNames;
  private ResourceBundle m_rbundle;
  private ConstrainedMultiLineLabel m_instanceListLabel;  
 
  /**
   * Constructor.
   * The only thing that we do here is to load the resource bundle needed by this
   * page. We do not load messages here.
   */
  public OPSInstanceListPage() {
      // The title and image are set here and set again in initializePage, so the page shows them
      // whether or not it has been initialized yet.
      m_rbundle = UIResource.getUIResource().getResource();
      setLabel(m_rbundle.getString("INSTANCE_LIST_PAGE_TITLE"));
      setImage( IMAGE );
  }

  protected void onCreatePage()
    {
     Trace.out("Inside onCreatePage");
     String descString;
     Host host = getHost();
     CommonAttributes comnAttr = host.getCommonAttributes();
     String dbUniqName = comnAttr.getDBUniqueName();
     setHelpTopic("instance_list");
     contentPanel = (EwtComponent) getInteractiveArea();
     gbl = new GridBagLayout();
     gbc = new GridBagConstraints();
     contentPanel.setLayout(gbl);
     // Page description
     Object[] args1 = {dbUniqName};
     // Mode bit 2048 picks the delete wording; any other mode gets the add wording. initializePage
     // overwrites this text later using bit 4096.
     if (host.isModeSet(2048)) {
         descString = MessageFormat.format(m_rbundle.getString("OPS_INSTANCE_LIST_DELETE_PAGE_DESC"),args1);
     }else {
         descString = MessageFormat.format(m_rbundle.getString("OPS_INSTANCE_LIST_ADD_PAGE_DESC"),args1);
     }
     m_instanceListLabel = new ConstrainedMultiLineLabel(WordWrapper.getTextWrapper(), descString);
     Layout.AddComponent(m_instanceListLabel,
                   contentPanel,
                   gbl,gbc,GridBagConstraints.HORIZONTAL,GridBagConstraints.NORTHWEST,
                   -1,-1,0,1,1.0,0.0,new Insets(0,0,0,0));

     // List of instances
     m_instanceInfo = new LWList(m_numInstance, false);
     // The list spans 10 grid columns and 16 rows and takes all extra vertical space (weighty
     // 1.0), so it grows with the page.
     Layout.AddComponent(m_instanceInfo,contentPanel,gbl,gbc,
                       GridBagConstraints.BOTH,GridBagConstraints.NORTHWEST,
                       -1,-1,10,16,2.0,1.0,
                       new Insets(10,20,0,0));

     // Both listeners are this page; only the item listener changes wizard state.
     m_instanceInfo.addActionListener(this);
     m_instanceInfo.addItemListener(this);
 }


  protected void initializePage()
   {
    Host host = getHost();
    CommonAttributes comnAttr = host.getCommonAttributes();
    m_opsInstanceNames = comnAttr.getOPSAttributes().getInstanceNames();
    m_numInstance = m_opsInstanceNames.length;
    setLabel(m_rbundle.getString("INSTANCE_LIST_PAGE_TITLE"));
    setImage( IMAGE );
    String dbUniqName = comnAttr.getDBUniqueName();
    Object[] args1 = {dbUniqName};
    String descString="";

    // This page is either in an add or maintenance mode

    if (host.isModeSet(4096)) {
       // In add mode the list is disabled, because an added instance is not picked from the
       // existing ones.
       descString = MessageFormat.format(m_rbundle.getString("OPS_INSTANCE_LIST_ADD_PAGE_DESC"),args1);
       m_instanceInfo.setEnabled(false);
    }
    else {
       descString = MessageFormat.format(m_rbundle.getString("OPS_INSTANCE_LIST_DELETE_PAGE_DESC"),args1);
       // Any mode other than 4096 is treated as maintenance, so the addition pages are switched
       // off before the user goes further.
       getWizard().disablePages( DBCAWizard.INSTANCE_ADDITION_PAGES);
       m_instanceInfo.setEnabled(true);          // Entering maintanence mode
    }
    m_instanceListLabel.setText(descString);
 }

  public void processItemEvent(ItemEvent e)
    {
     Trace.out("ItemEvent Occured");
    }

  public void processActionEvent(ActionEvent e)
  {
  }

  public void actionPerformed (ActionEvent e)
  {
     Trace.out("Action Event");
  }


   public void itemStateChanged(ItemEvent e)
   {
     Host host = getHost();
     LWList source;
     Trace.out("Item State Changed");
     if (host.isModeSet(2048)) {
         source = (LWList) e.getSource();
         Trace.out(source.getSelectedItem());
         int selectedIndex = source.getSelectedIndex();
         // set name of the instance being modified
         CommonOPSAttributes opsAttrib = host.getCommonAttributes().getOPSAttributes();
         // The selected row index maps straight into m_opsInstanceNames because onSetActive adds
         // one row per instance in the same order.
         opsAttrib.setModifiedInstanceName(m_opsInstanceNames[selectedIndex]);
         // Disable the pages used only when adding an instance
         getWizard().disablePages( DBCAWizard.INSTANCE_ADDITION_PAGES);
     }else if (host.isModeSet(4096) ){
        // Re-enables the addition pages that initializePage or an earlier delete selection may
        // have disabled.
        getWizard().enablePages( DBCAWizard.INSTANCE_ADDITION_PAGES);
     }
   }

   /**
    * Rebuilds the list each time the page is shown so the statuses are current, and in mode 2048
    * preselects a candidate for deletion.
    */
   public void onSetActive()
   {
    super.onSetActive();
    String status;
    Host host = getHost();
    CommonAttributes comnAttr = host.getCommonAttributes();
    ClusterDatabaseUtils clustdbUtils = comnAttr.getOPSAttributes().getClustdbUtils();
    String[] opsNodeNames = host.getCommonAttributes().getOPSAttributes().getNodeNames();
    int selectedIndex = 0;

    // Clears the old rows first; otherwise each visit would append a duplicate set.
    m_instanceInfo.removeAll();
    Trace.out("instance length " + m_numInstance);
    for(int i = 0; i < m_numInstance; i++)
    {
      // Get the instance status
      try {
         // selectedIndex ends as the last instance that is not running. For example, if instances
         // [a,b,c] have b stopped, it becomes 1.
         if (clustdbUtils.isRunning(m_opsInstanceNames[i])) {
            status = m_rbundle.getString("ACTIVE");
         }else {
            status = m_rbundle.getString("INACTIVE");
            selectedIndex = i;
         }
      }catch (DatabaseException de) {
         // If the status query fails, the instance is shown as inactive and counts as a deletion
         // candidate just like a stopped one.
         status = m_rbundle.getString("INACTIVE");
         selectedIndex = i;
      }
      // Assumes the node-name array has at least as many entries as there are instances, with
      // matching order.
      m_instanceInfo.addItem(opsNodeNames[i] +":" + m_opsInstanceNames[i] + "          " +  status);
   }
   if (host.isModeSet(2048)) {
     // If no instance after the first is inactive, the last instance is chosen instead. With all
     // three of [a,b,c] running, index 0 becomes 2. A single instance stays at 0.
     if (selectedIndex == 0 && m_numInstance > 1)
       selectedIndex = m_numInstance - 1;
     Trace.out("selectedIndex=" + selectedIndex);
     String localInstance = comnAttr.getOPSAttributes().getLocalInstanceName();
     // The row is selected and recorded only when a local instance name is known and differs from
     // the candidate, so the local instance is never preselected for deletion.
     if (localInstance != null && !m_opsInstanceNames[selectedIndex].equals(localInstance)) {
        m_instanceInfo.select(selectedIndex);
        comnAttr.getOPSAttributes().setModifiedInstanceName(m_opsInstanceNames[selectedIndex]);
     }
   }
  }

  /**
   * Returns false to keep the wizard on this page whenever a check fails, after a message has been
   * shown. Returns true once the delete setup or the add-path node ordering is stored.
   */
  public boolean doNext()
  {
    Host host = getHost();
    CommonAttributes comnAttr = host.getCommonAttributes();
    CommonOPSAttributes opsAttr = comnAttr.getOPSAttributes();
    ResourceBundle msgBundle = BackendResource.getBackendResource().getMessageResource();

    if (host.isModeSet(2048)) {
       String instanceName = opsAttr.getModifiedInstanceName();
       Trace.out("Modified instanceName=" + instanceName);
       // No instance was chosen, either by clicking in the list or by the preselection in
       // onSetActive.
       if (instanceName == null) {
          Object[] args = null;
          host.getMessageHandler().showMessage
          (MessageFormat.format(msgBundle.getString("INSTANCE_DELETE_NAME_NULL"),args));
          return false;
       }
       // Refuses to delete when the database has only one instance.
       if (opsAttr.getInstanceNames().length == 1) {
          Trace.out("deleting last instance");
          Object[] args = null;
          host.getMessageHandler().showMessage
          (MessageFormat.format(m_rbundle.getString("LAST_INSTANCE_DELETION_ERROR"),args));
          return false;
       }
       ClusterDatabaseUtils clustdbUtils = opsAttr.getClustdbUtils();
       String nodeName;
       try {
          // The node that hosts the instance is looked up and stored as the modified node name for
          // the later pages.
          nodeName = clustdbUtils.getNode(instanceName);
       }catch (ConfigurationException e) {
          Trace.out("Failed to retrieve node name for instance="+ instanceName);
          host.getMessageHandler().showMessage(e.getMessage());
          return false;
       }
       Trace.out("Modified nodeName =" + nodeName);
       opsAttr.setModifiedNodeName(nodeName);
       // When the local instance is the one being deleted, another local
       // instance must exist and be running
       if (instanceName.equalsIgnoreCase(opsAttr.getLocalInstanceName())) {
          try {
             String[] localInstances = clustdbUtils.getInstances(opsAttr.getLocalNodeName());
             // If the local node hosts only this instance, deleting it would leave no local
             // instance, so the request is refused.
             if (localInstances.length == 1 && localInstances[0].equalsIgnoreCase(instanceName)) {
                Object[] args = new Object[1];
                args[0] = instanceName;
                host.getMessageHandler().showMessage
                   (MessageFormat.format(msgBundle.getString("LOCAL_INSTANCE_DELETE_WARNING"),args));
                return false;
             }
             // When the verifier reports false, the message names the local node's other
             // instances, with the one being deleted filtered out case-insensitively.
             boolean bValid = host.getVerifier().updateLocalInstance();
             if (!bValid) {
                Vector vInstances = new Vector(localInstances.length - 1);
                for (int i = 0; i < localInstances.length; i++) {
                   if (!instanceName.equalsIgnoreCase(localInstances[i])) {
                      vInstances.addElement(localInstances[i]);
                   }
                }
                Object[] args = new Object[1];
                if (vInstances.size() == 1) {
                   // print out 1 instance
                   vInstances.copyInto(args);
                   host.getMessageHandler().showMessage
                      (MessageFormat.format(msgBundle.getString("LOCAL_INSTANCE_NOT_RUNNING"),args));
                }
                else {
                   // print out more than 1 instance
                   args[0] = vInstances.toString();
                   // Two or more names are passed as one string in the Vector's bracketed,
                   // comma-separated form, for example "[x, y]".
                   host.getMessageHandler().showMessage
                      (MessageFormat.format(msgBundle.getString("LOCAL_INSTANCES_NOT_RUNNING"),args));
                }
                return false;
             }
          }
          catch (ConfigurationException e){
             Trace.out(e);
             host.getMessageHandler().showMessage(e.getMessage());
             return false;
          }
       }

       // setup for instance management
       host.setUpForInstanceMgmt(opsAttr.getLocalInstanceName());

       // delete instance
       getWizard().disablePages(DBCAWizard.VIP_PAGES);
       // With no services defined for the database, the service configuration pages are skipped;
       // otherwise context operation 5 is set for them.
       if (host.getServices(comnAttr.getGlobalDBUniqueName()).length == 0) {
          getWizard().disablePages(DBCAWizard.HA_CONFIG_SERVICES_PAGES);
       }
       else
       {
          host.setContextOperation(5);
       }
    }
    else {
       // Add path.
       String[] instanceNodeNames = opsAttr.getNodeNames();
       String[] clusterNodeNames = host.getNodeNames();
       Trace.out("clusterNodeNames.length="+clusterNodeNames.length);
       Trace.out("opsNodeNames.length="+instanceNodeNames.length);

       // When the cluster has no more nodes than the instance node list, the full cluster list is
       // passed on unchanged.
       if (clusterNodeNames.length <= instanceNodeNames.length) {
         opsAttr.setAvailableNodeNames(clusterNodeNames);
       }
       else {
         // Duplicates are removed so that a node hosting several instances is removed once and
         // copied back once.
         instanceNodeNames = OsUtilsBase.getUniqueElements(instanceNodeNames);
         Vector vAvailable = new Vector(clusterNodeNames.length);
         for(int i = 0; i<clusterNodeNames.length; i++) {
           vAvailable.addElement(clusterNodeNames[i]);
         }
         Trace.out("vAvailable="+vAvailable.toString());
         /*
          * now we'll remove the installed nodes from the complete list of nodes
          * to get the available nodes i.e those that can be added
          */
         for(int i = 0; i<instanceNodeNames.length; i++) {
           // indexOf finds only the first match, and instance nodes that are not cluster nodes are
           // simply ignored.
           int index = vAvailable.indexOf(instanceNodeNames[i]);
           if (index != -1) {
             vAvailable.removeElementAt(index);
           }
         }
         vAvailable.trimToSize();
         Trace.out("vAvailable="+vAvailable.toString());

         String availableNodeNames[] = new String[vAvailable.size()];
         vAvailable.copyInto(availableNodeNames);
         Trace.out("Length of available nodes " + availableNodeNames.length);
         // clusterNodeNames is rewritten in place with free nodes first, then installed ones. For example,
         // cluster [n1,n2,n3,n4] with instances on [n1,n3] gives [n2,n4,n1,n3].
         for (int i = 0; i < availableNodeNames.length; i++) {
            clusterNodeNames[i] = availableNodeNames[i];
         }
         for (int i = 0; i < instanceNodeNames.length; i++) {
            // This fits only when every unique installed node is also a cluster node. Otherwise
            // the free count plus installed count exceeds clusterNodeNames.length.
            clusterNodeNames[i + availableNodeNames.length] = instanceNodeNames[i];
         }
         // The same array returned by host.getNodeNames() is rewritten in place and then stored.
         opsAttr.setAvailableNodeNames(clusterNodeNames);
       }
    }
    return true;
  }
}

/*
 * Lets the user choose the cluster nodes a database is configured on, with the local node always
 * selected. onCreatePage builds a multi-select list and Select All / Deselect All buttons.
 * initializePage fills the list from the host's node names and preselects the local node. The
 * button handler and itemStateChanged put the local node's row back after every change. validate
 * stores the selection in CommonOPSAttributes, drops the earlier configuration if the node count
 * changed, and checks user equivalence across the chosen nodes.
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

import oracle.ewt.EwtComponent;
import oracle.ewt.graphics.ImageUtils;
import oracle.ewt.lwAWT.LWButton;
import oracle.ewt.lwAWT.LWList;
import oracle.ewt.textWrapper.WordWrapper;
import oracle.ewt.wizard.WizardEvent;
import oracle.ops.mgmt.cluster.ClusterException;
import oracle.ops.mgmt.trace.Trace;
import oracle.sysman.assistants.dbca.backend.Host;
import oracle.sysman.assistants.util.ConstrainedMultiLineLabel;
import oracle.sysman.assistants.util.Layout;
import oracle.sysman.assistants.util.OsUtilsBaseOPS;
import oracle.sysman.assistants.util.attributes.CommonAttributes;
import oracle.sysman.assistants.util.attributes.CommonOPSAttributes;

public class OPSNodeListPage extends DBCAWizardPageExt implements ItemListener, ActionListener
{
  private final Image IMAGE = ImageUtils.getImageResource(getClass(),"images/database_selection.gif");
  protected GridBagLayout gbl;
  protected GridBagConstraints gbc;
  protected EwtComponent contentPanel;
  private LWList m_nodeInfo;
  private int m_numNode = 0;
  private String[]  m_nodeNames;
  private ResourceBundle m_rbundle;
  private LWButton m_selectAllButton;
  private LWButton m_deSelectAllButton;
  /**
   * Read once in onCreatePage, so initializePage, which uses it, depends on onCreatePage having
   * run first.
   */
  private String m_localNode;
  /**
   * Row of the local node in the list. If no name matches, it keeps its earlier value, which is 0
   * on the first pass.
   */
  private int m_localNodeNum;

  /**
   * Constructor.
   * The only thing that we do here is to load the resource bundle needed by this
   * page. We do not load messages here.
   */
  public OPSNodeListPage() {
    m_rbundle = UIResource.getUIResource().getResource();
    setLabel(m_rbundle.getString("OPS_NODE_LIST_PAGE_TITLE"));
    setImage( IMAGE );
  }

  protected void onCreatePage()
  {
    Host host = getHost();
    setHelpTopic("node_list");
    contentPanel = (EwtComponent) getInteractiveArea();
    gbl = new GridBagLayout();
    gbc = new GridBagConstraints();
    contentPanel.setLayout(gbl);

    m_localNode = host.getCommonAttributes().getOPSAttributes().getLocalNodeName();
    Trace.out("OPSNodeListPage: localNode="+ m_localNode);
    Object[] args = { m_localNode };
    ConstrainedMultiLineLabel nodeListLabel = new ConstrainedMultiLineLabel(
        WordWrapper.getTextWrapper(), MessageFormat.format(
            m_rbundle.getString("OPS_NODE_LIST_PAGE_DESC"), args));
    Layout.AddComponent(nodeListLabel, contentPanel, gbl, gbc,
        GridBagConstraints.HORIZONTAL, GridBagConstraints.NORTHWEST,
        -1, -1, 0, 1, 0.0, 0.0, new Insets(0, 0, 0, 0));

    // The true flag makes the list multi-select, and it is sized with m_numNode, which is still 0
    // at this point on the first pass.
    m_nodeInfo = new LWList(m_numNode, true);
    Layout.AddComponent(m_nodeInfo, contentPanel, gbl, gbc,
        GridBagConstraints.BOTH, GridBagConstraints.EAST, -1, -1,
        10, 16, 2.0, 1.0, new Insets(10, 0, 0,
            0));

    m_nodeInfo.addActionListener(this);
    m_nodeInfo.addItemListener(this);

    /*
     * Add two buttons to allow for selecting all or deselecting all
     * nodes
     */
    m_selectAllButton = new LWButton(m_rbundle
        .getString("SELECT_ALL_NODES"));
    Layout.AddComponent(m_selectAllButton, contentPanel, gbl, gbc, GridBagConstraints.NONE,
        GridBagConstraints.SOUTH,  -1, -1,
        0, 1, 0.0, 1.0, new Insets(10, 20, 0, 0));
    m_selectAllButton.addActionListener(this);

    m_deSelectAllButton = new LWButton(m_rbundle
        .getString("DESELECT_ALL_NODES"));
    Layout.AddComponent(m_deSelectAllButton, contentPanel, gbl, gbc, GridBagConstraints.NONE,
        GridBagConstraints.NORTH, -1, -1,
        1, 1, 0.0, 1.0, new Insets(10, 20, 0, 0));
    m_deSelectAllButton.addActionListener(this);
  }


  protected void initializePage()
  {
    int i;
    Trace.out("Local Node = " + m_localNode);
    Host host = getHost();
    m_nodeNames = host.getNodeNames();
    m_numNode = m_nodeNames.length;
    // Cleared before refilling so repeated initialization does not duplicate rows.
    m_nodeInfo.removeAll();

    for (i = 0; i < m_numNode; i++)
    {
      Trace.out("initializePage: m_nodeNames["+i+"]="+ m_nodeNames[i]);
      m_nodeInfo.addItem(m_nodeNames[i]);
      // select the local node
      if (m_nodeNames[i].equals(m_localNode)) {
        m_nodeInfo.select(i);
        // Remembered so that later deselection can restore this row.
        m_localNodeNum = i;

      }
    }
    Trace.out("initializePage: m_localNodeNum=" + m_localNodeNum);
  }

  public void processItemEvent(ItemEvent e)
    {
      Trace.out("ItemEvent Occured");
    }

  /**
   * Select All walks every index of m_nodeNames. Deselect All clears the list and then reselects
   * the local node, so it is never left out.
   */
  public void actionPerformed (ActionEvent e)
  {
    if (e.getSource ()== m_selectAllButton) {
      for (int i=0; i< m_nodeNames.length;i++)
        m_nodeInfo.select(i);
      }
    else if (e.getSource() == m_deSelectAllButton) {
      m_nodeInfo.deselectAll();
      m_nodeInfo.select(m_localNodeNum);
    }
  }

   /**
    * Returns false only when the user-equivalence check fails; the node list and change flag are
    * already stored by then.
    */
   public boolean validate()
  {
     Host host = getHost();
     CommonAttributes comnAttr = host.getCommonAttributes();
     CommonOPSAttributes opsAttr = comnAttr.getOPSAttributes();
     Trace.out("The selected nodes are: "+ m_nodeInfo.getSelectedItems());
     String[] nodes = m_nodeInfo.getSelectedItems();
     /*
      * if this is a second run and the number of selected nodes has
      * changed, drop the previous configuration
      */
     String[] prevNodes = opsAttr.getNodeNames();
     // Only a change in the count of selected nodes counts as a changed list; a different set of
     // the same size keeps the previous configuration.
     if (prevNodes != null && prevNodes.length != nodes.length) {
       host.destroyOPSConfiguration();
       opsAttr.setNodeListChanged(true);
     }

     opsAttr.setNodeNames(nodes);
     Trace.out("m_localNodeNum = " + m_localNodeNum);
     // check if local node is selected
     if (m_localNode != null && !nodes[0].equals(m_localNode)) {
       // Runs when the first entry of the selection is not the local node.
       host.updateNodeList();
     }
     // Validate list of available nodes if shared storage LOCs have not
     // been determined
     if (!host.validateShared()) {
       // Runs only when validateShared returns false. The check covers exactly the selected nodes,
       // and a failure shows the cluster error and keeps the wizard here.
       try {
           OsUtilsBaseOPS.getOsUtilsOPS().validateUserEquivalence(nodes);
       }
       catch(ClusterException ce) {
           Trace.out(ce);
           host.getMessageHandler().showMessage(ce.getMessage());
           return false;
       }
     }
     return true;
  }

  public void wizardValidatePage(WizardEvent event)
  {
  Trace.out("In wizardValidatePage function");
  // Events with ID 2001 return before the inherited validation runs.
  if(event.getID() == 2001)
    return;
  super.wizardValidatePage(event);
  }

  public void itemStateChanged(ItemEvent e) {
    Trace.out("In itemStateChanged Function");
    LWList lwList = (LWList) e.getSource();
    // Any selection change reselects the local node's row, so the user cannot deselect it.
    lwList.select(m_localNodeNum);
  }

}

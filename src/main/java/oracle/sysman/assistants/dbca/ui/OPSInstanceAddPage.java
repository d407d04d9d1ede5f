/*
 * initializePage fills a name field and a single-selection node list from the cluster attributes
 * and proposes an instance name derived from the existing ones. validate then checks, in order,
 * that some listed node has no instance, that a name was typed and that a node was picked. It
 * stores both as the modified instance and node, checks the virtual IP addresses and builds the
 * cluster configuration. m_nodeNames is shared by both methods, so the free-node check covers
 * exactly what the list shows.
 */
package oracle.sysman.assistants.dbca.ui;

import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Image;
import java.awt.Insets;
import java.text.MessageFormat;
import java.util.ResourceBundle;

import oracle.ewt.EwtComponent;
import oracle.ewt.graphics.ImageUtils;
import oracle.ewt.lwAWT.LWLabel;
import oracle.ewt.lwAWT.LWList;
import oracle.ewt.lwAWT.lwText.LWTextField;
import oracle.ewt.textWrapper.WordWrapper;
import oracle.ops.mgmt.trace.Trace;
import oracle.sysman.assistants.dbca.backend.BackendResource;
import oracle.sysman.assistants.dbca.backend.Host;
import oracle.sysman.assistants.util.ConstrainedMultiLineLabel;
import oracle.sysman.assistants.util.Layout;
import oracle.sysman.assistants.util.attributes.CommonAttributes;
import oracle.sysman.assistants.util.attributes.CommonOPSAttributes;
import oracle.sysman.assistants.util.wizard.WizardExt;

/**
 * Cluster wizard page of the add-instance operation: the name of the new instance and the node
 * it is added on. The nodes are the ones OPSInstanceListPage handed on, nodes without an
 * instance of the database first. Leaving the page builds the cluster configuration of the new
 * instance, as the silent add-instance run does.
 */
public class OPSInstanceAddPage extends DBCAWizardPageExt
{
    private final Image IMAGE = ImageUtils.getImageResource(getClass(), "images/database_connection_options.gif");

    private ConstrainedMultiLineLabel m_descLabel;
    private LWTextField m_instanceNameEdit;
    private LWList m_nodeList;
    /**
     * Starts empty, so the free-node check in validate finds no free node until initializePage
     * fills it.
     */
    private String[] m_nodeNames = new String[0];

    public OPSInstanceAddPage()
    {
        setImage(IMAGE);
        setLabel(UIResource.getUIResource().getResource().getString("OPS_INSTANCE_ADD_PAGE_TITLE"));
    }

    protected void onCreatePage()
    {
        ResourceBundle rbundle = UIResource.getUIResource().getResource();
        EwtComponent panel = (EwtComponent) getInteractiveArea();
        GridBagLayout gbl = new GridBagLayout();
        GridBagConstraints gbc = new GridBagConstraints();
        setHelpTopic(HelpID.INSTANCE_ADD);
        panel.setLayout(gbl);

        m_descLabel = new ConstrainedMultiLineLabel(WordWrapper.getTextWrapper(), rbundle.getString("OPS_INSTANCE_ADD_PAGE_DESC"));
        Layout.AddComponent(m_descLabel, panel, gbl, gbc, GridBagConstraints.HORIZONTAL, GridBagConstraints.NORTHWEST, -1, -1,
                            GridBagConstraints.REMAINDER, 1, 1.0, 0.0, new Insets(0, 0, 0, 0));

        LWLabel nameLabel = new LWLabel(rbundle.getString("SID_LABEL"));
        Layout.AddComponent(nameLabel, panel, gbl, gbc, GridBagConstraints.HORIZONTAL, GridBagConstraints.WEST, -1, -1,
                            1, 1, 0.0, 0.0, new Insets(10, 0, 0, 0));
        m_instanceNameEdit = new LWTextField();
        nameLabel.setLabelFor(m_instanceNameEdit);
        Layout.AddComponent(m_instanceNameEdit, panel, gbl, gbc, GridBagConstraints.HORIZONTAL, GridBagConstraints.WEST, -1, -1,
                            GridBagConstraints.REMAINDER, 1, 1.0, 0.0, new Insets(10, 10, 0, 0));

        // Shows eight rows and allows one selection at a time; it takes the remaining height of
        // the page.
        m_nodeList = new LWList(8, false);
        Layout.AddComponent(m_nodeList, panel, gbl, gbc, GridBagConstraints.BOTH, GridBagConstraints.NORTHWEST, -1, -1,
                            GridBagConstraints.REMAINDER, 1, 1.0, 1.0, new Insets(10, 0, 0, 0));
    }

    protected void initializePage()
    {
        CommonOPSAttributes opsAttr = getHost().getCommonAttributes().getOPSAttributes();

        m_nodeNames = opsAttr.getAvailableNodeNames();
        // Cleared before refilling so that a repeated initialization does not list nodes twice.
        m_nodeList.removeAll();
        for (int i = 0; i < m_nodeNames.length; i++)
        {
            m_nodeList.addItem(m_nodeNames[i]);
        }
        // Preselects the first node so validate has a selection unless the list is empty.
        if (m_nodeNames.length > 0)
            m_nodeList.select(0);

        String defaultName = getDefaultInstanceName(opsAttr.getInstanceNames());
        ResourceBundle rbundle = UIResource.getUIResource().getResource();
        // With a proposal, the description names it; with no instances to derive one from, the
        // field is emptied and the plain description is shown.
        if (defaultName != null)
        {
            m_instanceNameEdit.setText(defaultName);
            m_descLabel.setText(MessageFormat.format(rbundle.getString("OPS_INSTANCE_ADD_PAGE_DESC_DEFAULT"), new Object[] { defaultName }));
        }
        else
        {
            m_instanceNameEdit.setText("");
            m_descLabel.setText(rbundle.getString("OPS_INSTANCE_ADD_PAGE_DESC"));
        }
        setInitialFocus(m_instanceNameEdit);
    }

    /**
     * The existing instances' common name followed by the first number no instance uses, e.g.
     * "orcl1", "orcl2" give "orcl3". Null when there is no instance to take the name from.
     */
    private static String getDefaultInstanceName(String[] instances)
    {
        // Null or empty input yields null, which initializePage answers with an empty field.
        if (instances == null || instances.length == 0)
            return null;
        // Only the first name supplies the prefix, stripped of trailing digits: "node12" gives
        // "node", and an all-digit name leaves an empty prefix, so the proposals become "1", "2"
        // and so on.
        String prefix = instances[0];
        while (prefix.length() > 0 && Character.isDigit(prefix.charAt(prefix.length() - 1)))
            prefix = prefix.substring(0, prefix.length() - 1);
        // Tries 1, 2, 3 and so on, comparing case-insensitively, so {"rac1", "RAC3"} gives "rac2";
        // the loop ends because a finite list cannot use every number.
        for (int n = 1; ; n++)
        {
            boolean used = false;
            for (int i = 0; i < instances.length && !used; i++)
                used = instances[i].equalsIgnoreCase(prefix + n);
            if (!used)
                return prefix + n;
        }
    }

    public boolean validate()
    {
        Host host = getHost();
        CommonAttributes comnAttr = host.getCommonAttributes();
        CommonOPSAttributes opsAttr = comnAttr.getOPSAttributes();
        ResourceBundle msgBundle = BackendResource.getBackendResource().getMessageResource();

        // A node is free when no instance of the database runs on it.
        String[] usedNodes = opsAttr.getNodeNames();
        // Becomes true as soon as one listed node matches none of the used nodes; listed {n1, n2}
        // with used {n1} stops at n2. An empty list leaves it false, and the message is shown.
        boolean freeNode = false;
        for (int i = 0; i < m_nodeNames.length && !freeNode; i++)
        {
            freeNode = true;
            for (int j = 0; j < usedNodes.length; j++)
            {
                if (m_nodeNames[i].equalsIgnoreCase(usedNodes[j]))
                    freeNode = false;
            }
        }
        if (!freeNode)
        {
            host.getMessageHandler().showMessage(MessageFormat.format(msgBundle.getString("NO_NODE_AVAILABLE"),
                                                                      new Object[] { comnAttr.getDBUniqueName() }));
            return false;
        }

        // Input that is blank after trimming counts as missing.
        String instanceName = m_instanceNameEdit.getText().trim();
        if (instanceName.length() == 0)
        {
            host.getMessageHandler().showMessage(msgBundle.getString("INSTANCE_NAME_NULL"));
            return false;
        }
        // Null when nothing in the list is selected, which includes an empty list.
        String nodeName = m_nodeList.getSelectedItem();
        if (nodeName == null)
        {
            host.getMessageHandler().showMessage(msgBundle.getString("NO_NODE_SELECTED"));
            return false;
        }
        Trace.out("OPSInstanceAddPage: instance=" + instanceName + " node=" + nodeName);
        // Stored first, so the attributes already hold the new instance and node when the VIP
        // check and the configuration build below run.
        opsAttr.setModifiedInstanceName(instanceName);
        opsAttr.setModifiedNodeName(nodeName);

        // As in database creation, the virtual IP addresses are checked here; when they are in
        // order the page that asks for them is skipped.
        if (!host.validateVIPs(UIResource.getUIResource().getResource().getString("INSTANCE_CREATE_OPERATION")))
            return false;
        // Reached only when the VIP check above passed.
        getWizard().disablePages(DBCAWizard.VIP_PAGES);

        host.createOPSConfiguration();

        // The instance storage page shows the objects of the new instance.
        WizardExt wizard = getWizard();
        int pageCount = wizard.getPageCount();
        // Starts after the current page and covers every later page, not just the storage page, so
        // each one reloads the next time it is shown.
        for (int i = wizard.getCurrentPageIndex() + 1; i < pageCount; i++)
        {
            wizard.getPageAt(i).setInitNeeded();
        }
        return true;
    }
}

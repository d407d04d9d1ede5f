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
import oracle.ewt.lwAWT.LWLabel;
import oracle.ewt.textWrapper.WordWrapper;
import oracle.ops.mgmt.trace.Trace;
import oracle.sysman.assistants.util.ConstrainedMultiLineLabel;
import oracle.sysman.assistants.util.Layout;
import oracle.sysman.assistants.util.attributes.CommonAttributes;
import oracle.sysman.assistants.util.wizard.WizardExt;

/**
 * First page of the cluster wizard: the user chooses between a cluster database and a
 * single-instance database. The choice enables the operations page of that kind and makes the
 * common attributes a cluster (the cluster's nodes) or a single-instance (no nodes) database.
 */
public class WelcomeOPSNONOPSPage extends DBCAWizardPageExt implements ItemListener
{
    private final Image IMAGE = ImageUtils.getImageResource(getClass(), "images/operations.gif");

    private CommonAttributes m_commonAttributes;
    /** The nodes the attributes held when the wizard was built, given back for a cluster database. */
    private String[] m_clusterNodes;

    private LWCheckboxGroup m_typeGroup = new LWCheckboxGroup();
    private LWCheckbox m_opsRadio;
    private LWCheckbox m_nonOpsRadio;

    public WelcomeOPSNONOPSPage(CommonAttributes commonAttributes)
    {
        m_commonAttributes = commonAttributes;
        // A copy taken before any choice on this page, because choosing a single-instance database
        // empties the attributes' node list.
        m_clusterNodes = commonAttributes.getOPSAttributes().getNodeNames();

        setImage(IMAGE);
        ResourceBundle rbundle = UIResource.getUIResource().getResource();
        setLabel(rbundle.getString("WELCOME_OPS_PAGE_TITLE"));
    }

    protected void onCreatePage()
    {
        ResourceBundle rbundle = UIResource.getUIResource().getResource();
        EwtComponent contentPanel = (EwtComponent) getInteractiveArea();
        GridBagLayout gbl = new GridBagLayout();
        GridBagConstraints gbc = new GridBagConstraints();

        setHelpTopic(HelpID.WELCOME_OPS);
        contentPanel.setLayout(gbl);

        Layout.AddComponent(new ConstrainedMultiLineLabel(WordWrapper.getTextWrapper(),
                                rbundle.getString("WELCOME_OPS_PAGE_DESC")),
                            contentPanel, gbl, gbc, GridBagConstraints.HORIZONTAL, GridBagConstraints.NORTHWEST,
                            -1, -1, GridBagConstraints.REMAINDER, 1, 1.0, 0.0, new Insets(0, 0, 0, 0));

        m_opsRadio = new LWCheckbox(rbundle.getString("OPS_RADIO"), m_typeGroup, false);
        m_opsRadio.addItemListener(this);
        Layout.AddComponent(m_opsRadio, contentPanel, gbl, gbc, GridBagConstraints.HORIZONTAL, GridBagConstraints.NORTHWEST,
                            -1, -1, GridBagConstraints.REMAINDER, 1, 0.0, 0.0, new Insets(10, 20, 0, 0));

        m_nonOpsRadio = new LWCheckbox(rbundle.getString("NON_OPS_RADIO"), m_typeGroup, false);
        m_nonOpsRadio.addItemListener(this);
        Layout.AddComponent(m_nonOpsRadio, contentPanel, gbl, gbc, GridBagConstraints.HORIZONTAL, GridBagConstraints.NORTHWEST,
                            -1, -1, GridBagConstraints.REMAINDER, 1, 0.0, 0.0, new Insets(10, 20, 0, 0));

        Layout.AddComponent(new LWLabel(""), contentPanel, gbl, gbc, GridBagConstraints.BOTH, GridBagConstraints.NORTHWEST,
                            -1, -1, GridBagConstraints.REMAINDER, 1, 1.0, 1.0, new Insets(0, 0, 0, 0));
    }

    /**
     * The cluster database is the default; the pages follow whichever type is selected.
     */
    protected void initializePage()
    {
        // Nothing is selected only on the first visit; on later visits the user's choice is kept.
        if (m_typeGroup.getSelectedCheckbox() == null)
        {
            m_opsRadio.setState(true);
        }
        // Applied on every visit, even when unchanged, so the enabled pages and the node list
        // always match the radio.
        setDatabaseType(m_opsRadio.getState());
    }

    public void itemStateChanged(ItemEvent e)
    {
        // Only the newly selected radio acts; its partner's deselection is ignored.
        if (((LWCheckbox) e.getSource()).getState())
        {
            // True only when the cluster radio is the one just selected.
            setDatabaseType(e.getSource() == m_opsRadio);
        }
    }

    private void setDatabaseType(boolean cluster)
    {
        WizardExt wizard = getWizard();
        Trace.out("WelcomeOPSNONOPSPage: cluster database = " + cluster);

        if (cluster)
        {
            // Only an empty list is filled, so nodes already in the attributes are kept. After a
            // single-instance choice the list is empty, so switching back restores nodes.
            if (m_commonAttributes.getOPSAttributes().getNodeNames().length == 0)
            {
                // the nodes given when the wizard was built, else all nodes of the cluster
                m_commonAttributes.getOPSAttributes().setNodeNames(
                    (m_clusterNodes.length > 0) ? m_clusterNodes : getHost().getNodeNames());
            }
            wizard.disablePages(DBCAWizard.NON_OPS_PAGES);
            wizard.enablePages(DBCAWizard.OPS_PAGES);
        }
        else
        {
            // A single-instance database has no nodes; this empty list is what the cluster branch
            // checks for.
            m_commonAttributes.getOPSAttributes().setNodeNames(new String[0]);
            wizard.disablePages(DBCAWizard.OPS_PAGES);
            wizard.enablePages(DBCAWizard.NON_OPS_PAGES);
        }

        // The operations page of either kind sets up its flow again for the new type.
        for (int i = wizard.getCurrentPageIndex() + 1; i < wizard.getPageCount(); i++)
        {
            // Pages from the one after the current page onward initialize again on their next
            // showing; the current page is excluded.
            wizard.getPageAt(i).setInitNeeded();
        }
    }
}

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
import oracle.ops.mgmt.cluster.ClusterException;
import oracle.ops.mgmt.trace.Trace;
import oracle.sysman.assistants.dbca.backend.BackendResource;
import oracle.sysman.assistants.dbca.backend.Host;
import oracle.sysman.assistants.util.ConstrainedMultiLineLabel;
import oracle.sysman.assistants.util.Layout;
import oracle.sysman.assistants.util.wizard.WizardExt;

/**
 * Cluster wizard page where the user picks the instance management operation: add an instance
 * (mode 4096) or delete one (mode 2048). The choice sets the host's mode and the pages of that
 * operation; the pages that follow read the mode.
 */
public class InstanceMgmtPage extends DBCAWizardPageExt implements ItemListener
{
    private final Image IMAGE = ImageUtils.getImageResource(getClass(), "images/operations.gif");

    private LWCheckbox m_addRadio;
    private LWCheckbox m_deleteRadio;

    /**
     * Both operation radios share this group, so exactly one is selected.
     */
    private LWCheckboxGroup m_operationsGroup = new LWCheckboxGroup();

    public InstanceMgmtPage()
    {
        setImage(IMAGE);
        setLabel(UIResource.getUIResource().getResource().getString("INSTANCE_MGMT_PAGE_TITLE"));
    }

    protected void onCreatePage()
    {
        ResourceBundle rbundle = UIResource.getUIResource().getResource();
        EwtComponent panel = (EwtComponent) getInteractiveArea();
        GridBagLayout gbl = new GridBagLayout();
        GridBagConstraints gbc = new GridBagConstraints();
        setHelpTopic(HelpID.INSTANCE_MGMT);
        panel.setLayout(gbl);

        Layout.AddComponent(new ConstrainedMultiLineLabel(WordWrapper.getTextWrapper(), rbundle.getString("INSTANCE_MGMT_PAGE_DESC")),
                            panel, gbl, gbc, GridBagConstraints.HORIZONTAL, GridBagConstraints.NORTHWEST, -1, -1,
                            GridBagConstraints.REMAINDER, 1, 1.0, 0.0, new Insets(0, 0, 0, 0));

        // Add starts selected when the page is created.
        m_addRadio = new LWCheckbox(rbundle.getString("INSTANCE_CREATE_OPERATION"), m_operationsGroup, true);
        m_addRadio.addItemListener(this);
        Layout.AddComponent(m_addRadio, panel, gbl, gbc, GridBagConstraints.HORIZONTAL, GridBagConstraints.NORTHWEST, -1, -1,
                            GridBagConstraints.REMAINDER, 1, 0.0, 0.0, new Insets(10, 20, 0, 0));

        m_deleteRadio = new LWCheckbox(rbundle.getString("INSTANCE_DELETE_OPERATION"), m_operationsGroup, false);
        m_deleteRadio.addItemListener(this);
        Layout.AddComponent(m_deleteRadio, panel, gbl, gbc, GridBagConstraints.HORIZONTAL, GridBagConstraints.NORTHWEST, -1, -1,
                            GridBagConstraints.REMAINDER, 1, 0.0, 0.0, new Insets(10, 20, 0, 0));

        // The filler takes up the extra height, so the radios stay at the top of the page.
        Layout.AddComponent(new LWLabel(""), panel, gbl, gbc, GridBagConstraints.BOTH, GridBagConstraints.NORTHWEST, -1, -1,
                            GridBagConstraints.REMAINDER, 1, 1.0, 1.0, new Insets(0, 0, 0, 0));
    }

    protected void initializePage()
    {
        // A delete chosen earlier is kept; otherwise (mode 4096 preset or any other mode) the
        // page starts with "add". setState fires no item event, so the operation is applied here.
        if (getHost().isModeSet(2048))
            m_deleteRadio.setState(true);
        else
            m_addRadio.setState(true);
        // Needed even without a change, since the host mode and enabled pages must match the radio
        // whenever the page is reached.
        setOperation();
    }

    public void itemStateChanged(ItemEvent e)
    {
        // The deselected radio reports as well; only the selected one changes anything.
        if (((LWCheckbox) e.getSource()).getState())
        {
            setOperation();

            // Pages after this one depend on the operation, so they are initialized again.
            WizardExt wizard = getWizard();
            int pageCount = wizard.getPageCount();
            // Only the pages after this one; earlier pages and this page keep their state.
            for (int i = wizard.getCurrentPageIndex() + 1; i < pageCount; i++)
            {
                wizard.getPageAt(i).setInitNeeded();
            }
        }
    }

    /**
     * Sets the mode of the selected operation and enables its pages: adding uses the database
     * and instance lists, the naming page and the instance storage page; deleting uses only the
     * two lists.
     */
    private void setOperation()
    {
        Host host = getHost();
        if (m_addRadio.getState())
        {
            // Mode 4096 is add; every operations page is enabled for it.
            host.setModes(4096);
            getWizard().enablePages(DBCAWizard.INSTANCE_OPERATIONS_PAGES);
        }
        else
        {
            host.setModes(2048);
            // Mode 2048 is delete; the addition pages are turned off, leaving the database and
            // instance lists.
            getWizard().enableDisablePages(DBCAWizard.INSTANCE_OPERATIONS_PAGES, DBCAWizard.INSTANCE_ADDITION_PAGES);
        }
    }

    /**
     * Both operations need a cluster database in this Oracle home.
     */
    public boolean validate()
    {
        Host host = getHost();
        int count = 0;
        try
        {
            count = host.getClusterUtils().getDatabases(host.getCommonAttributes().getOracleHome()).length;
        }
        catch (ClusterException ce)
        {
            // A failed lookup is traced and counted as no database, so the user sees the same
            // message.
            Trace.out(ce);
        }
        if (count == 0)
        {
            host.getMessageHandler().showMessage(BackendResource.getBackendResource().getMessageResource().getString("NO_OPS_DATABASE"));
            return false;
        }
        return true;
    }
}

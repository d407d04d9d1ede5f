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
import oracle.sysman.assistants.dbca.backend.Host;
import oracle.sysman.assistants.util.ConstrainedMultiLineLabel;
import oracle.sysman.assistants.util.Layout;
import oracle.sysman.assistants.util.OsUtilsBase;
import oracle.sysman.assistants.util.step.StepFactory;
import oracle.sysman.assistants.util.step.StepID;
import oracle.sysman.assistants.util.wizard.WizardExt;

/**
 * The operation of a single-instance run: create (mode 1), configure (mode 256) or delete (mode
 * 8192) a database, or manage templates (the mode is set by the template management page). The
 * choice enables the pages of its flow and disables the others.
 */
public class DatabaseOperationsPage extends DBCAWizardPageExt implements ItemListener
{
    private final Image IMAGE = ImageUtils.getImageResource(getClass(), "images/operations.gif");

    /**
     * The group keeps the four operations mutually exclusive.
     */
    private LWCheckboxGroup m_operationsGroup = new LWCheckboxGroup();
    private LWCheckbox m_createRadio;
    private LWCheckbox m_configureRadio;
    private LWCheckbox m_deleteRadio;
    private LWCheckbox m_templateMgmtRadio;

    public DatabaseOperationsPage()
    {
        setImage(IMAGE);
        ResourceBundle rbundle = UIResource.getUIResource().getResource();
        setLabel(rbundle.getString("DB_OPERATIONS_PAGE_TITLE"));
    }

    protected void onCreatePage()
    {
        ResourceBundle rbundle = UIResource.getUIResource().getResource();
        EwtComponent contentPanel = (EwtComponent) getInteractiveArea();
        GridBagLayout gbl = new GridBagLayout();
        GridBagConstraints gbc = new GridBagConstraints();

        setHelpTopic(HelpID.DB_OPERATIONS);
        contentPanel.setLayout(gbl);

        Layout.AddComponent(new ConstrainedMultiLineLabel(WordWrapper.getTextWrapper(),
                                rbundle.getString("DB_OPERATIONS_PAGE_DESC")),
                            contentPanel, gbl, gbc, GridBagConstraints.HORIZONTAL, GridBagConstraints.NORTHWEST,
                            -1, -1, GridBagConstraints.REMAINDER, 1, 1.0, 0.0, new Insets(0, 0, 0, 0));

        m_createRadio = addRadio(rbundle.getString("DB_CREATE_OPERATION"), contentPanel, gbl, gbc);
        m_configureRadio = addRadio(rbundle.getString("DB_CONFIGURE_OPERATION"), contentPanel, gbl, gbc);
        m_deleteRadio = addRadio(rbundle.getString("DB_DELETE_OPERATION"), contentPanel, gbl, gbc);
        m_templateMgmtRadio = addRadio(rbundle.getString("DB_TEMPLATE_MGMT_OPERATION"), contentPanel, gbl, gbc);

        Layout.AddComponent(new LWLabel(""), contentPanel, gbl, gbc, GridBagConstraints.BOTH, GridBagConstraints.NORTHWEST,
                            -1, -1, GridBagConstraints.REMAINDER, 1, 1.0, 1.0, new Insets(0, 0, 0, 0));
    }

    private LWCheckbox addRadio(String label, EwtComponent panel, GridBagLayout gbl, GridBagConstraints gbc)
    {
        // Every radio starts unselected; initializePage makes create the default.
        LWCheckbox radio = new LWCheckbox(label, m_operationsGroup, false);
        radio.addItemListener(this);
        Layout.AddComponent(radio, panel, gbl, gbc, GridBagConstraints.HORIZONTAL, GridBagConstraints.NORTHWEST,
                            -1, -1, GridBagConstraints.REMAINDER, 1, 0.0, 0.0, new Insets(10, 20, 0, 0));
        return radio;
    }

    /**
     * Create is the default operation; reinitialize then applies what is possible.
     */
    protected void initializePage()
    {
        // Only on the first visit; later visits keep the user's choice.
        if (m_operationsGroup.getSelectedCheckbox() == null)
        {
            m_createRadio.setState(true);
        }
        reinitialize();
    }

    /**
     * Checks again which operations are possible (an existing database for configure and delete,
     * a template for create), falls back to the first possible operation when the selected one
     * is not, and applies the selected operation. Also called when the wizard restarts here.
     */
    public void reinitialize()
    {
        Host host = getHost();
        String[] sids = OsUtilsBase.getOsUtils().enumerateSIDs(host.getCommonAttributes().getOracleHome());
        // A null or empty SID list means there is no database to configure or delete.
        boolean dbExists = (sids != null) && (sids.length > 0);

        m_configureRadio.setEnabled(dbExists);
        m_deleteRadio.setEnabled(dbExists);
        // Create needs at least one template.
        m_createRadio.setEnabled(host.getTemplateManager().getTemplates().size() > 0);

        LWCheckbox selected = m_operationsGroup.getSelectedCheckbox();
        if (selected == null || !selected.isEnabled())
        {
            // Fallback order. Template management comes last, and this method never disables it.
            LWCheckbox[] order = { m_createRadio, m_configureRadio, m_deleteRadio, m_templateMgmtRadio };
            for (int i = 0; i < order.length; i++)
            {
                if (order[i].isEnabled())
                {
                    selected = order[i];
                    break;
                }
            }
            selected.setState(true);
        }
        // Applied even when the choice is unchanged, so the flows and the resets in setOperation
        // run on every visit.
        setOperation(selected);
    }

    public void itemStateChanged(ItemEvent e)
    {
        // The deselected radio's event is ignored: every choice resets all the flows first.
        if (((LWCheckbox) e.getSource()).getState())
        {
            setOperation(e.getSource());
        }
    }

    private void setOperation(Object source)
    {
        WizardExt wizard = getWizard();
        Host host = getHost();

        // Every flow is switched off first (lists of the other wizard kind name pages that are not
        // there; those names are skipped), then the chosen one is switched on.
        wizard.disablePages(DBCAWizard.CREATE_OPS_PAGES);
        wizard.disablePages(DBCAWizard.INSTANCE_MGMT_PAGES);
        wizard.disablePages(DBCAWizard.CREATE_PAGES);
        wizard.disablePages(DBCAWizard.CONFIG_PAGES);
        wizard.disablePages(DBCAWizard.DELETE_PAGES);
        wizard.disablePages(DBCAWizard.TEMPLATE_MGMT_PAGES);

        if (source == m_createRadio)
        {
            host.setModes(1);
            wizard.enableDisablePages(DBCAWizard.CREATE_PAGES, DBCAWizard.NON_DEFAULT_CREATE_PAGES);
        }
        else if (source == m_configureRadio)
        {
            host.setModes(256);
            // management options and credentials follow the database chosen on the next page
            wizard.enableDisablePages(DBCAWizard.CONFIG_PAGES, DBCAWizard.NON_DEFAULT_CONFIG_PAGES);
        }
        else if (source == m_deleteRadio)
        {
            host.setModes(8192);
            wizard.enablePages(DBCAWizard.DELETE_PAGES);
        }
        else if (source == m_templateMgmtRadio)
        {
            // the template management page sets the mode of the template operation
            wizard.enablePages(DBCAWizard.TEMPLATE_MGMT_PAGES);
        }
        // The source is always one of the four radios, so the cast holds.
        Trace.out("DatabaseOperationsPage: operation \"" + ((LWCheckbox) source).getText() + "\"");

        // Later pages must show what this choice changes.
        for (int i = wizard.getCurrentPageIndex() + 1; i < wizard.getPageCount(); i++)
        {
            wizard.getPageAt(i).setInitNeeded();
        }

        // Nothing chosen in an earlier run carries over.
        host.setDSRegistered(false);
        host.setDSRegistration(false);
        // Common attributes go back to their initial values for the newly chosen operation.
        host.getCommonAttributes().initialize();
        // Create then loads the template chosen later in the flow, not one loaded before.
        host.getTemplateManager().clearLoadedTemplate();
        // Both steps are reset so that state from a previous run does not carry into this one.
        StepFactory.getBasicStep(StepID.ORD_INST).reInit();
        StepFactory.getBasicStep(StepID.ODM_METADATA).reInit();
    }
}

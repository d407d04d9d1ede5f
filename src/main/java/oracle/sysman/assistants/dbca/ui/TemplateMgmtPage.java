/*
 * Builds the page for a new template's name and description, plus a data-file archive path that
 * appears only in mode 8. initializePage fills the fields from the host and the clone attributes,
 * and shows or hides the archive row by mode. validate reverses that path: it checks the input,
 * then writes the name, the description and the split archive location and name back to the host.
 * Every existing file, whether the archive or the template file, is confirmed through a host
 * message before the page lets the user leave.
 */
package oracle.sysman.assistants.dbca.ui;

import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Image;
import java.awt.Insets;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.util.ResourceBundle;
import java.util.Vector;

import oracle.ewt.EwtComponent;
import oracle.ewt.graphics.ImageUtils;
import oracle.ewt.lwAWT.LWCheckbox;
import oracle.ewt.lwAWT.LWCheckboxGroup;
import oracle.ewt.lwAWT.LWLabel;
import oracle.ewt.textWrapper.WordWrapper;
import oracle.sysman.assistants.util.ConstrainedMultiLineLabel;
import oracle.sysman.assistants.util.Layout;
import oracle.sysman.assistants.util.wizard.WizardExt;

/**
 * The template operation: a new template from an existing template (mode 32), from an existing
 * database without (mode 16) or with its data files (mode 8), or deleting a template (mode 64).
 * The choice sets the mode and enables the pages of its flow among the template pages.
 */
public class TemplateMgmtPage extends DBCAWizardPageExt implements ItemListener
{
    private final Image IMAGE = ImageUtils.getImageResource(getClass(), "images/template_idenfication.gif");

    /**
     * Holds the four radios as one exclusive choice; initializePage reads the current operation
     * back from this group.
     */
    private LWCheckboxGroup m_operationsGroup = new LWCheckboxGroup();
    private LWCheckbox m_fromTemplateRadio;
    private LWCheckbox m_fromDBRadio;
    private LWCheckbox m_forCloneRadio;
    private LWCheckbox m_deleteRadio;

    public TemplateMgmtPage()
    {
        setImage(IMAGE);
        ResourceBundle rbundle = UIResource.getUIResource().getResource();
        setLabel(rbundle.getString("TEMPLATE_MGMT_PAGE_TITLE"));
    }

    /**
     * Stacks everything in one GridBagLayout column: the page description, a heading, three create
     * options indented 40 under the heading, and delete at 20, level with the heading's own inset.
     */
    protected void onCreatePage()
    {
        ResourceBundle rbundle = UIResource.getUIResource().getResource();
        EwtComponent contentPanel = (EwtComponent) getInteractiveArea();
        GridBagLayout gbl = new GridBagLayout();
        GridBagConstraints gbc = new GridBagConstraints();

        setHelpTopic(HelpID.TEMPLATE_MGMT);
        contentPanel.setLayout(gbl);

        Layout.AddComponent(new ConstrainedMultiLineLabel(WordWrapper.getTextWrapper(),
                                rbundle.getString("TEMPLATE_MGMT_PAGE_DESC")),
                            contentPanel, gbl, gbc, GridBagConstraints.HORIZONTAL, GridBagConstraints.NORTHWEST,
                            -1, -1, GridBagConstraints.REMAINDER, 1, 1.0, 0.0, new Insets(0, 0, 0, 0));

        Layout.AddComponent(new LWLabel(rbundle.getString("CREATE_TEMPLATE")), contentPanel, gbl, gbc,
                            GridBagConstraints.HORIZONTAL, GridBagConstraints.NORTHWEST,
                            -1, -1, GridBagConstraints.REMAINDER, 1, 0.0, 0.0, new Insets(10, 20, 0, 0));

        // This option has no description, so addRadio adds no wrapped label below it.
        m_fromTemplateRadio = addRadio(rbundle.getString("FROM_TEMPLATE"), null, 40, contentPanel, gbl, gbc);
        m_fromDBRadio = addRadio(rbundle.getString("FROM_DB"), rbundle.getString("FROM_DB_DESC"), 40,
                                 contentPanel, gbl, gbc);
        m_forCloneRadio = addRadio(rbundle.getString("FOR_CLONE_TEMPLATE"), rbundle.getString("FOR_CLONE_TEMPLATE_DESC"), 40,
                                   contentPanel, gbl, gbc);
        m_deleteRadio = addRadio(rbundle.getString("DELETE_TEMPLATE"), null, 20, contentPanel, gbl, gbc);

        // The empty label takes all spare width and height, which keeps the controls packed at the
        // top left.
        Layout.AddComponent(new LWLabel(""), contentPanel, gbl, gbc, GridBagConstraints.BOTH, GridBagConstraints.NORTHWEST,
                            -1, -1, GridBagConstraints.REMAINDER, 1, 1.0, 1.0, new Insets(0, 0, 0, 0));
    }

    /**
     * Creates an unselected radio in the shared group with this page as its listener. The optional
     * description goes below it, 20 further in, with a 5 px gap.
     */
    private LWCheckbox addRadio(String label, String desc, int indent, EwtComponent panel, GridBagLayout gbl,
                                GridBagConstraints gbc)
    {
        LWCheckbox radio = new LWCheckbox(label, m_operationsGroup, false);
        radio.addItemListener(this);
        Layout.AddComponent(radio, panel, gbl, gbc, GridBagConstraints.HORIZONTAL, GridBagConstraints.NORTHWEST,
                            -1, -1, GridBagConstraints.REMAINDER, 1, 0.0, 0.0, new Insets(10, indent, 0, 0));
        if (desc != null)
        {
            Layout.AddComponent(new ConstrainedMultiLineLabel(WordWrapper.getTextWrapper(), desc), panel, gbl, gbc,
                                GridBagConstraints.HORIZONTAL, GridBagConstraints.NORTHWEST,
                                -1, -1, GridBagConstraints.REMAINDER, 1, 1.0, 0.0, new Insets(5, indent + 20, 0, 0));
        }
        return radio;
    }

    /**
     * Operations on templates need a template; without one, a template can only be made from a
     * database. The selected operation (at first the first possible one) is applied.
     */
    protected void initializePage()
    {
        // Only the from-template and delete operations depend on existing templates, so only those
        // two radios follow this test.
        boolean templatesExist = getHost().getTemplateManager().getTemplates().size() > 0;
        m_fromTemplateRadio.setEnabled(templatesExist);
        m_deleteRadio.setEnabled(templatesExist);

        LWCheckbox selected = m_operationsGroup.getSelectedCheckbox();
        // There is no usable selection on the first visit, or when the chosen radio has just been
        // disabled. For example, with no templates left, a selected delete radio falls back to the
        // from-database radio.
        if (selected == null || !selected.isEnabled())
        {
            selected = templatesExist ? m_fromTemplateRadio : m_fromDBRadio;
            selected.setState(true);
        }
        // Runs even when the selection is kept, so the host mode and the enabled pages match the
        // radio each time the page is shown.
        setOperation(selected);
    }

    public void itemStateChanged(ItemEvent e)
    {
        // Only a radio turning on sets the operation; an event whose state is off is ignored.
        if (((LWCheckbox) e.getSource()).getState())
        {
            setOperation(e.getSource());
        }
    }

    private void setOperation(Object source)
    {
        String[] flow;
        if (source == m_fromTemplateRadio)
        {
            getHost().setModes(32);
            flow = DBCAWizard.FROM_TEMPLATE_PAGES;
        }
        else if (source == m_fromDBRadio)
        {
            getHost().setModes(16);
            flow = DBCAWizard.FROM_DB_TEMPLATE_PAGES;
        }
        else if (source == m_forCloneRadio)
        {
            getHost().setModes(8);
            flow = DBCAWizard.CLONE_DB_TEMPLATE_PAGES;
        }
        else
        {
            // Any source other than the first three radios, which is the delete radio, lands here
            // and sets mode 64.
            getHost().setModes(64);
            flow = DBCAWizard.TEMPLATE_DELETE_PAGES;
        }

        WizardExt wizard = getWizard();
        // The other template pages are the complement of the flow within the template pages, so
        // the previous operation's pages do not stay enabled.
        wizard.enableDisablePages(flow, otherTemplatePages(flow));

        // Every page after this one is marked for re-initialization, because changing the
        // operation can change what those pages show.
        for (int i = wizard.getCurrentPageIndex() + 1; i < wizard.getPageCount(); i++)
        {
            wizard.getPageAt(i).setInitNeeded();
        }
        // The loaded template is cleared here, so the next operation starts without the previous
        // one's template.
        getHost().getTemplateManager().clearLoadedTemplate();
    }

    /** The template pages outside the flow, except this page. */
    private String[] otherTemplatePages(String[] flow)
    {
        Vector others = new Vector();
        String[] all = DBCAWizard.TEMPLATE_MGMT_PAGES;
        for (int i = 0; i < all.length; i++)
        {
            // A null entry, or the entry that maps to this page, counts as in the flow and is
            // never returned; that also keeps equals from running on null. For example, with the
            // entries {this, A, B} and the flow {A}, the result is {B}.
            boolean inFlow = (all[i] == null) || (getWizard().getWizardObject().get(all[i]) == this);
            for (int j = 0; j < flow.length && !inFlow; j++)
            {
                inFlow = all[i].equals(flow[j]);
            }
            if (!inFlow)
            {
                others.addElement(all[i]);
            }
        }
        // The Vector is copied into a String array of exactly its size for enableDisablePages.
        String[] names = new String[others.size()];
        others.copyInto(names);
        return names;
    }
}

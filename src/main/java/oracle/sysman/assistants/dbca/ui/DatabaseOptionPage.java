/*
 * Lays out and runs the wizard page where the database components, the sample schemas and the
 * post-creation scripts are chosen. The constructor fixes the list of components, onCreatePage
 * builds one checkbox and one tablespace choice per component, and initializePage fills every
 * control from the host's option, storage and clone attributes. The two listeners keep each
 * tablespace choice and the script controls enabled in step with their checkbox or radio. validate
 * then writes the choices back into the option and storage attributes. The script controls are
 * built only when m_configure is false, and initializePage and validate check that flag before
 * touching them.
 */
package oracle.sysman.assistants.dbca.ui;

import java.awt.FileDialog;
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
import oracle.ewt.lwAWT.LWButton;
import oracle.ewt.lwAWT.LWCheckbox;
import oracle.ewt.lwAWT.LWCheckboxGroup;
import oracle.ewt.lwAWT.LWChoice;
import oracle.ewt.lwAWT.LWComponent;
import oracle.ewt.lwAWT.LWLabel;
import oracle.ewt.lwAWT.LWList;
import oracle.ewt.textWrapper.WordWrapper;
import oracle.sysman.assistants.dbca.backend.CloneAttributes;
import oracle.sysman.assistants.dbca.backend.CloneDatafileAttributes;
import oracle.sysman.assistants.dbca.backend.DBOptionAttributes;
import oracle.sysman.assistants.dbca.backend.Host;
import oracle.sysman.assistants.dbca.backend.StepManager;
import oracle.sysman.assistants.dbca.backend.Template;
import oracle.sysman.assistants.util.ConstrainedMultiLineLabel;
import oracle.sysman.assistants.util.Layout;
import oracle.sysman.assistants.util.attributes.StorageAttributes;
import oracle.sysman.assistants.util.step.StepID;
import oracle.sysman.vbo.vbog.VbogTablespaceAttributes;

/**
 * Wizard page for the content of the database: the database components (options) with the
 * tablespace each goes to, the sample schemas and, when a database is created, the SQL scripts to
 * run afterwards. Built as DatabaseOptionPage(true) it serves the configure flow: components the
 * database already has are shown checked and cannot be changed, the others can be added.
 * Components the Oracle home cannot install are disabled, and so are all components of a
 * template that includes datafiles (only its sample schemas can still be plugged in).
 */
public class DatabaseOptionPage extends DBCAWizardPageExt implements ItemListener, ActionListener
{
    private final Image IMAGE = ImageUtils.getImageResource(getClass(), "images/operation_options.gif");

    /**
     * Class name used as the attribute type key for the storage attributes; getTablespaces lists
     * the names stored under it and casts each entry to VbogTablespaceAttributes.
     */
    private static final String TABLESPACE = "oracle.sysman.assistants.dbca.backend.vbo.vbog.DBCAVbogTablespace";

    /** True for the configure flow's instance of the page. */
    private boolean m_configure;

    /** Components listed on the page: every option but the sample schemas and the repository of
     *  the management console (set on the management options page). */
    private StepID[] m_ids;
    /**
     * Parallel to m_ids: element i of both arrays belongs to the component m_ids[i], and every
     * loop below relies on that shared index.
     */
    private LWCheckbox[] m_optionChkBoxes;
    private LWChoice[] m_tablespaceChoices;

    /**
     * Shown only for a template with datafiles whose sample schemas can be plugged in; its text
     * names the tablespace and size of the first transportable datafile.
     */
    private ConstrainedMultiLineLabel m_sampleDesc;
    private LWCheckbox m_sampleChkBox;

    /**
     * The script radios, list and buttons are created only for the create flow, so in the
     * configure instance they stay null.
     */
    private LWCheckboxGroup m_scriptGroup = new LWCheckboxGroup();
    private LWCheckbox m_noScriptRadio;
    private LWCheckbox m_runScriptRadio;
    private LWList m_scriptList;
    private LWButton m_addScriptButton;
    private LWButton m_removeScriptButton;

    /**
     * The create flow's instance, with the custom script section.
     */
    public DatabaseOptionPage()
    {
        this(false);
    }

    /**
     * The configure flag must be set before onCreatePage and initializePage run, since both branch
     * on it.
     */
    public DatabaseOptionPage(boolean configure)
    {
        m_configure = configure;
        setImage(IMAGE);
        setLabel(UIResource.getUIResource().getResource().getString("DB_OPTION_PAGE_TITLE"));

        // Keeps the order of StepManager.OPTION_IDS, minus the two excluded ids; if OPTION_IDS
        // held 10 ids including both, m_ids would hold 8. copyInto gives an array of exactly that
        // size.
        Vector ids = new Vector();
        for (int i = 0; i < StepManager.OPTION_IDS.length; i++)
        {
            if (StepManager.OPTION_IDS[i] != StepID.SAMPLE_SCHEMA && StepManager.OPTION_IDS[i] != StepID.EM_REPOSITORY)
                ids.addElement(StepManager.OPTION_IDS[i]);
        }
        m_ids = new StepID[ids.size()];
        ids.copyInto(m_ids);
    }

    protected void onCreatePage()
    {
        ResourceBundle rbundle = UIResource.getUIResource().getResource();
        EwtComponent panel = (EwtComponent) getInteractiveArea();
        GridBagLayout gbl = new GridBagLayout();
        GridBagConstraints gbc = new GridBagConstraints();
        setHelpTopic(HelpID.DB_OPTIONS);
        panel.setLayout(gbl);

        Layout.AddComponent(new LWLabel(rbundle.getString("DB_OPTION_TAB_TITLE")), panel, gbl, gbc, GridBagConstraints.HORIZONTAL,
                            GridBagConstraints.NORTHWEST, -1, -1, GridBagConstraints.REMAINDER, 1, 1.0, 0.0, new Insets(0, 0, 0, 0));
        Layout.AddComponent(new ConstrainedMultiLineLabel(WordWrapper.getTextWrapper(), rbundle.getString("DB_OPTION_TAB_DESC")),
                            panel, gbl, gbc, GridBagConstraints.HORIZONTAL, GridBagConstraints.NORTHWEST, -1, -1,
                            GridBagConstraints.REMAINDER, 1, 1.0, 0.0, new Insets(5, 0, 0, 0));

        // Two components per row, each with the choice of its tablespace.
        LWComponent optionsPanel = new LWComponent();
        GridBagLayout optGbl = new GridBagLayout();
        GridBagConstraints optGbc = new GridBagConstraints();
        optionsPanel.setLayout(optGbl);
        m_optionChkBoxes = new LWCheckbox[m_ids.length];
        m_tablespaceChoices = new LWChoice[m_ids.length];
        for (int i = 0; i < m_ids.length; i++)
        {
            // The checkbox label is the StepID's own text.
            m_optionChkBoxes[i] = new LWCheckbox(m_ids[i].toString());
            m_optionChkBoxes[i].addItemListener(this);
            Layout.AddComponent(m_optionChkBoxes[i], optionsPanel, optGbl, optGbc, GridBagConstraints.HORIZONTAL,
                                GridBagConstraints.WEST, -1, -1, 1, 1, 0.5, 0.0, new Insets(5, 0, 0, 0));
            m_tablespaceChoices[i] = new LWChoice();
            // A width of REMAINDER on odd i ends the row after the second pair: i = 0 fills the
            // first two columns, i = 1 the next two and closes the row, so i = 2 starts a new one.
            // With an odd count the last row holds a single pair.
            Layout.AddComponent(m_tablespaceChoices[i], optionsPanel, optGbl, optGbc, GridBagConstraints.HORIZONTAL,
                                GridBagConstraints.WEST, -1, -1, (i % 2 == 1) ? GridBagConstraints.REMAINDER : 1, 1, 0.5, 0.0,
                                new Insets(5, 5, 0, 15));
        }
        Layout.AddComponent(optionsPanel, panel, gbl, gbc, GridBagConstraints.HORIZONTAL, GridBagConstraints.NORTHWEST, -1, -1,
                            GridBagConstraints.REMAINDER, 1, 1.0, 0.0, new Insets(5, 20, 0, 0));
        Layout.AddComponent(new ConstrainedMultiLineLabel(WordWrapper.getTextWrapper(), rbundle.getString("DATABASE_CONTENT_NOTE")),
                            panel, gbl, gbc, GridBagConstraints.HORIZONTAL, GridBagConstraints.NORTHWEST, -1, -1,
                            GridBagConstraints.REMAINDER, 1, 1.0, 0.0, new Insets(5, 0, 0, 0));

        Layout.AddComponent(new LWLabel(rbundle.getString("PLUGIN_TBS_TAB_TITLE")), panel, gbl, gbc, GridBagConstraints.HORIZONTAL,
                            GridBagConstraints.NORTHWEST, -1, -1, GridBagConstraints.REMAINDER, 1, 1.0, 0.0, new Insets(10, 0, 0, 0));
        // Starts empty; initializePage sets its text only in the clone case.
        m_sampleDesc = new ConstrainedMultiLineLabel(WordWrapper.getTextWrapper(), "");
        Layout.AddComponent(m_sampleDesc, panel, gbl, gbc, GridBagConstraints.HORIZONTAL, GridBagConstraints.NORTHWEST, -1, -1,
                            GridBagConstraints.REMAINDER, 1, 1.0, 0.0, new Insets(5, 0, 0, 0));
        m_sampleChkBox = new LWCheckbox(rbundle.getString("INSTALL_SAMPLE_SCHEMAS"));
        Layout.AddComponent(m_sampleChkBox, panel, gbl, gbc, GridBagConstraints.NONE, GridBagConstraints.NORTHWEST, -1, -1,
                            GridBagConstraints.REMAINDER, 1, 0.0, 0.0, new Insets(5, 20, 0, 0));

        // Custom scripts run only after a database is created.
        if (!m_configure)
        {
            Layout.AddComponent(new LWLabel(rbundle.getString("CUSTOM_SCRIPT_TAB_TITLE")), panel, gbl, gbc, GridBagConstraints.HORIZONTAL,
                                GridBagConstraints.NORTHWEST, -1, -1, GridBagConstraints.REMAINDER, 1, 1.0, 0.0, new Insets(10, 0, 0, 0));
            Layout.AddComponent(new ConstrainedMultiLineLabel(WordWrapper.getTextWrapper(), rbundle.getString("CUSTOM_SCRIPT_TAB_DESC")),
                                panel, gbl, gbc, GridBagConstraints.HORIZONTAL, GridBagConstraints.NORTHWEST, -1, -1,
                                GridBagConstraints.REMAINDER, 1, 1.0, 0.0, new Insets(5, 0, 0, 0));
            m_noScriptRadio = new LWCheckbox(rbundle.getString("NO_CUSTOM_SCRIPT"), m_scriptGroup, true);
            m_noScriptRadio.addItemListener(this);
            Layout.AddComponent(m_noScriptRadio, panel, gbl, gbc, GridBagConstraints.NONE, GridBagConstraints.NORTHWEST, -1, -1,
                                GridBagConstraints.REMAINDER, 1, 0.0, 0.0, new Insets(5, 20, 0, 0));
            m_runScriptRadio = new LWCheckbox(rbundle.getString("RUN_CUSTOM_SCRIPT"), m_scriptGroup, false);
            m_runScriptRadio.addItemListener(this);
            Layout.AddComponent(m_runScriptRadio, panel, gbl, gbc, GridBagConstraints.NONE, GridBagConstraints.NORTHWEST, -1, -1,
                                GridBagConstraints.REMAINDER, 1, 0.0, 0.0, new Insets(5, 20, 0, 0));
            Layout.AddComponent(new LWLabel(rbundle.getString("CUSTOM_SCRIPT_NAME")), panel, gbl, gbc, GridBagConstraints.HORIZONTAL,
                                GridBagConstraints.NORTHWEST, -1, -1, GridBagConstraints.REMAINDER, 1, 1.0, 0.0, new Insets(5, 40, 0, 0));
            m_scriptList = new LWList(3, false);
            // Spans two grid rows, so the add and remove buttons that follow can sit beside it.
            Layout.AddComponent(m_scriptList, panel, gbl, gbc, GridBagConstraints.BOTH, GridBagConstraints.NORTHWEST, -1, -1,
                                1, 2, 1.0, 1.0, new Insets(0, 40, 0, 0));
            m_addScriptButton = new LWButton(rbundle.getString("ADD_SCRIPT"));
            m_addScriptButton.addActionListener(this);
            Layout.AddComponent(m_addScriptButton, panel, gbl, gbc, GridBagConstraints.HORIZONTAL, GridBagConstraints.NORTHWEST, -1, -1,
                                GridBagConstraints.REMAINDER, 1, 0.0, 0.0, new Insets(0, 10, 0, 0));
            m_removeScriptButton = new LWButton(rbundle.getString("REMOVE_LABEL"));
            m_removeScriptButton.addActionListener(this);
            Layout.AddComponent(m_removeScriptButton, panel, gbl, gbc, GridBagConstraints.HORIZONTAL, GridBagConstraints.NORTHWEST, -1, -1,
                                GridBagConstraints.REMAINDER, 1, 0.0, 1.0, new Insets(5, 10, 0, 0));
        }
        else
        {
            // Takes up the spare space with weights of 1.0, as the script list does in the create
            // instance, so the content above stays at the top.
            Layout.AddComponent(new LWLabel(""), panel, gbl, gbc, GridBagConstraints.BOTH, GridBagConstraints.NORTHWEST, -1, -1,
                                GridBagConstraints.REMAINDER, 1, 1.0, 1.0, new Insets(0, 0, 0, 0));
        }
    }

    protected void initializePage()
    {
        Host host = getHost();
        DBOptionAttributes optionAttr = host.getDBOptionAttributes();
        StorageAttributes storage = host.getStorageAtributes();
        StepManager stepManager = host.getStepManager();
        String oracleHome = host.getOracleHome();
        // The configure flow reads no template, so there clone is always false and only the
        // existing database's state counts.
        Template template = m_configure ? null : host.getTemplateManager().getCurrentTemplate();
        boolean clone = (template != null && template.isClone());
        String[] tablespaces = getTablespaces(host);

        for (int i = 0; i < m_ids.length; i++)
        {
            // A component can be offered only if the Oracle home can install it and every
            // component it depends on can be installed too.
            boolean feasible = stepManager.getOption(m_ids[i]).feasible(oracleHome) && stepManager.areDependentsFeasible(m_ids[i]);
            boolean installed = m_configure && optionAttr.isCfgOptionSelected(m_ids[i]);
            // The checked state always comes from the attributes, even for a disabled checkbox, so
            // an installed component shows as checked but locked.
            m_optionChkBoxes[i].setState(optionAttr.isOptionSelected(m_ids[i]));
            m_optionChkBoxes[i].setEnabled(feasible && !clone && !installed);

            // The choices are refilled on each call; removeAll keeps items from an earlier call
            // from being listed twice.
            m_tablespaceChoices[i].removeAll();
            for (int j = 0; j < tablespaces.length; j++)
            {
                m_tablespaceChoices[i].addItem(tablespaces[j]);
            }
            String tablespace = storage.getOptionTablespaceName(m_ids[i]);
            // When the attributes name no tablespace, the choice keeps whatever selection it gets
            // from its items.
            if (tablespace != null)
                m_tablespaceChoices[i].select(tablespace);
            // A tablespace can be picked only for a component that is both changeable and checked;
            // itemStateChanged keeps this in step afterwards.
            m_tablespaceChoices[i].setEnabled(m_optionChkBoxes[i].isEnabled() && m_optionChkBoxes[i].getState());
        }

        // A template with datafiles can only plug in the sample schemas' ready-made tablespace.
        boolean sampleFeasible;
        if (clone)
        {
            CloneAttributes cloneAttr = host.getCloneAttributes();
            // Both tests are needed: the component must be transportable, and the clone attributes
            // must carry at least one transportable datafile, whose first entry supplies the
            // description.
            sampleFeasible = stepManager.getOption(StepID.SAMPLE_SCHEMA).isTransportable(oracleHome)
                && cloneAttr.m_transportableDatafiles.size() > 0;
            if (sampleFeasible)
            {
                CloneDatafileAttributes df = (CloneDatafileAttributes) cloneAttr.m_transportableDatafiles.elementAt(0);
                // The size goes through getSizeInMB, so a datafile size of "20480" KB shows as 20
                // MB.
                m_sampleDesc.setText(MessageFormat.format(UIResource.getUIResource().getResource().getString("DB_OPTION_TAB_CLONE_DB_DESC"),
                                                          new Object[] { df.m_tblSpace, getSizeInMB(df.getSize()) }));
            }
        }
        else
        {
            sampleFeasible = stepManager.getOption(StepID.SAMPLE_SCHEMA).feasible(oracleHome);
        }
        // In the non-clone case the description is hidden even when the sample schemas are
        // feasible.
        m_sampleDesc.setVisible(clone && sampleFeasible);
        m_sampleChkBox.setState(optionAttr.isOptionSelected(StepID.SAMPLE_SCHEMA));
        // Disabled when the sample schemas can't be installed, or when the configured database
        // already has them.
        m_sampleChkBox.setEnabled(sampleFeasible && !(m_configure && optionAttr.isCfgOptionSelected(StepID.SAMPLE_SCHEMA)));

        if (!m_configure)
        {
            // The radio is set from the attributes; the other one of the group is cleared by the
            // group itself.
            if (optionAttr.runCustomScripts())
                m_runScriptRadio.setState(true);
            else
                m_noScriptRadio.setState(true);
            fillScriptList();
            enableScripts();
        }
        // Visibility and text changed above, so the area is validated again to redo its layout.
        getInteractiveArea().validate();
    }

    /**
     * Tablespaces a component can go to: those of the existing database when it is configured,
     * else the permanent tablespaces of the storage attributes.
     */
    private String[] getTablespaces(Host host)
    {
        if (m_configure)
        {
            String[] names = host.getDBOptionAttributes().getTablespaceNames();
            // A null from the attributes becomes an empty array, which leaves every tablespace
            // choice empty.
            return (names == null) ? new String[0] : names;
        }
        StorageAttributes storage = host.getStorageAtributes();
        String[] names = storage.getNames(TABLESPACE);
        Vector permanent = new Vector();
        for (int i = 0; i < names.length; i++)
        {
            VbogTablespaceAttributes ts = (VbogTablespaceAttributes) storage.getAttribute(TABLESPACE, names[i]);
            // Temporary and undo tablespaces are left out; the rest keep the storage attributes'
            // order.
            if (!ts.temporary && !ts.undo)
                permanent.addElement(names[i]);
        }
        String[] result = new String[permanent.size()];
        permanent.copyInto(result);
        return result;
    }

    /** A size in KB as MB; a text that is no number is shown as it is. */
    private static String getSizeInMB(String sizeKB)
    {
        try
        {
            // Integer division truncates, so "1500" becomes "1" and "20480" becomes "20". A null
            // size also ends in the catch and comes back as null.
            return String.valueOf(Long.parseLong(sizeKB.trim()) / 1024);
        }
        catch (Exception e)
        {
            return sizeKB;
        }
    }

    /**
     * Rebuilds the list from the option attributes' script vector, so the list rows always follow
     * that vector's order.
     */
    private void fillScriptList()
    {
        Vector scripts = getHost().getDBOptionAttributes().getCustomScripts();
        m_scriptList.removeAll();
        for (int i = 0; i < scripts.size(); i++)
        {
            m_scriptList.addItem((String) scripts.elementAt(i));
        }
    }

    private void enableScripts()
    {
        // The list and both buttons follow the run radio; with no scripts run they are all
        // disabled.
        boolean run = m_runScriptRadio.getState();
        m_scriptList.setEnabled(run);
        m_addScriptButton.setEnabled(run);
        m_removeScriptButton.setEnabled(run);
    }

    /**
     * Select and deselect events of the script radios both come here, and either one just
     * evaluates the enabling again.
     */
    public void itemStateChanged(ItemEvent e)
    {
        Object source = e.getSource();
        // In the configure instance both radios are null, and an event source is never null, so
        // the test is false there.
        if (source == m_noScriptRadio || source == m_runScriptRadio)
        {
            enableScripts();
            return;
        }
        for (int i = 0; i < m_ids.length; i++)
        {
            if (source == m_optionChkBoxes[i])
                m_tablespaceChoices[i].setEnabled(m_optionChkBoxes[i].getState());
        }
    }

    /**
     * Only the two script buttons register this listener, so it acts only in the create instance.
     */
    public void actionPerformed(ActionEvent event)
    {
        DBOptionAttributes optionAttr = getHost().getDBOptionAttributes();
        if (event.getSource() == m_addScriptButton)
        {
            FileDialog fileDialog = new FileDialog(((UIHost) getHost()).getTopLevelFrame(),
                                                   UIResource.getUIResource().getResource().getString("ADD_SCRIPT_DLG_TITLE"),
                                                   FileDialog.LOAD);
            // The AWT file dialog is modal, so the code below runs only after it is closed.
            fileDialog.setVisible(true);
            // The file is null when the dialog is cancelled.
            if (fileDialog.getFile() != null)
            {
                // The directory and the file name are joined to form the stored path, and the list
                // is then rebuilt from the attributes.
                optionAttr.addCustomScript(fileDialog.getDirectory() + fileDialog.getFile());
                fillScriptList();
            }
        }
        else if (event.getSource() == m_removeScriptButton)
        {
            // The list shows the attributes' scripts in their order, so the index is the same.
            int index = m_scriptList.getSelectedIndex();
            // The index is -1 when no row is selected, and then nothing is removed.
            if (index >= 0)
            {
                optionAttr.getCustomScripts().removeElementAt(index);
                fillScriptList();
            }
        }
    }

    /**
     * Stores the choices in the option attributes: the components (with their tablespaces), the
     * sample schemas and whether the custom scripts run. Components the database already has
     * stay as they are. XML DB chosen means its protocols are configured too.
     */
    public boolean validate()
    {
        Host host = getHost();
        DBOptionAttributes optionAttr = host.getDBOptionAttributes();
        StorageAttributes storage = host.getStorageAtributes();
        // Becomes true when any component or the sample schemas is checked and is not already
        // installed; only the configure flow uses it.
        boolean added = false;

        for (int i = 0; i < m_ids.length; i++)
        {
            // An installed component keeps its state, so a locked checkbox never overwrites what
            // the database has.
            if (m_configure && optionAttr.isCfgOptionSelected(m_ids[i]))
                continue;
            boolean selected = m_optionChkBoxes[i].getState();
            optionAttr.setOptionSelected(selected, m_ids[i]);
            // A tablespace is stored only for a checked component whose choice has a selection; an
            // empty choice gives null and is skipped.
            if (selected && m_tablespaceChoices[i].getSelectedItem() != null)
                storage.setOptionTablespace(m_ids[i], m_tablespaceChoices[i].getSelectedItem());
            added = added || selected;
        }
        if (!(m_configure && optionAttr.isCfgOptionSelected(StepID.SAMPLE_SCHEMA)))
        {
            optionAttr.setOptionSelected(m_sampleChkBox.getState(), StepID.SAMPLE_SCHEMA);
            added = added || m_sampleChkBox.getState();
        }
        // XML DB a configured database already has keeps the configuration it had.
        boolean xdb = optionAttr.isOptionSelected(StepID.XDB_PROTOCOLS);
        // For example, when the configured database already has XML DB, the old configuration flag
        // is used in place of the checkbox state.
        if (m_configure && optionAttr.isCfgOptionSelected(StepID.XDB_PROTOCOLS))
            xdb = host.getCommonAttributes().isOldXDBConfiguration();
        host.getCommonAttributes().setXDBConfigSelected(xdb);

        // The attributes are marked modified only when the configure flow adds something.
        if (m_configure && added)
            optionAttr.setModified(true);
        if (!m_configure)
            optionAttr.setRunCustomScripts(m_runScriptRadio.getState());
        // Always returns true, so this page never keeps the wizard from moving on.
        return true;
    }
}

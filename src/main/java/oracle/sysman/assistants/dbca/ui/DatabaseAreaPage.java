/*
 * Lets the user choose where the database files go: the template's locations, one common folder,
 * or a managed-file area. initializePage derives the fields and the selected radio from
 * db_create_file_dest, the host's storage type and the common attributes. validate writes the
 * choice back in several places: the init parameters, the storage attributes, the clone attributes
 * in mode 128 and control_files. It then marks every later wizard page for re-initialization. The
 * browse, multiplex and variables buttons open helper dialogs through actionPerformed.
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
import java.io.File;
import java.util.ResourceBundle;

import oracle.ewt.EwtComponent;
import oracle.ewt.graphics.ImageUtils;
import oracle.ewt.lwAWT.LWButton;
import oracle.ewt.lwAWT.LWCheckbox;
import oracle.ewt.lwAWT.LWCheckboxGroup;
import oracle.ewt.lwAWT.LWLabel;
import oracle.ewt.lwAWT.lwText.LWTextField;
import oracle.ewt.textWrapper.WordWrapper;
import oracle.sysman.assistants.dbca.backend.Host;
import oracle.sysman.assistants.util.ConstrainedMultiLineLabel;
import oracle.sysman.assistants.util.Layout;
import oracle.sysman.assistants.util.attributes.DBParameter;
import oracle.sysman.assistants.util.attributes.InitParamAttributes;
import oracle.sysman.assistants.util.attributes.StorageAttributes;
import oracle.sysman.assistants.util.wizard.WizardExt;

/**
 * Wizard page for the locations of the database files: the locations the template gives, one
 * common location for all files, or managed files (OMF) in a database area (the init parameter
 * db_create_file_dest). A common location or a database area moves the control files, datafiles
 * and redo log members of the storage attributes there. With ASM storage the location is a disk
 * group ("+NAME"), chosen from the available disk groups.
 */
public class DatabaseAreaPage extends DBCAWizardPageExt implements ItemListener, ActionListener
{
    private final Image IMAGE = ImageUtils.getImageResource(getClass(), "images/storage_options.gif");

    /** Storage type of ASM disk groups (see StorageOptionsPage). */
    private static final int STORAGE_MANAGER = 1;

    /**
     * Holds the three location radios, so exactly one of them is selected at a time.
     */
    private LWCheckboxGroup m_group = new LWCheckboxGroup();
    private LWCheckbox m_templateRadio;
    private LWCheckbox m_commonRadio;
    private LWCheckbox m_omfRadio;
    private LWTextField m_commonEdit;
    private LWTextField m_omfEdit;
    private LWButton m_commonBrowseButton;
    private LWButton m_omfBrowseButton;
    /**
     * Enabled only while the managed-file option is selected (see enableFields).
     */
    private LWButton m_multiplexButton;
    private LWButton m_variablesButton;

    /** Storage type the fields were filled for; -1 before the first initialization. */
    private int m_storageType = -1;

    public DatabaseAreaPage()
    {
        setImage(IMAGE);
        setLabel(UIResource.getUIResource().getResource().getString("DATABASE_AREA_TITLE"));
    }

    protected void onCreatePage()
    {
        ResourceBundle rbundle = UIResource.getUIResource().getResource();
        EwtComponent panel = (EwtComponent) getInteractiveArea();
        GridBagLayout gbl = new GridBagLayout();
        GridBagConstraints gbc = new GridBagConstraints();
        setHelpTopic(HelpID.DATABASE_AREA);
        panel.setLayout(gbl);

        Layout.AddComponent(new ConstrainedMultiLineLabel(WordWrapper.getTextWrapper(), rbundle.getString("FILE_LOCATIONS_DESC")),
                            panel, gbl, gbc, GridBagConstraints.HORIZONTAL, GridBagConstraints.NORTHWEST, -1, -1,
                            GridBagConstraints.REMAINDER, 1, 1.0, 0.0, new Insets(0, 0, 0, 0));

        // The template's locations are the initial choice, until initializePage applies the host's
        // state.
        m_templateRadio = new LWCheckbox(rbundle.getString("TEMPALTE_LOCATIONS_OPTION"), m_group, true);
        m_templateRadio.addItemListener(this);
        Layout.AddComponent(m_templateRadio, panel, gbl, gbc, GridBagConstraints.NONE, GridBagConstraints.NORTHWEST, -1, -1,
                            GridBagConstraints.REMAINDER, 1, 0.0, 0.0, new Insets(10, 0, 0, 0));

        m_commonRadio = new LWCheckbox(rbundle.getString("DATABASE_AREA_OPTION"), m_group, false);
        m_commonRadio.addItemListener(this);
        Layout.AddComponent(m_commonRadio, panel, gbl, gbc, GridBagConstraints.NONE, GridBagConstraints.NORTHWEST, -1, -1,
                            GridBagConstraints.REMAINDER, 1, 0.0, 0.0, new Insets(10, 0, 0, 0));
        m_commonEdit = new LWTextField();
        m_commonBrowseButton = new LWButton(rbundle.getString("BROWSE_BTN"));
        // Passing this as the listener routes the browse button's clicks to actionPerformed.
        LocationField.addRow(panel, gbl, gbc, new LWLabel(rbundle.getString("DATABASE_FILE_LOCATION")), m_commonEdit,
                             m_commonBrowseButton, this, 5, 20);

        m_omfRadio = new LWCheckbox(rbundle.getString("USE_OMF"), m_group, false);
        m_omfRadio.addItemListener(this);
        Layout.AddComponent(m_omfRadio, panel, gbl, gbc, GridBagConstraints.NONE, GridBagConstraints.NORTHWEST, -1, -1,
                            GridBagConstraints.REMAINDER, 1, 0.0, 0.0, new Insets(10, 0, 0, 0));
        m_omfEdit = new LWTextField();
        m_omfBrowseButton = new LWButton(rbundle.getString("BROWSE_BTN"));
        LocationField.addRow(panel, gbl, gbc, new LWLabel(rbundle.getString("DATABASE_AREA")), m_omfEdit,
                             m_omfBrowseButton, this, 5, 20);

        m_multiplexButton = new LWButton(rbundle.getString("MULTIPLEX_REDO"));
        m_multiplexButton.addActionListener(this);
        Layout.AddComponent(m_multiplexButton, panel, gbl, gbc, GridBagConstraints.NONE, GridBagConstraints.WEST, -1, -1,
                            GridBagConstraints.REMAINDER, 1, 0.0, 0.0, new Insets(5, 20, 0, 0));

        Layout.AddComponent(new ConstrainedMultiLineLabel(WordWrapper.getTextWrapper(), rbundle.getString("DATABASE_AREA_DESC")),
                            panel, gbl, gbc, GridBagConstraints.HORIZONTAL, GridBagConstraints.NORTHWEST, -1, -1,
                            GridBagConstraints.REMAINDER, 1, 1.0, 0.0, new Insets(15, 0, 0, 0));

        // A filler with a vertical weight of 1.0 takes the spare height, which pushes the
        // variables button below it to the bottom edge, anchored EAST.
        Layout.AddComponent(new LWLabel(""), panel, gbl, gbc, GridBagConstraints.BOTH, GridBagConstraints.NORTHWEST, -1, -1,
                            GridBagConstraints.REMAINDER, 1, 1.0, 1.0, new Insets(0, 0, 0, 0));

        m_variablesButton = new LWButton(rbundle.getString("VARIABLES_BUTTON"));
        m_variablesButton.addActionListener(this);
        Layout.AddComponent(m_variablesButton, panel, gbl, gbc, GridBagConstraints.NONE, GridBagConstraints.EAST, -1, -1,
                            GridBagConstraints.REMAINDER, 1, 0.0, 0.0, new Insets(10, 0, 0, 0));
    }

    protected void initializePage()
    {
        Host host = getHost();
        InitParamAttributes initParams = host.getInitParamAttributes();
        DBParameter dest = initParams.getDBParameter("db_create_file_dest");
        // A missing parameter or a null value becomes "", so the fields never receive null.
        String destValue = (dest != null && dest.getStringValue() != null) ? dest.getStringValue() : "";
        int storageType = host.getStorageType();
        boolean asm = (storageType == STORAGE_MANAGER);

        // The fields keep what the user typed unless the storage type changed: a folder makes no
        // sense for disk groups and the other way round. With ASM the disk group chosen on the
        // disk group page is already the database area.
        if (storageType != m_storageType)
        {
            // With ASM the fields show the current db_create_file_dest value; otherwise they show
            // the common attributes' database area in its variable form.
            String area = asm ? destValue : host.getCommonAttributes().getDatabaseAreaInVars();
            m_commonEdit.setText(area);
            m_omfEdit.setText(area);
            m_storageType = storageType;
        }
        // In managed-file mode the managed-file field always shows the parameter's value, even
        // when the storage type has not changed.
        if (initParams.isOMFMode())
            m_omfEdit.setText(destValue);

        // Files in ASM must all go to disk groups, so the template's locations cannot be kept.
        m_templateRadio.setEnabled(!asm);
        // Managed-file mode wins; next, ASM or an earlier common-location choice selects the
        // common location; otherwise the template option is selected. For example, ASM without
        // managed-file mode gives the common location.
        if (initParams.isOMFMode())
            m_omfRadio.setState(true);
        else if (asm || m_commonRadio.getState())
            m_commonRadio.setState(true);
        else
            m_templateRadio.setState(true);
        // Called directly so the field states follow the radio chosen here.
        enableFields();
    }

    public void itemStateChanged(ItemEvent e)
    {
        enableFields();
    }

    /**
     * Each field and its browse button follow their own radio. The template option has no fields,
     * so selecting it disables them all.
     */
    private void enableFields()
    {
        m_commonEdit.setEnabled(m_commonRadio.getState());
        m_commonBrowseButton.setEnabled(m_commonRadio.getState());
        m_omfEdit.setEnabled(m_omfRadio.getState());
        m_omfBrowseButton.setEnabled(m_omfRadio.getState());
        m_multiplexButton.setEnabled(m_omfRadio.getState());
    }

    public void actionPerformed(ActionEvent event)
    {
        Object source = event.getSource();
        if (source == m_commonBrowseButton)
        {
            // The resource key passed here also serves as the validation label for the field (see
            // validate).
            LocationField.browseFolder(getHost(), m_commonEdit, "DATABASE_DEST_LABEL");
        }
        else if (source == m_omfBrowseButton)
        {
            LocationField.browseFolder(getHost(), m_omfEdit, "DB_CREATE_FILE_DEST_LABEL");
        }
        else if (source == m_multiplexButton)
        {
            MultiplexOMFLocationsDialog dialog = new MultiplexOMFLocationsDialog(getHost(), false);
            dialog.setVisible(true);
        }
        else if (source == m_variablesButton)
        {
            // The variables list is refreshed before the dialog is shown, so it reflects the
            // host's current values.
            VariablesDialog variablesDialog = VariablesDialog.getVariablesDialog(getHost());
            variablesDialog.setVariablesList();
            variablesDialog.show();
        }
    }

    public boolean validate()
    {
        Host host = getHost();
        InitParamAttributes initParams = host.getInitParamAttributes();
        StorageAttributes storage = host.getStorageAtributes();
        DBParameter dest = initParams.getDBParameter("db_create_file_dest");
        int storageType = host.getStorageType();
        boolean omf = m_omfRadio.getState();

        // Keeping the template's locations only excludes db_create_file_dest; the storage
        // attributes are left as the template set them.
        if (m_templateRadio.getState())
        {
            if (dest != null)
                dest.setInclude(false);
        }
        else
        {
            // The path is taken from the field that belongs to the selected option, with blanks
            // trimmed.
            String path = omf ? m_omfEdit.getText().trim() : m_commonEdit.getText().trim();
            // A null result stops the page from advancing. Only this null check is used; the value
            // stored afterwards is the trimmed text.
            if (LocationField.resolve(host, path, omf ? "DB_CREATE_FILE_DEST_LABEL" : "DATABASE_DEST_LABEL") == null)
                return false;

            if (omf)
            {
                // Managed files need db_create_file_dest to be included: the parameter is added if
                // it is absent, and otherwise its value is replaced.
                if (dest == null)
                    initParams.addDBParameter(new DBParameter("db_create_file_dest", path, true), false);
                else
                    dest.setValue(path, true);
            }
            else if (dest != null)
            {
                // With a common location, files are not managed, so an existing
                // db_create_file_dest is excluded rather than removed.
                dest.setInclude(false);
            }

            // Moves the storage attributes' files under the single path, passing the managed-file
            // flag along with it.
            storage.updateStorageAttributes(storageType, omf, new String[] { path });
            // Mode 128 restores the template's datafiles, which go to the same place.
            if (host.isModeSet(128))
                host.getCloneAttributes().updateCloneAttributes(storageType,
                    (storageType == STORAGE_MANAGER) ? path : path + File.separator);
        }

        // With managed files the database names its control files itself.
        DBParameter controlFiles = initParams.getDBParameter("control_files");
        // Runs for every option. Its value comes from the storage attributes, and it is included
        // only when files are not managed.
        if (controlFiles != null)
            controlFiles.setValue(storage.getControlFiles(), !omf);

        // The locations show on the later pages (recovery area, storage), so they are read again.
        WizardExt wizard = getWizard();
        // Every page after the current one is marked, whichever option was chosen.
        int pageCount = wizard.getPageCount();
        for (int i = wizard.getCurrentPageIndex() + 1; i < pageCount; i++)
        {
            wizard.getPageAt(i).setInitNeeded();
        }
        return true;
    }
}

/*
 * Shows and stores the new database's recovery settings: initializePage copies the recovery area,
 * its size and the archive mode from the host's init parameters into the fields, and validate
 * checks the fields and writes them back. The two checkboxes decide which fields can be edited,
 * through enableFields. The browse, archive and variables buttons open dialogs. m_storageType
 * carries the storage kind between visits, so text the user typed survives a return to the page
 * unless the storage kind changed. onCreatePage must run before the other methods, which use the
 * widgets it creates.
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
import java.text.MessageFormat;
import java.util.ResourceBundle;

import oracle.ewt.EwtComponent;
import oracle.ewt.graphics.ImageUtils;
import oracle.ewt.lwAWT.LWButton;
import oracle.ewt.lwAWT.LWCheckbox;
import oracle.ewt.lwAWT.LWLabel;
import oracle.ewt.lwAWT.lwText.LWTextField;
import oracle.ewt.textWrapper.WordWrapper;
import oracle.sysman.assistants.dbca.backend.BackendResource;
import oracle.sysman.assistants.dbca.backend.Host;
import oracle.sysman.assistants.util.ConstrainedMultiLineLabel;
import oracle.sysman.assistants.util.Layout;
import oracle.sysman.assistants.util.attributes.DBParameter;
import oracle.sysman.assistants.util.attributes.InitParamAttributes;
import oracle.sysman.emSDK.common.nls.MessageBundle;
import oracle.sysman.vbo.VboAttributesObject;
import oracle.sysman.vbo.vbog.VbogDatafileAttributes;

/**
 * Wizard page for the recovery configuration of the new database: the flash recovery area (init
 * parameters db_recovery_file_dest and db_recovery_file_dest_size, the size in MB) and archiving
 * (archive log mode, whose parameters MultiplexOMFLocationsDialog edits). With ASM storage the
 * recovery area is a disk group ("+NAME").
 */
public class DatabaseRecoveryAreaPage extends DBCAWizardPageExt implements ItemListener, ActionListener
{
    private final Image IMAGE = ImageUtils.getImageResource(getClass(), "images/storage_options.gif");

    /** Storage type of ASM disk groups (see StorageOptionsPage). */
    private static final int STORAGE_MANAGER = 1;

    /**
     * Class name that selects the datafile entries in the host's storage attributes;
     * getDatabaseSizeMB sums those entries.
     */
    private static final String DATAFILE = "oracle.sysman.assistants.dbca.backend.vbo.vbog.DBCAVbogDatafile";

    /**
     * Created in onCreatePage and null until then; initializePage, enableFields and validate all
     * rely on that having run.
     */
    private LWCheckbox m_recoveryChkBox;
    private LWTextField m_recoveryEdit;
    private LWTextField m_sizeEdit;
    private LWButton m_browseButton;
    private LWCheckbox m_archiveChkBox;
    private LWButton m_archiveButton;
    private LWButton m_variablesButton;

    /** Storage type the location field was filled for; -1 before the first initialization. */
    private int m_storageType = -1;

    public DatabaseRecoveryAreaPage()
    {
        setImage(IMAGE);
        setLabel(UIResource.getUIResource().getResource().getString("DATABASE_RECOVERY_AREA_TITLE"));
    }

    /**
     * Builds the grid top to bottom; each component given GridBagConstraints.REMAINDER closes its
     * row.
     */
    protected void onCreatePage()
    {
        ResourceBundle rbundle = UIResource.getUIResource().getResource();
        EwtComponent panel = (EwtComponent) getInteractiveArea();
        GridBagLayout gbl = new GridBagLayout();
        GridBagConstraints gbc = new GridBagConstraints();
        setHelpTopic(HelpID.RECOVERY_AREA);
        panel.setLayout(gbl);

        Layout.AddComponent(new ConstrainedMultiLineLabel(WordWrapper.getTextWrapper(), rbundle.getString("RECOVERY_PAGE_DESC")),
                            panel, gbl, gbc, GridBagConstraints.HORIZONTAL, GridBagConstraints.NORTHWEST, -1, -1,
                            GridBagConstraints.REMAINDER, 1, 1.0, 0.0, new Insets(0, 0, 0, 0));

        m_recoveryChkBox = new LWCheckbox(rbundle.getString("RECOVERY_AREA_OPTION"));
        m_recoveryChkBox.addItemListener(this);
        Layout.AddComponent(m_recoveryChkBox, panel, gbl, gbc, GridBagConstraints.NONE, GridBagConstraints.NORTHWEST, -1, -1,
                            GridBagConstraints.REMAINDER, 1, 0.0, 0.0, new Insets(10, 0, 0, 0));

        m_recoveryEdit = new LWTextField();
        m_browseButton = new LWButton(rbundle.getString("BROWSE_BTN"));
        // addRow also registers this page as the browse button's listener, which is how
        // actionPerformed receives m_browseButton events.
        LocationField.addRow(panel, gbl, gbc, new LWLabel(rbundle.getString("RECOVERY_AREA")), m_recoveryEdit,
                             m_browseButton, this, 5, 20);

        LWLabel sizeLabel = new LWLabel(rbundle.getString("RECOVERY_AREA_SIZE"));
        Layout.AddComponent(sizeLabel, panel, gbl, gbc, GridBagConstraints.NONE, GridBagConstraints.WEST, -1, -1,
                            1, 1, 0.0, 0.0, new Insets(5, 20, 0, 0));
        m_sizeEdit = new LWTextField(8);
        sizeLabel.setLabelFor(m_sizeEdit);
        Layout.AddComponent(m_sizeEdit, panel, gbl, gbc, GridBagConstraints.NONE, GridBagConstraints.WEST, -1, -1,
                            1, 1, 0.0, 0.0, new Insets(5, 10, 0, 0));
        // The size is given in MB (unit name from the console's message catalogue).
        Layout.AddComponent(new LWLabel(new MessageBundle("Vtog").getMessage("3004", false)), panel, gbl, gbc,
                            GridBagConstraints.NONE, GridBagConstraints.WEST, -1, -1,
                            GridBagConstraints.REMAINDER, 1, 0.0, 0.0, new Insets(5, 10, 0, 0));

        Layout.AddComponent(new ConstrainedMultiLineLabel(WordWrapper.getTextWrapper(), rbundle.getString("RECOVERY_AREA_DESC")),
                            panel, gbl, gbc, GridBagConstraints.HORIZONTAL, GridBagConstraints.NORTHWEST, -1, -1,
                            GridBagConstraints.REMAINDER, 1, 1.0, 0.0, new Insets(10, 20, 0, 0));

        m_archiveChkBox = new LWCheckbox(rbundle.getString("ENABLE_ARCHIVE_MODE"));
        m_archiveChkBox.addItemListener(this);
        Layout.AddComponent(m_archiveChkBox, panel, gbl, gbc, GridBagConstraints.NONE, GridBagConstraints.NORTHWEST, -1, -1,
                            GridBagConstraints.REMAINDER, 1, 0.0, 0.0, new Insets(15, 0, 0, 0));
        m_archiveButton = new LWButton(rbundle.getString("EDIT_ARCHIVE_PARAMETERS"));
        m_archiveButton.addActionListener(this);
        Layout.AddComponent(m_archiveButton, panel, gbl, gbc, GridBagConstraints.NONE, GridBagConstraints.WEST, -1, -1,
                            GridBagConstraints.REMAINDER, 1, 0.0, 0.0, new Insets(5, 20, 0, 0));

        // An empty label with both weights at 1.0 and fill BOTH takes up the spare space, which
        // pushes the Variables button to the bottom right.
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
        DBParameter dest = initParams.getDBParameter("db_recovery_file_dest");
        DBParameter size = initParams.getDBParameter("db_recovery_file_dest_size");
        // A missing parameter or null value becomes "", so the tests below only need to check the
        // length.
        String destValue = (dest != null && dest.getStringValue() != null) ? dest.getStringValue().trim() : "";
        int storageType = host.getStorageType();

        // A recovery area the template (or the disk group page) gave is shown; otherwise the
        // standard folder, unless the user typed one for the same kind of storage.
        if (destValue.length() > 0)
            m_recoveryEdit.setText(destValue);
        else if (storageType != m_storageType)
            m_recoveryEdit.setText(storageType == STORAGE_MANAGER ? "" : host.getCommonAttributes().getRecoveryAreaInVars());
        // Starts at -1, so the first visit always fills the field when no destination is set.
        // Later visits with unchanged storage keep the typed text; switching to ASM storage clears
        // the field.
        m_storageType = storageType;

        // Ticked only if the parameter exists, is included and has a non-blank value; an included
        // but empty destination shows unticked.
        m_recoveryChkBox.setState(dest != null && dest.isInclude() && destValue.length() > 0);
        // With no size value the field keeps its earlier text, so a size typed on an earlier visit
        // stays.
        if (size != null && size.getStringValue() != null && size.getStringValue().length() > 0)
            m_sizeEdit.setText(String.valueOf(size.getValueInMB()));
        m_archiveChkBox.setState(initParams.hasArchiveMode());
        // Called directly so the enabled state matches the checkbox states just set, whatever
        // events setState does or does not fire.
        enableFields();
    }

    /**
     * Both checkboxes report here, and any change recomputes the enabled state of every dependent
     * field.
     */
    public void itemStateChanged(ItemEvent e)
    {
        enableFields();
    }

    /**
     * The recovery checkbox governs the location, browse button and size; the archive checkbox
     * governs only its edit button, independently of the recovery area.
     */
    private void enableFields()
    {
        boolean recovery = m_recoveryChkBox.getState();
        m_recoveryEdit.setEnabled(recovery);
        m_browseButton.setEnabled(recovery);
        m_sizeEdit.setEnabled(recovery);
        m_archiveButton.setEnabled(m_archiveChkBox.getState());
    }

    public void actionPerformed(ActionEvent event)
    {
        Object source = event.getSource();
        Host host = getHost();
        if (source == m_browseButton)
        {
            LocationField.browseFolder(host, m_recoveryEdit, "DB_RECOVERY_FILE_DEST_LABEL");
        }
        else if (source == m_archiveButton)
        {
            // The dialog writes its settings into the init parameters itself.
            MultiplexOMFLocationsDialog dialog = new MultiplexOMFLocationsDialog(host, true);
            dialog.setVisible(true);
        }
        else if (source == m_variablesButton)
        {
            // The dialog is obtained per host, and its list is refreshed before showing so it
            // reflects the current variables.
            VariablesDialog variablesDialog = VariablesDialog.getVariablesDialog(host);
            variablesDialog.setVariablesList();
            variablesDialog.show();
        }
    }

    /**
     * Checks the recovery area - a location with defined variables, not the datafiles'
     * location, a size in MB that fits on the disk - and writes it and the archive mode into the
     * init parameters. A size under twice the database's datafiles is only warned about.
     */
    public boolean validate()
    {
        Host host = getHost();
        InitParamAttributes initParams = host.getInitParamAttributes();
        ResourceBundle msgBundle = BackendResource.getBackendResource().getMessageResource();
        DBParameter dest = initParams.getDBParameter("db_recovery_file_dest");
        DBParameter size = initParams.getDBParameter("db_recovery_file_dest_size");

        // Stored first, so the archive choice is saved even when the recovery area is off or a
        // later check fails.
        initParams.setArchiveMode(m_archiveChkBox.getState());

        if (!m_recoveryChkBox.getState())
        {
            // Unticking excludes the parameters rather than removing them, so their values remain
            // for a later visit.
            if (dest != null)
                dest.setInclude(false);
            if (size != null)
                size.setInclude(false);
            return true;
        }

        String path = m_recoveryEdit.getText().trim();
        // resolve has already told the user when the location is empty or has an undefined
        // variable.
        String realPath = LocationField.resolve(host, path, "DB_RECOVERY_FILE_DEST_LABEL");
        if (realPath == null)
            return false;
        DBParameter dataDest = initParams.getDBParameter("db_create_file_dest");
        // In OMF mode the datafiles go to db_create_file_dest; otherwise they go to the common
        // datafile folder, still written with variables.
        String dataPath = initParams.isOMFMode() ? dataDest.getStringValue() : host.getCommonAttributes().getDatafileFolderInVars();
        String realDataPath = LocationField.replaceVariables(host, dataPath, LocationField.invalidValue("DB_RECOVERY_FILE_DEST_LABEL"));
        if (realDataPath == null)
            return false;
        // Comparing after trimSeparator makes "/u01/fra/" equal "/u01/fra". The comparison is
        // exact text, so different case or a different route to the same folder is not caught.
        if (trimSeparator(realPath).equals(trimSeparator(realDataPath)))
        {
            host.getMessageHandler().showMessage(MessageFormat.format(msgBundle.getString("DB_RECOVERY_DESTINATION"),
                                                                      new Object[] { path, dataPath }));
            return false;
        }

        // Text that is not a number becomes 0, so one test rejects both "abc" and "-5" or "0".
        long sizeMB = 0;
        try
        {
            sizeMB = Long.parseLong(m_sizeEdit.getText().trim());
        }
        catch (NumberFormatException e)
        {
            sizeMB = 0;
        }
        if (sizeMB <= 0)
        {
            host.getMessageHandler().showMessage(LocationField.invalidValue("DB_RECOVERY_FILE_SIZE_LABEL"));
            return false;
        }

        // The free space is that of the nearest existing folder on the way to the area (ASM disk
        // groups are not folders here).
        if (host.getStorageType() != STORAGE_MANAGER)
        {
            File folder = new File(realPath);
            // Walks up to the nearest existing folder: for a missing /u01/app/fra it tries
            // /u01/app, and so on. If nothing on the way exists, folder ends null and the space
            // check is skipped.
            while (folder != null && !folder.exists())
                folder = folder.getParentFile();
            if (folder != null)
            {
                // Bytes to whole MB, rounded down: 5,368,709,120 bytes gives 5120 MB.
                long freeMB = folder.getUsableSpace() / (1024 * 1024);
                if (sizeMB > freeMB)
                {
                    host.getMessageHandler().showMessage(MessageFormat.format(msgBundle.getString("INSUFFICIENT_SPACE_ON_RECOVERY_DEST"),
                        new Object[] { sizeMB + " MB", freeMB + " MB", realPath }));
                    return false;
                }
            }
        }

        long databaseMB = getDatabaseSizeMB(host);
        // Example: datafiles totalling 1500 MB call for at least 3000 MB, so 2000 MB brings this
        // message (level 1). Validation still goes on and succeeds.
        if (sizeMB < 2 * databaseMB)
        {
            host.getMessageHandler().showMessage(MessageFormat.format(msgBundle.getString("DB_RECOVERY_DESTINATION_SIZE"),
                                                                      new Object[] { sizeMB + " MB" }), 1);
        }

        // The path is stored as typed, variables included, not the resolved realPath.
        if (dest == null)
            initParams.addDBParameter(new DBParameter("db_recovery_file_dest", path, true), false);
        else
            dest.setValue(path, true);
        if (size == null)
            initParams.addDBParameter(new DBParameter("db_recovery_file_dest_size", sizeMB + "M", true), false);
        else
            size.setValue(sizeMB + "M", true);
        return true;
    }

    /**
     * Sum of the datafile sizes in the storage attributes, in MB (size unit 4 is MB, else KB).
     */
    private static long getDatabaseSizeMB(Host host)
    {
        // An empty list gives 0 MB, and then any positive size passes the warning check.
        VboAttributesObject[] datafiles = host.getStorageAtributes().getAttributeList(DATAFILE);
        long total = 0;
        for (int i = 0; i < datafiles.length; i++)
        {
            VbogDatafileAttributes df = (VbogDatafileAttributes) datafiles[i];
            // Other units are divided by 1024 with truncation: 1536 gives 1, and anything under
            // 1024 adds nothing.
            total += (df.sizeUnit == 4) ? df.size : df.size / 1024;
        }
        return total;
    }

    private static String trimSeparator(String path)
    {
        String result = path.trim();
        // Strips both "/" and the platform separator from the end but keeps one character, so "/"
        // stays "/" while "/data//" becomes "/data".
        while (result.length() > 1 && (result.endsWith("/") || result.endsWith(File.separator)))
            result = result.substring(0, result.length() - 1);
        return result;
    }
}

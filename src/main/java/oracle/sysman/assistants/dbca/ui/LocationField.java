package oracle.sysman.assistants.dbca.ui;

import java.awt.FileDialog;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.event.ActionListener;
import java.io.File;
import java.text.MessageFormat;

import oracle.ewt.EwtComponent;
import oracle.ewt.dialog.directory.DirectoryDialog;
import oracle.ewt.lwAWT.LWButton;
import oracle.ewt.lwAWT.LWLabel;
import oracle.ewt.lwAWT.lwText.LWTextField;
import oracle.ops.mgmt.trace.Trace;
import oracle.sysman.assistants.dbca.backend.BackendResource;
import oracle.sysman.assistants.dbca.backend.Host;
import oracle.sysman.assistants.dbca.ui.osm.AvailableDGDialog;
import oracle.sysman.assistants.util.Layout;
import oracle.sysman.assistants.util.attributes.CommonAttributes;
import oracle.sysman.assistants.util.attributes.VariableFormatException;
import oracle.sysman.assistants.util.attributes.VariableNotFoundException;

/**
 * What the pages with a location field share: the row of label, field and browse button, the
 * browse dialogs, and the check of a typed location.
 */
final class LocationField
{
    /** Storage type of ASM disk groups (see StorageOptionsPage). */
    private static final int STORAGE_MANAGER = 1;

    /**
     * Static helpers only; no instances.
     */
    private LocationField()
    {
    }

    /** Adds label, field and browse button (which reports to listener) as one row, top and left apart. */
    static void addRow(EwtComponent panel, GridBagLayout gbl, GridBagConstraints gbc, LWLabel label, LWTextField edit,
                       LWButton browse, ActionListener listener, int top, int left)
    {
        label.setLabelFor(edit);
        Layout.AddComponent(label, panel, gbl, gbc, GridBagConstraints.NONE, GridBagConstraints.WEST, -1, -1,
                            1, 1, 0.0, 0.0, new Insets(top, left, 0, 0));
        // The field alone takes the spare width (weightx 1.0); the label and button keep their
        // size.
        Layout.AddComponent(edit, panel, gbl, gbc, GridBagConstraints.HORIZONTAL, GridBagConstraints.WEST, -1, -1,
                            1, 1, 1.0, 0.0, new Insets(top, 10, 0, 0));
        browse.addActionListener(listener);
        // The button ends the grid row, so the next component starts a new one.
        Layout.AddComponent(browse, panel, gbl, gbc, GridBagConstraints.NONE, GridBagConstraints.WEST, -1, -1,
                            GridBagConstraints.REMAINDER, 1, 0.0, 0.0, new Insets(top, 10, 0, 0));
    }

    /**
     * Lets the user pick a location: a disk group with ASM storage, a folder otherwise. The
     * field keeps its text when nothing is picked.
     */
    static void browseFolder(Host host, LWTextField field, String titleKey)
    {
        // ASM disk groups are picked from a list instead of a folder dialog.
        if (host.getStorageType() == STORAGE_MANAGER)
        {
            AvailableDGDialog dgDialog = new AvailableDGDialog(host);
            dgDialog.setVisible(true);
            if (dgDialog.getSelectedDiskGroup() != null)
                field.setText(dgDialog.getSelectedDiskGroup());
            return;
        }
        // The cast means folder browsing needs the host to be a UIHost, as in the interactive run.
        DirectoryDialog dirDlg = new DirectoryDialog(((UIHost) host).getTopLevelFrame(),
                                                     UIResource.getUIResource().getResource().getString(titleKey));
        // The user may create a new folder from the dialog.
        dirDlg.setCreateAllowed(true);
        String start = field.getText();
        try
        {
            // The dialog starts from the resolved location, so variables in the text lead to a
            // real folder.
            start = host.getCommonAttributes().replaceVariables(start);
        }
        catch (Exception e)
        {
            // A location with a bad variable simply starts the dialog from the text as typed.
            Trace.out(e);
        }
        // Null when cancelled; the field then keeps its text.
        File selectedDir = dirDlg.runDialog(new File(start));
        if (selectedDir != null)
            field.setText(selectedDir.getAbsolutePath());
    }

    /** Lets the user pick a file (mode FileDialog.LOAD or SAVE), starting from the field's text. */
    static void browseFile(Host host, LWTextField field, String titleKey, int mode)
    {
        FileDialog fileDialog = new FileDialog(((UIHost) host).getTopLevelFrame(),
                                               UIResource.getUIResource().getResource().getString(titleKey), mode);
        File current = new File(field.getText());
        // A bare file name or empty text has no parent, and the dialog keeps its default
        // directory.
        if (current.getParent() != null)
            fileDialog.setDirectory(current.getParent());
        fileDialog.setFile(current.getName());
        fileDialog.setVisible(true);
        // getFile() is null when the dialog is cancelled.
        if (fileDialog.getFile() != null)
            field.setText(new File(fileDialog.getDirectory(), fileDialog.getFile()).getPath());
    }

    /** The message that the value of the field labelled labelKey is not valid. */
    static String invalidValue(String labelKey)
    {
        // The {0} of INVALID_VALUE gets the field's label text.
        return MessageFormat.format(BackendResource.getBackendResource().getMessageResource().getString("INVALID_VALUE"),
                                    new Object[] { UIResource.getUIResource().getResource().getString(labelKey) });
    }

    /**
     * A location must be given, and its variables must be defined: the location with its
     * variables replaced, or null after telling the user.
     */
    static String resolve(Host host, String path, String labelKey)
    {
        String errMsg = invalidValue(labelKey);
        // The recovery page trims first, so spaces alone count as empty.
        if (path.length() == 0)
        {
            host.getMessageHandler().showMessage(errMsg);
            return null;
        }
        return replaceVariables(host, path, errMsg);
    }

    /** The text with its variables replaced, or null after showing errMsg and why. */
    static String replaceVariables(Host host, String path, String errMsg)
    {
        try
        {
            // Both variable errors give errMsg with the reason on the next line.
            return host.getCommonAttributes().replaceVariables(path);
        }
        catch (VariableFormatException e)
        {
            host.getMessageHandler().showMessage(errMsg + CommonAttributes.LINE_SEPARATOR + e.getMessage());
        }
        catch (VariableNotFoundException e)
        {
            host.getMessageHandler().showMessage(errMsg + CommonAttributes.LINE_SEPARATOR + e.getMessage());
        }
        return null;
    }
}

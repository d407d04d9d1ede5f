/*
 * Wizard page that hands all its work to StorageTree. onCreatePage builds the tree panel,
 * initializePage rebuilds the tree from the host's storage attributes on every visit, and validate
 * passes only when each redo thread has at least two groups. In StorageTree each tree item carries
 * a StorageNode. Selecting an item shows a property sheet, cached per kind and rebound to the
 * selected record. Create and Delete change StorageAttributes, then rebuild the whole tree through
 * load and reselect a newly created object by its key.
 */
package oracle.sysman.assistants.dbca.ui;

import java.awt.BorderLayout;
import java.awt.CardLayout;
import java.awt.FlowLayout;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Image;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.text.MessageFormat;
import java.util.Enumeration;
import java.util.Hashtable;
import java.util.ResourceBundle;

import javax.swing.JScrollPane;
import javax.swing.JTree;
import javax.swing.event.TreeSelectionEvent;
import javax.swing.event.TreeSelectionListener;
import javax.swing.tree.DefaultTreeModel;
import javax.swing.tree.TreePath;

import oracle.ewt.EwtComponent;
import oracle.ewt.dTree.DTreeItem;
import oracle.ewt.graphics.ImageUtils;
import oracle.ewt.lwAWT.LWButton;
import oracle.ewt.lwAWT.LWComponent;
import oracle.sysman.assistants.dbca.backend.BackendResource;
import oracle.sysman.assistants.dbca.backend.DBOptionAttributes;
import oracle.sysman.assistants.dbca.backend.Host;
import oracle.sysman.assistants.dbca.backend.StepManager;
import oracle.sysman.assistants.dbca.ui.vto.DBCAPropertySheet;
import oracle.sysman.assistants.dbca.ui.vto.vtog.DBCAVtogControlfileOptionPage;
import oracle.sysman.assistants.dbca.ui.vto.vtog.DBCAVtogDatafileGenPage;
import oracle.sysman.assistants.dbca.ui.vto.vtog.DBCAVtogRedoLogGroupGenPage;
import oracle.sysman.assistants.dbca.ui.vtt.vttg.DBCADTreeSingleSelection;
import oracle.sysman.assistants.util.Layout;
import oracle.sysman.assistants.util.attributes.StorageAttributes;
import oracle.sysman.vbo.VboAttributesObject;
import oracle.sysman.vbo.VboObject;
import oracle.sysman.vbo.vbog.VbogControlfileAttributes;
import oracle.sysman.vbo.vbog.VbogControlfileImpl;
import oracle.sysman.vbo.vbog.VbogDatafileAttributes;
import oracle.sysman.vbo.vbog.VbogRedoLogGroupAttributes;
import oracle.sysman.vbo.vbog.VbogTablespaceAttributes;
import oracle.sysman.vbo.vbog.VbogRedoLogGroupPackage.VbogRedoLogMember;

/**
 * Wizard page showing the storage of the new database as a tree - control files, tablespaces,
 * datafiles, rollback segments, redo log groups - with the property pages of the selected
 * control file, datafile or redo log group beside it. Edits go straight into the host's storage
 * attributes. Datafiles and redo log groups can be created (as copies of the selected one, with
 * the next free number) and storage objects deleted.
 */
public class StoragePage extends DBCAWizardPageExt
{
    private final Image IMAGE = ImageUtils.getImageResource(getClass(), "images/storage_options.gif");

    private StorageTree m_storageTree;

    public StoragePage()
    {
        setImage(IMAGE);
        setLabel(UIResource.getUIResource().getResource().getString("DB_STORAGE_PAGE_TITLE"));
    }

    protected void onCreatePage()
    {
        setHelpTopic(HelpID.STORAGE);
        EwtComponent panel = (EwtComponent) getInteractiveArea();
        panel.setLayout(new BorderLayout());
        // False means database storage, so load includes the control file node.
        m_storageTree = new StorageTree(getHost(), false);
        panel.add(m_storageTree.createPanel(), BorderLayout.CENTER);
    }

    protected void initializePage()
    {
        // Reloads on every visit so the tree reflects the current storage attributes.
        m_storageTree.load();
    }

    public boolean validate()
    {
        return m_storageTree.checkRedoLogGroups();
    }

    /**
     * The storage tree with its property sheets and Create/Delete buttons, shared with
     * OPSInstanceStoragePage (which shows the new instance's objects, without control files).
     */
    static class StorageTree implements TreeSelectionListener, ActionListener
    {
        /**
         * The kind strings double as the kind keys passed to StorageAttributes and as the card and
         * cache keys of the property sheets.
         */
        static final String PREFIX = "oracle.sysman.assistants.dbca.backend.vbo.vbog.";
        static final String CONTROLFILE = PREFIX + "DBCAVbogControlfile";
        static final String TABLESPACE = PREFIX + "DBCAVbogTablespace";
        static final String DATAFILE = PREFIX + "DBCAVbogDatafile";
        static final String ROLLBACK_SEGMENT = PREFIX + "DBCAVbogRollbackSegment";
        static final String REDO_LOG_GROUP = PREFIX + "DBCAVbogRedoLogGroup";

        /**
         * Card name of the empty panel shown when the selection has no sheet.
         */
        private static final String NO_SHEET = "";

        private Host m_host;
        /**
         * When true, the control file node is left out of the tree.
         */
        private boolean m_instanceStorage;
        /**
         * Invisible root (setRootVisible(false)); its direct children are the top-level nodes.
         */
        private DTreeItem m_root = new DTreeItem("");
        private DefaultTreeModel m_model = new DefaultTreeModel(m_root);
        private JTree m_tree;
        private CardLayout m_cards = new CardLayout();
        private LWComponent m_sheetPanel;
        private Hashtable m_sheets = new Hashtable();   // kind -> DBCAPropertySheet
        private LWButton m_createButton;
        private LWButton m_deleteButton;
        /**
         * The item whose sheet is shown, or null when nothing is selected.
         */
        private DTreeItem m_current;

        StorageTree(Host host, boolean instanceStorage)
        {
            m_host = host;
            m_instanceStorage = instanceStorage;
        }

        /**
         * Must run before load, because load and showSelection use m_tree, the buttons and the
         * card panel created here.
         */
        LWComponent createPanel()
        {
            ResourceBundle rbundle = UIResource.getUIResource().getResource();
            m_tree = new JTree(m_model);
            m_tree.setRootVisible(false);
            m_tree.setShowsRootHandles(true);
            new DBCADTreeSingleSelection().install(m_tree);
            m_tree.addTreeSelectionListener(this);

            LWComponent buttons = new LWComponent();
            buttons.setLayout(new FlowLayout(FlowLayout.LEFT));
            m_createButton = new LWButton(rbundle.getString("CREATE_LABEL"));
            m_createButton.addActionListener(this);
            buttons.add(m_createButton);
            m_deleteButton = new LWButton(rbundle.getString("DELETE_LABEL"));
            m_deleteButton.addActionListener(this);
            buttons.add(m_deleteButton);

            m_sheetPanel = new LWComponent();
            m_sheetPanel.setLayout(m_cards);
            // The empty card must exist before any show(NO_SHEET) call.
            m_sheetPanel.add(new LWComponent(), NO_SHEET);

            LWComponent panel = new LWComponent();
            GridBagLayout gbl = new GridBagLayout();
            GridBagConstraints gbc = new GridBagConstraints();
            panel.setLayout(gbl);
            // The tree takes 0.4 of the extra width and the sheet 0.6; the sheet spans two rows so
            // the buttons below sit under the tree.
            Layout.AddComponent(new JScrollPane(m_tree), panel, gbl, gbc, GridBagConstraints.BOTH, GridBagConstraints.NORTHWEST,
                                -1, -1, 1, 1, 0.4, 1.0, new Insets(0, 0, 0, 0));
            Layout.AddComponent(m_sheetPanel, panel, gbl, gbc, GridBagConstraints.BOTH, GridBagConstraints.NORTHWEST,
                                -1, -1, GridBagConstraints.REMAINDER, 2, 0.6, 1.0, new Insets(0, 10, 0, 0));
            Layout.AddComponent(buttons, panel, gbl, gbc, GridBagConstraints.HORIZONTAL, GridBagConstraints.NORTHWEST,
                                0, -1, 1, 1, 0.4, 0.0, new Insets(5, 0, 0, 0));
            return panel;
        }

        /**
         * Rebuilds the tree from the storage attributes.
         */
        void load()
        {
            ResourceBundle strings = BackendResource.getBackendResource().getStringResource();
            StorageAttributes storage = m_host.getStorageAtributes();
            // The whole tree is rebuilt from scratch, so no item survives a load; selection is
            // found again by key in select.
            m_root.removeAllChildren();
            if (!m_instanceStorage)
            {
                // There is one control file record; its node stands for all the copies.
                m_root.add(new DTreeItem(new StorageNode(CONTROLFILE, StorageAttributes.CONTROL_FILE_NAME,
                                                         storage.getControlfileAttributes(), strings.getString("CONTROL_FILES"))));
            }
            addFolder(storage, TABLESPACE, strings.getString("TABLESPACES"));
            addFolder(storage, DATAFILE, UIResource.getUIResource().getResource().getString("DATAFILE_LOC"));
            // The rollback segment folder appears only when there are segments, unlike the other
            // folders, which appear even when empty.
            if (storage.getNames(ROLLBACK_SEGMENT).length > 0)
                addFolder(storage, ROLLBACK_SEGMENT, strings.getString("ROLLBACK_SEGMENTS"));
            addFolder(storage, REDO_LOG_GROUP, strings.getString("REDO_LOG_GROUPS"));
            // Tells the JTree the structure changed, so the new children are displayed.
            m_model.reload();
            for (int i = 0; i < m_root.getChildCount(); i++)
            {
                // Every top-level node is expanded, so each object is visible after a reload.
                m_tree.expandPath(new TreePath(((DTreeItem) m_root.getChildAt(i)).getPath()));
            }
            // Reset before showSelection so both buttons reflect no selection and the empty card
            // is shown.
            m_current = null;
            showSelection();
        }

        private void addFolder(StorageAttributes storage, String kind, String label)
        {
            // A folder node has a kind but no key and no record; showSelection shows no sheet for
            // it, and Create copies the first record of its kind.
            DTreeItem folder = new DTreeItem(new StorageNode(kind, null, null, label));
            String[] names = storage.getNames(kind);
            for (int i = 0; i < names.length; i++)
            {
                VboAttributesObject attr = (VboAttributesObject) storage.getAttribute(kind, names[i]);
                folder.add(new DTreeItem(new StorageNode(kind, names[i], attr, null)));
            }
            m_root.add(folder);
        }

        public void valueChanged(TreeSelectionEvent e)
        {
            // A property page may have renamed the object that was shown.
            if (m_current != null)
                m_model.nodeChanged(m_current);
            // Null when the selection is cleared.
            m_current = (DTreeItem) m_tree.getLastSelectedPathComponent();
            showSelection();
        }

        private StorageNode getSelectedNode()
        {
            return (m_current == null) ? null : (StorageNode) m_current.getUserObject();
        }

        /**
         * Shows the property sheet of the selected object (one sheet per kind, built the first
         * time) and enables the buttons that apply to it.
         */
        private void showSelection()
        {
            StorageNode node = getSelectedNode();
            String kind = (node == null) ? null : node.m_kind;
            // Create is on for datafiles and redo log groups, whether a folder or an object is
            // selected.
            m_createButton.setEnabled(DATAFILE.equals(kind) || REDO_LOG_GROUP.equals(kind));
            // Delete is on for any object except the control file; folders have no record and so
            // never qualify.
            m_deleteButton.setEnabled(node != null && node.m_attr != null && !CONTROLFILE.equals(kind));

            // Folders, tablespaces and rollback segments have no sheet.
            if (node == null || node.m_attr == null
                || !(CONTROLFILE.equals(kind) || DATAFILE.equals(kind) || REDO_LOG_GROUP.equals(kind)))
            {
                m_cards.show(m_sheetPanel, NO_SHEET);
                return;
            }
            // One sheet per kind, built on first use with the selected record and rebound
            // afterwards, so edits go straight into that record.
            DBCAPropertySheet sheet = (DBCAPropertySheet) m_sheets.get(kind);
            if (sheet == null)
            {
                sheet = new DBCAPropertySheet(m_host);
                // Casts the host to UIHost to get its help provider.
                sheet.setHelpProvider(((UIHost) m_host).getHelpProvider());
                sheet.setHelpTopic(HelpID.STORAGE);
                if (CONTROLFILE.equals(kind))
                    sheet.addPage(new DBCAVtogControlfileOptionPage(new VbogControlfileImpl((VbogControlfileAttributes) node.m_attr)));
                else if (DATAFILE.equals(kind))
                    sheet.addPage(new DBCAVtogDatafileGenPage((VbogDatafileAttributes) node.m_attr));
                else
                    sheet.addPage(new DBCAVtogRedoLogGroupGenPage((VbogRedoLogGroupAttributes) node.m_attr));
                m_sheets.put(kind, sheet);
                m_sheetPanel.add(sheet, kind);
            }
            else if (CONTROLFILE.equals(kind))
            {
                // The control file record is wrapped in a VbogControlfileImpl on rebind, as when
                // the sheet was built.
                sheet.setObject(new VbogControlfileImpl((VbogControlfileAttributes) node.m_attr));
            }
            else
            {
                sheet.setObject((VboObject) node.m_attr);
            }
            m_cards.show(m_sheetPanel, kind);
        }

        public void actionPerformed(ActionEvent event)
        {
            StorageNode node = getSelectedNode();
            // Nothing is selected, so neither button has anything to act on.
            if (node == null)
                return;
            String newKey = null;
            if (event.getSource() == m_createButton)
            {
                // With a folder selected node.m_attr is null, and the create methods fall back to
                // the first record.
                if (DATAFILE.equals(node.m_kind))
                    newKey = createDatafile((VbogDatafileAttributes) node.m_attr);
                else
                    newKey = createRedoLogGroup((VbogRedoLogGroupAttributes) node.m_attr);
            }
            else if (event.getSource() == m_deleteButton)
            {
                // A refused or cancelled delete leaves the tree as it is and skips the reload.
                if (!delete(node))
                    return;
            }
            // Rebuild after any change; load clears m_current and shows no sheet until something
            // is selected again.
            load();
            // Selecting the new item fires valueChanged, which shows its sheet.
            if (newKey != null)
                select(newKey);
        }

        private void select(String key)
        {
            for (int i = 0; i < m_root.getChildCount(); i++)
            {
                DTreeItem folder = (DTreeItem) m_root.getChildAt(i);
                for (int j = 0; j < folder.getChildCount(); j++)
                {
                    DTreeItem item = (DTreeItem) folder.getChildAt(j);
                    // Folder nodes have a null key, so only object nodes can match.
                    if (key.equals(((StorageNode) item.getUserObject()).m_key))
                        m_tree.setSelectionPath(new TreePath(item.getPath()));
                }
            }
        }

        /**
         * A new datafile like the given one (or the first one): same tablespace and size, the
         * file name with the next free number. Returns its name, null when there is no datafile
         * to copy.
         */
        private String createDatafile(VbogDatafileAttributes model)
        {
            StorageAttributes storage = m_host.getStorageAtributes();
            VboAttributesObject[] datafiles = storage.getAttributeList(DATAFILE);
            // With a folder selected, the first datafile is copied; when there are no datafiles at
            // all, nothing is created.
            if (model == null && datafiles.length > 0)
                model = (VbogDatafileAttributes) datafiles[0];
            if (model == null)
                return null;
            VbogDatafileAttributes df = new VbogDatafileAttributes();
            df.tablespace = model.tablespace;
            df.size = model.size;
            df.sizeUnit = model.sizeUnit;
            // Tries n = 1, 2, ... until the name is free both as a key and as a record name, since
            // a renamed record can keep its old key. Example: model "/u01/users01.dbf" already
            // exists, so n=1 is taken and n=2 gives "/u01/users02.dbf".
            for (int n = 1; df.name == null; n++)
            {
                String name = numbered(model.name, n);
                if (storage.getAttribute(DATAFILE, name) == null && !isNameUsed(datafiles, name))
                    df.name = name;
            }
            // The record is stored under its own name as the key, which select then uses to find
            // it.
            storage.setAttribute(DATAFILE, df.name, df);
            return df.name;
        }

        /**
         * A new redo log group like the given one (or the first one): the next group number, the
         * same thread and size, members in the same folders named with the new number.
         */
        private String createRedoLogGroup(VbogRedoLogGroupAttributes model)
        {
            StorageAttributes storage = m_host.getStorageAtributes();
            VboAttributesObject[] groups = storage.getAttributeList(REDO_LOG_GROUP);
            if (model == null && groups.length > 0)
                model = (VbogRedoLogGroupAttributes) groups[0];
            if (model == null)
                return null;
            // The new group number is the highest numeric group name plus one: groups "1", "2",
            // "3" give 4. Names that are not numeric are skipped, so if none is numeric the number
            // is 1.
            int number = 0;
            for (int i = 0; i < groups.length; i++)
            {
                try
                {
                    number = Math.max(number, Integer.parseInt(groups[i].name.trim()));
                }
                catch (NumberFormatException e)
                {
                    // a group that is not numbered does not count
                }
            }
            number++;
            VbogRedoLogGroupAttributes group = new VbogRedoLogGroupAttributes();
            group.name = String.valueOf(number);
            group.thread = model.thread;
            group.fileSize = model.fileSize;
            group.fileSizeUnit = model.fileSizeUnit;
            // Each member keeps its folder and gets its file name renumbered: "redo03.log" with 4
            // becomes "redo04.log".
            group.members = new VbogRedoLogMember[model.members.length];
            for (int i = 0; i < model.members.length; i++)
            {
                group.members[i] = new VbogRedoLogMember();
                group.members[i].filepath = model.members[i].filepath;
                group.members[i].memberName = numbered(model.members[i].memberName, number);
            }
            // The group's name is also its key, so select can find it after the reload.
            storage.setAttribute(REDO_LOG_GROUP, group.name, group);
            return group.name;
        }

        private static boolean isNameUsed(VboAttributesObject[] objects, String name)
        {
            for (int i = 0; i < objects.length; i++)
            {
                if (name.equals(objects[i].name))
                    return true;
            }
            return false;
        }

        /**
         * The file name with the last number in its last part replaced by n, keeping the number's
         * width ("redo01.log", 4 gives "redo04.log"); without a number, n goes before the
         * extension ("users.dbf", 2 gives "users2.dbf").
         */
        static String numbered(String path, int n)
        {
            // base is the index after the last separator of either kind, so digits in folder names
            // are never touched.
            int base = Math.max(path.lastIndexOf('/'), path.lastIndexOf('\\')) + 1;
            int end = path.length();
            // Steps back past trailing non-digits to the end of the last digit run in the file
            // name.
            while (end > base && !Character.isDigit(path.charAt(end - 1)))
                end--;
            int start = end;
            while (start > base && Character.isDigit(path.charAt(start - 1)))
                start--;
            // start == end means the file name has no digits.
            if (start == end)
            {
                int dot = path.lastIndexOf('.');
                // The dot counts only when it lies after base, so a dot in a folder name, or one
                // at the start of the file name, is not taken as an extension.
                end = (dot > base) ? dot : path.length();
                return path.substring(0, end) + n + path.substring(end);
            }
            String number = String.valueOf(n);
            // Left-pads with zeros to the old width; a longer n just widens it: "redo9.log" with
            // 10 gives "redo10.log".
            while (number.length() < end - start)
                number = "0" + number;
            return path.substring(0, start) + number + path.substring(end);
        }

        /**
         * Deletes the object after the checks that apply: a datafile after the user agrees; a
         * tablespace, with its datafiles, unless the database needs it (SYSTEM, SYSAUX, undo or
         * temporary) or a selected option is to be installed in it.
         */
        private boolean delete(StorageNode node)
        {
            ResourceBundle msgBundle = BackendResource.getBackendResource().getMessageResource();
            StorageAttributes storage = m_host.getStorageAtributes();
            if (DATAFILE.equals(node.m_kind))
            {
                String msg = MessageFormat.format(msgBundle.getString("REMOVE_DATAFILE_WARNING"), new Object[] { node.m_attr.name });
                // Only the reply returned as 4 goes on to delete; any other leaves the datafile.
                if (m_host.getMessageHandler().showMessage(msg, 1, 3, 5) != 4)
                    return false;
            }
            else if (TABLESPACE.equals(node.m_kind))
            {
                VbogTablespaceAttributes ts = (VbogTablespaceAttributes) node.m_attr;
                // Names are compared ignoring case; undo and temporary tablespaces are refused by
                // their flags, whatever their names.
                if (ts.name.equalsIgnoreCase("SYSTEM") || ts.name.equalsIgnoreCase("SYSAUX") || ts.undo || ts.temporary)
                {
                    m_host.getMessageHandler().showMessage(MessageFormat.format(msgBundle.getString("MANDATORY_TABLESPACE"),
                                                                                new Object[] { ts.name }));
                    return false;
                }
                DBOptionAttributes optionAttr = m_host.getDBOptionAttributes();
                // Refused only when an option is both selected and assigned to this tablespace;
                // options that are not selected do not block the delete.
                for (int i = 0; i < StepManager.OPTION_IDS.length; i++)
                {
                    if (optionAttr.isOptionSelected(StepManager.OPTION_IDS[i])
                        && ts.name.equalsIgnoreCase(storage.getOptionTablespaceName(StepManager.OPTION_IDS[i])))
                    {
                        m_host.getMessageHandler().showMessage(MessageFormat.format(msgBundle.getString("NO_OPTION_TABLESPACE_REMOVE"),
                            new Object[] { ts.name, StepManager.OPTION_IDS[i].toString() }));
                        return false;
                    }
                }
                // The tablespace's datafiles, matched by tablespace name ignoring case, are
                // cleared to null before the tablespace itself.
                String[] datafiles = storage.getNames(DATAFILE);
                for (int i = 0; i < datafiles.length; i++)
                {
                    VbogDatafileAttributes df = (VbogDatafileAttributes) storage.getAttribute(DATAFILE, datafiles[i]);
                    if (ts.name.equalsIgnoreCase(df.tablespace))
                        storage.setAttribute(DATAFILE, datafiles[i], null);
                }
            }
            // Setting the record to null is how this class deletes it; redo log groups and
            // rollback segments are removed without any check.
            storage.setAttribute(node.m_kind, node.m_key, null);
            return true;
        }

        /**
         * Each redo thread needs at least two redo log groups.
         */
        boolean checkRedoLogGroups()
        {
            // Maps each thread name to its group names. The first thread with fewer than two
            // groups stops validation: with one group in thread "1", the message gets "1", "2",
            // "1".
            Hashtable threads = m_host.getStorageAtributes().getThreadToGroupMap();
            for (Enumeration e = threads.keys(); e.hasMoreElements(); )
            {
                String thread = (String) e.nextElement();
                String[] groups = (String[]) threads.get(thread);
                if (groups.length < 2)
                {
                    m_host.getMessageHandler().showMessage(MessageFormat.format(
                        BackendResource.getBackendResource().getMessageResource().getString("REDOLOG_COUNT_INVALID"),
                        new Object[] { thread, "2", String.valueOf(groups.length) }));
                    return false;
                }
            }
            return true;
        }
    }

    /**
     * What a tree item stands for: a folder of one kind of storage object (no key), or one object
     * with its key in the storage attributes and its record. It shows the folder's label or the
     * object's current name.
     */
    static class StorageNode
    {
        String m_kind;
        String m_key;
        VboAttributesObject m_attr;
        String m_label;

        StorageNode(String kind, String key, VboAttributesObject attr, String label)
        {
            m_kind = kind;
            m_key = key;
            m_attr = attr;
            m_label = label;
        }

        /**
         * The tree displays this text. For an object it reads the record's current name, so a
         * rename appears once valueChanged calls nodeChanged on the item.
         */
        public String toString()
        {
            return (m_label != null) ? m_label : m_attr.name;
        }
    }
}

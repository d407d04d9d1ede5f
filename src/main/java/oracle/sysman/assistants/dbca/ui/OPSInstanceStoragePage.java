package oracle.sysman.assistants.dbca.ui;

import java.awt.BorderLayout;
import java.awt.Image;
import java.io.IOException;
import java.text.MessageFormat;
import java.util.ResourceBundle;

import oracle.ewt.EwtComponent;
import oracle.ewt.graphics.ImageUtils;
import oracle.ops.mgmt.trace.Trace;
import oracle.sysman.assistants.dbca.backend.BackendResource;
import oracle.sysman.assistants.dbca.backend.Host;
import oracle.sysman.assistants.util.attributes.StorageAttributes;
import oracle.sysman.assistants.util.sqlEngine.SQLFatalErrorException;
import oracle.sysman.assistants.util.step.StepSQLInterface;
import oracle.sysman.vbo.vbog.VbogTablespaceAttributes;

/**
 * Cluster wizard page of the add-instance operation: the storage objects the new instance gets
 * (its undo tablespace or rollback segments and the redo log groups of its thread), which the
 * cluster configuration of the new instance put into the storage attributes. They are shown and
 * edited in the same tree and property sheets as on StoragePage. Leaving the page checks that
 * there are enough of them and that the cluster database does not have them already.
 */
public class OPSInstanceStoragePage extends DBCAWizardPageExt
{
    private final Image IMAGE = ImageUtils.getImageResource(getClass(), "images/storage_options.gif");

    private StoragePage.StorageTree m_storageTree;

    public OPSInstanceStoragePage()
    {
        setImage(IMAGE);
        setLabel(UIResource.getUIResource().getResource().getString("INSTANCE_STORAGE_PAGE_TITLE"));
    }

    protected void onCreatePage()
    {
        setHelpTopic(HelpID.INSTANCE_STORAGE);
        EwtComponent panel = (EwtComponent) getInteractiveArea();
        panel.setLayout(new BorderLayout());
        m_storageTree = new StoragePage.StorageTree(getHost(), true);
        panel.add(m_storageTree.createPanel(), BorderLayout.CENTER);
    }

    protected void initializePage()
    {
        // Loaded each time the page is shown, so the tree follows the current storage attributes.
        m_storageTree.load();
    }

    public boolean validate()
    {
        Host host = getHost();
        ResourceBundle msgBundle = BackendResource.getBackendResource().getMessageResource();
        StorageAttributes storage = host.getStorageAtributes();
        boolean undo = host.getInitParamAttributes().getUndoManagement();

        // With automatic undo management the instance needs its undo tablespace, otherwise at
        // least two rollback segments.
        if (undo)
        {
            // Only tablespaces flagged as undo count. The message gets the required minimum "1"
            // and the count found.
            String[] tablespaces = storage.getNames(StoragePage.StorageTree.TABLESPACE);
            int count = 0;
            for (int i = 0; i < tablespaces.length; i++)
            {
                if (((VbogTablespaceAttributes) storage.getAttribute(StoragePage.StorageTree.TABLESPACE, tablespaces[i])).undo)
                    count++;
            }
            if (count < 1)
            {
                host.getMessageHandler().showMessage(MessageFormat.format(msgBundle.getString("UNDOTBS_COUNT_INVALID"),
                                                                          new Object[] { "1", String.valueOf(count) }));
                return false;
            }
        }
        else
        {
            // Without automatic undo management, at least two rollback segments are needed.
            int count = storage.getNames(StoragePage.StorageTree.ROLLBACK_SEGMENT).length;
            if (count < 2)
            {
                host.getMessageHandler().showMessage(MessageFormat.format(msgBundle.getString("RBS_ERROR_MESSAGE"),
                                                                          new Object[] { String.valueOf(count) }));
                return false;
            }
        }

        String[] groups = storage.getNames(StoragePage.StorageTree.REDO_LOG_GROUP);
        // The new instance's thread needs at least two redo log groups.
        if (groups.length < 2)
        {
            host.getMessageHandler().showMessage(MessageFormat.format(msgBundle.getString("REDO_LOG_ERROR_MESSAGE"),
                                                                      new Object[] { String.valueOf(groups.length) }));
            return false;
        }
        // A failed check rejects the page without a message from here.
        if (!m_storageTree.checkRedoLogGroups())
            return false;

        // The database is asked only after the local checks pass, because it needs a connection.
        return checkDatabase(host, undo, groups, storage.getNames(StoragePage.StorageTree.ROLLBACK_SEGMENT));
    }

    /**
     * Asks the cluster database for its redo log groups and rollback segments: the new
     * instance's must not be among them.
     */
    private boolean checkDatabase(Host host, boolean undo, String[] groups, String[] rollbackSegments)
    {
        ResourceBundle msgBundle = BackendResource.getBackendResource().getMessageResource();
        String dbName = host.getCommonAttributes().getDBUniqueName();
        StepSQLInterface sqli = null;
        try
        {
            sqli = host.createStepSQLInterface();
            // Without an SQL interface the database check is skipped and the page is accepted.
            if (sqli == null)
                return true;
            // Connects as SYSDBA with the host credentials in order to read v$log and
            // dba_rollback_segs.
            sqli.connect(host.getCredUser(), host.getCredPw(), "SYSDBA");
            // Group numbers come back as text and are compared with the tree's group names.
            String clash = findExisting(sqli.executeQuery("select group# from v$log"), groups);
            if (clash != null)
            {
                host.getMessageHandler().showMessage(MessageFormat.format(msgBundle.getString("REDO_GROUP_EXISTS"),
                                                                          new Object[] { clash, dbName }));
                return false;
            }
            // Rollback segments matter only without automatic undo management.
            if (!undo)
            {
                clash = findExisting(sqli.executeQuery("select segment_name from dba_rollback_segs"), rollbackSegments);
                if (clash != null)
                {
                    host.getMessageHandler().showMessage(MessageFormat.format(msgBundle.getString("RBS_EXISTS"),
                                                                              new Object[] { clash, dbName }));
                    return false;
                }
            }
            return true;
        }
        catch (IOException e)
        {
            Trace.out(e);
            host.getMessageHandler().showMessage(e.getMessage());
            return false;
        }
        catch (SQLFatalErrorException e)
        {
            Trace.out(e);
            host.getMessageHandler().showMessage(e.getMessage());
            return false;
        }
        catch (InterruptedException e)
        {
            // An interrupted query rejects the page without a message.
            return false;
        }
        finally
        {
            // The interface is closed whether the check passes, fails or throws. An error while
            // closing is only traced.
            if (sqli != null)
            {
                try
                {
                    sqli.done();
                }
                catch (IOException e)
                {
                    Trace.out(e);
                }
            }
        }
    }

    /** The first of the names the database answered with as well, or null. */
    private static String findExisting(String[] rows, String[] names)
    {
        // Null rows count as no rows. Rows are trimmed and compared without case, and the match is
        // returned as it is spelled on the page.
        for (int i = 0; rows != null && i < rows.length; i++)
        {
            for (int j = 0; j < names.length; j++)
            {
                if (rows[i].trim().equalsIgnoreCase(names[j]))
                    return names[j];
            }
        }
        return null;
    }
}

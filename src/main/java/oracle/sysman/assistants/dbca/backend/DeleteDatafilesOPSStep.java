/*
 * Overrides only the instance part of DeleteDatafilesStep, so the base executeImpl deletes the
 * database files first and then calls this with the same Host. Every instance and its node are
 * read before clustdbUtils.delete() removes the entry they are read from. Each instance is then
 * cleaned on its node through the entry manipulator and the OS utilities, with local or per-node
 * calls chosen by whether the storage is shared. A ConfigurationException is shown to the user and
 * ends the loop without failing the step; IOException and InstanceAccessException propagate.
 */
package oracle.sysman.assistants.dbca.backend;

import java.io.IOException;

import oracle.ops.mgmt.database.ConfigurationException;
import oracle.ops.mgmt.trace.Trace;
import oracle.sysman.assistants.util.ClusterDatabaseUtils;
import oracle.sysman.assistants.util.InstanceAccessException;
import oracle.sysman.assistants.util.InstanceEntryManagerOPS;
import oracle.sysman.assistants.util.InstanceEntryManipulatorOPS;
import oracle.sysman.assistants.util.OsUtilsBase;
import oracle.sysman.assistants.util.OsUtilsBaseOPS;
import oracle.sysman.assistants.util.OsUtilsOPS;
import oracle.sysman.assistants.util.attributes.CommonAttributes;

/**
 * Delete a cluster database (mode 8192): the files as DeleteDatafilesStep, then the database's
 * entry in the cluster (with its services), then every instance it had, on its node (registry
 * entry, which goes with the last instance of the database, password file, init file), and the
 * admin folder on their nodes.
 */
public final class DeleteDatafilesOPSStep extends DeleteDatafilesStep
{
    public DeleteDatafilesOPSStep()
    {
        // The base constructor turns the name key into the title through DBCAStepID.getString.
        super(DBCAStepID.DELETE_DATAFILES_OPS, "DELETE_DATAFILES_OPS");
    }

    protected void deleteInstances(Host host) throws IOException, InstanceAccessException
    {
        CommonAttributes commonAttr = host.getCommonAttributes();
        String oracleHome = commonAttr.getOracleHome();
        String dbUniqueName = commonAttr.getDBUniqueName();
        ClusterDatabaseUtils clustdbUtils = commonAttr.getOPSAttributes().getClustdbUtils();
        OsUtilsOPS osUtilsOPS = OsUtilsBaseOPS.getOsUtilsOPS();
        // validateShared also shows a message when it returns false, for example when a path on
        // unshared storage is found.
        boolean bShared = host.validateShared();
        InstanceEntryManipulatorOPS entries = InstanceEntryManagerOPS.getInstanceEntryManipulator(oracleHome, bShared);
        try
        {
            String[] instances = clustdbUtils.getInstances(null);
            // nodes[i] is kept parallel to instances[i], because the node lookup is not possible
            // after the delete below.
            String[] nodes = new String[instances.length];
            for (int i = 0; i < instances.length; i++)
            {
                nodes[i] = clustdbUtils.getNode(instances[i]);
            }
            clustdbUtils.delete();
            for (int i = 0; i < instances.length; i++)
            {
                String node = nodes[i];
                Trace.out("DeleteDatafilesOPSStep: instance " + instances[i] + " on node " + node);
                entries.removeEntry(dbUniqueName, instances[i], node);
                entries.deleteSidFromRegistry(node, instances[i]);
                // On shared storage the password and init files are reached through local paths;
                // otherwise each call names the instance's node.
                if (bShared)
                {
                    OsUtilsBase.getOsUtils().deleteFile(entries.getPasswordFile(instances[i]));
                    entries.deleteIFile(instances[i]);
                }
                else
                {
                    osUtilsOPS.deleteFile(node, entries.getPasswordFile(instances[i]));
                    entries.deleteIFile(instances[i], node);
                }
            }
            // getUniqueElements is given the nodes so that a node with two instances is passed
            // once to deleteDirectory.
            osUtilsOPS.deleteDirectory(OsUtilsBase.getUniqueElements(nodes), commonAttr.getAdminFolder(), true);
        }
        catch (ConfigurationException e)
        {
            // The message is shown and the step still counts as done; instances after the failing
            // one are not cleaned.
            Trace.out(e);
            host.getMessageHandler().showMessage(e.getMessage());
        }
    }
}

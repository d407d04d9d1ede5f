/*
 * Stand-in for oracle.sysman.assistants.util.InstanceEntryManipulatorOPS of the assistants library:
 * the instance registry and per-SID files of a cluster database's nodes. The cluster is this machine,
 * so every node uses this machine's registry file and files (see InstanceEntryManipulator); the
 * node arguments are only traced. On Unix a node's entry is the database's ("DB:ORACLE_HOME:N"),
 * on Windows the instance's; as that one Unix entry serves every node, removing a node's entry
 * removes it only when the cluster registry (ClusterDatabaseUtils) holds no instance of the
 * database any more.
 */
package oracle.sysman.assistants.util;

import java.io.IOException;

import oracle.ops.mgmt.database.ConfigurationException;
import oracle.ops.mgmt.trace.Trace;

public class InstanceEntryManipulatorOPS extends InstanceEntryManipulator
{
    private boolean m_sharedHome;

    public InstanceEntryManipulatorOPS(String oracleHome, boolean sharedHome)
    {
        super(oracleHome);
        m_sharedHome = sharedHome;
    }

    public void addEntry(String sid, boolean useSPFile) throws InstanceAccessException
    {
        addEntry(sid, useSPFile, null, null);
    }

    public void addEntry(String dbName, String sid, String node) throws InstanceAccessException
    {
        Trace.out("InstanceEntryManipulatorOPS.addEntry: db=" + dbName + " sid=" + sid + " node=" + node
                  + " sharedHome=" + m_sharedHome);
        writeEntry(OsUtilsBase.isWindows() ? sid : dbName);
    }

    public void removeEntry(String dbName, String sid, String node) throws InstanceAccessException
    {
        Trace.out("InstanceEntryManipulatorOPS.removeEntry: db=" + dbName + " sid=" + sid + " node=" + node);
        if (!OsUtilsBase.isWindows() && hasInstances(dbName))
        {
            Trace.out("InstanceEntryManipulatorOPS.removeEntry: entry kept for the other instances of " + dbName);
            return;
        }
        deleteEntry(OsUtilsBase.isWindows() ? sid : dbName);
    }

    private static boolean hasInstances(String dbName)
    {
        try
        {
            return new ClusterDatabaseUtils(dbName, ClusterUtils.getInstance()).getInstances(null).length > 0;
        }
        catch (ConfigurationException e)
        {
            return false;
        }
    }

    public void addOSMEntry(String node, String sid, boolean useSPFile, String user, String password)
        throws InstanceAccessException
    {
        Trace.out("InstanceEntryManipulatorOPS.addOSMEntry: node=" + node);
        addOSMEntry(sid, useSPFile, user, password, true);
    }

    public void removeOSMEntry(String node, String sid) throws InstanceAccessException
    {
        Trace.out("InstanceEntryManipulatorOPS.removeOSMEntry: node=" + node);
        removeOSMEntry(sid);
    }

    public void addSidToRegistry(String node, String sid) throws InstanceAccessException
    {
        Trace.out("InstanceEntryManipulatorOPS.addSidToRegistry: node=" + node);
        addSidToRegistry(sid);
    }

    public void deleteSidFromRegistry(String node, String sid) throws InstanceAccessException
    {
        Trace.out("InstanceEntryManipulatorOPS.deleteSidFromRegistry: node=" + node);
        deleteSidFromRegistry(sid);
    }

    public void createIFile(String parameterFile, String sid, String node) throws IOException
    {
        Trace.out("InstanceEntryManipulatorOPS.createIFile: node=" + node);
        createIFile(parameterFile, sid);
    }

    public void deleteIFile(String sid, String node) throws IOException, InstanceAccessException
    {
        Trace.out("InstanceEntryManipulatorOPS.deleteIFile: node=" + node);
        deleteIFile(sid);
    }
}

/*
 * Stand-in for oracle.sysman.assistants.util.ClusterDatabaseUtils of the assistants library: one
 * database in the cluster registry (its Oracle home, spfile, enabled flag, instances and their nodes,
 * services). The cluster is this machine; the registry is the plain file "db.reg" in the folder
 * "dbca.cluster.dir" (default <ORACLE_HOME>/cluster), one entry per line, fields separated by '|':
 *     DB|<name>|<oracle home>|<spfile>|enabled or disabled
 *     INST|<db>|<instance>|<node>|running or stopped
 *     SRV|<db>|<service>|<state>|running or stopped|<preferred instances, comma-separated>
 * Starting and stopping only change the running/stopped marks; no instance or service is started
 * or stopped, and the credentials are only kept for the trace (user and role). Like the cluster
 * software, adding an instance refuses (ConfigurationException) a name the database already has
 * and a node that is not a cluster node (dbca.cluster.nodes).
 */
package oracle.sysman.assistants.util;

import java.util.Vector;

import oracle.ops.mgmt.cluster.ClusterException;
import oracle.ops.mgmt.cluster.ClusterRegistryFile;
import oracle.ops.mgmt.database.ConfigurationException;
import oracle.ops.mgmt.database.DatabaseException;
import oracle.ops.mgmt.database.ServiceException;
import oracle.ops.mgmt.nodeapps.VIPAddress;
import oracle.ops.mgmt.trace.Trace;
import oracle.sysman.assistants.util.ha.HAService;

/**
 * Keeps one database's rows in the shared registry file: most methods read all entries through
 * ClusterRegistryFile, change the matching String[] rows in memory and write the whole list back.
 * Database names are matched ignoring case, while instance and service names must match exactly.
 * The private mark() sets the running/stopped field; for whole-database start or stop it still
 * succeeds when the DB row exists but no instance rows do.
 */
public class ClusterDatabaseUtils
{
    private static final String RUNNING = "running";
    private static final String STOPPED = "stopped";

    private static final ClusterRegistryFile s_registry = new ClusterRegistryFile("db.reg")
    {
        protected boolean isEntry(String[] e)
        {
            return e.length == 5 || (e.length == 6 && e[0].equals("SRV"));
        }
    };

    private String m_dbName;
    private ClusterUtils m_clusterUtils;

    public ClusterDatabaseUtils(String dbName, ClusterUtils clusterUtils)
    {
        m_dbName = dbName;
        m_clusterUtils = clusterUtils;
    }

    public void create(String dbName, String oracleHome, String spfile, VIPAddress vip) throws ConfigurationException
    {
        Trace.out("ClusterDatabaseUtils.create: " + m_dbName + " (" + dbName + ") home=" + oracleHome + " vip=" + vip);
        Vector entries = readEntries();
        if (findDatabase(entries) != null)
            throw new ConfigurationException("Database " + m_dbName + " is already configured in the cluster");
        entries.addElement(new String[] { "DB", m_dbName, oracleHome, spfile == null ? "" : spfile, "enabled" });
        writeEntries(entries);
    }

    public void delete() throws ConfigurationException
    {
        Trace.out("ClusterDatabaseUtils.delete: " + m_dbName);
        Vector entries = readEntries();
        if (findDatabase(entries) == null)
            throw new ConfigurationException(notConfigured());
        for (int i = entries.size() - 1; i >= 0; i--)
        {
            if (((String[]) entries.elementAt(i))[1].equalsIgnoreCase(m_dbName))
                entries.removeElementAt(i);
        }
        writeEntries(entries);
    }

    public String getOracleHome() throws ConfigurationException
    {
        String[] db = findDatabase(readEntries());
        if (db == null)
            throw new ConfigurationException(notConfigured());
        return db[2];
    }

    public void setEnableDisable(boolean enable) throws DatabaseException
    {
        Trace.out("ClusterDatabaseUtils.setEnableDisable: " + m_dbName + " " + enable);
        Vector entries = readEntries();
        String[] db = findDatabase(entries);
        if (db == null)
            throw new DatabaseException(notConfigured());
        db[4] = enable ? "enabled" : "disabled";
        writeEntries(entries);
    }

    public void setCredentials(String user, String password, String role) throws DatabaseException
    {
        Trace.out("ClusterDatabaseUtils.setCredentials: " + m_dbName + " user=" + user + " role=" + role);
    }

    /** Refuses an instance name the database already has and a node that is not a cluster node. */
    public void addInstance(String instance, String node) throws ConfigurationException
    {
        Trace.out("ClusterDatabaseUtils.addInstance: " + m_dbName + " " + instance + " on " + node);
        Vector entries = readEntries();
        if (find(entries, "INST", instance) != null)
            throw new ConfigurationException("Instance " + instance + " of database " + m_dbName
                                             + " is already configured in the cluster");
        if (!isClusterNode(node))
            throw new ConfigurationException("Node " + node + " is not a node of the cluster");
        entries.addElement(new String[] { "INST", m_dbName, instance, node, STOPPED });
        writeEntries(entries);
    }

    public void addInstance(String[] instances, String[] nodes) throws ConfigurationException
    {
        for (int i = 0; i < instances.length; i++)
            addInstance(instances[i], nodes[i]);
    }

    public void deleteInstance(String instance) throws ConfigurationException, DatabaseException
    {
        Trace.out("ClusterDatabaseUtils.deleteInstance: " + m_dbName + " " + instance);
        Vector entries = readEntries();
        String[] inst = findInstance(entries, instance);
        if (RUNNING.equals(inst[4]))
            throw new DatabaseException("Instance " + instance + " of database " + m_dbName + " is running");
        entries.removeElement(inst);
        writeEntries(entries);
    }

    /** The instances of the database on the node (all of them when node is null). */
    public String[] getInstances(String node) throws ConfigurationException
    {
        Vector entries = readEntries();
        if (findDatabase(entries) == null)
            throw new ConfigurationException(notConfigured());
        Vector names = new Vector();
        for (int i = 0; i < entries.size(); i++)
        {
            String[] e = (String[]) entries.elementAt(i);
            if (e[0].equals("INST") && e[1].equalsIgnoreCase(m_dbName) && (node == null || e[3].equalsIgnoreCase(node)))
                names.addElement(e[2]);
        }
        String[] result = new String[names.size()];
        names.copyInto(result);
        return result;
    }

    public String getNode(String instance) throws ConfigurationException
    {
        return findInstance(readEntries(), instance)[3];
    }

    public String getIPNetmask(String alias)
    {
        Trace.out("ClusterDatabaseUtils.getIPNetmask: no net mask is known for " + alias);
        return null;
    }

    /** Whether an instance of the database is running. */
    public boolean isRunning() throws DatabaseException
    {
        Vector entries = readEntries();
        if (findDatabase(entries) == null)
            throw new DatabaseException(notConfigured());
        for (int i = 0; i < entries.size(); i++)
        {
            String[] e = (String[]) entries.elementAt(i);
            if (e[0].equals("INST") && e[1].equalsIgnoreCase(m_dbName) && RUNNING.equals(e[4]))
                return true;
        }
        return false;
    }

    public boolean isRunning(String instance) throws DatabaseException
    {
        String[] inst = find(readEntries(), "INST", instance);
        if (inst == null)
            throw new DatabaseException(notConfigured(instance));
        return RUNNING.equals(inst[4]);
    }

    public void start() throws DatabaseException
    {
        Trace.out("ClusterDatabaseUtils.start: " + m_dbName);
        if (!mark("INST", null, RUNNING))
            throw new DatabaseException(notConfigured());
    }

    public void startInstance(String instance) throws DatabaseException
    {
        Trace.out("ClusterDatabaseUtils.startInstance: " + m_dbName + " " + instance);
        if (!mark("INST", instance, RUNNING))
            throw new DatabaseException(notConfigured(instance));
    }

    public boolean stop() throws DatabaseException
    {
        return stop("normal");
    }

    public boolean stop(String mode) throws DatabaseException
    {
        Trace.out("ClusterDatabaseUtils.stop: " + m_dbName + " " + mode);
        if (!mark("INST", null, STOPPED))
            throw new DatabaseException(notConfigured());
        return true;
    }

    public void stopInstance(String instance)
    {
        Trace.out("ClusterDatabaseUtils.stopInstance: " + m_dbName + " " + instance);
        mark("INST", instance, STOPPED);
    }

    /** Keeps the services with their states and preferred instances (new ones are added, stopped). */
    public void modifyHAServices(HAService[] services) throws ServiceException
    {
        Vector entries = readEntries();
        for (int i = 0; i < services.length; i++)
        {
            Trace.out("ClusterDatabaseUtils.modifyHAServices: " + m_dbName + " " + services[i].getName());
            String[] entry = new String[] { "SRV", m_dbName, services[i].getName(),
                                            String.valueOf(services[i].getState()), STOPPED,
                                            join(services[i].getPreferredInstances()) };
            String[] old = find(entries, "SRV", services[i].getName());
            if (old != null)
            {
                entry[4] = old[4];
                entries.setElementAt(entry, entries.indexOf(old));
            }
            else
                entries.addElement(entry);
        }
        writeEntries(entries);
    }

    /** The services of the database recorded in the registry. */
    public HAService[] getHAServices()
    {
        Vector entries = readEntries();
        Vector services = new Vector();
        for (int i = 0; i < entries.size(); i++)
        {
            String[] e = (String[]) entries.elementAt(i);
            if (e[0].equals("SRV") && e[1].equalsIgnoreCase(m_dbName))
                services.addElement(new HAService(e[2], Integer.parseInt(e[3]),
                                                  (e.length < 6 || e[5].length() == 0) ? new String[0] : e[5].split(",")));
        }
        HAService[] result = new HAService[services.size()];
        services.copyInto(result);
        return result;
    }

    public void startHAServices(HAService[] services) throws ServiceException
    {
        modifyHAServices(services);
        for (int i = 0; i < services.length; i++)
            mark("SRV", services[i].getName(), RUNNING);
    }

    public boolean stopHAServices(HAService[] services) throws ServiceException
    {
        for (int i = 0; i < services.length; i++)
            mark("SRV", services[i].getName(), STOPPED);
        return true;
    }

    /** Removes every service of the database. */
    public boolean deleteHAServices() throws ServiceException
    {
        Trace.out("ClusterDatabaseUtils.deleteHAServices: " + m_dbName);
        Vector entries = readEntries();
        for (int i = entries.size() - 1; i >= 0; i--)
        {
            String[] e = (String[]) entries.elementAt(i);
            if (e[0].equals("SRV") && e[1].equalsIgnoreCase(m_dbName))
                entries.removeElementAt(i);
        }
        writeEntries(entries);
        return true;
    }

    /** Removes the named services of the database. */
    public boolean deleteHAServices(HAService[] services) throws ServiceException
    {
        Vector entries = readEntries();
        for (int i = 0; i < services.length; i++)
        {
            Trace.out("ClusterDatabaseUtils.deleteHAServices: " + m_dbName + " " + services[i].getName());
            entries.removeElement(find(entries, "SRV", services[i].getName()));
        }
        writeEntries(entries);
        return true;
    }

    private boolean isClusterNode(String node)
    {
        try
        {
            String[] nodes = m_clusterUtils.getNodes();
            for (int i = 0; i < nodes.length; i++)
            {
                if (nodes[i].equalsIgnoreCase(node))
                    return true;
            }
        }
        catch (ClusterException e)
        {
            Trace.out(e);
        }
        return false;
    }

    private static String join(String[] names)
    {
        StringBuffer s = new StringBuffer();
        for (int i = 0; names != null && i < names.length; i++)
            s.append(i == 0 ? "" : ",").append(names[i]);
        return s.toString();
    }

    /** Sets the mark of the named entry (of every entry of the kind when name is null); false if none. */
    private boolean mark(String kind, String name, String state)
    {
        Vector entries = readEntries();
        boolean found = false;
        for (int i = 0; i < entries.size(); i++)
        {
            String[] e = (String[]) entries.elementAt(i);
            if (e[0].equals(kind) && e[1].equalsIgnoreCase(m_dbName) && (name == null || e[2].equals(name)))
            {
                e[4] = state;
                found = true;
            }
        }
        if (found)
            writeEntries(entries);
        return found || (name == null && findDatabase(entries) != null);
    }

    private String[] findDatabase(Vector entries)
    {
        for (int i = 0; i < entries.size(); i++)
        {
            String[] e = (String[]) entries.elementAt(i);
            if (e[0].equals("DB") && e[1].equalsIgnoreCase(m_dbName))
                return e;
        }
        return null;
    }

    private String[] find(Vector entries, String kind, String name)
    {
        for (int i = 0; i < entries.size(); i++)
        {
            String[] e = (String[]) entries.elementAt(i);
            if (e[0].equals(kind) && e[1].equalsIgnoreCase(m_dbName) && e[2].equals(name))
                return e;
        }
        return null;
    }

    private String[] findInstance(Vector entries, String instance) throws ConfigurationException
    {
        String[] inst = find(entries, "INST", instance);
        if (inst == null)
            throw new ConfigurationException(notConfigured(instance));
        return inst;
    }

    private String notConfigured()
    {
        return "Database " + m_dbName + " is not configured in the cluster";
    }

    private String notConfigured(String instance)
    {
        return "Instance " + instance + " of database " + m_dbName + " is not configured in the cluster";
    }

    static Vector readEntries()
    {
        return s_registry.readEntries();
    }

    private static void writeEntries(Vector entries)
    {
        s_registry.writeEntries(entries);
    }
}

/*
 * Stand-in for oracle.ops.mgmt.asm.ASM of the ASM management library, which asks the cluster
 * registry about ASM instances. The stand-in cluster is this machine: its nodes are the names in
 * the system property "dbca.cluster.nodes" (comma-separated; unset or empty: no cluster). The
 * registry is the plain file "asm.reg" in the folder "dbca.cluster.dir" (default
 * <ORACLE_HOME>/cluster), one entry per line, fields separated by '|':
 *     ASM|<asm sid>|<node>|<oracle home>|<spfile>|running or stopped
 *     DB|<db unique name>|<db instance sid>|<asm sid>
 * Only what the program asked for (ASMInstance.create/start/stop/remove, modify, start) is in it.
 * No ASM instance process is started or stopped.
 */
package oracle.ops.mgmt.asm;

import java.util.StringTokenizer;
import java.util.Vector;

import oracle.ops.mgmt.cluster.ClusterRegistryFile;
import oracle.ops.mgmt.cluster.Version;
import oracle.ops.mgmt.database.InstanceException;
import oracle.ops.mgmt.trace.Trace;

public class ASM
{
    static final String RUNNING = "running";
    static final String STOPPED = "stopped";

    private static final ClusterRegistryFile s_registry = new ClusterRegistryFile("asm.reg")
    {
        protected boolean isEntry(String[] e)
        {
            return (e[0].equals("ASM") && e.length == 6) || (e[0].equals("DB") && e.length == 4);
        }
    };

    /** The ASM instances registered on the node. */
    public static String[] getInstances(String node, Version version) throws ASMConfigurationException
    {
        Trace.out("ASM.getInstances: node=" + node);
        checkNode(node);
        Vector entries = readEntries();
        Vector sids = new Vector();
        for (int i = 0; i < entries.size(); i++)
        {
            String[] e = (String[]) entries.elementAt(i);
            if (e[0].equals("ASM") && e[2].equalsIgnoreCase(node))
                sids.addElement(e[1]);
        }
        String[] result = new String[sids.size()];
        sids.copyInto(result);
        return result;
    }

    /** The Oracle home the ASM instance was registered with on the node. */
    public static String getOracleHome(String sid, String node, Version version)
        throws ASMConfigurationException, ASMInstanceNotExistException
    {
        Trace.out("ASM.getOracleHome: sid=" + sid + " node=" + node);
        checkNode(node);
        String[] e = findInstance(readEntries(), sid, node);
        if (e == null)
            throw new ASMInstanceNotExistException(notExist(sid, node));
        return e[3];
    }

    /** Records that the database instance uses the ASM instance. */
    public static void modify(String dbUniqueName, String dbInstance, String asmSid)
        throws ASMInstanceException, InstanceException
    {
        Trace.out("ASM.modify: db=" + dbUniqueName + " instance=" + dbInstance + " asm=" + asmSid);
        Vector entries = readEntries();
        if (findInstance(entries, asmSid, null) == null)
            throw new ASMInstanceNotExistException(notExist(asmSid, null));
        for (int i = entries.size() - 1; i >= 0; i--)
        {
            String[] e = (String[]) entries.elementAt(i);
            if (e[0].equals("DB") && e[1].equalsIgnoreCase(dbUniqueName) && e[2].equals(dbInstance))
                entries.removeElementAt(i);
        }
        entries.addElement(new String[] { "DB", dbUniqueName, dbInstance, asmSid });
        writeEntries(entries);
    }

    /** Marks the ASM instances registered on the node as started. */
    public static void start(String node) throws ASMInstanceException
    {
        Trace.out("ASM.start: node=" + node);
        Vector entries = readEntries();
        boolean found = false;
        boolean started = false;
        for (int i = 0; i < entries.size(); i++)
        {
            String[] e = (String[]) entries.elementAt(i);
            if (e[0].equals("ASM") && e[2].equalsIgnoreCase(node))
            {
                found = true;
                if (!RUNNING.equals(e[5]))
                {
                    e[5] = RUNNING;
                    started = true;
                }
            }
        }
        if (!found)
            throw new ASMInstanceNotExistException("No ASM instance is registered on node " + node);
        if (!started)
            throw new ASMInstanceRunningException("The ASM instance on node " + node + " is already running");
        writeEntries(entries);
    }

    static String notExist(String sid, String node)
    {
        return "ASM instance " + sid + " is not registered" + (node == null ? "" : " on node " + node);
    }

    /** The entry of the ASM instance (on any node when node is null), or null. */
    static String[] findInstance(Vector entries, String sid, String node)
    {
        for (int i = 0; i < entries.size(); i++)
        {
            String[] e = (String[]) entries.elementAt(i);
            if (e[0].equals("ASM") && e[1].equals(sid) && (node == null || e[2].equalsIgnoreCase(node)))
                return e;
        }
        return null;
    }

    private static void checkNode(String node) throws ASMConfigurationException
    {
        StringTokenizer st = new StringTokenizer(System.getProperty("dbca.cluster.nodes", ""), ",");
        while (st.hasMoreTokens())
        {
            if (st.nextToken().trim().equalsIgnoreCase(node))
                return;
        }
        throw new ASMConfigurationException("Node " + node + " is not a node of the cluster");
    }

    static Vector readEntries()
    {
        return s_registry.readEntries();
    }

    static void writeEntries(Vector entries)
    {
        s_registry.writeEntries(entries);
    }
}

/*
 * Stand-in for oracle.ops.mgmt.asm.ASMInstance of the ASM management library: one ASM instance on
 * one cluster node. It registers, starts, stops and removes the instance in the stand-in registry
 * file kept by ASM (see ASM.java); start and stop only record the new state - no instance process
 * runs here.
 */
package oracle.ops.mgmt.asm;

import java.util.Vector;

import oracle.ops.mgmt.cluster.Version;
import oracle.ops.mgmt.database.Credentials;
import oracle.ops.mgmt.trace.Trace;

public class ASMInstance
{
    private String m_sid;
    private String m_node;
    private String m_oracleHome;

    public ASMInstance(String sid, String node, String oracleHome, Version version)
    {
        m_sid = sid;
        m_node = node;
        m_oracleHome = oracleHome;
    }

    /** Registers the instance, not running, with its Oracle home and server parameter file. */
    public void create(String spFile, ASMInstanceMode mode, boolean force, Object options)
        throws ASMInstanceExistException
    {
        Trace.out("ASMInstance.create: sid=" + m_sid + " node=" + m_node + " home=" + m_oracleHome
                  + " spfile=" + spFile + " " + mode + " force=" + force);
        Vector entries = ASM.readEntries();
        if (ASM.findInstance(entries, m_sid, m_node) != null)
            throw new ASMInstanceExistException("ASM instance " + m_sid + " already exists on node "
                                                + m_node);
        entries.addElement(new String[] { "ASM", m_sid, m_node, m_oracleHome, spFile, ASM.STOPPED });
        ASM.writeEntries(entries);
    }

    public void start(ASMInstanceMode mode, Credentials creds, Object options) throws ASMInstanceException
    {
        Trace.out("ASMInstance.start: sid=" + m_sid + " node=" + m_node + " " + mode);
        setState(ASM.RUNNING);
    }

    public void stop(ASMInstanceMode mode, Credentials creds) throws ASMInstanceException
    {
        Trace.out("ASMInstance.stop: sid=" + m_sid + " node=" + m_node + " " + mode);
        setState(ASM.STOPPED);
    }

    /** Removes the instance from the registry. */
    public void remove(boolean force)
    {
        Trace.out("ASMInstance.remove: sid=" + m_sid + " node=" + m_node + " force=" + force);
        Vector entries = ASM.readEntries();
        String[] e = ASM.findInstance(entries, m_sid, m_node);
        if (e == null)
        {
            Trace.out(ASM.notExist(m_sid, m_node));
            return;
        }
        entries.removeElement(e);
        ASM.writeEntries(entries);
    }

    /** True when the instance is registered and was last started, not stopped. */
    public boolean isRunning()
    {
        String[] e = ASM.findInstance(ASM.readEntries(), m_sid, m_node);
        return e != null && ASM.RUNNING.equals(e[5]);
    }

    private void setState(String state) throws ASMInstanceException
    {
        Vector entries = ASM.readEntries();
        String[] e = ASM.findInstance(entries, m_sid, m_node);
        if (e == null)
            throw new ASMInstanceNotExistException(ASM.notExist(m_sid, m_node));
        if (state.equals(e[5]))
        {
            if (ASM.RUNNING.equals(state))
            {
                throw new ASMInstanceRunningException("ASM instance " + m_sid + " is already running on node "
                                                      + m_node);
            }
            throw new ASMInstanceNotRunningException("ASM instance " + m_sid + " is not running on node "
                                                     + m_node);
        }
        e[5] = state;
        ASM.writeEntries(entries);
    }
}

/*
 * Stand-in for the storage object library's control file object (oracle.sysman.vbo.vbog.VbogControlfileImpl).
 * Reads and writes the limits kept in its VbogControlfileAttributes; without attributes every
 * call throws VboInsufficientInitException. It touches no database.
 */
package oracle.sysman.vbo.vbog;

import oracle.sysman.vbo.VboInsufficientInitException;

public class VbogControlfileImpl implements VbogControlfile
{
    private VbogControlfileAttributes m_attr;

    public VbogControlfileImpl(VbogControlfileAttributes attr)
    {
        m_attr = attr;
    }

    private VbogControlfileAttributes attr() throws VboInsufficientInitException
    {
        if (m_attr == null)
            throw new VboInsufficientInitException("control file attributes not set");
        return m_attr;
    }

    public int getMaxDatafiles() throws VboInsufficientInitException
    {
        return attr().maxDatafiles;
    }

    public int getMaxLogfiles() throws VboInsufficientInitException
    {
        return attr().maxLogfiles;
    }

    public int getMaxLogMembers() throws VboInsufficientInitException
    {
        return attr().maxLogMembers;
    }

    public int getMaxLogHistory() throws VboInsufficientInitException
    {
        return attr().maxLogHistory;
    }

    public int getMaxInstances() throws VboInsufficientInitException
    {
        return attr().maxInstances;
    }

    public void setMaxDatafiles(short value) throws VboInsufficientInitException
    {
        attr().maxDatafiles = value;
    }

    public void setMaxLogfiles(short value) throws VboInsufficientInitException
    {
        attr().maxLogfiles = value;
    }

    public void setMaxLogMembers(short value) throws VboInsufficientInitException
    {
        attr().maxLogMembers = value;
    }

    public void setMaxLogHistory(short value) throws VboInsufficientInitException
    {
        attr().maxLogHistory = value;
    }

    public void setMaxInstances(short value) throws VboInsufficientInitException
    {
        attr().maxInstances = value;
    }
}

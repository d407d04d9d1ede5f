/*
 * Stand-in for the storage object library's rollback segment object
 * (oracle.sysman.vbo.vbog.VbogRollbackSegmentImpl). Builds the segment's SQL text from its
 * VbogRollbackSegmentAttributes: the CREATE statement and, when online, the ALTER ... ONLINE
 * statement on the next line. It runs nothing.
 */
package oracle.sysman.vbo.vbog;

import oracle.sysman.vbo.VboInsufficientInitException;

public class VbogRollbackSegmentImpl
{
    private VbogRollbackSegmentAttributes m_attr;

    public VbogRollbackSegmentImpl(VbogRollbackSegmentAttributes attr)
    {
        m_attr = attr;
    }

    public String getDefinitionText() throws VboInsufficientInitException
    {
        if (m_attr == null || m_attr.tablespace == null)
            throw new VboInsufficientInitException("rollback segment attributes not set");
        String text = "CREATE ROLLBACK SEGMENT " + m_attr.name + " TABLESPACE " + m_attr.tablespace;
        if (m_attr.online)
            text += System.getProperty("line.separator") + "ALTER ROLLBACK SEGMENT " + m_attr.name + " ONLINE";
        return text;
    }
}

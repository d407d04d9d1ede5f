/*
 * Stand-in for the storage object library's redo log group object (oracle.sysman.vbo.vbog.VbogRedoLogGroupImpl).
 * Gives the group's number, members, thread and the SQL file specification
 * ('member1', 'member2') SIZE n from its VbogRedoLogGroupAttributes. It runs nothing and creates no file.
 */
package oracle.sysman.vbo.vbog;

import oracle.sysman.vbo.VboInsufficientInitException;
import oracle.sysman.vbo.vbog.VbogRedoLogGroupPackage.VbogRedoLogMember;

public class VbogRedoLogGroupImpl
{
    private VbogRedoLogGroupAttributes m_attr;

    public VbogRedoLogGroupImpl(VbogRedoLogGroupAttributes attr)
    {
        m_attr = attr;
    }

    public String getName()
    {
        return m_attr.name;
    }

    /** The member files themselves (not copies): changes to them stay in the group. */
    public VbogRedoLogMember[] getMembers() throws VboInsufficientInitException
    {
        if (m_attr == null || m_attr.members == null)
            throw new VboInsufficientInitException("members of redo log group not set");
        return m_attr.members;
    }

    public int getThreadNum() throws VboInsufficientInitException
    {
        if (m_attr == null || m_attr.thread <= 0)
            throw new VboInsufficientInitException("thread of redo log group not set");
        return m_attr.thread;
    }

    public String filespecsClause()
    {
        StringBuffer sb = new StringBuffer("(");
        for (int i = 0; m_attr.members != null && i < m_attr.members.length; i++)
        {
            if (i > 0)
                sb.append(", ");
            sb.append("'" + m_attr.members[i].filepath + m_attr.members[i].memberName + "'");
        }
        sb.append(") SIZE " + m_attr.fileSize + (m_attr.fileSizeUnit == 4 ? "M" : "K"));
        return sb.toString();
    }
}

/*
 * Stand-in for the storage object library's tablespace object (oracle.sysman.vbo.vbog.VbogTablespaceImpl).
 * Builds the SQL text of a tablespace (CREATE [UNDO|TEMPORARY] TABLESPACE ... DATAFILE|TEMPFILE ...)
 * from its VbogTablespaceAttributes and the datafiles that name it. It runs nothing and creates no
 * file; without attributes every call throws VboInsufficientInitException.
 */
package oracle.sysman.vbo.vbog;

import java.util.Vector;

import oracle.sysman.vbo.VboAttributesObject;
import oracle.sysman.vbo.VboInsufficientInitException;
import oracle.sysman.vbo.vbog.VbogTablespacePackage.VbogDatafileItem;

public class VbogTablespaceImpl
{
    private VbogTablespaceAttributes m_attr;
    private Vector m_datafiles = new Vector();

    /**
     * @param attr      the tablespace
     * @param datafiles all datafile records; those whose tablespace is this one are kept, in order
     */
    public VbogTablespaceImpl(VbogTablespaceAttributes attr, VboAttributesObject[] datafiles)
    {
        m_attr = attr;
        for (int i = 0; attr != null && datafiles != null && i < datafiles.length; i++)
        {
            VbogDatafileAttributes df = (VbogDatafileAttributes) datafiles[i];
            if (df.tablespace != null && df.tablespace.equalsIgnoreCase(attr.name))
                m_datafiles.addElement(df);
        }
    }

    private VbogTablespaceAttributes attr() throws VboInsufficientInitException
    {
        if (m_attr == null)
            throw new VboInsufficientInitException("tablespace attributes not set");
        return m_attr;
    }

    /** The file specifications, e.g. '{ORACLE_BASE}/oradata/db/system01.dbf' SIZE 300M REUSE. */
    public String filespecsClause(boolean reuse) throws VboInsufficientInitException
    {
        attr();
        StringBuffer sb = new StringBuffer();
        for (int i = 0; i < m_datafiles.size(); i++)
        {
            VbogDatafileAttributes df = (VbogDatafileAttributes) m_datafiles.elementAt(i);
            if (i > 0)
                sb.append(", ");
            sb.append("'" + df.name + "' SIZE " + df.size + (df.sizeUnit == 4 ? "M" : "K"));
            if (reuse)
                sb.append(" REUSE");
        }
        return sb.toString();
    }

    public boolean isLocal() throws VboInsufficientInitException
    {
        return attr().local;
    }

    public void setBlockSize(int blockSize) throws VboInsufficientInitException
    {
        attr().blockSize = blockSize;
    }

    public String getDefinitionText() throws VboInsufficientInitException
    {
        VbogTablespaceAttributes attr = attr();
        StringBuffer sb = new StringBuffer("CREATE ");
        if (attr.undo)
            sb.append("UNDO ");
        else if (attr.temporary)
            sb.append("TEMPORARY ");
        sb.append("TABLESPACE " + attr.name + (attr.temporary ? " TEMPFILE " : " DATAFILE "));
        sb.append(filespecsClause(true));
        if (attr.blockSize > 0)
            sb.append(" BLOCKSIZE " + attr.blockSize);
        if (attr.local && !attr.undo)
            sb.append(" EXTENT MANAGEMENT LOCAL");
        return sb.toString();
    }

    /** Each datafile split into its folder and file name. */
    public VbogDatafileItem[] getAllDatafileItems() throws VboInsufficientInitException
    {
        attr();
        VbogDatafileItem[] items = new VbogDatafileItem[m_datafiles.size()];
        for (int i = 0; i < items.length; i++)
        {
            String path = ((VbogDatafileAttributes) m_datafiles.elementAt(i)).name;
            int sep = Math.max(path.lastIndexOf('/'), path.lastIndexOf('\\'));
            items[i] = new VbogDatafileItem();
            items[i].filepath = path.substring(0, sep + 1);
            items[i].name = path.substring(sep + 1);
        }
        return items;
    }
}

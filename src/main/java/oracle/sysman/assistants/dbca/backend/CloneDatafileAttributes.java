package oracle.sysman.assistants.dbca.backend;

import java.io.File;

/**
 * One data file of a clone (seed) template: its full name, the folder it sits in, its
 * tablespace and that tablespace's contents (PERMANENT, UNDO, ...), the file number in the
 * source database and its size in KB.
 */
public class CloneDatafileAttributes
{
    public String m_name;
    public String m_filepath;
    public String m_ID;
    public String m_tblSpace;
    public String m_tblSpaceContents;
    public String m_size;

    /** Instance whose undo tablespace this file holds (cluster databases); set by the host. */
    public String m_instanceName;

    public CloneDatafileAttributes(String name, String tablespace, String id, String size,
                                   String contents)
    {
        setName(name);
        m_tblSpace = tablespace;
        m_ID = id;
        m_size = size;
        m_tblSpaceContents = contents;
    }

    public String getName()
    {
        return m_name;
    }

    /**
     * Also sets the folder: the part of the name before its last separator ("/" or the
     * platform's), or the whole name when it has none.
     */
    public void setName(String name)
    {
        m_name = name;
        m_filepath = getFolder(name);
    }

    public String getSize()
    {
        return m_size;
    }

    public boolean isUndo()
    {
        // Case is ignored, so "undo" counts. Null contents are not undo.
        return "UNDO".equalsIgnoreCase(m_tblSpaceContents);
    }

    public String getInstanceName()
    {
        return m_instanceName;
    }

    /**
     * Null in, null out. CloneTempfileAttributes uses the same rule.
     */
    static String getFolder(String name)
    {
        if (name == null)
        {
            return null;
        }
        // lastIndexOf gives -1 when a separator is absent, so max picks whichever of '/' and the
        // platform separator comes last: on Windows "C:\a/b.dbf" gives the folder "C:\a".
        int index = Math.max(name.lastIndexOf('/'), name.lastIndexOf(File.separatorChar));
        // A name whose only separator is its first character ("/x.dbf") has index 0 and comes back
        // whole, as a name with no separator does.
        return (index > 0) ? name.substring(0, index) : name;
    }
}

package oracle.sysman.assistants.dbca.backend;

/**
 * One temporary file of a clone (seed) template: its full name, the folder it sits in, its
 * tablespace and its size in KB.
 */
public class CloneTempfileAttributes
{
    public String m_name;
    public String m_filepath;
    public String m_tblSpace;
    public String m_size;

    public CloneTempfileAttributes(String name, String tablespace, String size)
    {
        setName(name);
        m_tblSpace = tablespace;
        m_size = size;
    }

    public String getName()
    {
        return m_name;
    }

    /**
     * Keeps the folder in step with the name by the data file rule, so the two are set only
     * together here.
     */
    public void setName(String name)
    {
        m_name = name;
        m_filepath = CloneDatafileAttributes.getFolder(name);
    }

    public String getSize()
    {
        return m_size;
    }

    public String getTableSpace()
    {
        return m_tblSpace;
    }
}

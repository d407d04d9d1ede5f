package oracle.sysman.assistants.dbca.backend;

/**
 * One template file of the templates folder: its file name (its name), whether it
 * came with the installation, and whether it is a clone (seed) template, i.e. holds data files.
 */
public class Template
{
    private String m_name;
    private String m_fileName;
    private boolean m_clone;
    private boolean m_predefined;

    /**
     * name is the bare file name used for display, fileName the full path used to read or delete
     * the file. TemplateManager compares templates by fileName only.
     */
    public Template(String name, String fileName, boolean clone, boolean predefined)
    {
        m_name = name;
        m_fileName = fileName;
        m_clone = clone;
        m_predefined = predefined;
    }

    /** The file name, e.g. "General_Purpose.dbt". */
    public String getName()
    {
        return m_name;
    }

    /** The full path of the file. */
    public String getFileName()
    {
        return m_fileName;
    }

    public boolean isClone()
    {
        return m_clone;
    }

    /**
     * Changes only this object; the file is not touched. getTemplate sets the flag from whether
     * the file has a DataFiles section.
     */
    public void setClone(boolean clone)
    {
        m_clone = clone;
    }

    public boolean isPredefined()
    {
        return m_predefined;
    }
}

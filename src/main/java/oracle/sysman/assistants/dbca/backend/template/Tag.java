package oracle.sysman.assistants.dbca.backend.template;

/**
 * A name and a value written into a template: as a child element with the value as its text, or
 * as a pair of attributes (see ElementHandler). A boolean value is kept as "true" or "false".
 */
public class Tag
{
    private String m_name;
    private String m_value;

    /**
     * Either part may be null; a null value writes an element without text when written as a child
     * element.
     */
    public Tag(String name, String value)
    {
        m_name = name;
        m_value = value;
    }

    public Tag(String name, boolean value)
    {
        this(name, String.valueOf(value));
    }

    public String getName()
    {
        return m_name;
    }

    public String getValue()
    {
        return m_value;
    }
}

/*
 * Stand-in for the util library's init parameter (oracle.sysman.assistants.util.attributes.DBParameter):
 * name, value, size unit, include/commented/basic flags, category and the instance (SID) of an
 * instance-specific value. Real data handling: a size written "12M" or "64K" is kept as the number
 * with unit 4 (MB) or 2 (KB); a plain number has unit 1 (bytes, or no unit). It checks nothing.
 */
package oracle.sysman.assistants.util.attributes;

public class DBParameter
{
    private String m_name;
    private String m_value;
    private short m_unit = 1;
    private boolean m_bInclude;
    private boolean m_bCommented;
    private boolean m_bBasic;
    private String m_category;
    private String m_instance;

    public DBParameter(String name, boolean value, boolean include)
    {
        m_name = name;
        setValue(value);
        m_bInclude = include;
    }

    public DBParameter(String name, String value, boolean include)
    {
        this(name, value, include, false);
    }

    public DBParameter(String name, String value, boolean include, boolean basic)
    {
        m_name = name;
        setValue(value);
        m_bInclude = include;
        m_bBasic = basic;
    }

    /** An instance-specific value (written "instance.name=value"). */
    public DBParameter(String name, String value, String instance, boolean include)
    {
        this(name, value, include, false);
        m_instance = instance;
    }

    public String getName()
    {
        return m_name;
    }

    public String getInstance()
    {
        return m_instance;
    }

    /** The value as written in an init file: the number with its K/M suffix for units 2 and 4. */
    public String getStringValue()
    {
        if (isNumber(m_value))
        {
            if (m_unit == 2)
                return m_value + "K";
            if (m_unit == 4)
                return m_value + "M";
        }
        return m_value;
    }

    public String getBooleanValue()
    {
        return "TRUE".equalsIgnoreCase(m_value) ? "TRUE" : "FALSE";
    }

    /** The number in the parameter's unit (0 when the value is not a number). */
    public int getIntValue()
    {
        return isNumber(m_value) ? (int) Long.parseLong(m_value) : 0;
    }

    public long getValueInMB()
    {
        if (!isNumber(m_value))
            return 0;
        long n = Long.parseLong(m_value);
        if (m_unit == 4)
            return n;
        if (m_unit == 2)
            return n / 1024;
        return n / (1024 * 1024);
    }

    public short getUnit()
    {
        return m_unit;
    }

    public void setUnit(short unit)
    {
        m_unit = unit;
    }

    /** Sets the value; "12M"/"64K"/"1G" become the number with unit 4/2 (1G = 1024 MB). */
    public void setValue(String value)
    {
        m_value = value;
        if (value == null)
            return;
        String v = value.trim();
        if (isNumber(v))
        {
            m_value = v;
            m_unit = 1;
        }
        else if (v.length() > 1 && isNumber(v.substring(0, v.length() - 1)))
        {
            char suffix = Character.toUpperCase(v.charAt(v.length() - 1));
            String n = v.substring(0, v.length() - 1);
            if (suffix == 'K')
            {
                m_value = n;
                m_unit = 2;
            }
            else if (suffix == 'M')
            {
                m_value = n;
                m_unit = 4;
            }
            else if (suffix == 'G')
            {
                m_value = String.valueOf(Long.parseLong(n) * 1024);
                m_unit = 4;
            }
        }
    }

    /** Sets the number, in the current unit. */
    public void setValue(long value)
    {
        m_value = String.valueOf(value);
    }

    public void setValue(boolean value)
    {
        m_value = value ? "TRUE" : "FALSE";
    }

    public void setValue(String value, boolean include)
    {
        setValue(value);
        m_bInclude = include;
    }

    public boolean isInclude()
    {
        return m_bInclude;
    }

    public void setInclude(boolean include)
    {
        m_bInclude = include;
    }

    public boolean isCommented()
    {
        return m_bCommented;
    }

    public void setCommented(boolean commented)
    {
        m_bCommented = commented;
    }

    public void setBasic(boolean basic)
    {
        m_bBasic = basic;
    }

    public void setCategory(String category)
    {
        m_category = category;
    }

    public String getCategory()
    {
        return m_category;
    }

    /** Takes over value, unit, flags, category and instance of another parameter. */
    public void copyAttributesFrom(DBParameter other)
    {
        m_value = other.m_value;
        m_unit = other.m_unit;
        m_bInclude = other.m_bInclude;
        m_bCommented = other.m_bCommented;
        m_bBasic = other.m_bBasic;
        m_category = other.m_category;
        m_instance = other.m_instance;
    }

    private static boolean isNumber(String s)
    {
        if (s == null || s.length() == 0 || s.length() > 18)
            return false;
        for (int i = 0; i < s.length(); i++)
        {
            if (!Character.isDigit(s.charAt(i)))
                return false;
        }
        return true;
    }

    public String toString()
    {
        return (m_instance != null ? m_instance + "." : "") + m_name + "=" + getStringValue()
            + (m_bInclude ? "" : " (not included)");
    }
}

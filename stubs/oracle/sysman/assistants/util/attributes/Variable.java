/*
 * Stand-in for the util library's template variable (oracle.sysman.assistants.util.attributes.Variable):
 * a name/value pair used in file locations as {NAME}, and whether the user may edit it.
 * Plain data; expansion is done by CommonAttributes.replaceVariables.
 */
package oracle.sysman.assistants.util.attributes;

public class Variable
{
    public String m_name;
    public String m_value;
    public boolean m_canEdit;

    public Variable(String name, String value)
    {
        this(name, value, true);
    }

    public Variable(String name, String value, boolean canEdit)
    {
        m_name = name;
        m_value = value;
        m_canEdit = canEdit;
    }
}

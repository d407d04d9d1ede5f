/*
 * Stand-in for the util library's init parameter file (oracle.sysman.assistants.util.initParam.InitParameterFile).
 * Really reads and writes a text init file ("pfile"): lines "name=value", "sid.name=value" or
 * "*.name=value", commented entries "#name=value", other comments and blank lines kept in place,
 * values in parentheses may run over several lines, IFILE entries listed as IFile objects.
 * Parameter names are matched without regard to case; an entry without SID and a "*." entry are
 * the same, database-wide entry. It does not follow IFILE includes, check parameter names or
 * values, or read binary server parameter files (spfiles).
 */
package oracle.sysman.assistants.util.initParam;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;
import java.io.FileWriter;
import java.io.IOException;
import java.io.PrintWriter;
import java.util.Enumeration;
import java.util.Vector;

public class InitParameterFile implements Cloneable
{
    private String m_name;
    private Vector m_lines = new Vector();
    private boolean m_bModified;

    /** One line of the file: a parameter entry (m_param set) or any other text kept as is. */
    private static class Line implements Cloneable
    {
        String m_text;
        String m_sid;
        String m_param;
        String m_value;
        boolean m_bCommented;

        public Object clone()
        {
            try
            {
                return super.clone();
            }
            catch (CloneNotSupportedException e)
            {
                throw new InternalError(e.toString());
            }
        }

        String format()
        {
            if (m_param == null)
                return m_text;
            return (m_bCommented ? "#" : "") + (m_sid != null ? m_sid + "." : "") + m_param + "=" + m_value;
        }
    }

    /**
     * @param name the file
     * @param bNew true: a new, empty file (nothing is read); false: read the existing file
     */
    public InitParameterFile(String name, boolean bNew) throws IOException
    {
        m_name = name;
        if (bNew)
        {
            m_bModified = true;
            return;
        }
        BufferedReader in = new BufferedReader(new FileReader(name));
        try
        {
            String text;
            while ((text = in.readLine()) != null)
            {
                Line line = parse(text);
                // a value in parentheses may continue on the next lines
                while (line.m_param != null && openParens(line.m_value) > 0)
                {
                    String next = in.readLine();
                    if (next == null)
                        break;
                    line.m_value = line.m_value + " " + stripComment(next.trim());
                }
                m_lines.addElement(line);
            }
        }
        finally
        {
            in.close();
        }
    }

    private static Line parse(String text)
    {
        Line line = new Line();
        line.m_text = text;
        String s = text.trim();
        if (s.startsWith("#"))
        {
            line.m_bCommented = true;
            while (s.startsWith("#"))
                s = s.substring(1);
            s = s.trim();
        }
        int eq = s.indexOf('=');
        if (eq <= 0)
            return line;
        String key = s.substring(0, eq).trim();
        for (int i = 0; i < key.length(); i++)
        {
            char c = key.charAt(i);
            if (!Character.isLetterOrDigit(c) && "_$#*.+".indexOf(c) < 0)
                return line;
        }
        int dot = key.indexOf('.');
        if (dot >= 0)
        {
            line.m_sid = key.substring(0, dot);
            key = key.substring(dot + 1);
        }
        if (key.length() == 0)
            return line;
        line.m_param = key;
        line.m_value = stripComment(s.substring(eq + 1).trim());
        return line;
    }

    /** Cuts a "# comment" that is outside quotes off the end of a value. */
    private static String stripComment(String value)
    {
        char quote = 0;
        for (int i = 0; i < value.length(); i++)
        {
            char c = value.charAt(i);
            if (quote != 0)
            {
                if (c == quote)
                    quote = 0;
            }
            else if (c == '\'' || c == '"')
                quote = c;
            else if (c == '#')
                return value.substring(0, i).trim();
        }
        return value;
    }

    private static int openParens(String value)
    {
        int n = 0;
        for (int i = 0; i < value.length(); i++)
        {
            if (value.charAt(i) == '(')
                n++;
            else if (value.charAt(i) == ')')
                n--;
        }
        return n;
    }

    private static boolean sameSid(String a, String b)
    {
        if (a == null || a.equals("*"))
            return b == null || b.equals("*");
        return a.equalsIgnoreCase(b);
    }

    private Line find(String sid, String name, boolean commented)
    {
        Line found = null;
        for (int i = 0; i < m_lines.size(); i++)
        {
            Line line = (Line) m_lines.elementAt(i);
            if (line.m_param != null && line.m_bCommented == commented && line.m_param.equalsIgnoreCase(name)
                && sameSid(sid, line.m_sid))
                found = line;       // the last entry counts, as for the server
        }
        return found;
    }

    public String getName()
    {
        return m_name;
    }

    public void setName(String name)
    {
        m_name = name;
        m_bModified = true;
    }

    /** The database-wide value of a parameter as written in the file, or null when not set. */
    public Object getValue(String name)
    {
        Line line = find(null, name, false);
        return line == null ? null : line.m_value;
    }

    /** The names of the database-wide entries that are not commented out, in file order. */
    public Vector getParameterNames()
    {
        Vector names = new Vector();
        for (int i = 0; i < m_lines.size(); i++)
        {
            Line line = (Line) m_lines.elementAt(i);
            if (line.m_param != null && !line.m_bCommented && sameSid(null, line.m_sid))
                names.addElement(line.m_param);
        }
        return names;
    }

    /** TRUE/FALSE value of a parameter, or null when not set. */
    public Boolean getBooleanValue(String name) throws BooleanFormatException
    {
        String value = (String) getValue(name);
        if (value == null)
            return null;
        String v = value;
        if (v.length() > 1 && (v.charAt(0) == '\'' || v.charAt(0) == '"'))
            v = v.substring(1, v.length() - 1);
        if (v.equalsIgnoreCase("TRUE"))
            return Boolean.TRUE;
        if (v.equalsIgnoreCase("FALSE"))
            return Boolean.FALSE;
        throw new BooleanFormatException(name + "=" + value + " is not TRUE or FALSE");
    }

    public void setParameter(String name, String value)
    {
        setParameter(null, name, value);
    }

    /**
     * Sets the value of the entry for the SID (null: database-wide). A commented-out entry is
     * taken back in; otherwise a new entry is added at the end.
     */
    public void setParameter(String sid, String name, String value)
    {
        Line line = find(sid, name, false);
        if (line == null)
        {
            line = find(sid, name, true);
            if (line == null)
            {
                line = new Line();
                line.m_sid = sid;
                line.m_param = name;
                m_lines.addElement(line);
            }
            line.m_bCommented = false;
        }
        line.m_value = value;
        m_bModified = true;
    }

    public void addParameter(String name, String value)
    {
        setParameter(null, name, value);
    }

    public void addParameter(String sid, String name, String value)
    {
        setParameter(sid, name, value);
    }

    /** Removes every entry of the parameter (any SID, commented or not). */
    public void deleteParameter(String name)
    {
        for (int i = m_lines.size() - 1; i >= 0; i--)
        {
            Line line = (Line) m_lines.elementAt(i);
            if (line.m_param != null && line.m_param.equalsIgnoreCase(name))
            {
                m_lines.removeElementAt(i);
                m_bModified = true;
            }
        }
    }

    /** Comments out every active entry of the parameter (any SID). */
    public void commentParameter(String name)
    {
        for (int i = 0; i < m_lines.size(); i++)
        {
            Line line = (Line) m_lines.elementAt(i);
            if (line.m_param != null && !line.m_bCommented && line.m_param.equalsIgnoreCase(name))
            {
                line.m_bCommented = true;
                m_bModified = true;
            }
        }
    }

    /** The IFILE entries (IFile), in file order, commented ones included. */
    public Enumeration getIFiles()
    {
        Vector ifiles = new Vector();
        for (int i = 0; i < m_lines.size(); i++)
        {
            Line line = (Line) m_lines.elementAt(i);
            if (line.m_param != null && line.m_param.equalsIgnoreCase("ifile"))
            {
                String file = line.m_value;
                if (file.length() > 1 && (file.charAt(0) == '\'' || file.charAt(0) == '"'))
                    file = file.substring(1, file.length() - 1);
                ifiles.addElement(new IFile(file, line.m_bCommented));
            }
        }
        return ifiles.elements();
    }

    /** Writes the file when it was changed or does not exist yet. */
    public void save() throws IOException
    {
        save(false);
    }

    /** Writes the file (always when bForce is true), creating its folder if needed. */
    public void save(boolean bForce) throws IOException
    {
        File file = new File(m_name);
        if (!bForce && !m_bModified && file.exists())
            return;
        File dir = file.getAbsoluteFile().getParentFile();
        if (dir != null && !dir.isDirectory() && !dir.mkdirs())
            throw new IOException("Cannot create the folder " + dir);
        PrintWriter out = new PrintWriter(new FileWriter(file));
        try
        {
            for (int i = 0; i < m_lines.size(); i++)
                out.println(((Line) m_lines.elementAt(i)).format());
        }
        finally
        {
            out.close();
        }
        if (out.checkError())
            throw new IOException("Cannot write " + m_name);
        m_bModified = false;
    }

    public Object clone()
    {
        try
        {
            InitParameterFile copy = (InitParameterFile) super.clone();
            copy.m_lines = new Vector(m_lines.size());
            for (int i = 0; i < m_lines.size(); i++)
                copy.m_lines.addElement(((Line) m_lines.elementAt(i)).clone());
            return copy;
        }
        catch (CloneNotSupportedException e)
        {
            throw new InternalError(e.toString());
        }
    }

    public String toString()
    {
        return m_name;
    }
}

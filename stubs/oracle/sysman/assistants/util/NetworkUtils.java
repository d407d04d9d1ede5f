/*
 * Stand-in for oracle.sysman.assistants.util.NetworkUtils of the assistants library: reads and edits
 * the network configuration files of an Oracle home, whose paths come from oracle.net.config.Config
 * (listener.ora, tnsnames.ora, sqlnet.ora under <home>/network/admin). It really edits them: listener
 * names and addresses, SID_LIST_<listener> entries, alias entries (ADDRESS_LIST of the listeners'
 * addresses; a database's alias also with its service name) in tnsnames.ora, NAMES.DEFAULT_DOMAIN.
 * Entries it does not touch are kept as they are (comments too); an entry it writes is written in
 * its own layout. It talks to no listener.
 */
package oracle.sysman.assistants.util;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;
import java.io.FileWriter;
import java.io.IOException;
import java.io.PrintWriter;
import java.util.StringTokenizer;
import java.util.Vector;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import oracle.net.config.Config;
import oracle.ops.mgmt.trace.Trace;

public class NetworkUtils
{
    private static final String DEFAULT_PORT = "1521";

    private Config m_config;

    public NetworkUtils(String oracleHome) throws NetAPIException
    {
        m_config = new Config(oracleHome);
    }

    public Config getNetConfig() throws NetAPIException
    {
        return m_config;
    }

    public String getFilename(int slot) throws NetAPIException
    {
        return m_config.getFilename(slot);
    }

    /** The tnsnames.ora alias the local_listener parameter of the instance names. */
    public static String getLocalListenerEntryName(String sid)
    {
        return "LISTENER_" + sid.toUpperCase();
    }

    /** The listeners of listener.ora (entries with addresses). */
    public String[] getListeners() throws NetAPIException
    {
        NetFile file = load(Config.LISTENER);
        Vector names = file.names();
        Vector listeners = new Vector();
        for (int i = 0; i < names.size(); i++)
        {
            String name = (String) names.elementAt(i);
            if (!name.toUpperCase().startsWith("SID_LIST_") && blocks(file.get(name), "ADDRESS").size() > 0)
                listeners.addElement(name);
        }
        String[] result = new String[listeners.size()];
        listeners.copyInto(result);
        return result;
    }

    /** The TCP port of the first of the listeners that has one, or null. */
    public String getPortNum(String[] listeners) throws NetAPIException
    {
        String address = firstTcpAddress(listeners);
        return address == null ? null : param(address, "PORT");
    }

    /** The host of the first TCP address of the listeners, or null. */
    public String getHostName(String[] listeners)
    {
        try
        {
            String address = firstTcpAddress(listeners);
            return address == null ? null : param(address, "HOST");
        }
        catch (NetAPIException e)
        {
            Trace.out(e);
            return null;
        }
    }

    /** Whether an instance must name its listeners: one of them listens on a TCP port other than 1521. */
    public boolean needLocalListener(String[] listeners)
    {
        try
        {
            Vector addresses = addresses(listeners);
            for (int i = 0; i < addresses.size(); i++)
            {
                String port = param((String) addresses.elementAt(i), "PORT");
                if (isTcp((String) addresses.elementAt(i)) && port != null && !port.equals(DEFAULT_PORT))
                    return true;
            }
        }
        catch (NetAPIException e)
        {
            Trace.out(e);
        }
        return false;
    }

    /** Writes the alias into tnsnames.ora with the addresses of the listeners. */
    public void addLocalListenerEntry(String[] listeners, String alias) throws NetAPIException
    {
        if (!writeAlias(listeners, alias, false))
            throw new NetAPIException("No address of the listeners was found in " + getFilename(Config.LISTENER)
                                      + " for the net service name " + alias);
    }

    /** Registers the SID statically with the listener (SID_LIST_<listener> of listener.ora). */
    public void addSidToListener(String listener, String globalName, String oracleHome, String sid)
        throws NetAPIException
    {
        NetFile file = load(Config.LISTENER);
        String entry = "SID_LIST_" + listener;
        String old = file.get(entry);
        Vector descs = old == null ? new Vector() : blocks(old, "SID_DESC");
        for (int i = 0; i < descs.size(); i++)
        {
            if (sid.equalsIgnoreCase(param((String) descs.elementAt(i), "SID_NAME")))
                return;
        }
        descs.addElement("(SID_DESC = (GLOBAL_DBNAME = " + globalName + ")(ORACLE_HOME = " + oracleHome
                         + ")(SID_NAME = " + sid + "))");
        file.put(entry, entryText(entry, "SID_LIST", descs));
        file.save();
    }

    /** The name with the NAMES.DEFAULT_DOMAIN of sqlnet.ora added when it has no domain. */
    public String appendDefaultDomain(String name) throws NetAPIException
    {
        if (name == null || name.indexOf('.') >= 0)
            return name;
        String domain = load(Config.SQLNET).get("NAMES.DEFAULT_DOMAIN");
        if (domain == null || domain.trim().length() == 0)
            return name;
        return name + "." + domain.trim();
    }

    /**
     * Writes the database's alias into tnsnames.ora: the listeners' addresses and the service name
     * to connect to. Without an address of the listeners nothing is written.
     */
    public void addDatabaseEntry(String[] listeners, String alias, String service) throws NetAPIException
    {
        Vector addresses = addresses(listeners);
        if (alias == null || alias.length() == 0 || addresses.size() == 0)
        {
            Trace.out("NetworkUtils: no listener address for the alias " + alias + ", nothing written");
            return;
        }
        NetFile file = load(Config.TNSNAMES);
        StringBuffer text = new StringBuffer(alias).append(" =\n  (DESCRIPTION =\n    (ADDRESS_LIST =\n");
        for (int i = 0; i < addresses.size(); i++)
            text.append("      ").append(addresses.elementAt(i)).append("\n");
        text.append("    )\n    (CONNECT_DATA =\n      (SERVICE_NAME = ").append(service).append(")\n    )\n  )");
        Trace.out("NetworkUtils: write " + alias + " to " + getFilename(Config.TNSNAMES));
        file.put(alias, text.toString());
        file.save();
    }

    public void deleteTNSEntry(String alias) throws NetAPIException
    {
        NetFile file = load(Config.TNSNAMES);
        if (alias != null && file.remove(alias))
            file.save();
    }

    /**
     * Writes the alias entry of tnsnames.ora with the listeners' addresses; with merge the addresses
     * an existing entry already has are kept. False when there is no alias or no address.
     */
    protected boolean writeAlias(String[] listeners, String alias, boolean merge) throws NetAPIException
    {
        Vector addresses = addresses(listeners);
        if (alias == null || alias.length() == 0 || addresses.size() == 0)
            return false;
        NetFile file = load(Config.TNSNAMES);
        String old = file.get(alias);
        if (merge && old != null)
        {
            Vector all = blocks(old, "ADDRESS");
            for (int i = 0; i < addresses.size(); i++)
            {
                if (!containsAddress(all, (String) addresses.elementAt(i)))
                    all.addElement(addresses.elementAt(i));
            }
            addresses = all;
        }
        Trace.out("NetworkUtils: write " + alias + " to " + getFilename(Config.TNSNAMES));
        file.put(alias, entryText(alias, "ADDRESS_LIST", addresses));
        file.save();
        return true;
    }

    private static boolean containsAddress(Vector addresses, String address)
    {
        String key = address.replaceAll("\\s", "").toUpperCase();
        for (int i = 0; i < addresses.size(); i++)
        {
            if (((String) addresses.elementAt(i)).replaceAll("\\s", "").toUpperCase().equals(key))
                return true;
        }
        return false;
    }

    /** The ADDRESS blocks of the named listeners of listener.ora, in order. */
    protected Vector addresses(String[] listeners) throws NetAPIException
    {
        Vector result = new Vector();
        if (listeners == null)
            return result;
        NetFile file = load(Config.LISTENER);
        for (int i = 0; i < listeners.length; i++)
        {
            String value = file.get(listeners[i]);
            if (value != null)
                result.addAll(blocks(value, "ADDRESS"));
        }
        return result;
    }

    private String firstTcpAddress(String[] listeners) throws NetAPIException
    {
        Vector addresses = addresses(listeners);
        for (int i = 0; i < addresses.size(); i++)
        {
            if (isTcp((String) addresses.elementAt(i)))
                return (String) addresses.elementAt(i);
        }
        return null;
    }

    private static boolean isTcp(String address)
    {
        String protocol = param(address, "PROTOCOL");
        return protocol != null && protocol.toUpperCase().startsWith("TCP");
    }

    private static String entryText(String name, String listName, Vector items)
    {
        StringBuffer text = new StringBuffer(name).append(" =\n  (").append(listName).append(" =\n");
        for (int i = 0; i < items.size(); i++)
            text.append("    ").append(items.elementAt(i)).append("\n");
        return text.append("  )").toString();
    }

    /** The "(KEYWORD = ...)" blocks of the text, outermost first, with white space collapsed. */
    protected static Vector blocks(String text, String keyword)
    {
        Vector result = new Vector();
        Matcher m = Pattern.compile("\\(\\s*" + keyword + "\\s*=", Pattern.CASE_INSENSITIVE).matcher(text);
        int from = 0;
        while (m.find(from))
        {
            int depth = 0;
            int end = m.start();
            do
            {
                char c = text.charAt(end++);
                depth += c == '(' ? 1 : c == ')' ? -1 : 0;
            }
            while (depth > 0 && end < text.length());
            result.addElement(text.substring(m.start(), end).replaceAll("\\s+", " "));
            from = end;
        }
        return result;
    }

    /** The value of "(KEY = value)" inside the block, or null. */
    protected static String param(String block, String key)
    {
        Matcher m = Pattern.compile("\\(\\s*" + key + "\\s*=\\s*([^()]*?)\\s*\\)", Pattern.CASE_INSENSITIVE).matcher(block);
        return m.find() ? m.group(1) : null;
    }

    protected NetFile load(int slot) throws NetAPIException
    {
        return new NetFile(getFilename(slot));
    }

    /**
     * A network configuration file as lines. An entry starts with "NAME =" at the start of a line and
     * runs on while its parentheses are open (or, while its value has not started, over indented lines).
     */
    static class NetFile
    {
        private String m_fileName;
        private Vector m_lines = new Vector();

        NetFile(String fileName) throws NetAPIException
        {
            m_fileName = fileName;
            if (!new File(fileName).exists())
                return;
            try
            {
                BufferedReader in = new BufferedReader(new FileReader(fileName));
                String line;
                while ((line = in.readLine()) != null)
                    m_lines.addElement(line);
                in.close();
            }
            catch (IOException e)
            {
                throw new NetAPIException("Could not read " + fileName + ": " + e.getMessage());
            }
        }

        /** Each entry as {name, value, start line, end line (exclusive)}. */
        private Vector entries()
        {
            Vector result = new Vector();
            int n = m_lines.size();
            int i = 0;
            while (i < n)
            {
                String line = (String) m_lines.elementAt(i);
                String code = stripComment(line);
                int eq = code.indexOf('=');
                if (eq < 0 || code.trim().length() == 0 || startsValue(line))
                {
                    i++;
                    continue;
                }
                StringBuffer value = new StringBuffer(code.substring(eq + 1).trim());
                int depth = depth(value.toString());
                int j = i + 1;
                while (j < n)
                {
                    String next = (String) m_lines.elementAt(j);
                    String nextCode = stripComment(next);
                    if (depth <= 0 && (value.length() > 0 || nextCode.trim().length() == 0 || !startsValue(next)))
                        break;
                    value.append(' ').append(nextCode.trim());
                    depth += depth(nextCode);
                    j++;
                }
                result.addElement(new Object[] { code.substring(0, eq).trim(), value.toString().trim(),
                                                 new int[] { i, j } });
                i = j;
            }
            return result;
        }

        private static boolean startsValue(String line)
        {
            return line.length() > 0 && (Character.isWhitespace(line.charAt(0)) || line.charAt(0) == '('
                                         || line.charAt(0) == ')');
        }

        private static String stripComment(String line)
        {
            int hash = line.indexOf('#');
            return hash < 0 ? line : line.substring(0, hash);
        }

        private static int depth(String text)
        {
            int depth = 0;
            for (int k = 0; k < text.length(); k++)
                depth += text.charAt(k) == '(' ? 1 : text.charAt(k) == ')' ? -1 : 0;
            return depth;
        }

        private Object[] find(String name)
        {
            Vector entries = entries();
            for (int k = 0; k < entries.size(); k++)
            {
                Object[] e = (Object[]) entries.elementAt(k);
                if (((String) e[0]).equalsIgnoreCase(name))
                    return e;
            }
            return null;
        }

        Vector names()
        {
            Vector entries = entries();
            Vector names = new Vector();
            for (int k = 0; k < entries.size(); k++)
                names.addElement(((Object[]) entries.elementAt(k))[0]);
            return names;
        }

        /** The value of the entry, or null. */
        String get(String name)
        {
            Object[] e = find(name);
            return e == null ? null : (String) e[1];
        }

        /** Replaces the entry by the text (several lines), or adds it at the end. */
        void put(String name, String text)
        {
            Object[] e = find(name);
            int at = m_lines.size();
            if (e != null)
            {
                int[] range = (int[]) e[2];
                at = range[0];
                for (int k = range[1] - 1; k >= range[0]; k--)
                    m_lines.removeElementAt(k);
            }
            else if (at > 0 && ((String) m_lines.lastElement()).trim().length() > 0)
            {
                m_lines.addElement("");
                at++;
            }
            StringTokenizer st = new StringTokenizer(text, "\n");
            while (st.hasMoreTokens())
                m_lines.insertElementAt(st.nextToken(), at++);
        }

        boolean remove(String name)
        {
            Object[] e = find(name);
            if (e == null)
                return false;
            int[] range = (int[]) e[2];
            for (int k = range[1] - 1; k >= range[0]; k--)
                m_lines.removeElementAt(k);
            return true;
        }

        void save() throws NetAPIException
        {
            File file = new File(m_fileName);
            if (file.getParentFile() != null)
                file.getParentFile().mkdirs();
            try
            {
                PrintWriter out = new PrintWriter(new FileWriter(file));
                for (int k = 0; k < m_lines.size(); k++)
                    out.println((String) m_lines.elementAt(k));
                out.close();
                if (out.checkError())
                    throw new IOException("write error");
            }
            catch (IOException e)
            {
                throw new NetAPIException("Could not write " + m_fileName + ": " + e.getMessage());
            }
        }
    }
}

/*
 * Not a class of the cluster management library: the registry-file code its stand-ins share (ASM
 * keeps "asm.reg", ClusterDatabaseUtils "db.reg"). A registry is a plain file in the folder
 * "dbca.cluster.dir" (default <ORACLE_HOME>/cluster), one entry per line, fields separated by '|'.
 * It does not lock the file against other programs.
 */
package oracle.ops.mgmt.cluster;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;
import java.io.FileWriter;
import java.io.IOException;
import java.io.PrintWriter;
import java.util.Vector;

import oracle.ops.mgmt.trace.Trace;

public class ClusterRegistryFile
{
    private String m_name;

    public ClusterRegistryFile(String name)
    {
        m_name = name;
    }

    /** Whether the fields of a line make an entry; other lines are left out. */
    protected boolean isEntry(String[] fields)
    {
        return true;
    }

    private File getFile()
    {
        String dir = System.getProperty("dbca.cluster.dir");
        if (dir == null || dir.length() == 0)
            dir = System.getProperty("ORACLE_HOME") + File.separator + "cluster";
        return new File(dir, m_name);
    }

    /** All entries of the registry file, each a String[] of its fields. */
    public synchronized Vector readEntries()
    {
        Vector entries = new Vector();
        File file = getFile();
        if (!file.exists())
            return entries;
        try
        {
            BufferedReader in = new BufferedReader(new FileReader(file));
            try
            {
                String line;
                while ((line = in.readLine()) != null)
                {
                    String[] e = line.split("\\|", -1);
                    if (isEntry(e))
                        entries.addElement(e);
                }
            }
            finally
            {
                in.close();
            }
        }
        catch (IOException e)
        {
            Trace.out(e);
        }
        return entries;
    }

    /** Writes the entries (String[] each; a null field is written empty) over the registry file. */
    public synchronized void writeEntries(Vector entries)
    {
        File file = getFile();
        file.getParentFile().mkdirs();
        try
        {
            PrintWriter out = new PrintWriter(new FileWriter(file));
            try
            {
                for (int i = 0; i < entries.size(); i++)
                {
                    String[] e = (String[]) entries.elementAt(i);
                    StringBuffer line = new StringBuffer(e[0]);
                    for (int j = 1; j < e.length; j++)
                        line.append('|').append(e[j] == null ? "" : e[j]);
                    out.println(line.toString());
                }
            }
            finally
            {
                out.close();
            }
        }
        catch (IOException e)
        {
            Trace.out(e);
        }
    }
}

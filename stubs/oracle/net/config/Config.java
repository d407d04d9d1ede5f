/*
 * Stand-in for oracle.net.config.Config of the network configuration library: where the network
 * configuration files of an Oracle home are. Each file has a slot: 0 sqlnet.ora, 1 tnsnames.ora,
 * 2 ldap.ora, 3 listener.ora, by default in <oracle home>/network/admin; a slot can be pointed at
 * another file. It reads and writes no file itself (NetworkUtils edits the files it names).
 */
package oracle.net.config;

import java.io.File;

public class Config
{
    public static final int SQLNET = 0;
    public static final int TNSNAMES = 1;
    public static final int LDAP = 2;
    public static final int LISTENER = 3;

    private static final String[] FILE_NAMES = { "sqlnet.ora", "tnsnames.ora", "ldap.ora", "listener.ora" };

    private String[] m_filenames = new String[FILE_NAMES.length];

    public Config(String oracleHome)
    {
        String dir = oracleHome + File.separator + "network" + File.separator + "admin";
        for (int i = 0; i < FILE_NAMES.length; i++)
            m_filenames[i] = dir + File.separator + FILE_NAMES[i];
    }

    public String getFilename(int slot)
    {
        return m_filenames[slot];
    }

    public void setFilename(int slot, String filename)
    {
        m_filenames[slot] = filename;
    }
}

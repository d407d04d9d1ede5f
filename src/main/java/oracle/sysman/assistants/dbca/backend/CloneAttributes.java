package oracle.sysman.assistants.dbca.backend;

import java.io.File;
import java.net.MalformedURLException;
import java.net.URL;
import java.util.Vector;

import oracle.ops.mgmt.trace.Trace;
import oracle.sysman.assistants.util.attributes.CommonAttributes;

/**
 * What a clone (seed) template adds to an ordinary one: its data files (CloneDatafileAttributes),
 * temporary files (CloneTempfileAttributes) and transportable data files, the archive holding the
 * data files, the source database and the SYSDBA login used to read it.
 */
public class CloneAttributes
{
    public Vector m_datafiles = new Vector();
    public Vector m_tempfiles = new Vector();
    public Vector m_transportableDatafiles = new Vector();

    /** Folder of the data-file archive, ending with a separator; joined directly with the name. */
    public String m_jarFileLocation;
    public String m_jarFileName;
    /** Local copy of an archive that was named by a URL. */
    public String m_downloadedJarFile;

    public String m_sourceDBName;
    public String m_sourceDB_SID;
    public String m_sysUserName;
    public String m_sysPassword;

    /** True when the text parses as a URL (a plain file path does not). */
    public static boolean isURL(String location)
    {
        if (location == null)
        {
            return false;
        }
        try
        {
            new URL(location);
            return true;
        }
        catch (MalformedURLException e)
        {
            return false;
        }
    }

    public void removeDownloadedJar()
    {
        if (m_downloadedJarFile != null)
        {
            Trace.out("CloneAttributes: deleting " + m_downloadedJarFile);
            new File(m_downloadedJarFile).delete();
            m_downloadedJarFile = null;
        }
    }

    /**
     * Moves every data and temporary file to a new place, keeping its file name. Storage type 0
     * (file system): location is a folder ending with a separator; unless it names the database
     * ({DB_UNIQUE_NAME} or {DB_NAME}), the files go under its folder named after the database, as
     * the storage attributes place the other files. Storage type 1 (ASM): location is a disk group
     * ("+DATA"), and the files go under its folder named after the database.
     */
    public void updateCloneAttributes(int storageType, String location)
    {
        String dbFolder = CommonAttributes.getVariableWithMarkers("DB_UNIQUE_NAME");
        String folder = location;
        if (storageType == 1)
        {
            folder = location + "/" + dbFolder + "/";
        }
        else if (location.indexOf(dbFolder) < 0
                 && location.indexOf(CommonAttributes.getVariableWithMarkers("DB_NAME")) < 0)
        {
            folder = location + dbFolder + CommonAttributes.FILE_SEPARATOR;
        }
        moveFiles(m_datafiles, folder);
        moveFiles(m_transportableDatafiles, folder);
        for (int i = 0; i < m_tempfiles.size(); i++)
        {
            CloneTempfileAttributes file = (CloneTempfileAttributes) m_tempfiles.elementAt(i);
            file.setName(folder + baseName(file.getName()));
        }
    }

    /** Tablespace of the data file of that name, or null when no data file has it. */
    public String getTablespaceName(String datafileName)
    {
        Vector[] lists = {m_datafiles, m_transportableDatafiles};
        for (int l = 0; l < lists.length; l++)
        {
            for (int i = 0; i < lists[l].size(); i++)
            {
                CloneDatafileAttributes file = (CloneDatafileAttributes) lists[l].elementAt(i);
                if (file.getName() != null && file.getName().equals(datafileName))
                {
                    return file.m_tblSpace;
                }
            }
        }
        return null;
    }

    private static void moveFiles(Vector files, String folder)
    {
        for (int i = 0; i < files.size(); i++)
        {
            CloneDatafileAttributes file = (CloneDatafileAttributes) files.elementAt(i);
            file.setName(folder + baseName(file.getName()));
        }
    }

    private static String baseName(String name)
    {
        int index = Math.max(name.lastIndexOf('/'), name.lastIndexOf(File.separatorChar));
        return name.substring(index + 1);
    }
}

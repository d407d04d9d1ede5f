/*
 * Stand-in for oracle.sysman.assistants.util.OsUtils of the assistants library: the platform
 * layer's file and process operations (OsUtilsBase.getOsUtils() returns the implementation for
 * this machine). The file operations are really done; running OS programs, Windows services and
 * file ACLs are only recorded (see OsUtilsBase).
 */
package oracle.sysman.assistants.util;

import java.io.File;
import java.util.Vector;

public interface OsUtils
{
    String FILE_SEPARATOR = File.separator;

    /** Copies a file, replacing the target; false when the copy failed. */
    boolean copyFile(String source, String target);

    /** Makes link a symbolic link to target (an existing link is replaced). */
    void createSymLink(String link, String target);

    /** Deletes a file or an empty folder. */
    void deleteFile(String path);

    /** The ASM instance SIDs ("+..." entries) of the instance registry. */
    String[] enumerateASMSIDs();

    /** The database SIDs the instance registry holds for the Oracle home. */
    String[] enumerateSIDs(String oracleHome);

    void execProg(String[] command);

    void execProg(String[] command, Object environment);

    /** Name of the folder of the Oracle home that holds init, spfile and password files. */
    String getDefaultInitDirName();

    /** The folder of the Oracle home that holds init, spfile and password files. */
    String getIFileFolder(String oracleHome);

    String getOracleBase(String oracleHome);

    /** The Oracle home the instance registry gives for the SID, or null. */
    String getOracleHome(String sid);

    /** Physical memory of this machine in KB. */
    long getTotalPhysicalMemory();

    /** The path itself when no such file exists, else the first free "name<n>.ext" beside it. */
    String getUniqueFileName(String path);

    boolean isSidServiceStarted(String sid);

    void moveAFile(String source, String target);

    int setAdminPermissions(Vector files);

    int setAdminPermissions(String file);

    void startSidService(String sid);

    /** Writes the command as the only line of the file. */
    void writeCommandIntoFile(String file, String command);
}

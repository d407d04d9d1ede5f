/*
 * Stand-in for oracle.sysman.assistants.util.OsUtilsVMS of the assistants library: the OpenVMS
 * variant of the Unix platform layer. Path conversion and datafile folder extraction are done;
 * setting up the OpenVMS environment of a new database (logical names) is only recorded.
 */
package oracle.sysman.assistants.util;

import java.util.StringTokenizer;

import oracle.sysman.assistants.util.attributes.CommonOPSAttributes;

public class OsUtilsVMS extends OsUtilsUnix
{
    /**
     * "/disk/dir/sub/file.ext" becomes "disk:[dir.sub]file.ext" (with isDirectory the last name is a
     * folder too). On other platforms the path is returned unchanged.
     */
    public static String convertUnixFileSyntaxToVMS(String path, boolean isDirectory)
    {
        if (!isOpenVMS() || path == null || !path.startsWith("/"))
            return path;
        StringTokenizer st = new StringTokenizer(path, "/");
        int count = st.countTokens();
        if (count < 2)
            return path;
        StringBuffer result = new StringBuffer(st.nextToken()).append(":[");
        int folders = isDirectory ? count - 1 : count - 2;
        for (int i = 0; i < folders; i++)
            result.append(i == 0 ? "" : ".").append(st.nextToken());
        result.append("]");
        if (!isDirectory)
            result.append(st.nextToken());
        return result.toString();
    }

    /** The folder of the first file named in a file clause such as "'/d/x/system01.dbf' SIZE 300M". */
    public static String extractDatafilePath(String clause)
    {
        String file = clause.trim();
        if (file.startsWith("'"))
            file = file.substring(1, file.indexOf('\'', 1));
        int end = Math.max(file.lastIndexOf('/'), Math.max(file.lastIndexOf(']'), file.lastIndexOf(':')));
        return end < 0 ? "" : file.substring(0, end + 1);
    }

    public static void setupEnvForNewDB(String oracleHome, String sid, String dbName, String datafilePath)
    {
        record("setupEnvForNewDB home=" + oracleHome + " sid=" + sid + " db=" + dbName + " datafiles=" + datafilePath);
    }

    public static void setupEnvForNewDB(String oracleHome, String sid, String dbName, String datafilePath,
                                        CommonOPSAttributes opsAttributes)
    {
        record("setupEnvForNewDB home=" + oracleHome + " sid=" + sid + " db=" + dbName + " datafiles=" + datafilePath
               + " (cluster)");
    }
}

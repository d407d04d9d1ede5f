/*
 * Stand-in for the English string bundle oracle.sysman.assistants.util.StringList of the assistants
 * library. It holds only the keys the program asks for; there are no translations.
 */
package oracle.sysman.assistants.util;

import java.util.ListResourceBundle;

public class StringList extends ListResourceBundle
{
    private static final Object[][] CONTENTS =
    {
        {"ARCHIVE_LOG_DESC", "If you have specified a Flash Recovery Area, the archive logs go there. If you specify "
            + "additional destinations, they are used as well as the Flash Recovery Area. It is recommended to write "
            + "the archive log files to several locations on different disks."},
        {"CLUSTER_FILE_SYSTEM", "Cluster File System"},
        {"CLUSTER_FILE_SYSTEM_DESC", "Use a cluster file system for database storage."},
        {"RAW_CONFIG_FILE", "Specify Raw Devices Mapping File"},
        {"RAW_CONFIG_FILE_TITLE", "Raw Devices Mapping File"},
    };

    protected Object[][] getContents()
    {
        return CONTENTS;
    }
}

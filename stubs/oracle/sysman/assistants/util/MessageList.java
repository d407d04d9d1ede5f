/*
 * Stand-in for the English message bundle oracle.sysman.assistants.util.MessageList of the
 * assistants library. It holds only the keys the program asks for; there are no translations.
 */
package oracle.sysman.assistants.util;

import java.util.ListResourceBundle;

public class MessageList extends ListResourceBundle
{
    private static final Object[][] CONTENTS =
    {
        {"FILE_NOT_EXIST_ON_NODE", "File {0} does not exist on node {1}."},
        {"INVALID_RAW_MAPFILE", "Specify a valid raw devices mapping file."},
        {"SVC_MGMT_SUMMARY", "Manage the services of cluster database {0}"},
    };

    protected Object[][] getContents()
    {
        return CONTENTS;
    }
}

/*
 * Stand-in for oracle.sysman.assistants.util.UtilResource of the assistants library: the resource
 * bundles of the library (messages, strings, message-box button labels). Only English bundles with
 * the keys the program asks for exist (MessageList, StringList, MessageBoxList).
 */
package oracle.sysman.assistants.util;

import java.util.ResourceBundle;

public class UtilResource
{
    private static UtilResource s_utilResource;

    public static synchronized UtilResource getUtilResource()
    {
        if (s_utilResource == null)
            s_utilResource = new UtilResource();
        return s_utilResource;
    }

    public ResourceBundle getMessageResource()
    {
        return ResourceBundle.getBundle("oracle.sysman.assistants.util.MessageList");
    }

    public ResourceBundle getStringResource()
    {
        return ResourceBundle.getBundle("oracle.sysman.assistants.util.StringList");
    }

    public ResourceBundle getLocalizedMessageBoxResource()
    {
        return ResourceBundle.getBundle("oracle.sysman.assistants.util.MessageBoxList");
    }
}

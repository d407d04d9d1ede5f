/*
 * Stand-in for the English bundle of message-box button labels of the assistants library (what
 * UtilResource.getLocalizedMessageBoxResource returns). Only the keys the program asks for.
 */
package oracle.sysman.assistants.util;

import java.util.ListResourceBundle;

public class MessageBoxList extends ListResourceBundle
{
    private static final Object[][] CONTENTS =
    {
        {"noLabel", "No"},
        {"okLabel", "OK"},
        {"yesLabel", "Yes"},
    };

    protected Object[][] getContents()
    {
        return CONTENTS;
    }
}

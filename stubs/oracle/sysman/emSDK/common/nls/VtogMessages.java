/*
 * Stand-in for the EM SDK's "Vtog" message catalogue (English), read through MessageBundle. It
 * holds only the messages the program asks for: the size unit names that go with the unit codes
 * 1 (bytes), 2 (kilobytes) and 4 (megabytes).
 */
package oracle.sysman.emSDK.common.nls;

import java.util.ListResourceBundle;

public class VtogMessages extends ListResourceBundle
{
    private static final Object[][] CONTENTS =
    {
        { "3002", "Bytes" },
        { "3003", "KB" },
        { "3004", "MB" },
    };

    protected Object[][] getContents()
    {
        return CONTENTS;
    }
}

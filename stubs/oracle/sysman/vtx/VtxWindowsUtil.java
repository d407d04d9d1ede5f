/*
 * Stand-in for the console toolkit's window helper (oracle.sysman.vtx.VtxWindowsUtil):
 * sets a predefined cursor (Cursor.WAIT_CURSOR, DEFAULT_CURSOR, ...) on a window or component.
 * It does not walk child windows.
 */
package oracle.sysman.vtx;

import java.awt.Component;
import java.awt.Cursor;

public class VtxWindowsUtil
{
    public static void setCursor(int cursorType, Component target)
    {
        if (target != null)
            target.setCursor(Cursor.getPredefinedCursor(cursorType));
    }
}

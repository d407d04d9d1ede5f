/*
 * Stand-in for the UI toolkit's window helpers: centres a window on the screen or over another
 * component (Swing's setLocationRelativeTo).
 */
package oracle.ewt.util;

import java.awt.Component;
import java.awt.Window;

public class WindowUtils
{
    public static void centerWindow(Window window)
    {
        window.setLocationRelativeTo(null);
    }

    public static void centerWindow(Window window, Component over)
    {
        window.setLocationRelativeTo(over);
    }
}

/*
 * Stand-in for the UI toolkit's look-and-feel manager: only the group box painter, which is a
 * Swing titled border. It manages no look and feel.
 */
package oracle.ewt;

import javax.swing.BorderFactory;
import javax.swing.border.Border;

public class UIManager
{
    public static Border createGroupBoxPainter(String title)
    {
        return BorderFactory.createTitledBorder(title);
    }
}

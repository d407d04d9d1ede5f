/*
 * Stand-in for the UI toolkit's password field: a Swing JPasswordField (getText returns the typed
 * password as a String).
 */
package oracle.ewt.lwAWT.lwText;

import javax.swing.JPasswordField;

public class LWPasswordField extends JPasswordField
{
    public LWPasswordField()
    {
        super();
    }
}

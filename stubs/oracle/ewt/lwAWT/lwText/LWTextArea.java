/*
 * Stand-in for the UI toolkit's multi-line text area: a Swing JTextArea that wraps at words and
 * has a text field's border. It does not scroll by itself.
 */
package oracle.ewt.lwAWT.lwText;

import javax.swing.JTextArea;
import javax.swing.UIManager;

public class LWTextArea extends JTextArea
{
    public LWTextArea()
    {
        super();
        setLineWrap(true);
        setWrapStyleWord(true);
        setBorder(UIManager.getBorder("TextField.border"));
    }
}

/*
 * Stand-in for the UI toolkit's label: a Swing JLabel. The (text, int) form takes the toolkit's
 * alignment code; the program only passes 3 (a centred loading message) and any non-zero code
 * centres the text here. paintImmediate repaints at once.
 */
package oracle.ewt.lwAWT;

import javax.swing.JLabel;
import javax.swing.SwingConstants;

public class LWLabel extends JLabel
{
    public LWLabel()
    {
        super();
    }

    public LWLabel(String text)
    {
        super(text);
    }

    public LWLabel(String text, int alignment)
    {
        super(text);
        if (alignment != 0)
            setHorizontalAlignment(SwingConstants.CENTER);
    }

    public void paintImmediate()
    {
        paintImmediately(0, 0, getWidth(), getHeight());
    }
}

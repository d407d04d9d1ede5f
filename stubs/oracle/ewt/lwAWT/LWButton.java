/*
 * Stand-in for the UI toolkit's lightweight button: a PushButton (Swing JButton) with a label.
 */
package oracle.ewt.lwAWT;

import oracle.ewt.button.PushButton;

public class LWButton extends PushButton
{
    public LWButton(String label)
    {
        super(label);
    }
}

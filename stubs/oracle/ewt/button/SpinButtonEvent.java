/*
 * Stand-in for the UI toolkit's spin button event: its source is the spin button that stepped.
 */
package oracle.ewt.button;

import java.util.EventObject;

public class SpinButtonEvent extends EventObject
{
    public SpinButtonEvent(Object source)
    {
        super(source);
    }
}

/*
 * Stand-in for the UI toolkit's spin button listener: told on every step of a spin button.
 */
package oracle.ewt.button;

import java.util.EventListener;

public interface SpinButtonListener extends EventListener
{
    public void spinButtonSpinning(SpinButtonEvent e);
}

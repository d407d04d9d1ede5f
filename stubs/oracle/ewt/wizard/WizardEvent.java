/*
 * Stand-in for the UI toolkit's wizard event: an AWT event whose id tells the wizard transition
 * (the ids are chosen by the wizard framework that sends it). Nothing else.
 */
package oracle.ewt.wizard;

import java.awt.AWTEvent;

public class WizardEvent extends AWTEvent
{
    public WizardEvent(Object source, int id)
    {
        super(source, id);
    }
}

/*
 * Stand-in for the UI toolkit's lightweight component: a plain Swing panel (flow layout until
 * the caller sets another). Nothing of the toolkit's own painting or focus handling.
 */
package oracle.ewt.lwAWT;

import javax.swing.JPanel;

public class LWComponent extends JPanel
{
    public LWComponent()
    {
    }
}

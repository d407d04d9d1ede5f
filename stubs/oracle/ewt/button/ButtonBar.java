/*
 * Stand-in for the UI toolkit's button bar: a Swing panel laying its buttons (or nested bars)
 * out in a row. No button sizing rules.
 */
package oracle.ewt.button;

import java.awt.FlowLayout;

import javax.swing.JPanel;

public class ButtonBar extends JPanel
{
    public ButtonBar()
    {
        super(new FlowLayout(FlowLayout.CENTER, 5, 0));
    }
}

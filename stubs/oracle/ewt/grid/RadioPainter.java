/*
 * Stand-in for the UI toolkit's radio button cell painter: draws a Boolean cell value as a
 * centred radio button.
 */
package oracle.ewt.grid;

import javax.swing.JRadioButton;
import javax.swing.table.TableCellRenderer;

public class RadioPainter extends CheckPainter
{
    private RadioPainter()
    {
        super(new JRadioButton());
    }

    public static TableCellRenderer getPainter()
    {
        return new RadioPainter();
    }
}

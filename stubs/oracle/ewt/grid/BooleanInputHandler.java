/*
 * Stand-in for the UI toolkit's Boolean cell input handler: a click toggles the cell's check box
 * (a Swing cell editor over a centred JCheckBox).
 */
package oracle.ewt.grid;

import javax.swing.DefaultCellEditor;
import javax.swing.JCheckBox;
import javax.swing.SwingConstants;
import javax.swing.table.TableCellEditor;

public class BooleanInputHandler
{
    public static TableCellEditor getCellInputHandler()
    {
        JCheckBox box = new JCheckBox();
        box.setHorizontalAlignment(SwingConstants.CENTER);
        return new DefaultCellEditor(box);
    }
}

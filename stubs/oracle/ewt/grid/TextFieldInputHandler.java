/*
 * Stand-in for the UI toolkit's text cell input handler: a Swing cell editor over a text field
 * (a double click starts the edit, Enter or leaving the cell ends it).
 */
package oracle.ewt.grid;

import javax.swing.DefaultCellEditor;
import javax.swing.JTextField;
import javax.swing.table.TableCellEditor;

public class TextFieldInputHandler
{
    public static TableCellEditor createTextFieldInputHandler()
    {
        return new DefaultCellEditor(new JTextField());
    }

    public static TableCellEditor getCellInputHandler()
    {
        return createTextFieldInputHandler();
    }
}

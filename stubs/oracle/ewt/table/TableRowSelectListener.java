/*
 * Stand-in for the UI toolkit's row selection listener: told when the user selects or deselects a
 * row (the "-ing" call comes right before the "-ed" call, both after Swing changed the
 * selection). Selections made by the program are not reported.
 */
package oracle.ewt.table;

import java.util.EventListener;

public interface TableRowSelectListener extends EventListener
{
    public void rowSelecting(TableEvent e);

    public void rowSelected(TableEvent e);

    public void rowDeselecting(TableEvent e);

    public void rowDeselected(TableEvent e);
}

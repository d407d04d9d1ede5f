/*
 * Stand-in for the UI toolkit's table resize listener: told while the user drags a column border
 * (columnResizing) and when the drag ends (columnResized). Rows cannot be resized here.
 */
package oracle.ewt.table;

import java.util.EventListener;

public interface TableResizeListener extends EventListener
{
    public void columnResizing(TableEvent e);

    public void columnResized(TableEvent e);

    public void rowResizing(TableEvent e);

    public void rowResized(TableEvent e);
}

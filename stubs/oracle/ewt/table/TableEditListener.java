/*
 * Stand-in for the UI toolkit's cell edit listener: cellEditing before an edit starts (cancel the
 * event to refuse it), cellEdited after the new value was written to the data source.
 */
package oracle.ewt.table;

import java.util.EventListener;

public interface TableEditListener extends EventListener
{
    public void cellEditing(TableEvent e);

    public void cellEdited(TableEvent e);
}

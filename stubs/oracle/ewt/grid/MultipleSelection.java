/*
 * Stand-in for the UI toolkit's multiple selection policy: any set of rows (Swing's Ctrl/Shift
 * clicks). No cell or column selection.
 */
package oracle.ewt.grid;

import javax.swing.ListSelectionModel;

public class MultipleSelection extends GridSelection
{
    public MultipleSelection()
    {
    }

    protected int getSelectionMode()
    {
        return ListSelectionModel.MULTIPLE_INTERVAL_SELECTION;
    }
}

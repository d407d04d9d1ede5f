/*
 * Stand-in for the UI toolkit's single-row selection policy: at most one row selected.
 */
package oracle.ewt.grid;

import javax.swing.ListSelectionModel;

public class SingleRowSelection extends GridSelection
{
    public SingleRowSelection()
    {
    }

    protected int getSelectionMode()
    {
        return ListSelectionModel.SINGLE_SELECTION;
    }
}

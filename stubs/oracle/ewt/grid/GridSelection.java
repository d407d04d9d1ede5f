/*
 * Stand-in for the UI toolkit's grid selection policy, the base of SingleRowSelection and
 * MultipleSelection. This base allows no selection at all. Rows selected or deselected through it
 * by the program are not reported to the table's row selection listeners.
 */
package oracle.ewt.grid;

import javax.swing.JTable;
import javax.swing.ListSelectionModel;

public class GridSelection
{
    private JTable m_table;
    private int m_changing;

    public GridSelection()
    {
    }

    /** The Swing selection mode of this policy, or -1 for none. */
    protected int getSelectionMode()
    {
        return -1;
    }

    void attach(JTable table)
    {
        m_table = table;
        m_changing++;
        try
        {
            table.clearSelection();
            table.setColumnSelectionAllowed(false);
            table.setRowSelectionAllowed(getSelectionMode() >= 0);
            if (getSelectionMode() >= 0)
                table.setSelectionMode(getSelectionMode());
        }
        finally
        {
            m_changing--;
        }
    }

    boolean isChanging()
    {
        return m_changing > 0;
    }

    public void deselectAll()
    {
        if (m_table == null)
            return;
        m_changing++;
        try
        {
            m_table.clearSelection();
        }
        finally
        {
            m_changing--;
        }
    }

    public void setRowSelected(int row, boolean selected)
    {
        if (m_table == null || getSelectionMode() < 0 || row < 0 || row >= m_table.getRowCount())
            return;
        m_changing++;
        try
        {
            if (!selected)
                m_table.removeRowSelectionInterval(row, row);
            else if (getSelectionMode() == ListSelectionModel.SINGLE_SELECTION)
                m_table.setRowSelectionInterval(row, row);
            else
                m_table.addRowSelectionInterval(row, row);
        }
        finally
        {
            m_changing--;
        }
    }

    public int[] getSelectedRows()
    {
        if (m_table == null || getSelectionMode() < 0)
            return new int[0];
        return m_table.getSelectedRows();
    }
}

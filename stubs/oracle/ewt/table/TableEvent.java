/*
 * Stand-in for the UI toolkit's table event: the table (source), the row and the column concerned
 * (-1 when not about one). It can be cancelled, which a table honours for a cell edit about to
 * start.
 */
package oracle.ewt.table;

import java.util.EventObject;

import oracle.ewt.event.Cancelable;

public class TableEvent extends EventObject implements Cancelable
{
    private int m_row;
    private int m_column;
    private boolean m_cancelled;

    public TableEvent(Object source, int row, int column)
    {
        super(source);
        m_row = row;
        m_column = column;
    }

    public int getRow()
    {
        return m_row;
    }

    public int getColumn()
    {
        return m_column;
    }

    public void cancel()
    {
        m_cancelled = true;
    }

    boolean isCancelled()
    {
        return m_cancelled;
    }
}

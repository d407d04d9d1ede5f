/*
 * Stand-in for the UI toolkit's two-dimensional data source event: the source, the first
 * column/row and how many are concerned (-1 count = all from the start). It carries no values.
 */
package oracle.ewt.dataSource;

import java.util.EventObject;

public class TwoDDataSourceEvent extends EventObject
{
    private int m_column;
    private int m_row;
    private int m_count;

    public TwoDDataSourceEvent(Object source, int column, int row, int count)
    {
        super(source);
        m_column = column;
        m_row = row;
        m_count = count;
    }

    public int getColumn()
    {
        return m_column;
    }

    public int getRow()
    {
        return m_row;
    }

    public int getCount()
    {
        return m_count;
    }
}

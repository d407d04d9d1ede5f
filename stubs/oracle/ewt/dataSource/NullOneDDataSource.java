/*
 * Stand-in for the UI toolkit's one-dimensional source of N empty items (used as the row header
 * of a table: only its count matters). addItems/removeItems change the count and tell the
 * listeners. Its items are always null; it stores nothing.
 */
package oracle.ewt.dataSource;

public class NullOneDDataSource extends AbstractOneDDataSource
{
    private int m_count;

    public NullOneDDataSource(int count)
    {
        m_count = count;
    }

    public int getItemCount()
    {
        return m_count;
    }

    public Object getData(int index)
    {
        return null;
    }

    public void addItems(int start, int count)
    {
        m_count += count;
        fireItemsAdded(start, count);
    }

    public void removeItems(int start, int count)
    {
        m_count -= count;
        if (m_count < 0)
            m_count = 0;
        fireItemsRemoved(start, count);
    }
}

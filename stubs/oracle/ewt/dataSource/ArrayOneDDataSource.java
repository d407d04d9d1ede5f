/*
 * Stand-in for the UI toolkit's one-dimensional source over an array of values (choice
 * contents). setData replaces an element. The array keeps its length.
 */
package oracle.ewt.dataSource;

public class ArrayOneDDataSource extends AbstractOneDDataSource
{
    private Object[] m_items;

    public ArrayOneDDataSource(Object[] items)
    {
        m_items = (items == null) ? new Object[0] : items;
    }

    public int getItemCount()
    {
        return m_items.length;
    }

    public Object getData(int index)
    {
        return m_items[index];
    }

    public void setData(int index, Object value)
    {
        m_items[index] = value;
        fireItemsInvalidated(index, 1);
    }
}

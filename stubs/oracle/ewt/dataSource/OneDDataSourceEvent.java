/*
 * Stand-in for the UI toolkit's one-dimensional data source event: the source, the first item and
 * the number of items that were added, removed or changed. Nothing else.
 */
package oracle.ewt.dataSource;

import java.util.EventObject;

public class OneDDataSourceEvent extends EventObject
{
    private int m_start;
    private int m_count;

    public OneDDataSourceEvent(Object source, int start, int count)
    {
        super(source);
        m_start = start;
        m_count = count;
    }

    public int getStart()
    {
        return m_start;
    }

    public int getCount()
    {
        return m_count;
    }
}

/*
 * Stand-in for the UI toolkit's base of one-dimensional data sources: keeps the listeners and
 * tells them about added, removed and changed items. setData does nothing unless a subclass
 * stores values. It does not sort or filter.
 */
package oracle.ewt.dataSource;

import java.util.Vector;

public abstract class AbstractOneDDataSource implements OneDDataSource
{
    private Vector m_listeners = new Vector();

    public abstract int getItemCount();

    public abstract Object getData(int index);

    public void setData(int index, Object value)
    {
    }

    public void addOneDDataSourceListener(OneDDataSourceListener listener)
    {
        if (!m_listeners.contains(listener))
            m_listeners.addElement(listener);
    }

    public void removeOneDDataSourceListener(OneDDataSourceListener listener)
    {
        m_listeners.removeElement(listener);
    }

    protected void fireItemsAdded(int start, int count)
    {
        fire(0, start, count);
    }

    protected void fireItemsRemoved(int start, int count)
    {
        fire(1, start, count);
    }

    protected void fireItemsInvalidated(int start, int count)
    {
        fire(2, start, count);
    }

    private void fire(int kind, int start, int count)
    {
        OneDDataSourceEvent e = new OneDDataSourceEvent(this, start, count);
        Vector listeners = (Vector) m_listeners.clone();
        for (int i = 0; i < listeners.size(); i++)
        {
            OneDDataSourceListener l = (OneDDataSourceListener) listeners.elementAt(i);
            if (kind == 0)
                l.itemsAdded(e);
            else if (kind == 1)
                l.itemsRemoved(e);
            else
                l.invalidateItems(e);
        }
    }
}

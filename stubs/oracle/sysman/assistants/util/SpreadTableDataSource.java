/*
 * Stand-in for the assistants library's SpreadTableDataSource: the base of the program's table
 * models. It is a two-dimensional source (the cells, supplied by the subclass) and a
 * one-dimensional source (the column titles, supplied by the subclass through getItemCount /
 * getData(int)). It keeps the row-header source it was built with in step with addRows /
 * removeRows and tells the table's listeners what changed. The constructor calls
 * createHeaderArray(). It stores no cells itself.
 */
package oracle.sysman.assistants.util;

import java.util.Vector;

import oracle.ewt.dataSource.AbstractOneDDataSource;
import oracle.ewt.dataSource.NullOneDDataSource;
import oracle.ewt.dataSource.TwoDDataSource;
import oracle.ewt.dataSource.TwoDDataSourceEvent;
import oracle.ewt.dataSource.TwoDDataSourceListener;

public abstract class SpreadTableDataSource extends AbstractOneDDataSource implements TwoDDataSource
{
    private static final int ROWS_ADDED = 0;
    private static final int ROWS_REMOVED = 1;
    private static final int CELLS_CHANGED = 2;
    private static final int ROWS_CHANGED = 3;

    private NullOneDDataSource m_rowSource;
    private Vector m_listeners = new Vector();

    public SpreadTableDataSource(NullOneDDataSource rowSource)
    {
        m_rowSource = rowSource;
        createHeaderArray();
    }

    /** Builds the column titles; called by the constructor, before the subclass's fields are set. */
    protected void createHeaderArray()
    {
    }

    public void addTwoDDataSourceListener(TwoDDataSourceListener listener)
    {
        if (!m_listeners.contains(listener))
            m_listeners.addElement(listener);
    }

    public void removeTwoDDataSourceListener(TwoDDataSourceListener listener)
    {
        m_listeners.removeElement(listener);
    }

    public void addRows(int start, int count)
    {
        if (m_rowSource != null)
            m_rowSource.addItems(start, count);
        fire(ROWS_ADDED, new TwoDDataSourceEvent(this, -1, start, count));
    }

    public void removeRows(int start, int count)
    {
        if (m_rowSource != null)
            m_rowSource.removeItems(start, count);
        fire(ROWS_REMOVED, new TwoDDataSourceEvent(this, -1, start, count));
    }

    public void invalidateCell(int column, int row)
    {
        fire(CELLS_CHANGED, new TwoDDataSourceEvent(this, column, row, 1));
    }

    public void invalidateRows()
    {
        fire(ROWS_CHANGED, new TwoDDataSourceEvent(this, -1, 0, -1));
    }

    /** The title of the column changed. */
    public void invalidateItem(int index)
    {
        fireItemsInvalidated(index, 1);
    }

    private void fire(int kind, TwoDDataSourceEvent e)
    {
        Vector listeners = (Vector) m_listeners.clone();
        for (int i = 0; i < listeners.size(); i++)
        {
            TwoDDataSourceListener l = (TwoDDataSourceListener) listeners.elementAt(i);
            if (kind == ROWS_ADDED)
                l.rowsAdded(e);
            else if (kind == ROWS_REMOVED)
                l.rowsRemoved(e);
            else if (kind == CELLS_CHANGED)
                l.invalidateCells(e);
            else
                l.invalidateRows(e);
        }
    }
}

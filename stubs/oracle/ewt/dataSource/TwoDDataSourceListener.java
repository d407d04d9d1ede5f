/*
 * Stand-in for the UI toolkit's listener of a two-dimensional data source: what changed in the
 * cells, rows and columns. A table registers one on its cell source to stay current.
 */
package oracle.ewt.dataSource;

public interface TwoDDataSourceListener
{
    public void columnsAdded(TwoDDataSourceEvent e);

    public void columnsRemoved(TwoDDataSourceEvent e);

    public void invalidateCells(TwoDDataSourceEvent e);

    public void invalidateColumns(TwoDDataSourceEvent e);

    public void invalidateRows(TwoDDataSourceEvent e);

    public void rowsAdded(TwoDDataSourceEvent e);

    public void rowsRemoved(TwoDDataSourceEvent e);
}

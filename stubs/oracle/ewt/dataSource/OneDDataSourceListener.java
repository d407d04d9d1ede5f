/*
 * Stand-in for the UI toolkit's listener of a one-dimensional data source. The event tells the
 * first item and the number of items concerned. It does not carry old values.
 */
package oracle.ewt.dataSource;

public interface OneDDataSourceListener
{
    public void itemsAdded(OneDDataSourceEvent e);

    public void itemsRemoved(OneDDataSourceEvent e);

    public void invalidateItems(OneDDataSourceEvent e);
}

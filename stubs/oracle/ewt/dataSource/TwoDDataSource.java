/*
 * Stand-in for the UI toolkit's two-dimensional data source (the cells of a table, addressed
 * column first, then row). Listeners hear about added/removed rows and columns and changed cells.
 * It does not sort or filter.
 */
package oracle.ewt.dataSource;

public interface TwoDDataSource
{
    public int getColumnCount();

    public int getRowCount();

    public Object getData(int column, int row);

    public void setData(int column, int row, Object value);

    public void addTwoDDataSourceListener(TwoDDataSourceListener listener);

    public void removeTwoDDataSourceListener(TwoDDataSourceListener listener);
}

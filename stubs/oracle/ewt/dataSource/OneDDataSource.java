/*
 * Stand-in for the UI toolkit's one-dimensional data source (a list of items: row or column
 * headers, choice contents). Listeners hear about added, removed and changed items.
 * It does not sort, filter or share selections.
 */
package oracle.ewt.dataSource;

public interface OneDDataSource
{
    public int getItemCount();

    public Object getData(int index);

    public void setData(int index, Object value);

    public void addOneDDataSourceListener(OneDDataSourceListener listener);

    public void removeOneDDataSourceListener(OneDDataSourceListener listener);
}

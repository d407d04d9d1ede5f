/*
 * Stand-in for the UI toolkit's one-dimensional source whose items are the row numbers 1..n.
 * The count changes like NullOneDDataSource's. It has no other numbering scheme.
 */
package oracle.ewt.dataSource;

public class NumericOneDDataSource extends NullOneDDataSource
{
    public NumericOneDDataSource(int count)
    {
        super(count);
    }

    public Object getData(int index)
    {
        return String.valueOf(index + 1);
    }
}

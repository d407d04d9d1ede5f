/*
 * Stand-in for the UI toolkit's appearance manager of a grid: an Appearance per column and per
 * row. The getters hand out a copy (a blank one when none was set) that the caller changes and
 * stores back. For a cell, the row's background wins over the column's and the column's
 * justification over the row's.
 */
package oracle.ewt.grid;

import java.util.Hashtable;

import oracle.ewt.graphics.Appearance;

public class ComplexAppearanceManager
{
    private Hashtable m_columns = new Hashtable();
    private Hashtable m_rows = new Hashtable();

    public ComplexAppearanceManager()
    {
    }

    public Appearance getColumnAppearance(int column)
    {
        Appearance a = (Appearance) m_columns.get(new Integer(column));
        return (a == null) ? new Appearance() : new Appearance(a);
    }

    public void setColumnAppearance(int column, Appearance appearance)
    {
        m_columns.put(new Integer(column), new Appearance(appearance));
    }

    public Appearance getRowAppearance(int row)
    {
        Appearance a = (Appearance) m_rows.get(new Integer(row));
        return (a == null) ? new Appearance() : new Appearance(a);
    }

    public void setRowAppearance(int row, Appearance appearance)
    {
        m_rows.put(new Integer(row), new Appearance(appearance));
    }

    Appearance getCellAppearance(int row, int column)
    {
        Appearance r = (Appearance) m_rows.get(new Integer(row));
        Appearance c = (Appearance) m_columns.get(new Integer(column));
        Appearance cell = new Appearance();
        if (r != null && r.getBackground() != null)
            cell.setBackground(r.getBackground());
        else if (c != null)
            cell.setBackground(c.getBackground());
        if (c != null && c.getHorizontalJustify() >= 0)
            cell.setHorizontalJustify(c.getHorizontalJustify());
        else if (r != null)
            cell.setHorizontalJustify(r.getHorizontalJustify());
        return cell;
    }
}

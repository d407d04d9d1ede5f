/*
 * Stand-in for the UI toolkit's spread table: a Swing JTable showing a two-dimensional data source
 * (cells, column first), a one-dimensional column header source (titles) and a one-dimensional row
 * header source, whose item count is the number of rows shown. It follows the sources' change
 * events. Cell edits: cellEditing before (a cancelled event refuses the edit), the value goes to
 * the data source's setData, then cellEdited. Column drags report to resize listeners. No row
 * header is drawn, columns cannot be reordered, rows cannot be resized.
 */
package oracle.ewt.table;

import java.awt.Component;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.util.EventObject;
import java.util.Vector;

import javax.swing.JTable;
import javax.swing.event.ChangeEvent;
import javax.swing.table.AbstractTableModel;
import javax.swing.table.DefaultTableCellRenderer;
import javax.swing.table.TableCellRenderer;
import javax.swing.table.TableColumn;

import oracle.ewt.dataSource.OneDDataSource;
import oracle.ewt.dataSource.OneDDataSourceEvent;
import oracle.ewt.dataSource.OneDDataSourceListener;
import oracle.ewt.dataSource.TwoDDataSource;
import oracle.ewt.dataSource.TwoDDataSourceEvent;
import oracle.ewt.dataSource.TwoDDataSourceListener;
import oracle.ewt.grid.Grid;
import oracle.ewt.header.Header;

public class SpreadTable extends JTable
{
    private TwoDDataSource m_cells;
    private OneDDataSource m_columnSource;
    private OneDDataSource m_rowSource;
    private Model m_model;
    private TableColumn[] m_columns;
    private Grid m_grid;
    private Header m_header;
    private Vector m_editListeners = new Vector();
    private Vector m_resizeListeners = new Vector();
    private TableColumn m_resizing;

    public SpreadTable(TwoDDataSource cells, OneDDataSource columnSource, OneDDataSource rowSource)
    {
        super();
        m_cells = cells;
        m_columnSource = columnSource;
        m_rowSource = rowSource;
        m_model = new Model();
        setModel(m_model);
        setAutoCreateColumnsFromModel(false);
        m_columns = new TableColumn[getColumnModel().getColumnCount()];
        for (int i = 0; i < m_columns.length; i++)
            m_columns[i] = getColumnModel().getColumn(i);
        setDefaultRenderer(Object.class, new CellRenderer());
        setFillsViewportHeight(true);
        putClientProperty("terminateEditOnFocusLost", Boolean.TRUE);
        getTableHeader().setReorderingAllowed(false);
        m_grid = new Grid(this, cells, m_columns);
        m_header = new Header(this, columnSource, m_columns);

        cells.addTwoDDataSourceListener(new CellsListener());
        if (columnSource != null)
            columnSource.addOneDDataSourceListener(new TitlesListener());
        if (rowSource != null)
            rowSource.addOneDDataSourceListener(new RowsListener());
        getTableHeader().addMouseListener(new ResizeTracker());
        getTableHeader().addMouseMotionListener(new ResizeTracker());
    }

    public Grid getGrid()
    {
        return m_grid;
    }

    public Header getColumnHeader()
    {
        return m_header;
    }

    public void setColumnWidth(int column, int width)
    {
        m_columns[column].setPreferredWidth(width);
        m_columns[column].setWidth(width);
    }

    public void setDefaultColumnWidth(int width)
    {
        for (int i = 0; i < m_columns.length; i++)
            setColumnWidth(i, width);
    }

    public void setColumnVisible(int column, boolean visible)
    {
        TableColumn tc = m_columns[column];
        int at = -1;
        for (int i = 0; i < getColumnModel().getColumnCount(); i++)
            if (getColumnModel().getColumn(i) == tc)
                at = i;
        if (!visible && at >= 0)
        {
            removeColumn(tc);
        }
        else if (visible && at < 0)
        {
            int position = 0;
            for (int i = 0; i < getColumnModel().getColumnCount(); i++)
                if (getColumnModel().getColumn(i).getModelIndex() < column)
                    position++;
            addColumn(tc);
            moveColumn(getColumnModel().getColumnCount() - 1, position);
        }
    }

    public void addEditListener(TableEditListener listener)
    {
        m_editListeners.addElement(listener);
    }

    public void addResizeListener(TableResizeListener listener)
    {
        m_resizeListeners.addElement(listener);
    }

    public void addRowSelectListener(TableRowSelectListener listener)
    {
        m_grid.addRowSelectListener(listener);
    }

    public boolean editCellAt(int row, int column, EventObject cause)
    {
        if (!isCellEditable(row, column))
            return false;
        TableEvent e = new TableEvent(this, row, convertColumnIndexToModel(column));
        Vector listeners = (Vector) m_editListeners.clone();
        for (int i = 0; i < listeners.size(); i++)
            ((TableEditListener) listeners.elementAt(i)).cellEditing(e);
        if (e.isCancelled())
            return false;
        return super.editCellAt(row, column, cause);
    }

    public void editingStopped(ChangeEvent event)
    {
        int row = getEditingRow();
        int column = convertColumnIndexToModel(getEditingColumn());
        super.editingStopped(event);
        TableEvent e = new TableEvent(this, row, column);
        Vector listeners = (Vector) m_editListeners.clone();
        for (int i = 0; i < listeners.size(); i++)
            ((TableEditListener) listeners.elementAt(i)).cellEdited(e);
    }

    public Component prepareRenderer(TableCellRenderer renderer, int row, int column)
    {
        Component c = super.prepareRenderer(renderer, row, column);
        m_grid.applyAppearance(c, row, convertColumnIndexToModel(column), isCellSelected(row, column));
        return c;
    }

    private void fireResize(boolean done)
    {
        TableEvent e = new TableEvent(this, -1, m_resizing.getModelIndex());
        Vector listeners = (Vector) m_resizeListeners.clone();
        for (int i = 0; i < listeners.size(); i++)
        {
            if (done)
                ((TableResizeListener) listeners.elementAt(i)).columnResized(e);
            else
                ((TableResizeListener) listeners.elementAt(i)).columnResizing(e);
        }
    }

    /* The data sources seen as a Swing table model. */
    private class Model extends AbstractTableModel
    {
        public int getRowCount()
        {
            return (m_rowSource != null) ? m_rowSource.getItemCount() : m_cells.getRowCount();
        }

        public int getColumnCount()
        {
            return m_cells.getColumnCount();
        }

        public String getColumnName(int column)
        {
            Object title = (m_columnSource == null) ? null : m_columnSource.getData(column);
            return (title instanceof String) ? (String) title : "";
        }

        public Object getValueAt(int row, int column)
        {
            return m_cells.getData(column, row);
        }

        public boolean isCellEditable(int row, int column)
        {
            return m_columns != null && m_columns[column].getCellEditor() != null;
        }

        public void setValueAt(Object value, int row, int column)
        {
            m_cells.setData(column, row, value);
        }
    }

    /* Text cells: the Swing renderer, reset for every cell so one cell's appearance stays its own. */
    private static class CellRenderer extends DefaultTableCellRenderer
    {
        public Component getTableCellRendererComponent(JTable table, Object value, boolean selected,
                                                       boolean focus, int row, int column)
        {
            setBackground(null);
            setHorizontalAlignment(LEADING);
            return super.getTableCellRendererComponent(table, value, selected, focus, row, column);
        }
    }

    private class CellsListener implements TwoDDataSourceListener
    {
        public void rowsAdded(TwoDDataSourceEvent e)
        {
            if (e.getCount() > 0)
                m_model.fireTableRowsInserted(e.getRow(), e.getRow() + e.getCount() - 1);
        }

        public void rowsRemoved(TwoDDataSourceEvent e)
        {
            if (e.getCount() > 0)
                m_model.fireTableRowsDeleted(e.getRow(), e.getRow() + e.getCount() - 1);
        }

        public void invalidateCells(TwoDDataSourceEvent e)
        {
            if (e.getRow() >= 0 && e.getRow() < m_model.getRowCount() && e.getColumn() >= 0)
                m_model.fireTableCellUpdated(e.getRow(), e.getColumn());
            else
                repaint();
        }

        public void invalidateRows(TwoDDataSourceEvent e)
        {
            repaint();
        }

        public void invalidateColumns(TwoDDataSourceEvent e)
        {
            repaint();
        }

        public void columnsAdded(TwoDDataSourceEvent e)
        {
            repaint();
        }

        public void columnsRemoved(TwoDDataSourceEvent e)
        {
            repaint();
        }
    }

    private class TitlesListener implements OneDDataSourceListener
    {
        public void itemsAdded(OneDDataSourceEvent e)
        {
            invalidateItems(e);
        }

        public void itemsRemoved(OneDDataSourceEvent e)
        {
            invalidateItems(e);
        }

        public void invalidateItems(OneDDataSourceEvent e)
        {
            for (int i = 0; i < m_columns.length; i++)
                m_columns[i].setHeaderValue(m_model.getColumnName(i));
            getTableHeader().repaint();
        }
    }

    /* Row count changes reach the table through the cell source's row events; this only re-lays. */
    private class RowsListener implements OneDDataSourceListener
    {
        public void itemsAdded(OneDDataSourceEvent e)
        {
            revalidate();
            repaint();
        }

        public void itemsRemoved(OneDDataSourceEvent e)
        {
            revalidate();
            repaint();
        }

        public void invalidateItems(OneDDataSourceEvent e)
        {
            repaint();
        }
    }

    /* A drag on a column border of the header: columnResizing while it lasts, columnResized at the end. */
    private class ResizeTracker extends MouseAdapter
    {
        public void mousePressed(MouseEvent e)
        {
            m_resizing = getTableHeader().getResizingColumn();
        }

        public void mouseDragged(MouseEvent e)
        {
            if (m_resizing != null)
                fireResize(false);
        }

        public void mouseReleased(MouseEvent e)
        {
            if (m_resizing != null)
                fireResize(true);
            m_resizing = null;
        }
    }
}

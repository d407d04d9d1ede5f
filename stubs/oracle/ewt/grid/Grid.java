/*
 * Stand-in for the UI toolkit's cell grid of a table: a facade over the Swing JTable of a
 * SpreadTable. It sets column painters (renderers) and input handlers (editors; a column without
 * one is read-only), the selection policy, cell appearances and the preferred visible size, and
 * reports the user's row (de)selections to the table's row selection listeners. Focus cell
 * highlight is drawn only after setDrawFocusCellHighlite(true).
 */
package oracle.ewt.grid;

import java.awt.Component;
import java.awt.Dimension;
import java.util.Vector;

import javax.swing.BorderFactory;
import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.JTable;
import javax.swing.SwingConstants;
import javax.swing.border.Border;
import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;
import javax.swing.table.TableCellEditor;
import javax.swing.table.TableCellRenderer;
import javax.swing.table.TableColumn;

import oracle.ewt.dataSource.TwoDDataSource;
import oracle.ewt.graphics.Appearance;
import oracle.ewt.table.TableEvent;
import oracle.ewt.table.TableRowSelectListener;

public class Grid
{
    private static final Border NO_FOCUS = BorderFactory.createEmptyBorder(1, 1, 1, 1);

    private JTable m_table;
    private TwoDDataSource m_source;
    private TableColumn[] m_columns;
    private GridSelection m_selection;
    private ComplexAppearanceManager m_appearance;
    private boolean m_drawFocus;
    private Vector m_rowListeners = new Vector();
    private int[] m_lastSelected = new int[0];

    public Grid(JTable table, TwoDDataSource source, TableColumn[] columns)
    {
        m_table = table;
        m_source = source;
        m_columns = columns;
        setGridSelection(new GridSelection());
        table.getSelectionModel().addListSelectionListener(new ListSelectionListener()
        {
            public void valueChanged(ListSelectionEvent e)
            {
                if (!e.getValueIsAdjusting())
                    selectionChanged();
            }
        });
    }

    public TwoDDataSource getDataSource()
    {
        return m_source;
    }

    public GridSelection getGridSelection()
    {
        return m_selection;
    }

    public void setGridSelection(GridSelection selection)
    {
        m_selection = selection;
        selection.attach(m_table);
        m_lastSelected = m_table.getSelectedRows();
    }

    public void invalidate()
    {
        m_table.revalidate();
        m_table.repaint();
    }

    public void setAppearanceManager(ComplexAppearanceManager manager)
    {
        m_appearance = manager;
        m_table.repaint();
    }

    public void setColumnPainter(int column, TableCellRenderer painter)
    {
        m_columns[column].setCellRenderer(painter);
        m_table.repaint();
    }

    public void setColumnCellInputHandler(int column, TableCellEditor handler)
    {
        m_columns[column].setCellEditor(handler);
    }

    public void setDrawFocusCellHighlite(boolean draw)
    {
        m_drawFocus = draw;
        m_table.repaint();
    }

    public void setPreferredRowsOnScreen(int rows)
    {
        Dimension size = m_table.getPreferredScrollableViewportSize();
        m_table.setPreferredScrollableViewportSize(new Dimension(size.width, rows * m_table.getRowHeight()));
    }

    public void setPreferredColumnsOnScreen(int columns)
    {
        int width = 0;
        for (int i = 0; i < columns && i < m_table.getColumnCount(); i++)
            width += m_table.getColumnModel().getColumn(i).getPreferredWidth();
        Dimension size = m_table.getPreferredScrollableViewportSize();
        m_table.setPreferredScrollableViewportSize(new Dimension(width, size.height));
    }

    public void addRowSelectListener(TableRowSelectListener listener)
    {
        m_rowListeners.addElement(listener);
    }

    /** Applies the cell's appearance (and the focus highlight rule) to a prepared renderer. */
    public void applyAppearance(Component c, int row, int column, boolean selected)
    {
        if (!m_drawFocus && c instanceof JComponent)
            ((JComponent) c).setBorder(NO_FOCUS);
        if (m_appearance == null)
            return;
        Appearance a = m_appearance.getCellAppearance(row, column);
        if (a.getBackground() != null && !selected)
            c.setBackground(a.getBackground());
        if (c instanceof JLabel && a.getHorizontalJustify() >= 0)
        {
            int j = a.getHorizontalJustify();
            ((JLabel) c).setHorizontalAlignment(j == 0 ? SwingConstants.LEFT
                                                : j == 1 ? SwingConstants.CENTER : SwingConstants.RIGHT);
        }
    }

    private void selectionChanged()
    {
        int[] before = m_lastSelected;
        int[] now = m_table.getSelectedRows();
        m_lastSelected = now;
        if (m_selection.isChanging() || m_selection.getSelectionMode() < 0)
            return;
        for (int i = 0; i < before.length; i++)
        {
            if (!contains(now, before[i]))
            {
                TableEvent e = new TableEvent(m_table, before[i], -1);
                Vector listeners = (Vector) m_rowListeners.clone();
                for (int j = 0; j < listeners.size(); j++)
                    ((TableRowSelectListener) listeners.elementAt(j)).rowDeselecting(e);
                for (int j = 0; j < listeners.size(); j++)
                    ((TableRowSelectListener) listeners.elementAt(j)).rowDeselected(e);
            }
        }
        for (int i = 0; i < now.length; i++)
        {
            if (!contains(before, now[i]))
            {
                TableEvent e = new TableEvent(m_table, now[i], -1);
                Vector listeners = (Vector) m_rowListeners.clone();
                for (int j = 0; j < listeners.size(); j++)
                    ((TableRowSelectListener) listeners.elementAt(j)).rowSelecting(e);
                for (int j = 0; j < listeners.size(); j++)
                    ((TableRowSelectListener) listeners.elementAt(j)).rowSelected(e);
            }
        }
    }

    private static boolean contains(int[] rows, int row)
    {
        for (int i = 0; i < rows.length; i++)
            if (rows[i] == row)
                return true;
        return false;
    }
}

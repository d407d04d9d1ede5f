/*
 * Stand-in for the UI toolkit's column header of a table: a facade over the Swing table header.
 * setPainter draws a header item with a cell painter, fed with the item's value from the column
 * header data source (e.g. a Boolean as a check box); setItemInputHandler passes the mouse
 * activity over header items (with the column index) to the handler.
 */
package oracle.ewt.header;

import java.awt.Component;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;
import java.awt.event.MouseMotionListener;

import javax.swing.JComponent;
import javax.swing.JTable;
import javax.swing.UIManager;
import javax.swing.table.JTableHeader;
import javax.swing.table.TableCellRenderer;
import javax.swing.table.TableColumn;

import oracle.ewt.dataSource.OneDDataSource;

public class Header
{
    private JTable m_table;
    private OneDDataSource m_source;
    private TableColumn[] m_columns;
    private HeaderItemInputHandler m_handler;

    public Header(JTable table, OneDDataSource source, TableColumn[] columns)
    {
        m_table = table;
        m_source = source;
        m_columns = columns;
    }

    public void setPainter(final int item, final TableCellRenderer painter)
    {
        m_columns[item].setHeaderRenderer(new TableCellRenderer()
        {
            public Component getTableCellRendererComponent(JTable table, Object value, boolean selected,
                                                           boolean focus, int row, int column)
            {
                Object data = (m_source == null) ? value : m_source.getData(item);
                Component c = painter.getTableCellRendererComponent(table, data, false, false, -1, column);
                c.setBackground(UIManager.getColor("TableHeader.background"));
                if (c instanceof JComponent)
                    ((JComponent) c).setBorder(UIManager.getBorder("TableHeader.cellBorder"));
                return c;
            }
        });
        m_table.getTableHeader().repaint();
    }

    public void setItemInputHandler(HeaderItemInputHandler handler)
    {
        if (m_handler == null)
        {
            Forwarder forwarder = new Forwarder();
            m_table.getTableHeader().addMouseListener(forwarder);
            m_table.getTableHeader().addMouseMotionListener(forwarder);
        }
        m_handler = handler;
    }

    /* Mouse activity on the Swing header -> handler calls with the model column index. */
    private class Forwarder implements MouseListener, MouseMotionListener
    {
        private int item(MouseEvent e)
        {
            JTableHeader header = m_table.getTableHeader();
            int view = header.columnAtPoint(e.getPoint());
            return (view < 0) ? -1 : m_table.convertColumnIndexToModel(view);
        }

        public void mouseClicked(MouseEvent e)
        {
            if (m_handler != null && item(e) >= 0)
                m_handler.mouseClicked(e, Header.this, item(e));
        }

        public void mousePressed(MouseEvent e)
        {
            if (m_handler != null && item(e) >= 0)
                m_handler.mousePressed(e, Header.this, item(e));
        }

        public void mouseReleased(MouseEvent e)
        {
            if (m_handler != null && item(e) >= 0)
                m_handler.mouseReleased(e, Header.this, item(e));
        }

        public void mouseEntered(MouseEvent e)
        {
            if (m_handler != null && item(e) >= 0)
                m_handler.mouseEntered(e, Header.this, item(e));
        }

        public void mouseExited(MouseEvent e)
        {
            if (m_handler != null && item(e) >= 0)
                m_handler.mouseExited(e, Header.this, item(e));
        }

        public void mouseDragged(MouseEvent e)
        {
            if (m_handler != null && item(e) >= 0)
                m_handler.mouseDragged(e, Header.this, item(e));
        }

        public void mouseMoved(MouseEvent e)
        {
            if (m_handler != null && item(e) >= 0)
                m_handler.mouseMoved(e, Header.this, item(e));
        }
    }
}

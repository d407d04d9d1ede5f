/*
 * Stand-in for the UI toolkit's check box cell painter: draws a Boolean cell value as a centred
 * check box (a Swing table cell renderer).
 */
package oracle.ewt.grid;

import java.awt.Component;

import javax.swing.JCheckBox;
import javax.swing.JTable;
import javax.swing.JToggleButton;
import javax.swing.SwingConstants;
import javax.swing.table.TableCellRenderer;

public class CheckPainter implements TableCellRenderer
{
    private JToggleButton m_button;

    protected CheckPainter(JToggleButton button)
    {
        m_button = button;
        m_button.setHorizontalAlignment(SwingConstants.CENTER);
        m_button.setOpaque(true);
        m_button.setBorderPainted(true);
    }

    public static TableCellRenderer getPainter()
    {
        return new CheckPainter(new JCheckBox());
    }

    public Component getTableCellRendererComponent(JTable table, Object value, boolean selected,
                                                   boolean focus, int row, int column)
    {
        m_button.setSelected(Boolean.TRUE.equals(value));
        m_button.setEnabled(table.isEnabled());
        m_button.setBackground(selected ? table.getSelectionBackground() : table.getBackground());
        m_button.setForeground(selected ? table.getSelectionForeground() : table.getForeground());
        m_button.setBorder(null);
        return m_button;
    }
}

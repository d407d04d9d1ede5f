/*
 * Stand-in for the assistants library's layout helpers: AddComponent places a component in a
 * GridBagLayout container with the given constraints; the table helpers set the common table
 * behaviour (columns can be resized, the last one takes the spare width) and give the last visible
 * column the width left in the table's view, at least the given width (beyond that the table
 * scrolls sideways). Nothing else.
 */
package oracle.sysman.assistants.util;

import java.awt.Component;
import java.awt.Container;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;

import javax.swing.JTable;
import javax.swing.JViewport;
import javax.swing.table.TableColumn;
import javax.swing.table.TableColumnModel;

import oracle.ewt.table.SpreadTable;

public class Layout
{
    public static void AddComponent(Component c, Container parent, GridBagLayout gbl,
                                    GridBagConstraints gbc, int fill, int anchor,
                                    int gridx, int gridy, int gridwidth, int gridheight,
                                    double weightx, double weighty, Insets insets)
    {
        gbc.fill = fill;
        gbc.anchor = anchor;
        gbc.gridx = gridx;
        gbc.gridy = gridy;
        gbc.gridwidth = gridwidth;
        gbc.gridheight = gridheight;
        gbc.weightx = weightx;
        gbc.weighty = weighty;
        gbc.insets = insets;
        gbl.setConstraints(c, gbc);
        parent.add(c);
    }

    public static void setGenericSpreadTableProperties(SpreadTable table)
    {
        table.setAutoResizeMode(JTable.AUTO_RESIZE_LAST_COLUMN);
        table.getTableHeader().setResizingAllowed(true);
    }

    public static void resizeSpreadTable(SpreadTable table, short minWidth)
    {
        TableColumnModel columns = table.getColumnModel();
        int count = columns.getColumnCount();
        if (count == 0)
            return;
        Container parent = table.getParent();
        int available = (parent instanceof JViewport) ? parent.getWidth() : table.getWidth();
        int others = 0;
        for (int i = 0; i < count - 1; i++)
            others += columns.getColumn(i).getWidth();
        int width = Math.max(minWidth, available - others);
        table.setAutoResizeMode(others + minWidth > available ? JTable.AUTO_RESIZE_OFF
                                                              : JTable.AUTO_RESIZE_LAST_COLUMN);
        TableColumn last = columns.getColumn(count - 1);
        last.setPreferredWidth(width);
        last.setWidth(width);
    }
}

/*
 * Stand-in for the UI toolkit's table scroll box: a Swing JScrollPane. add(table) makes the table
 * the scrolled view; the display policies are AWT ScrollPane's codes (0 as needed, 1 always,
 * 2 never).
 */
package oracle.ewt.table;

import java.awt.Component;

import javax.swing.JScrollPane;

public class TableScrollBox extends JScrollPane
{
    public TableScrollBox()
    {
        super();
    }

    public TableScrollBox(SpreadTable table, int hPolicy, int vPolicy)
    {
        super(table);
        setHDisplayPolicy(hPolicy);
        setVDisplayPolicy(vPolicy);
    }

    public Component add(Component view)
    {
        setViewportView(view);
        return view;
    }

    public void setHDisplayPolicy(int policy)
    {
        setHorizontalScrollBarPolicy(policy == 1 ? HORIZONTAL_SCROLLBAR_ALWAYS
                                     : policy == 2 ? HORIZONTAL_SCROLLBAR_NEVER
                                     : HORIZONTAL_SCROLLBAR_AS_NEEDED);
    }

    public void setVDisplayPolicy(int policy)
    {
        setVerticalScrollBarPolicy(policy == 1 ? VERTICAL_SCROLLBAR_ALWAYS
                                   : policy == 2 ? VERTICAL_SCROLLBAR_NEVER
                                   : VERTICAL_SCROLLBAR_AS_NEEDED);
    }
}

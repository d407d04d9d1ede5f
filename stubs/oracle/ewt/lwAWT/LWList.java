/*
 * Stand-in for the UI toolkit's list (java.awt.List API) over a Swing JList in a scroll pane.
 * As with AWT, item events (source this list, item the Integer index) are sent only for the
 * user's selection changes (deselections only in multiple mode); addItem, select, deselectAll and
 * removeAll send none. A double click or Enter sends an action event with the item text.
 * removeAll() removes the items. Multiple selection follows Swing (Ctrl/Shift click).
 */
package oracle.ewt.lwAWT;

import java.awt.ItemSelectable;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.util.Vector;

import javax.swing.DefaultListModel;
import javax.swing.JList;
import javax.swing.JScrollPane;
import javax.swing.ListSelectionModel;
import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;

public class LWList extends JScrollPane implements ItemSelectable
{
    private DefaultListModel m_items = new DefaultListModel();
    private JList m_list = new JList(m_items);
    private boolean m_multiple;
    private Vector m_itemListeners = new Vector();
    private Vector m_actionListeners = new Vector();
    private int m_quiet;
    private int[] m_lastSelected = new int[0];

    public LWList()
    {
        this(0, false);
    }

    public LWList(int rows, boolean multipleMode)
    {
        super();
        setViewportView(m_list);
        m_multiple = multipleMode;
        m_list.setVisibleRowCount(rows > 0 ? rows : 4);
        m_list.setSelectionMode(multipleMode ? ListSelectionModel.MULTIPLE_INTERVAL_SELECTION
                                             : ListSelectionModel.SINGLE_SELECTION);
        m_list.addListSelectionListener(new ListSelectionListener()
        {
            public void valueChanged(ListSelectionEvent e)
            {
                if (!e.getValueIsAdjusting())
                    selectionChanged();
            }
        });
        m_list.addMouseListener(new MouseAdapter()
        {
            public void mouseClicked(MouseEvent e)
            {
                if (e.getClickCount() == 2 && m_list.locationToIndex(e.getPoint()) >= 0)
                    fireAction(m_list.locationToIndex(e.getPoint()));
            }
        });
        m_list.addKeyListener(new KeyAdapter()
        {
            public void keyPressed(KeyEvent e)
            {
                if (e.getKeyCode() == KeyEvent.VK_ENTER && m_list.getLeadSelectionIndex() >= 0)
                    fireAction(m_list.getLeadSelectionIndex());
            }
        });
    }

    public void addItem(String item)
    {
        m_quiet++;
        try
        {
            m_items.addElement(item);
        }
        finally
        {
            m_quiet--;
        }
    }

    public void removeAll()
    {
        m_quiet++;
        try
        {
            m_items.removeAllElements();
            m_lastSelected = new int[0];
        }
        finally
        {
            m_quiet--;
        }
    }

    public void select(int index)
    {
        if (index < 0 || index >= m_items.size())
            return;
        m_quiet++;
        try
        {
            if (m_multiple)
                m_list.addSelectionInterval(index, index);
            else
                m_list.setSelectedIndex(index);
            m_lastSelected = m_list.getSelectedIndices();
        }
        finally
        {
            m_quiet--;
        }
    }

    public void deselectAll()
    {
        m_quiet++;
        try
        {
            m_list.clearSelection();
            m_lastSelected = new int[0];
        }
        finally
        {
            m_quiet--;
        }
    }

    public int getSelectedIndex()
    {
        int[] selected = m_list.getSelectedIndices();
        return (selected.length == 1) ? selected[0] : -1;
    }

    public String getSelectedItem()
    {
        int index = getSelectedIndex();
        return (index < 0) ? null : (String) m_items.elementAt(index);
    }

    public String[] getSelectedItems()
    {
        int[] selected = m_list.getSelectedIndices();
        String[] items = new String[selected.length];
        for (int i = 0; i < selected.length; i++)
            items[i] = (String) m_items.elementAt(selected[i]);
        return items;
    }

    public Object[] getSelectedObjects()
    {
        return getSelectedItems();
    }

    public void setEnabled(boolean enabled)
    {
        super.setEnabled(enabled);
        m_list.setEnabled(enabled);
    }

    public void addItemListener(ItemListener listener)
    {
        m_itemListeners.addElement(listener);
    }

    public void removeItemListener(ItemListener listener)
    {
        m_itemListeners.removeElement(listener);
    }

    public void addActionListener(ActionListener listener)
    {
        m_actionListeners.addElement(listener);
    }

    private void selectionChanged()
    {
        int[] before = m_lastSelected;
        int[] now = m_list.getSelectedIndices();
        m_lastSelected = now;
        if (m_quiet > 0)
            return;
        if (m_multiple)
        {
            for (int i = 0; i < before.length; i++)
                if (!contains(now, before[i]))
                    fireItem(before[i], ItemEvent.DESELECTED);
        }
        for (int i = 0; i < now.length; i++)
            if (!contains(before, now[i]))
                fireItem(now[i], ItemEvent.SELECTED);
    }

    private static boolean contains(int[] indices, int index)
    {
        for (int i = 0; i < indices.length; i++)
            if (indices[i] == index)
                return true;
        return false;
    }

    private void fireItem(int index, int stateChange)
    {
        ItemEvent e = new ItemEvent(this, ItemEvent.ITEM_STATE_CHANGED, new Integer(index), stateChange);
        Vector listeners = (Vector) m_itemListeners.clone();
        for (int i = 0; i < listeners.size(); i++)
            ((ItemListener) listeners.elementAt(i)).itemStateChanged(e);
    }

    private void fireAction(int index)
    {
        ActionEvent e = new ActionEvent(this, ActionEvent.ACTION_PERFORMED, (String) m_items.elementAt(index));
        Vector listeners = (Vector) m_actionListeners.clone();
        for (int i = 0; i < listeners.size(); i++)
            ((ActionListener) listeners.elementAt(i)).actionPerformed(e);
    }
}

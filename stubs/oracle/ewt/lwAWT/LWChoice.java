/*
 * Stand-in for the UI toolkit's choice (java.awt.Choice API) over a non-editable Swing JComboBox.
 * As with AWT, an item event (SELECTED only) is sent when the user picks an item; addItem,
 * select, removeAll and setDataSource send none. select(String) of an absent item does nothing.
 * removeAll() removes the items, not the child components.
 */
package oracle.ewt.lwAWT;

import java.awt.event.ItemEvent;

import javax.swing.JComboBox;

import oracle.ewt.dataSource.ArrayOneDDataSource;

public class LWChoice extends JComboBox
{
    private int m_quiet;
    private boolean m_inUpdateUI;

    public LWChoice()
    {
        super();
    }

    public void updateUI()
    {
        m_inUpdateUI = true;
        try
        {
            super.updateUI();
        }
        finally
        {
            m_inUpdateUI = false;
        }
    }

    public void addItem(Object item)
    {
        m_quiet++;
        try
        {
            super.addItem(item);
        }
        finally
        {
            m_quiet--;
        }
    }

    public void select(int index)
    {
        m_quiet++;
        try
        {
            setSelectedIndex(index);
        }
        finally
        {
            m_quiet--;
        }
    }

    public void select(String item)
    {
        for (int i = 0; i < getItemCount(); i++)
        {
            if (getItemAt(i).equals(item))
            {
                select(i);
                return;
            }
        }
    }

    public String getSelectedItem()
    {
        Object item = super.getSelectedItem();
        return (item == null) ? null : item.toString();
    }

    public void setDataSource(ArrayOneDDataSource dataSource)
    {
        m_quiet++;
        try
        {
            removeAllItems();
            for (int i = 0; i < dataSource.getItemCount(); i++)
                super.addItem(dataSource.getData(i));
        }
        finally
        {
            m_quiet--;
        }
    }

    public void removeAll()
    {
        /* the Swing UI removes its own child components through removeAll when it is replaced */
        if (m_inUpdateUI)
        {
            super.removeAll();
            return;
        }
        m_quiet++;
        try
        {
            removeAllItems();
        }
        finally
        {
            m_quiet--;
        }
    }

    protected void fireItemStateChanged(ItemEvent e)
    {
        if (m_quiet == 0 && e.getStateChange() == ItemEvent.SELECTED)
            super.fireItemStateChanged(e);
    }
}

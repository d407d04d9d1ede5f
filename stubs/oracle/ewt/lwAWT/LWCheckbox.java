/*
 * Stand-in for the UI toolkit's check box (java.awt.Checkbox API) over a Swing JCheckBox; given a
 * LWCheckboxGroup it is a radio button (drawn with the look and feel's radio icon). As with AWT,
 * item events are sent only for changes the user makes (in a group, both the deselected and the
 * selected box report); setState and LWCheckboxGroup.setSelectedCheckbox send none.
 */
package oracle.ewt.lwAWT;

import java.awt.Component;
import java.awt.Graphics;
import java.awt.event.ItemEvent;

import javax.swing.ButtonModel;
import javax.swing.Icon;
import javax.swing.JCheckBox;
import javax.swing.JRadioButton;
import javax.swing.UIManager;

public class LWCheckbox extends JCheckBox
{
    private static int s_quiet;

    private LWCheckboxGroup m_group;

    public LWCheckbox(String label)
    {
        this(label, null, false);
    }

    public LWCheckbox(String label, boolean state)
    {
        this(label, null, state);
    }

    public LWCheckbox(String label, LWCheckboxGroup group, boolean state)
    {
        super(label);
        m_group = group;
        if (group != null)
        {
            group.add(this);
            setIcon(new RadioIcon(getModel()));
        }
        setState(state);
    }

    public boolean getState()
    {
        return isSelected();
    }

    public void setState(boolean state)
    {
        s_quiet++;
        try
        {
            if (!state && m_group != null && isSelected())
                m_group.clearSelection();
            else
                setSelected(state);
        }
        finally
        {
            s_quiet--;
        }
    }

    protected void fireItemStateChanged(ItemEvent e)
    {
        if (s_quiet == 0)
            super.fireItemStateChanged(e);
    }

    /* The look and feel's radio icon, painted for a hidden radio button sharing this box's model. */
    private static class RadioIcon implements Icon
    {
        private JRadioButton m_peer = new JRadioButton();

        RadioIcon(ButtonModel model)
        {
            m_peer.setModel(model);
        }

        private Icon icon()
        {
            return UIManager.getIcon("RadioButton.icon");
        }

        public void paintIcon(Component c, Graphics g, int x, int y)
        {
            m_peer.setBackground(c.getBackground());
            icon().paintIcon(m_peer, g, x, y);
        }

        public int getIconWidth()
        {
            return icon().getIconWidth();
        }

        public int getIconHeight()
        {
            return icon().getIconHeight();
        }
    }
}

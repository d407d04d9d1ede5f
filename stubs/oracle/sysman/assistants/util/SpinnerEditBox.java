/*
 * Stand-in for the assistants library's SpinnerEditBox, built on Swing: a number text field with
 * up/down arrow buttons. An arrow steps the number by one within the box's range (empty or
 * non-numeric text counts as -1, "no value"; stepping from it gives the lowest value) and tells
 * the spin button's listeners, with the spin button as the event source. Typing is reported to the
 * box's text listeners (source: the edit box), and so is an arrow's step; a value set by
 * setCurrent is reported to nobody (the caller knows it). It does not check typed text against
 * the range.
 */
package oracle.sysman.assistants.util;

import java.awt.BorderLayout;
import java.awt.Dimension;
import java.awt.GridLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.TextEvent;
import java.awt.event.TextListener;
import java.util.Vector;

import javax.swing.JPanel;
import javax.swing.SwingConstants;
import javax.swing.plaf.basic.BasicArrowButton;

import oracle.ewt.button.SpinButtonEvent;
import oracle.ewt.button.SpinButtonListener;
import oracle.ewt.lwAWT.lwText.LWTextField;

public class SpinnerEditBox extends JPanel
{
    private LWTextField m_edit = new LWTextField(6);
    private SpinButton m_spinButton = new SpinButton();
    private long m_min;
    private long m_max;
    private Vector m_textListeners = new Vector();
    private boolean m_setting;

    public SpinnerEditBox()
    {
        this(0, Integer.MAX_VALUE);
    }

    public SpinnerEditBox(int min, int max)
    {
        super(new BorderLayout());
        m_min = min;
        m_max = max;
        add(m_edit, BorderLayout.CENTER);
        m_spinButton.setPreferredSize(new Dimension(16, m_edit.getPreferredSize().height));
        add(m_spinButton, BorderLayout.EAST);
        m_edit.addTextListener(new TextListener()
        {
            public void textValueChanged(TextEvent e)
            {
                if (m_setting)
                    return;
                Vector listeners = (Vector) m_textListeners.clone();
                for (int i = 0; i < listeners.size(); i++)
                    ((TextListener) listeners.elementAt(i)).textValueChanged(e);
            }
        });
    }

    public LWTextField getEditBox()
    {
        return m_edit;
    }

    public SpinButton getSpinButton()
    {
        return m_spinButton;
    }

    public void addTextListener(TextListener listener)
    {
        m_textListeners.addElement(listener);
    }

    /** The number in the box, or -1 when the box holds none. */
    public int getCurrent()
    {
        try
        {
            return Integer.parseInt(m_edit.getText().trim());
        }
        catch (NumberFormatException e)
        {
            return -1;
        }
    }

    public void setCurrent(long value)
    {
        m_setting = true;
        try
        {
            m_edit.setText(String.valueOf(value));
        }
        finally
        {
            m_setting = false;
        }
    }

    public void setEnabled(boolean enabled)
    {
        super.setEnabled(enabled);
        m_edit.setEnabled(enabled);
        m_spinButton.m_up.setEnabled(enabled);
        m_spinButton.m_down.setEnabled(enabled);
    }

    private void step(int delta)
    {
        long value = getCurrent();
        value = (value < m_min) ? m_min : Math.min(m_max, Math.max(m_min, value + delta));
        m_edit.setText(String.valueOf(value));
        m_spinButton.fireSpinning();
    }

    /** The arrow pair of a SpinnerEditBox; it is the source of the spin events. */
    public class SpinButton extends JPanel implements ActionListener
    {
        private Vector m_listeners = new Vector();
        BasicArrowButton m_up = new BasicArrowButton(SwingConstants.NORTH);
        BasicArrowButton m_down = new BasicArrowButton(SwingConstants.SOUTH);

        SpinButton()
        {
            super(new GridLayout(2, 1));
            add(m_up);
            add(m_down);
            m_up.addActionListener(this);
            m_down.addActionListener(this);
        }

        public void addSpinButtonListener(SpinButtonListener listener)
        {
            m_listeners.addElement(listener);
        }

        public void actionPerformed(ActionEvent e)
        {
            step(e.getSource() == m_up ? 1 : -1);
        }

        void fireSpinning()
        {
            SpinButtonEvent e = new SpinButtonEvent(this);
            Vector listeners = (Vector) m_listeners.clone();
            for (int i = 0; i < listeners.size(); i++)
                ((SpinButtonListener) listeners.elementAt(i)).spinButtonSpinning(e);
        }
    }
}

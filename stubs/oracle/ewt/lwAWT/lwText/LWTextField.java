/*
 * Stand-in for the UI toolkit's text field (java.awt.TextField API) over a Swing JTextField.
 * Text listeners get a TEXT_VALUE_CHANGED event (source this field) for each change the user
 * types (typing over a selection is one change) and, as with AWT, once for a setText that changes
 * the text. setMaximumChars limits the text length (longer input is cut); no limit until it is
 * set. No input masks.
 */
package oracle.ewt.lwAWT.lwText;

import java.awt.event.TextEvent;
import java.awt.event.TextListener;
import java.util.Vector;

import javax.swing.JTextField;
import javax.swing.event.DocumentEvent;
import javax.swing.event.DocumentListener;
import javax.swing.text.AbstractDocument;
import javax.swing.text.AttributeSet;
import javax.swing.text.BadLocationException;
import javax.swing.text.DocumentFilter;

public class LWTextField extends JTextField
{
    private Vector m_textListeners = new Vector();
    private int m_maxChars = Integer.MAX_VALUE;
    private boolean m_settingText;
    private boolean m_replacing;

    public LWTextField()
    {
        this(0);
    }

    public LWTextField(int columns)
    {
        super(columns);
        ((AbstractDocument) getDocument()).setDocumentFilter(new LengthFilter());
        getDocument().addDocumentListener(new DocumentListener()
        {
            public void insertUpdate(DocumentEvent e)
            {
                typed();
            }

            public void removeUpdate(DocumentEvent e)
            {
                typed();
            }

            public void changedUpdate(DocumentEvent e)
            {
            }
        });
    }

    public void setText(String text)
    {
        String old = getText();
        m_settingText = true;
        try
        {
            super.setText(text);
        }
        finally
        {
            m_settingText = false;
        }
        if (!old.equals(getText()))
            fireTextValueChanged();
    }

    public void addTextListener(TextListener listener)
    {
        m_textListeners.addElement(listener);
    }

    public int getMaximumChars()
    {
        return m_maxChars;
    }

    public void setMaximumChars(int maxChars)
    {
        m_maxChars = maxChars;
    }

    private void typed()
    {
        if (!m_settingText && !m_replacing)
            fireTextValueChanged();
    }

    private void fireTextValueChanged()
    {
        TextEvent e = new TextEvent(this, TextEvent.TEXT_VALUE_CHANGED);
        Vector listeners = (Vector) m_textListeners.clone();
        for (int i = 0; i < listeners.size(); i++)
            ((TextListener) listeners.elementAt(i)).textValueChanged(e);
    }

    /* Cuts inserted text so that the document never grows past the maximum. */
    private class LengthFilter extends DocumentFilter
    {
        public void insertString(FilterBypass fb, int offset, String text, AttributeSet attr)
            throws BadLocationException
        {
            replace(fb, offset, 0, text, attr);
        }

        public void replace(FilterBypass fb, int offset, int length, String text, AttributeSet attr)
            throws BadLocationException
        {
            if (text != null)
            {
                int room = m_maxChars - (fb.getDocument().getLength() - length);
                if (room < 0)
                    room = 0;
                if (text.length() > room)
                    text = text.substring(0, room);
            }
            // a replace removes and inserts: the listeners hear of it once, when it is done
            String old = getText();
            m_replacing = true;
            try
            {
                fb.replace(offset, length, text, attr);
            }
            finally
            {
                m_replacing = false;
            }
            if (!old.equals(getText()))
                typed();
        }
    }
}

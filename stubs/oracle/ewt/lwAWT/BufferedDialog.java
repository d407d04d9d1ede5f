/*
 * Stand-in for the UI toolkit's double-buffered dialog: a Swing JDialog (owner, title, modal).
 * show() goes through setVisible(true) so subclasses that override setVisible see every opening;
 * key listeners added to the dialog hear the keys typed in any of its components (as the escape
 * key handlers expect). It does no buffering of its own.
 */
package oracle.ewt.lwAWT;

import java.awt.Frame;
import java.awt.KeyEventDispatcher;
import java.awt.KeyboardFocusManager;
import java.awt.event.KeyEvent;
import java.awt.event.KeyListener;

import javax.swing.JDialog;
import javax.swing.SwingUtilities;

import oracle.ewt.UIDefaults;

public class BufferedDialog extends JDialog
{
    private boolean m_inShow;
    private KeyEventDispatcher m_keyForwarder;

    public BufferedDialog(Frame owner, String title, boolean modal)
    {
        super(owner, title, modal);
    }

    public UIDefaults getUIDefaults()
    {
        return new UIDefaults();
    }

    public void show()
    {
        if (m_inShow)
        {
            super.show();
            return;
        }
        m_inShow = true;
        try
        {
            setVisible(true);
        }
        finally
        {
            m_inShow = false;
        }
    }

    public void addNotify()
    {
        super.addNotify();
        if (m_keyForwarder == null)
        {
            m_keyForwarder = new KeyForwarder();
            KeyboardFocusManager.getCurrentKeyboardFocusManager().addKeyEventDispatcher(m_keyForwarder);
        }
    }

    public void removeNotify()
    {
        if (m_keyForwarder != null)
        {
            KeyboardFocusManager.getCurrentKeyboardFocusManager().removeKeyEventDispatcher(m_keyForwarder);
            m_keyForwarder = null;
        }
        super.removeNotify();
    }

    /* Hands key events of the dialog's components to the dialog's own key listeners. */
    private class KeyForwarder implements KeyEventDispatcher
    {
        public boolean dispatchKeyEvent(KeyEvent e)
        {
            if (e.getComponent() == BufferedDialog.this
                || SwingUtilities.getWindowAncestor(e.getComponent()) != BufferedDialog.this)
                return false;
            KeyListener[] listeners = getKeyListeners();
            for (int i = 0; i < listeners.length && !e.isConsumed(); i++)
            {
                if (e.getID() == KeyEvent.KEY_PRESSED)
                    listeners[i].keyPressed(e);
                else if (e.getID() == KeyEvent.KEY_RELEASED)
                    listeners[i].keyReleased(e);
                else if (e.getID() == KeyEvent.KEY_TYPED)
                    listeners[i].keyTyped(e);
            }
            return false;
        }
    }
}

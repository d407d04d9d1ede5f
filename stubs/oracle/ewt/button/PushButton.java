/*
 * Stand-in for the UI toolkit's push button: a Swing JButton. setDefault(true) makes it the
 * default button of the window it is in (once it is in one). The left-/rightmost hints of
 * joined button groups are kept and change nothing.
 */
package oracle.ewt.button;

import javax.swing.JButton;
import javax.swing.JRootPane;

public class PushButton extends JButton
{
    private boolean m_default;
    private boolean m_leftmost;
    private boolean m_rightmost;

    public PushButton(String label)
    {
        super(label);
    }

    public void setDefault(boolean isDefault)
    {
        m_default = isDefault;
        makeDefault();
    }

    public void addNotify()
    {
        super.addNotify();
        makeDefault();
    }

    private void makeDefault()
    {
        JRootPane root = getRootPane();
        if (root == null)
            return;
        if (m_default)
            root.setDefaultButton(this);
        else if (root.getDefaultButton() == this)
            root.setDefaultButton(null);
    }

    public void setLeftmost(boolean leftmost)
    {
        m_leftmost = leftmost;
    }

    public void setRightmost(boolean rightmost)
    {
        m_rightmost = rightmost;
    }
}

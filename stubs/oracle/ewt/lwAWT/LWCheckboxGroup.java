/*
 * Stand-in for the UI toolkit's check box group (java.awt.CheckboxGroup API) over a Swing
 * ButtonGroup: at most one of its boxes is on. setSelectedCheckbox sends no item events.
 */
package oracle.ewt.lwAWT;

import java.util.Vector;

import javax.swing.ButtonGroup;

public class LWCheckboxGroup
{
    private ButtonGroup m_group = new ButtonGroup();
    private Vector m_boxes = new Vector();

    public LWCheckboxGroup()
    {
    }

    void add(LWCheckbox box)
    {
        m_group.add(box);
        m_boxes.addElement(box);
    }

    void clearSelection()
    {
        m_group.clearSelection();
    }

    public LWCheckbox getSelectedCheckbox()
    {
        for (int i = 0; i < m_boxes.size(); i++)
        {
            LWCheckbox box = (LWCheckbox) m_boxes.elementAt(i);
            if (box.isSelected())
                return box;
        }
        return null;
    }

    public void setSelectedCheckbox(LWCheckbox box)
    {
        if (box != null && m_boxes.contains(box))
            box.setState(true);
    }
}

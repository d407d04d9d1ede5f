/*
 * Stand-in for the UI toolkit's group box whose title is a check box: a Swing panel with an
 * etched border, the check box on top and the content below. Toggling the box does not enable or
 * disable the content (the program does that).
 */
package oracle.ewt.layout;

import java.awt.BorderLayout;

import javax.swing.BorderFactory;
import javax.swing.JPanel;

import oracle.ewt.EwtComponent;
import oracle.ewt.lwAWT.LWCheckbox;

public class GroupBoxContainer extends JPanel
{
    public GroupBoxContainer(LWCheckbox title, EwtComponent content)
    {
        super(new BorderLayout());
        setBorder(BorderFactory.createEtchedBorder());
        add(title, BorderLayout.NORTH);
        add(content, BorderLayout.CENTER);
    }
}

/*
 * Stand-in for the UI toolkit's tree item: a Swing tree node holding a user object (shown by its
 * toString). No icons or lazy children.
 */
package oracle.ewt.dTree;

import javax.swing.tree.DefaultMutableTreeNode;

public class DTreeItem extends DefaultMutableTreeNode
{
    public DTreeItem(Object userObject)
    {
        super(userObject);
    }
}

/*
 * Stand-in for the UI toolkit's single-selection policy of a tree: a Swing tree selection model
 * (one item at a time). install(tree) makes it the tree's selection model; every selection, the
 * user's or a program's, goes through selectItem(item), which subclasses may override. Paths whose
 * last node is not a DTreeItem are selected directly.
 */
package oracle.ewt.dTree;

import javax.swing.JTree;
import javax.swing.tree.DefaultTreeSelectionModel;
import javax.swing.tree.TreePath;
import javax.swing.tree.TreeSelectionModel;

public class DTreeSingleSelection extends DefaultTreeSelectionModel
{
    private JTree m_tree;

    public DTreeSingleSelection()
    {
        setSelectionMode(TreeSelectionModel.SINGLE_TREE_SELECTION);
    }

    public void install(JTree tree)
    {
        m_tree = tree;
        tree.setSelectionModel(this);
    }

    public JTree getTree()
    {
        return m_tree;
    }

    public boolean selectItem(DTreeItem item)
    {
        super.setSelectionPaths(new TreePath[] { new TreePath(item.getPath()) });
        return true;
    }

    public void setSelectionPaths(TreePath[] paths)
    {
        if (paths != null && paths.length > 0 && paths[0] != null
            && paths[0].getLastPathComponent() instanceof DTreeItem)
            selectItem((DTreeItem) paths[0].getLastPathComponent());
        else
            super.setSelectionPaths(paths);
    }
}

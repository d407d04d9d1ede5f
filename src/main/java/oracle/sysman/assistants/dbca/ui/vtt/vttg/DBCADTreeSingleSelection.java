package oracle.sysman.assistants.dbca.ui.vtt.vttg;

import java.awt.event.FocusAdapter;
import java.awt.event.FocusEvent;

import oracle.ewt.dTree.DTreeItem;
import oracle.ewt.dTree.DTreeSingleSelection;

public class DBCADTreeSingleSelection extends DTreeSingleSelection
{
    public boolean selectItem(final DTreeItem currentDTreeItem)
    {
        // A new listener is added on every unfocused call and never removed, so each later focus
        // gain replays every earlier selection.
        if (!getTree().hasFocus())
        {
            // Re-apply the selection once the tree gains focus.
            getTree().addFocusListener(new FocusAdapter()
            {
                public void focusGained(FocusEvent e)
                {
                    // Uses the superclass selection directly so this override is not re-entered
                    // and does not register yet another listener.
                    DBCADTreeSingleSelection.super.selectItem(currentDTreeItem);
                }
            });
        }
        return super.selectItem(currentDTreeItem);
    }

}

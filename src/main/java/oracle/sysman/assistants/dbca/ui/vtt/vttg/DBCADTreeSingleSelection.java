package oracle.sysman.assistants.dbca.ui.vtt.vttg;

import java.awt.event.FocusAdapter;
import java.awt.event.FocusEvent;

import oracle.ewt.dTree.DTreeItem;
import oracle.ewt.dTree.DTreeSingleSelection;

public class DBCADTreeSingleSelection extends DTreeSingleSelection
{
    public boolean selectItem(final DTreeItem currentDTreeItem)
    {
        // A new listener is added on every unfocused call; it removes itself after the next focus
        // gain so the selection is replayed only once.
        if (!getTree().hasFocus())
        {
            // Re-apply the selection once the tree gains focus.
            getTree().addFocusListener(new FocusAdapter()
            {
                public void focusGained(FocusEvent e)
                {
                    getTree().removeFocusListener(this);
                    // Uses the superclass selection directly so this override is not re-entered
                    // and does not register yet another listener.
                    DBCADTreeSingleSelection.super.selectItem(currentDTreeItem);
                }
            });
        }
        return super.selectItem(currentDTreeItem);
    }

}

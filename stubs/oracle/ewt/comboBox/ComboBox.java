/*
 * Stand-in for the UI toolkit's combo box: a LWChoice (Swing JComboBox) that may be made
 * editable; typed text becomes the selected item when the user presses Enter or leaves the field
 * (Swing's rule). setItems replaces the item list; programmatic changes send no item events, a
 * user's pick does.
 */
package oracle.ewt.comboBox;

import oracle.ewt.lwAWT.LWChoice;

public class ComboBox extends LWChoice
{
    public ComboBox()
    {
        super();
    }

    public void setItems(String[] items)
    {
        removeAll();
        for (int i = 0; i < items.length; i++)
            addItem(items[i]);
    }
}

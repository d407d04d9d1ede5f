/*
 * Stand-in for the console toolkit's property page base (oracle.sysman.vto.VtoPropertyPage):
 * a Swing panel shown as one tab of a VtoPropertySheet. setGenericSpreadTableProperties gives a
 * table the property pages' look: cells separated by grid lines.
 */
package oracle.sysman.vto;

import javax.swing.JPanel;

import oracle.ewt.table.SpreadTable;

public class VtoPropertyPage extends JPanel
{
    public static void setGenericSpreadTableProperties(SpreadTable table)
    {
        table.setShowGrid(true);
    }
}

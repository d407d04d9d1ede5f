/*
 * Stand-in for the console toolkit's grid selection policy that allows no selection
 * (oracle.sysman.vtx.VtxGridNoSelection): the toolkit's GridSelection base already selects nothing.
 */
package oracle.sysman.vtx;

import oracle.ewt.grid.GridSelection;

public class VtxGridNoSelection extends GridSelection
{
    public VtxGridNoSelection()
    {
    }
}

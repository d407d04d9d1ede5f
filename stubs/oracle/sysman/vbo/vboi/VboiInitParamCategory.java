/*
 * Stand-in for the storage object library's table of init parameter categories
 * (oracle.sysman.vbo.vboi.VboiInitParamCategory): rows of {parameter name, 1-based category id}.
 * The library's table is not available, so the stand-in's table is empty: callers then give every
 * parameter their fallback category.
 */
package oracle.sysman.vbo.vboi;

public class VboiInitParamCategory
{
    public static String[][] category = new String[0][];
}

/*
 * Stand-in for the console toolkit's init parameter category names
 * (oracle.sysman.vto.vtoi.VtoiIPCategoryMapping): category id - 1 -> category name.
 * The library's table is not available, so it is empty (as is VboiInitParamCategory.category,
 * which indexes it).
 */
package oracle.sysman.vto.vtoi;

public class VtoiIPCategoryMapping
{
    public static String[] category_name_mapping = new String[0];
}

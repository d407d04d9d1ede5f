/*
 * Stand-in for the storage object library's datafile item
 * (oracle.sysman.vbo.vbog.VbogTablespacePackage.VbogDatafileItem): a tablespace's datafile as its
 * folder (filepath, ending with a separator) and file name. Plain data.
 */
package oracle.sysman.vbo.vbog.VbogTablespacePackage;

public class VbogDatafileItem
{
    public String filepath;
    public String name;
}

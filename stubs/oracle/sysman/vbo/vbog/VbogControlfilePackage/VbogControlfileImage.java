/*
 * Stand-in for the storage object library's control file image record
 * (oracle.sysman.vbo.vbog.VbogControlfilePackage.VbogControlfileImage): one control file copy,
 * its folder (filepath, ending with a separator) and its file name. Plain data.
 */
package oracle.sysman.vbo.vbog.VbogControlfilePackage;

public class VbogControlfileImage
{
    public String filepath;
    public String name;
}

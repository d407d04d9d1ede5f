/*
 * Stand-in for the storage object library's redo log member record
 * (oracle.sysman.vbo.vbog.VbogRedoLogGroupPackage.VbogRedoLogMember): one member file as its folder
 * (filepath, ending with a separator) and file name (memberName). Plain data.
 */
package oracle.sysman.vbo.vbog.VbogRedoLogGroupPackage;

public class VbogRedoLogMember
{
    public String filepath;
    public String memberName;
}

/*
 * Stand-in for the storage object library's redo log group record
 * (oracle.sysman.vbo.vbog.VbogRedoLogGroupAttributes). Plain data: name is the group number, the
 * size of each member file in fileSizeUnit (4 = MB, any other value = KB), the redo thread (0: not
 * set) and the member files. It creates no file.
 */
package oracle.sysman.vbo.vbog;

import oracle.sysman.vbo.VboAttributesObject;
import oracle.sysman.vbo.vbog.VbogRedoLogGroupPackage.VbogRedoLogMember;

public class VbogRedoLogGroupAttributes extends VboAttributesObject implements VbogRedoLogGroup
{
    /** The template choice meaning "the disk group's default template". */
    public static final String OSM_DEFAULT_TEMPLATE = "<ASM_DEFAULT>";

    public int fileSize;
    public short fileSizeUnit;
    public int thread;
    public VbogRedoLogMember[] members = new VbogRedoLogMember[0];
}

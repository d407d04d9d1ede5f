/*
 * Stand-in for the storage object library's tablespace record (oracle.sysman.vbo.vbog.VbogTablespaceAttributes).
 * Plain data: kind (temporary, undo or permanent), locally managed extents, block size (0 or less:
 * none). Its datafiles are the VbogDatafileAttributes naming it as their tablespace.
 */
package oracle.sysman.vbo.vbog;

import oracle.sysman.vbo.VboAttributesObject;

public class VbogTablespaceAttributes extends VboAttributesObject
{
    public boolean temporary;
    public boolean undo;
    public boolean local;
    public int blockSize;
}

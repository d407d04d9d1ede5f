/*
 * Stand-in for the storage object library's datafile record (oracle.sysman.vbo.vbog.VbogDatafileAttributes).
 * Plain data: name is the datafile's full path (variables such as {ORACLE_BASE} allowed; "+GROUP..."
 * for ASM), size in sizeUnit (4 = MB, any other value = KB), and the tablespace it belongs to.
 * It creates no file.
 */
package oracle.sysman.vbo.vbog;

import oracle.sysman.vbo.VboAttributesObject;

public class VbogDatafileAttributes extends VboAttributesObject implements VbogDatafile
{
    public int size;
    public short sizeUnit;
    public String tablespace;
}

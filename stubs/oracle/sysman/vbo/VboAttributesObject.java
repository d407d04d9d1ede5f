/*
 * Stand-in for the storage object library's attribute record base (oracle.sysman.vbo.VboAttributesObject).
 * A plain data record: every storage object (control file, datafile, tablespace, redo log group,
 * rollback segment) is known by its name. It reads and stores nothing by itself.
 */
package oracle.sysman.vbo;

public class VboAttributesObject
{
    /** Name of the storage object (a datafile's full path, a redo log group's number, ...). */
    public String name;
}

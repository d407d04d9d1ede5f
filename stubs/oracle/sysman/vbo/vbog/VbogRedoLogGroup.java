/*
 * Stand-in for the storage object library's redo log group object (oracle.sysman.vbo.vbog.VbogRedoLogGroup):
 * what a redo log group property page edits. VbogRedoLogGroupAttributes implements it, so the page
 * edits the record itself.
 */
package oracle.sysman.vbo.vbog;

import oracle.sysman.vbo.VboObject;

public interface VbogRedoLogGroup extends VboObject
{
}

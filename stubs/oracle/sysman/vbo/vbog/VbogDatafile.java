/*
 * Stand-in for the storage object library's datafile object (oracle.sysman.vbo.vbog.VbogDatafile):
 * what a datafile property page edits. VbogDatafileAttributes implements it, so the page edits the
 * record itself.
 */
package oracle.sysman.vbo.vbog;

import oracle.sysman.vbo.VboObject;

public interface VbogDatafile extends VboObject
{
}

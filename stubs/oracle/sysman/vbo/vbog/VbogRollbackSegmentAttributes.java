/*
 * Stand-in for the storage object library's rollback segment record
 * (oracle.sysman.vbo.vbog.VbogRollbackSegmentAttributes). Plain data: the tablespace that holds the
 * segment and whether it is brought online.
 */
package oracle.sysman.vbo.vbog;

import oracle.sysman.vbo.VboAttributesObject;

public class VbogRollbackSegmentAttributes extends VboAttributesObject
{
    public String tablespace;
    public boolean online;
}

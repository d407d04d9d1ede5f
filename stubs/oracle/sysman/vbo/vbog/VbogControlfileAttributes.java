/*
 * Stand-in for the storage object library's control file record (oracle.sysman.vbo.vbog.VbogControlfileAttributes).
 * Plain data: the control file images (copies), whether they go to ASM, and the limits of the
 * control file clauses. It reads and writes no file.
 */
package oracle.sysman.vbo.vbog;

import oracle.sysman.vbo.VboAttributesObject;

public class VbogControlfileAttributes extends VboAttributesObject
{
    /** The control file copies (VbogControlfileImage). */
    public VbogControlfileImagesList images = new VbogControlfileImagesList();

    /** True when the control files are kept in ASM disk groups. */
    public boolean OSMMode;

    public int maxDatafiles;
    public int maxLogfiles;
    public int maxLogMembers;
    public int maxLogHistory;
    public int maxInstances;
}

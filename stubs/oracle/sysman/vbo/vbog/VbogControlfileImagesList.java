/*
 * Stand-in for the storage object library's list of control file images
 * (oracle.sysman.vbo.vbog.VbogControlfileImagesList): a Vector of VbogControlfileImage.
 */
package oracle.sysman.vbo.vbog;

import java.util.Vector;

public class VbogControlfileImagesList extends Vector
{
}

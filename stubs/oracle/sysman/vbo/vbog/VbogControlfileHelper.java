/*
 * Stand-in for the storage object library's narrowing helper (oracle.sysman.vbo.vbog.VbogControlfileHelper).
 * narrow is a plain cast; there is no remote object behind it.
 */
package oracle.sysman.vbo.vbog;

import oracle.sysman.vbo.VboObject;

public class VbogControlfileHelper
{
    public static VbogControlfile narrow(VboObject obj)
    {
        return (VbogControlfile) obj;
    }
}

/*
 * Stand-in for oracle.sysman.assistants.util.OHJClassLoaderUtils of the assistants library, which
 * loads the HTML browser class of the help viewer. No such browser is available here, so loading
 * it always fails with ClassNotFoundException (the caller then uses the help viewer's default).
 */
package oracle.sysman.assistants.util;

public class OHJClassLoaderUtils
{
    public static Class loadIceBrowserClass() throws ClassNotFoundException
    {
        throw new ClassNotFoundException("No HTML browser for the help viewer is available");
    }
}

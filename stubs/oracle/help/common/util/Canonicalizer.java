/*
 * Stand-in for the help system's path helper (oracle.help.common.util.Canonicalizer):
 * fixSeparators turns back-slashes into forward slashes.
 */
package oracle.help.common.util;

public class Canonicalizer
{
    public static String fixSeparators(String path)
    {
        return path.replace('\\', '/');
    }
}

/*
 * Stand-in for the UI toolkit's image helpers: loads an image resource named relative to a class's
 * package (or absolute with a leading '/', "../" allowed) and decodes it at once. A missing or
 * unreadable image gives null (traced), never an exception.
 */
package oracle.ewt.graphics;

import java.awt.Image;
import java.io.InputStream;
import java.util.Vector;

import javax.imageio.ImageIO;

import oracle.ops.mgmt.trace.Trace;

public class ImageUtils
{
    public static Image getImageResource(Class cls, String name)
    {
        String path = resolve(cls, name);
        try
        {
            InputStream in = cls.getClassLoader() == null
                ? ClassLoader.getSystemResourceAsStream(path)
                : cls.getClassLoader().getResourceAsStream(path);
            if (in == null)
            {
                Trace.out("ImageUtils: no image resource " + path);
                return null;
            }
            try
            {
                return ImageIO.read(in);
            }
            finally
            {
                in.close();
            }
        }
        catch (Exception e)
        {
            Trace.out("ImageUtils: cannot read image " + path + ": " + e);
            return null;
        }
    }

    /* Class-relative name -> class loader path, with "." and ".." segments resolved. */
    private static String resolve(Class cls, String name)
    {
        String full;
        if (name.startsWith("/"))
        {
            full = name.substring(1);
        }
        else
        {
            String className = cls.getName();
            int dot = className.lastIndexOf('.');
            String pkg = (dot < 0) ? "" : className.substring(0, dot).replace('.', '/') + "/";
            full = pkg + name;
        }
        Vector parts = new Vector();
        String[] segments = full.split("/");
        for (int i = 0; i < segments.length; i++)
        {
            if (segments[i].length() == 0 || segments[i].equals("."))
                continue;
            if (segments[i].equals(".."))
            {
                if (parts.size() > 0)
                    parts.removeElementAt(parts.size() - 1);
                continue;
            }
            parts.addElement(segments[i]);
        }
        StringBuffer path = new StringBuffer();
        for (int i = 0; i < parts.size(); i++)
        {
            if (i > 0)
                path.append('/');
            path.append(parts.elementAt(i));
        }
        return path.toString();
    }
}

/*
 * Stand-in for the UI toolkit's look-and-feel defaults as a dialog hands them out: only images.
 * "Alert.<kind>Image" gives Swing's option-pane icon of that kind drawn into an image; an unknown
 * key gives null. It holds no other defaults.
 */
package oracle.ewt;

import java.awt.Graphics;
import java.awt.Image;
import java.awt.image.BufferedImage;

import javax.swing.Icon;

public class UIDefaults
{
    public Image getImage(String key)
    {
        String name = key;
        if (name.startsWith("Alert.") && name.endsWith("Image"))
            name = "OptionPane." + name.substring(6, name.length() - 5) + "Icon";
        Icon icon = javax.swing.UIManager.getIcon(name);
        if (icon == null)
            return null;
        BufferedImage image = new BufferedImage(icon.getIconWidth(), icon.getIconHeight(),
                                                BufferedImage.TYPE_INT_ARGB);
        Graphics g = image.getGraphics();
        icon.paintIcon(null, g, 0, 0);
        g.dispose();
        return image;
    }
}

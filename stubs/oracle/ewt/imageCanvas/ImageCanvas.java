/*
 * Stand-in for the UI toolkit's image canvas: a Swing label showing the image (empty when the
 * image is null). No scaling or tiling.
 */
package oracle.ewt.imageCanvas;

import java.awt.Image;

import javax.swing.ImageIcon;
import javax.swing.JLabel;

public class ImageCanvas extends JLabel
{
    public ImageCanvas(Image image)
    {
        super();
        if (image != null)
            setIcon(new ImageIcon(image));
    }
}

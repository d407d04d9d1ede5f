/*
 * Stand-in for the management SDK's mnemonic helper
 * (oracle.sysman.emSDK.client.guiComponent.commandAdapter.MnemonicUtils): walks a container and, for
 * each button or label whose text marks a letter with '&' (e.g. "&Cancel"), removes the marker and
 * makes that letter the mnemonic. Texts without a marker are left alone.
 */
package oracle.sysman.emSDK.client.guiComponent.commandAdapter;

import java.awt.Component;
import java.awt.Container;

import javax.swing.AbstractButton;
import javax.swing.JLabel;

public class MnemonicUtils
{
    public static void processMnemonic(Container container)
    {
        Component[] children = container.getComponents();
        for (int i = 0; i < children.length; i++)
        {
            Component c = children[i];
            if (c instanceof AbstractButton)
            {
                AbstractButton b = (AbstractButton) c;
                int pos = markerPos(b.getText());
                if (pos >= 0)
                {
                    b.setText(removeMarker(b.getText(), pos));
                    b.setMnemonic(b.getText().charAt(pos));
                }
            }
            else if (c instanceof JLabel)
            {
                JLabel l = (JLabel) c;
                int pos = markerPos(l.getText());
                if (pos >= 0)
                {
                    l.setText(removeMarker(l.getText(), pos));
                    l.setDisplayedMnemonic(l.getText().charAt(pos));
                }
            }
            if (c instanceof Container)
                processMnemonic((Container) c);
        }
    }

    /** Index of the marked letter once the marker is removed, or -1. */
    private static int markerPos(String text)
    {
        if (text == null)
            return -1;
        int amp = text.indexOf('&');
        if (amp < 0 || amp + 1 >= text.length() || text.charAt(amp + 1) == ' ')
            return -1;
        return amp;
    }

    private static String removeMarker(String text, int pos)
    {
        return text.substring(0, pos) + text.substring(pos + 1);
    }
}

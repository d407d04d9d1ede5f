/*
 * Part of the stand-in for the console toolkit's storage property pages (package oracle.sysman.vto.vtog):
 * layout of a page's labelled rows and the file-name arithmetic the pages share - folder plus file
 * name, and ASM names "+GROUP[(TEMPLATE)][/rest]".
 */
package oracle.sysman.vto.vtog;

import java.awt.Component;
import java.awt.Container;
import java.awt.FlowLayout;
import java.awt.GridBagConstraints;
import java.awt.Insets;
import java.io.File;

import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextField;

import oracle.ewt.lwAWT.LWChoice;
import oracle.sysman.vbo.vbog.VbogRedoLogGroupAttributes;

final class VtogFields
{
    /** Adds "label  component" as the next row of a GridBagLayout page; returns the label. */
    static JLabel addRow(Container page, String label, Component c)
    {
        JLabel l = new JLabel(label);
        l.setLabelFor(c);
        GridBagConstraints gbc = new GridBagConstraints();
        gbc.gridx = 0;
        gbc.anchor = GridBagConstraints.NORTHWEST;
        gbc.insets = new Insets(5, 10, 0, 10);
        page.add(l, gbc);
        gbc.gridx = 1;
        gbc.weightx = 1.0;
        gbc.fill = GridBagConstraints.HORIZONTAL;
        page.add(c, gbc);
        return l;
    }

    /** Adds the space under the last row, so the rows stay at the top. */
    static void addFiller(Container page)
    {
        GridBagConstraints gbc = new GridBagConstraints();
        gbc.gridx = 0;
        gbc.gridwidth = GridBagConstraints.REMAINDER;
        gbc.weighty = 1.0;
        page.add(new JPanel(), gbc);
    }

    /** A size field followed by its unit choice (index 0 = KB, 1 = MB). */
    static JPanel sizePanel(JTextField size, LWChoice unit)
    {
        JPanel p = new JPanel(new FlowLayout(FlowLayout.LEFT, 0, 0));
        unit.addItem("KB");
        unit.addItem("MB");
        p.add(size);
        p.add(unit);
        return p;
    }

    static int lastSeparator(String path)
    {
        return Math.max(path.lastIndexOf('/'), path.lastIndexOf('\\'));
    }

    /** The folder with a trailing separator (unless empty) followed by the file name. */
    static String joinPath(String dir, String name)
    {
        dir = dir.trim();
        if (dir.length() > 0 && lastSeparator(dir) != dir.length() - 1)
            dir += File.separator;
        return dir + name.trim();
    }

    /** Splits "+GROUP(TEMPLATE)/rest" into {"+GROUP", "TEMPLATE" or null, "/rest"}. */
    static String[] splitAsm(String path)
    {
        int end = path.length();
        int paren = path.indexOf('(');
        int slash = path.indexOf('/');
        if (slash >= 0)
            end = slash;
        if (paren >= 0 && paren < end)
        {
            int close = path.indexOf(')', paren);
            if (close > paren)
                return new String[] { path.substring(0, paren), path.substring(paren + 1, close),
                                      path.substring(close + 1) };
        }
        return new String[] { path.substring(0, end), null, path.substring(end) };
    }

    /** The ASM name for a disk group, a template (none for the default) and the rest of the name. */
    static String joinAsm(String diskgroup, String template, String rest)
    {
        if (template == null || template.length() == 0
            || template.equals(VbogRedoLogGroupAttributes.OSM_DEFAULT_TEMPLATE))
            return diskgroup + rest;
        return diskgroup + "(" + template + ")" + rest;
    }
}

/*
 * Stand-in for the UI toolkit's line painter: draws an etched horizontal rule across the middle of
 * the component it fills. The two flags are kept but the rule is always horizontal and etched.
 */
package oracle.ewt.painter;

import java.awt.Color;
import java.awt.Component;
import java.awt.Graphics;

public class LinePainter
{
    private boolean m_horizontal;
    private boolean m_etched;

    public LinePainter(boolean horizontal, boolean etched)
    {
        m_horizontal = horizontal;
        m_etched = etched;
    }

    public void paint(Component c, Graphics g)
    {
        int y = c.getHeight() / 2;
        Color bg = c.getBackground();
        g.setColor(bg.darker());
        g.drawLine(0, y, c.getWidth() - 1, y);
        g.setColor(bg.brighter());
        g.drawLine(0, y + 1, c.getWidth() - 1, y + 1);
    }
}

/*
 * Stand-in for the UI toolkit's lightweight container: a Swing panel. A border painter becomes the
 * panel's border; a line fill draws a rule across the panel. It has none of the toolkit's own
 * painting, focus or double-buffering machinery.
 */
package oracle.ewt;

import java.awt.Graphics;

import javax.swing.JPanel;
import javax.swing.border.Border;

import oracle.ewt.painter.LinePainter;

public class EwtComponent extends JPanel
{
    private LinePainter m_fill;

    public EwtComponent()
    {
    }

    public void setBorderPainter(Border painter)
    {
        setBorder(painter);
    }

    public void setFill(LinePainter fill)
    {
        m_fill = fill;
        repaint();
    }

    protected void paintComponent(Graphics g)
    {
        super.paintComponent(g);
        if (m_fill != null)
            m_fill.paint(this, g);
    }
}

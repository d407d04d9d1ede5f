/*
 * Stand-in for the UI toolkit's cell appearance: a background colour and a horizontal
 * justification (0 left, 1 centre, 2 right; -1 = not set) that a table applies to its cells.
 * No fonts, borders or foreground.
 */
package oracle.ewt.graphics;

import java.awt.Color;

public class Appearance
{
    private Color m_background;
    private int m_justify = -1;

    public Appearance()
    {
    }

    public Appearance(Appearance other)
    {
        m_background = other.m_background;
        m_justify = other.m_justify;
    }

    public void setBackground(Color background)
    {
        m_background = background;
    }

    public Color getBackground()
    {
        return m_background;
    }

    public void setHorizontalJustify(int justify)
    {
        m_justify = justify;
    }

    public int getHorizontalJustify()
    {
        return m_justify;
    }
}

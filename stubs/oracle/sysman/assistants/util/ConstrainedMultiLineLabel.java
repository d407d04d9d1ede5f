/*
 * Stand-in for the assistants library's ConstrainedMultiLineLabel, built on a read-only Swing
 * JTextArea that wraps its text at word boundaries and looks like a label. Its preferred width
 * follows the preferred aspect ratio (width / height) when one is set, else at most 400 pixels or
 * the text's one-line width; its preferred height is what the text needs at the width it gets.
 * It does not take focus and cannot be selected.
 */
package oracle.sysman.assistants.util;

import java.awt.Dimension;
import java.awt.Insets;

import javax.swing.JTextArea;
import javax.swing.UIManager;
import javax.swing.text.View;

import oracle.ewt.textWrapper.TextWrapper;

public class ConstrainedMultiLineLabel extends JTextArea
{
    private static final int DEFAULT_WIDTH = 400;

    private float m_aspectRatio = 0f;

    public ConstrainedMultiLineLabel(String text)
    {
        super(text);
        setLineWrap(true);
        setWrapStyleWord(true);
        setEditable(false);
        setFocusable(false);
        setOpaque(false);
        setHighlighter(null);
        setFont(UIManager.getFont("Label.font"));
        setForeground(UIManager.getColor("Label.foreground"));
    }

    public ConstrainedMultiLineLabel(TextWrapper wrapper, String text)
    {
        this(text);
    }

    public void setPreferredAspectRatio(float ratio)
    {
        m_aspectRatio = ratio;
        revalidate();
    }

    public void paintImmediate()
    {
        paintImmediately(0, 0, getWidth(), getHeight());
    }

    public Dimension getPreferredSize()
    {
        Insets in = getInsets();
        View view = getUI().getRootView(this);
        view.setSize(Integer.MAX_VALUE / 2, Integer.MAX_VALUE / 2);
        int lineWidth = (int) view.getPreferredSpan(View.X_AXIS);
        int lineHeight = getFontMetrics(getFont()).getHeight();

        int width = Math.min(lineWidth, DEFAULT_WIDTH);
        if (m_aspectRatio > 0f)
            width = Math.min(lineWidth, (int) Math.sqrt(m_aspectRatio * lineHeight * lineWidth));
        width = Math.max(width, 1);

        int layoutWidth = getWidth() > 0 ? getWidth() - in.left - in.right : width;
        view.setSize(Math.max(layoutWidth, 1), Integer.MAX_VALUE / 2);
        int height = (int) view.getPreferredSpan(View.Y_AXIS);
        return new Dimension(width + in.left + in.right, height + in.top + in.bottom);
    }

    public void setBounds(int x, int y, int width, int height)
    {
        boolean widthChanged = (width != getWidth());
        super.setBounds(x, y, width, height);
        // the height the text needs depends on the width just given
        if (widthChanged)
            revalidate();
    }
}

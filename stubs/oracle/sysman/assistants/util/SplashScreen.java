/*
 * Stand-in for the assistants library's SplashScreen, built on a Swing JWindow: constructing it
 * shows the splash image and logo (looked up next to this class; missing art is left out), the
 * product title, a start-up message and the copyright. It closes itself when its owner frame is
 * shown, or after a few seconds. It does not report progress.
 */
package oracle.sysman.assistants.util;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Frame;
import java.awt.GridLayout;
import java.awt.Image;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.ComponentAdapter;
import java.awt.event.ComponentEvent;

import javax.swing.BorderFactory;
import javax.swing.ImageIcon;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JWindow;
import javax.swing.Timer;

import oracle.ewt.graphics.ImageUtils;

public class SplashScreen
{
    private static final int SHOW_MILLIS = 5000;

    private JWindow m_window;

    public SplashScreen(Frame owner, String splashImage, String logoImage, String productTitle,
                        String initMessage, String copyright)
    {
        m_window = new JWindow(owner);
        JPanel panel = new JPanel(new BorderLayout(10, 10));
        panel.setBackground(Color.white);
        panel.setBorder(BorderFactory.createCompoundBorder(
            BorderFactory.createLineBorder(Color.gray),
            BorderFactory.createEmptyBorder(15, 15, 15, 15)));

        Image splash = ImageUtils.getImageResource(getClass(), splashImage);
        if (splash != null)
            panel.add(new JLabel(new ImageIcon(splash)), BorderLayout.NORTH);
        Image logo = ImageUtils.getImageResource(getClass(), logoImage);
        if (logo != null)
            panel.add(new JLabel(new ImageIcon(logo)), BorderLayout.WEST);

        JPanel text = new JPanel(new GridLayout(0, 1));
        text.setOpaque(false);
        JLabel title = new JLabel(productTitle);
        title.setFont(title.getFont().deriveFont(18f));
        text.add(title);
        text.add(new JLabel(initMessage));
        text.add(new JLabel(copyright));
        panel.add(text, BorderLayout.CENTER);

        m_window.getContentPane().add(panel);
        m_window.pack();
        m_window.setLocationRelativeTo(null);

        if (owner != null)
        {
            owner.addComponentListener(new ComponentAdapter()
            {
                public void componentShown(ComponentEvent e)
                {
                    e.getComponent().removeComponentListener(this);
                    close();
                }
            });
        }
        Timer timer = new Timer(SHOW_MILLIS, new ActionListener()
        {
            public void actionPerformed(ActionEvent e)
            {
                close();
            }
        });
        timer.setRepeats(false);
        timer.start();

        m_window.setVisible(true);
    }

    private void close()
    {
        m_window.setVisible(false);
        m_window.dispose();
    }
}

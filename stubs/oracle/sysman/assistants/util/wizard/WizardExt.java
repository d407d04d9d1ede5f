/*
 * Stand-in for the assistants library's wizard navigation (oracle.sysman.assistants.util.wizard.WizardExt),
 * built on Swing. It keeps the pages in the order they were added, each enabled/disabled by name and
 * hidden by the page's own setVisible(false), and draws the wizard panel: the page image on the
 * left, the page title and a card area with the pages' panels, and Help / Back / Next / Finish /
 * Cancel buttons. Next runs the page's validation and doNext, Back runs doPrevious; both move to the
 * nearest enabled, visible page. Finish is offered early only when setMustFinish(false) was set.
 * It does not show a step list; button labels are English only.
 */
package oracle.sysman.assistants.util.wizard;

import java.awt.BorderLayout;
import java.awt.CardLayout;
import java.awt.Component;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.Font;
import java.awt.Image;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.Vector;

import javax.swing.BorderFactory;
import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.SwingConstants;

import oracle.ewt.wizard.WizardEvent;

public class WizardExt implements ActionListener
{
    /** Id of the validation event sent when Next is pressed. */
    static final int NEXT_EVENT = 2000;
    /** Id of the validation event sent when Finish is pressed. */
    static final int FINISH_EVENT = 2002;

    private WizardObject m_wizardObject;
    private Vector m_pages = new Vector();
    private int m_current = -1;
    private boolean m_mustFinish = true;

    private JPanel m_panel = new JPanel(new BorderLayout());
    private CardLayout m_cards = new CardLayout();
    private JPanel m_pageArea = new JPanel(m_cards);
    private JLabel m_imageLabel = new JLabel();
    private JLabel m_titleLabel = new JLabel();
    private JButton m_helpButton = new JButton("Help");
    private JButton m_backButton = new JButton("< Back");
    private JButton m_nextButton = new JButton("Next >");
    private JButton m_finishButton = new JButton("Finish");
    private JButton m_cancelButton = new JButton("Cancel");

    WizardExt(WizardObject wizardObject)
    {
        m_wizardObject = wizardObject;

        m_imageLabel.setVerticalAlignment(SwingConstants.TOP);
        m_imageLabel.setBorder(BorderFactory.createEmptyBorder(10, 10, 10, 10));
        m_panel.add(m_imageLabel, BorderLayout.WEST);

        JPanel center = new JPanel(new BorderLayout());
        m_titleLabel.setFont(m_titleLabel.getFont().deriveFont(Font.BOLD, 14f));
        m_titleLabel.setBorder(BorderFactory.createEmptyBorder(10, 0, 5, 10));
        center.add(m_titleLabel, BorderLayout.NORTH);
        m_pageArea.setBorder(BorderFactory.createEmptyBorder(0, 0, 0, 10));
        center.add(m_pageArea, BorderLayout.CENTER);
        m_panel.add(center, BorderLayout.CENTER);

        JPanel buttons = new JPanel(new BorderLayout());
        JPanel left = new JPanel(new FlowLayout(FlowLayout.LEFT));
        JPanel right = new JPanel(new FlowLayout(FlowLayout.RIGHT));
        left.add(m_helpButton);
        right.add(m_backButton);
        right.add(m_nextButton);
        right.add(m_finishButton);
        right.add(m_cancelButton);
        buttons.add(left, BorderLayout.WEST);
        buttons.add(right, BorderLayout.EAST);
        m_panel.add(buttons, BorderLayout.SOUTH);

        m_helpButton.addActionListener(this);
        m_backButton.addActionListener(this);
        m_nextButton.addActionListener(this);
        m_finishButton.addActionListener(this);
        m_cancelButton.addActionListener(this);
    }

    Component getComponent()
    {
        return m_panel;
    }

    void setPageSize(Dimension size)
    {
        if (size != null)
            m_pageArea.setPreferredSize(size);
    }

    void addPage(WizardPageExt page)
    {
        page.m_wizard = this;
        m_pages.addElement(page);
    }

    public WizardObject getWizardObject()
    {
        return m_wizardObject;
    }

    public int getPageCount()
    {
        return m_pages.size();
    }

    public int getCurrentPageIndex()
    {
        return m_current;
    }

    public WizardPageExt getPageAt(int index)
    {
        return (WizardPageExt) m_pages.elementAt(index);
    }

    public void enablePages(String[] names)
    {
        setPagesEnabled(names, true);
        updateButtons();
    }

    public void disablePages(String[] names)
    {
        setPagesEnabled(names, false);
        updateButtons();
    }

    public void enableDisablePages(String[] enable, String[] disable)
    {
        setPagesEnabled(enable, true);
        setPagesEnabled(disable, false);
        updateButtons();
    }

    private void setPagesEnabled(String[] names, boolean enabled)
    {
        if (names == null)
            return;
        for (int i = 0; i < names.length; i++)
        {
            // lists may hold null holes and names not registered in this mode
            if (names[i] == null)
                continue;
            WizardPageExt page = m_wizardObject.get(names[i]);
            if (page != null)
                page.m_enabled = enabled;
        }
    }

    /** true: Finish only on the last page that can be reached; false: Finish allowed on any page. */
    public void setMustFinish(boolean mustFinish)
    {
        m_mustFinish = mustFinish;
        updateButtons();
    }

    /** Shows the first enabled, visible page. */
    void start()
    {
        int index = findPage(0, 1);
        if (index >= 0)
            showPage(index);
    }

    void gotoPage(WizardPageExt page, boolean validate)
    {
        if (validate && m_current >= 0
            && !getPageAt(m_current).checkPage(new WizardEvent(this, NEXT_EVENT)))
            return;
        int index = m_pages.indexOf(page);
        if (index >= 0)
            showPage(index);
    }

    private int findPage(int from, int step)
    {
        for (int i = from; i >= 0 && i < m_pages.size(); i += step)
        {
            WizardPageExt page = getPageAt(i);
            if (page.m_enabled && page.m_visible)
                return i;
        }
        return -1;
    }

    private void showPage(int index)
    {
        WizardPageExt page = getPageAt(index);
        if (!page.m_created)
            m_pageArea.add(page.getInteractiveArea(), String.valueOf(index));
        m_current = index;
        page.activate();

        Image image = page.getImage();
        m_imageLabel.setIcon(image == null ? null : new ImageIcon(image));
        m_titleLabel.setText(page.getLabel());
        m_cards.show(m_pageArea, String.valueOf(index));
        m_pageArea.revalidate();
        m_pageArea.repaint();
        updateButtons();
        if (page.getInitialFocus() != null)
            page.getInitialFocus().requestFocusInWindow();
    }

    void updateButtons()
    {
        boolean hasNext = findPage(m_current + 1, 1) >= 0;
        m_backButton.setEnabled(m_current >= 0 && findPage(m_current - 1, -1) >= 0);
        m_nextButton.setEnabled(m_current >= 0 && hasNext);
        m_finishButton.setEnabled(m_current >= 0 && (!m_mustFinish || !hasNext));
    }

    public void actionPerformed(ActionEvent e)
    {
        Object source = e.getSource();
        if (source == m_cancelButton)
        {
            m_wizardObject.cancel();
            return;
        }
        if (m_current < 0)
            return;
        WizardPageExt page = getPageAt(m_current);
        if (source == m_nextButton)
        {
            if (!page.checkPage(new WizardEvent(this, NEXT_EVENT)) || !page.doNext())
                return;
            int index = findPage(m_current + 1, 1);
            if (index >= 0)
                showPage(index);
        }
        else if (source == m_backButton)
        {
            if (!page.doPrevious())
                return;
            int index = findPage(m_current - 1, -1);
            if (index >= 0)
                showPage(index);
        }
        else if (source == m_finishButton)
        {
            if (page.checkPage(new WizardEvent(this, FINISH_EVENT)))
                m_wizardObject.finish();
        }
        else if (source == m_helpButton)
        {
            m_wizardObject.showHelp(page.getHelpTopic());
        }
    }
}

/*
 * Stand-in for the assistants library's wizard page (oracle.sysman.assistants.util.wizard.WizardPageExt).
 * A page is a plain object, not a Component: it owns the panel it draws into (getInteractiveArea),
 * its label, image, help topic and the life-cycle hooks the wizard calls (onCreatePage once,
 * initializePage when flagged, onSetActive, validate, doNext, doPrevious). setVisible(false)
 * hides the page from navigation. It does not draw a page title or any decoration itself.
 */
package oracle.sysman.assistants.util.wizard;

import java.awt.Component;
import java.awt.Container;
import java.awt.Image;

import oracle.ewt.EwtComponent;
import oracle.ewt.wizard.WizardEvent;

public abstract class WizardPageExt
{
    private EwtComponent m_content = new EwtComponent();
    private String m_label;
    private Image m_image;
    private String m_helpTopic;
    private Component m_initialFocus;

    // set by the wizard when the page is added
    WizardExt m_wizard;
    boolean m_created = false;
    boolean m_enabled = true;
    boolean m_visible = true;
    private boolean m_initNeeded = true;
    private boolean m_valid = true;

    public WizardPageExt()
    {
    }

    /** Builds the page's components into getInteractiveArea(); called once, before first display. */
    protected abstract void onCreatePage();

    /** Loads the page's values; called before display while the page is marked by setInitNeeded. */
    protected abstract void initializePage();

    /** Called every time the page becomes the current page. */
    protected void onSetActive()
    {
    }

    public boolean validate()
    {
        return true;
    }

    public boolean doNext()
    {
        return true;
    }

    public boolean doPrevious()
    {
        return true;
    }

    /** Runs validate(); a false result keeps the wizard on this page. */
    public void wizardValidatePage(WizardEvent event)
    {
        m_valid = validate();
    }

    /** Delivers the event to wizardValidatePage and tells whether the page accepted it. */
    boolean checkPage(WizardEvent event)
    {
        m_valid = true;
        wizardValidatePage(event);
        return m_valid;
    }

    /** Creates, initializes (when flagged) and activates the page. */
    void activate()
    {
        if (!m_created)
        {
            m_created = true;
            onCreatePage();
        }
        if (m_initNeeded)
        {
            // cleared first: initializePage may ask for another run
            m_initNeeded = false;
            initializePage();
        }
        onSetActive();
    }

    public void setInitNeeded()
    {
        m_initNeeded = true;
    }

    public Container getInteractiveArea()
    {
        return m_content;
    }

    public Container getContent()
    {
        return m_content;
    }

    public void setLabel(String label)
    {
        m_label = label;
    }

    String getLabel()
    {
        return m_label;
    }

    public void setImage(Image image)
    {
        m_image = image;
    }

    Image getImage()
    {
        return m_image;
    }

    public void setHelpTopic(String topic)
    {
        m_helpTopic = topic;
    }

    String getHelpTopic()
    {
        return m_helpTopic;
    }

    public void setInitialFocus(Component c)
    {
        m_initialFocus = c;
    }

    Component getInitialFocus()
    {
        return m_initialFocus;
    }

    public WizardExt getWizard()
    {
        return m_wizard;
    }

    /** false hides the page from navigation (Next/Back skip it, like a disabled page). */
    public void setVisible(boolean visible)
    {
        m_visible = visible;
        if (m_wizard != null)
            m_wizard.updateButtons();
    }
}

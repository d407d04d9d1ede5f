/*
 * Stand-in for the console toolkit's property page for a storage object (oracle.sysman.vto.VtoDBPropertyPage).
 * The sheet it is added to (getPS()) calls the hooks: onCreatePage once before the page is first
 * shown, initializePage before it is shown after a new object was set (setObject), and onSetActive
 * each time the page's tab becomes the current one. The page edits the object it is given.
 */
package oracle.sysman.vto;

import oracle.sysman.vbo.VboObject;

public class VtoDBPropertyPage extends VtoPropertyPage
{
    String m_title;
    VtoPropertySheet m_ps;
    boolean m_created;
    boolean m_initNeeded = true;
    private VboObject m_object;

    public VtoDBPropertyPage(String title)
    {
        m_title = title;
    }

    /** The property sheet that shows this page (null until it is added to one). */
    public VtoPropertySheet getPS()
    {
        return m_ps;
    }

    public void setObject(VboObject obj)
    {
        m_object = obj;
    }

    protected VboObject getObject()
    {
        return m_object;
    }

    public void onCreatePage()
    {
    }

    protected void initializePage()
    {
    }

    public void onSetActive()
    {
    }

    /** Runs the hooks due when the page becomes the current one. */
    void activate()
    {
        if (!m_created)
        {
            m_created = true;
            onCreatePage();
        }
        if (m_initNeeded)
        {
            m_initNeeded = false;
            initializePage();
        }
        onSetActive();
        revalidate();
        repaint();
    }
}

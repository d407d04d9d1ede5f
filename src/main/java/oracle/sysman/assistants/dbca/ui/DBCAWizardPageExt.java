package oracle.sysman.assistants.dbca.ui;

import oracle.sysman.assistants.dbca.backend.Host;
import oracle.sysman.assistants.util.wizard.WizardPageExt;

/**
 * Base class of the wizard pages of the assistant. It adds access to the host the wizard
 * runs for; everything else (label, image, help topic, interactive area and the life-cycle
 * hooks) comes from WizardPageExt. It shows nothing itself.
 * <p>
 * @see WizardPageExt
 */
public abstract class DBCAWizardPageExt extends WizardPageExt
{
    public DBCAWizardPageExt()
    {
        super();
    }

    /**
     * Builds the page's components; called once, before the page is first shown.
     */
    protected abstract void onCreatePage();

    /**
     * Copies the host's values into the page's controls; called before the page is shown
     * whenever setInitNeeded() was called.
     */
    protected abstract void initializePage();

    /**
     * The host of the wizard the page belongs to. Valid once the page was added to the
     * wizard, i.e. not in the page's constructor.
     */
    public Host getHost()
    {
        // The cast assumes the wizard's object is a DBCAWizard; any other wizard object throws
        // ClassCastException.
        return ((DBCAWizard) getWizard().getWizardObject()).getHost();
    }
}

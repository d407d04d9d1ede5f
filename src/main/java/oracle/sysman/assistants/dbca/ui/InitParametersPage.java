package oracle.sysman.assistants.dbca.ui;

import java.awt.BorderLayout;
import java.awt.Image;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.ResourceBundle;

import oracle.ewt.EwtComponent;
import oracle.ewt.graphics.ImageUtils;
import oracle.ewt.lwAWT.LWButton;
import oracle.ewt.lwAWT.LWComponent;
import oracle.ops.mgmt.trace.Trace;
import oracle.sysman.assistants.dbca.backend.BackendResource;
import oracle.sysman.assistants.dbca.backend.Host;

/**
 * The InitParametersPage is a wizard page which holds a tabbed panel for
 * initialization parameters.
 */
public class InitParametersPage extends DBCATabPanelWizardPage
        implements ActionListener {
    /**
     * The image displayed on this page.
     */
    private final Image IMAGE = ImageUtils.getImageResource(this.getClass(),
            "images/initialization_parameters.gif");

    /**
     * The tab panel.
     */
    private InitParametersTabPanel m_tabPanelObject;

    /**
     * The "All Initialization Parameters" button.
     */
    private LWButton m_allInitParamsButton;

    /**
     * The "Variables" button.
     */
    private LWButton m_variablesButton;

    /**
     * The "All Initialization Parameters" dialog.
     */
    private AllInitParamsDialog m_allInitParamsDialog;

    /**
     * The tab panel.
     */
    private LWComponent m_tabPanel;

    /**
     * Builds only the label and image here. The components are created in onCreatePage and the tab
     * contents in initializePage.
     */
    public InitParametersPage() {
        ResourceBundle rbundle =
                UIResource.getUIResource().getResource();

        setLabel(rbundle.getString("INIT_PARAMS_PAGE_TITLE"));
        setImage(IMAGE);
    }

    /**
     * This method is called when the page is created. It should add all
     * the components in the page.
     */
    protected void onCreatePage() {
        // Set up the page
        EwtComponent panel = (EwtComponent) getInteractiveArea();

        panel.setLayout(new BorderLayout(0, 5));

        ResourceBundle rbundle =
                UIResource.getUIResource().getResource();

        // The Variables button is created before the tab panel because the panel receives it, and
        // its tab pages show or hide it when they become active.
        m_variablesButton =
                new LWButton(rbundle.getString("VARIABLES_BUTTON"));
        m_tabPanelObject =
                new InitParametersTabPanel(getHost(), m_variablesButton);

        // Button panel.
        LWComponent buttonsPanel = new LWComponent();

        buttonsPanel.setLayout(new BorderLayout(0, 0));

        m_allInitParamsButton =
                new LWButton(rbundle.getString("ALL_INIT_PARAMS_LABEL"));
        // Marking the button both leftmost and rightmost draws it as a standalone button rather
        // than as part of a joined button group.
        m_allInitParamsButton.setLeftmost(true);
        m_allInitParamsButton.setRightmost(true);
        m_allInitParamsButton.addActionListener(this);
        buttonsPanel.add(m_allInitParamsButton, BorderLayout.WEST);

        m_variablesButton.setLeftmost(true);
        m_variablesButton.setRightmost(true);
        m_variablesButton.addActionListener(this);
        buttonsPanel.add(m_variablesButton, BorderLayout.EAST);

        panel.add(buttonsPanel, BorderLayout.SOUTH);
    }

    /**
     * In this method, we rebuild the page's contents since very little is
     * done statically in onCreatePage. The only things already in the page
     * are the image and the two buttons.
     */
    protected void initializePage() {
        // Remove the old one if any
        EwtComponent panel = (EwtComponent) getInteractiveArea();

        // initializePage runs every time the page is shown. The previous tab panel must be removed
        // first, or a second one would be added to the CENTER slot.
        if (m_tabPanel != null) {
            panel.remove(m_tabPanel);
        }

        // A new tab panel is built on each visit so it reflects the current host settings, such as
        // options chosen on earlier pages.
        m_tabPanel = m_tabPanelObject.createTabPanel();

        setTabPanel(m_tabPanelObject);
        panel.add(m_tabPanel, BorderLayout.CENTER);
        // The page is validated again because a component was swapped after the page had been laid
        // out. Without this the new panel may not be sized or shown.
        panel.validate();

        // With 5 pages in the tab panel the wizard must finish here.
        if (m_tabPanelObject.getNumPages() == 5) {
            // When the tab panel has exactly 5 pages, this is treated as the last page, so the
            // wizard is forced to finish here. Any other count leaves the wizard free to continue.
            getWizard().setMustFinish(true);
        }
    }

    /**
     * Common page validation.
     * 
     * @return boolean true if successful, false otherwise
     */
    public boolean validate() {
        // Validation stops here if the base class rejects the page. In that case no SPFile checks
        // run and no undo settings are changed.
        if (!super.validate())
            return false;

        Host host = getHost();
        boolean retval = true;

        if (host.getInitParamAttributes().useSPFile()) {

            Trace.out("InitParametersPage->validate: in SPFile condition");
            String spFileName = host.getInitParamAttributes().getSPFile();

            Trace.out(new StringBuffer().append(
                    "original spFileName with variables =").append(
                    spFileName).toString());

            ResourceBundle rbundle =
                    BackendResource.getBackendResource().getMessageResource();

            // An empty or blank SPFile name shows a message and fails validation. The check is
            // only made when an SPFile is in use.
            if ((spFileName == null || spFileName.trim().equals(""))) {
                host.getMessageHandler().showMessage(
                        rbundle.getString("SPFILE_NOT_ENTERED"));
                return false;
            } else if (host.isDBCreationMode() &&
                    host.getStorageType() != 1) {
                // The SPFile path is only verified when creating a database with a storage type
                // other than 1.
                if (!host.getVerifier().validateSPFile(spFileName, true)) {
                    return false;
                }
            }
        }

        // Set undo management from the undo_management parameter
        String undoManagement =
                host.getInitParamAttributes().getDBParameter("undo_management").getStringValue();

        // Only the value AUTO, matched without regard to case, turns undo management on. Any other
        // value turns it off. The value is read without a null check, so the undo_management
        // parameter must exist and have a value.
        if (undoManagement.equalsIgnoreCase("AUTO"))
            host.getInitParamAttributes().setUndoManagement(true);
        else
            host.getInitParamAttributes().setUndoManagement(false);

        Trace.out("InitParametersPage->validate: calling createUndoAttributes");

        // Undo attributes are only created when host.isOPS() is true. This runs after the undo
        // management flag is set, so that flag is already current when they are created.
        if (host.isOPS())
            host.createUndoAttributes();

        return retval;
    }

    /**
     * Handle the action events interested in this class.
     */
    public void actionPerformed(ActionEvent event) {
        if (event.getSource() == m_allInitParamsButton) {
            // Create the dialog on first use, otherwise refresh it.
            if (m_allInitParamsDialog == null) {
                Trace.out("InitParametersPage->actionPerformed: Calling constructorh method");
                // The dialog is built once and reused. On later clicks it is refreshed, so it
                // shows any edits made since it was last opened.
                m_allInitParamsDialog = new AllInitParamsDialog(getHost());
            } else {
                Trace.out("InitParametersPage->actionPerformed: Calling refresh method");
                m_allInitParamsDialog.refresh();
            }

            m_allInitParamsDialog.show();
        } else if (event.getSource() == m_variablesButton) {
            VariablesDialog variablesDialog =
                    VariablesDialog.getVariablesDialog(getHost());

            variablesDialog.setVariablesList();
            variablesDialog.show();
        }
    }

    /**
     * Set the page active.
     */
    public void onSetActive() {
        super.onSetActive();
    }
}

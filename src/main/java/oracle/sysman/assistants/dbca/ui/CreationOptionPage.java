/*
 * A wizard page where the user picks which outputs to produce: a database, a saved template,
 * generated creation scripts, or a mix of these. It also collects the template name, template
 * description and scripts destination. onCreatePage builds the controls once, and initializePage
 * reloads their state from the Host. Checkbox events and focus-loss events write each change
 * straight back to the Host, so the Host holds the chosen modes and texts that validate later
 * reads. Template saving is Host mode 4 and script generation is mode 2, and each handler ends by
 * calling setFinishState.
 */
package oracle.sysman.assistants.dbca.ui;

import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Image;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.FocusEvent;
import java.awt.event.FocusListener;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.io.File;
import java.text.MessageFormat;
import java.util.ResourceBundle;

import oracle.ewt.EwtComponent;
import oracle.ewt.dialog.directory.DirectoryDialog;
import oracle.ewt.graphics.ImageUtils;
import oracle.ewt.layout.GroupBoxContainer;
import oracle.ewt.lwAWT.LWButton;
import oracle.ewt.lwAWT.LWCheckbox;
import oracle.ewt.lwAWT.LWLabel;
import oracle.ewt.lwAWT.lwText.LWTextArea;
import oracle.ewt.lwAWT.lwText.LWTextField;
import oracle.ewt.textWrapper.WordWrapper;
import oracle.sysman.assistants.dbca.backend.BackendResource;
import oracle.sysman.assistants.dbca.backend.Host;
import oracle.sysman.assistants.util.ConstrainedMultiLineLabel;
import oracle.sysman.assistants.util.Layout;

public class CreationOptionPage extends DBCAWizardPageExt implements ItemListener, ActionListener, FocusListener
{
    /**
     * Loaded relative to this class's package, once per page instance.
     */
    private final Image IMAGE = ImageUtils.getImageResource(getClass(), "images/operation_options.gif");

    // UI controles

    private LWCheckbox m_createDB;
    private LWCheckbox m_createTemplate;
    private LWCheckbox m_createScript;
    private LWTextField m_templateName;
    private LWTextArea m_templateDesc;

    /**
     * Kept as a field, unlike the template group box, so that setScriptCtlVisible can hide the
     * whole scripts group later.
     */
    private GroupBoxContainer m_gbscriptPanel;

    private ConstrainedMultiLineLabel m_scriptsDestLabel;
    private LWTextField m_scriptsDest;
    private LWButton m_scriptsDestBrowseButton;


    /**
     * Only the page image and title are set here; every control field stays null until
     * onCreatePage runs.
     */
    public CreationOptionPage()
    {
        setImage(IMAGE);

        ResourceBundle rbundle = UIResource.getUIResource().getResource();

        setLabel(rbundle.getString("CREATION_OPTION_TITLE"));
    }


    /**
     * The same GridBagLayout instance is set on the content panel and on both inner panels, and
     * one constraints object is passed to every AddComponent call.
     */
    protected void onCreatePage()
    {
        ResourceBundle rbundle = UIResource.getUIResource().getResource();

        EwtComponent contentPanel = (EwtComponent) getInteractiveArea();

        // Layout Manager
        GridBagLayout gbl = new GridBagLayout();
        GridBagConstraints gbc = new GridBagConstraints();

        setHelpTopic(HelpID.CREATION_OPTION);

        contentPanel.setLayout(gbl);

        // Wrappable page description

        ConstrainedMultiLineLabel pageDesc = new ConstrainedMultiLineLabel(WordWrapper.getTextWrapper(),
            rbundle.getString("CREATION_OPTION_PAGE_DESC"));

        // A gridwidth of REMAINDER makes each top-level item take a whole row of the content
        // panel.
        Layout.AddComponent(pageDesc, contentPanel, gbl, gbc, GridBagConstraints.HORIZONTAL, GridBagConstraints.NORTHWEST,
            -1, -1, GridBagConstraints.REMAINDER, 1, 1.0, 0.0, new Insets(0, 0, 0, 0));


        // checkboxes for creating db or template or both

        m_createDB = new LWCheckbox(rbundle.getString("CREATE_DATABASE"), true);
        m_createDB.addItemListener(this);

        Layout.AddComponent(m_createDB, contentPanel, gbl, gbc, GridBagConstraints.HORIZONTAL, GridBagConstraints.NORTHWEST,
            -1, -1, GridBagConstraints.REMAINDER, 1, 1.0, 0.0, new Insets(10, 26, 0, 0));

        EwtComponent templatePanel = new EwtComponent();
        templatePanel.setLayout(gbl);

        m_createTemplate = new LWCheckbox(rbundle.getString("SAVE_AS_TEMPLATE"), false);
        m_createTemplate.addItemListener(this);

        // The checkbox becomes the header of a group box around the template fields, which it
        // enables and disables.
        GroupBoxContainer gbtemplatePanel = new GroupBoxContainer(m_createTemplate, templatePanel);
        Layout
            .AddComponent(gbtemplatePanel, contentPanel, gbl, gbc, GridBagConstraints.HORIZONTAL, GridBagConstraints.NORTHWEST,
                -1, -1, GridBagConstraints.REMAINDER, 1, 1.0, 0.0, new Insets(10, 10, 0, 0));


        LWLabel select_label = new LWLabel(rbundle.getString("TEMPLATE_NAME"));
        Layout.AddComponent(select_label, templatePanel, gbl, gbc, GridBagConstraints.NONE, GridBagConstraints.WEST, -1, -1, 1, 1, 0, 0,
            new Insets(10, 10, 0, 0));

        m_templateName = new LWTextField();
        select_label.setLabelFor(m_templateName);
        m_templateName.addFocusListener(this);
        // A gridwidth of 0 equals GridBagConstraints.REMAINDER, so the name field ends the row
        // that the label starts.
        Layout.AddComponent(m_templateName, templatePanel, gbl, gbc, GridBagConstraints.HORIZONTAL, GridBagConstraints.NORTHWEST,
            -1, -1, 0, 1, 0.0, 0.0, new Insets(10, 10, 0, 10));

        select_label = new LWLabel(rbundle.getString("TEMPLATE_DESC"));
        Layout.AddComponent(select_label, templatePanel, gbl, gbc, GridBagConstraints.HORIZONTAL, GridBagConstraints.NORTHWEST, -1,
            -1, 1, 1, 0.0, 0.0, new Insets(10, 10, 0, 0));

        m_templateDesc = new LWTextArea();
        select_label.setLabelFor(m_templateDesc);
        m_templateDesc.setRows(4);
        m_templateDesc.addFocusListener(this);

        // BOTH fill with weights 1.0 lets the four-row description area grow with the group box.
        Layout.AddComponent(m_templateDesc, templatePanel, gbl, gbc, GridBagConstraints.BOTH, GridBagConstraints.NORTHWEST, -1, -1, 0, 1, 1.0, 1.0,
            new Insets(10, 10, 10, 10));

        // Generate scripts check box

        EwtComponent scriptPanel = new EwtComponent();
        scriptPanel.setLayout(gbl);

        m_createScript = new LWCheckbox(rbundle.getString("GENERATE_SCRIPTS"), false);
        m_createScript.addItemListener(this);

        m_gbscriptPanel = new GroupBoxContainer(m_createScript, scriptPanel);
        Layout.AddComponent(m_gbscriptPanel, contentPanel, gbl, gbc, GridBagConstraints.HORIZONTAL, GridBagConstraints.NORTHWEST,
            -1, -1, GridBagConstraints.REMAINDER, 1, 1.0, 0.0, new Insets(10, 10, 0, 0));

        m_scriptsDestLabel = new ConstrainedMultiLineLabel(rbundle.getString("SCRIPTS_DESTINATION"));
        Layout.AddComponent(m_scriptsDestLabel, scriptPanel, gbl, gbc, GridBagConstraints.NONE, GridBagConstraints.WEST, -1, -1, 1, 1, 0, 0,
            new Insets(10, 10, 10, 0));

        m_scriptsDest = new LWTextField();
        m_scriptsDest.addFocusListener(this);
        // Label, field and Browse button share one row, and the field's weightx of 1 gives it all
        // spare width.
        Layout.AddComponent(m_scriptsDest, scriptPanel, gbl, gbc, GridBagConstraints.HORIZONTAL, GridBagConstraints.WEST, -1,
            -1, 1, 1, 1, 0, new Insets(10, 10, 10, 0));

        m_scriptsDestBrowseButton = new LWButton(rbundle.getString("BROWSE_BTN"));
        m_scriptsDestBrowseButton.addActionListener(this);
        Layout.AddComponent(m_scriptsDestBrowseButton, scriptPanel, gbl, gbc, GridBagConstraints.NONE, GridBagConstraints.WEST, -1, -1, 0, 1, 0, 0,
            new Insets(10, 10, 10, 10));

        // An empty label with weighty 1.0 takes the leftover vertical space and keeps the groups
        // above pinned to the top.
        Layout.AddComponent(new LWLabel(), contentPanel, gbl, gbc, GridBagConstraints.NONE, GridBagConstraints.NORTHWEST, -1, -1, 0, 1, 0, 1.0,
            new Insets(10, 0, 10, 10));
    }


    protected void initializePage()
    {
        Host host = getHost();

        m_createDB.setState(host.isDBCreationMode());
        m_createTemplate.setState(host.isModeSet(4));

        // The template name is reset to the database unique name from the common attributes on
        // every initialization, so any name typed earlier is replaced before the field is filled.
        host.setTemplateName(host.getCommonAttributes().getDBUniqueName());
        m_templateName.setText(host.getTemplateName());
        m_templateDesc.setText(host.getTemplateDesc());
        m_createScript.setState(host.isModeSet(2));
        m_scriptsDest.setText(host.getScriptsDestination());

        // disable all template and script UI if appropriate

        setTemplateCtlEnabled(m_createTemplate.getState());
        setScriptCtlEnabled(m_createScript.getState());
        
        // For a clone template the scripts checkbox, label, field, button and group box are all
        // hidden. Otherwise they are shown again, because the page can be reinitialized with
        // another template.
        if(host.getTemplateManager().getCurrentTemplate().isClone()){
        	setScriptCtlVisible(false);
        }else{
        	setScriptCtlVisible(true);
        }
        setFinishState();

    }


    /**
     * Routes each checkbox toggle by its source. Every branch updates the Host first and then
     * refreshes the finish state.
     */
    public void itemStateChanged(ItemEvent event)
    {
        if(event.getSource() == m_createDB)
        {
            onCreateDBChanged();
        }
        else if(event.getSource() == m_createTemplate)
        {
            onCreateTemplateChanged();
        }
        else if(event.getSource() == m_createScript)
        {
            onCreateScriptChanged();
        }
    }


    private void onCreateDBChanged()
    {
        Host host = getHost();
        host.setDBCreationMode(m_createDB.getState());
        setFinishState();
    }


    private void onCreateTemplateChanged()
    {
        Host host = getHost();

        // The checkbox state is written into Host mode 4, which validate and setFinishState read
        // back.
        host.setMode(4, m_createTemplate.getState());

        setTemplateCtlEnabled(m_createTemplate.getState());
        setFinishState();
    }


    private void onCreateScriptChanged()
    {
        Host host = getHost();
        // Same pattern for script generation, stored as Host mode 2.
        host.setMode(2, m_createScript.getState());

        setScriptCtlEnabled(m_createScript.getState());
        setFinishState();
    }


    private void setTemplateCtlEnabled(boolean status)
    {
        m_templateName.setEnabled(status);
        m_templateDesc.setEnabled(status);
    }


    private void setScriptCtlEnabled(boolean status)
    {

        m_scriptsDest.setEnabled(status);
        m_scriptsDestBrowseButton.setEnabled(status);
    }

    /**
     * validate() on the interactive area makes the layout recompute after the components change
     * visibility.
     */
    private void setScriptCtlVisible(boolean status)
    {

        m_scriptsDest.setVisible(status);
        m_scriptsDestBrowseButton.setVisible(status);
        m_createScript.setVisible(status);
        m_gbscriptPanel.setVisible(status);
	m_scriptsDestLabel.setVisible(status);
        getInteractiveArea().validate();
    }

    public void focusGained(FocusEvent event)
    {
    }


    /**
     * Typed text reaches the Host only when a field loses focus. Until then, the Host still holds
     * the old name, description or destination.
     */
    public void focusLost(FocusEvent event)
    {
        if(event.getComponent() == m_templateName)
        {
            onTemplateNameChanged();
        }
        else if(event.getComponent() == m_templateDesc)
        {
            onTemplateDescChanged();
        }
        else if(event.getComponent() == m_scriptsDest)
        {
            onScriptsDestChanged();
        }
    }


    private void onTemplateNameChanged()
    {
        getHost().setTemplateName(m_templateName.getText());
    }


    private void onTemplateDescChanged()
    {
        getHost().setTemplateDesc(m_templateDesc.getText());
    }


    private void onScriptsDestChanged()
    {
        getHost().setScriptsDestination(m_scriptsDest.getText());

    }


    /**
     * The directory dialog opens at the current field text and allows creating a new folder.
     */
    public void actionPerformed(ActionEvent event)
    {
        if(event.getSource() == m_scriptsDestBrowseButton)
        {
            ResourceBundle rbundle = UIResource.getUIResource().getResource();

            DirectoryDialog dirDlg = new DirectoryDialog(((UIHost) getHost()).getTopLevelFrame(), rbundle
                .getString("SCRIPTS_DEST_DLG_TITLE"));
            dirDlg.setCreateAllowed(true);
            dirDlg.setMessage(rbundle.getString("SCRIPTS_DEST_DLG_DESC"));

            File defaultDir = new File(m_scriptsDest.getText());
            File selectedDir = dirDlg.runDialog(defaultDir);

            // A null result leaves the field and the Host unchanged. Otherwise the absolute path
            // is shown and pushed to the Host at once, because no focus loss follows a dialog
            // choice.
            if(selectedDir != null)
            {
                m_scriptsDest.setText(selectedDir.getAbsolutePath());
                onScriptsDestChanged();
            }

        }
    }


    /**
     * Checks run in a fixed order: some output selected, then a template name present, then the
     * template file check. The first failing check shows a message and keeps the user on the page.
     */
    public boolean validate()
    {
        // do the necessary validations to make sure whether we can finish/next from this page

        Host host = getHost();
        ResourceBundle msgBundle = BackendResource.getBackendResource().getMessageResource();

        // make sure that atleast one mode is selected

        if(!(host.isModeSet(6) || host.isDBCreationMode()))
        {
            host.getMessageHandler().showMessage(msgBundle.getString("SELECT_ATLEAST_OPTION_BEFORE_FINISH"));
            return false;
        }

        // If template creation is selected, template name must be specified

        if(host.isModeSet(4))
        {

            // The name is read from the text field rather than from the Host, and only an exactly
            // empty string fails. A name of spaces passes this check.
            if((m_templateName.getText()).equals(""))
            {
                getHost().getMessageHandler().showMessage(msgBundle.getString("TEMPLATENAME_REQUIRED_MESSAGE"),
                    0, 1, 0);
                return false;
            }

            // make sure the filename to save this template doesn't already exist;
            // if it does, ask user for confirmation

            String filename = getHost().getFullTemplateFileName();

            // A null file name skips the overwrite prompt, and validation passes.
            if(filename != null && (new File(filename)).exists())
            {

                String[] values = new String[1];
                values[0] = filename;

                boolean declined = host.getMessageHandler().showMessage(MessageFormat.format(msgBundle
                    .getString("TEMPLATE_FILE_EXISTS"), values), 0,
                    3, 5) == 5;

                // Returns false, staying on the page, only when the user answers No (5). Any other
                // answer returns true and goes on, and the existing template file is overwritten.
                return (!declined);
            }
        }


        return true;
    }


    /**
     * Acts only when the same mode check that validate uses finds nothing selected. It then forces
     * the wizard to finish and marks the page for reinitialization. No shown code sets must-finish
     * back to false.
     */
    private void setFinishState()
    {

        Host host = getHost();

        if(!(host.isModeSet(6) || host.isDBCreationMode()))
        {
            getWizard().setMustFinish(true);
            setInitNeeded();
        }

    }

}

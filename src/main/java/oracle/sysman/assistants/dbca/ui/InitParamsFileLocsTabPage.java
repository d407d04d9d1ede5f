/*
 * Lets the user choose between a server parameter file and a text init file for the new database,
 * and edit each file's path, keeping the Host's InitParamAttributes in step with the widgets.
 * onCreatePage builds the controls and, for OPS database creation without raw devices, rewrites
 * the stored spfile path so it includes the DB_NAME variable. initializePage then copies the
 * stored paths and the spfile flag into the controls. After that, radio changes switch which path
 * field is enabled, and losing focus writes a field's text back to the attributes. onCreatePage
 * must run before initializePage or any listener method, because the widget fields stay null until
 * it runs.
 */
package oracle.sysman.assistants.dbca.ui;

import java.awt.Frame;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.event.FocusEvent;
import java.awt.event.FocusListener;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.io.File;
import java.util.ResourceBundle;

import oracle.ewt.EwtComponent;
import oracle.ewt.lwAWT.LWButton;
import oracle.ewt.lwAWT.LWCheckbox;
import oracle.ewt.lwAWT.LWCheckboxGroup;
import oracle.ewt.lwAWT.LWLabel;
import oracle.ewt.lwAWT.lwText.LWTextField;
import oracle.ewt.textWrapper.WordWrapper;
import oracle.ops.mgmt.trace.Trace;
import oracle.sysman.assistants.dbca.backend.BackendResource;
import oracle.sysman.assistants.dbca.backend.CommandLineArguments;
import oracle.sysman.assistants.dbca.backend.DBOptionAttributes;
import oracle.sysman.assistants.dbca.backend.Host;
import oracle.sysman.assistants.util.ConstrainedMultiLineLabel;
import oracle.sysman.assistants.util.Layout;
import oracle.sysman.assistants.util.attributes.CommonAttributes;
import oracle.sysman.assistants.util.attributes.InitParamAttributes;
import oracle.sysman.assistants.util.step.StepID;
import oracle.sysman.assistants.util.tabPanel.TabPanelPageExt;

/**
 * The page registers itself as the item listener of both radios and the focus listener of both
 * path fields, then dispatches on the event source.
 */
public class InitParamsFileLocsTabPage extends TabPanelPageExt implements FocusListener,
 ItemListener
{
    /* Instance Members */

    private Host              m_host;
    /**
     * Owned by the enclosing dialog and shared with other tabs; this page only enables it when the
     * tab becomes active.
     */
    private LWButton          m_variablesButton;
    private LWTextField       m_initFileEdit;
    /**
     * Both radios belong to one LWCheckboxGroup created in onCreatePage, so they act as a pair of
     * exclusive radio buttons.
     */
    private LWCheckbox        m_spFileRadio;
    private LWCheckbox        m_initFileRadio;
    private LWTextField       m_spFileEdit;

    /**
     * No widgets are built here; they are created later in onCreatePage.
     */
    public InitParamsFileLocsTabPage(Host host , LWButton variablesButton)
    {
        ResourceBundle rbundle = UIResource.getUIResource().getResource();

        setLabel(rbundle.getString("FILE_LOCATIONS_TAB_TITLE"));

        m_host = host;
        m_variablesButton = variablesButton;
    }

    /* Override support methods */

    protected void onCreatePage()
    {
        ResourceBundle rbundle = UIResource.getUIResource().getResource();
        GridBagLayout gbl;
        GridBagConstraints gbc;

        gbl = new GridBagLayout();
        gbc = new GridBagConstraints();

        setHelpTopic(HelpID.FILE_LOC_PARAMS);

        EwtComponent parametersFilePanel = (EwtComponent)getContent();
        parametersFilePanel.setLayout(gbl);

        parametersFilePanel.setLayout(gbl);

        LWCheckboxGroup paramFileGroup = new LWCheckboxGroup();
        // The spfile radio starts selected, which matches the spfile field starting enabled and
        // the init file field starting disabled.
        m_spFileRadio = new LWCheckbox(rbundle.getString("USE_SPFILE") , paramFileGroup , true);
        m_spFileRadio.addItemListener(this);
        Layout.AddComponent(m_spFileRadio , parametersFilePanel , gbl , gbc ,
         GridBagConstraints.HORIZONTAL , GridBagConstraints.NORTHWEST , -1 , -1 , 0 , 1 , 1.0 , 0.0 ,
         new Insets(10 , 10 , 0 , 10));

        ConstrainedMultiLineLabel spFileDesc = new ConstrainedMultiLineLabel(WordWrapper.
         getTextWrapper() , rbundle.getString("SP_FILE_DESC"));
        Layout.AddComponent(spFileDesc , parametersFilePanel , gbl , gbc , GridBagConstraints.HORIZONTAL ,
         GridBagConstraints.NORTHWEST , -1 , -1 , 0 , 1 , 1.0 , 0.0 ,
         new Insets(5 , 25 , 0 , 0));

        LWLabel spFileLabel = new LWLabel(rbundle.getString("SP_FILE_NAME"));
        Layout.AddComponent(spFileLabel , parametersFilePanel , gbl , gbc , GridBagConstraints.NONE ,
         GridBagConstraints.WEST , -1 , -1 , 1 , 1 , 0.0 , 0.0 ,
         new Insets(5 , 25 , 0 , 0));

        m_spFileEdit = new LWTextField();
        spFileLabel.setLabelFor(m_spFileEdit);

        m_spFileEdit.addFocusListener(this);
        Layout.AddComponent(m_spFileEdit , parametersFilePanel , gbl , gbc , GridBagConstraints.HORIZONTAL ,
         GridBagConstraints.WEST , -1 , -1 , 0 , 1 , 1.0 , 0.0 ,
         new Insets(5 , 10 , 5 , 10));

        m_initFileRadio = new LWCheckbox(rbundle.getString("USE_INIT_FILE") , paramFileGroup ,
         false);
        Layout.AddComponent(m_initFileRadio , parametersFilePanel , gbl , gbc , GridBagConstraints.HORIZONTAL ,
         GridBagConstraints.NORTHWEST , -1 , -1 , 0 , 1 , 1.0 , 0.0 ,
         new Insets(5 , 10 , 0 , 0));
        m_initFileRadio.addItemListener(this);

        LWLabel initFileLabel = new LWLabel(rbundle.getString("INIT_FILE_NAME"));
        Layout.AddComponent(initFileLabel , parametersFilePanel , gbl , gbc , GridBagConstraints.NONE ,
         GridBagConstraints.WEST , -1 , -1 , 1 , 1 , 0.0 , 0.0 , new Insets(0 , 25 , 0 , 0));

        m_initFileEdit = new LWTextField();
        initFileLabel.setLabelFor(m_initFileEdit);
        m_initFileEdit.setEnabled(false);
        m_initFileEdit.addFocusListener(this);
        Layout.AddComponent(m_initFileEdit , parametersFilePanel , gbl , gbc , GridBagConstraints.HORIZONTAL ,
         GridBagConstraints.WEST , -1 , -1 , 0 , 1 , 1.0 , 0.0 ,
         new Insets(5 , 10 , 5 , 10));

        // An empty label that takes all spare width and height, so the real controls stay packed
        // against the top-left of the tab.
        Layout.AddComponent(new LWLabel("") , parametersFilePanel , gbl , gbc , GridBagConstraints.BOTH ,
         GridBagConstraints.CENTER , -1 , -1 , 0 , 1 , 1.0 , 1.0 , new Insets(10 , 10 , 10 , 10));

        // move sp file name so that it is unique across databases
        if ( m_host.isOPS() && m_host.isDBCreationMode() && !m_host.useRawDevices())
        {
            InitParamAttributes initParamAttrib = m_host.getInitParamAttributes();

            // Keeps the directory of the current spfile path and replaces only the file name, so
            // the file stays in its current directory.
            String path = new File(initParamAttrib.getSPFile()).getParent();

            // The name is "spfile", then the DB_NAME variable in its marked form, then ".ora",
            // joined to the kept directory with the platform separator, so each database gets its
            // own spfile name.
            String fileName = new StringBuffer().append(path).append(CommonAttributes.FILE_SEPARATOR).append(
             "spfile").append(CommonAttributes.getVariableWithMarkers("DB_NAME")).append(
             ".ora").toString();

            // This runs in onCreatePage, before initializePage, so the rewritten path is the one
            // initializePage later puts into the spfile field.
            initParamAttrib.setSPFile(fileName);

            Trace.out(new StringBuffer().append("InitParamsFileLocsTabPage:createPage: spfile = ").append(
             initParamAttrib.getSPFile()).toString());
        }
    }

    protected void initializePage()
    {
        InitParamAttributes initParamAttrib = m_host.getInitParamAttributes();

        // Both path fields are filled no matter which radio is selected, so the hidden choice
        // keeps its value if the user switches.
        m_initFileEdit.setText(initParamAttrib.getInitFile());

        m_spFileEdit.setText(initParamAttrib.getSPFile());

        m_spFileRadio.setState(initParamAttrib.useSPFile());

        // Called directly after setState so that the spfile field's enabled state and the stored
        // flag match the radio without depending on an item event being fired.
        onCreateSPFileChange();
    }

    protected void onSetActive()
    {
        super.onSetActive();

        // The options tab hides its variables button when it becomes active; this tab enables its
        // own.
        m_variablesButton.setEnabled(true);
    }

    public void itemStateChanged(ItemEvent event)
    {
        if (event.getSource() == m_spFileRadio)
        {
            onCreateSPFileChange();
        }
        else if (event.getSource() == m_initFileRadio)
        {
            onInitFileSelection();
        }
    }

    /**
     * Only toggles the field; the choice of init file is recorded solely through the spfile flag
     * that onCreateSPFileChange writes.
     */
    public void onInitFileSelection()
    {
        m_initFileEdit.setEnabled(m_initFileRadio.getState());
    }

    public void onCreateSPFileChange()
    {
        Trace.out("InitParamsFileLocsTabPage: In onCreateSPFileChange function");

        // The flag is stored in the shared attributes, where validate and the rest of the
        // assistant read it.
        m_host.getInitParamAttributes().setUseSPFile(m_spFileRadio.getState());
        m_spFileEdit.setEnabled(m_spFileRadio.getState());
    }

    public void focusGained(FocusEvent event)
    {
    }

    /**
     * Typed text reaches the attributes only when a path field loses focus.
     */
    public void focusLost(FocusEvent event)
    {
        if (event.getComponent() == m_initFileEdit)
        {
            onInitFileChanged();
        }
        if (event.getComponent() == m_spFileEdit)
        {
            onSPFileChanged();
        }
    }

    private void onInitFileChanged()
    {
        m_host.getInitParamAttributes().setInitFile(m_initFileEdit.getText());
    }

    private void onSPFileChanged()
    {
        m_host.getInitParamAttributes().setSPFile(m_spFileEdit.getText());
    }

    /**
     * Returns true unless the spfile check below runs, in which case it returns that check's
     * result.
     */
    public boolean validate()
    {
        boolean retVal = true;
        String value[] = new String[1];
        ResourceBundle rbundle = UIResource.getUIResource().getResource();
        BackendResource.getBackendResource().getMessageResource();

        if ((m_initFileEdit == null || m_initFileEdit.getText().trim().equals("")))
        {
            value[0] = rbundle.getString("INIT_FILE_NAME");
        }

        if (m_host.getInitParamAttributes().useSPFile() && (m_spFileEdit == null ||
         m_spFileEdit.getText().trim().equals("")))
        {
            value[0] = rbundle.getString("SP_FILE_NAME");
        }

        // The verifier check runs only in creation mode, with the spfile option on and a storage
        // type other than 1, and it uses the path last committed on focus loss.
        if (m_host.isDBCreationMode() && m_host.getInitParamAttributes().useSPFile() &&
         (m_host.getStorageType() != 1))
        {
            retVal = m_host.getVerifier().validateSPFile(m_host.getInitParamAttributes().getSPFile(), true);
        }

        return retVal;
    }

    /* For testing purposes only */
    public static void main(String[] args)
    {
        // A stand-alone harness that calls the page methods in the order a dialog needs: build the
        // widgets, add the content to the frame, then initialize from the attributes.
        Frame fr = new Frame();
        CommandLineArguments cmdArgs = new CommandLineArguments(args);

        Host host = new InteractiveHost("e:\\oracle920Rel12" , cmdArgs);
        InitParamsFileLocsTabPage page = new InitParamsFileLocsTabPage(host , new LWButton(
         "Variables..."));

        DBOptionAttributes dbOptionAttr = host.getDBOptionAttributes();
        host.getStepManager();

        dbOptionAttr.setOptionSelected(false , StepID.SPATIAL);

        page.onCreatePage();

        fr.add(page.getContent());
        fr.setSize(600 , 400);
        page.initializePage();
        fr.setVisible(true);
    }

}

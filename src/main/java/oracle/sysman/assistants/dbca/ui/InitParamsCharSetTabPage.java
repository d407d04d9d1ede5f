/*
 * Builds a wizard tab page for the database character set, national character set, NLS language
 * and NLS territory, and keeps these values in the host's InitParamAttributes. onCreatePage lays
 * out radio buttons and drop-down choices and fills the choices from lists that
 * InitParamAttributes provides. initializePage then selects the values currently stored in those
 * attributes and writes non-default nls_language and nls_territory values back. After that, each
 * user change goes through itemStateChanged to a handler that writes the new value straight into
 * the shared attributes. onCreatePage must run before initializePage, because every field that
 * initializePage uses is created there.
 */
package oracle.sysman.assistants.dbca.ui;

import java.awt.Frame;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.text.MessageFormat;
import java.util.ResourceBundle;

import oracle.ewt.EwtComponent;
import oracle.ewt.UIManager;
import oracle.ewt.dataSource.ArrayOneDDataSource;
import oracle.ewt.lwAWT.LWButton;
import oracle.ewt.lwAWT.LWCheckbox;
import oracle.ewt.lwAWT.LWCheckboxGroup;
import oracle.ewt.lwAWT.LWChoice;
import oracle.ewt.lwAWT.LWLabel;
import oracle.ewt.textWrapper.WordWrapper;
import oracle.sysman.assistants.dbca.backend.CommandLineArguments;
import oracle.sysman.assistants.dbca.backend.DBOptionAttributes;
import oracle.sysman.assistants.dbca.backend.Host;
import oracle.sysman.assistants.util.ConstrainedMultiLineLabel;
import oracle.sysman.assistants.util.Layout;
import oracle.sysman.assistants.util.attributes.DBParameter;
import oracle.sysman.assistants.util.attributes.InitParamAttributes;
import oracle.sysman.assistants.util.step.StepID;
import oracle.sysman.assistants.util.tabPanel.TabPanelPageExt;

/**
 * One ItemListener, this page, serves all three radio buttons and all four choices, and
 * itemStateChanged tells them apart by event source.
 */
public class InitParamsCharSetTabPage extends TabPanelPageExt
        implements ItemListener {
    /**
     * The host object.
     */
    private Host m_host;

    /**
     * The "Variables" button.
     */
    private LWButton m_variablesButton;
    /**
     * Holds the full character set list. It can be used only while m_charSetListRadio is the
     * selected radio.
     */
    private LWChoice m_charSetChoice;
    private LWChoice m_nationalCharSetChoice;
    private LWChoice m_nlsLangChoice;
    private LWChoice m_nlsTerritoryChoice;
    /**
     * The three radio buttons below share m_charSetGroup, which makes them act as one radio group.
     * initializePage decides which one starts selected.
     */
    private LWCheckbox m_UTFRadio;
    private LWCheckbox m_defaultRadio;
    private LWCheckbox m_charSetListRadio;
    private LWCheckboxGroup m_charSetGroup;
    /**
     * The NLS values treated as defaults. The matching parameter is written only when the chosen
     * value differs from these.
     */
    public static final String DEFAULT_NLS_LANG = "AMERICAN";
    public static final String DEFAULT_NLS_TERRITORY = "AMERICA";

    /**
     * Only stores the host and the Variables button shared with the owning page. No components
     * exist until onCreatePage runs.
     */
    public InitParamsCharSetTabPage(Host host, LWButton variablesButton) {
        ResourceBundle rbundle =
                UIResource.getUIResource().getResource();

        setLabel(rbundle.getString("CHAR_SET_TITLE"));
        m_host = host;
        m_variablesButton = variablesButton;
    }

    /**
     * This method is called when the page is created. It should add all
     * the components in the page.
     */
    protected void onCreatePage() {
        // The attributes supply the default character set for the note text and the lists that
        // fill the choices.
        InitParamAttributes initParamAttrib =
                m_host.getInitParamAttributes();

        // Read resource.
        ResourceBundle rbundle =
                UIResource.getUIResource().getResource();

        // Create the tab page.
        EwtComponent contentPanel = (EwtComponent) getContent();
        GridBagLayout gbl = new GridBagLayout();
        GridBagConstraints gbc = new GridBagConstraints();

        // The content panel uses one GridBagLayout. The character set controls sit in a nested
        // grid inside a group box, and the remaining labels and choices sit directly in the outer
        // grid.
        setHelpTopic(HelpID.CHAR_SET);
        contentPanel.setLayout(gbl);

        // Database Character Set.
        EwtComponent charSetPanel = new EwtComponent();

        // The group box takes all extra horizontal space (weight 1.0) but no extra vertical space.
        Layout.AddComponent(charSetPanel, contentPanel, gbl, gbc,
                GridBagConstraints.HORIZONTAL,
                GridBagConstraints.NORTHWEST,
                GridBagConstraints.RELATIVE,
                GridBagConstraints.RELATIVE, 0,
                1, 1.0, 0.0, new Insets(5, 10, 0, 10));

        GridBagLayout gblcharSetPanel = new GridBagLayout();
        GridBagConstraints gbccharSetPanel = new GridBagConstraints();

        charSetPanel.setLayout(gblcharSetPanel);

        charSetPanel.setBorderPainter(UIManager.createGroupBoxPainter(
                rbundle.getString("DATABASE_CHAR_SET")));

        // Use default character set.
        m_charSetGroup = new LWCheckboxGroup();
        // All three radios start unselected. initializePage picks one based on the current
        // character set.
        m_defaultRadio =
                new LWCheckbox(rbundle.getString("USE_DEFAULT_CHAR_SET"),
                        m_charSetGroup, false);
        Layout.AddComponent(m_defaultRadio,
                charSetPanel, gblcharSetPanel, gbccharSetPanel,
                GridBagConstraints.NONE,
                GridBagConstraints.WEST,
                GridBagConstraints.RELATIVE,
                GridBagConstraints.RELATIVE, 0, 1,
                1.0, 0.0, new Insets(5, 10, 0, 0));
        m_defaultRadio.addItemListener(this);

        // A single-element argument array for MessageFormat. It first carries the default
        // character set into the default note, then "AL32UTF8" into the Unicode radio label and
        // its note.
        String[] values = new String[1];

        values[0] = initParamAttrib.getDefaultCharset();

        // The note is built from the default charset, for example "{0}" in DEFAULT_NLS_NOTE-style
        // text is replaced by the value from getDefaultCharset.
        ConstrainedMultiLineLabel charSetLabel1 =
                new ConstrainedMultiLineLabel(WordWrapper.getTextWrapper(),
                        MessageFormat.format(rbundle.getString("DEFAULT_CHAR_SET_NOTE"),
                                values));

        Layout.AddComponent(charSetLabel1,
                charSetPanel, gblcharSetPanel, gbccharSetPanel,
                GridBagConstraints.BOTH,
                GridBagConstraints.WEST,
                GridBagConstraints.RELATIVE,
                GridBagConstraints.RELATIVE,
                0, 1, 1.0, 0.0, new Insets(5, 25, 0, 0));

        // Use the unicode character set.
        values[0] = "AL32UTF8";
        m_UTFRadio =
                new LWCheckbox(MessageFormat.format(rbundle.getString("USE_UNICODE_CHAR_SET"),
                        values), m_charSetGroup, false);

        Layout.AddComponent(m_UTFRadio,
                charSetPanel, gblcharSetPanel, gbccharSetPanel,
                GridBagConstraints.NONE,
                GridBagConstraints.WEST,
                GridBagConstraints.RELATIVE,
                GridBagConstraints.RELATIVE, 0, 1,
                1.0, 0.0, new Insets(10, 10, 0, 0));
        m_UTFRadio.addItemListener(this);

        ConstrainedMultiLineLabel charSetLabel2 =
                new ConstrainedMultiLineLabel(WordWrapper.getTextWrapper(),
                        MessageFormat.format(rbundle.getString("UNICODE_CHAR_SET_NOTE"),
                                values));

        Layout.AddComponent(charSetLabel2,
                charSetPanel, gblcharSetPanel, gbccharSetPanel,
                GridBagConstraints.BOTH,
                GridBagConstraints.WEST,
                GridBagConstraints.RELATIVE,
                GridBagConstraints.RELATIVE,
                0, 1, 1.0, 0.0, new Insets(5, 25, 0, 0));

        // Show Char Set list radio button.
        m_charSetListRadio =
                new LWCheckbox(rbundle.getString("CHAR_SET_LIST"),
                        m_charSetGroup, false);
        Layout.AddComponent(m_charSetListRadio,
                charSetPanel, gblcharSetPanel, gbccharSetPanel,
                GridBagConstraints.NONE,
                GridBagConstraints.WEST,
                GridBagConstraints.RELATIVE,
                GridBagConstraints.RELATIVE, 1, 1,
                0.0, 0.0, new Insets(10, 10, 0, 0));
        m_charSetListRadio.addItemListener(this);

        // Starts disabled, so the list has no effect until the list radio is chosen. Its listener
        // makes a new selection update the character set at once.
        m_charSetChoice = new LWChoice();
        m_charSetChoice.setEnabled(false);
        m_charSetChoice.addItemListener(this);
        Layout.AddComponent(m_charSetChoice,
                charSetPanel, gblcharSetPanel, gbccharSetPanel,
                GridBagConstraints.NONE,
                GridBagConstraints.NORTHWEST,
                GridBagConstraints.RELATIVE,
                GridBagConstraints.RELATIVE, 0,
                1, 0.0, 0.0, new Insets(15, 20, 5, 0));

        // National Character Set.
        LWLabel nationalCharSetLabel =
                new LWLabel(rbundle.getString("NATIONAL_CHARCTER_SET"));

        Layout.AddComponent(nationalCharSetLabel,
                contentPanel, gbl, gbc,
                GridBagConstraints.NONE,
                GridBagConstraints.WEST,
                GridBagConstraints.RELATIVE,
                GridBagConstraints.RELATIVE, 1, 1,
                0.0, 0.0, new Insets(10, 10, 0, 0));
        // Unlike the character set list, the national character set choice is always enabled and
        // sets the national character set directly.
        m_nationalCharSetChoice = new LWChoice();
        // setLabelFor ties each label to its choice, here and for the language and territory
        // choices below.
        nationalCharSetLabel.setLabelFor(m_nationalCharSetChoice);
        m_nationalCharSetChoice.addItemListener(this);
        Layout.AddComponent(m_nationalCharSetChoice,
                contentPanel, gbl, gbc,
                GridBagConstraints.NONE,
                GridBagConstraints.NORTHWEST,
                GridBagConstraints.RELATIVE,
                GridBagConstraints.RELATIVE, 0,
                1, 0.0, 0.0, new Insets(10, 20, 0, 0));

        // NLS_Language.
        LWLabel nlsLangLabel =
                new LWLabel(rbundle.getString("NLS_LANGUAGE_LABEL"));

        Layout.AddComponent(nlsLangLabel,
                contentPanel, gbl, gbc,
                GridBagConstraints.NONE,
                GridBagConstraints.WEST,
                GridBagConstraints.RELATIVE,
                GridBagConstraints.RELATIVE, 1, 1,
                0.0, 0.0, new Insets(10, 10, 0, 0));
        m_nlsLangChoice = new LWChoice();
        nlsLangLabel.setLabelFor(m_nlsLangChoice);
        m_nlsLangChoice.addItemListener(this);
        Layout.AddComponent(m_nlsLangChoice,
                contentPanel, gbl, gbc,
                GridBagConstraints.NONE,
                GridBagConstraints.NORTHWEST,
                GridBagConstraints.RELATIVE,
                GridBagConstraints.RELATIVE, 0,
                1, 0.0, 0.0, new Insets(10, 20, 0, 0));

        // NLS_Territory.
        LWLabel nlsTerritoryLabel =
                new LWLabel(rbundle.getString("NLS_TERRITORY_LABEL"));

        Layout.AddComponent(nlsTerritoryLabel,
                contentPanel, gbl, gbc,
                GridBagConstraints.NONE,
                GridBagConstraints.WEST,
                GridBagConstraints.RELATIVE,
                GridBagConstraints.RELATIVE, 1, 1,
                0.0, 0.0, new Insets(10, 10, 0, 0));

        m_nlsTerritoryChoice = new LWChoice();

        nlsTerritoryLabel.setLabelFor(m_nlsTerritoryChoice);
        m_nlsTerritoryChoice.addItemListener(this);
        Layout.AddComponent(m_nlsTerritoryChoice,
                contentPanel, gbl, gbc,
                GridBagConstraints.NONE,
                GridBagConstraints.NORTHWEST,
                GridBagConstraints.RELATIVE,
                GridBagConstraints.RELATIVE, 0,
                1, 0.0, 0.0, new Insets(10, 20, 5, 0));

        // Put something at the bottom so that all fields can be squeezed
        // together.
        Layout.AddComponent(new LWLabel(""),
                contentPanel, gbl, gbc, GridBagConstraints.BOTH,
                GridBagConstraints.CENTER,
                GridBagConstraints.RELATIVE,
                GridBagConstraints.RELATIVE, 0, 1,
                1.0, 1.0, new Insets(10, 10, 10, 10));

        // Populate the Character Set List, Language List and Territory
        // List.
        String[] charSet = initParamAttrib.getCharacterSetList();
        // The four lists come only from InitParamAttributes. Each choice is backed by a
        // one-dimensional array data source built from its list.
        String[] nationalCharSet =
                initParamAttrib.getNationalCharacterSetList();
        String[] nlsLang = initParamAttrib.getAllLanguage();
        String[] nlsTerritory = initParamAttrib.getAllTerritory();

        m_charSetChoice.setDataSource(new ArrayOneDDataSource(charSet));
        m_nationalCharSetChoice.setDataSource(new ArrayOneDDataSource(nationalCharSet));
        m_nlsLangChoice.setDataSource(new ArrayOneDDataSource(nlsLang));
        m_nlsTerritoryChoice.setDataSource(new ArrayOneDDataSource(nlsTerritory));
    }

    /**
     * This method is called each time the page is made visible, and should be
     * used to initialize each component on the page, or each sub-pane,
     * depending on how the page is organized (i.e., if the pane has a list of
     * items, etc.)
     */
    protected void initializePage() {
        // Each call selects the stored values again, so a visit after a change elsewhere shows the
        // current state rather than the state from the first visit.
        InitParamAttributes initParamAttrib = m_host.getInitParamAttributes();

        // Initialize the Character Set, Language and Territory.
        String defCharSet = initParamAttrib.getDefaultCharset();
        String curCharSet = initParamAttrib.getCharacterSet();

        // The list choice is set to the current character set even when a radio other than the
        // list is chosen. Switching to the list radio later then shows the current value.
        m_charSetChoice.select(curCharSet);
        m_nationalCharSetChoice.select(initParamAttrib.getNationalCharacterSet());

        // Order matters. If the current set equals the default, the default radio wins even when
        // that default is itself "AL32UTF8". Any other value, for example one not equal to either,
        // selects the list radio and enables the choice.
        if (curCharSet.equals(defCharSet))
            m_charSetGroup.setSelectedCheckbox(m_defaultRadio);
        else if (curCharSet.equals("AL32UTF8"))
            m_charSetGroup.setSelectedCheckbox(m_UTFRadio);
        else {
            m_charSetGroup.setSelectedCheckbox(m_charSetListRadio);
            m_charSetChoice.setEnabled(true);
        }

        // Initialize the language choice
        String defaultLanguage = initParamAttrib.getDefaultNationalLanguage();

        // Only if the language is not American, add the parameter.
        DBParameter param = initParamAttrib.getDBParameter("nls_language");

        // A value other than the default, from the template or chosen on an earlier visit, is kept.
        if (param.getStringValue() != null && param.getStringValue().length() > 0
            && !DEFAULT_NLS_LANG.equals(param.getStringValue()))
            defaultLanguage = param.getStringValue();

        // Example: if nls_language holds "GERMAN", then "GERMAN" is selected. If it is empty, null
        // or "AMERICAN", the attributes' default national language is selected instead.
        m_nlsLangChoice.select(defaultLanguage);

        // A value equal to "AMERICAN" is never written here, so the parameter keeps whatever it
        // already held in that case.
        if (!DEFAULT_NLS_LANG.equals(defaultLanguage))
            param.setValue(defaultLanguage);

        // Initialize the territory choice
        String defaultTerritory =
                initParamAttrib.getDefaultNationalTerritory();

        // Only if the territory is not America, add the parameter.
        param = initParamAttrib.getDBParameter("nls_territory");

        // Same rule as for the language: a non-empty stored territory other than "AMERICA"
        // overrides the attributes' default territory.
        if (param.getStringValue() != null && param.getStringValue().length() > 0
            && !DEFAULT_NLS_TERRITORY.equals(param.getStringValue()))
            defaultTerritory = param.getStringValue();

        m_nlsTerritoryChoice.select(defaultTerritory);

        // Only a non-"AMERICA" territory is written back. An "AMERICA" result leaves the parameter
        // untouched.
        if (!DEFAULT_NLS_TERRITORY.equals(defaultTerritory))
            param.setValue(defaultTerritory);

        // Runs the page's inherited validation once the fields are filled; its result is not used
        // here.
        validate();

    }

    /**
     * Set the page active.
     */
    protected void onSetActive() {
        // The Variables button belongs to the owning page and is shared across tabs. Hiding it
        // here keeps it off this tab while it is active.
        super.onSetActive();

        // Hide the Variables button on this page.
        m_variablesButton.setVisible(false);
    }

    /**
     * Radio events act only when their state is on. Turning the list radio off only disables the
     * choice; the radio that is turned on then sets the character set.
     */
    public void itemStateChanged(ItemEvent event) {
        if (event.getSource() == m_charSetListRadio) {
            // Enables the list, then stores its current selection as the character set.
            if (m_charSetListRadio.getState()) {
                m_charSetChoice.setEnabled(true);
                onCharSetChoiceChanged();
            } else
                m_charSetChoice.setEnabled(false);
        } else if (event.getSource() == m_UTFRadio) {
            if (m_UTFRadio.getState())
                onCharSetChoiceChanged();
        } else if (event.getSource() == m_defaultRadio) {
            if (m_defaultRadio.getState())
                onCharSetChoiceChanged();
        } else if (event.getSource() == m_nationalCharSetChoice)
            onNCharSetChoiceChanged();
        else if (event.getSource() == m_charSetChoice)
            onCharSetChoiceChanged();
        else if (event.getSource() == m_nlsLangChoice)
            onNlsLangChoiceChanged();
        else if (event.getSource() == m_nlsTerritoryChoice)
            onNlsTerritoryChoiceChanged();
    }

    /**
     * Writes the selected language unconditionally, even "AMERICAN". This differs from
     * initializePage, which skips writing the default.
     */
    private void onNlsLangChoiceChanged() {
        DBParameter langParam =
                m_host.getInitParamAttributes().getDBParameter("nls_language");

        langParam.setValue(m_nlsLangChoice.getSelectedItem());
    }

    /**
     * Like the language handler, it stores any selected territory, including "AMERICA".
     */
    private void onNlsTerritoryChoiceChanged() {
        DBParameter territoryParam =
                m_host.getInitParamAttributes().getDBParameter("nls_territory");

        territoryParam.setValue(m_nlsTerritoryChoice.getSelectedItem());
    }

    /**
     * Reads the radio states rather than the triggering event, so the same logic serves the radios
     * and the list choice. The first selected radio decides the value; with none of the first two
     * on, the list selection is used.
     */
    private void onCharSetChoiceChanged() {
        InitParamAttributes initParamAttrib =
                m_host.getInitParamAttributes();

        // Example: with the default radio on, the list is disabled and the character set becomes
        // getDefaultCharset(), whatever the list shows.
        if (m_defaultRadio.getState()) {
            m_charSetChoice.setEnabled(false);
            initParamAttrib.setCharacterSet(initParamAttrib.getDefaultCharset());
        } else if (m_UTFRadio.getState()) {
            m_charSetChoice.setEnabled(false);
            initParamAttrib.setCharacterSet("AL32UTF8");
        } else {
            m_charSetChoice.setEnabled(true);
            initParamAttrib.setCharacterSet(m_charSetChoice.getSelectedItem());
        }
    }

    /**
     * Copies the selected national character set into the attributes with no comparison against a
     * default.
     */
    private void onNCharSetChoiceChanged() {
        InitParamAttributes initParamAttrib =
                m_host.getInitParamAttributes();

        initParamAttrib.setNationalCharacterSet(m_nationalCharSetChoice.getSelectedItem());
    }

    /**
     * A standalone harness that shows the page in a frame outside the wizard, calling onCreatePage
     * and initializePage by hand in the required order.
     */
    public static void main(String[] args) {
        Frame fr = new Frame();
        // Builds a host from the command-line arguments so the page has attributes to read and
        // write.
        CommandLineArguments cmdArgs = new CommandLineArguments(args);
        Host host = new InteractiveHost("e:\\oracle920Rel12", cmdArgs);
        InitParamsCharSetTabPage page =
                new InitParamsCharSetTabPage(host, new LWButton("Variables..."));

        DBOptionAttributes dbOptionAttr = host.getDBOptionAttributes();
        // Called only for its side effect; the returned step manager is discarded.
        host.getStepManager();

        // Marks the spatial option as not selected in the host's option attributes before the page
        // is built.
        dbOptionAttr.setOptionSelected(false, StepID.SPATIAL);
        // Must come before getContent is added and before initializePage, since it creates every
        // component those steps use.
        page.onCreatePage();
        fr.add(page.getContent());
        // Fixed size for the test frame; the grid layouts arrange the page within it.
        fr.setSize(600, 400);
        // Called after the content is in the frame, so the selections are made on components that
        // are already in place.
        page.initializePage();
        fr.setVisible(true);

    }
}

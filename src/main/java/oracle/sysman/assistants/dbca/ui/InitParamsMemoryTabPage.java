/*
 * Builds and drives the memory tab of the init-parameter step. The user either gives a percentage
 * of physical memory (typical) or sizes the memory parameters directly (custom). onCreatePage lays
 * out the widgets, initializePage copies values from the host's InitParamAttributes into them, and
 * the listener methods copy edits back into the same DBParameter objects. That
 * InitParamAttributes, reached through m_host, is the shared state every method reads and writes.
 * In typical mode distributeMemory asks MemoryCalculator for a split and updateMemoryForTypical
 * stores sga_target and pga_aggregate_target. In custom mode an automatic/manual pair decides
 * whether sga_target or the four separate pool sizes are included.
 */
package oracle.sysman.assistants.dbca.ui;

import java.awt.BorderLayout;
import java.awt.FlowLayout;
import java.awt.Font;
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
import java.awt.event.TextEvent;
import java.awt.event.TextListener;
import java.text.MessageFormat;
import java.util.ResourceBundle;

import oracle.ewt.EwtComponent;
import oracle.ewt.button.SpinButtonEvent;
import oracle.ewt.button.SpinButtonListener;
import oracle.ewt.graphics.ImageUtils;
import oracle.ewt.imageCanvas.ImageCanvas;
import oracle.ewt.lwAWT.LWButton;
import oracle.ewt.lwAWT.LWCheckbox;
import oracle.ewt.lwAWT.LWCheckboxGroup;
import oracle.ewt.lwAWT.LWChoice;
import oracle.ewt.lwAWT.LWLabel;
import oracle.ewt.painter.LinePainter;
import oracle.ewt.textWrapper.WordWrapper;
import oracle.sysman.assistants.dbca.backend.BackendResource;
import oracle.sysman.assistants.dbca.backend.Host;
import oracle.sysman.assistants.dbca.backend.MemParams;
import oracle.sysman.assistants.dbca.backend.MemoryCalculator;
import oracle.sysman.assistants.util.ConstrainedMultiLineLabel;
import oracle.sysman.assistants.util.Layout;
import oracle.sysman.assistants.util.OsUtils;
import oracle.sysman.assistants.util.OsUtilsBase;
import oracle.sysman.assistants.util.SpinnerEditBox;
import oracle.sysman.assistants.util.attributes.DBParameter;
import oracle.sysman.assistants.util.attributes.InitParamAttributes;
import oracle.sysman.assistants.util.step.StepID;
import oracle.sysman.assistants.util.tabPanel.TabPanelPageExt;
import oracle.sysman.emSDK.common.nls.MessageBundle;

/**
 * This class is the user ineterface for the memory tab of the init params step
 */
public class InitParamsMemoryTabPage
  extends TabPanelPageExt
  implements FocusListener, ItemListener, ActionListener, SpinButtonListener, TextListener
{
  /**
   * Static and shared by every instance; its entries 3002, 3003 and 3004 fill each unit choice, in
   * the order that the code pairs with unit codes 1, 2 and 4.
   */
  private static MessageBundle   m_msgBundle               = new MessageBundle("Vtog");

  /**
   * Wizard host that supplies InitParamAttributes, the verifier, the template manager, the option
   * attributes and the message handler; every read and write of a memory parameter goes through
   * it.
   */
  private Host                   m_host;

  /**
   * Button owned outside this page; initializePage hides it and onSetActive disables it each time
   * the tab becomes active.
   */
  private LWButton               m_variablesButton;

  /**
   * Typical and custom share one radio group; setCustomSelected enables the typical controls or
   * the custom editors, never both.
   */
  private LWCheckbox             m_typicalChkbox;
  private LWCheckbox             m_customChkbox;
  /**
   * Percentage of physical memory for the database, limited to 1..100 by the spinner and raised to
   * a computed minimum by distributeMemory.
   */
  private SpinnerEditBox         m_percntSGASpinEdit;
  /**
   * In every pool editor, -1 means the parameter is not included: the update methods write -1 for
   * an excluded parameter, and the on*Changed methods turn -1 back into setInclude(false).
   */
  private SpinnerEditBox         m_sharedPoolSpinEdit;
  private LWChoice               m_sharedPoolUnitChoice;
  private SpinnerEditBox         m_bufferCacheSpinEdit;
  private LWChoice               m_bufferCacheUnitChoice;
  /**
   * Shows getTotalMemory divided by 1048576; setTotalMemoryLabel refreshes it after edits in
   * custom mode.
   */
  private LWLabel                m_totalMemoryText;
  /**
   * The database-type label and choice are hidden at the end of initializePage, yet the choice's
   * selected index is still what distributeMemory passes to MemoryCalculator as the database type.
   */
  private LWLabel                m_dbTypeLabel;
  private LWChoice               m_dbTypeChoice;
  /**
   * Enabled only in typical mode; it recomputes the split and opens a dialog showing it.
   */
  private LWButton               m_showSGADistButton;
  // Custom Panel
  private LWLabel                m_javaPoolLabel;
  private SpinnerEditBox         m_javaPoolSpinEdit;
  private LWChoice               m_javaPoolUnitChoice;
  private LWLabel                m_largePoolLabel;
  private SpinnerEditBox         m_largePoolSpinEdit;
  private LWChoice               m_largePoolUnitChoice;
  private LWLabel                m_PGALabel;
  private SpinnerEditBox         m_PGASpinEdit;
  private LWChoice               m_PGAUnitChoice;

  // Dialog
  private MemParams              m_memParams;

  /**
   * The SGA row is visible only in automatic mode; setAutomaticSelected shows it and hides the
   * four pool rows, or does the reverse.
   */
  private SpinnerEditBox         m_SGASpinEdit;
  private LWChoice               m_SGAUnitChoice;
  private LWLabel                m_SGALabel;
  private LWLabel                m_bufferCacheLabel;
  private LWLabel                m_sharedPoolLabel;
  /**
   * Automatic and manual share their own group and are enabled only in custom mode; automatic
   * includes sga_target, manual includes the four pool sizes.
   */
  private LWCheckbox             m_automaticChkbox;
  private LWCheckbox             m_manualChkbox;
  private EwtComponent           m_customPanel;

  private EwtComponent           m_notePanel;

  /**
   * Set while focusLost is running, so a focusLost delivered during that work is ignored rather
   * than handled nested.
   */
  private boolean                bProcessing_FocusLost = false;

  /**
   * Constructor
   * 
   * @param host
   */
  public InitParamsMemoryTabPage(Host host, LWButton variablesButton)
  {
    // Only the tab label and references are set here; the widget fields stay null until
    // onCreatePage runs.
    ResourceBundle res = UIResource.getUIResource().getResource();
    setLabel(res.getString("MEMORY_TAB_TITLE"));
    m_host = host;
    m_variablesButton = variablesButton;
  }

  /**
   * Called when the page is being created. This method determines the look of
   * the page.
   */
  protected void onCreatePage()
  {
    ResourceBundle res = UIResource.getUIResource().getResource();
    EwtComponent panel = (EwtComponent) getContent();
    /** Manages the Main Static Panel layout */
    GridBagLayout gblinit = new GridBagLayout();
    // One GridBagLayout and one constraints object serve the outer panel, the typical panel and
    // the custom panel; GridBagLayout keeps constraints per component, so one instance can lay out
    // all three containers.
    GridBagConstraints gbcinit = new GridBagConstraints();
    setHelpTopic(HelpID.MEMORY_PARAMS);
    panel.setLayout(gblinit);

    LWCheckboxGroup radioGroup = new LWCheckboxGroup();
    // Single-slot argument array, reused first for the memory size in the typical label and later
    // for the number in the note text.
    String[] args = new String[1];
    {// Typical
      OsUtils osUtil = OsUtilsBase.getOsUtils();
      // Physical memory is treated as kilobytes here and in distributeMemory; dividing by 1024
      // gives megabytes, e.g. 4194304 becomes "4096 MB".
      args[0] = String.valueOf(osUtil.getTotalPhysicalMemory() / (long) 1024) + " MB";
      m_typicalChkbox = new LWCheckbox(MessageFormat.format(res.getString("TYPICAL_GROUP"), args), radioGroup, true);
      m_typicalChkbox.addItemListener(this);
      Layout.AddComponent(m_typicalChkbox, panel, gblinit, gbcinit, GridBagConstraints.HORIZONTAL, GridBagConstraints.WEST, -1, -1, 0, 1, 0.0, 0.0,
          new Insets(10, 10, 0, 0));

      {// Typical Panel
        EwtComponent typicalPanel = new EwtComponent();
        typicalPanel.setLayout(gblinit);
        Layout.AddComponent(typicalPanel, panel, gblinit, gbcinit, GridBagConstraints.HORIZONTAL, GridBagConstraints.WEST, -1, -1, 0, 1, 1.0, 0.0,
            new Insets(0, 30, 0, 0));
        // Database type
        m_dbTypeLabel = new LWLabel(res.getString("DATABASE_TYPE"));
        Layout.AddComponent(m_dbTypeLabel, typicalPanel, gblinit, gbcinit, GridBagConstraints.HORIZONTAL, GridBagConstraints.WEST, -1, -1, 1, 1, 0.0,
            0.0, new Insets(5, 0, 0, 0));
        m_dbTypeChoice = new LWChoice();
        m_dbTypeLabel.setLabelFor(m_dbTypeChoice);
        m_dbTypeChoice.addItem(res.getString("OLTP"));
        m_dbTypeChoice.addItem(res.getString("MULTIPURPOSE"));
        m_dbTypeChoice.addItem(res.getString("DATA_WAREHOUSE"));
        m_dbTypeChoice.addItemListener(this);
        Layout.AddComponent(m_dbTypeChoice, typicalPanel, gblinit, gbcinit, GridBagConstraints.HORIZONTAL, GridBagConstraints.WEST, -1, -1, 0, 1,
            0.0, 0.0, new Insets(5, 10, 0, 10));
        // Percentage for SGA
        LWLabel label = new LWLabel(res.getString("PERCENT_SGA"));
        Layout.AddComponent(label, typicalPanel, gblinit, gbcinit, GridBagConstraints.HORIZONTAL, GridBagConstraints.WEST, -1, -1, 1, 1, 0.0, 0.0,
            new Insets(0, 0, 0, 0));
        // The spinner limits the percentage to 1..100; distributeMemory may raise it further.
        m_percntSGASpinEdit = new SpinnerEditBox(1, 100);
        label.setLabelFor(m_percntSGASpinEdit.getEditBox());
        // The percentage is applied when the edit box loses focus, not on each keystroke, so
        // partial input such as 4 on the way to 40 does not trigger a recalculation or the
        // minimum-percentage message.
        m_percntSGASpinEdit.getEditBox().addFocusListener(this);
        Layout.AddComponent(m_percntSGASpinEdit, typicalPanel, gblinit, gbcinit, GridBagConstraints.HORIZONTAL, GridBagConstraints.WEST, -1, -1, 1, 1,
            0.0, 0.0, new Insets(5, 10, 0, 10));
        // SGA Distribution button
        m_showSGADistButton = new LWButton(res.getString("SGA_DISTRIBUTION_BTN"));
        Layout.AddComponent(m_showSGADistButton, typicalPanel, gblinit, gbcinit, GridBagConstraints.NONE, GridBagConstraints.WEST, -1, -1, 0,
            1, 1.0, 0.0, new Insets(5, 0, 0, 0));
        m_showSGADistButton.setLeftmost(true);
        m_showSGADistButton.setRightmost(true);
        m_showSGADistButton.addActionListener(this);
      }// Typical Panel
    }

    {// Custom
      // Starts unselected; initializePage sets it from m_bCustomSGA.
      m_customChkbox = new LWCheckbox(res.getString("CUSTOM_GROUP"), radioGroup, false);
      m_customChkbox.addItemListener(this);
      Layout.AddComponent(m_customChkbox, panel, gblinit, gbcinit, GridBagConstraints.HORIZONTAL, GridBagConstraints.WEST, -1, -1, 0, 1, 0.0, 0.0,
          new Insets(5, 10, 0, 0));

      {// Custom Panel
        m_customPanel = new EwtComponent();
        m_customPanel.setLayout(gblinit);
        Layout.AddComponent(m_customPanel, panel, gblinit, gbcinit, GridBagConstraints.HORIZONTAL, GridBagConstraints.NORTHWEST, -1, -1, 0, 1, 1.0, 1.0,
            new Insets(0, 30, 0, 0));

        // Label
        LWCheckboxGroup manualOrAuto = new LWCheckboxGroup();
        Layout
            .AddComponent(new LWLabel(res.getString("SGA_MANAGEMENT")), m_customPanel, gblinit, gbcinit, GridBagConstraints.HORIZONTAL,
                GridBagConstraints.WEST, -1, -1, 1, 1, 0.0, 0.0, new Insets(0, 0, 0, 0));

        // manual or auto
        EwtComponent p = new EwtComponent();
        p.setLayout(new FlowLayout(FlowLayout.LEFT));
        // Automatic starts selected; initializePage then sets the pair from whether sga_target is
        // included.
        m_automaticChkbox = new LWCheckbox(res.getString("AUTOMATIC"), manualOrAuto, true);
        m_automaticChkbox.addItemListener(this);
        p.add(m_automaticChkbox);
        m_manualChkbox = new LWCheckbox(res.getString("MANUAL"), manualOrAuto, false);
        m_manualChkbox.addItemListener(this);
        p.add(m_manualChkbox);
        Layout.AddComponent(p, m_customPanel, gblinit, gbcinit, GridBagConstraints.HORIZONTAL, GridBagConstraints.WEST, -1, -1, 0, 1, 0.0, 0.0,
            new Insets(0, 10, 0, 0));

        // SGA
        m_SGALabel = new LWLabel(res.getString("SGA"));
        Layout.AddComponent(m_SGALabel, m_customPanel, gblinit, gbcinit, GridBagConstraints.HORIZONTAL, GridBagConstraints.WEST, -1, -1, 1, 1, 0.0,
            0.0, new Insets(0, 0, 0, 0));
        m_SGASpinEdit = new SpinnerEditBox();
        m_SGALabel.setLabelFor(m_SGASpinEdit.getEditBox());
        // Each memory editor reports typed text through textValueChanged, and its arrows report
        // through spinButtonSpinning; both copy the value into its DBParameter and refresh the
        // total.
        m_SGASpinEdit.addTextListener(this);
        m_SGASpinEdit.getSpinButton().addSpinButtonListener(this);
        Layout.AddComponent(m_SGASpinEdit, m_customPanel, gblinit, gbcinit, GridBagConstraints.HORIZONTAL, GridBagConstraints.WEST, -1, -1, 1, 1,
            0.0, 0.0, new Insets(0, 10, 0, 0));
        // the shared pool label is placed before the SGA unit choice
        m_sharedPoolLabel = new LWLabel(res.getString("SHARED_POOL"));
        Layout.AddComponent(m_sharedPoolLabel, m_customPanel, gblinit, gbcinit, GridBagConstraints.HORIZONTAL, GridBagConstraints.WEST, -1, -1, 1, 1,
            0.0, 0.0, new Insets(0, 0, 0, 0));
        m_SGAUnitChoice = new LWChoice();
        // Every unit choice gets the same three entries in this order; the on*Changed methods find
        // the unit by comparing the selected text with these entries.
        m_SGAUnitChoice.addItem(m_msgBundle.getMessage("3002", false));
        m_SGAUnitChoice.addItem(m_msgBundle.getMessage("3003", false));
        m_SGAUnitChoice.addItem(m_msgBundle.getMessage("3004", false));
        m_SGAUnitChoice.addItemListener(this);
        Layout.AddComponent(m_SGAUnitChoice, m_customPanel, gblinit, gbcinit, GridBagConstraints.NONE, GridBagConstraints.WEST, -1, -1, 0, 1,
            1.0, 0.0, new Insets(0, 10, 0, 10));

        // Shared Pool
        m_sharedPoolSpinEdit = new SpinnerEditBox();
        m_sharedPoolLabel.setLabelFor(m_sharedPoolSpinEdit.getEditBox());
        m_sharedPoolSpinEdit.addTextListener(this);
        m_sharedPoolSpinEdit.getSpinButton().addSpinButtonListener(this);
        Layout.AddComponent(m_sharedPoolSpinEdit, m_customPanel, gblinit, gbcinit, GridBagConstraints.HORIZONTAL, GridBagConstraints.WEST, -1, -1, 1,
            1, 0.0, 0.0, new Insets(0, 10, 0, 0));
        m_sharedPoolUnitChoice = new LWChoice();
        m_sharedPoolUnitChoice.addItem(m_msgBundle.getMessage("3002", false));
        m_sharedPoolUnitChoice.addItem(m_msgBundle.getMessage("3003", false));
        m_sharedPoolUnitChoice.addItem(m_msgBundle.getMessage("3004", false));
        m_sharedPoolUnitChoice.addItemListener(this);
        Layout.AddComponent(m_sharedPoolUnitChoice, m_customPanel, gblinit, gbcinit, GridBagConstraints.NONE, GridBagConstraints.WEST, -1,
            -1, 0, 1, 1.0, 0.0, new Insets(0, 10, 0, 10));

        // Buffer Cache
        m_bufferCacheLabel = new LWLabel(res.getString("BUFFER_CACHE"));
        Layout.AddComponent(m_bufferCacheLabel, m_customPanel, gblinit, gbcinit, GridBagConstraints.HORIZONTAL, GridBagConstraints.WEST, -1, -1, 1, 1,
            0.0, 0.0, new Insets(5, 0, 0, 0));
        m_bufferCacheSpinEdit = new SpinnerEditBox();
        m_bufferCacheLabel.setLabelFor(m_bufferCacheSpinEdit.getEditBox());
        m_bufferCacheSpinEdit.addTextListener(this);
        m_bufferCacheSpinEdit.getSpinButton().addSpinButtonListener(this);
        Layout.AddComponent(m_bufferCacheSpinEdit, m_customPanel, gblinit, gbcinit, GridBagConstraints.HORIZONTAL, GridBagConstraints.WEST, -1, -1, 1,
            1, 0.0, 0.0, new Insets(5, 10, 0, 0));
        m_bufferCacheUnitChoice = new LWChoice();
        m_bufferCacheUnitChoice.addItemListener(this);
        m_bufferCacheUnitChoice.addItem(m_msgBundle.getMessage("3002", false));
        m_bufferCacheUnitChoice.addItem(m_msgBundle.getMessage("3003", false));
        m_bufferCacheUnitChoice.addItem(m_msgBundle.getMessage("3004", false));
        Layout.AddComponent(m_bufferCacheUnitChoice, m_customPanel, gblinit, gbcinit, GridBagConstraints.NONE, GridBagConstraints.WEST, -1,
            -1, 0, 1, 1.0, 0.0, new Insets(5, 10, 0, 10));

        // Java Pool
        m_javaPoolLabel = new LWLabel(res.getString("JAVA_POOL"));
        Layout.AddComponent(m_javaPoolLabel, m_customPanel, gblinit, gbcinit, GridBagConstraints.HORIZONTAL, GridBagConstraints.WEST, -1, -1, 1, 1,
            0.0, 0.0, new Insets(5, 0, 0, 0));
        m_javaPoolSpinEdit = new SpinnerEditBox();
        m_javaPoolLabel.setLabelFor(m_javaPoolSpinEdit.getEditBox());
        m_javaPoolSpinEdit.addTextListener(this);
        m_javaPoolSpinEdit.getSpinButton().addSpinButtonListener(this);
        Layout.AddComponent(m_javaPoolSpinEdit, m_customPanel, gblinit, gbcinit, GridBagConstraints.HORIZONTAL, GridBagConstraints.WEST, -1, -1, 1,
            1, 0.0, 0.0, new Insets(5, 10, 0, 0));
        m_javaPoolUnitChoice = new LWChoice();
        m_javaPoolUnitChoice.addItemListener(this);
        m_javaPoolUnitChoice.addItem(m_msgBundle.getMessage("3002", false));
        m_javaPoolUnitChoice.addItem(m_msgBundle.getMessage("3003", false));
        m_javaPoolUnitChoice.addItem(m_msgBundle.getMessage("3004", false));
        Layout.AddComponent(m_javaPoolUnitChoice, m_customPanel, gblinit, gbcinit, GridBagConstraints.NONE, GridBagConstraints.WEST, -1, -1,
            0, 1, 1.0, 0.0, new Insets(5, 10, 0, 10));

        // Large Pool
        m_largePoolLabel = new LWLabel(res.getString("LARGE_POOL"));
        Layout.AddComponent(m_largePoolLabel, m_customPanel, gblinit, gbcinit, GridBagConstraints.HORIZONTAL, GridBagConstraints.WEST, -1, -1, 1, 1,
            0.0, 0.0, new Insets(5, 0, 0, 0));
        m_largePoolSpinEdit = new SpinnerEditBox();
        m_largePoolLabel.setLabelFor(m_largePoolSpinEdit.getEditBox());
        m_largePoolSpinEdit.addTextListener(this);
        m_largePoolSpinEdit.getSpinButton().addSpinButtonListener(this);
        Layout.AddComponent(m_largePoolSpinEdit, m_customPanel, gblinit, gbcinit, GridBagConstraints.HORIZONTAL, GridBagConstraints.WEST, -1, -1, 1,
            1, 0.0, 0.0, new Insets(5, 10, 0, 0));
        m_largePoolUnitChoice = new LWChoice();
        m_largePoolUnitChoice.addItemListener(this);
        m_largePoolUnitChoice.addItem(m_msgBundle.getMessage("3002", false));
        m_largePoolUnitChoice.addItem(m_msgBundle.getMessage("3003", false));
        m_largePoolUnitChoice.addItem(m_msgBundle.getMessage("3004", false));
        Layout.AddComponent(m_largePoolUnitChoice, m_customPanel, gblinit, gbcinit, GridBagConstraints.NONE, GridBagConstraints.WEST, -1, -1,
            0, 1, 1.0, 0.0, new Insets(5, 10, 0, 10));

        // PGA
        m_PGALabel = new LWLabel(res.getString("PGA"));
        Layout.AddComponent(m_PGALabel, m_customPanel, gblinit, gbcinit, GridBagConstraints.HORIZONTAL, GridBagConstraints.WEST, -1, -1, 1, 1, 0.0,
            0.0, new Insets(5, 0, 0, 0));
        m_PGASpinEdit = new SpinnerEditBox();
        m_PGALabel.setLabelFor(m_PGASpinEdit.getEditBox());
        m_PGASpinEdit.addTextListener(this);
        m_PGASpinEdit.getSpinButton().addSpinButtonListener(this);
        Layout.AddComponent(m_PGASpinEdit, m_customPanel, gblinit, gbcinit, GridBagConstraints.HORIZONTAL, GridBagConstraints.WEST, -1, -1, 1, 1,
            1.0, 0.0, new Insets(5, 10, 0, 0));
        m_PGAUnitChoice = new LWChoice();
        m_PGAUnitChoice.addItemListener(this);
        m_PGAUnitChoice.addItem(m_msgBundle.getMessage("3002", false));
        m_PGAUnitChoice.addItem(m_msgBundle.getMessage("3003", false));
        m_PGAUnitChoice.addItem(m_msgBundle.getMessage("3004", false));
        Layout.AddComponent(m_PGAUnitChoice, m_customPanel, gblinit, gbcinit, GridBagConstraints.NONE, GridBagConstraints.WEST, -1, -1, 0, 1,
            1.0, 0.0, new Insets(5, 10, 0, 10));

        // Horizontal Line
        EwtComponent hl = new EwtComponent();
        // Thin horizontal rule that separates the editors from the total.
        LinePainter hLinePainter = new LinePainter(true, true);
        hl.setFill(hLinePainter);
        Layout.AddComponent(hl, m_customPanel, gblinit, gbcinit, GridBagConstraints.HORIZONTAL, GridBagConstraints.WEST, -1, -1, 0, 1, 1.0, 0.0,
            new Insets(5, 0, 0, 200));

        // Total Memory
        LWLabel label2 = new LWLabel(res.getString("TOTAL_MEM"));
        Font labelFont = label2.getFont();
        // getFont can return null before the label has a font of its own; a bold copy is made only
        // when one is present.
        if (labelFont != null)
        {
          // we need to separate all the attributes to set the ones that
          // apply
          label2.setFont(new Font(labelFont.getName(), Font.BOLD, labelFont.getSize()));
        }
        Layout.AddComponent(label2, m_customPanel, gblinit, gbcinit, GridBagConstraints.BOTH, GridBagConstraints.WEST, -1, -1, 1, 1, 0.0, 0.0,
            new Insets(5, 0, 0, 0));
        m_totalMemoryText = new LWLabel("");
        // Filled by setTotalMemoryLabel; empty until the first edit or mode switch.
        Layout.AddComponent(m_totalMemoryText, m_customPanel, gblinit, gbcinit, GridBagConstraints.BOTH, GridBagConstraints.WEST, -1, -1, 0,
            1, 1.0, 1.0, new Insets(5, 10, 0, 0));

        // Note with info icon
        m_notePanel = new EwtComponent();
        m_notePanel.setLayout(new BorderLayout(10, 0));
        // The info icon is loaded from the classpath relative to this class.
        Image image = ImageUtils.getImageResource(this.getClass(),
            "/oracle/sysman/assistants/util/images/info.gif");
        ImageCanvas ic = new ImageCanvas(image);
        m_notePanel.add(ic, BorderLayout.WEST);
        // The total-memory note is formatted with the value 40.
        args[0] = String.valueOf(40);
        ConstrainedMultiLineLabel cml = new ConstrainedMultiLineLabel(WordWrapper.getTextWrapper(), MessageFormat
            .format(res.getString("TOTAL_MEMORY_NOTE"), args));
        m_notePanel.add(cml, BorderLayout.CENTER);
        Layout.AddComponent(m_notePanel, m_customPanel, gblinit, gbcinit, GridBagConstraints.HORIZONTAL, GridBagConstraints.WEST, -1, -1, 0, 1, 1.0,
            1.0, new Insets(5, 0, 0, 0));
      }// Custom Panel
      // Empty label with full weights that takes up the leftover space in the outer panel.
      Layout.AddComponent(new LWLabel(""), panel, gblinit, gbcinit, GridBagConstraints.BOTH, GridBagConstraints.NORTHWEST, -1, -1, 0, 1, 1.0, 1.0,
          new Insets(0, 0, 0, 0));
    }// Custom
  }

  /**
   * Called when the page is being initialized. Displays the data.
   */
  protected void initializePage()
  {
    InitParamAttributes initParamAttributes = m_host.getInitParamAttributes();

    // Percentage for SGA
    m_percntSGASpinEdit.setCurrent(initParamAttributes.m_percentageMemToSGA);

    // Database Type
    if (initParamAttributes.getDatabaseType().equalsIgnoreCase("OLTP"))
    {
      m_dbTypeChoice.select(MemoryCalculator.OLTP);
    }
    else if (initParamAttributes.getDatabaseType().equalsIgnoreCase("MULTIPURPOSE"))
    {
      m_dbTypeChoice.select(MemoryCalculator.MULTIPURPOSE);
    }
    else
    {
      // Any type string other than OLTP or MULTIPURPOSE, compared ignoring case, selects data
      // warehousing.
      m_dbTypeChoice.select(MemoryCalculator.DATA_WAREHOUSING);
    }

    // Update Spin Edit boxes and choice boxes
    updateSGA();
    updateBufferCache();
    updateSharedPool();
    updateJavaPool();
    updateLargePool();
    updatePGA();
    // The editors are filled before the mode is applied because setCustomSelected(true) reads them
    // back into the parameters through updateMemoryForCustom; in typical mode
    // updateMemoryForTypical instead recomputes sga_target and pga_aggregate_target.
    m_customChkbox.setState(initParamAttributes.m_bCustomSGA);
    if (m_customChkbox.getState())
    {
      setCustomSelected(true);
    }
    else
    {
      setCustomSelected(false);
    }

    // automatic memory management when sga_target is included
    m_manualChkbox.setState(!initParamAttributes.getDBParameter("sga_target").isInclude());
    // Runs after setCustomSelected, so the include flags it sets on sga_target and the four pools
    // replace the ones the mode switch left.
    setAutomaticSelected(initParamAttributes.getDBParameter("sga_target").isInclude());

    // Set Variables button to be invisible
    m_variablesButton.setVisible(false);

    // Raises the verifier's init-parameter flag when the tab is shown; every edit raises it again
    // and validate lowers it.
    m_host.getVerifier().setValidateInitParam(true);

    // Hidden from view, but distributeMemory still reads its selected index.
    m_dbTypeChoice.setVisible(false);
    m_dbTypeLabel.setVisible(false);
  }

  /**
   * Called to set the page active - title as well as set up buttons.
   */
  protected void onSetActive()
  {
    super.onSetActive();
    // The superclass handles activation first; the button is then disabled each time this tab
    // becomes active.
    m_variablesButton.setEnabled(false);
  }

  /**
   * Called when the focus is gained in this class' children components.
   * 
   * @param e
   *            the event
   */
  public void focusGained(FocusEvent e)
  {
  }

  /**
   * Called when the focus is lost in this class' children components.
   * 
   * @param e
   *            the event
   */
  public void focusLost(FocusEvent e)
  {
    // Re-entry guard: the flag is raised for the duration of the handler and lowered afterwards,
    // so a nested call does nothing.
    if (bProcessing_FocusLost == false)
    {
      bProcessing_FocusLost = true;

      // The percentage edit box is the only component that registers this listener, but the source
      // is still checked.
      if (e.getComponent() == m_percntSGASpinEdit.getEditBox())
      {
        onPercntSGASpinEditChanged();
      }
      bProcessing_FocusLost = false;
    }
  }

  /**
   * Called when an action is performed in this class' children components.
   * Deals with a button press
   * 
   * @param e
   *            the event
   */
  public void actionPerformed(ActionEvent e)
  {
    if (e.getSource() == m_showSGADistButton)
    {
      // distributeMemory replaces m_memParams only when the calculator returns a result; the
      // dialog then displays m_memParams.
      distributeMemory(true);
      // The host is cast to UIHost to get the parent frame, so this branch needs a UIHost at
      // runtime or it throws ClassCastException.
      oracle.sysman.assistants.dbca.ui.SGADistributionDialog sgaDialog = new SGADistributionDialog(
          ((UIHost) m_host).getTopLevelFrame(), m_memParams);
      sgaDialog.showDialog();
    }
  }

  /**
   * Called when a spin button is being pressed inthis class' children
   * components.
   * 
   * @param e
   *            the event
   */
  public void spinButtonSpinning(SpinButtonEvent e)
  {
    // Any spin marks the parameters for validation before the value is stored.
    m_host.getVerifier().setValidateInitParam(true);

    // update the member variables and set the memory label
    if (e.getSource() == m_sharedPoolSpinEdit.getSpinButton())
    {
      onSharedPoolChanged();
    }
    else if (e.getSource() == m_bufferCacheSpinEdit.getSpinButton())
    {
      onBufferCacheChanged();
    }
    else if (e.getSource() == m_javaPoolSpinEdit.getSpinButton())
    {
      onJavaPoolChanged();
    }
    else if (e.getSource() == m_largePoolSpinEdit.getSpinButton())
    {
      onLargePoolChanged();
    }
    else if (e.getSource() == m_PGASpinEdit.getSpinButton())
    {
      onPGAChanged();
    }
    // The total is refreshed after every spin, whichever editor sent it.
    setTotalMemoryLabel();

  }

  /**
   * Called when text is being entered in this class' children components.
   * 
   * @param e
   *            the event
   */
  public void textValueChanged(TextEvent e)
  {
    // Every text change marks the parameters for validation, then stores the value and refreshes
    // the total.
    m_host.getVerifier().setValidateInitParam(true);

    // update the member variables and set the memory label
    if (e.getSource() == m_sharedPoolSpinEdit.getEditBox())
    {
      onSharedPoolChanged();
    }
    else if (e.getSource() == m_bufferCacheSpinEdit.getEditBox())
    {
      onBufferCacheChanged();
    }
    else if (e.getSource() == m_javaPoolSpinEdit.getEditBox())
    {
      onJavaPoolChanged();
    }
    else if (e.getSource() == m_largePoolSpinEdit.getEditBox())
    {
      onLargePoolChanged();
    }
    else if (e.getSource() == m_PGASpinEdit.getEditBox())
    {
      onPGAChanged();
    }
    else if (e.getSource() == m_SGASpinEdit.getEditBox())
    {
      onSGAChanged();
    }
    setTotalMemoryLabel();
  }

  /**
   * Stores the percentage in InitParamAttributes, where initializePage restores it from, and then
   * recalculates the typical split.
   */
  private void onPercntSGASpinEditChanged()
  {
    m_host.getInitParamAttributes().m_percentageMemToSGA = m_percntSGASpinEdit.getCurrent();
    updateMemoryForTypical();
  }

  /**
   * Maps the choice index through MemoryCalculator's OLTP and MULTIPURPOSE constants to a type
   * string; any other index stores DATA_WAREHOUSING, which initializePage reads back through its
   * fallback branch.
   */
  private void onDbTypeChoiceChanged()
  {
    InitParamAttributes initParamAttributes = m_host.getInitParamAttributes();
    if (m_dbTypeChoice.getSelectedIndex() == MemoryCalculator.OLTP)
    {
      initParamAttributes.setDatabaseType("OLTP", true);
    }
    else if (m_dbTypeChoice.getSelectedIndex() == MemoryCalculator.MULTIPURPOSE)
    {
      initParamAttributes.setDatabaseType("MULTIPURPOSE", true);
    }
    else
    {
      initParamAttributes.setDatabaseType("DATA_WAREHOUSING", true);
    }
    updateMemoryForTypical();
  }

  /**
   * Copies shared_pool_size into its editor; unlike the other update methods, a unit code other
   * than 1, 2 or 4 leaves the unit choice as it was instead of selecting the 3002 entry.
   */
  private void updateSharedPool()
  {
    DBParameter param = m_host.getInitParamAttributes().getDBParameter("shared_pool_size");
    if (param.isInclude())
    {
      m_sharedPoolSpinEdit.setCurrent(param.getIntValue());
      short unit = param.getUnit();
      if (unit == 4)
      {
        m_sharedPoolUnitChoice.select(m_msgBundle.getMessage("3004", false));
      }
      else if (unit == 2)
      {
        m_sharedPoolUnitChoice.select(m_msgBundle.getMessage("3003", false));
      }
      else if (unit == 1)
      {
        m_sharedPoolUnitChoice.select(m_msgBundle.getMessage("3002", false));
      }
    }
    else
    {
      m_sharedPoolSpinEdit.setCurrent(-1);
    }
  }

  /**
   * Shows the value from getBufferCacheInMB and always selects the 3004 entry, whatever unit
   * db_cache_size holds; -1 when the parameter is excluded.
   */
  private void updateBufferCache()
  {
    InitParamAttributes initParamAttributes = m_host.getInitParamAttributes();
    if (initParamAttributes.getDBParameter("db_cache_size").isInclude())
    {
      m_bufferCacheSpinEdit.setCurrent(initParamAttributes.getBufferCacheInMB());
      // Buffer cache units are given as MB always
      m_bufferCacheUnitChoice.select(m_msgBundle.getMessage("3004", false));
    }
    else
    {
      m_bufferCacheSpinEdit.setCurrent(-1);
    }
  }

  /**
   * Unit code 4 selects the 3004 entry, 2 selects 3003, and any other code, including 1, selects
   * 3002; an excluded parameter shows -1.
   */
  private void updateLargePool()
  {
    DBParameter param = m_host.getInitParamAttributes().getDBParameter("large_pool_size");
    if (param.isInclude())
    {
      m_largePoolSpinEdit.setCurrent(param.getIntValue());
      short unit = param.getUnit();
      if (unit == 4)
      {
        m_largePoolUnitChoice.select(m_msgBundle.getMessage("3004", false));
      }
      else if (unit == 2)
      {
        m_largePoolUnitChoice.select(m_msgBundle.getMessage("3003", false));
      }
      else
      {
        m_largePoolUnitChoice.select(m_msgBundle.getMessage("3002", false));
      }
    }
    else
    {
      m_largePoolSpinEdit.setCurrent(-1);
    }
  }

  /**
   * Same unit mapping as updateLargePool, applied to pga_aggregate_target.
   */
  private void updatePGA()
  {
    DBParameter param = m_host.getInitParamAttributes().getDBParameter("pga_aggregate_target");
    if (param.isInclude())
    {
      m_PGASpinEdit.setCurrent(param.getIntValue());
      short unit = param.getUnit();
      if (unit == 4)
      {
        m_PGAUnitChoice.select(m_msgBundle.getMessage("3004", false));
      }
      else if (unit == 2)
      {
        m_PGAUnitChoice.select(m_msgBundle.getMessage("3003", false));
      }
      else
      {
        m_PGAUnitChoice.select(m_msgBundle.getMessage("3002", false));
      }
    }
    else
    {
      m_PGASpinEdit.setCurrent(-1);
    }
  }

  /**
   * Same unit mapping for sga_target; setAutomaticSelected calls it after it may have filled in a
   * starting value.
   */
  private void updateSGA()
  {
    DBParameter param = m_host.getInitParamAttributes().getDBParameter("sga_target");
    if (param.isInclude())
    {
      m_SGASpinEdit.setCurrent(param.getIntValue());
      short unit = param.getUnit();
      if (unit == 4)
      {
        m_SGAUnitChoice.select(m_msgBundle.getMessage("3004", false));
      }
      else if (unit == 2)
      {
        m_SGAUnitChoice.select(m_msgBundle.getMessage("3003", false));
      }
      else
      {
        m_SGAUnitChoice.select(m_msgBundle.getMessage("3002", false));
      }
    }
    else
    {
      m_SGASpinEdit.setCurrent(-1);
    }
  }

  /**
   * Same unit mapping, applied to java_pool_size.
   */
  private void updateJavaPool()
  {
    DBParameter param = m_host.getInitParamAttributes().getDBParameter("java_pool_size");
    if (param.isInclude())
    {
      m_javaPoolSpinEdit.setCurrent(param.getIntValue());
      short unit = param.getUnit();
      if (unit == 4)
      {
        m_javaPoolUnitChoice.select(m_msgBundle.getMessage("3004", false));
      }
      else if (unit == 2)
      {
        m_javaPoolUnitChoice.select(m_msgBundle.getMessage("3003", false));
      }
      else
      {
        m_javaPoolUnitChoice.select(m_msgBundle.getMessage("3002", false));
      }
    }
    else
    {
      m_javaPoolSpinEdit.setCurrent(-1);
    }
  }

  /**
   * Unlike the other on*Changed methods, this one sets the include flag to true itself and stores
   * the value through setBufferCache with the unit code; e.g. 512 with the 3003 entry selected
   * becomes setBufferCache(512, 2).
   */
  private void onBufferCacheChanged()
  {
    InitParamAttributes initParamAttributes = m_host.getInitParamAttributes();
    DBParameter param = initParamAttributes.getDBParameter("db_cache_size");
    if (m_bufferCacheSpinEdit.getCurrent() == -1)
    {
      param.setInclude(false);
    }
    else
    {
      param.setInclude(true);
      if (m_bufferCacheUnitChoice.getSelectedItem().equals(m_msgBundle.getMessage("3002", false)))
      {
        initParamAttributes.setBufferCache(m_bufferCacheSpinEdit.getCurrent(), (short) 1);
      }
      else if (m_bufferCacheUnitChoice.getSelectedItem().equals(m_msgBundle.getMessage("3003", false)))
      {
        initParamAttributes.setBufferCache(m_bufferCacheSpinEdit.getCurrent(), (short) 2);
      }
      else if (m_bufferCacheUnitChoice.getSelectedItem().equals(m_msgBundle.getMessage("3004", false)))
      {
        initParamAttributes.setBufferCache(m_bufferCacheSpinEdit.getCurrent(), (short) 4);
      }
    }
  }

  /**
   * Maps the selected text back to unit code 1, 2 or 4; text that matches none keeps the previous
   * unit. This method never sets the include flag to true, it only clears it when the editor holds
   * -1.
   */
  private void onJavaPoolChanged()
  {
    DBParameter param = m_host.getInitParamAttributes().getDBParameter("java_pool_size");
    if (m_javaPoolSpinEdit.getCurrent() == -1)
    {
      param.setInclude(false);
    }
    else
    {
      param.setValue(m_javaPoolSpinEdit.getCurrent());

      if (m_javaPoolUnitChoice.getSelectedItem().equals(m_msgBundle.getMessage("3002", false)))
      {
        param.setUnit((short) 1);
      }
      else if (m_javaPoolUnitChoice.getSelectedItem().equals(m_msgBundle.getMessage("3003", false)))
      {
        param.setUnit((short) 2);
      }
      else if (m_javaPoolUnitChoice.getSelectedItem().equals(m_msgBundle.getMessage("3004", false)))
      {
        param.setUnit((short) 4);
      }
    }
  }

  /**
   * Same text-to-unit mapping as onJavaPoolChanged, applied to large_pool_size.
   */
  private void onLargePoolChanged()
  {
    DBParameter param = m_host.getInitParamAttributes().getDBParameter("large_pool_size");
    if (m_largePoolSpinEdit.getCurrent() == -1)
    {
      param.setInclude(false);
    }
    else
    {
      param.setValue(m_largePoolSpinEdit.getCurrent());
      if (m_largePoolUnitChoice.getSelectedItem().equals(m_msgBundle.getMessage("3002", false)))
      {
        param.setUnit((short) 1);
      }
      else if (m_largePoolUnitChoice.getSelectedItem().equals(m_msgBundle.getMessage("3003", false)))
      {
        param.setUnit((short) 2);
      }
      else if (m_largePoolUnitChoice.getSelectedItem().equals(m_msgBundle.getMessage("3004", false)))
      {
        param.setUnit((short) 4);
      }
    }
  }

  /**
   * Same text-to-unit mapping, applied to pga_aggregate_target, which is included in automatic and
   * in manual mode.
   */
  private void onPGAChanged()
  {
    DBParameter param = m_host.getInitParamAttributes().getDBParameter("pga_aggregate_target");
    if (m_PGASpinEdit.getCurrent() == -1)
    {
      param.setInclude(false);
    }
    else
    {
      param.setValue(m_PGASpinEdit.getCurrent());
      if (m_PGAUnitChoice.getSelectedItem().equals(m_msgBundle.getMessage("3002", false)))
      {
        param.setUnit((short) 1);
      }
      else if (m_PGAUnitChoice.getSelectedItem().equals(m_msgBundle.getMessage("3003", false)))
      {
        param.setUnit((short) 2);
      }
      else if (m_PGAUnitChoice.getSelectedItem().equals(m_msgBundle.getMessage("3004", false)))
      {
        param.setUnit((short) 4);
      }
    }
  }

  /**
   * Same text-to-unit mapping, applied to shared_pool_size.
   */
  private void onSharedPoolChanged()
  {
    DBParameter param = m_host.getInitParamAttributes().getDBParameter("shared_pool_size");
    if (m_sharedPoolSpinEdit.getCurrent() == -1)
    {
      param.setInclude(false);
    }
    else
    {
      param.setValue(m_sharedPoolSpinEdit.getCurrent());
      if (m_sharedPoolUnitChoice.getSelectedItem().equals(m_msgBundle.getMessage("3002", false)))
      {
        param.setUnit((short) 1);
      }
      else if (m_sharedPoolUnitChoice.getSelectedItem().equals(m_msgBundle.getMessage("3003", false)))
      {
        param.setUnit((short) 2);
      }
      else if (m_sharedPoolUnitChoice.getSelectedItem().equals(m_msgBundle.getMessage("3004", false)))
      {
        param.setUnit((short) 4);
      }
    }
  }

  /**
   * Same text-to-unit mapping, applied to sga_target; its editor sends only text events here,
   * because spinButtonSpinning has no sga branch.
   */
  private void onSGAChanged()
  {
    DBParameter param = m_host.getInitParamAttributes().getDBParameter("sga_target");
    if (m_SGASpinEdit.getCurrent() == -1)
    {
      param.setInclude(false);
    }
    else
    {
      param.setValue(m_SGASpinEdit.getCurrent());
      if (m_SGAUnitChoice.getSelectedItem().equals(m_msgBundle.getMessage("3002", false)))
      {
        param.setUnit((short) 1);
      }
      else if (m_SGAUnitChoice.getSelectedItem().equals(m_msgBundle.getMessage("3003", false)))
      {
        param.setUnit((short) 2);
      }
      else if (m_SGAUnitChoice.getSelectedItem().equals(m_msgBundle.getMessage("3004", false)))
      {
        param.setUnit((short) 4);
      }
    }
  }

  /**
   * Called when an item is selected/deselected.
   * 
   * @param e
   *            the event
   */
  public void itemStateChanged(ItemEvent e)
  {
    // For each radio pair, the getState check makes only the event from the box that is now
    // selected switch the mode.
    if (e.getSource() == m_customChkbox)
    {
      if (m_customChkbox.getState())
      {
        setCustomSelected(true);
      }
    }
    else if (e.getSource() == m_typicalChkbox)
    {
      if (m_typicalChkbox.getState())
      {
        setCustomSelected(false);
      }
    }
    else if (e.getSource() == m_dbTypeChoice)
    {
      // Changing the database type recalculates the typical split but does not refresh the custom
      // total label.
      onDbTypeChoiceChanged();
    }
    // update the member variables and set the memory label
    else if (e.getSource() == m_sharedPoolUnitChoice)
    {
      onSharedPoolChanged();
      setTotalMemoryLabel();
    }
    else if (e.getSource() == m_bufferCacheUnitChoice)
    {
      onBufferCacheChanged();
      setTotalMemoryLabel();
    }
    else if (e.getSource() == m_javaPoolUnitChoice)
    {
      onJavaPoolChanged();
      setTotalMemoryLabel();
    }
    else if (e.getSource() == m_largePoolUnitChoice)
    {
      onLargePoolChanged();
      setTotalMemoryLabel();
    }
    else if (e.getSource() == m_PGAUnitChoice)
    {
      onPGAChanged();
      setTotalMemoryLabel();
    }
    else if (e.getSource() == m_SGAUnitChoice)
    {
      onSGAChanged();
      setTotalMemoryLabel();
    }
    else if (e.getSource() == m_automaticChkbox)
    {
      if (m_automaticChkbox.getState())
      {
        setAutomaticSelected(true);
        setTotalMemoryLabel();
        // This is the content container's layout validate, not this page's validate(); it is
        // needed because setAutomaticSelected changed which rows are visible.
        getContent().validate();
      }
    }
    else if (e.getSource() == m_manualChkbox)
    {
      if (m_manualChkbox.getState())
      {
        setAutomaticSelected(false);
        setTotalMemoryLabel();
        getContent().validate();
      }
    }
  }

  /**
   * Divides getTotalMemory by 1048576 with integer division, e.g. 1717986918 becomes 1638, and
   * appends the 3004 entry.
   */
  private void setTotalMemoryLabel()
  {
    m_totalMemoryText.setText(String.valueOf(getTotalMemory() / (long) (1048576)) + " "
        + m_msgBundle.getMessage("3004", false));
  }

  /**
   * Records the mode in m_bCustomSGA, enables one set of controls and disables the other, then
   * pushes values into the parameters: from the editors in custom mode, or from a fresh
   * MemoryCalculator split in typical mode.
   */
  private void setCustomSelected(boolean b)
  {
    m_host.getInitParamAttributes().m_bCustomSGA = b;

    {// Typical
      m_percntSGASpinEdit.setEnabled(!b);
      m_dbTypeChoice.setEnabled(!b);
      m_showSGADistButton.setEnabled(!b);
    }

    {// Custom
      m_sharedPoolSpinEdit.setEnabled(b);
      m_sharedPoolUnitChoice.setEnabled(b);
      m_bufferCacheSpinEdit.setEnabled(b);
      m_bufferCacheUnitChoice.setEnabled(b);
      m_largePoolSpinEdit.setEnabled(b);
      m_largePoolUnitChoice.setEnabled(b);
      m_javaPoolSpinEdit.setEnabled(b);
      m_javaPoolUnitChoice.setEnabled(b);
      m_PGASpinEdit.setEnabled(b);
      m_PGAUnitChoice.setEnabled(b);
      m_SGASpinEdit.setEnabled(b);
      m_SGAUnitChoice.setEnabled(b);
      m_automaticChkbox.setEnabled(b);
      m_manualChkbox.setEnabled(b);
    }

    if (b)
    {
      updateMemoryForCustom();
    }
    else
    {
      updateMemoryForTypical();
    }
  }

  // switches between automatic (sga_target) and manual pool sizes
  private void setAutomaticSelected(boolean b)
  {
    InitParamAttributes initParamAttributes = m_host.getInitParamAttributes();
    DBParameter bufferCacheParam = initParamAttributes.getDBParameter("db_cache_size");
    DBParameter sharedPoolParam = initParamAttributes.getDBParameter("shared_pool_size");
    DBParameter javaPoolParam = initParamAttributes.getDBParameter("java_pool_size");
    DBParameter largePoolParam = initParamAttributes.getDBParameter("large_pool_size");

    // Include flags and visibility change together: b true includes sga_target and excludes the
    // four pools, b false does the reverse; pga_aggregate_target is not touched.
    bufferCacheParam.setInclude(!b);
    m_bufferCacheLabel.setVisible(!b);
    m_bufferCacheSpinEdit.setVisible(!b);
    m_bufferCacheUnitChoice.setVisible(!b);
    sharedPoolParam.setInclude(!b);
    m_sharedPoolLabel.setVisible(!b);
    m_sharedPoolSpinEdit.setVisible(!b);
    m_sharedPoolUnitChoice.setVisible(!b);
    javaPoolParam.setInclude(!b);
    m_javaPoolLabel.setVisible(!b);
    m_javaPoolSpinEdit.setVisible(!b);
    m_javaPoolUnitChoice.setVisible(!b);
    largePoolParam.setInclude(!b);
    m_largePoolLabel.setVisible(!b);
    m_largePoolSpinEdit.setVisible(!b);
    m_largePoolUnitChoice.setVisible(!b);

    DBParameter sgaParam = initParamAttributes.getDBParameter("sga_target");
    sgaParam.setInclude(b);
    m_SGALabel.setVisible(b);
    m_SGASpinEdit.setVisible(b);
    m_SGAUnitChoice.setVisible(b);

    DBParameter pgaParam = initParamAttributes.getDBParameter("pga_aggregate_target");

    if (b)// manual -> auto
    {
      // An empty or zero sga_target is given the sum of the four pools, with unit code 4; e.g.
      // pools of 200, 150, 40 and 16 MB give 406. An existing nonzero value is kept.
      if (sgaParam.getStringValue() == null || sgaParam.getStringValue().equals("")
          || (sgaParam.getIntValue() == 0L))
      {
        sgaParam.setValue(bufferCacheParam.getValueInMB() + sharedPoolParam.getValueInMB()
            + javaPoolParam.getValueInMB() + largePoolParam.getValueInMB());
        sgaParam.setUnit((short) 4);
      }
      updateSGA();
    }
    else
    // auto -> manual
    {
      // Reloads the four pool editors and the PGA editor from the parameters, whose include flags
      // were set above.
      updateBufferCache();
      updateSharedPool();
      updateJavaPool();
      updateLargePool();
      updatePGA();
    }

  }

  /**
   * Computes the typical split from physical memory, the percentage and the database type. It
   * stores the result in m_memParams and returns true, or returns false and keeps the old
   * m_memParams when MemoryCalculator returns null. basicCalculation true passes only size and
   * type; false also passes the dispatchers, clone-template and Java-option flags.
   */
  private boolean distributeMemory(boolean basicCalculation)
  {
    OsUtils osUtil = OsUtilsBase.getOsUtils();
    int dbtype = m_dbTypeChoice.getSelectedIndex();
    int percent = m_percntSGASpinEdit.getCurrent();
    // total physical memory in KB
    long size = osUtil.getTotalPhysicalMemory();
    // 316 MB in bytes; the product, 331350016, fits in an int before it is widened to long.
    long os_usage = 316 * 1024 * 1024;// bytes

    boolean bdispatchers = m_host.getInitParamAttributes().getDBParameter("dispatchers").isInclude();
    boolean isclone = m_host.getTemplateManager().getCurrentTemplate().isClone();

    boolean java = m_host.getDBOptionAttributes().isOptionSelected(StepID.JSERVER);
    // minimum percentage of physical memory needed
    double percentage = Math.ceil((os_usage * 100.0) / (size * 1024.0));
    // Example: with 4194304 KB (4 GB), 331350016 * 100 / 4294967296 is about 7.71, which rounds up
    // to a minimum of 8 percent.
    Double min_percentage = new Double(percentage);

    // A percentage below the minimum is not rejected: a message shows the reserved MB and the
    // minimum, the spinner is reset, and the calculation goes on with the minimum.
    if (percent < min_percentage.intValue())
    {
      ResourceBundle msgBundle = BackendResource.getBackendResource().getMessageResource();
      String[] args = new String[2];
      args[0] = String.valueOf((os_usage / (long) (1024 * 1024)));
      args[1] = String.valueOf(min_percentage.intValue());
      m_host.getMessageHandler().showMessage(MessageFormat.format(msgBundle.getString("MIN_PERCENTAGE_ERROR"), args));
      m_percntSGASpinEdit.setCurrent(min_percentage.intValue());
      percent = min_percentage.intValue();
    }

    // size is in KB, so size * 1024 * percent / 100 becomes size * 10.24 * percent bytes; 4194304
    // KB at 40 percent gives 1717986918 after truncation.
    long sgasize = (long) (size * 10.24 * percent);
    MemParams calculatedMemParams = null;
    if (basicCalculation)
    {
      // The basic form, used by every caller in this class, passes only the SGA size and the
      // database type.
      calculatedMemParams = MemoryCalculator.calculateMemory(sgasize, dbtype);
    }
    else
    {
      calculatedMemParams = MemoryCalculator.calculateMemory(sgasize, dbtype, bdispatchers, isclone, java);
    }

    if (calculatedMemParams == null)
    {
      return false;
    }
    else
    {
      m_memParams = calculatedMemParams;
      return true;
    }
  }

  /**
   * If the calculation fails, nothing is changed. Otherwise sga and pga are divided by 1048576
   * with truncation and stored with unit code 4 (1717986918 becomes 1638); a negative result
   * leaves that parameter as it was. The four pools are then excluded.
   */
  private void updateMemoryForTypical()
  {
    InitParamAttributes initParamAttributes = m_host.getInitParamAttributes();
    if (!distributeMemory(true))
    {
      return;
    }
    if (m_memParams.pga >= 0L)
    {
      DBParameter param = initParamAttributes.getDBParameter("pga_aggregate_target");
      param.setValue(m_memParams.pga / 1048576L);
      param.setUnit((short) 4);
    }
    if (m_memParams.sga >= 0L)
    {
      DBParameter param = initParamAttributes.getDBParameter("sga_target");
      param.setValue(m_memParams.sga / 1048576L);
      param.setUnit((short) 4);
    }
    DBParameter bufferCacheParam = initParamAttributes.getDBParameter("db_cache_size");
    DBParameter sharedPoolParam = initParamAttributes.getDBParameter("shared_pool_size");
    DBParameter javaPoolParam = initParamAttributes.getDBParameter("java_pool_size");
    DBParameter largePoolParam = initParamAttributes.getDBParameter("large_pool_size");
    bufferCacheParam.setInclude(false);
    sharedPoolParam.setInclude(false);
    javaPoolParam.setInclude(false);
    largePoolParam.setInclude(false);

  }

  private void updateMemoryForCustom()
  {
    // PGA is read back in both sub-modes because its editor is shown in both; the sga_target
    // include flag follows the automatic box before either set of editors is read.
    onPGAChanged();
    m_host
        .getInitParamAttributes()
        .getDBParameter("sga_target")
        .setInclude(m_automaticChkbox.getState());
    if (m_automaticChkbox.getState())
    {
      onSGAChanged();
    }
    else
    {
      onBufferCacheChanged();
      onSharedPoolChanged();
      onJavaPoolChanged();
      onLargePoolChanged();
    }
    setTotalMemoryLabel();
  }

  /**
   * Returns the total memory specified in the memory parameters.
   */
  public long getTotalMemory()
  {
    // Sums the verifier's memory parameters rather than the widgets, so it reflects only what the
    // on*Changed methods have already written.
    return MemoryCalculator.getTotalMemory(m_host.getVerifier().getMemoryParameters());
  }

  /**
   * Called to when the wizard's next or finish button is pressed. Saves data
   * and validates the page.
   * 
   * @return true if the validation succeeded.
   */
  public boolean validate()
  {
    // The editors are reloaded from the parameters only when the verifier accepts them and custom
    // mode is on; in automatic mode only the SGA editor is reloaded.
    if (m_host.getVerifier().validateInitParam())
    {
      if (m_customChkbox.getState())
      {
        if (m_automaticChkbox.getState())
        {
          updateSGA();
        }
        else
        {
          updateBufferCache();
          updateSharedPool();
          updateJavaPool();
          updateLargePool();
          updatePGA();
        }
        setTotalMemoryLabel();
      }
    }
    // The verifier flag is lowered and true is returned whatever validateInitParam returned, so
    // this page never blocks navigation itself.
    m_host.getVerifier().setValidateInitParam(false);
    return true;
  }
}

/*
 * Shows a modal dialog that lists either the host's summary operations (SHOW_SUMMARY) or template
 * details (SHOW_TEMPLATE). When the host reports an HTML summary, the dialog also fetches that
 * HTML on a worker thread and swaps it into a browser panel in place of a loading label. The
 * constructor builds every widget through createPage, then starts run on a new thread, so
 * m_documentPanel already exists when run reaches it. OK sets the status read by getStatus to
 * true, while Cancel and window closing set it false. Save writes the fetched HTML string to a
 * file the user picks, but only once the worker has stored it in m_htmlSummary.
 */
package oracle.sysman.assistants.dbca.ui;

import java.awt.BorderLayout;
import java.awt.Cursor;
import java.awt.EventQueue;
import java.awt.FileDialog;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.KeyEvent;
import java.awt.event.WindowEvent;
import java.io.BufferedWriter;
import java.io.File;
import java.io.FileWriter;
import java.io.FilenameFilter;
import java.io.IOException;
import java.io.Reader;
import java.io.StringReader;
import java.util.ResourceBundle;

import oracle.ewt.EwtComponent;
import oracle.ewt.button.ButtonBar;
import oracle.ewt.button.PushButton;
import oracle.ewt.lwAWT.BufferedDialog;
import oracle.ewt.lwAWT.LWLabel;
import oracle.ewt.textWrapper.WordWrapper;
import oracle.ewt.util.WindowUtils;
import oracle.sysman.assistants.dbca.backend.BackendResource;
import oracle.sysman.assistants.util.BufferedDialogExt;
import oracle.sysman.assistants.util.ConstrainedMultiLineLabel;
import oracle.sysman.assistants.util.Layout;
import oracle.sysman.emSDK.client.guiComponent.commandAdapter.ButtonKeyListener;
import oracle.sysman.emSDK.client.guiComponent.commandAdapter.MnemonicUtils;
import oracle.sysman.emSDK.client.guiComponent.util.IceBrowserComponent;
import oracle.sysman.vtx.VtxWindowsUtil;

/**
 * Acts as its own Runnable for the HTML fetch, as the ActionListener for every button, and as the
 * filename filter of the save dialog.
 */
public class SummaryDialog extends BufferedDialogExt implements ActionListener, Runnable, FilenameFilter
{

  // Constants
  public static final String DBCA_VIEWPORT = "DBCA_VIEWPORT";
  /**
   * Display modes passed to the constructor. Any value other than SHOW_TEMPLATE gets the summary
   * title, but only SHOW_SUMMARY adds the operation rows and the Cancel button.
   */
  public static final int    SHOW_SUMMARY = 0;
  public static final int    SHOW_TEMPLATE = 1;

  private UIHost            m_host;                   // host delegate object
  private int               m_displayMode;
  /**
   * Starting size of 300 by 200, applied in setVisible. createPage raises both values to 600 when
   * there is an HTML summary.
   */
  private int               m_height = 200;
  private int               m_width = 300;
  /**
   * Result read through getStatus. It is true only after OK.
   */
  private boolean           m_bStatus = false;

  private PushButton        m_save_button;
  private PushButton        m_ok_button;
  private PushButton        m_cancel_button;
  private PushButton        m_help_button;

  /**
   * Written by the worker thread in run and read by the Save handler on the event thread. It stays
   * null until the host's fetch returns a value.
   */
  private String            m_htmlSummary;
  /**
   * Read from the host once, before createPage, so the layout and run agree on whether the HTML
   * panel exists.
   */
  private boolean           m_hasHtmlSummary;
  /**
   * Created on the event thread only after non-null HTML arrives, and disposed together with the
   * dialog on OK, Cancel or close.
   */
  private IceBrowserComponent   m_iceBrowser;
  /**
   * Holds the loading label until run replaces it with the browser panel. It is only created when
   * there is an HTML summary.
   */
  private EwtComponent          m_documentPanel;

  /**
   * Serves both as the default name in the save dialog and as the suffix that accept checks.
   */
  private static final String   HTM_FILE     = ".htm" ;

  public SummaryDialog(UIHost host, int displayMode)
  {
    // Modal dialog owned by the host's top-level frame.
    super(host.getTopLevelFrame(), true);
    m_host = host;
    m_displayMode = displayMode;
    ResourceBundle r = UIResource.getUIResource().getResource();

    //Establish whether there is an HTML component for the summary
    m_hasHtmlSummary = m_host.hasHtmlSummary();

    // Only SHOW_TEMPLATE gets the details title. Every other mode value falls through to the
    // summary title.
    if (displayMode == SHOW_TEMPLATE)
    {
      setTitle(r.getString("DETAILS_TITLE"));
    }
    else
    {
      setTitle(r.getString("SUMMARY_TITLE"));
    }
    // Must come before addEscapeListener below, which needs the m_cancel_button that createPage
    // creates.
    createPage();

    //If there is, then set up a separate thread to get it. It starts after createPage(), so
    //m_documentPanel is assigned before run() reaches it.
    new Thread(this).start();

    // Binds the Escape key to the Cancel button.
    addEscapeListener(this, m_cancel_button);

    //make sure all buttons can be activated by mnemonics
    MnemonicUtils.processMnemonic(this);

  }

  /**
   * Registers a key listener that maps Escape to btn. It does nothing if either argument is null.
   */
  protected void addEscapeListener(BufferedDialog bd, PushButton btn)
  {
    // null pointer can be passed in correctly!
    if (bd != null && btn != null) //$JL-NLS$
    {
        bd.addKeyListener(new ButtonKeyListener(KeyEvent.VK_ESCAPE, btn));
    }
  }

  /**
   * Each time the dialog is shown it is resized to the current m_width and m_height and centered
   * over the host frame, so the 600 by 600 size chosen in createPage takes effect. Hiding skips
   * both steps.
   */
  public void setVisible(boolean bVisible)
  {
    if (bVisible)
    {
      setSize(m_width, m_height);
      WindowUtils.centerWindow(this, m_host.getTopLevelFrame());
    }
    super.setVisible(bVisible);
  }

  /**
   * Builds a center panel from top to bottom and a south button panel. Save joins the layout only
   * when there is an HTML summary, and Cancel only in SHOW_SUMMARY mode.
   */
  private void createPage()
  {
    ResourceBundle resource = UIResource.getUIResource().getResource();
    // The summary description comes from the backend resources. The HTML caption further down
    // reads the same key from the UI resources.
    ResourceBundle summaryResource = BackendResource.getBackendResource().getStringResource();
    setLayout(new BorderLayout());
    setHelpProvider(m_host.getHelpProvider());
    setHelpTopic("summary");
    EwtComponent mainPanel = new EwtComponent();
    GridBagLayout gbl = new GridBagLayout();
    GridBagConstraints gbc = new GridBagConstraints();

    mainPanel.setLayout(gbl);

    if (m_displayMode == SHOW_SUMMARY)
    {
      Layout.AddComponent(new ConstrainedMultiLineLabel(
                        WordWrapper.getTextWrapper(),
                        summaryResource.getString("SUMMARY_DESC")
                      ),
                    mainPanel,
                    gbl,
                    gbc,
                    GridBagConstraints.BOTH,
                    GridBagConstraints.NORTH,
                    GridBagConstraints.RELATIVE,
                    GridBagConstraints.RELATIVE,
                    GridBagConstraints.REMAINDER,
                    1,
                    1.0,
                    0.0,
                    new Insets(10, 10, 0, 10));

      // Each operation string from the host becomes its own wrapped label row. An empty array adds
      // no rows.
      String ops[] = m_host.getSummaryOperations();
      for (int i = 0; i < ops.length; i++)
      {
        Layout.AddComponent(new ConstrainedMultiLineLabel(WordWrapper.getTextWrapper(), ops[i]),
                    mainPanel,
                    gbl,
                    gbc,
                    GridBagConstraints.BOTH,
                    GridBagConstraints.NORTH,
                    GridBagConstraints.RELATIVE,
                    GridBagConstraints.RELATIVE,
                    GridBagConstraints.REMAINDER,
                    1,
                    1.0,
                    0.0,
                    new Insets(0, 20, 0, 10));
      }
    }

    if (m_hasHtmlSummary)
    {
      if (m_displayMode == SHOW_SUMMARY)
      {
        Layout.AddComponent(new LWLabel(resource.getString("SUMMARY_DESC")),
                    mainPanel,
                    gbl,
                    gbc,
                    GridBagConstraints.BOTH,
                    GridBagConstraints.NORTH,
                    GridBagConstraints.RELATIVE,
                    GridBagConstraints.RELATIVE,
                    GridBagConstraints.REMAINDER,
                    1,
                    1.0,
                    0.0,
                    new Insets(10, 20, 5, 10));
      }

      //Create the HTML summary panel; it shows a loading message until
      //the summary thread fills it in
      m_height = 600;
      m_width = 600;

      // Kept in a field so that run can later replace the loading label inside it.
      m_documentPanel = new EwtComponent();
      m_documentPanel.setLayout(new BorderLayout());

      // Loading message shown until the worker swaps in the browser. If the host's fetch returns
      // null, this label stays for the life of the dialog.
      m_documentPanel.add(BorderLayout.CENTER, new LWLabel(resource.getString("TEMPLATE_LOAD_MSG"), 3));

      // now add it
      Layout.AddComponent(
                     m_documentPanel,
                     mainPanel,
                     gbl,
                     gbc,
                     GridBagConstraints.BOTH,
                     GridBagConstraints.CENTER,
                     GridBagConstraints.RELATIVE,
                     GridBagConstraints.RELATIVE,
                     GridBagConstraints.REMAINDER,
                     1,
                     1.0,
                     1.0,
                     new Insets(0, 10, 10, 10)
                         );
    }
    else
    {
      // With no HTML summary, an empty label takes the place the document panel would fill.
      Layout.AddComponent(new LWLabel(""),
                   mainPanel,
                   gbl,
                   gbc,
                   GridBagConstraints.BOTH,
                   GridBagConstraints.CENTER,
                   GridBagConstraints.RELATIVE,
                   GridBagConstraints.RELATIVE,
                   GridBagConstraints.REMAINDER,
                   1,
                   1.0,
                   1.0,
                   new Insets(0, 0, 0, 0));
    }

    add(BorderLayout.CENTER, mainPanel);

    //Setup the save Button
    EwtComponent buttonPanel = new EwtComponent();
    GridBagLayout buttonGbl = new GridBagLayout();
    GridBagConstraints buttonGbc = new GridBagConstraints();
    buttonPanel.setLayout(buttonGbl);

    // Created and wired in both modes, but added to the layout only when there is an HTML summary.
    m_save_button = new PushButton(resource.getString("SAVE_SUMMARY"));
    m_save_button.addActionListener(this);

    ButtonBar saveBtnBar = new ButtonBar();
    saveBtnBar.add(m_save_button);

    if (m_hasHtmlSummary)
    {
      Layout.AddComponent(saveBtnBar,
                    buttonPanel,
                    buttonGbl,
                    buttonGbc,
                    GridBagConstraints.NONE,
                    GridBagConstraints.SOUTHEAST,
                    GridBagConstraints.RELATIVE,
                    GridBagConstraints.RELATIVE,
                    GridBagConstraints.REMAINDER,
                    1,
                    1.0,
                    0.0,
                    new Insets(10, 10, 10, 0)
                          );
    }

    //Setup the OK and Cancel buttons
    if (m_displayMode == SHOW_SUMMARY)
    {
      m_ok_button = new PushButton(resource.getString("OK_BUTTON"));
    }
    else
    {
      m_ok_button = new PushButton(resource.getString("DISMISS_BUTTON"));
    }
    // OK is the default button. In template mode it carries the Dismiss text instead.
    m_ok_button.setDefault(true);
    m_cancel_button = new PushButton(resource.getString("CANCEL_BUTTON"));
    m_help_button = new PushButton(resource.getString("HELP_BUTTON"));

    m_ok_button.addActionListener(this);
    m_cancel_button.addActionListener(this);
    m_help_button.addActionListener(this);

    ButtonBar okCanBtnBar = new ButtonBar();
    okCanBtnBar.add(m_ok_button);

    // Cancel is placed only in summary mode, so template mode shows just the Dismiss and Help
    // buttons.
    if (m_displayMode == SHOW_SUMMARY)
    {
      okCanBtnBar.add(m_cancel_button);
    }

    ButtonBar helpBtnBar = new ButtonBar();
    helpBtnBar.add(m_help_button);
    ButtonBar btnBar = new ButtonBar();
    btnBar.add(okCanBtnBar);
    btnBar.add(helpBtnBar);

    Layout.AddComponent(btnBar,
                buttonPanel,
                buttonGbl,
                buttonGbc,
                GridBagConstraints.NONE,
                GridBagConstraints.CENTER,
                GridBagConstraints.RELATIVE,
                GridBagConstraints.RELATIVE,
                1,
                1,
                1.0,
                0.0,
                new Insets(0, 10, 10, 0)
                      );

    add(BorderLayout.SOUTH, buttonPanel);

  }

  /**
   * Returns false before any button is pressed and after Cancel or window close. It returns true
   * only after OK.
   */
  public boolean getStatus()
  {
    return m_bStatus;
  }

  /**
   * Clears the status and disposes the dialog, then the browser if run created one.
   */
  private void closeSummary()
  {
      m_bStatus = false;
      dispose();

    if (m_iceBrowser != null)
    {
      m_iceBrowser.dispose();
    }

  }

  /**
   * Closing the window has the same effect as pressing Cancel.
   */
  public void windowClosing(WindowEvent e)
  {
    closeSummary();
  }


  /**
   * Dispatches by comparing the event source with each button field in turn.
   */
  public void actionPerformed(ActionEvent e)
  {
    Object eventSource = e.getSource();

    if (eventSource == m_ok_button)
    {
      // The status is set before the dialog is hidden and disposed.
      m_bStatus = true;
      setVisible(false);
          dispose();

      if (m_iceBrowser != null)
      {
        m_iceBrowser.dispose();
      }
    }
    else if (eventSource == m_cancel_button)
    {
      closeSummary();
    }
    else if (e.getSource() == m_help_button)
    {
      showHelp();
    }
    else if (e.getSource() == m_save_button)
    {
      // Popup a file dialog, to get the filename,
      FileDialog fd = new FileDialog(m_host.getTopLevelFrame(), m_save_button.getLabel(), FileDialog.SAVE);
      // Presets the file name to the extension and filters the listing through accept.
      // FileDialog.setVisible blocks until the user picks a file or cancels.
      fd.setFile(HTM_FILE);
      fd.setFilenameFilter(this);
      fd.setVisible(true);
      // getFile returns null when the user cancels.
      String file = fd.getFile();
      String path = fd.getDirectory();
      // Nothing is written if the user cancelled, or if the HTML has not arrived yet or came back
      // null.
      if (file != null && m_htmlSummary != null)
      {
        // if a file is selected, write the HTML summary to the file
        Reader sr = null;
        BufferedWriter bw = null;
        try
        {
          sr = new StringReader(m_htmlSummary);
          // FileWriter replaces any existing file at that path.
          bw = new BufferedWriter(new FileWriter(path+file));
          // Copies in chunks of 1024 chars until read returns -1. For example, a 3000-char summary
          // takes three writes: 1024, 1024 and 952.
          char[] buffer = new char[1024];
          int numRead = 0;
          while ((numRead = sr.read(buffer, 0, buffer.length))!=-1)
            bw.write(buffer, 0, numRead);
        }
        catch (IOException ex)
        {
          // Write failures are shown to the user through the host's message handler.
          m_host.getMessageHandler().showMessage(ex.getMessage());
        }
        finally
        {
          // Each stream is closed on its own, and any error while closing is ignored.
          try
          {
            if (sr!=null)
              sr.close();
          }
          catch (Exception ex)
          {
          }
          try
          {
            if(bw!=null)
              bw.close();
          }
          catch (Exception ex)
          {
          }
        }
      }
    }
  }

  /**
   * Runs on its own thread, started from the constructor, and does nothing when no HTML summary
   * exists. The cursor is reset afterwards only if getHtmlSummary returns normally; the browser
   * panel is built on the event thread.
   */
  public void run()
  {
    if (!m_hasHtmlSummary )
    {
      return;
    }

    VtxWindowsUtil.setCursor(Cursor.WAIT_CURSOR, this);
    // Blocking fetch on this worker thread, so the event thread keeps painting the loading label
    // meanwhile.
    m_htmlSummary = m_host.getHtmlSummary(m_displayMode);

    if (m_htmlSummary != null)
    {
      // Creating the browser and changing the panel are posted to the AWT event thread.
      EventQueue.invokeLater(new Runnable()
      {
        public void run()
        {
          m_iceBrowser = new IceBrowserComponent(DBCA_VIEWPORT);
          m_iceBrowser.htmlAppend(m_htmlSummary);

          // The loading label is swapped for the browser panel on the event thread, then
          // validate() lays the dialog out again so the panel shows.
          m_documentPanel.removeAll();
          m_documentPanel.add(BorderLayout.CENTER, m_iceBrowser.getICEBrowserPanel());
          validate();
        }
      });
    }
    // Runs right after posting the update, possibly before the event thread has built the browser.
    VtxWindowsUtil.setCursor(Cursor.DEFAULT_CURSOR, this);

  }

  /**
   * Matches case-insensitively, so "report.HTM" passes while "report.html" does not.
   */
  public boolean accept(File dir, String name)
  {
    return name.toLowerCase().endsWith(HTM_FILE);
  }
}

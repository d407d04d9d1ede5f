/*
 * Shows a dialog that, in summary mode, lists a description and one wrapped line per pending
 * operation, and that may also show an HTML summary with a save button. The constructor builds the
 * page with createPage() and then starts a loader thread. That thread runs run(), which fetches
 * the HTML from the host and, on the event thread, swaps the panel's loading label for a browser
 * view. actionPerformed records OK or Cancel for getStatus() and disposes the window and browser,
 * or writes the fetched HTML to a file the user picks. m_htmlSummary is shared between the loader
 * thread, the swap task and the save handler.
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
import java.io.BufferedWriter;
import java.io.FileWriter;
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
import oracle.ops.mgmt.trace.Trace;
import oracle.sysman.assistants.dbca.backend.BackendResource;
import oracle.sysman.assistants.dbca.backend.CommandLineArguments;
import oracle.sysman.assistants.util.BufferedDialogExt;
import oracle.sysman.assistants.util.ConstrainedMultiLineLabel;
import oracle.sysman.assistants.util.Layout;
import oracle.sysman.emSDK.client.guiComponent.commandAdapter.ButtonKeyListener;
import oracle.sysman.emSDK.client.guiComponent.commandAdapter.MnemonicUtils;
import oracle.sysman.emSDK.client.guiComponent.util.IceBrowserComponent;
import oracle.sysman.vtx.VtxWindowsUtil;

// used to display a summary of the operations to be performed.
public class OPSSummaryDialog extends BufferedDialogExt
                              implements ActionListener, Runnable
{
    /**
     * Source of the parent frame, help provider, mode flags, operation lines and the HTML summary
     * text.
     */
    private UIHost            m_host;
    /**
     * Default size of 300x200; createPage() raises both to 600 when an HTML summary is shown, and
     * setVisible applies whichever values are current.
     */
    private int               m_height = 200;
    private int               m_width = 300;
    /**
     * Becomes true only when OK is pressed; it stays false for Cancel or for any other way the
     * dialog goes away.
     */
    private boolean           m_bStatus = false;
    private PushButton        m_save_button;
    private PushButton        m_ok_button;
    private PushButton        m_cancel_button;
    private PushButton        m_help_button;

    private ResourceBundle    m_rbundle       = UIResource.getUIResource().getResource();
    private ConstrainedMultiLineLabel m_pageDesc;

    /**
     * Either SHOW_SUMMARY or SHOW_TEMPLATE; it picks the title, whether the description and
     * operation lines appear, the OK label, whether Cancel is placed, and which HTML the host
     * returns.
     */
    private int               m_displayMode;
    public static final int SHOW_SUMMARY = 0;
    public static final int SHOW_TEMPLATE = 1;

    /**
     * Read once in the constructor before createPage(); the same value decides the layout, the
     * placement of the save button and whether run() does any work.
     */
    private boolean           m_hasHtmlSummary;
    /**
     * Created on the event thread only after the HTML arrives, so it is null until then and both
     * close paths check for null before disposing it.
     */
    private IceBrowserComponent m_iceBrowser;
    /**
     * Exists only when there is an HTML summary; it holds the loading label until the browser
     * panel replaces it.
     */
    private EwtComponent      m_documentPanel;
    /**
     * Written by the loader thread and read by the swap task and the save handler; while it is
     * null the save button writes nothing.
     */
    private String            m_htmlSummary;

    public static final String DBCA_VIEWPORT = "DBCA_VIEWPORT";

    // starts loading the HTML summary in the background and builds the page.
    public OPSSummaryDialog( UIHost host, int displayMode )
    {
        super( host.getTopLevelFrame(), true );

        m_host = host;

        m_displayMode = displayMode;
        // Must be read before createPage(), which sizes the dialog and builds the document panel
        // from it.
        m_hasHtmlSummary = m_host.hasHtmlSummary();

        if( displayMode == SHOW_TEMPLATE )
        {
            setTitle( m_rbundle.getString("OPS_DETAILS_TITLE") );
        }
        else
        {
            setTitle( m_rbundle.getString("OPS_SUMMARY_TITLE") );
        }

        createPage();

        // The loader thread starts after createPage() has built m_documentPanel; run() returns at
        // once when there is no HTML summary, which is the only case where the panel is never
        // created.
        Thread thread = new Thread( this );
        thread.start();

        // Runs after createPage() because m_cancel_button is null before then, and
        // addEscapeListener skips a null button; in SHOW_TEMPLATE mode the cancel button exists
        // but is not placed on any bar.
        addEscapeListener(this, m_cancel_button);

        // Done last so that every button already built is processed.
        MnemonicUtils.processMnemonic(this);

    }

    /**
     * Escape is bound to the given button only when both the dialog and the button are non-null;
     * otherwise nothing is registered.
     */
    protected void addEscapeListener(BufferedDialog dlog, PushButton btn)
    {
        if (dlog != null && btn != null)
        {
            dlog.addKeyListener(new ButtonKeyListener(KeyEvent.VK_ESCAPE, btn));
        }
    }


    public void setVisible( boolean bYesNo )
    {
        if ( bYesNo )
        {
            // The size is set on each show, so the 600x600 chosen in createPage() takes effect
            // here and not when the object is constructed.
            setSize( m_width, m_height );
            WindowUtils.centerWindow( this, m_host.getTopLevelFrame() );
        }

        super.setVisible( bYesNo );
    }

    /**
     * Builds the centre panel (description, operation lines, then either the document panel or a
     * filler) and a button row in the south area.
     */
    private void createPage()
    {
        BackendResource resource = BackendResource.getBackendResource();
        ResourceBundle  bundle = resource.getStringResource();

        setLayout( new BorderLayout() );

        setHelpProvider( m_host.getHelpProvider() );
        setHelpTopic( "summary" );
        
        EwtComponent dialogPanel = new EwtComponent();

        GridBagLayout       gbl = new GridBagLayout();
        GridBagConstraints  gbc = new GridBagConstraints();
        dialogPanel.setLayout( gbl );

        if( m_displayMode == SHOW_SUMMARY )
        {
            String desc = null;

            // The mode flags are tested in this order and the first match wins; if none is set,
            // desc stays null and the label is built with null text.
            if (m_host.isModeSet(1))
            {
                desc = m_rbundle.getString("OPS_SUMMARY_DESC");
            }
            else if (m_host.isModeSet(4096))
            {
                desc = m_rbundle.getString("ADD_INSTANCE_SUMMARY_DESC");
            }
            else if (m_host.isModeSet(2048))
            {
                desc = m_rbundle.getString("DELETE_INSTANCE_SUMMARY_DESC");
            }
            else if (m_host.isModeSet(8192))
            {
                desc = m_rbundle.getString("DELETE_DATABASE_SUMMARY_DESC");
            }
            else if (m_host.isModeSet(4))
            {
                desc = m_rbundle.getString("SUMMARY_TEMPLATE_DESC");
            }

            ConstrainedMultiLineLabel label = new ConstrainedMultiLineLabel( WordWrapper.getTextWrapper(), desc );
            Layout.AddComponent(label, dialogPanel, gbl, gbc, GridBagConstraints.BOTH, GridBagConstraints.NORTH,
                                -1 , -1,
                                0, 1, 1.0, 0.0,
                                new Insets( 10, 10, 0, 10  ) );

            String        message_lines[];

            // Each operation string gets its own label, indented 20 against the description's 10;
            // a weighty of 0.0 keeps these rows at their natural height.
            message_lines = m_host.getSummaryOperations();

            for( int i = 0; i < message_lines.length; ++i )
            {
                label = new ConstrainedMultiLineLabel( WordWrapper.getTextWrapper(), message_lines[i] );
                Layout.AddComponent(label, dialogPanel, gbl, gbc, GridBagConstraints.BOTH, GridBagConstraints.NORTH,
                                    -1 , -1,
                                    0, 1, 1.0, 0.0,
                                    new Insets( 0, 20, 0, 10  ) );
            }

        }

        if( m_hasHtmlSummary )
        {
            // Weighty 1.0 on the document panel below makes it take all remaining height in the
            // larger 600x600 window.
            m_height = 600;
            m_width = 600;

            m_documentPanel = new EwtComponent();
            m_documentPanel.setLayout( new BorderLayout() );

            // Placeholder text shown until run() replaces it; if the host returns null HTML, it
            // stays.
            LWLabel loadinglabel = new LWLabel( m_rbundle.getString("TEMPLATE_LOAD_MSG"), 3 );

            m_documentPanel.add( BorderLayout.CENTER, loadinglabel );

            Layout.AddComponent(m_documentPanel, dialogPanel, gbl, gbc, GridBagConstraints.BOTH, GridBagConstraints.CENTER,
                                -1 , -1,
                                0, 1, 1.0, 1.0,
                                new Insets( 0, 10, 10, 10  ) );

        }
        else
        {
            // An empty label with weighty 1.0 takes up the spare height, so the operation lines
            // stay pinned to the top.
            Layout.AddComponent(new LWLabel(""), dialogPanel, gbl, gbc, GridBagConstraints.BOTH, GridBagConstraints.CENTER,
                                -1 , -1,
                                0, 1, 1.0, 1.0,
                                new Insets( 0, 0, 0, 0  ) );
        }

        add( BorderLayout.CENTER, dialogPanel );

        // add the save, ok, cancel and help buttons
        EwtComponent buttonPage = new EwtComponent();
        GridBagLayout w_gbl = new GridBagLayout();
        GridBagConstraints w_gbc = new GridBagConstraints();
        buttonPage.setLayout( w_gbl );

        // The save button is always created and wired, but it is only added to the layout when an
        // HTML summary exists.
        m_save_button = new PushButton(m_rbundle.getString("SAVE_SUMMARY"));
        m_save_button.addActionListener(this);

        ButtonBar saveBtnBar = new ButtonBar();
        saveBtnBar.add( m_save_button );


        if( m_hasHtmlSummary )
        {
            Layout.AddComponent(saveBtnBar, buttonPage, w_gbl, w_gbc, GridBagConstraints.NONE, GridBagConstraints.SOUTHEAST,
                                -1, -1,
                                0, 1, 1.0, 0.0,
                                new Insets( 10  , 10, 10, 0 ) );
        }

        // Summary mode offers OK plus Cancel; template mode offers a single Dismiss button that
        // takes the OK path in actionPerformed.
        if (m_displayMode == SHOW_SUMMARY)
        {
            m_ok_button = new PushButton(m_rbundle.getString("OK_BUTTON"));
        }
        else
        {
            m_ok_button = new PushButton(m_rbundle.getString("DISMISS_BUTTON"));
        }

        m_cancel_button = new PushButton(m_rbundle.getString("CANCEL_BUTTON"));
        m_help_button = new PushButton(m_rbundle.getString("HELP_BUTTON"));
        m_ok_button.addActionListener(this);
        m_cancel_button.addActionListener(this);
        m_help_button.addActionListener(this);

        ButtonBar okCanBtnBar = new ButtonBar();
        okCanBtnBar.add(m_ok_button);

        if (m_displayMode == SHOW_SUMMARY)
        {
            okCanBtnBar.add(m_cancel_button);
        }

        ButtonBar helpBtnBar = new ButtonBar();
        helpBtnBar.add(m_help_button);

        ButtonBar btnBar = new ButtonBar();
        btnBar.add(okCanBtnBar);
        btnBar.add(helpBtnBar);

        Layout.AddComponent(btnBar, buttonPage, w_gbl, w_gbc, GridBagConstraints.NONE, GridBagConstraints.CENTER,
                            -1, -1,
                            1, 1, 1.0, 0.0,
                            new Insets( 0, 10, 10, 0  ) );

        add( BorderLayout.SOUTH, buttonPage );

    }

    // returns the status of the dialog. True is returned if the user clicks on
    // the OK button, and false when the user clicks on the Cancel button.
    public boolean getStatus()
    {
        return m_bStatus;
    }

    // Invoked when the user clicks on the ok, cancel, help or save button.
    public void actionPerformed( ActionEvent ae )
    {
        Object  object = ae.getSource();

        // Buttons are matched by identity with the event source.
        if(object == m_ok_button  )
        {
            // Status is set before dispose so that a caller reading getStatus() after the dialog
            // closes sees true.
            m_bStatus = true;
            setVisible( false );
            dispose();

            if( m_iceBrowser != null )
            {
                m_iceBrowser.dispose();
            }
        }
        else if( object == m_cancel_button  )
        {
            m_bStatus = false;
            // Cancel disposes without hiding first; m_bStatus is reset to false even if it was
            // already false.
            dispose();

            if( m_iceBrowser != null )
            {
                m_iceBrowser.dispose();
            }
        }
        else if (ae.getSource() == m_help_button)
        {
            showHelp();
        }
        else if ( ae.getSource() == m_save_button )
        {
            // The file chooser is titled with the save button's label; getFile() returns null if
            // the user dismisses it.
            FileDialog      dlg = new FileDialog( m_host.getTopLevelFrame(), m_save_button.getLabel(), FileDialog.LOAD );
            dlg.setVisible( true );
            String fileName = dlg.getFile();
            String dirName  = dlg.getDirectory();
            Trace.out( "OPSSummaryDialog: dir = " + dirName + ", fileName = " + fileName );

            // Nothing is written if no file was chosen or if the HTML has not loaded or came back
            // null.
            if ( fileName != null && m_htmlSummary != null )
            {
                Trace.out( "OPSSummaryDialog: fileName is not null" );
                Reader reader = null;
                BufferedWriter writer = null;

                try
                {
                    reader = new StringReader( m_htmlSummary );
                    // The path is the chosen directory string joined directly to the file name.
                    writer = new BufferedWriter( new FileWriter( dirName + fileName ) );
                    // Copies in 1024-char chunks; for example, 2500 chars are written as 1024,
                    // 1024 and 452, and then read() returns -1.
                    char[] cbuf = new char[1024];
                    int i;

                    while( ( i = reader.read( cbuf, 0, cbuf.length ) ) != -1 )
                    {
                        writer.write( cbuf, 0, i );
                    }
                }
                catch ( IOException io )
                {
                    // A write failure is only reported through the host's message handler; the
                    // dialog stays open.
                    m_host.getMessageHandler().showMessage( io.getMessage() );
                }
                finally
                {
                    // Close errors are swallowed; closing the writer is also what flushes the
                    // buffered chars to the file.
                    if ( reader != null )
                    {
                        try
                        {
                            reader.close();
                        }
                        catch ( Exception e )
                        {
                        }
                    }

                    if ( writer != null )
                    {
                        try
                        {
                            writer.close();
                        }
                        catch ( Exception e )
                        {
                        }
                    }
                }
            }
        }
    }

    /**
     * Runs on the loader thread started by the constructor; with no HTML summary it ends at once.
     */
    public void run()
    {
        if( !m_hasHtmlSummary )
        {
            return;
        }

        VtxWindowsUtil.setCursor(Cursor.WAIT_CURSOR, this);

        // The possibly slow fetch happens here, off the event thread, with the wait cursor shown.
        m_htmlSummary = m_host.getHtmlSummary( m_displayMode );

        if( m_htmlSummary != null )
        {
            // The browser is built and the panel's children are replaced through invokeLater, so
            // component changes happen on the event thread.
            EventQueue.invokeLater( new Runnable()
            {
                public void run()
                {
                    m_iceBrowser = new IceBrowserComponent( DBCA_VIEWPORT );
                    m_iceBrowser.htmlAppend( m_htmlSummary );

                    m_documentPanel.removeAll();
                    m_documentPanel.add( BorderLayout.CENTER, m_iceBrowser.getICEBrowserPanel() );

                    // Once the children are replaced on the event thread, validate() lays out the
                    // browser panel again in place of the loading label.
                    validate();
                }
            } );
        }

        // Restored as soon as the swap is queued, which may be before the queued task runs.
        VtxWindowsUtil.setCursor(Cursor.DEFAULT_CURSOR, this);
    }

    // test for the class.
    public static void main( String args[] )
    {
        // Manual test: args[0] is passed to the host as its first argument, so at least one
        // argument is required.
        CommandLineArguments arg = new CommandLineArguments( args );

        InteractiveHost host = new InteractiveHost( args[0], arg );
        new OPSSummaryDialog( host, SHOW_SUMMARY ).setVisible( true );
    }
}

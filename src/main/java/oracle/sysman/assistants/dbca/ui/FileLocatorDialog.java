/*
 * Shows a modal dialog that either asks whether the database should be restarted or, when
 * m_bMustBounce is set, only informs. When the host does not use an SPFILE, it also lets the user
 * confirm or browse for the init parameter file. The constructor reads SPFILE use and the init
 * file path from the host, with variables replaced, and then createPage builds either the file row
 * or only a description. createPage also adds Yes/No buttons or a single OK button.
 * actionPerformed checks that the file exists before storing it in the init parameter attributes
 * and closing. isCancelled reports whether No closed the dialog.
 */
package oracle.sysman.assistants.dbca.ui;

import java.awt.BorderLayout;
import java.awt.FileDialog;
import java.awt.FlowLayout;
import java.awt.Frame;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.FocusEvent;
import java.awt.event.FocusListener;
import java.awt.event.KeyEvent;
import java.io.File;
import java.text.MessageFormat;
import java.util.ResourceBundle;

import oracle.ewt.EwtComponent;
import oracle.ewt.button.PushButton;
import oracle.ewt.lwAWT.BufferedDialog;
import oracle.ewt.lwAWT.LWButton;
import oracle.ewt.lwAWT.LWLabel;
import oracle.ewt.lwAWT.lwText.LWTextField;
import oracle.ewt.textWrapper.WordWrapper;
import oracle.ewt.util.WindowUtils;
import oracle.sysman.assistants.dbca.backend.BackendResource;
import oracle.sysman.assistants.util.BufferedDialogExt;
import oracle.sysman.assistants.util.ConstrainedMultiLineLabel;
import oracle.sysman.assistants.util.Layout;
import oracle.sysman.assistants.util.OsUtilsBase;
import oracle.sysman.assistants.util.UtilResource;
import oracle.sysman.assistants.util.attributes.InitParamAttributes;
import oracle.sysman.emSDK.client.guiComponent.commandAdapter.ButtonKeyListener;
import oracle.sysman.emSDK.client.guiComponent.commandAdapter.MnemonicUtils;

public class FileLocatorDialog extends BufferedDialogExt 
                    implements ActionListener, FocusListener
{
    /**
     * Supplies the owner frame, the attribute objects and the message handler used to report a
     * missing file.
     */
    private UIHost          m_host;

    private PushButton      m_browseButton;
    private PushButton      m_okButton;
    private PushButton      m_cancelButton;
    private LWTextField     m_fileNameField;
    
    /**
     * Init file path, set only when no SPFILE is used. It is replaced by the trimmed field text or
     * the browse result.
     */
    private String          m_fileName;
    private ResourceBundle  m_rbundle;
    private String          m_defaultDir;
    /**
     * Set only by the No button. Escape is bound to the OK/Yes button, so it never sets this flag.
     */
    private boolean         m_bCancelled;
    /**
     * Read once from the host. It decides both the layout and whether OK validates a file.
     */
    private boolean         m_bSpfile;
    /**
     * When true, the restart question and the No button are omitted, leaving a single OK.
     */
    private boolean         m_bMustBounce;

    public FileLocatorDialog( UIHost host, boolean bMustBounce )
    {
        // Modal and owned by the wizard's top-level frame.
        super(host.getTopLevelFrame(), true);
        m_bMustBounce = bMustBounce;
        m_rbundle = UIResource.getUIResource().getResource();
        m_host = host;
        m_bSpfile = m_host.getInitParamAttributes().useSPFile();
        if ( !m_bSpfile )
        {
            m_fileName = host.getInitParamAttributes().getInitFile();
            // If variable replacement throws, the exception is swallowed and the field shows the
            // path as stored.
            try
              { 
                m_fileName = host.getCommonAttributes().replaceVariables(m_fileName);
              }
            catch (Exception e) 
              {}
        }

        setTitle(m_rbundle.getString("RESTART_TITLE"));
        createPage();
        // Sizes the dialog to its contents. In SPFILE mode setVisible later overrides this with a
        // fixed size.
        pack();

        // Escape presses m_okButton, which is Yes or OK depending on m_bMustBounce.
        addEscapeListener(this, m_okButton);
        // process the mnemonics for this dialog
        MnemonicUtils.processMnemonic(this);
    }

    protected void addEscapeListener( BufferedDialog dialog,
                                      PushButton escapeButton )
    {
        // Both arguments are checked for null so that no listener is added without a button to
        // press.
        if ( dialog != null && escapeButton != null )
            dialog.addKeyListener(new ButtonKeyListener(KeyEvent.VK_ESCAPE,
                escapeButton));
    }

    public void setVisible(boolean bShow)
    {
        if ( bShow )
        {
            // SPFILE mode forces 300x200, while the file-entry layout keeps its packed size. The
            // window is re-centred each time it is shown.
            if ( m_bSpfile )
                setSize(300, 200);
            WindowUtils.centerWindow(this);
        }

        super.setVisible(bShow);
    }

    private void createPage()
    {
        setLayout(new BorderLayout());

        EwtComponent topPanel = new EwtComponent();
        GridBagLayout gbl = new GridBagLayout();
        GridBagConstraints gbc = new GridBagConstraints();
        
        topPanel.setLayout(gbl);

        String desc = null;
        ConstrainedMultiLineLabel cmll;

        if ( m_bSpfile )
            desc = m_rbundle.getString("SPFILE_LOCATOR_DESC");
        else
            desc = m_rbundle.getString("FILE_LOCATOR_DESC");
        cmll = new ConstrainedMultiLineLabel(WordWrapper.getTextWrapper(), desc);
        Layout.AddComponent(cmll, topPanel, gbl, gbc,
                     GridBagConstraints.HORIZONTAL, GridBagConstraints.NORTHWEST,
                     -1, -1, GridBagConstraints.REMAINDER, 1,
                     1.0, 0.0, new Insets(10, 10, 0, 10));

        if ( !m_bSpfile )
        {
            // initialization file name entry row
            LWLabel initFileNameLabel = new LWLabel(m_rbundle.getString(
                                                  "INIT_FILE_NAME_LABEL"));
            Layout.AddComponent(initFileNameLabel, topPanel,
                         gbl, gbc, GridBagConstraints.HORIZONTAL,
                         GridBagConstraints.NORTHWEST, -1, -1,
                         1, 1, 0.0, 0.0,
                         new Insets(10, 10, 0, 10));
            // Forty columns wide. RELATIVE width below leaves the last cell of the row for the
            // Browse button, which takes REMAINDER.
            m_fileNameField = new LWTextField(40);
            initFileNameLabel.setLabelFor(m_fileNameField);
            OsUtilsBase.getOsUtils();
            m_fileNameField.setText(m_fileName);
            m_fileNameField.addFocusListener(this);
            Layout.AddComponent(m_fileNameField, topPanel, gbl, gbc, GridBagConstraints.HORIZONTAL,
                         GridBagConstraints.NORTHWEST, -1, -1,
                         GridBagConstraints.RELATIVE, 1, 1.0, 0.0,
                         new Insets(10, 10, 0, 0));
            m_browseButton = new PushButton(m_rbundle.getString
                                            ("BROWSE_BTN"));
            m_browseButton.addActionListener(this);
            Layout.AddComponent(m_browseButton, topPanel, gbl, gbc, GridBagConstraints.HORIZONTAL,
                         GridBagConstraints.NORTHWEST, -1, -1,
                         GridBagConstraints.REMAINDER, 1, 0.0, 0.0,
                         new Insets(10, 10, 0, 10));
        }

        // The restart question appears only when restarting is optional.
        if ( !m_bMustBounce )
        {
            cmll = new ConstrainedMultiLineLabel(WordWrapper.getTextWrapper(), 
                        m_rbundle.getString("RESTART_QUERY"));
            Layout.AddComponent(cmll, topPanel, gbl, gbc, GridBagConstraints.HORIZONTAL,
                         GridBagConstraints.NORTHWEST, -1, -1,
                         GridBagConstraints.REMAINDER, 1,
                         1.0, 0.0, new Insets(10, 10, 0, 10));
        }

        add("North", topPanel);
        
        EwtComponent bottom = new EwtComponent();
        bottom.setLayout(new FlowLayout(FlowLayout.CENTER));
        
        // Button captions come from the shared message-box bundle rather than this dialog's own
        // bundle.
        ResourceBundle messageBoxRB = UtilResource.getUtilResource().getLocalizedMessageBoxResource();
        
        // In must-bounce mode m_cancelButton stays null, so the cancel branch in actionPerformed
        // never matches.
        if( !m_bMustBounce )
          {
            m_okButton = new LWButton(messageBoxRB.getString("yesLabel"));
            m_okButton.setLeftmost(true);
            m_okButton.addActionListener(this);
            bottom.add(m_okButton);
            m_cancelButton = new LWButton(messageBoxRB.getString("noLabel"));
            m_cancelButton.setRightmost(true);
            m_cancelButton.addActionListener(this);
            bottom.add(m_cancelButton);
          }
        else
          {
            m_okButton = new LWButton(messageBoxRB.getString("okLabel"));
            m_okButton.setLeftmost(true);
            m_okButton.setRightmost(true);
            m_okButton.addActionListener(this);
            bottom.add(m_okButton);
          }
        add("South", bottom);
    }

    public void actionPerformed (ActionEvent e)
    {
        // No marks the dialog cancelled, hides it and releases it. Nothing is written to the host.
        if(e.getSource() == m_cancelButton)
        {
            m_bCancelled = true;
            setVisible(false);
            dispose();
            return;
        }
        if(e.getSource() == m_okButton)
        {
            // In SPFILE mode OK closes without any file check or update.
            if ( !m_bSpfile )
            {
                m_fileName = m_fileNameField.getText().trim();
    
                File initFile  = new File(m_fileName);
                // A missing file keeps the dialog open after the message. For example, a path of
                // /tmp/init.ora that does not exist is reported with that path substituted into
                // the message, and nothing is stored.
                if(!initFile.exists())
                {
                    // file does not exist; show an error message and keep the dialog open
                    Object[] fileNameObj =
                        new Object[] { m_fileName };

                    ResourceBundle backendRBundle = BackendResource.getBackendResource().getMessageResource();
                    m_host.getMessageHandler().showMessage(MessageFormat.format(backendRBundle.
                            getString("FILE_DOES_NOT_EXIST"), fileNameObj));
                    return;
                }
                InitParamAttributes ipAttr =
                    m_host.getInitParamAttributes();
                m_host.getCommonAttributes();
                // Only a path that existed at check time is written back to the init parameter
                // attributes.
                ipAttr.setInitFile(m_fileName);
            }
            setVisible(false);
            dispose();
            return;
        }
        if(e.getSource() == m_browseButton)
        {
            // A new Frame is used as the owner of the native file dialog, which is placed at this
            // dialog's location.
            Frame parent = new Frame();
            FileDialog fd = new FileDialog(parent, "", FileDialog.LOAD);
            fd.setDirectory(m_defaultDir);
            parent.setLocation(this.getLocation());
            fd.setVisible(true);
            String fileName = fd.getFile();
            // getFile returns null when the user closes the file dialog without choosing, which
            // leaves the field unchanged. Otherwise the directory and file name are joined into
            // the field.
            if ( fileName != null )
            {
                fileName = fd.getDirectory() + fileName;
                m_fileName = fileName;
                m_fileNameField.setText(m_fileName);
            }
        }
    }
    public void focusGained(FocusEvent fe)
    {}
    
    public void focusLost(FocusEvent fe)
    {}
    
    /**
     * Stays false after Yes or OK, and before any button is pressed.
     */
    public boolean isCancelled()
    {
        return m_bCancelled;
    }
}

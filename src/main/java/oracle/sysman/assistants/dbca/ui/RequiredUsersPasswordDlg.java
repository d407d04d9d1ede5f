/*
 * Asks for passwords for a list of users and stores them once they pass checks. The constructor
 * keys a table by user name and drops SYS when the host reports the current user in the DBA group
 * for the instance's SID. onCreatePage adds one password field per user and records which field
 * belongs to whom, and focusLost copies a field's text into the user table. OK disables the
 * buttons and calls validateUsers, which rejects blank entries and checks each entry through a SQL
 * session. It then saves the passwords into the common attributes and hides the dialog. Cancel
 * hides the dialog and sets the flag that isCancelled() reports.
 */
package oracle.sysman.assistants.dbca.ui;

import java.awt.Cursor;
import java.awt.FlowLayout;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.FocusEvent;
import java.awt.event.FocusListener;
import java.awt.event.KeyEvent;
import java.io.IOException;
import java.text.MessageFormat;
import java.util.Enumeration;
import java.util.Hashtable;
import java.util.ResourceBundle;

import oracle.ewt.button.PushButton;
import oracle.ewt.lwAWT.BufferedDialog;
import oracle.ewt.lwAWT.LWButton;
import oracle.ewt.lwAWT.LWComponent;
import oracle.ewt.lwAWT.LWLabel;
import oracle.ewt.lwAWT.lwText.LWPasswordField;
import oracle.ewt.textWrapper.WordWrapper;
import oracle.ewt.util.WindowUtils;
import oracle.sysman.assistants.dbca.backend.BackendResource;
import oracle.sysman.assistants.dbca.backend.CommandLineArguments;
import oracle.sysman.assistants.dbca.backend.Host;
import oracle.sysman.assistants.util.BufferedDialogExt;
import oracle.sysman.assistants.util.ConstrainedMultiLineLabel;
import oracle.sysman.assistants.util.Layout;
import oracle.sysman.assistants.util.attributes.CommonAttributes;
import oracle.sysman.assistants.util.sqlEngine.SQLFatalErrorException;
import oracle.sysman.assistants.util.step.StepSQLInterface;
import oracle.sysman.emSDK.client.guiComponent.commandAdapter.ButtonKeyListener;
import oracle.sysman.emSDK.client.guiComponent.commandAdapter.MnemonicUtils;

/**
 *password dialog for required users
 **/

class RequiredUsersPasswordDlg extends BufferedDialogExt implements ActionListener, FocusListener
{

    private LWButton m_okButton;
    private LWButton m_cancelButton;
    private LWButton m_helpButton;

    /**
     * User name mapped to the password typed so far; entries start as "" and duplicate names in
     * the input collapse into one key.
     */
    private Hashtable m_usersToPswd;
    /**
     * Password field mapped to its user, so focusLost can tell which user a field belongs to.
     */
    private Hashtable m_EditFieldToUsers;

    /**
     * Set only by the Cancel button; closing through a successful OK leaves it false.
     */
    private boolean m_bCancelled;
    private Host m_host;

    public RequiredUsersPasswordDlg( Host host, String users_list[] )
    {
        super( ((UIHost)host).getTopLevelFrame(), true );

        m_host = host;
        m_usersToPswd = new Hashtable();
        // With an empty list the constructor stops here, so no page, title or buttons are built.
        if (users_list.length == 0)
            return;

        for (int i=0; i<users_list.length; ++i)
        {
            //don't ask SYS's password if the user is in the DBA group of the instance
            if(!((users_list[i].equals("SYS"))&& (m_host.isUserInOraDBAGroup(m_host.getCommonAttributes().getSID())))){
                m_usersToPswd.put(users_list[i], "");
            }
        }

        ResourceBundle resource = UIResource.getUIResource().getResource();
        setTitle( resource.getString("REQD_USERS_PSWD_DLG_TITLE") );
        onCreatePage();
        setHelpProvider( ((UIHost)host).getHelpProvider() );
        m_bCancelled = false;
        // Runs after onCreatePage() so the cancel button exists.
        addEscapeListener(this, m_cancelButton);
        MnemonicUtils.processMnemonic(this);
    }

    protected void addEscapeListener(BufferedDialog dlog, PushButton btn)
    {
        if (dlog != null && btn != null)
        {
            dlog.addKeyListener(new ButtonKeyListener(KeyEvent.VK_ESCAPE, btn));
        }
    }
    private void onCreatePage()
    {
        ResourceBundle resource = UIResource.getUIResource().getResource();
        GridBagLayout    gbl = new GridBagLayout();
        GridBagConstraints  gbc = new GridBagConstraints();

        setHelpTopic( "reqd_users_password_dialog" );
        setLayout(gbl);

        ConstrainedMultiLineLabel descLabel = new ConstrainedMultiLineLabel (WordWrapper.getTextWrapper(),
                                       resource.getString("REQD_USERS_PSWD_DLG_DESC"));
        // Description on the first row; the user rows follow it.
        Layout.AddComponent(descLabel, this, gbl, gbc, GridBagConstraints.HORIZONTAL, GridBagConstraints.NORTHWEST,
                            -1, -1,
                            0, 1, 1.0, 0.0,
                            new Insets(10, 10, 0, 10));

        m_EditFieldToUsers = new Hashtable();
        String user;
        LWLabel userLabel;
        LWPasswordField userPswdEdit;
        // Rows follow Hashtable key order, which need not match the order of the input list.
        for(Enumeration keys = m_usersToPswd.keys(); keys.hasMoreElements(); )
        {
            user = (String)keys.nextElement();
            userLabel = new LWLabel(user+":");
            // A gridwidth-like value of 1 puts the label in one cell and the field (0 in that
            // slot) beside it on the same row.
            Layout.AddComponent(userLabel, this, gbl, gbc, GridBagConstraints.HORIZONTAL, GridBagConstraints.NORTHWEST,
                                -1, -1,
                                1, 1, 0.0, 0.0,
                                new Insets(10, 10, 0, 0));
            userPswdEdit = new LWPasswordField();
            userLabel.setLabelFor(userPswdEdit);
            m_EditFieldToUsers.put(userPswdEdit, user);
            // The dialog listens for focus loss on each field; that is when typed text reaches
            // m_usersToPswd.
            userPswdEdit.addFocusListener(this);
            Layout.AddComponent(userPswdEdit, this, gbl, gbc, GridBagConstraints.HORIZONTAL, GridBagConstraints.NORTHWEST,
                                -1, -1,
                                0, 1, 1.0, 0.0,
                                new Insets(10, 10, 0, 10));
        }

        LWComponent buttonsPanel = new LWComponent();
        buttonsPanel.setLayout(new FlowLayout( FlowLayout.CENTER));

        m_okButton = new LWButton( resource.getString("OK_BUTTON") );
        m_okButton.setLeftmost( true );
        m_okButton.addActionListener( this );
        buttonsPanel.add( m_okButton );

        m_cancelButton = new LWButton( resource.getString("CANCEL_BUTTON") );
        m_cancelButton.setRightmost( true );
        m_cancelButton.addActionListener( this );
        buttonsPanel.add( m_cancelButton );

        m_helpButton = new LWButton(resource.getString("HELP_BUTTON"));
        m_helpButton.addActionListener(this);
        m_helpButton.setLeftmost( true );
        m_helpButton.setRightmost( true );
        buttonsPanel.add(m_helpButton);

        Layout.AddComponent(buttonsPanel, this, gbl, gbc, GridBagConstraints.HORIZONTAL, GridBagConstraints.SOUTH,
                            -1, -1,
                            0, 1, 0.0, 1.0,
                            new Insets(10, 20, 0, 0));

        // Fixed 420x250 size, centred on the parent frame.
        setSize(420, 250);

        WindowUtils.centerWindow(this, getParent());

    }


    /**
     * Runs on the OK path with all buttons disabled; it re-enables them at the end whatever the
     * outcome, and hides the dialog only when no error was flagged.
     */
    public void validateUsers()
    {
        setCursor(new Cursor(Cursor.WAIT_CURSOR));

        StepSQLInterface sqli;
        boolean bError = false;

        CommonAttributes comnAtr = m_host.getCommonAttributes();

        // Any password that is blank after trimming (for example "  ") stops the check with a
        // message before any SQL session is opened.
        for( Enumeration keys = m_usersToPswd.keys(); keys.hasMoreElements(); )
        {
            String user = (String)keys.nextElement();
            String pswd = (String)m_usersToPswd.get(user);
            if (pswd.trim().equals(""))
            {
                BackendResource backendRc = BackendResource.getBackendResource();
                ResourceBundle rbundle = backendRc.getMessageResource();
                m_host.getMessageHandler().showMessage(rbundle.getString("NOT_ALL_RQWD_PSWD_GIVEN"));
                bError = true;
                break;
            }
        }

        if (bError == false)
        {
            sqli=null;
            String user=null;
            String pswd=null;
            try
            {
                // If no SQL interface is created, no database check runs and the passwords are
                // still saved below.
                sqli=m_host.createStepSQLInterface();
                if (sqli != null)
                {
                    for( Enumeration keys = m_usersToPswd.keys(); keys.hasMoreElements(); )
                    {
                        user = (String)keys.nextElement();
                        pswd = (String)m_usersToPswd.get(user);

                        // Reconnects as SYSDBA with the stored SYSDBA password before each user's
                        // lookup, because the previous pass may have left the session connected as
                        // another user.
                        sqli.connect( CommonAttributes.SYSDBA_USER_NAME,
                                      comnAtr.getPassword(CommonAttributes.SYSDBA_USER_NAME),
                                      "SYSDBA");

                        // Single quotes are doubled to keep the name inside the SQL literal; O'X
                        // becomes 'O''X'.
                        String str[] = sqli.executeQuery("select username from dba_users where username = '"+
                                                          user.replace("'", "''")+"'");
                        //check if user exists, only if user exists check if password is valid.
                        if(str != null && str.length == 1)
                        {
                            // we need to connect as SYSDBA in case of SYS, else the connection will fail
                            if ( user.equals( "SYS" ) )
                            {
                                sqli.connect(user, pswd, "SYSDBA");
                            }
                            else
                            {
                                sqli.connect(user,  pswd);
                            }
                        }
                    }
                    sqli.executeSql("exit");
                }
            }
            catch (IOException e)
            {
                // An I/O failure is only reported; bError stays false, so the passwords are saved
                // and the dialog closes.
                String[] args = new String[1];
                args[0] = e.toString();
                BackendResource backendRc = BackendResource.getBackendResource();
                ResourceBundle rbundle = backendRc.getMessageResource();
                m_host.getMessageHandler().showMessage(MessageFormat.format(rbundle.getString("CANNOT_VERIFY"), args));
            }
            catch (SQLFatalErrorException e)
            {
                // user holds whichever user was being processed when the failure happened, and
                // that name goes into the message.
                bError = true;
                String[] args = new String[1];
                args[0] = user;
                BackendResource backendRc = BackendResource.getBackendResource();
                ResourceBundle rbundle = backendRc.getMessageResource();
                m_host.getMessageHandler().showMessage(MessageFormat.format(rbundle.getString("INVALID_PASSWORD"), args));
            }
            catch (InterruptedException e)
            {
                // An interruption blocks saving and closing without showing a message.
                bError=true;
            }
            finally
            {
                if (sqli != null)
                {
                    try
                    {
                        // The session is released on every path; an I/O error on release is
                        // ignored.
                        sqli.done();
                    }
                    catch (IOException e)
                    {
                    }
                }
            }
        }

        if (bError == false)
        {
            // Here we set the passwords for the users.
            for( Enumeration keys = m_usersToPswd.keys(); keys.hasMoreElements(); )
            {
                String user = (String)keys.nextElement();
                String pswd = (String)m_usersToPswd.get(user);

                // Copies every entry into the common attributes, where later steps look up
                // passwords by user name.
                comnAtr.setPassword(user, pswd);
            }
        }

        if (bError == false)
        {
            setVisible( false );
        }

        // re-enable the buttons
        m_cancelButton.setEnabled(true);
        m_okButton.setEnabled(true);
        m_helpButton.setEnabled(true);
        setCursor(new Cursor(Cursor.DEFAULT_CURSOR));

    }

    /**
     * OK disables all three buttons first so that they cannot be pressed again while validateUsers
     * runs; validateUsers re-enables them.
     */
    public void actionPerformed( ActionEvent ae )
    {
        if (ae.getSource() == m_okButton)
        {
            // disable the buttons
            m_cancelButton.setEnabled(false);
            m_okButton.setEnabled(false);
            m_helpButton.setEnabled(false);
            validateUsers();
        }
        else if (ae.getSource() == m_cancelButton)
        {
            setVisible( false );
            // The flag is set after hiding, so a caller that reads isCancelled() once a modal
            // setVisible returns may still see false.
            m_bCancelled = true;
        }
        else if (ae.getSource() == m_helpButton)
        {
            showHelp();
        }
    }

    public boolean isCancelled()
    {
        return m_bCancelled;
    }

    public void focusGained(FocusEvent fe)
    {}

    /**
     * Finds the field that lost focus by identity and stores its current text under that field's
     * user.
     */
    public void focusLost(FocusEvent fe)
    {
        Object  obj;
        for(Enumeration keys = m_EditFieldToUsers.keys(); keys.hasMoreElements(); )
        {
            obj = keys.nextElement();
            if(fe.getComponent() == (LWPasswordField)obj)
            {
                String user;
                user = (String)m_EditFieldToUsers.get(obj);
                m_usersToPswd.put(user, ((LWPasswordField)obj).getText());
                break;
            }
        }
    }

    /**
     * Manual test: shows the dialog, then prints the password stored for each listed name.
     */
    public static void main( String args[] )
    {
        CommandLineArguments arg= new CommandLineArguments(args );
        UIHost h = new UIHost("e:\\oracle\\ora81", arg);

        String[] users  ={"CTXSYS", "WKSYS", ""};
        RequiredUsersPasswordDlg ts = new RequiredUsersPasswordDlg(h, users);
        ts.setVisible(true);

        for (int i=0; i<users.length; ++i)
        {
            System.out.println("password for user = " + users[i] + " is password =" + h.getCommonAttributes().getPassword(users[i]));
        }
    }


}

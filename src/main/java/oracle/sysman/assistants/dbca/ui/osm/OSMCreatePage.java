/*
 * Wizard page that collects the SYSDBA password and a parameter-file choice, then creates the
 * instance for the host. onCreatePage builds the widgets, and initializePage binds m_osmInstance
 * to the host's OSMInstance and decides whether the file choice is shown. The radio listener keeps
 * OSMParameters.useSPFile in step with the selection. doNext validates the input, writes the
 * password and file path into the instance, asks for confirmation, and hands this page to a
 * WaitDialog as its WaitDialogProcess, whose doProcessing creates the instance. initializePage
 * must run before any listener or doNext, since they all dereference m_osmInstance.
 */
package oracle.sysman.assistants.dbca.ui.osm;

import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Image;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.text.MessageFormat;
import java.util.ResourceBundle;

import javax.swing.SwingUtilities;

import oracle.ewt.EwtComponent;
import oracle.ewt.graphics.ImageUtils;
import oracle.ewt.lwAWT.LWButton;
import oracle.ewt.lwAWT.LWCheckbox;
import oracle.ewt.lwAWT.LWCheckboxGroup;
import oracle.ewt.lwAWT.LWLabel;
import oracle.ewt.lwAWT.lwText.LWPasswordField;
import oracle.ewt.lwAWT.lwText.LWTextField;
import oracle.ewt.textWrapper.WordWrapper;
import oracle.ops.mgmt.trace.Trace;
import oracle.sysman.assistants.dbca.backend.BackendResource;
import oracle.sysman.assistants.dbca.backend.Host;
import oracle.sysman.assistants.dbca.backend.osm.OSMInstance;
import oracle.sysman.assistants.dbca.backend.osm.OSMParameters;
import oracle.sysman.assistants.dbca.ui.DBCAWizardPageExt;
import oracle.sysman.assistants.dbca.ui.UIHost;
import oracle.sysman.assistants.dbca.ui.UIResource;
import oracle.sysman.assistants.util.ConstrainedMultiLineLabel;
import oracle.sysman.assistants.util.Layout;
import oracle.sysman.assistants.util.WaitDialog;
import oracle.sysman.assistants.util.WaitDialogAlertHelper;
import oracle.sysman.assistants.util.WaitDialogProcess;
import oracle.sysman.assistants.util.attributes.CommonAttributes;

public class OSMCreatePage extends DBCAWizardPageExt implements ActionListener, ItemListener, WaitDialogProcess
{
  /**
   * Loaded from the classpath once per page object and set as the wizard page image in the
   * constructor.
   */
  private final Image IMAGE = ImageUtils.getImageResource(getClass(), "/oracle/sysman/assistants/dbca/ui/images/asm_create.gif");

  private LWButton m_allOSMParamsButton;
  private LWTextField m_initFileEdit;
  private LWCheckbox m_spFileRadio;
  private LWCheckbox m_initFileRadio;
  private LWTextField m_spFileEdit;
  private LWLabel    m_spFileLabel;
  private LWLabel    m_initFileLabel;
  private ConstrainedMultiLineLabel m_parametersDesc;
  private LWPasswordField m_sysPassword;
  private LWPasswordField m_sysPassword2;
  private LWCheckboxGroup m_credentialChkGroup;
  private LWButton m_modifyOSMButton;
  /**
   * Created on the first click of the parameters button and reused on later clicks.
   */
  private OSMParamsDialog m_osmParamsDialog;
  /**
   * Null until initializePage runs; actionPerformed, itemStateChanged, doNext and
   * validateAndSetPasswords all dereference it.
   */
  private OSMInstance m_osmInstance;

  public OSMCreatePage()
  {
    setImage(IMAGE);
	   
    ResourceBundle rbundle = UIResource.getUIResource().getResource();
    setLabel(rbundle.getString("OSM_CREATE_TITLE"));
  }

  /**
   * Lays out every component top to bottom in a single GridBag panel. The two checkboxes and their
   * file fields are always created here, and initializePage later decides whether they are
   * visible.
   */
  protected void onCreatePage()
  {
    setHelpTopic("osm_creation");

    EwtComponent contentPanel = (EwtComponent)getInteractiveArea();
    GridBagLayout gbl = new GridBagLayout();
    GridBagConstraints gbc = new GridBagConstraints();
    contentPanel.setLayout(gbl);

    ResourceBundle rbundle = UIResource.getUIResource().getResource();    
    ConstrainedMultiLineLabel pageDesc = new ConstrainedMultiLineLabel(WordWrapper.getTextWrapper(), rbundle.getString("OSM_CREATE_INFO"));    
    Layout.AddComponent(pageDesc, contentPanel, gbl, gbc, GridBagConstraints.HORIZONTAL, 
                        GridBagConstraints.NORTHWEST, -1,-1,0,1, 1.0,0,
                        new Insets(0,0,0,0));

    ConstrainedMultiLineLabel diskStringDesc = new ConstrainedMultiLineLabel(WordWrapper.getTextWrapper(), rbundle.getString("OSM_CREATE_INFO_2"));        
    Layout.AddComponent(diskStringDesc, contentPanel, gbl, gbc, GridBagConstraints.HORIZONTAL, 
                        GridBagConstraints.NORTHWEST, -1,-1,0,1, 1.0,0,
                        new Insets(10,0,0,0));

    m_allOSMParamsButton = new LWButton(rbundle.getString("ALL_OSM_PARAMS_LABEL"));
    m_allOSMParamsButton.setLeftmost(true);
    m_allOSMParamsButton.setRightmost(true);
    m_allOSMParamsButton.addActionListener(this);
    Layout.AddComponent(m_allOSMParamsButton, contentPanel, gbl, gbc, GridBagConstraints.NONE, 
                        GridBagConstraints.NORTHWEST, -1,-1,0,1, 1.0,0,
                        new Insets(5,0,0,0));

    ConstrainedMultiLineLabel credentialsDesc = new ConstrainedMultiLineLabel(WordWrapper.getTextWrapper(),
      rbundle.getString("OSM_CREDENTIALS_DESC"));

    Layout.AddComponent(credentialsDesc, contentPanel, gbl, gbc, GridBagConstraints.HORIZONTAL,
                        GridBagConstraints.NORTHWEST,-1,-1,0,1, 1.0,0.0,
                        new Insets(10, 0 ,0 ,0));

    // The one-element array fills the placeholder in the label text with the uppercased SYSDBA
    // user name; the confirm label below reuses the same array.
    String values[] = new String[1];
    values[0] = CommonAttributes.SYSDBA_USER_NAME.toUpperCase();
    LWLabel sysLabel = new LWLabel(MessageFormat.format(rbundle.getString("USER_PASSWORD_LABEL"), values));
    Layout.AddComponent(sysLabel, contentPanel, gbl, gbc, GridBagConstraints.NONE, GridBagConstraints.WEST,
                        -1,-1,1,1,
                        0.0,0.0, new Insets(5,20,0,0));
    m_sysPassword = new LWPasswordField();
    // Links the label to the password field so the label acts as its accessible name.
    sysLabel.setLabelFor(m_sysPassword);
    Layout.AddComponent(m_sysPassword, contentPanel,gbl,gbc,GridBagConstraints.HORIZONTAL,
                        GridBagConstraints.WEST,-1,-1,0,1,
                        1.0,0.0, new Insets(5,10,0,0));

    LWLabel sysLabel2 = new LWLabel(MessageFormat.format(rbundle.getString("CONFIRM_PASSWORD_LABEL"), values));
    Layout.AddComponent(sysLabel2, contentPanel, gbl, gbc, GridBagConstraints.NONE, GridBagConstraints.WEST,
                        -1,-1,1,1,
                        0.0,0.0, new Insets(5,20,0,0));
    m_sysPassword2 = new LWPasswordField();
    sysLabel2.setLabelFor(m_sysPassword2);
    Layout.AddComponent(m_sysPassword2, contentPanel,gbl,gbc,GridBagConstraints.HORIZONTAL,
                        GridBagConstraints.WEST,-1,-1,0,1,
                        1.0,0.0,new Insets(5,10,0,0));


    m_parametersDesc = new ConstrainedMultiLineLabel(WordWrapper.getTextWrapper(), rbundle.getString("OSM_PARAMETERS_DESC"));
    Layout.AddComponent(m_parametersDesc, contentPanel, gbl, gbc, GridBagConstraints.HORIZONTAL, 
                        GridBagConstraints.NORTHWEST, -1,-1,0,1, 1.0,0,
                        new Insets(20,0,0,0));

    // Sharing one LWCheckboxGroup makes the two checkboxes mutually exclusive, like radio buttons;
    // the spfile box is constructed selected (true) and the init box unselected.
    LWCheckboxGroup paramFileGroup = new LWCheckboxGroup();
    m_initFileRadio = new LWCheckbox(rbundle.getString("USE_INIT_FILE"), paramFileGroup, false);
    Layout.AddComponent(m_initFileRadio, contentPanel, gbl, gbc, GridBagConstraints.HORIZONTAL, 
                        GridBagConstraints.NORTHWEST, -1,-1,0,1, 1.0,0,
                        new Insets(5,10,0,0));
    // The listener keeps the parameter object's useSPFile flag and the enabled state of the two
    // file fields matched to the selected box.
    m_initFileRadio.addItemListener(this);

    m_initFileLabel = new LWLabel(rbundle.getString("INIT_FILE_NAME"));    
    Layout.AddComponent(m_initFileLabel, contentPanel, gbl, gbc, GridBagConstraints.NONE,GridBagConstraints.WEST, 
                        -1,-1,1,1, 0.0,0,
                        new Insets(5,20,0,0));

    m_initFileEdit = new LWTextField();
    m_initFileLabel.setLabelFor(m_initFileEdit);
    Layout.AddComponent(m_initFileEdit, contentPanel, gbl, gbc, GridBagConstraints.HORIZONTAL,GridBagConstraints.WEST, 
                        -1,-1,0,1, 1.0,0,
                        new Insets(5,10,0,0));


    m_spFileRadio = new LWCheckbox(rbundle.getString("USE_SPFILE"), paramFileGroup, true);
    m_spFileRadio.addItemListener(this);
    Layout.AddComponent(m_spFileRadio, contentPanel, gbl, gbc, GridBagConstraints.HORIZONTAL, 
                        GridBagConstraints.NORTHWEST, -1,-1,0,1, 1.0,0,
                        new Insets(5,10,0,0));

    m_spFileLabel = new LWLabel(rbundle.getString("SP_FILE_NAME"));    
    Layout.AddComponent(m_spFileLabel, contentPanel, gbl, gbc, GridBagConstraints.NONE, 
                        GridBagConstraints.WEST, -1,-1,1,1,  0.0, 0.0,
                        new Insets(5,20,0,0));

    m_spFileEdit = new LWTextField();
    m_spFileLabel.setLabelFor(m_spFileEdit);
    Layout.AddComponent(m_spFileEdit, contentPanel, gbl, gbc, GridBagConstraints.HORIZONTAL, 
                        GridBagConstraints.WEST,-1,-1,0,1,1.0,0,
                        new Insets(5,10,0,0));

    // add an empty label to take up some vertical space at the bottom
    Layout.AddComponent(new LWLabel(""), contentPanel, gbl, gbc, GridBagConstraints.BOTH, 
                        GridBagConstraints.NORTHWEST, -1,-1,0,1, 1.0,1.0,
                        new Insets(0,0,0,0));

  }

  /**
   * Runs after onCreatePage, so every widget it touches already exists. Both file fields are
   * prefilled from the current parameters whether or not they end up visible.
   */
  protected void initializePage()
  {
    Host host = getHost();
    
    m_osmInstance = OSMInstance.getInstance(host);
        
    m_spFileEdit.setText(m_osmInstance.getOSMParameters().getSPFile());
    m_initFileEdit.setText(m_osmInstance.getOSMParameters().getInitFile());
    
    // The file choice is shown only on a cluster host (isOPS) that has exactly one node, or whose
    // current spfile path fails validateSPFile with the false flag. For example, a cluster with a
    // single node always takes this branch; a non-cluster host never does.
    if (host.isOPS() && 
        (host.getCommonAttributes().getOPSAttributes().getNodeNames().length == 1 ||
         !host.getVerifier().validateSPFile(m_osmInstance.getOSMParameters().getSPFile(), false)))
    {
      m_parametersDesc.setVisible(true);
      m_initFileLabel.setVisible(true);
      m_initFileRadio.setVisible(true);
      m_initFileEdit.setVisible(true);
      m_spFileRadio.setVisible(true);
      m_spFileLabel.setVisible(true);
      m_spFileEdit.setVisible(true);
      
      // The init file is forced as the choice by setting the flag and field state directly, so the
      // result does not depend on setState firing itemStateChanged.
      m_spFileRadio.setState(false);
      m_osmInstance.getOSMParameters().setUseSPFile(false);
      m_initFileRadio.setState(true);
      m_initFileEdit.setEnabled(true);
    }
    else
    {
      // When hidden, the radio buttons are left alone and useSPFile keeps whatever value the
      // parameter object already held.
      m_parametersDesc.setVisible(false);
      m_initFileLabel.setVisible(false);
      m_initFileRadio.setVisible(false);
      m_initFileEdit.setVisible(false);
      m_spFileRadio.setVisible(false);
      m_spFileLabel.setVisible(false);
      m_spFileEdit.setVisible(false);
    }
  }
  /**
   * Only clicks on the all-parameters button are handled; events from any other source are
   * ignored.
   */
  public void actionPerformed(ActionEvent event)
  {
    if (event.getSource() == m_allOSMParamsButton)
    {
      m_osmInstance.getOSMParameters().getDBParameter("asm_diskstring");

      // The first click builds the dialog for the host; later clicks call refresh on the existing
      // dialog before showing it again.
      if (m_osmParamsDialog == null)
      {
        m_osmParamsDialog = new OSMParamsDialog(getHost()); 
      }
      else
      {
        m_osmParamsDialog.refresh();
      }

      m_osmParamsDialog.show();
    }

  }
  /**
   * Called through the WaitDialogProcess interface. The instance is looked up again by host
   * instead of using m_osmInstance.
   */
  public void doProcessing()
  {
    try
    {
      OSMInstance osmInstance = OSMInstance.getInstance(getHost());
      osmInstance.createInstance();
      
    }
    catch (Exception e)
    {
      // Any exception is reduced to its message and queued with invokeLater, so the alert is shown
      // on the Swing event thread whichever thread runs this method.
      SwingUtilities.invokeLater(new WaitDialogAlertHelper(getHost().getMessageHandler(), e.getMessage()));
    }
  }
  /**
   * Branches only on the event source and ignores whether the event reports a selection or a
   * deselection.
   */
  public void itemStateChanged(ItemEvent event)
  {
    if (event.getSource() == m_spFileRadio)
    {
      m_osmInstance.getOSMParameters().setUseSPFile(true);
      m_spFileEdit.setEnabled(true);
      m_initFileEdit.setEnabled(false);
    }
    else if (event.getSource() == m_initFileRadio) 
    {
      m_osmInstance.getOSMParameters().setUseSPFile(false);
      m_spFileEdit.setEnabled(false);
      m_initFileEdit.setEnabled(true);
    }
  }
  /**
   * The return value decides whether the wizard may move on: false on bad passwords or a failed
   * spfile check, otherwise whatever isOSMRunning reports. If the user declines the confirmation,
   * it still returns isOSMRunning, so an instance that is already running lets the page advance.
   */
  public boolean doNext()
  {
    ResourceBundle rbundle=null;

    // The spfile path typed by the user is copied into the parameters by validateAndSetPasswords.
    // That call must come before the spfile check, so the check sees the new path and not the one
    // prefilled by initializePage.
    if (validateAndSetPasswords())
    {
      if(m_osmInstance.getOSMParameters().useSPFile() &&
         !getHost().getVerifier().validateSPFile(m_osmInstance.getOSMParameters().getSPFile(), true))
      {
         Trace.out("ASM spfile validation failed");
         return false;
      }
      rbundle = UIResource.getUIResource().getResource();
      String osmConfirmation = rbundle.getString("OSM_CREATE_CONFIRMATION");
      // Only a return value of 0 leads to creation; any other choice skips it, and the method then
      // falls through to the running check.
      int choice = getHost().getMessageHandler().showMessage(osmConfirmation, 
                0,
                0,
                0);
      if (choice == 0)
      {
        // The page passes itself as the process, so the dialog's processing work is this class's
        // doProcessing.
        WaitDialog wdlg = new WaitDialog(((UIHost)getHost()).getTopLevelFrame(), rbundle.getString("OSM_CREATION_WAIT_TITTLE"),
                                         rbundle.getString("OSM_CREATION_WAIT"), this);
        wdlg.waitForProcessing();
      }
    }
    return m_osmInstance.isOSMRunning();
  }

  /**
   * An empty first password reports PWD_INVALID_ERROR and focuses the first field. A mismatch,
   * such as "abc" against "abd", reports PWD_MATCH_ERROR with the user name and selects the
   * confirm field. The first check wins, so an empty first field is never reported as a mismatch.
   * The password and file path are written only when both checks pass.
   */
  private boolean validateAndSetPasswords()
  {
    ResourceBundle backResBundle = BackendResource.getBackendResource().getMessageResource();

    String mesg = null;

    String sysValues[] = new String[1];
    sysValues[0] = CommonAttributes.SYSDBA_USER_NAME.toUpperCase();
    if(m_sysPassword.getText() == null || m_sysPassword.getText().length() == 0)
    {
      mesg = backResBundle.getString("PWD_INVALID_ERROR");
      m_sysPassword.requestFocus();
    }
    else if(!m_sysPassword.getText().equals(m_sysPassword2.getText()))
    {
      mesg = MessageFormat.format(backResBundle.getString("PWD_MATCH_ERROR"),
                                  sysValues);
      m_sysPassword2.requestFocus();
      m_sysPassword2.selectAll();
    }
     
    if(mesg != null)
    {
      getHost().getMessageHandler().showMessage(mesg);
      return false;
    }

    m_osmInstance.setPassword(m_sysPassword.getText());

    OSMParameters osmParameters = m_osmInstance.getOSMParameters();

    // Only the path for the selected file type is written back; the other parameter keeps its
    // earlier value.
    if (osmParameters.useSPFile())
      osmParameters.setSPFile(m_spFileEdit.getText());
    else
      osmParameters.setInitFile(m_initFileEdit.getText());

    return true;

  }

}

package oracle.sysman.assistants.dbca.ui;

import java.awt.Frame;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Image;
import java.awt.Insets;
import java.awt.Toolkit;
import java.io.File;
import java.io.IOException;
import java.io.PrintWriter;
import java.io.StringWriter;
import java.net.MalformedURLException;
import java.net.URL;
import java.text.MessageFormat;
import java.util.Enumeration;
import java.util.Locale;
import java.util.ResourceBundle;
import java.util.Vector;

import oracle.ewt.graphics.ImageUtils;
import oracle.ewt.help.HelpProvider;
import oracle.ewt.imageCanvas.ImageCanvas;
import oracle.ewt.lwAWT.BufferedDialog;
import oracle.ewt.lwAWT.LWLabel;
import oracle.ewt.util.WindowUtils;
import oracle.help.Help;
import oracle.help.common.util.Canonicalizer;
import oracle.help.library.helpset.HelpSet;
import oracle.help.library.helpset.HelpSetParseException;
import oracle.ops.mgmt.trace.Trace;
import oracle.sysman.assistants.dbca.backend.BackendResource;
import oracle.sysman.assistants.dbca.backend.CommandLineArguments;
import oracle.sysman.assistants.dbca.backend.Host;
import oracle.sysman.assistants.dbca.backend.Template;
import oracle.sysman.assistants.dbca.backend.template.TemplateStyle;
import oracle.sysman.assistants.util.Layout;
import oracle.sysman.assistants.util.MessageHandler;
import oracle.sysman.assistants.util.OHJClassLoaderUtils;
import oracle.sysman.assistants.util.SplashScreen;
import oracle.sysman.assistants.util.UIMessageHandler;
import oracle.sysman.assistants.util.UtilResource;
import oracle.sysman.assistants.util.attributes.CommonAttributes;
import oracle.sysman.assistants.util.step.ProgressDialog;
import oracle.sysman.emSDK.client.guiComponent.alert.AppAlert;
import oracle.sysman.vtx.VtxWindowsUtil;
import oracle.xml.parser.v2.XMLDocument;
import oracle.xml.parser.v2.XMLParseException;
import oracle.xml.parser.v2.XSLException;

import org.xml.sax.SAXException;

/**
 * This class acts as communicator between backend and front-end objects
 * Whenever a front-end object has to call a backend method or vice versa,
 * it should do so via this host class.
 */

public class UIHost extends Host
{
  /** Contains the reference of the top-level frame (dlg/frm). */
  protected Frame m_topFrame;
  /** Message handler used for showing confirmation and error messages */
  protected MessageHandler m_messageHandler ;

  /** Contains the activity list. */
  private String[] m_sSteps;
  /** Contains the total of all the relative overhead needed by all the steps */
  private int m_nTotalSize;
  /** Contains the current step that is being executed. */
  private int m_nCurrentStep = 0;
  /** Contains the relative overhead in percentage for the current step running */
  private int m_nCurrentSize = 0;
  /** Contains the current step being executed. */
  private LWLabel m_currentStep;
  /** Contains the current status of the step being executed. */
  private LWLabel m_currentStatus;

  /** Contains reference to the wizard */
  private DBCAWizard m_wizard;

  private BufferedDialog m_cancelMesgDlg;

  /** DBCAWizard's help */
  private Help m_help;

  /** OHJ's document directory */
  private final String  DOC_DIR = "doc";

  /** OHJ's help directory */
  private final String  HELP_DIR = "help";

  /** Holds the wizard window width */
  private final int WIZARD_WIDTH = 600;

  /** Holds the wizard window height */
  private final int WIZARD_HEIGHT = 400;

  private boolean m_customUI = false;

  /* Message bundle of the util package. */
  private ResourceBundle utilResource = ResourceBundle.getBundle(
      "oracle.sysman.assistants.util.MessageList");

  /**
   * Constructor for the host class
   * @param oracleHome - Oracle Home from where the main class is invoked.
   * @param arguments - Object representing the command-line arguments
   */
  public UIHost(String oracleHome, CommandLineArguments arguments)
  {
    super(oracleHome, arguments);

    if (arguments.isCustomCreate()) {
      m_customUI = true;
    }

    /* If we intend to run in progress only mode then we don't have wizard UI
     * So initialize only if we are not running in progress Only mode.
     */
    if(!arguments.isProgressOnly())
    {
      // initialize the Wizard
      m_wizard = new DBCAWizard(this);

      m_topFrame = m_wizard.getFrame();

      ResourceBundle resource = BackendResource.getBackendResource().getMessageResource();
      m_messageHandler = new UIMessageHandler(m_topFrame, resource.getString("DBCA_MESSAGE_TITLE"));
    }
  }

  /**
   * Shows the splash screen and sets up the help for the wizard.
   */
  public void initialize()
  {
    ResourceBundle resource = BackendResource.getBackendResource().getMessageResource();
    AppAlert.setAppAlertTitle(resource.getString("DBCA_MESSAGE_TITLE"));

    Toolkit.getDefaultToolkit().getScreenSize();

    new SplashScreen(m_topFrame,
                     "images/splash.gif",
                     "images/oracleLogo.gif",
                     resource.getString("DBCA_PRODUCT_TITLE"),
                     resource.getString("DBCA_INITIALIZE_MESSAGE"),
                     resource.getString("DBCA_COPYRIGHT"));
    
    initializeHelp();

    // initializeHelp must run before this so m_help is set; m_wizard is null in progress-only
    // mode, so initialize must not be called then.
    m_wizard.setHelpProvider(m_help);
  }


  /**
   * This initializes the help module.
   */
  public void initializeHelp() {
    try {
      Class browserClass = OHJClassLoaderUtils.loadIceBrowserClass();

      m_help = new Help(browserClass);
    }
    catch (Exception ex) {
      m_help = new Help();
    }

    HelpSet dbca_helpset = createHelpSet(HelpID.getHelpBookName());

    // With no help set found the Help object still exists but has no book, so the wizard still
    // gets a non-null help provider.
    if (dbca_helpset != null) {
      m_help.addBook(dbca_helpset);

      m_help.setDefaultBook(dbca_helpset);
    }
  }

  public static Enumeration genResourceVariants() {
    return genResourceVariants((Locale)null);
  }

  public static Enumeration genResourceVariants(Locale l) {
    Vector variants = new Vector();
    String language, country, variant;
    Locale defaultLocale;

    // add locale elements only if they are non-null
    if (l != null) {
      language = l.getLanguage();
      country = l.getCountry();
      variant = l.getVariant();
      // Variants go from most to least specific, for example "_en_US_", "_en_US", "_en" for a
      // locale with an empty variant, so callers try the closest match first.
      variants.addElement(new StringBuffer().append("_").append(language)
                          .append("_").append(country)
                          .append("_").append(variant).toString());
      variants.addElement(new StringBuffer().append("_").append(language)
                          .append("_").append(country).toString());
      variants.addElement(new StringBuffer().append("_").append(language)
                          .toString());
    }

    // add the default locale unless it is the given one

    defaultLocale = Locale.getDefault();

    // The default locale's three variants are added only when they differ from the given locale,
    // so a null locale yields the default locale's variants followed by the empty suffix, and a
    // locale equal to the default yields four entries instead of seven.
    if ((l == null) || ((l != null) && !l.equals(defaultLocale))) {
      language = defaultLocale.getLanguage();
      country = defaultLocale.getCountry();
      variant = defaultLocale.getVariant();
      variants.addElement(new StringBuffer().append("_").append(language)
                          .append("_").append(country)
                          .append("_").append(variant).toString());
      variants.addElement(new StringBuffer().append("_").append(language)
                          .append("_").append(country).toString());
      variants.addElement(new StringBuffer().append("_").append(language)
                          .toString());
    }

    // the variant without a locale suffix is the last choice

    variants.addElement("");

    return variants.elements();
  }

  private static String getHelpFile(String helpfiledir, String bookname) {
    // Each variant suffix is appended to the directory name itself, giving for example
    // "help_en_US" rather than a subdirectory of "help".
    Enumeration   locales = genResourceVariants();

    while (locales.hasMoreElements()) {
      String locale = (String) locales.nextElement();
      String locale_dir = new StringBuffer().append(helpfiledir).append(locale)
             .toString();
      String hsfname = new StringBuffer().append(locale_dir)
                       .append(CommonAttributes.FILE_SEPARATOR)
                       .append(bookname).toString();

            // Any failure while probing a candidate is ignored, so the search simply moves on to
            // the next variant.
            try {
          if (new File(hsfname).exists()) {
        return hsfname;
          }
            }
            catch (Exception e) {
            }
    }

    // When no localized file exists, the path into the unsuffixed directory is returned without
    // checking that it exists; createHelpSet then returns null if it cannot be parsed or read as a
    // URL.
    return new StringBuffer().append(helpfiledir)
      .append(CommonAttributes.FILE_SEPARATOR).append(bookname).toString();
    }

  /*
   *
   * This method creates the help set object from the given book name. If it
   * cannot find one then it returns null.
   */
  public HelpSet createHelpSet(String bookname) {
    String helpfiles = new StringBuffer().append(getCommonAttributes()
                       .getOracleHome()).append(CommonAttributes
                       .FILE_SEPARATOR).append("assistants")
                       .append(CommonAttributes.FILE_SEPARATOR)
                       .append("dbca").append(CommonAttributes.FILE_SEPARATOR)
                       .append(DOC_DIR).append(CommonAttributes.FILE_SEPARATOR)
                       .append(HELP_DIR).toString();

    String hsfname = getHelpFile(helpfiles, bookname);

        File file = new File(hsfname);

        // canonicalize the hsfpath to get rid of the extra '..' if there is any

        try {
      // When canonicalization fails the uncanonicalized path is kept and used as is.
      hsfname = file.getCanonicalPath();
        }
        catch (IOException iex) {
        }

    String fullyQualifiedHsfUrl;

        // If it's a UNIX box, we need to prepend the '/' to the "file:" protocol.

        if (hsfname.charAt(0) == '/') {
      fullyQualifiedHsfUrl = new StringBuffer().append("file:").append(hsfname)
                             .toString();
        }
        else {
      fullyQualifiedHsfUrl = new StringBuffer().append("file:/").append(hsfname)
                             .toString();
    }

    // Make sure the path does not contain any back-slash '\'

    fullyQualifiedHsfUrl = Canonicalizer.fixSeparators(fullyQualifiedHsfUrl);

    HelpSet       hs = null;

    try {
      // A malformed URL or an unparsable help set leaves hs null; the caller then adds no book.
      hs = new HelpSet(new URL(fullyQualifiedHsfUrl));
    }
    catch (MalformedURLException muex) {
    }
    catch (HelpSetParseException hsex) {
    }

    return hs;
  }


  protected void performOperation() {
    // The network configuration pages are taken out of every page list before launch, so they
    // never appear in the wizard for this configuration.
    if(isOPS()) {
      for(int i=0; i<DBCAWizard.NETWORK_CONF_PAGES.length; i++) {
        m_wizard.removePageFromList(DBCAWizard.NETWORK_CONF_PAGES[i], DBCAWizard.CLONE_DB_CREATION_PAGES );
        m_wizard.removePageFromList(DBCAWizard.NETWORK_CONF_PAGES[i], DBCAWizard.DB_CREATION_PAGES );
        m_wizard.removePageFromList(DBCAWizard.NETWORK_CONF_PAGES[i], DBCAWizard.CREATE_PAGES );
        m_wizard.removePageFromList(DBCAWizard.NETWORK_CONF_PAGES[i], DBCAWizard.CREATE_OPS_PAGES );
      }
    }
    // launch the wizard
    m_wizard.launch();
    // show the wizard frame
    m_topFrame.setVisible(true);
  }


  /**
   * Method invoked after completing the Wizard to kill the Wizard.
   */
  public void cleanup()
  {
    super.cleanup();
  }

  /**
   * This is the overridden method to set the top level frame.
   */
  public void setTopLevelFrame(Frame frame)
  {
    m_topFrame = frame;
  }

  /**
   * This is the overridden method to get the top level frame.
   */
  public Frame getTopLevelFrame()
  {
    return m_topFrame;
  }

  public HelpProvider getHelpProvider() {
    return m_help;
  }

  public void suspendExecution() {
    super.suspendExecution();
  }

  public void cancelExecution() {
    ResourceBundle    msgResource;

    msgResource = BackendResource.getBackendResource().getMessageResource();

    // The dialog is built and sized here but never shown by this method; only the top frame is
    // centered before the base class cancels.
    m_cancelMesgDlg = new BufferedDialog(m_topFrame,
                                         msgResource.getString("DBCA_ERROR_MESSAGE_TITLE"),
                                         true);

    GridBagLayout      gbl = new GridBagLayout();
    GridBagConstraints gbc = new GridBagConstraints();

    m_cancelMesgDlg.setLayout(gbl);
    // Now add all the components to the panel

    Layout.AddComponent(new ImageCanvas(
        m_cancelMesgDlg.getUIDefaults().getImage("Alert.warningImage")),
                        m_cancelMesgDlg,
                        gbl, gbc, GridBagConstraints.NONE, GridBagConstraints.CENTER, -1, -1, 1, 1, 1.0, 0.0,
                        new Insets(10, 10, 0, 0));

    Layout.AddComponent(
        new LWLabel(msgResource.getString("CANCEL_MSG")),
        m_cancelMesgDlg,
        gbl, gbc, GridBagConstraints.HORIZONTAL, GridBagConstraints.CENTER, -1, -1, 0, 1, 1.0, 1.0,
        new Insets(10, 10, 10, 0));

    m_cancelMesgDlg.setSize(400, 100);

    WindowUtils.centerWindow(m_topFrame);

    super.cancelExecution();
  }

  public void resumeExecution() {
    super.resumeExecution();
  }
  /**
   * Does the progress-dialog only operation
   */
  public boolean doProgressOnly()
  {
    // Initialize the Progress dialog
    Image progressDlgImage =
        ImageUtils.getImageResource(this.getClass(),
                                    "images/progress_dialog.gif");
    ProgressDialog progressDialog ;
    // The boolean passed to ProgressDialog is false only when mode 8192 is set and true otherwise.
    if (isModeSet(8192))
    {
      progressDialog = new ProgressDialog(this, m_topFrame, progressDlgImage, false);
    }
    else
    {
      progressDialog = new ProgressDialog(this, m_topFrame, progressDlgImage, true);
    }

    /** Set the Progress title */
    ResourceBundle bkMessageResource  = BackendResource.getBackendResource().getMessageResource();

    progressDialog.setTitle(bkMessageResource.getString("DBCA_MESSAGE_TITLE"));

    // Now save the previous frame, as we want to set the parent
    // as the progress dialog
    Frame topFrame = getTopLevelFrame();
    Frame progressFrame = (Frame)progressDialog.getParent();
    this.setTopLevelFrame(progressFrame);
    // Now also if the progress Only mode is true, then set the Progress dialogs Frame
    // as the message handler's parent frame
    if(getCommandLineArguments().isProgressOnly())
    {
      //  Set the dialog's parent as the icon at the application's level.
      progressFrame.setIconImage(ImageUtils.getImageResource(this.getClass(),
          "images/progress_dialog_icon.gif"));
      ((UIMessageHandler)this.m_messageHandler).setTopLevelFrame(progressFrame);
    }
    // Start the Operation
    boolean stateOfOP = executeSteps( progressDialog );
    progressDialog.setVisible(false);
    progressDialog.dispose();
    this.setTopLevelFrame(topFrame);

    return stateOfOP ;
  }

  /**
   * Shows the completion message for the current mode.
   */
  public void showCompletionMessage() {
    int currMode  = getCurrentMode();

    // Only an exact mode of 128 or 1 shows the completion dialog; combined modes fall through to
    // the bit checks below.
    if((currMode == 128)||(currMode == 1)) {
      Frame topFrame = getTopLevelFrame();
      CompletionDialog completionDialog = new CompletionDialog(this);

      setTopLevelFrame((Frame)completionDialog.getParent());
      completionDialog.setVisible(true);
      setTopLevelFrame(topFrame);

      m_wizard.cleanup();
    }
    else {
      // Mode 4 is checked before mode 2, so when both are set only the mode-4 message is shown on
      // this call and mode 2 is handled on a later call.
      if (isModeSet(4)) {
        if((!isModeSet(2)) &&
            (!isModeSet(128)) &&
            (!isModeSet(1)))
          showModifiedCompletionMessage();
        else
          super.showCompletionMessage();

        // Clear the mode, so that a later call does not take this branch again
        setMode(4, false);
      }
      else if (isModeSet(2)) {
        if ((!isModeSet(128)) && (!isModeSet(1)))
          showModifiedCompletionMessage();
        else
          super.showCompletionMessage();

        // Clear the mode, so that a later call does not take this branch again
        setMode(2, false);
      }
      else {
        showModifiedCompletionMessage();
      }
    }
  }

  /**
   * Shows the completion message together with the question whether to
   * continue, and restarts or closes the wizard depending on the answer.
   */
  private void showModifiedCompletionMessage() {

    ResourceBundle msgResource  = BackendResource.getBackendResource().getMessageResource();

    int nResponse = m_messageHandler.showMessage(getCompletionMessage() + " " +
          msgResource.getString("CONTINUE_MESSAGE"),
          0, 3, 4);


    // Restart the wizard if the user chooses to continue
    if (nResponse == 4) {
      // flush all the values in template and restart the wizard
      reinitialize();
      m_wizard.restartWizard();
    }
    else {
      // Otherwise close the wizard
     m_wizard.cleanup();
    }
  }

  /**
   * Obtains the summary operation information.
   */
  public String[] getSummaryOperations()
  {
    ResourceBundle strResource = BackendResource.getBackendResource().getStringResource();

    Vector opvec = new Vector();
    if (isDBCreationMode())
    {
      if(!isOPS())
      {
        String args[] = {m_commonAttr.getDBUniqueName()};
        opvec.addElement(MessageFormat.format(strResource.getString("DB_CREATION"), args));
      }
      else
      {
        String args[] = {m_commonAttr.getDBUniqueName()};
        opvec.addElement(MessageFormat.format(strResource.getString("DB_CREATION_OPS"), args));
      }
    }

    if (isModeSet(4)
        || isModeSet(32))
    {
      String args[] = {getTemplateName()};
      opvec.addElement(MessageFormat.format(strResource.getString("TEMPLATE_CREATION"), args));
    }

    if (isModeSet(8))
    {
     String args[] = new String[3];
      // The text after the last dot is dropped, for example "orcl.dbc" becomes "orcl"; a name
      // without a dot is used whole.
      int index = getTemplateName().lastIndexOf(".");
      if (index != -1 )
        args[0] = getTemplateName().substring(0 , index );
      else
        args[0] = getTemplateName();
      args[1] = m_cloneAttr.m_sourceDB_SID;
      args[2] = m_cloneAttr.m_jarFileLocation + m_cloneAttr.m_jarFileName;

      opvec.addElement(MessageFormat.format(strResource.getString("TEMPLATE_FOR_CLONE"), args));
    }


    if (isModeSet(16))
    {
      String args[] = new String[2];
      int index = getTemplateName().lastIndexOf(".");
      if (index != -1 )
        args[0] = getTemplateName().substring(0, index );
      else
        args[0] = getTemplateName();
      args[1] = m_cloneAttr.m_sourceDB_SID;

      opvec.addElement(MessageFormat.format(strResource.getString("TEMPLATE_FROM_DB_CREATION"), args));
    }



    if (isModeSet(2))
    {
      String args[] = {getScriptsDestination()};
      if ( isOPS() )
      {
        opvec.addElement(
            MessageFormat.format(strResource.getString("SCRIPT_CREATION_OPS"),
                                 args));
      }
      else
      {
        opvec.addElement(
            MessageFormat.format(strResource.getString("SCRIPT_CREATION"),
                                 args));
      }
    }

    if (isModeSet(8192))
    {
      if(!isOPS())
      {
        String args[] = {m_commonAttr.getDBUniqueName()};
        opvec.addElement(MessageFormat.format(strResource.getString("DB_DELETION"), args));
      }
      else
      {
        String args[] = new String[3];
        args[0] = getCommonAttributes().getDBUniqueName();
        // getList returns null for an empty array, so args[1] must not be empty here or indexOf
        // fails.
        args[1] = getList(getCommonAttributes().getOPSAttributes()
                       .getInstanceNames(), ",");
        args[2] = getList(getCommonAttributes().getOPSAttributes()
                       .getNodeNames(), ",");
         // Now obtain the format, check to see if deleting
         // multiple instances or the last instance of the Database is asked for
         String format ;
         // A comma after the first character means more than one instance is listed, for example
         // "a,b", which selects the multi-instance message; a single name selects the
         // last-instance message.
         if ( args[1].indexOf(",") > 0)
         {
           format = strResource.getString("OPS_DB_DELETION") ;
         }
         else
         {
           format = strResource.getString("SINGLE_INSTANCE_OPS_DB_DELETION") ;
         }
         opvec.addElement(MessageFormat.format( format, args));
       }

    }

    if (isModeSet(256))
    {
      String args[] = {m_commonAttr.getDBUniqueName()};

      if (getInitParamAttributes().getNumOfConfigureDBParams() > 0)
      {
        opvec.addElement(MessageFormat.format(
            strResource.getString("DB_CONFIGURE_MEMORY_UPDATE"), args));
      }

      // Registration is offered when not yet registered and unregistration when already
      // registered; neither is added unless registration is selected.
      if(isDSRegistrationSelected() && !isDSRegistered())
      {
        opvec.addElement(MessageFormat.format(
            strResource.getString("DB_CONFIGURE_REG"), args));
      }
      else if(isDSRegistrationSelected() && isDSRegistered())
      {
        opvec.addElement(MessageFormat.format(
            strResource.getString("DB_CONFIGURE_UNREG"), args));
      }

      // The generic configure entry is added when options or the shared-server setting changed, or
      // when no other entry was added at all, so mode 256 always contributes at least one line.
      if(getDBOptionAttributes().isModified() ||
         (getInitParamAttributes().getOldMTSStatus() !=
          getInitParamAttributes().isMTSConfigured()) || opvec.size()== 0)
      {
        opvec.addElement(MessageFormat.format(
            strResource.getString("DB_CONFIGURE"), args));
      }
    }

    if (isModeSet(64))
    {
      String args[] = {getTemplateManager().getCurrentTemplate().getName()};
      opvec.addElement(MessageFormat.format(strResource.getString( "DELETE_TEMPLATE"), args));
    }

    if (isModeSet(4096))
    {
      String args[] = new String[2];
      args[0] = m_commonAttr.getOPSAttributes().getModifiedInstanceName();
      args[1] = m_commonAttr.getOPSAttributes().getModifiedNodeName();
      opvec.addElement(MessageFormat.format(strResource.getString("INSTANCE_ADDITION"), args));
    }
    if (isModeSet(2048))
    {
      String args[] = new String[2];
      args[0] = m_commonAttr.getOPSAttributes().getModifiedInstanceName();
      args[1] = m_commonAttr.getOPSAttributes().getModifiedNodeName();
      opvec.addElement(MessageFormat.format(strResource.getString("INSTANCE_DELETION"), args));
    }

    if(isModeSet(32768))
    {
      String args[] = {m_commonAttr.getDBUniqueName()};
      final String format = UtilResource.getUtilResource().
                            getMessageResource().getString("SVC_MGMT_SUMMARY");
      opvec.addElement(MessageFormat.format(format ,args));
    }

    String retops[] = new String[opvec.size()];
    for (int i = 0; i < retops.length; i++) {
      retops[i] = (String)opvec.elementAt(i);
    }

    return retops;
  }

  /**
   * Checks to see if user would like to view the template details.
   * @return boolean
   */
  public boolean hasHtmlSummary()
  {
    if (isDBCreationMode()
        || isModeSet(4)
        || isModeSet(32)
        || isModeSet(2)
        || isModeSet(64)
        || isModeSet(4096)
        )
    {
       return true;
    }
    return false;
  }

  public String getHtmlSummary(int displayMode)
  {

    try
    {
      // This condition matches hasHtmlSummary; when it is false, or when a listed exception is
      // caught, null is returned.
      if ( isDBCreationMode()
          || isModeSet(4)
          || isModeSet(32)
          || isModeSet(2)
          || isModeSet(64)
          || isModeSet(4096)
          )
      {

        // For instance addition or deletion the current template is not a clone
        if (isOPS() && ( isModeSet(4096) ||
                        isModeSet(2048)))
        {
          Template currentTemplate = getTemplateManager().getCurrentTemplate();
          if(currentTemplate != null){
            currentTemplate.setClone(false); // make the current template as not clone
          }
        }

        XMLDocument initialDoc ;

        // An argument of 1 builds the document for showing a template and any other value builds
        // it for the summary; showSummary passes 0 and showTemplateDetails passes 1.
        if (displayMode == SummaryDialog.SHOW_TEMPLATE)
        {
          Trace.out("UIHost:getHtmlSummary: running createTemplateDocument for " +
                      "SHOW_TEMPLATE condition");
          initialDoc = getTemplateManager().createTemplateDocument();
        }
        else
        {
          Trace.out("UIHost:getHtmlSummary: running createTemplateDocument NOT for " +
                      "SHOW_TEMPLATE condition");
          initialDoc = getTemplateManager().createTemplateDocument(this);
          Trace.out("UIHost:getHtmlSummary: after running createTemplateDocument NOT for " +
              "SHOW_TEMPLATE condition");
        }

        XMLDocument document ;

        if(isOPS())
        {
          if( isModeSet(4096) )
          {
            document = TemplateStyle.getTransformDocument(initialDoc, false, this);
          }
          else
          {
            // getCurrentTemplate must not return null here, unlike the guarded call above.
            document = TemplateStyle.getTransformDocument(initialDoc, getTemplateManager().getCurrentTemplate().isClone(), this);
          }
        }
        else
        {
           document = TemplateStyle.getTransformDocument(initialDoc, this);
        }

        Trace.out("UIHost->getHtmlSummary: start printing of transformed document");

        StringWriter sw = new StringWriter();
        PrintWriter pw = new PrintWriter(sw);
        document.print(pw);
        return sw.toString();
      }
    }
    catch (SecurityException e)
    {
      e.printStackTrace();
    }
    catch (XMLParseException e)
    {
      e.printStackTrace();
    }
    catch (SAXException e)
    {
      e.printStackTrace();
    }
    catch (IOException e)
    {
      e.printStackTrace();
    }
    catch (XSLException e)
    {
      e.printStackTrace();
    }
    return null;
  }


  private boolean showDetails(int displayMode)
  {
    Frame topFrame = getTopLevelFrame();

    if (isOPS())
    {
      // The busy cursor is shown while the summary dialog is built and reset before it becomes
      // visible.
      VtxWindowsUtil.setCursor(3, getTopLevelFrame());

      OPSSummaryDialog summaryDialog = new OPSSummaryDialog(this, displayMode);

      // The dialog's parent becomes the top frame while it is open so nested messages are owned by
      // it; the previous frame is restored afterwards.
      setTopLevelFrame((Frame)summaryDialog.getParent());

      VtxWindowsUtil.setCursor(0, getTopLevelFrame());

      summaryDialog.setVisible(true);

      setTopLevelFrame(topFrame);

      return summaryDialog.getStatus();
    }
    else
    {
      VtxWindowsUtil.setCursor(3, getTopLevelFrame());

      SummaryDialog summaryDialog = new SummaryDialog(this, displayMode);

      setTopLevelFrame((Frame)summaryDialog.getParent());

      VtxWindowsUtil.setCursor(0, getTopLevelFrame());

      summaryDialog.setVisible(true);

      setTopLevelFrame(topFrame);

      return summaryDialog.getStatus();
    }
  }

  /**
   * Checks to see if user would like to view the summary before executing the
   * operation. Returns 'true' if the user presses on 'OK' button else returns
   * 'false'.
   * @return boolean
   */
  public boolean showSummary()
  {
    return showDetails(SummaryDialog.SHOW_SUMMARY);
  }

  /**
   * Shows the summary of the template in HTML format
   */
  public void showTemplateDetails()
  {
    showDetails(SummaryDialog.SHOW_TEMPLATE);
  }


 /**
  * Method to check if the UI should be a Custom UI
  */
  public boolean isCustomUI()
  {
    return(m_customUI);
  }

  /**
   * Utility method to convert array into String,
   * separated by 'separator'
   * @param array The array of String from which we
   *        want to create a pharsed list of items
   * @param separator The delimitter 
   * @return The separated String 
   */
  private String getList(String array[], String separator) {
    // Elements are joined with the separator and no trailing separator, for example {"a","b"} with
    // "," gives "a,b"; an empty array returns null.
    boolean first   = true;
    String  result = null;

    for (int i = 0; i < array.length; i++) {
      if (first) {
        result = new String(array[i]);
        first = false;
      }
      else {
        result = new StringBuffer().append(result).append(separator)
                                   .append(array[i]).toString();
      }
    }

    return result;
  }

/**
 * Method to return the MessageHandler object
 */
 public MessageHandler getMessageHandler()
 {
   return m_messageHandler ;
 }
 
/**
 * Method to return the showpassword dialog flag
 */
 public boolean showPasswordDialog()
 {
   return m_cmdArgs.showPasswordDialog();
 }
}

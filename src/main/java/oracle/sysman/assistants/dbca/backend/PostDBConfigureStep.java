package oracle.sysman.assistants.dbca.backend;

import java.io.File;
import java.io.IOException;
import java.util.Vector;

import oracle.ops.mgmt.database.DatabaseException;
import oracle.ops.mgmt.database.ServiceException;
import oracle.ops.mgmt.trace.Trace;
import oracle.sysman.assistants.util.ClusterDatabaseUtils;
import oracle.sysman.assistants.util.OsUtilsBaseOPS;
import oracle.sysman.assistants.util.OsUtilsOPS;
import oracle.sysman.assistants.util.attributes.CommonAttributes;
import oracle.sysman.assistants.util.attributes.CommonOPSAttributes;
import oracle.sysman.assistants.util.attributes.InitParamAttributes;
import oracle.sysman.assistants.util.sqlEngine.SQLFatalErrorException;
import oracle.sysman.assistants.util.step.BasicStep;
import oracle.sysman.assistants.util.step.Step;
import oracle.sysman.assistants.util.step.StepContext;
import oracle.sysman.assistants.util.step.StepErrorHandler;
import oracle.sysman.assistants.util.step.StepExecutionException;
import oracle.sysman.assistants.util.step.StepFactory;
import oracle.sysman.assistants.util.step.StepID;
import oracle.sysman.assistants.util.step.StepSQLInterface;

/**
 * class PostDBConfigureStep - the final configuration step of the host process for a database
 */
public final class PostDBConfigureStep extends Step
{
  //+
  // Constants
  //+
  protected static final int PROGRESS_UNIT = 50;

  //+
  // Static Fields
  //+
  private static final String LOG_FILE_NAME = "postDBConfigure.log";

  //+
  // Constructor
  //+
  public PostDBConfigureStep()
  {
    // PROGRESS_UNIT is this step's share of the overall progress; each sub-step called below is
    // given a fifth of it.
    super(DBCAStepID.POST_DB_CONFIGURE, DBCAStepID.getString("POST_DB_CONFIGURE_NAME"), PROGRESS_UNIT);
  }

  /*
   *  Public Interface
   */
  public boolean done() { return false; }

  /*
   * Abstract methods defined in step
   */
  protected void executeImpl(StepContext context) throws StepExecutionException, InterruptedException
  {

    try
    {

      // a bit confusing but we know it is an Host
      Host host=(Host)context;

      InitParamAttributes initAtributes = host.getInitParamAttributes();
      CommonAttributes comnAtr = host.getCommonAttributes();

      // Set up the SQL engine
      StepSQLInterface engine = host.getStepSQLInterface();

      StepErrorHandler errHandler = host.getStepErrorHandler();
      engine.setSqlStepLogging(getStepLogFileName());
      errHandler.setErrorListener(this);
      engine.setSQLErrorHandler(errHandler);

      // Run ISearch Option Steps
      BasicStep preStep = null;
      // The ISearch config runs only when the option is selected now but was not in the previous
      // configuration.
      if((!host.getDBOptionAttributes().isCfgOptionSelected((StepID.ISEARCH))) &&
         (host.getDBOptionAttributes().isOptionSelected((StepID.ISEARCH))))
      {
        preStep = StepFactory.getBasicStep((StepID.ISEARCH_CONFIG));
        callStep(preStep, host, PROGRESS_UNIT/5);
      }

      // Lock the LBACSYS account when OMS is newly selected
      if( (!host.getDBOptionAttributes().isCfgOptionSelected((StepID.OMS))) &&
          (host.getDBOptionAttributes().isOptionSelected((StepID.OMS))) )
      {
             // This opens its own SYSDBA session before the main connect below, which then
             // connects again.
             engine.connect(CommonAttributes.SYSDBA_USER_NAME,host.getCommonAttributes().getPassword(CommonAttributes.SYSDBA_USER_NAME),"SYSDBA");       
             engine.executeSql("alter user LBACSYS password expire account lock");
      }

      // Establish connectionn to instance
      engine.connect(CommonAttributes.SYSDBA_USER_NAME,host.getCommonAttributes().getPassword(CommonAttributes.SYSDBA_USER_NAME),"SYSDBA");
             
      // Echo and spool are turned on after connecting, so the statements that follow are written
      // to this step's log file.
      engine.setEchoOn();
      engine.setSpool(getStepLogFile());

      // if xdb configuration has changed from the previous configuration
      if(comnAtr.isOldXDBConfiguration() != comnAtr.isXDBConfigSelected())
      {
         //<ORACLE_HOME>/rdbms/admin/catxdbdbca -ftpport -httpport
         String script = comnAtr.getOracleHome() + CommonAttributes.FILE_SEPARATOR + "rdbms" + 
                         CommonAttributes.FILE_SEPARATOR + "admin" +  CommonAttributes.FILE_SEPARATOR +
              "catxdbdbca.sql";
         File scriptFile = new File(script);
         if ( scriptFile.exists() )
              engine.executeScript(script + " " + comnAtr.getXDBFtpPort() + " " + comnAtr.getXDBHttpPort());
      } 

      // If using raw devices then compute the max size of the datafiles 
      if ( host.useRawDevices())
      {
        Vector dfList = new Vector();
        Vector tfList = new Vector();
        // getDatabaseFiles fills both vectors, which are then copied into arrays of exactly their
        // size for setMaxSize.
        host.getDatabaseFiles(dfList, tfList);

        String datafiles[] = new String[dfList.size()];
        String tempfiles[] = new String[tfList.size()];
        dfList.copyInto(datafiles);
        tfList.copyInto(tempfiles);
        host.setMaxSize(datafiles, tempfiles);
      }

      // Configure EM if it is newly selected
      if (  !comnAtr.isOldEMConfigured() && comnAtr.isEMConfigSelected() ) 
      {
               preStep = StepFactory.getBasicStep((DBCAStepID.EM_CONFIG));
         callStep(preStep, host, PROGRESS_UNIT/5);
      }

      if (host.isOPS())
      {
         // Cluster-only work, done only when the database is to be bounced.
         if(host.bounceDatabase())
         {
            CommonOPSAttributes opsAttr = comnAtr.getOPSAttributes();
            // Without an SPFile the initialization file has to be distributed to all the nodes 
            if(!initAtributes.useSPFile())
            {
               String[] nodeNames = opsAttr.getNodeNames();

               // ADd the intialization parameter file to the remote nodes
               OsUtilsOPS osUtilsOPS = OsUtilsBaseOPS.getOsUtilsOPS();
               osUtilsOPS.copyFileToNodes(nodeNames, initAtributes.getInitParameterFile().getName());
            }
            // Start the cluster database and its services
            ClusterDatabaseUtils clustdbUtils = opsAttr.getClustdbUtils();

            // Start failures are shown to the user but not thrown, so the HA services start is
            // still attempted and the step still completes.
            try
            {
              clustdbUtils.start();
            }
            catch (DatabaseException e)
            {
              Trace.out(e);
              host.getMessageHandler().showMessage(e.getMessage());
            }

            try
            {
              clustdbUtils.startHAServices(host.getServices(comnAtr.getDBName()));
            }
            catch (ServiceException se)
            {
              Trace.out(se);
              host.getMessageHandler().showMessage(se.getMessage());
            }

         }
       }
    }
    catch (IOException e)
    {
      // IOException and SQLFatalErrorException are both turned into StepExecutionException,
      // keeping only the message.
      throw new StepExecutionException(e.getMessage());
    }
    catch (SQLFatalErrorException e)
    {
      throw new StepExecutionException(e.getMessage());
    }

  }

  /*
   *  Undo the PostDBConfigure Steps
   */
  public void undo() throws StepExecutionException
  {
     System.out.println("DBEntryStrp.undo()...");
     //TODO: Add functionality to unregister the cluster database
  }


  /*
   * Cancel the PostDBConfigure Steps
   */
  public void cancel(StepContext context) throws StepExecutionException
  {

  }

  //+
  //  getStepLogFileName
  //+
  public String getStepLogFileName()
  {
    return LOG_FILE_NAME;
  }

}

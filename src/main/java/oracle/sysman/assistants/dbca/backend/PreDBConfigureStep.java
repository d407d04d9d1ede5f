/*
 * Applies pending database parameter changes before configuration continues. For a non-cluster
 * database it first adds the local_listener value to the listeners being updated, then connects as
 * SYSDBA and may run the OLS_OID_CONFIG sub-step and then the DIR_SERVICE sub-step. Each pending
 * configure parameter is copied onto the matching main parameter. The changes are then either
 * applied online with ALTER SYSTEM or, when the host asks for a bounce, applied by shutting down,
 * rewriting the spfile or pfile and restarting. The listed checked exceptions are rethrown as
 * StepExecutionException carrying only their message.
 */
package oracle.sysman.assistants.dbca.backend;

import java.io.IOException;

import oracle.ops.mgmt.database.DatabaseException;
import oracle.ops.mgmt.database.ServiceException;
import oracle.ops.mgmt.trace.Trace;
import oracle.sysman.assistants.util.ClusterDatabaseUtils;
import oracle.sysman.assistants.util.NetAPIException;
import oracle.sysman.assistants.util.OsUtils;
import oracle.sysman.assistants.util.OsUtilsBase;
import oracle.sysman.assistants.util.attributes.CommonAttributes;
import oracle.sysman.assistants.util.attributes.DBParameter;
import oracle.sysman.assistants.util.attributes.InitParamAttributes;
import oracle.sysman.assistants.util.attributes.VariableFormatException;
import oracle.sysman.assistants.util.attributes.VariableNotFoundException;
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
 * This step is responsible to perform the pre db configure operations.
 * This includes performing database parameter changes and LBAC disconnect operation.
 */
public class PreDBConfigureStep extends Step
{
  /**
   * Name returned by getStepLogFileName.
   */
  private static final String LOG_FILE_NAME = "preDBConfigure.log";
  private boolean m_bDone = false;

  public PreDBConfigureStep()
  {
    // The step is registered with a total of PROGRESS_UNIT (100) units, which the
    // progressByPercentage calls below report against.
    super(DBCAStepID.PRE_DB_CONFIGURE, DBCAStepID.getString("PRE_DB_CONFIGURE_NAME"), PROGRESS_UNIT);
  }

  /**
   * Does all operations of this step.
   *
   * @param context common step context
   * @throws oracle.sysman.assistants.util.step.StepExecutionException
   * @throws InterruptedException
   */
  public void executeImpl(StepContext context) throws StepExecutionException, InterruptedException
  {
    try{
      // The context must be a Host, or the cast throws ClassCastException.
      Host host = (Host)context;
      InitParamAttributes initAtributes = host.getInitParamAttributes();
      CommonAttributes comnAtr = host.getCommonAttributes();

           // The local listener is handled only for a non-cluster database, and only when
           // local_listener is present, included and has a non-empty value.
           if (!host.isOPS()){
             // Add the local_listener entry to the listeners to update
             DBParameter param = initAtributes.getDBParameter("local_listener");
             if (param != null && param.isInclude()){
                 String local_listener = param.getStringValue();
                 if (!local_listener.equals("")){
                     String[] listeners = host.getListenersToUpdate();
                     host.getNetworkUtil().addLocalListenerEntry(listeners,  local_listener);
                 }
             }
           }
           progressByPercentage(10);
           
           StepSQLInterface engine = host.getStepSQLInterface();
           StepErrorHandler errHandler = host.getStepErrorHandler();
           // The handler is attached before connect, so errors from the connect and from every
           // later statement on this engine go to the step's handler.
           engine.setSQLErrorHandler(errHandler);
           engine.connect(CommonAttributes.SYSDBA_USER_NAME,
                          comnAtr.getPassword(CommonAttributes.SYSDBA_USER_NAME),
                          "SYSDBA");
           engine.setEchoOn();

           BasicStep preStep = null;

           // OLS is checked only when the OMS option is selected and the directory service is both
           // registered and selected for registration.
           if(host.getDBOptionAttributes().isCfgOptionSelected(StepID.OMS) && context.isDSRegistered()
                       && context.isDSRegistrationSelected()){
             Trace.out("Checking if OLS is configured in OID");
               String result[] = engine.executeQuery("select value$ from LBACSYS.lbac$props where name='OID_STATUS_FLAG'");
               // A missing row or a value of "0" skips the OLS sub-step. Any other first value
               // sets the configure-OLS flag on the shared context before the sub-step runs.
               if(result.length>0 && !result[0].equals("0"))
               {
                Trace.out("Unregistering OLS configuration in OID");
                context.setConfigureOLSOID(true);
                preStep = StepFactory.getBasicStep(StepID.OLS_OID_CONFIG);
                this.callStep(preStep, host, 10);
               }
           }
           Trace.out("Memory Params to be updated : " + initAtributes.getNumOfConfigureDBParams());
           // Each pending configure parameter overwrites the same-named main parameter, so code
           // below that reads getDBParameter sees the new values. Every configure parameter needs
           // a matching main entry, or dbParam is null and this throws.
           for(int i=0;i<initAtributes.getNumOfConfigureDBParams();i++){
                DBParameter dbConfigureParam = initAtributes.getConfigureDBParameterAt(i);
                Trace.out("Updating Mem Param " +dbConfigureParam.getName());
                DBParameter dbParam = initAtributes.getDBParameter(dbConfigureParam.getName());
                dbParam.copyAttributesFrom(dbConfigureParam);
           }
           // The directory-service sub-step runs after the copy, so it sees the updated main
           // parameters.
           preStep = StepFactory.getBasicStep(StepID.DIR_SERVICE);
           this.callStep(preStep, host, 10);

           // The engine is connected again as SYSDBA after the sub-step, before any ALTER SYSTEM
           // or shutdown is issued.
           engine.connect(CommonAttributes.SYSDBA_USER_NAME,
                          comnAtr.getPassword(CommonAttributes.SYSDBA_USER_NAME),
                          "SYSDBA");

           // This is the online path, taken only without a bounce and when registration is
           // selected or some parameter changed. For example, no bounce, no registration and zero
           // configure parameters leaves the database untouched.
           if( !host.bounceDatabase() &&
               (host.isDSRegistrationSelected() || initAtributes.getNumOfConfigureDBParams()>0) )
           {
             // ldap_directory_access must exist in the parameter set, because its isInclude is
             // called without a null check.
             DBParameter dbParam = initAtributes.getDBParameter("ldap_directory_access");
             if(dbParam.isInclude())
             {
             engine.executeSql(new StringBuffer().
               append("ALTER SYSTEM SET ldap_directory_access='").
               append(dbParam.getStringValue()).append("'").toString());
             }
             // The value is always quoted. For example, name sga_target with value 800M produces
             // ALTER SYSTEM SET sga_target='800M'.
             for(int i=0;i<initAtributes.getNumOfConfigureDBParams();i++)
             {
               DBParameter dbConfigureParam = initAtributes.getConfigureDBParameterAt(i);
               dbParam = initAtributes.getDBParameter(dbConfigureParam.getName());
               engine.executeSql(new StringBuffer().
                     append("ALTER SYSTEM SET ").append(dbParam.getName()).append("='").
                     append(dbParam.getStringValue()).append("'").toString());
             }
             // With a pfile, ALTER SYSTEM changes only the running instance, so the init file is
             // rewritten to keep the new values.
             if(!initAtributes.useSPFile())
                 initAtributes.createInitFile(comnAtr);
           }

           // This is the bounce path: shut down, rewrite the parameter file, then start up with
           // it.
           if (host.bounceDatabase())
           {
                 progressByPercentage(10);
                 if (!host.isOPS())
                {
                    engine.shutdown(0);
                }
                 else
                 {
                      // Use Cluster DB API's to shutdown the instance - begin
                      ClusterDatabaseUtils clustdbUtils = comnAtr.getOPSAttributes().getClustdbUtils();
                      // HA-service and stop failures are shown to the user but not thrown, so the
                      // parameter file is still rewritten and the restart is still attempted.
                      try
                    {
                          clustdbUtils.setCredentials(
                             CommonAttributes.SYSDBA_USER_NAME,
                              comnAtr.getPassword(CommonAttributes.SYSDBA_USER_NAME),
                                "SYSDBA");
                          Trace.out("Shutting down the HA services");
                          boolean status = clustdbUtils.stopHAServices(
                                 context.getServices(comnAtr.getDBName() ) );
                          Trace.out("Shutdown HA services status = " + status);
                     }
                     catch(DatabaseException ce)
                    {
                         Trace.out(ce);
                         host.getMessageHandler().showMessage(ce.getMessage());
                     }
                     catch(ServiceException se)
                    {
                         Trace.out(se);
                         host.getMessageHandler().showMessage(se.getMessage());
                     }
                    try
                    {
                      Trace.out("Shutting down the database");
                      Trace.out("Shutdown database status = " + clustdbUtils.stop("immediate"));
                    }
                    catch(DatabaseException ce)
                    {
                       Trace.out(ce);
                       host.getMessageHandler().showMessage(ce.getMessage());
                    }
               }
                      Trace.out("Database shutdown complete");
                     // Use Cluster DB API's to shutdown the instance - end
                     progressByPercentage(10);

                     // For an spfile, every parameter is written to a temporary pfile in the
                     // logging folder, and the spfile is rebuilt from it.
                     if(initAtributes.useSPFile())
                     {
                        OsUtils osUtils = OsUtilsBase.getOsUtils();
                        String tempInitFile = new StringBuffer().
                                   append(host.getLoggingFolder()).append(CommonAttributes.FILE_SEPARATOR).
                                   append("initTemp.ora").toString();
                        initAtributes.createInitFile(tempInitFile, comnAtr);

                        String spfile = comnAtr.replaceVariables(initAtributes.getSPFile());
                        Trace.out("PreDBConfigureStep: spfile = "+spfile );
                        // An spfile that is on an ordinary file system, meaning not raw and not
                        // starting with '+', is first created under a unique temporary name and
                        // then moved over the target. The target is therefore replaced only after
                        // creation succeeds.
                        if(!host.getClusterUtils().isRaw(spfile) &&
                           !spfile.startsWith("+"))
                        {
                          String tempSpFile = osUtils.getUniqueFileName(
                             new StringBuffer().append(host.getLoggingFolder()).
                             append(CommonAttributes.FILE_SEPARATOR).append("spTemp.ora").toString());
                            engine.executeSql(new StringBuffer().
                             append("create spfile='").append(tempSpFile).
                             append("' FROM pfile='").append(tempInitFile).append("'").toString());
                          osUtils.moveAFile(tempSpFile,
                            comnAtr.replaceVariables(initAtributes.getSPFile()));
                        }
                        else
                        {
                          // Raw or ASM spfile: back it up first so it can be restored if re-creation fails
                          String backupSpFile = osUtils.getUniqueFileName(
                             new StringBuffer().append(host.getLoggingFolder()).
                             append(CommonAttributes.FILE_SEPARATOR).append("spBackup.ora").toString());
                          // The current spfile is first dumped to a uniquely named pfile so it can
                          // be restored.
                          engine.executeSql(new StringBuffer().
                             append("create pfile='").append(backupSpFile).
                             append("' FROM spfile='").append(spfile).append("'").toString());

                          boolean bCreated = false; // Should we check if the file got created properly?
                          try
                          {
                            // If this create throws, the finally block rebuilds the spfile from
                            // the backup and the original exception still propagates. If the
                            // restore also throws, its exception replaces the original one.
                            engine.executeSql(new StringBuffer().append("create spfile='").append(spfile).
                              append("' FROM pfile='").append(tempInitFile).append("'").toString());
                            bCreated = true;
                          }
                          finally
                          {
                            if(!bCreated)
                            {
                              engine.executeSql(new StringBuffer().append("create spfile='").append(spfile).
                                append("' FROM pfile='").append(backupSpFile).append("'").toString());
                            }
                          }
                          // The backup is deleted only when both statements above finished without
                          // an exception.
                          osUtils.deleteFile(backupSpFile);
                        }

                        // The temporary init file is removed only after the spfile was rebuilt
                        // without error.
                        osUtils.deleteFile(tempInitFile);
                     }
                     else
                        initAtributes.createInitFile(comnAtr);

                    progressByPercentage(40);
                    // The engine reconnects as SYSDBA after the shutdown so the instance can be
                    // started through it.
                    engine.connect(CommonAttributes.SYSDBA_USER_NAME,
                         comnAtr.getPassword(CommonAttributes.SYSDBA_USER_NAME),
                         "SYSDBA");

                    // The resolved spfile path is passed when spfiles are used, and null
                    // otherwise, so startup uses the init file that was just written.
                    host.startupDBWithApprInitFile( (initAtributes.useSPFile()?
                                                       comnAtr.replaceVariables(initAtributes.getSPFile()):
                                                       null), engine);
           }
    } catch(java.io.IOException e){
         // Only the message of each caught exception is kept; the cause and the stack trace are
         // not passed on.
         throw new StepExecutionException(e.getMessage());
     } catch(SQLFatalErrorException e){
         throw new StepExecutionException(e.getMessage());
     } catch(NetAPIException e){
         throw new StepExecutionException(e.getMessage());
     } catch(VariableFormatException e){
         throw new StepExecutionException(e.getMessage());
     } catch(VariableNotFoundException e){
         throw new StepExecutionException(e.getMessage());
    }
  }

  /**
   * Nothing is rolled back, so parameter changes and restarts made by executeImpl stay in place.
   */
  public void undo() throws StepExecutionException
  {
  }

  public void cancel(StepContext context) throws StepExecutionException
  {
  }
  
  public String getStepLogFileName()
  {
    return LOG_FILE_NAME;
  }
  
  /**
   * This is static, so the constructor can pass it to super.
   */
  protected static final int PROGRESS_UNIT = 100;

}

/*
 * Applies the server-side effects of adding or removing a cluster instance once the instance
 * change itself is done. executeImpl treats the context as a Host and points the SQL engine's
 * logging and error handling at this step. It then runs the network-file and ISearch sub-steps,
 * and, depending on the host mode and how many instances the modified node holds, the
 * directory-service sub-step. In mode 4096 it runs EM configuration on a background thread while
 * it sizes raw-device files and informs ASM. It then joins that thread, may start the new instance
 * and refreshes remote_listener on the other instances. In any other mode it removes the modified
 * instance from the cluster attributes and refreshes remote_listener on what remains.
 */
package oracle.sysman.assistants.dbca.backend;

import java.io.IOException;
import java.util.Vector;

import oracle.ops.mgmt.asm.ASM;
import oracle.ops.mgmt.asm.ASMInstanceException;
import oracle.ops.mgmt.database.ConfigurationException;
import oracle.ops.mgmt.database.DatabaseException;
import oracle.ops.mgmt.database.InstanceException;
import oracle.ops.mgmt.trace.Trace;
import oracle.sysman.assistants.dbca.backend.osm.OSMInstance;
import oracle.sysman.assistants.dbca.backend.osm.OSMInstanceRAC;
import oracle.sysman.assistants.util.ClusterDatabaseUtils;
import oracle.sysman.assistants.util.attributes.CommonAttributes;
import oracle.sysman.assistants.util.attributes.CommonOPSAttributes;
import oracle.sysman.assistants.util.attributes.DBParameter;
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
 * class PostInstanceMgmtStep - DBCAStep class to reflect instance management changes on
 * 1) host process
 * 2) net files
 * 3) other serverside changes
 */
public final class PostInstanceMgmtStep extends Step
{
  //+
  // Constants
  //+
  protected static final int PROGRESS_UNIT = 50;

  //+
  // Static Fields
  //+
  private static final String LOG_FILE_NAME = "postInstanceMgmt.log";

  //+
  // Constructor
  //+
  public PostInstanceMgmtStep()
  {
    // Each sub-step below is given PROGRESS_UNIT/5, that is 10 units of this step's 50.
    super(DBCAStepID.POST_INSTANCE_MGMT, DBCAStepID.getString("POST_INSTANCE_MGMT_DESC"), PROGRESS_UNIT);
  }

  /*
   *  Public Interface
   */
  public boolean done() { return false; }


  /**
   * Abstract methods defined in step
   */
  protected void executeImpl(StepContext context) throws StepExecutionException, InterruptedException
  {
    try
    {
      // Throws ClassCastException if the runner passes a context that is not a Host.
      Host host=(Host)context;
      CommonAttributes comnAtr = host.getCommonAttributes();
      CommonOPSAttributes opsAttr = comnAtr.getOPSAttributes();
      String dbUniqueName = comnAtr.getDBUniqueName();

      // Later code indexes nodeNames and instanceNames with the same i, so the two arrays are read
      // as parallel.
      String nodeNames[]        = opsAttr.getNodeNames();
      String instanceNames[]    = opsAttr.getInstanceNames();
      String modifiedInstanceSid     = opsAttr.getModifiedInstanceName();
      String modifiedNode     = opsAttr.getModifiedNodeName();
      ClusterDatabaseUtils  clustdbUtils = opsAttr.getClustdbUtils();

      // Set up the SQL engine
      StepSQLInterface engine = host.getStepSQLInterface();
      StepErrorHandler errHandler = host.getStepErrorHandler();
      // Logging and the error listener are wired before any sub-step runs, so SQL errors from the
      // sub-steps reach this step.
      engine.setSqlStepLogging(getStepLogFileName());
      errHandler.setErrorListener(this);
      engine.setSQLErrorHandler(errHandler);

      // Update the network files
      BasicStep preStep = StepFactory.getBasicStep((StepID.UPDATE_NET_FILES_OPS));
      // Failures here are not caught locally: they propagate and stop the rest of the step.
      callStep(preStep, host, PROGRESS_UNIT/5);
  
      // Run the ISearch Config Step
      preStep = StepFactory.getBasicStep((StepID.ISEARCH_CONFIG));
      // An interruption of the ISearch sub-step is only reported, and the step continues; a
      // StepExecutionException still propagates.
      try
      {
         callStep(preStep, host, PROGRESS_UNIT/5);
      }
      catch(InterruptedException e)
      {
         Trace.out(e);
         host.getMessageHandler().showMessage(e.getMessage());
      }

      int numInstOnNode = 0 ;
      try
      {
        // Counts the instances the cluster configuration lists for the modified node.
        numInstOnNode = clustdbUtils.getInstances(modifiedNode).length;
      }
      catch (ConfigurationException e)
      {
        // If the configuration cannot be read, the count stays 0, except in mode 4096, where it is
        // taken as 1 so that the directory-service step still runs.
        if (host.isModeSet(4096))
          numInstOnNode = 1;
      }

      // Run the directory service step for mode 4096 with one instance on the node, or mode 2048 with none
      if ((host.isModeSet(4096) && numInstOnNode == 1) ||
       (host.isModeSet(2048) && numInstOnNode == 0) )
      {
           preStep = StepFactory.getBasicStep((StepID.DIR_SERVICE));
           // Both interruption and step failure are only shown to the user here, so
           // directory-service errors never abort the step.
           try
           {
                 callStep(preStep, host, PROGRESS_UNIT/5);
           }
           catch(InterruptedException e)
           {
                 Trace.out(e);
                 host.getMessageHandler().showMessage(e.getMessage());
           }
           catch (StepExecutionException e)
           {
                 Trace.out(e);
                 host.getMessageHandler().showMessage(e.getMessage());
           }
      }

      if (host.isModeSet(4096))
      {
        EMConfiguration emConfig = null;
        Thread emConfigThread = null;

        // EM configuration runs only when it was configured before, and on its own thread so it
        // overlaps the raw-device and ASM work below.
        if (comnAtr.isOldEMConfigured())
        {
            emConfig = new EMConfiguration(host);
            emConfigThread = new Thread(emConfig);
            emConfigThread.start();
        }

        // If using raw devices then compute the max size of the datafiles 
        if ( host.useRawDevices())
        {
          Vector dfList = new Vector();
          Vector tfList = new Vector();
          host.getDatabaseFiles(dfList, tfList);

          String datafiles[] = new String[dfList.size()];
          String tempfiles[] = new String[tfList.size()];
          dfList.copyInto(datafiles);
          tfList.copyInto(tempfiles);
          host.setMaxSize(datafiles, tempfiles);
        }

        // With ASM storage, notify ASM of the modified instance
        if(host.getStorageType() == 1)
        {
           OSMInstanceRAC osmInstance = (OSMInstanceRAC)OSMInstance.getInstance(host);
           String asmInstance = osmInstance.getModifiedInstanceName();
           Trace.out("asmInstance=" + asmInstance);

           try
           {
              ASM.modify (dbUniqueName, modifiedInstanceSid, asmInstance);
           }
           catch (InstanceException e)
           {
              Trace.out(e);
               host.getMessageHandler().showMessage(e.getMessage());
           }
           catch (ASMInstanceException asme)
           {
              Trace.out(asme);
               host.getMessageHandler().showMessage(asme.getMessage());

           }
        }

        // Progress is reported before the wait, so the bar moves while the EM thread may still be
        // running.
        progressByPercentage(30);

        // Wait for the EM Config thread to finish
        if (emConfigThread != null)
        {
          Trace.out("Waiting for the EMConfig thread to finish");
          // Blocks until EM configuration ends; an interruption here leaves executeImpl through
          // its declared InterruptedException.
          emConfigThread.join();
        }
      
        // The EM error is read only after the join, so the thread has finished writing it.
        if (emConfig != null && emConfig.getEMConfigError() != null)
        {
               host.getMessageHandler().showMessage(emConfig.getEMConfigError(), 1);
        }

        // Start the new instance
        if (!host.getCommandLineArguments().isSilent())
        {
           try
            {
               Trace.out("PostInstanceMgmtStep: start newInstance next=" + modifiedInstanceSid);
               // Only in non-silent runs; a start failure is shown, and the remote_listener update
               // still runs.
               clustdbUtils.startInstance(modifiedInstanceSid);
               Trace.out("PostInstanceMgmtStep: started newInstance");
            }
            catch (DatabaseException ie)
            {
               Trace.out(ie);
               host.getMessageHandler().showMessage(ie.getMessage());
            }
         }

         // Collect the remaining instances
         String instances[] = new String[instanceNames.length - 1];
         // Keeps every instance except the modified one: with {a, b, c} and b modified, instances
         // becomes {a, c}. The count bound stops the loop once the array, one shorter than
         // instanceNames, is full.
         for ( int i = 0, count = 0 ;(i < instanceNames.length) && (count < (instanceNames.length - 1)); i++ )
         {
            if ( !(instanceNames[i].equalsIgnoreCase(modifiedInstanceSid)) )
            {
              instances[count] = instanceNames[i];
              count ++;
            }
         }
           
             // Update remote_listener
             Trace.out("UpdateRemoteListener=" + bounceRemoteListener(host,instances));
   
       }
       else
       {
        // Each kept instance keeps the node at the same index, so the pairing between the two
        // lists is preserved.
        Vector nodeVector = new Vector(nodeNames.length - 1);
        Vector instVector = new Vector(nodeNames.length - 1);
        for(int i=0; i< instanceNames.length ; i++)
        {
          if(!instanceNames[i].equalsIgnoreCase(modifiedInstanceSid))
          {
            nodeVector.addElement(nodeNames[i]);
            instVector.addElement(instanceNames[i]);
          }
        }  
        String[] updatedNodeNames = new String[nodeVector.size()];
        String[] updatedInstanceNames = new String[instVector.size()];
        nodeVector.copyInto(updatedNodeNames);
        instVector.copyInto(updatedInstanceNames);
        // Writing the shortened lists back to opsAttr means later readers of these attributes no
        // longer see the modified instance.
        opsAttr.setNodeNames(updatedNodeNames);
        opsAttr.setInstanceNames(updatedInstanceNames);

        // Update remote_listener
        Trace.out("UpdateRemoteListener=" + bounceRemoteListener(host,updatedInstanceNames));
    }  
  }
    catch (IOException e)
    {
      // Only IOException and SQLFatalErrorException become a StepExecutionException here; most
      // other failures in this method are shown and skipped.
      throw new StepExecutionException(e.getMessage());
    }
    catch (SQLFatalErrorException e)
    {
      throw new StepExecutionException(e.getMessage());
    }
  }


  /*
   *  Undo the PostInstanceMgmtStep Steps
   */
  public void undo() throws StepExecutionException
  {
     System.out.println("PostInstanceMgmtStep.undo()...");
  }


  /**
   * Cancel the PostInstanceMgmtStep Steps
   */
  public void cancel(StepContext context) throws StepExecutionException{}

  //+
  //  getStepLogFileName
  //+
  public String getStepLogFileName()
  {
    return LOG_FILE_NAME;
  }

  // Update remote_listener: with an SPFile through ALTER SYSTEM, otherwise by bouncing
  // the parameter on the given instances.
  private  boolean bounceRemoteListener(Host host,String[] instances)
  {
     // The parameter's value may be null until it is loaded from the running database below.
     DBParameter dbParam = host.getInitParamAttributes().getDBParameter("remote_listener");

     if ( host.getInitParamAttributes().useSPFile())
     {    
       try
       {
          // Establish connection to database
          StepSQLInterface engine = host.getStepSQLInterface();
          StepErrorHandler errHandler = host.getStepErrorHandler();
          errHandler.setErrorListener(this);
          engine.setSQLErrorHandler(errHandler);
              // Connects with the host's stored credentials as SYSDBA rather than the SYSDBA
              // password from CommonAttributes.
              engine.connect(host.getCredUser(),host.getCredPw(), "SYSDBA");
          Trace.out("Connected to the database instance");
          engine.setEchoOn();
          engine.setSpool(getStepLogFile());
          progressByPercentage(10);
 
      String paramVal=dbParam.getStringValue();
      if (paramVal == null)
      {
        // When the attributes hold no value, the current one is read through the open engine into
        // dbParam.
        host.getInitParamAttributes().loadDBParam(engine, dbParam.getName());
        paramVal = dbParam.getStringValue();
      }
      
      if(paramVal != null)
      {
        // The value is concatenated as is, giving "ALTER SYSTEM SET remote_listener = " followed
        // by the stored string, so any quoting must already be part of that string.
        String sql = "ALTER SYSTEM SET " + dbParam.getName() +" = " + dbParam.getStringValue() ;

        Trace.out ("updateRemoteListener sql="+sql); 
        engine.executeSql(sql);
        engine.spoolOff();
        engine.done();
      }
    }
    catch (InterruptedException e)
    {
      // Each failure is traced, shown and turned into false; the callers only trace that result.
      Trace.out(e);
      host.getMessageHandler().showMessage(e.getMessage());
      return false;
    } catch (SQLFatalErrorException e)
    {
          Trace.out(e);
          host.getMessageHandler().showMessage(e.getMessage());
      return false;
    } catch (IOException e)
    {
        Trace.out(e);
        host.getMessageHandler().showMessage(e.getMessage());
      return false;
    }
         
   }
   else
   {
      // Without an SPFile, the parameter is bounced per instance through a DatabaseAttributes
      // object acting as SYSDBA, and its result is returned directly.
      DatabaseAttributes dbAttr = 
                     new DatabaseAttributes(host.getObjectServer(),host);
      dbAttr.setRole("SYSDBA");
      Trace.out("PostInstanceMgmtStep: Next bounce parameter remote_listener");
      return dbAttr.bounceParameter(instances,"remote_listener");  
   }
   // Also reached when the value is still null after loading, in which case no statement was run.
   return true;
  
 } 

}

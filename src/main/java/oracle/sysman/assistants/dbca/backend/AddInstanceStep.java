/*
 * Adds a cluster database instance. It first runs the instance-creation step, then connects as
 * SYSDBA and creates undo tablespaces or rollback segments. Next it adds and enables a redo thread
 * and records the instance-specific parameters, either in the spfile through SQL or in a pfile. It
 * then writes the new instance's init file, locally for a shared Oracle home or on the new node
 * otherwise, and passes the credentials to the cluster utilities. cancel switches the host's modes
 * and operation around a DeleteInstanceStep run that removes the instance, and it may also cancel
 * an OSM instance created in this session.
 */
package oracle.sysman.assistants.dbca.backend;

import java.io.IOException;
import java.util.ResourceBundle;
import java.util.Vector;

import oracle.ops.mgmt.database.DatabaseException;
import oracle.ops.mgmt.trace.Trace;
import oracle.sysman.assistants.dbca.backend.osm.OSMInstance;
import oracle.sysman.assistants.util.InstanceEntryManagerOPS;
import oracle.sysman.assistants.util.InstanceEntryManipulatorOPS;
import oracle.sysman.assistants.util.OsUtils;
import oracle.sysman.assistants.util.OsUtilsBase;
import oracle.sysman.assistants.util.OsUtilsBaseOPS;
import oracle.sysman.assistants.util.OsUtilsOPS;
import oracle.sysman.assistants.util.attributes.CommonAttributes;
import oracle.sysman.assistants.util.attributes.CommonOPSAttributes;
import oracle.sysman.assistants.util.attributes.DBParameter;
import oracle.sysman.assistants.util.attributes.InitParamAttributes;
import oracle.sysman.assistants.util.attributes.StorageAttributes;
import oracle.sysman.assistants.util.attributes.VariableFormatException;
import oracle.sysman.assistants.util.attributes.VariableNotFoundException;
import oracle.sysman.assistants.util.initParam.InitParameterFile;
import oracle.sysman.assistants.util.sqlEngine.SQLEngine;
import oracle.sysman.assistants.util.sqlEngine.SQLFatalErrorException;
import oracle.sysman.assistants.util.step.BasicStep;
import oracle.sysman.assistants.util.step.Step;
import oracle.sysman.assistants.util.step.StepContext;
import oracle.sysman.assistants.util.step.StepErrorHandler;
import oracle.sysman.assistants.util.step.StepExecutionException;
import oracle.sysman.assistants.util.step.StepFactory;
import oracle.sysman.vbo.VboInsufficientInitException;
import oracle.sysman.vbo.vbog.VbogRedoLogGroupImpl;
import oracle.sysman.vbo.vbog.VbogRollbackSegmentImpl;
import oracle.sysman.vbo.vbog.VbogTablespaceImpl;

public class AddInstanceStep extends Step
{
	/**
	 * Total progress units of this step.
	 */
	protected static final int PROGRESS_UNIT = 100;
	private static final String LOG_FILE_NAME = "AddInstance.log";
	private ResourceBundle m_msgBundle;

	public AddInstanceStep()
	{
		super(DBCAStepID.INSTANCE_ADDITION_OPS,
			  DBCAStepID.getString("ADD_INSTANCE_PROGRESS_MESSAGE"), PROGRESS_UNIT); //$NON-LOCALIZABLE$  //$NON-LOCALIZABLE$

		m_msgBundle  = BackendResource.getBackendResource().getMessageResource();
	}

	/**
	 * Always false: nothing in this step records that it has completed.
	 */
	public boolean done()
	{
		return(false);
	}

	protected void executeImpl(StepContext context)
		throws StepExecutionException, InterruptedException
	{
		Host              host          = (Host) context;
		BasicStep         preStep;

        try
		{

			// The instance-creation step runs before any SQL in this step is issued.
			preStep = StepFactory.getBasicStep(DBCAStepID.INSTANCE_CREATION_OPS);
			callStep(preStep, host, 10);
			Trace.out("AddInstanceStep: executed pre-requisite steps"); //$NON-LOCALIZABLE$

			// create an instance
			// here context == host (see the first line of this method)
			CommonAttributes comnAttr     = host.getCommonAttributes();
			CommonOPSAttributes opsAttr   = comnAttr.getOPSAttributes();
			String            dbUniqName  = comnAttr.getDBUniqueName();
			String 			  instanceName = opsAttr.getModifiedInstanceName();
			Trace.out("New Instance name="+instanceName);
			String 			  nodeName = opsAttr.getModifiedNodeName();
			InitParamAttributes initAttributes = host.getInitParamAttributes();
			Trace.out("initAttributes="+initAttributes); //$NON-LOCALIZABLE$
			StorageAttributes storageAtributes = host.getStorageAtributes();
			SQLEngine         engine = (SQLEngine) host.getStepSQLInterface();
			StepErrorHandler  errHandler = host.getStepErrorHandler();
			// The step is set as the error listener and the engine is given the handler before
			// connect is called.
			errHandler.setErrorListener(this);
			engine.setSQLErrorHandler(errHandler);
			engine.connect(host.getCredUser(), host.getCredPw(), "SYSDBA");
			Trace.out("Connected to the database "+dbUniqName); //$NON-LOCALIZABLE$
			engine.setEchoOn();
			engine.setSpool(getStepLogFile());
			// Progress moves in 10 percent chunks, and the pfile path has one more chunk than the
			// spfile path.
			progressByPercentage(10);
			// create undo tablespace or rollback segment.
			if(host.getInitParamAttributes().getUndoManagement())
			{
				String [] tablespaceNames = storageAtributes.getNames("oracle.sysman.assistants.dbca.backend.vbo.vbog.DBCAVbogTablespace"); //$NON-LOCALIZABLE$
				for(int i=0; i < tablespaceNames.length; i++)
				{
					VbogTablespaceImpl tablespace = (VbogTablespaceImpl)host.getVboObjectImpl("oracle.sysman.assistants.dbca.backend.vbo.vbog.DBCAVbogTablespace", //$NON-LOCALIZABLE$
																							   tablespaceNames[i]);
					String sqlStr =comnAttr.replaceVariables(tablespace.getDefinitionText());
					Trace.out("Undo tablespace SQL = "+sqlStr);
					engine.executeSql(sqlStr);
				}
			}
			else  //if not undo tablespace
			{
				/*
				 * The definition text may hold several statements separated only
				 * by line breaks; each one is terminated with a semicolon.
				 */
				Vector rbsVec = new Vector();
				String [] rollbackSegsNames = storageAtributes.getNames("oracle.sysman.assistants.dbca.backend.vbo.vbog.DBCAVbogRollbackSegment"); //$NON-LOCALIZABLE$
				Trace.out("Rollback Segment names length="+rollbackSegsNames.length); //$NON-LOCALIZABLE$
				String EOL = CommonAttributes.LINE_SEPARATOR;
				int eolIndex =-1;
				for(int i=0; i < rollbackSegsNames.length; i++)
				{
					VbogRollbackSegmentImpl rollbackSeg = (VbogRollbackSegmentImpl)host.getVboObjectImpl("oracle.sysman.assistants.dbca.backend.vbo.vbog.DBCAVbogRollbackSegment", //$NON-LOCALIZABLE$
																										  rollbackSegsNames[i]);
					String sql = rollbackSeg.getDefinitionText();
					StringBuffer sqlToRun = new StringBuffer();
					// Each line separator becomes ";" plus the separator, and the last piece is
					// appended unchanged. For example "A<EOL>B" passes through "A", then ";<EOL>",
					// then "B", giving "A;<EOL>B", so the final statement gets no semicolon.
					do
					{
						eolIndex = sql.indexOf(EOL);
						if(eolIndex !=-1)
						{
							sqlToRun.append(sql.substring(0, eolIndex));
							sqlToRun.append(";"+EOL);
							sql = sql.substring(eolIndex+EOL.length());
						}
						else
						{
							sqlToRun.append(sql);
						}
					}
					while(eolIndex !=-1);
					// Variables are replaced after the split, so line breaks inside substituted
					// values are not turned into statement separators.
					sql = comnAttr.replaceVariables(sqlToRun.toString());
					Trace.out("Rollback segment creation="+sql); //$NON-LOCALIZABLE$
					rbsVec.addElement(sql);

				}
				// Every rollback statement is built before any is run, so a variable error stops
				// the step before any segment is created.
				rbsVec.trimToSize();
				for(int i=0; i < rbsVec.size(); i++)
				{
					engine.executeSql((String)rbsVec.elementAt(i));
				}
			}
			progressByPercentage(10);
			StringBuffer redoLogs = new StringBuffer();
			String [] redoLogGrNames = storageAtributes.getNames("oracle.sysman.assistants.dbca.backend.vbo.vbog.DBCAVbogRedoLogGroup"); //$NON-LOCALIZABLE$
			Trace.out("redoLogGrNames length="+redoLogGrNames.length); //$NON-LOCALIZABLE$
			String threadNum = null;
			for(int i=0; i < redoLogGrNames.length; i++)
			{
				VbogRedoLogGroupImpl redoLogGr = (VbogRedoLogGroupImpl)host.getVboObjectImpl("oracle.sysman.assistants.dbca.backend.vbo.vbog.DBCAVbogRedoLogGroup", //$NON-LOCALIZABLE$
																							   redoLogGrNames[i]);
				// Each group becomes " GROUP <name> <filespecs>", and groups after the first are
				// joined with a comma and a line separator.
				String redoLogText = " GROUP "+redoLogGr.getName() +" "+redoLogGr.filespecsClause(); //$NON-LOCALIZABLE$
				if(i==0)
				{
					redoLogs.append(redoLogText);
					try
					{
						// The thread number comes from the first group only. If that group's
						// thread is not initialized, the instance number from the cluster
						// attributes is used.
						threadNum = String.valueOf(redoLogGr.getThreadNum());
					}
					catch (VboInsufficientInitException e)
					{
						threadNum = opsAttr.getModifiedInstanceNumber();
					}
				}
				else
				{
					// a multiple redo logs
					redoLogs.append(","+CommonAttributes.LINE_SEPARATOR+redoLogText);
				}
			}
			//building the redo logs thread
			StringBuffer redoThreadSQL = new StringBuffer("ALTER DATABASE ADD LOGFILE THREAD "); //$NON-LOCALIZABLE$
			// With thread 2 and groups 3 and 4 this builds "ALTER DATABASE ADD LOGFILE THREAD 2
			// GROUP 3 ...,<EOL> GROUP 4 ...". Variables are replaced afterwards.
			redoThreadSQL.append(threadNum);
			redoThreadSQL.append(redoLogs.toString());
			String redoThreadSQLStr = comnAttr.replaceVariables(redoThreadSQL.toString());
			Trace.out("redo thread creation SQL="+redoThreadSQLStr); //$NON-LOCALIZABLE$
			engine.executeSql(redoThreadSQLStr);
			progressByPercentage(10);
			// enable the new redo thread
			engine.executeSql("ALTER DATABASE ENABLE THREAD "+threadNum); //$NON-LOCALIZABLE$
			progressByPercentage(10);
			// update the init.ora file
			Trace.out("New threadNum="+threadNum); //$NON-LOCALIZABLE$
			InitParameterFile paramFile = null;
			String pfile = null;
			// With an spfile, no pfile is loaded and paramFile and pfile stay null. Every later
			// use of them is in a non-spfile branch.
			if(!initAttributes.useSPFile())
			{
				paramFile = initAttributes.getInitParameterFile();
				Trace.out("paramFile="+paramFile); //$NON-LOCALIZABLE$
				// If no pfile is loaded yet, init<instance>.ora is created in the OFA pfile
				// location and then fetched again from the init attributes.
				if(paramFile == null)
				{
					// create the pfile and load the pfile
					String tempInitFile =comnAttr.replaceVariables(comnAttr.getOFAPFileLocation())
														 + CommonAttributes.FILE_SEPARATOR
														 + "init"+instanceName
														 +".ora"; //$NON-LOCALIZABLE$
					initAttributes.createInitFile(tempInitFile, comnAttr);
					paramFile = initAttributes.getInitParameterFile();
				}
				pfile = paramFile.getName();
				Trace.out("Pfile="+pfile); //$NON-LOCALIZABLE$
			}
			progressByPercentage(10);
			String[] sidParams =  initAttributes.getInstanceSpecificParams();
			for (int i=0;i <sidParams.length; i++)
			{
				// A parameter is written only when a DBParameter exists for this instance and is
				// marked for inclusion.
				DBParameter param = initAttributes.getDBParameter(instanceName, sidParams[i]);
				Trace.out("param="+param); //$NON-LOCALIZABLE$
				if (param != null && param.isInclude())
				{
					if(initAttributes.useSPFile())
					{
						// alter system set parameter SID = 'instance'
						String paramName = param.getName();
						// Names that start with an underscore are double-quoted in the SQL, so _x
						// becomes "_x". SCOPE=SPFILE with the SID clause limits the change to the
						// new instance's spfile entry.
						if(paramName.startsWith("_"))
						{
							paramName = "\""+paramName+"\"";
						}
						String sql = "ALTER SYSTEM SET "+paramName+ " = "
									  +param.getStringValue()+" SCOPE=SPFILE "
									  +"SID = '"+instanceName+"'";
						Trace.out("SQL="+sql);
						engine.executeSql(sql);
					}
					else
						paramFile.setParameter(instanceName, param.getName(),
								   param.getStringValue());
				}
			}
			progressByPercentage(10);
			// The spool and the SQL session are closed before the file work that follows.
			engine.spoolOff();
			engine.done();
			OsUtilsOPS osUtilsOPS = OsUtilsBaseOPS.getOsUtilsOPS();
			boolean  bShared = comnAttr.getOPSAttributes().isSharedOracleHome();
			Trace.out("AddInstanceStep: bShared = " + bShared); //$NON-LOCALIZABLE$
			// The manipulator is chosen by Oracle home and by whether the home is shared, and it
			// gives the per-instance init file paths.
			InstanceEntryManipulatorOPS instanceEntryObj = InstanceEntryManagerOPS.getInstanceEntryManipulator(comnAttr.getOracleHome(), bShared);
			if(initAttributes.useSPFile())
			{
				// The init path of a scratch SID such as orcl_node2 receives a file holding only
				// the SPFILE='...' line. That file is copied to the new instance's init path,
				// locally for a shared home or to the node otherwise, and the scratch file is then
				// deleted.
				String tmpSIDName = comnAttr.getDBName() + "_" + nodeName ;//$NON-LOCALIZABLE$
				String spFileName = instanceEntryObj.getIFileName(tmpSIDName);
				/*
				 * Write a local init file pointing to the spfile, then copy it
				 * as the init file of the new instance.
				 */
				String spFileEntry = "SPFILE='"+ initAttributes.getSPFile()+"'";//$NON-LOCALIZABLE$
				Trace.out("SPFILE entry ="+spFileEntry); //$NON-LOCALIZABLE$
				OsUtils osUtls = OsUtilsBase.getOsUtils();
				osUtls.writeCommandIntoFile(spFileName, spFileEntry);

				if(bShared)
					osUtls.copyFile(spFileName, instanceEntryObj.getIFileName(instanceName));
				else
					osUtilsOPS.copyFileToNode(nodeName, spFileName,
										instanceEntryObj.getIFileName(instanceName));
				osUtls.deleteFile(spFileName);
			}
			else
			{
				// The pfile with the instance parameters is saved before it is used to create or
				// copy the instance's init file.
				paramFile.save(true);
				progressByPercentage(10);
				comnAttr.getOPSAttributes().getNodeNames();
				if(bShared)
					instanceEntryObj.createIFile(pfile, instanceName);
				else
				{
					// For a home that is not shared, the pfile is copied to the same path on the
					// new node and the init file is created there. The local pfile is then
					// deleted.
					osUtilsOPS.copyFileToNode(nodeName, pfile, pfile);
					Trace.out("AddInstance: try to create IFile on new node"); //$NON-LOCALIZABLE$
					instanceEntryObj.createIFile(pfile, instanceName, nodeName);
					OsUtilsBase.getOsUtils().deleteFile(pfile);
				}
			}
			Trace.out("AddInstanceStep: set credentials"); //$NON-LOCALIZABLE$
			// The cluster utilities get the same SYSDBA credentials used for the database
			// connection.
			opsAttr.getClustdbUtils().setCredentials(host.getCredUser(), host.getCredPw(), "SYSDBA"); //$NON-LOCALIZABLE$
			progressByPercentage(10);
		}
		catch (VboInsufficientInitException e)
		{
			// Each checked failure is traced and rethrown as a StepExecutionException that carries
			// only the message.
			Trace.out(e);
			throw new StepExecutionException(e.getMessage());
		}
		catch (SQLFatalErrorException e)
		{
            Trace.out(e);
			throw new StepExecutionException(e.getMessage());
		}
		catch (IOException e)
		{
            Trace.out(e);
			throw new StepExecutionException(e.getMessage());
		}
		catch (VariableNotFoundException  e)
		{
			Trace.out(e);
			throw new StepExecutionException(e.getMessage());
		}
		catch (VariableFormatException  e)
		{
			Trace.out(e);
			throw new StepExecutionException(e.getMessage());
		}
		catch (DatabaseException  e)
		{
			Trace.out(e);
			throw new StepExecutionException(e.getMessage());
		}
	}

	public void undo() throws StepExecutionException
	{
		// Only traces; instance removal is done in cancel, not here.
		Trace.out("AddInstanceStep.undo()..."); //$NON-LOCALIZABLE$
	}

	public void cancel(StepContext context) throws StepExecutionException
	{
		Host host = (Host)context;

		// While the delete runs, the host is in mode 2048 with context operation 5. Afterwards it
		// is set to mode 4096 and operation 4.
		host.setModes(2048);
		host.setCurrentMode(2048);

		context.setContextOperation(5);

		 /*
		  * Cancelling an operation in progress removes the instance
		  * added so far.
		  */

		 DeleteInstanceStep deleteInstance = new DeleteInstanceStep();
		 // executeImpl is called directly with the same context, so the delete uses this step's
		 // host attributes.
		 deleteInstance.executeImpl(context);

		Trace.out("*** StorageType: " + host.getStorageType()); //$NON-LOCALIZABLE$
		Trace.out("*** isOSMCreatedInThisSession: " + host.isOSMCreatedInThisSession()); //$NON-LOCALIZABLE$

		// The OSM instance is cancelled only for storage type 1 when it was created in this
		// session. Any failure is traced and shown, so the modes are still restored afterwards.
		if(host.getStorageType() == 1 && host.isOSMCreatedInThisSession() )
		{
			// remove an OSM instance created in this session
			try
			{
				OSMInstance osmInstance = OSMInstance.getInstance(host);
				osmInstance.cancel();
			}
			catch (Exception e)
			{
				Trace.out(e);
				host.getMessageHandler().showMessage(e.getMessage());
			}
		}
		host.setModes(4096);
		host.setCurrentMode(4096);

		context.setContextOperation(4);
	}

	public String getStepLogFileName()
	{
		return(LOG_FILE_NAME);
	}

}

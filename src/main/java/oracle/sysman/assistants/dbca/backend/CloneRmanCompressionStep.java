/*
 * Backs up the data files of a cloned database into one compressed backup piece at the configured
 * jar path. executeImpl connects as SYSDBA using the clone attributes and checks whether the
 * instance answers a query. An instance not in MOUNTED status is shut down, and the instance is
 * then started in mount mode. A PL/SQL script is written to the logging folder and run; it calls
 * dbms_backup_restore once per key of the host's clone jar map. If OFA is enabled in the template,
 * the clone data file names, temp file names and redo log member paths are then rewritten under
 * the data file folder, and the database is opened. cancel deletes the backup file and empties the
 * data and temp file lists.
 */
package oracle.sysman.assistants.dbca.backend;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.PrintWriter;
import java.util.Enumeration;
import java.util.Hashtable;
import java.util.Vector;

import oracle.ops.mgmt.trace.Trace;
import oracle.sysman.assistants.util.OsUtils;
import oracle.sysman.assistants.util.OsUtilsBase;
import oracle.sysman.assistants.util.attributes.CommonAttributes;
import oracle.sysman.assistants.util.attributes.StorageAttributes;
import oracle.sysman.assistants.util.attributes.VariableFormatException;
import oracle.sysman.assistants.util.attributes.VariableNotFoundException;
import oracle.sysman.assistants.util.sqlEngine.SQLEngine;
import oracle.sysman.assistants.util.sqlEngine.SQLFatalErrorException;
import oracle.sysman.assistants.util.step.Step;
import oracle.sysman.assistants.util.step.StepContext;
import oracle.sysman.assistants.util.step.StepErrorHandler;
import oracle.sysman.assistants.util.step.StepExecutionException;
import oracle.sysman.vbo.VboInsufficientInitException;
import oracle.sysman.vbo.vbog.VbogRedoLogGroupImpl;
import oracle.sysman.vbo.vbog.VbogRedoLogGroupPackage.VbogRedoLogMember;

public final class CloneRmanCompressionStep extends Step
{
	/**
	 * This progress unit is passed to the Step constructor.
	 */
	protected static final int PROGRESS_UNIT = 300;
	
	private static final String LOG_FILE_NAME = "CloneRmanCompressionStep.log";
	
	/**
	 * This literal is selected from dual; getting it back proves the instance answers queries.
	 */
	private static final String DB_RUNNING = "database_running";
	
	/**
	 * The generated script is written into the logging folder under this name, and
	 * FileOutputStream truncates any earlier copy.
	 */
	private static final String RMAN_BACKUP_SQL = "rmanBackup.sql";
	/**
	 * Construct a new instance 
	 */
	public CloneRmanCompressionStep()
	{
		super(DBCAStepID.CLONE_RMAN_COMPRESSION, 
					DBCAStepID.getString("CLONE_RMAN_COMPRESSION"),
					PROGRESS_UNIT);
	}
	
	/**
	 * Return a flag which tells if the execution is done.
	 *
	 * @return true if execution done
	 */
	public boolean done()
	{
		// done() returns false in every case.
		return false;
	}
	
	
	protected void executeImpl(StepContext context)
		throws StepExecutionException, InterruptedException
	{
        Trace.out("Executing the step Clone Data Compression");
		
		Host host = (Host) context;
        
        // Back up the data files into a compressed backup piece
		try
		{
			// get the attribute data structure
			CloneAttributes cloneAttr = host.getCloneAttributes();
			CommonAttributes commAttr = host.getCommonAttributes();
            
			// The location and name are concatenated with no separator between them before
			// variables are replaced; an unknown or malformed variable raises an exception that
			// becomes a StepExecutionException.
			String jarFile = commAttr.replaceVariables(cloneAttr.m_jarFileLocation +  cloneAttr.m_jarFileName);
            
            	
          	Trace.out ("Jar File to be created:="+jarFile);
            
            
          	// Get the SQL engine and make sure the SID service is running
			SQLEngine engine = (SQLEngine) host.getStepSQLInterface();
            OsUtils osUtil = OsUtilsBase.getOsUtils();
            // The SID service is started if needed before the connection is opened.
            if(!osUtil.isSidServiceStarted(commAttr.getSID()))
                  osUtil.startSidService(commAttr.getSID());
    			
      		// Set up the error handler
      		StepErrorHandler errHandler = host.getStepErrorHandler();
			errHandler.setErrorListener(this);
            engine.setSQLErrorHandler(errHandler);
		
			// Connect to the new instance.
			engine.connect(cloneAttr.m_sysUserName, cloneAttr.m_sysPassword, "SYSDBA");
            engine.setEchoOn();
            engine.spoolOff();
            // The error handler is detached during the probe so that a failing query is not
            // reported. Any SQLFatalErrorException leaves bDBRunning false, which leads to a
            // startup in mount mode.
            engine.setSQLErrorHandler(null);
            boolean bDBRunning = false;
            try{
                String value[] = engine.executeQuery("select  '" +
                                                        DB_RUNNING + "' from dual;");
                if((value.length>0) && (value[0].equals(DB_RUNNING)))
                    bDBRunning = true;
                    
            }
            catch(SQLFatalErrorException e)
            {
            
            }
            // The handler and spooling are restored only after the probe, so the probe is neither
            // reported nor logged.
            engine.setSQLErrorHandler(errHandler);
            engine.setSpool(getStepLogFile());
            if(bDBRunning)
            {   
                String mode[] = engine.executeQuery("select status from v$instance");
				// Any status other than MOUNTED, such as OPEN, causes an immediate shutdown and
				// resets the flag so that the block below starts the instance in mount mode. An
				// empty status result leaves the instance as it is.
				if((mode.length > 0) && !(mode[0].equalsIgnoreCase("MOUNTED")))
            	{
                	Trace.out("Database Open, Shutdown and Starup in mount mode...");
                    engine.shutdown("immediate");
                    bDBRunning = false;
            	}
            }
            // Runs when the database was found down or was shut down above, because the backup API
            // needs a mounted instance.
            if(!bDBRunning)
                engine.startup("mount");
            	
            progressByPercentage(10);
                      
            String backupScript = host.getLoggingFolder() + CommonAttributes.FILE_SEPARATOR + 
                                        RMAN_BACKUP_SQL;  
            // The script file is fully written and closed before the engine executes it.
            generateBackupScript(backupScript, host, jarFile);    
            engine.executeScript(backupScript);
           
            // OFA renaming happens after the backup script and before the database is opened.
            boolean bOFAEnabled = host.isOFAInTemplateEnabed();
            //if the OFA structure enabled above.
            if(bOFAEnabled)
                OFAEnabling(host);
               
            // The database is opened whether or not OFA renaming ran.
            engine.executeSql("alter database open");
			
		}
		catch(SQLFatalErrorException e)
		{
			// Every checked failure is converted to a StepExecutionException carrying only the
			// message; an IOException is also printed to standard output with its stack trace.
			throw new StepExecutionException(e.getMessage());
		}
		catch(IOException e)
		{
            System.out.println(e);
            e.printStackTrace();
			throw new StepExecutionException(e.getMessage());
		}
        catch(VariableNotFoundException e)
        {
            throw new StepExecutionException(e.getMessage());
        }
        catch(VariableFormatException e)
        {
            throw new StepExecutionException(e.getMessage());
        }
	}
	
	
	
	public  void undo()
	    throws StepExecutionException
	{
        System.out.println("CloneDataJarringStep.undo()...");
		
	}
		
	
	/**
	 * Delete the backup file and clear the datafile and tempfile lists.
	 *
	 */
	public void cancel(StepContext context)  throws StepExecutionException
	{
       Host host = (Host) context;
       CloneAttributes cloneAttr = host.getCloneAttributes();
       
       try{
           // If the jar name is null, no file is deleted, but the data and temp file lists are
           // still cleared.
           if(cloneAttr.m_jarFileName!=null)
           {
                String backupFile = host.getCommonAttributes().replaceVariables(cloneAttr.m_jarFileLocation + 
                              cloneAttr.m_jarFileName);
                
                File jarFile = new File(backupFile);
                // The file is deleted only if it exists and is not a directory; the result of
                // delete is not checked.
                if(!jarFile.isDirectory() && jarFile.exists())
                    jarFile.delete();
           }
            // clean the datafiles, tempfiles parameter in cloneattribute;
            cloneAttr.m_datafiles.removeAllElements();
            cloneAttr.m_tempfiles.removeAllElements();
       }
       catch(VariableNotFoundException e)
       {
            throw new StepExecutionException(e.getMessage());
       }
       catch(VariableFormatException e)
       {
            throw new StepExecutionException(e.getMessage());
       }
    }
	
	public String getStepLogFileName()
	{
		return LOG_FILE_NAME;
	}
    
    
	private void generateBackupScript(String scriptFileName, Host host, String compressFilename) 
                                    										throws IOException, InterruptedException
   {
      CommonAttributes commAttr = host.getCommonAttributes();
      
    
      Hashtable idNameMapping = null;
      String id = null;
      String sharedLibHome = null;
      
      // Only the keys of this table are used; each is written unquoted into a backupDataFile call,
      // in Hashtable enumeration order.
      idNameMapping = host.getClonejarFiles();

      
	  File fileObj = new File(scriptFileName);
	  FileOutputStream fout = new FileOutputStream(fileObj);
	  // The writer auto-flushes on every println and wraps a stream that has truncated the target
	  // file.
	  PrintWriter pwrite = new PrintWriter (fout,true);
     
      try{
            pwrite.println("set echo off;");
            pwrite.println("set serveroutput on;");
			// The timestamp selects before and after the block put the backup's start and end
			// times into the log.
			pwrite.println("select systimestamp from dual;");
            pwrite.println("  variable devicename varchar2(255);");
            pwrite.println("  variable set_stamp number;");
            pwrite.println("  variable set_count number;");
            pwrite.println("  declare ");
            pwrite.println("    done boolean;");
            pwrite.println("    concur boolean;");
            pwrite.println("    pieceno binary_integer;");
            pwrite.println("    handle varchar2(256);");
            pwrite.println("    comment varchar2(255);");
            pwrite.println("    media varchar2(255);");
            pwrite.println("    params varchar2(255);");
            pwrite.println("    archlog_failover boolean;");
            pwrite.println("    recid number;");
            pwrite.println("    stamp number;"); 
            pwrite.println("    tag varchar2(32);");
            pwrite.println("  begin ");
            pwrite.println("    dbms_output.put_line(' ');");
            pwrite.println("    dbms_output.put_line(' BACKUP: Allocating device... ');");
            // The call order inside the block is: allocate a device, open a backup set into the
            // set_stamp and set_count variables, add each data file, then create the piece.
            pwrite.println("      :devicename := dbms_backup_restore.deviceAllocate;");
            pwrite.println("    dbms_output.put_line(' BACKUP: Specifing datafiles... ');");
            pwrite.println("    dbms_backup_restore.backupSetDataFile(:set_stamp, :set_count);");
     
           Enumeration ids = idNameMapping.keys();
           
           while(ids.hasMoreElements())
           {
                id = (String)ids.nextElement();
               
                Trace.out("id of the datafile name:=" + id);
                pwrite.println("    dbms_backup_restore.backupDataFile(" + id + ");");
           }
               
            pwrite.println("    dbms_output.put_line(' BACKUP: Create piece ');");
            // The piece is written to compressFilename with reuse and docompress set to true, and
            // the done flag decides which message dbms_output prints.
            pwrite.println("    dbms_backup_restore.backupPieceCreate('" + compressFilename + 
                                          "', pieceno, done,handle,comment,media,concur,params,reuse=>true,archlog_failover=>archlog_failover,deffmt=>0,recid=>recid,stamp=>stamp,tag=>tag,docompress=>true);");
            pwrite.println("    IF done then");
            pwrite.println("        dbms_output.put_line(' BACKUP: Backup datafile done.');");
            pwrite.println("    else");
            pwrite.println("        dbms_output.put_line(' BACKUP: Backup datafile failed');");
            pwrite.println("    end if;");
            pwrite.println("  end;");
            // The "/" runs the PL/SQL block, and exit ends the script.
            pwrite.println("/");
            pwrite.println("select systimestamp from dual;");
            pwrite.println("exit;");
      
      }finally
      {
		   // The writer and its file stream are flushed and closed on every exit from the try
		   // block.
		   if(pwrite != null){
			   pwrite.flush();
			   pwrite.close();
		   }	
      }
   }
   
   
   private void OFAEnabling(Host host) throws IOException
   {
        CommonAttributes commAttr = host.getCommonAttributes();
            
        // The folder is prefixed directly to each stored name with no separator added. For
        // example, "D/" + "system01.dbf" gives "D/system01.dbf".
        String fileDestination = commAttr.getDatafileFolderInVars();
        CloneAttributes cloneAttr = host.getCloneAttributes();
        Vector datafiles = cloneAttr.m_datafiles;
        Vector tempfiles = cloneAttr.m_tempfiles;
                
        for(int i=0; i<datafiles.size(); i++)
        {
            CloneDatafileAttributes datafile = 
                    (CloneDatafileAttributes) datafiles.elementAt(i);
            datafile.setName(fileDestination + datafile.m_name);
        }
            
        for(int i=0; i< tempfiles.size(); i++)
        {
            CloneTempfileAttributes tempfile = 
                    (CloneTempfileAttributes) tempfiles.elementAt(i);
            tempfile.setName(fileDestination + tempfile.m_name);
        }
    
		StorageAttributes storageAtributes = host.getStorageAtributes();
									
        // The redo log group names are looked up under the DBCAVbogRedoLogGroup class name in the
        // storage attributes.
        String[] redoLogGrNames = storageAtributes.getNames("oracle.sysman." + 
									"assistants.dbca.backend.vbo.vbog.DBCAVbogRedoLogGroup");
									 
		for (int i=0; i < redoLogGrNames.length;i++)
        {
		  try {					
            	VbogRedoLogGroupImpl redoLogGr =
		       (VbogRedoLogGroupImpl) host.getVboObjectImpl(
                       "oracle.sysman.assistants.dbca.backend.vbo."
                               + "vbog.DBCAVbogRedoLogGroup", redoLogGrNames[i]);

          
               VbogRedoLogMember [] members = redoLogGr.getMembers();
			   for(int j=0; j < members.length;j++)
               {
                    // Each member's filepath is replaced with the folder, not prefixed.
                    members[j].filepath=fileDestination;
                }
            }
                
			 catch (VboInsufficientInitException e)
             {
                // An incompletely initialised group surfaces as an IOException, which executeImpl
                // turns into a StepExecutionException.
                throw new IOException(e.getMessage());
			} 
        }
            
   }
			
    
    
}

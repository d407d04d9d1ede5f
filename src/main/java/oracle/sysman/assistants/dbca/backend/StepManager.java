/*
 * Builds the ordered list of steps for an assistant mode and answers questions about database
 * option steps. Every step comes from StepFactory. The constructor reads standardOptions.config
 * from the system class path and marks each option whose value is true as a standard option.
 * getSteps adds steps in a fixed order for an exact mode value and resets each one before
 * returning them. The dependency checks walk each option's dependents recursively, using the
 * Oracle home given to the constructor.
 */
package oracle.sysman.assistants.dbca.backend;

import java.io.IOException;
import java.io.InputStream;
import java.util.Enumeration;
import java.util.Properties;
import java.util.Vector;

import oracle.ops.mgmt.trace.Trace;
import oracle.sysman.assistants.util.step.Step;
import oracle.sysman.assistants.util.step.StepCreationException;
import oracle.sysman.assistants.util.step.StepFactory;
import oracle.sysman.assistants.util.step.StepID;
import oracle.sysman.assistants.util.step.dboption.DBOptionStep;
import oracle.sysman.assistants.util.step.dboption.DatabaseOption;

public class StepManager
{

	private String m_oracleHome;
	
	/**
	 * Loaded as a system class path resource, not from the file system.
	 */
	private final String STANDARD_OPTIONS_CONFIG_FILE = "oracle/sysman/assistants/dbca/backend/standardOptions.config";

	/**
	 * getOptionID and getAllOptions scan only these IDs, so an option name outside this list is
	 * not recognized.
	 */
	public final static StepID[] OPTION_IDS =
	{
		StepID.JSERVER,
		StepID.IMEDIA,
		StepID.ORACLE_TEXT,
		StepID.XDB_PROTOCOLS,
		StepID.CWMLITE,
		StepID.SPATIAL,
		StepID.ODM,
		StepID.ISEARCH,
		StepID.OMS,
		StepID.SAMPLE_SCHEMA,
		StepID.EM_REPOSITORY};

	public StepManager(String oracleHome)
	{
		m_oracleHome = oracleHome;
		
		Properties stdOptions = new Properties();
		
		try
		{
			InputStream in =
				ClassLoader.getSystemResourceAsStream(STANDARD_OPTIONS_CONFIG_FILE);
				
			// A missing resource is only reported on standard output, and no option is marked
			// standard.
			if (in != null)
			{
				stdOptions.load(in);
				in.close();

				String stdOption = null;
				
				// options listed as "true" are marked as standard options
				for (Enumeration e = stdOptions.propertyNames(); e.hasMoreElements(); )
				{
					stdOption = (String)e.nextElement();
					
					String value = stdOptions.getProperty(stdOption);
					
					// The value is compared ignoring case, so "True" counts and "yes" does not;
					// the key is matched to an ID by getOptionID, also ignoring case, and unknown
					// keys are skipped.
					if (value.equalsIgnoreCase("true"))
					{
						StepID id = getOptionID(stdOption);
						
						if (id != null)
						{
							getOption(getOptionID(stdOption)).setAsStandardOption(true);
						}
					}
				}
			}
			else
			{
				System.out.println(STANDARD_OPTIONS_CONFIG_FILE + " not found");
			}
		}
		catch (IOException e)
		{
			// A read failure is printed and the constructor still returns, leaving any options
			// already marked as they are.
			e.printStackTrace();
		}	
		
	}
	
	public Step[] getSteps(int mode, Host host) throws StepCreationException
	{

		DBOptionAttributes attr = host.getDBOptionAttributes();
		Vector allSteps = new Vector();
		// SQL interaction is requested by default; only modes 32 and 16 turn it off.
		host.setIsSqlIntReq(true);

		// Example: mode 1 with two selected options, not clustered and no custom scripts, yields
		// entry, create files, catalog, the two options and post-creation, six steps; on a cluster
		// with services defined, parallel server and service configuration are inserted before
		// post-creation, giving eight.
		if ((mode == 1) || (mode == 2))
		{
			StepID[] selOptions = attr.getSelectedOptionIds();

			allSteps.addElement(StepFactory.getStep(DBCAStepID.DB_ENTRY));

			allSteps.addElement(
				StepFactory.getStep(DBCAStepID.DB_CREATE_FILES));

			allSteps.addElement(StepFactory.getStep(DBCAStepID.DB_CATALOG));

			for (int i = 0; i < selOptions.length; i++)
				allSteps.addElement(StepFactory.getStep(selOptions[i]));

			if (host.isOPS())
			{
				allSteps.addElement(
					StepFactory.getStep(StepID.PARALLEL_SERVER));
				if (host.getServices(host.getCommonAttributes().getDBUniqueName()).length > 0) {
				  allSteps.addElement(
					StepFactory.getStep(StepID.CONFIGURE_SERVICES));
				} 
			}

			allSteps.addElement(
				StepFactory.getStep(DBCAStepID.POST_DB_CREATION));

			if (attr.runCustomScripts())
			{
				allSteps.addElement(
					StepFactory.getStep(DBCAStepID.CUSTOM_SCRIPT));
			}

		}
		if (mode == 32)
		{
		    host.setIsSqlIntReq(false);
			allSteps.addElement(StepFactory.getStep(DBCAStepID.COPY_JAR));
			host.setIsSqlIntReq(false);
		}

		// Cloning always adds three steps, with the middle one chosen by the RMAN flag: jarring
		// without it, compression with it.
		if (mode == 8)
		{
			allSteps.addElement(
				StepFactory.getStep(DBCAStepID.CLONE_DATA_GATHERING));

			if (!host.getCommandLineArguments().useRMAN())
			{
				allSteps.addElement(
					StepFactory.getStep(DBCAStepID.CLONE_DATA_JARRING));
			}
			else
			{
				allSteps.addElement(
					StepFactory.getStep(DBCAStepID.CLONE_RMAN_COMPRESSION));
			}

			allSteps.addElement(
				StepFactory.getStep(DBCAStepID.CLONE_TEMPLATE_GEN));
		}

		// Creation from a clone restores files by unjarring, or by RMAN restore when RMAN is
		// requested, before the creation step, then follows the same cluster, post-creation and
		// custom script order as modes 1 and 2.
		if (mode == 128)
		{
			if (!host.getCommandLineArguments().useRMAN())
			{
				allSteps.addElement(
					StepFactory.getStep(DBCAStepID.CLONE_DB_CREATION_UNJAR));
			}
			else
			{
				allSteps.addElement(
					StepFactory.getStep(
						DBCAStepID.CLONE_DB_CREATION_RMAN_RESTORE));
			}
			allSteps.addElement(
				StepFactory.getStep(DBCAStepID.CLONE_DB_CREATION));

			if (host.isOPS())
			{
				allSteps.addElement(
					StepFactory.getStep(StepID.PARALLEL_SERVER));

				if (host.getServices(host.getCommonAttributes().getDBUniqueName()).length > 0) {
				  allSteps.addElement(
					StepFactory.getStep(StepID.CONFIGURE_SERVICES));
				}
			}

			allSteps.addElement(
				StepFactory.getStep(DBCAStepID.POST_DB_CREATION));

			if (attr.runCustomScripts())
			{
				allSteps.addElement(
					StepFactory.getStep(DBCAStepID.CUSTOM_SCRIPT));
			}

		}
		
		if (mode == 16)
		{
		    host.setIsSqlIntReq(false);
			allSteps.addElement(
				StepFactory.getStep(DBCAStepID.GEN_TEMPLATE_FROM_DB));
			host.setIsSqlIntReq(false);
		}		

		if (mode == 8192)
		{
			allSteps.addElement(
				StepFactory.getStep(DBCAStepID.SHUTDOWN_INSTANCE));

			// The order differs by type: a cluster updates network files before deleting
			// datafiles, while a single instance deletes datafiles first.
			if (host.isOPS())
			{
				allSteps.addElement(StepFactory.getStep(StepID.UPDATE_NET_FILES_OPS));
				allSteps.addElement(StepFactory.getStep(DBCAStepID.DELETE_DATAFILES_OPS));
			}
			else
			{
				allSteps.addElement(StepFactory.getStep(DBCAStepID.DELETE_DATAFILES));
				allSteps.addElement(StepFactory.getStep(StepID.UPDATE_NET_FILES));
			}

		}

		if (mode == 256)
		{
			allSteps.addElement(
				StepFactory.getStep(DBCAStepID.PRE_DB_CONFIGURE));

			// Files are created only when the storage attributes hold at least one tablespace name
			// of the given class.
			if (host.getStorageAtributes().getNames("oracle.sysman.assistants.dbca.backend.vbo.vbog.DBCAVbogTablespace").length != 0)
			{
				allSteps.addElement(
					StepFactory.getStep(DBCAStepID.DB_CREATE_FILES));
			}

			// only options not already configured are added
			StepID[] selOptions = attr.getSelectedOptionIds();
			for (int i = 0; i < selOptions.length; i++)
			{
				if (!attr.isCfgOptionSelected(selOptions[i]))
				{
					// Each option added here also marks the option attributes as modified.
					allSteps.addElement(
						StepFactory.getStep(selOptions[i]));
						attr.setModified(true);
				}
			}
			allSteps.addElement(
				StepFactory.getStep(DBCAStepID.POST_DB_CONFIGURE));

		}
		
		if (mode == 32768)
		{
			
			allSteps.addElement(
				StepFactory.getStep(StepID.CONFIGURE_SERVICES));
		}			

		if (mode == 4096)
		{

			allSteps.addElement(StepFactory.getStep(DBCAStepID.INSTANCE_ADDITION_OPS));

			allSteps.addElement(
				StepFactory.getStep(DBCAStepID.POST_INSTANCE_MGMT));

			// Addition configures services after the post-management step, while deletion below
			// does it before.
			if (host.getServices(host.getCommonAttributes().getDBUniqueName()).length > 0) {
				  allSteps.addElement(
					StepFactory.getStep(StepID.CONFIGURE_SERVICES));
			}

		}

		if (mode == 2048)
		{

			allSteps.addElement(StepFactory.getStep(DBCAStepID.INSTANCE_DELETION_OPS));

			if (host.getServices(host.getCommonAttributes().getDBUniqueName()).length > 0) {
				  allSteps.addElement(
					StepFactory.getStep(StepID.CONFIGURE_SERVICES));
			 }
			allSteps.addElement(
				StepFactory.getStep(DBCAStepID.POST_INSTANCE_MGMT));

		}

		// A mode matching none of the blocks yields an empty array.
		Step[] steps = new Step[allSteps.size()];
		for (int i = 0; i < steps.length; i++)
		{
			Step step = (Step) allSteps.elementAt(i);
			// Every step is reset through reInit before being returned.
			step.reInit();
			steps[i] = step;
		}

		return steps;
	}

	public DatabaseOption[] getAllOptions() throws StepCreationException
	{

		// The result follows the order of OPTION_IDS, and each factory result must be a
		// DBOptionStep or the cast fails.
		DBOptionStep[] steps = new DBOptionStep[OPTION_IDS.length];

		for (int i = 0; i < OPTION_IDS.length; i++)
		{

			Step step = StepFactory.getStep(OPTION_IDS[i]);
			steps[i] = (DBOptionStep) step;
		}

		return steps;
	}

	public DatabaseOption getOption(StepID id) throws StepCreationException
	{

		return (DatabaseOption) StepFactory.getStep(id);

	}

	/**
	 * True only if every dependent, and its dependents in turn, is feasible for the stored Oracle
	 * home; an option with no dependents gives true, and an unknown option gives false. Example:
	 * if A needs B and B needs C, then B and C are each checked. The recursion keeps no visited
	 * set, so the dependents must not form a cycle.
	 */
	public boolean areDependentsFeasible(StepID id)
	{

		DatabaseOption option = getOption(id);
		Trace.out("StepManager ->areDependentsFeasible " + id.toString());

		if (option != null)
		{

			StepID[] dependents = option.getDependents();
			boolean bDependentsFeasible = true;

			for (int i = 0; i < dependents.length; i++)
			{
				DatabaseOption dep = getOption(dependents[i]);

				if (!dep.feasible(m_oracleHome)
					|| !areDependentsFeasible(dependents[i]))
				{
					bDependentsFeasible = false;
					break;
				}
			}

			return bDependentsFeasible;

		}

		return false;
	}

	/**
	 * Same recursive walk as areDependentsFeasible, but checks that each dependent at every depth
	 * is selected in the given attributes.
	 */
	public boolean areDependentsSelected(
		StepID id,
		DBOptionAttributes attr)
	{

		DatabaseOption option = getOption(id);

		if (option != null)
		{

			StepID[] dependents = option.getDependents();
			boolean bDependentsSelected = true;

			for (int i = 0; i < dependents.length; i++)
			{
				if (!attr.isOptionSelected(dependents[i])
					|| !areDependentsSelected(dependents[i], attr))
				{
					bDependentsSelected = false;
					break;
				}
			}

			return bDependentsSelected;

		}

		return false;
	}
	
	/**
	 * Matches the option's string form ignoring case and returns the first match, or null when
	 * none matches.
	 */
	public StepID getOptionID(String name)
	{
		
		for (int i = 0; i < OPTION_IDS.length; i++)
			if (OPTION_IDS[i].toString().equalsIgnoreCase(name))
				return OPTION_IDS[i];

		return null;
}

}

/*
 * Parses the command line, builds the one host that matches the requested mode, and drives it. In
 * deinstall mode it removes the Oracle services and exits. Otherwise the arguments are checked
 * through the host's message handler, and then the host is initialized, run and cleaned up.
 */
package oracle.sysman.assistants.dbca;

import oracle.sysman.assistants.dbca.backend.CommandLineArguments;
import oracle.sysman.assistants.dbca.backend.Host;
import oracle.sysman.assistants.dbca.backend.InvalidCmdLineArgException;
import oracle.sysman.assistants.dbca.backend.SilentHost;
import oracle.sysman.assistants.dbca.ui.InteractiveHost;
import oracle.sysman.assistants.dbca.ui.ProgressOnlyHost;
import oracle.sysman.assistants.util.InstallUtils;
import oracle.sysman.assistants.util.NullSecurityManager;

/**
 * Entry point: picks a host for the command line and runs its operation.
 *
 */

public class Dbca
{
	private String m_oracleHome; //$NON-LOCALIZABLE$

	private Host    m_host;

	public Dbca(String oracleHome)
	{
		m_oracleHome = oracleHome;
	}

	public void execute(String[] args)
	{
		CommandLineArguments arguments = new CommandLineArguments(args);

		// The host must exist before the deinstall check and before process(), because both use
		// it.
		m_host = getHost(arguments);

		// in deinstall mode, remove the Oracle services and exit

		if(arguments.isDeinstall())
		{
			InstallUtils.deinstallOracleServices((m_host.getOracleHome()));
			System.exit(0);
		}

		try
		{
			// initialize and startOperation run only when process returns true, while cleanup
			// still runs when it returns false.
			if (arguments.process(m_host.getMessageHandler()))
			{
				m_host.initialize();
				m_host.startOperation();
			}
		}
		catch (InvalidCmdLineArgException e)
		{
			m_host.getMessageHandler().showMessage(e.getMessage());

			// In silent mode the message is also printed to standard output.
			if (arguments.isSilent())
				System.out.println(e.getMessage());

			System.exit(1);
		}

		m_host.cleanup();
	}

	private Host getHost(CommandLineArguments arguments)
	{
		// Silent is tested first, so silent together with progress-only gives a SilentHost, and
		// deinstall also runs on a SilentHost.
		if (arguments.isSilent() || arguments.isDeinstall())
		{
			return(new SilentHost(m_oracleHome, arguments));
		}
		else if (arguments.isProgressOnly())
		{
			return(new ProgressOnlyHost(m_oracleHome, arguments));
		}
		else
		{
			return(new InteractiveHost(m_oracleHome, arguments));
		}
	}

	public static void main(String[] args)
	{
		System.setSecurityManager(new NullSecurityManager());

		// ORACLE_HOME is read as a Java system property, not an environment variable, so if the
		// property is unset a null home is passed.
		Dbca dbca = new Dbca(System.getProperty("ORACLE_HOME"));
		dbca.execute(args);
	}
}

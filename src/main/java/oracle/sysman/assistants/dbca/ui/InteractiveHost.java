package oracle.sysman.assistants.dbca.ui;

import oracle.sysman.assistants.dbca.backend.CommandLineArguments;

/**
 * Host of the interactive run: UIHost builds the wizard, shows the splash screen and help,
 * launches the wizard and handles completion. It stays in this package, because UIHost loads
 * its images relative to the package of the runtime class.
 */
public class InteractiveHost extends UIHost
{
    public InteractiveHost(String oracleHome, CommandLineArguments arguments)
    {
        // Adds nothing of its own; UIHost does the work.
        super(oracleHome, arguments);
    }
}

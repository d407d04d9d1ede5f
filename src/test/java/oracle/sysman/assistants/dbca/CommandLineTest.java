/*
 * Each test starts the program in a child JVM through DbcaRun, on a fresh scratch installation,
 * and expects exit code 1. Argument errors are checked in the printed output. Errors found after
 * parsing are checked in the log file the run names. Those tests pass an empty message to refused,
 * then search dbca.log().
 */
package oracle.sysman.assistants.dbca;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

/**
 * The command line and the checks made before a job runs: each refused with its message and exit 1.
 */
public class CommandLineTest
{
    /**
     * The folder is new for each test and removed after it, so a registry entry written by one
     * test never reaches another.
     */
    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    private DbcaRun dbca;

    @Before
    public void setUp() throws Exception
    {
        dbca = new DbcaRun(tmp.getRoot());
    }

    /**
     * The printed output is the assertion message, so a failure shows what the program said. An
     * empty message always matches, because contains("") is true.
     */
    private void refused(String message, String... args) throws Exception
    {
        assertEquals(dbca.out, 1, dbca.run(args));
        assertTrue(dbca.out, dbca.out.contains(message));
    }

    @Test
    public void helpPrintsTheUsage() throws Exception
    {
        // Help is the one case here that ends with exit code 0.
        assertEquals(dbca.out, 0, dbca.run("-silent", "-help"));
        assertTrue(dbca.out.contains("-silent -createDatabase : Create a database by specifying the following parameters:"));
        assertTrue(dbca.out.contains("\t\t-templateName <name of an existing  template>"));
        assertTrue(dbca.out.contains("\t\t[-sid <database system identifier>]"));
    }

    @Test
    public void badCommandLines() throws Exception
    {
        refused("-bogus is an invalid command line argument.", "-silent", "-bogus");
        refused("A value for the command line argument \"-templateName\" is not provided.",
                "-silent", "-createDatabase", "-templateName");
        refused("Not all required options provided for the command \"-createDatabase\".",
                "-silent", "-createDatabase", "-gdbName", "x");
        // -silent and -progressOnly together name two run styles, and the pair is refused.
        refused("flags are mutually exclusive", "-silent", "-progressOnly", "-deleteDatabase", "-sourceDB", "x");
        refused("No command specified to perform.", "-silent");
    }

    @Test
    public void creationChecks() throws Exception
    {
        // No template called Nope exists in the copied home.
        refused("", "-silent", "-createDatabase", "-templateName", "Nope",
                "-gdbName", "abc");
        assertTrue(dbca.log().contains("Template Nope does not exist."));
        // The name starts with the digit 9, so the first-character rule refuses it.
        refused("", "-silent", "-createDatabase", "-templateName", "General_Purpose", "-gdbName", "9abc");
        assertTrue(dbca.log().contains("The database name must start with an alphabetical character."));
        // The SID follows the name's first label: "averyverylongname" has 17 characters, which is
        // more than 8.
        refused("", "-silent", "-createDatabase", "-templateName", "General_Purpose", "-gdbName",
                "averyverylongname.example.com");
        assertTrue(dbca.log().contains("The SID name must be between 1 and 8 alphanumeric characters in length."));
    }

    @Test
    public void anExistingSidIsRefused() throws Exception
    {
        // A registry line sid:home:N for orcl under this home makes a new database named orcl
        // clash with it.
        java.nio.file.Files.write(dbca.oratab.toPath(), ("orcl:" + dbca.home + ":N\n").getBytes());
        refused("", "-silent", "-createDatabase", "-templateName", "General_Purpose", "-gdbName", "orcl");
        assertTrue(dbca.log().contains("The Oracle system identifier(SID) \"orcl\" already exists."));
    }

    @Test
    public void instanceManagementNeedsAClusterDatabase() throws Exception
    {
        // No database was created first, so -addInstance finds no cluster database to add an
        // instance to.
        refused("", "-silent", "-addInstance", "-gdbName", "rac", "-nodeList", "n3", "-instanceName", "rac3");
        assertTrue(dbca.log().contains("No cluster database was detected in the cluster."));
    }

    @Test
    public void scriptsAreNotGeneratedFromASeedTemplate() throws Exception
    {
        // Seed.dbc and Seed.dfb are written into the templates folder of this run's home before
        // the run.
        dbca.makeSeedTemplate();
        refused("", "-silent", "-generateScripts", "-templateName", "Seed.dbc", "-gdbName", "gen");
        assertTrue(dbca.log().contains("Seed.dbc is a seed template. Generation of scripts using seed templates is not supported."));
    }
}

/*
 * Runs a create and then a delete in a child JVM, with Enter pressed each second so the program's
 * windows close. The registry file and the SQL log are checked after each step. The test is
 * skipped when no display is available.
 */
package oracle.sysman.assistants.dbca;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.awt.GraphicsEnvironment;

import org.junit.Assume;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

/**
 * The progress-only run style: a job with only the progress window, its messages answered with Enter.
 */
public class ProgressOnlyTest
{
    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    @Test
    public void createAndDeleteWithTheProgressWindow() throws Exception
    {
        // Assume skips the test rather than failing it, since pressEnter needs a Robot and a
        // display.
        Assume.assumeFalse(GraphicsEnvironment.isHeadless());
        DbcaRun dbca = new DbcaRun(tmp.getRoot());
        dbca.pressEnter = true;
        assertEquals(dbca.out, 0, dbca.run("-progressOnly", "-createDatabase", "-templateName", "General_Purpose",
                                           "-gdbName", "pdb.example.com", "-sysPassword", "a",
                                           "-systemPassword", "b"));
        // The SID pdb comes from the first label of pdb.example.com.
        assertTrue(DbcaRun.read(dbca.oratab).contains("pdb:"));
        assertTrue(DbcaRun.read(dbca.sqlLog).contains("CREATE DATABASE \"pdb\""));
        assertEquals(dbca.out, 0, dbca.run("-progressOnly", "-deleteDatabase", "-sourceDB", "pdb",
                                           "-sysDBAUserName", "sys", "-sysDBAPassword", "a"));
        // After the delete, the registry no longer lists pdb.
        assertFalse(DbcaRun.read(dbca.oratab).contains("pdb:"));
    }
}

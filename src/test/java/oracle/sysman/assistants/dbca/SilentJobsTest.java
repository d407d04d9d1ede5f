/*
 * Runs each silent command-line job of the assistant end to end through DbcaRun, with a fresh
 * scratch folder per test, and checks the exit status, the job log, the oratab, files under the
 * base and home folders, and the SQL and exec logs the runs leave. Within one test the runs share
 * state on purpose: a database made by createOrcl, a log cleared before a run, a canned rows file
 * placed in sqlRows, or a node list in nodes stays in effect for every later run of that test. The
 * helpers createOrcl, managedRows and source set up what those later runs depend on.
 */
package oracle.sysman.assistants.dbca;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.nio.file.Files;
import java.nio.file.StandardOpenOption;
import java.util.zip.ZipFile;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

/**
 * The silent jobs, each run from the program's start as a user runs it, on a scratch installation.
 */
public class SilentJobsTest
{
    /**
     * JUnit makes this folder before each test and deletes it after, so no installation, oratab or
     * log carries over from one test to another.
     */
    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    /**
     * Replaced in setUp for every test; fields such as nodes and sqlRows that a test changes stay
     * changed for all of that test's later runs.
     */
    private DbcaRun dbca;

    @Before
    public void setUp() throws Exception
    {
        // The rule has made its folder before @Before runs, so the run helper is always built on
        // an existing root.
        dbca = new DbcaRun(tmp.getRoot());
    }

    private void createOrcl() throws Exception
    {
        // Requires exit status 0; the global name orcl.example.com gives the database name orcl
        // that later checks look for in oratab, under oradata and in tnsnames.ora.
        assertEquals(dbca.out, 0, dbca.run("-silent", "-createDatabase", "-templateName", "General_Purpose",
                                           "-gdbName", "orcl.example.com", "-sysPassword", "s1",
                                           "-systemPassword", "s2"));
    }

    @Test
    public void createDatabase() throws Exception
    {
        createOrcl();
        assertTrue(dbca.log().contains("Database creation completed"));
        // The oratab entry has the form name:home:N, here orcl followed by the scratch home path.
        assertTrue(DbcaRun.read(dbca.oratab).contains("orcl:" + dbca.home + ":N"));
        assertTrue(new File(dbca.base, "oradata/orcl").isDirectory());
        assertTrue(new File(dbca.base, "admin/orcl/bdump").isDirectory());
        assertTrue(new File(dbca.base, "admin/orcl/pfile").list()[0].startsWith("init.ora"));
        String sql = DbcaRun.read(dbca.sqlLog);
        assertTrue(sql.contains("CREATE DATABASE \"orcl\""));
        // The SYSTEM data file lands under base/oradata/orcl with the 300M size from the
        // General_Purpose template.
        assertTrue(sql.contains("DATAFILE '" + dbca.base + "/oradata/orcl/system01.dbf' SIZE 300M"));
        assertTrue(sql.contains("CREATE TABLESPACE USERS"));
        assertTrue(sql.contains("catproc.sql"));
        assertTrue(sql.contains("@" + dbca.home + "/rdbms/admin/jserver.sql"));
        String tns = DbcaRun.read(new File(dbca.home, "network/admin/tnsnames.ora"));
        // The file's text is the failure message; the entry must start the file and point at
        // localhost on port 1521 with the full service name.
        assertTrue(tns, tns.startsWith("orcl =") && tns.contains("(SERVICE_NAME = orcl.example.com)")
                        && tns.contains("(ADDRESS = (PROTOCOL = TCP)(HOST = localhost)(PORT = 1521))"));
        // the template selects the repository: the database is managed locally
        assertTrue(sql.contains("em_repository.sql"));
        // A single-instance database is configured for local management, so the call is logged
        // with cluster=false and central=false.
        assertTrue(DbcaRun.read(dbca.execLog).contains("emca: configure database cluster=false central=false"));
    }

    @Test
    public void generateScripts() throws Exception
    {
        File dest = new File(dbca.root, "scripts");
        assertEquals(dbca.out, 0, dbca.run("-silent", "-generateScripts", "-templateName", "General_Purpose",
                                           "-gdbName", "gen.example.com", "-sysPassword", "s1",
                                           "-scriptDest", dest.getPath()));
        // Script names come from the database name, gen from gen.example.com; the shell script
        // starts sqlplus on the master script by absolute path.
        String shell = DbcaRun.read(new File(dest, "gen.sh"));
        assertTrue(shell.contains("mkdir -p " + dbca.base + "/oradata/gen"));
        assertTrue(shell.contains("sqlplus /nolog @" + new File(dest, "gen.sql").getAbsolutePath()));
        String master = DbcaRun.read(new File(dest, "gen.sql"));
        assertTrue(master.contains("@" + new File(dest, "CreateDB.sql").getAbsolutePath()));
        assertTrue(DbcaRun.read(new File(dest, "CreateDB.sql")).contains("CREATE DATABASE \"gen\""));
        assertTrue(new File(dest, "init.ora").isFile());
        // nothing is created or registered, and the server is not asked
        assertEquals("", DbcaRun.read(dbca.oratab));
        // Only generating scripts, so the SQL log has no CREATE DATABASE statement from this run.
        assertFalse(DbcaRun.read(dbca.sqlLog).contains("CREATE DATABASE"));

        // a cluster database's scripts: the first instance's parameter file is written by the shell
        dbca.nodes = "n1,n2";
        // With nodes set, the node list n1,n2 is accepted and the scripts are those of the cluster
        // database rac.
        assertEquals(dbca.out, 0, dbca.run("-silent", "-generateScripts", "-templateName", "General_Purpose",
                                           "-gdbName", "rac.example.com", "-sysPassword", "s1",
                                           "-scriptDest", dest.getPath(), "-nodeList", "n1,n2"));
        master = DbcaRun.read(new File(dest, "rac1.sql"));
        // The master script of instance 1, rac1.sql, writes home/dbs/initrac1.ora through a host
        // echo redirect rather than through the session's output.
        assertTrue(master, master.contains("\nhost echo ") && master.contains(" > " + dbca.home + "/dbs/initrac1.ora\n"));
        assertFalse(master.contains("sys$output"));
    }

    @Test
    public void deleteDatabase() throws Exception
    {
        createOrcl();
        // a login without a user name is refused and the database stays
        assertEquals(dbca.out, 1, dbca.run("-silent", "-deleteDatabase", "-sourceDB", "orcl"));
        // The refusal is reported in the log and the run exits with status 1.
        assertTrue(dbca.log().contains("Connection to the database failed"));
        assertTrue(DbcaRun.read(dbca.oratab).contains("orcl:"));
        assertEquals(dbca.out, 0, dbca.run("-silent", "-deleteDatabase", "-sourceDB", "orcl",
                                           "-sysDBAUserName", "sys", "-sysDBAPassword", "s1"));
        // A successful delete removes the oratab entry, the pfile folder and the tnsnames.ora
        // entry, and shuts the instance down first.
        assertFalse(DbcaRun.read(dbca.oratab).contains("orcl:"));
        assertFalse(new File(dbca.base, "admin/orcl/pfile").exists());
        assertFalse(DbcaRun.read(new File(dbca.home, "network/admin/tnsnames.ora")).contains("orcl"));
        assertTrue(DbcaRun.read(dbca.sqlLog).contains("shutdown"));
    }

    @Test
    public void configureDatabase() throws Exception
    {
        createOrcl();
        // Empties the exec log so that the check below sees only this run; the emca line logged by
        // createOrcl would otherwise make the assertFalse fail.
        Files.write(dbca.execLog.toPath(), new byte[0]);
        assertEquals(dbca.out, 0, dbca.run("-silent", "-configureDatabase", "-sourceDB", "orcl",
                                           "-sysDBAUserName", "sys", "-sysDBAPassword", "s1"));
        assertTrue(dbca.log().contains("The database configuration has completed successfully."));
        // Without management passwords the configure job does not call emca.
        assertFalse(DbcaRun.read(dbca.execLog).contains("emca: configure database"));

        // a login without a user name is refused before anything runs
        assertEquals(dbca.out, 1, dbca.run("-silent", "-configureDatabase", "-sourceDB", "orcl"));
        assertTrue(dbca.log().contains("Connection to the database failed"));

        // the management options manage the database locally; one that has the repository is managed already
        String[] manage = {"-silent", "-configureDatabase", "-sourceDB", "orcl", "-sysDBAUserName", "sys",
                           "-sysDBAPassword", "s1", "-sysmanPassword", "m1", "-dbsnmpPassword", "d1"};
        // Emptied so that em_repository.sql found below can only come from the managed run.
        Files.write(dbca.sqlLog.toPath(), new byte[0]);
        assertEquals(dbca.out, 0, dbca.run(manage));
        assertTrue(DbcaRun.read(dbca.execLog).contains("emca: configure database cluster=false central=false"));
        assertTrue(DbcaRun.read(dbca.sqlLog).contains("em_repository.sql"));
        // Both logs are emptied so the second managed run can be checked on its own.
        Files.write(dbca.execLog.toPath(), new byte[0]);
        Files.write(dbca.sqlLog.toPath(), new byte[0]);
        // From here the repository query answers 1, so the second run finds the database already
        // managed: the exec log stays empty and the repository script is not run.
        managedRows();
        assertEquals(dbca.out, 0, dbca.run(manage));
        assertEquals("", DbcaRun.read(dbca.execLog));
        assertFalse(DbcaRun.read(dbca.sqlLog).contains("em_repository.sql"));
    }

    /** A database contents file whose management repository detection answers 1. */
    private void managedRows() throws Exception
    {
        // The rows file holds a query line, its answer rows, then a blank line; here the single
        // answer is 1, and it applies to every later run of the calling test.
        dbca.sqlRows = new File(dbca.root, "managed.txt");
        Files.write(dbca.sqlRows.toPath(),
                    "select count(*) from dba_registry where comp_id = 'EM_REPOSITORY'\n1\n\n".getBytes());
    }

    /** A source database's contents: two tablespaces, their data files (made in src/) and two redo log groups. */
    private File source() throws Exception
    {
        // The data files are real files under src/, so a clone can copy them; their texts are 11
        // and 10 bytes long.
        File src = tmp.newFolder("src");
        Files.write(new File(src, "system01.dbf").toPath(), "system data".getBytes());
        Files.write(new File(src, "users01.dbf").toPath(), "users data".getBytes());
        // Three query blocks: two tablespaces with block size 8192, two data files with sizes in
        // KB (307200 KB is 300 MB, 5120 KB is 5 MB), and two redo log groups of 51200 KB each in
        // thread 1.
        dbca.sqlRows = new File(dbca.root, "rows.txt");
        Files.write(dbca.sqlRows.toPath(), String.join("\n",
            "select tablespace_name || '|' || contents || '|' || extent_management || '|' || block_size from dba_tablespaces",
            "SYSTEM|PERMANENT|LOCAL|8192", "USERS|PERMANENT|LOCAL|8192", "",
            "select file_id || '|' || tablespace_name || '|' || round(bytes/1024) || '|' || file_name"
            + " from dba_data_files order by file_id",
            "1|SYSTEM|307200|" + src + "/system01.dbf", "4|USERS|5120|" + src + "/users01.dbf", "",
            "select l.group# || '|' || l.thread# || '|' || round(l.bytes/1024) || '|' || f.member"
            + " from v$log l, v$logfile f where l.group# = f.group# order by l.group#",
            "1|1|51200|" + src + "/redo01.log", "2|1|51200|" + src + "/redo02.log", "").getBytes());
        return src;
    }

    @Test
    public void createTemplateFromDatabase() throws Exception
    {
        File src = source();
        assertEquals(dbca.out, 0, dbca.run("-silent", "-createTemplateFromDB", "-sourceDB", "localhost:1521:orcl",
                                           "-templateName", "fromdb", "-sysDBAUserName", "sys",
                                           "-sysDBAPassword", "s1"));
        assertTrue(dbca.log().contains("The template \"fromdb\" creation completed."));
        String template = DbcaRun.read(new File(dbca.home, "assistants/dbca/templates/fromdb.dbt"));
        assertTrue(template.contains("<DatabaseTemplate name=\"fromdb\""));
        // The template writes the USERS data file with the path from the rows file and its size in
        // KB, 5120.
        assertTrue(template, template.contains("name=\"USERS\">\n            <datafile name=\"" + src
                                               + "/users01.dbf\" size=\"5120\""));
    }

    @Test
    public void createCloneTemplate() throws Exception
    {
        createOrcl();
        File src = source();
        File jar = new File(dbca.root, "jar");
        assertEquals(dbca.out, 0, dbca.run("-silent", "-createCloneTemplate", "-sourceDB", "orcl",
                                           "-templateName", "myclone", "-sysDBAUserName", "sys",
                                           "-sysDBAPassword", "s1", "-datafileJar", jar.getPath()));
        // The archive holds one entry per listed data file, two in all; the users01.dbf entry's
        // size of 10 is the length of "users data".
        try (ZipFile archive = new ZipFile(new File(jar, "myclone.dfb")))
        {
            assertEquals(2, archive.size());
            assertEquals(10, archive.getEntry("users01.dbf").getSize());
        }
        String template = DbcaRun.read(new File(dbca.home, "assistants/dbca/templates/myclone.dbc"));
        assertTrue(template.contains("<DataFiles"));

        // a database from the clone template gets the source's files back in its folder, and its redo log groups
        dbca.sqlRows = null;
        File dest = new File(dbca.root, "dest");
        // The .dbc extension selects the clone template just written rather than a seed-less
        // General_Purpose one.
        assertEquals(dbca.out, 0, dbca.run("-silent", "-createDatabase", "-templateName", "myclone.dbc",
                                           "-gdbName", "copy.example.com", "-sysPassword", "a",
                                           "-systemPassword", "b", "-datafileDest", dest.getPath()));
        assertTrue(dbca.log().contains("Clone database creation completed."));
        // The copied files keep their contents and go to dest/copy, copy being the name from
        // copy.example.com.
        assertEquals("users data", DbcaRun.read(new File(dest, "copy/users01.dbf")));
        assertEquals("system data", DbcaRun.read(new File(dest, "copy/system01.dbf")));
        // Redo group 2 is recreated in the new folder with the source's 51200 KB size.
        assertTrue(DbcaRun.read(dbca.sqlLog).contains("GROUP 2 ('" + dest + "/copy/redo02.log') SIZE 51200K"));
    }

    /** An RMAN clone template of a source that is mounted already: the instance is not started again. */
    @Test
    public void rmanCloneTemplateOfMountedDatabase() throws Exception
    {
        createOrcl();
        source();
        // Appends two blocks to the source rows: the running check answers database_running and
        // the instance status answers MOUNTED.
        Files.write(dbca.sqlRows.toPath(), ("\nselect  'database_running' from dual;\ndatabase_running\n\n"
                                            + "select status from v$instance\nMOUNTED\n\n").getBytes(),
                    StandardOpenOption.APPEND);
        // Emptied so the SQL checks below see only the RMAN run.
        Files.write(dbca.sqlLog.toPath(), new byte[0]);
        assertEquals(dbca.out, 0, dbca.run("-silent", "-useRMAN", "-createCloneTemplate", "-sourceDB", "orcl",
                                           "-templateName", "rmanclone", "-sysDBAUserName", "sys",
                                           "-sysDBAPassword", "s1", "-datafileJar", dbca.root + "/jar"));
        String sql = DbcaRun.read(dbca.sqlLog);
        assertTrue(sql, sql.contains("select status from v$instance") && sql.contains("alter database open"));
        // Because the status read as MOUNTED, the run opens the database without issuing startup
        // mount.
        assertFalse(sql, sql.contains("startup mount"));
    }

    @Test
    public void createDatabaseOnASM() throws Exception
    {
        // Two empty files serve as disks; the disk string pattern disk* under the folder matches
        // both.
        File disk1 = tmp.newFile("disk1");
        File disk2 = tmp.newFile("disk2");
        assertEquals(dbca.out, 0, dbca.run("-silent", "-createDatabase", "-templateName", "General_Purpose",
                                           "-gdbName", "asmdb.example.com", "-sysPassword", "s1",
                                           "-systemPassword", "s2", "-asmPassword", "a1",
                                           "-diskGroupName", "DATA", "-diskList", disk1 + "," + disk2,
                                           "-diskString", tmp.getRoot() + "/disk*", "-redundancy", "External",
                                           "-datafileDest", "+DATA"));
        assertTrue(dbca.log().contains("Database creation completed"));
        // An ASM instance is registered in oratab beside the database.
        assertTrue(DbcaRun.read(dbca.oratab).contains("+ASM:" + dbca.home + ":N"));
        assertTrue(DbcaRun.read(dbca.execLog).contains("orapw+ASM password=a1"));
        String sql = DbcaRun.read(dbca.sqlLog);
        assertTrue(sql.contains("[+ASM] startup"));
        assertTrue(sql.contains("create diskgroup DATA External REDUNDANCY DISK '" + disk1 + "', \n'" + disk2 + "'"));
        // The disk group must exist before CREATE DATABASE, since its data files go to +DATA.
        assertTrue(sql.indexOf("create diskgroup") < sql.indexOf("CREATE DATABASE \"asmdb\""));
        // With the +DATA destination the SYSTEM data file path is +DATA/asmdb/system01.dbf.
        assertTrue(sql.contains("DATAFILE '+DATA/asmdb/system01.dbf' SIZE 300M"));
    }

    @Test
    public void deinstall() throws Exception
    {
        // Deinstall needs no other arguments; the exec log must name the scratch home.
        assertEquals(dbca.out, 0, dbca.run("-deinstall"));
        assertTrue(DbcaRun.read(dbca.execLog).contains(dbca.home.getPath()));
    }

    @Test
    public void createDatabaseFromSeedTemplate() throws Exception
    {
        // makeSeedTemplate provides the Seed.dbc template that this run names.
        dbca.makeSeedTemplate();
        assertEquals(dbca.out, 0, dbca.run("-silent", "-createDatabase", "-templateName", "Seed.dbc",
                                           "-gdbName", "seeded.example.com", "-sysPassword", "a",
                                           "-systemPassword", "b"));
        assertTrue(dbca.log().contains("Clone database creation completed."));
        assertEquals("data of users01.dbf", DbcaRun.read(new File(dbca.base, "oradata/seeded/users01.dbf")));
        // A seed clone renames the copied database to seeded through a reused control file.
        assertTrue(DbcaRun.read(dbca.sqlLog).contains("Create controlfile reuse set database \"seeded\""));
    }

    @Test
    public void clusterDatabaseAndItsInstances() throws Exception
    {
        // Four nodes are in the cluster, but the database is created on n1 and n2 only, leaving n3
        // and n4 free for added instances.
        dbca.nodes = "n1,n2,n3,n4";
        assertEquals(dbca.out, 0, dbca.run("-silent", "-createDatabase", "-templateName", "General_Purpose",
                                           "-gdbName", "rac.example.com", "-sysPassword", "a",
                                           "-systemPassword", "b", "-nodeList", "n1,n2"));
        File registry = new File(dbca.clusterDir, "db.reg");
        // Registry lines read INST|database|instance|node|state; rac2 runs on n2.
        assertTrue(DbcaRun.read(registry).contains("INST|rac|rac2|n2|running"));
        assertTrue(new File(dbca.home, "dbs/initrac2.ora").isFile());
        // The second instance gets its own redo thread, enabled as thread 2.
        assertTrue(DbcaRun.read(dbca.sqlLog).contains("ALTER DATABASE ENABLE PUBLIC THREAD 2"));

        // the cluster refuses an instance name the database has and a node outside the cluster
        assertEquals(dbca.out, 1, dbca.run("-silent", "-addInstance", "-gdbName", "rac", "-nodeList", "n3",
                                           "-instanceName", "rac2", "-sysDBAUserName", "sys",
                                           "-sysDBAPassword", "a"));
        // rac2 already exists, so the run fails with status 1 before changing anything.
        assertTrue(dbca.log().contains("Instance rac2 of database rac is already configured in the cluster"));
        assertEquals(dbca.out, 1, dbca.run("-silent", "-addInstance", "-gdbName", "rac", "-nodeList", "n9",
                                           "-instanceName", "rac3", "-sysDBAUserName", "sys",
                                           "-sysDBAPassword", "a"));
        // n9 is not among the nodes set above, so the add is refused.
        assertTrue(dbca.log().contains("Node n9 is not a node of the cluster"));
        // Neither refused run has touched the registry.
        assertTrue(DbcaRun.read(registry).contains("INST|rac|rac2|n2|running"));
        assertFalse(DbcaRun.read(registry).contains("rac3"));

        assertEquals(dbca.out, 0, dbca.run("-silent", "-addInstance", "-gdbName", "rac", "-nodeList", "n3",
                                           "-instanceName", "rac3", "-sysDBAUserName", "sys",
                                           "-sysDBAPassword", "a"));
        assertTrue(DbcaRun.read(registry).contains("INST|rac|rac3|n3|"));
        // The new instance rac3 gets redo thread 3 with its own log groups.
        assertTrue(DbcaRun.read(dbca.sqlLog).contains("ALTER DATABASE ADD LOGFILE THREAD 3 GROUP 31"));
        // The database is not managed yet, so adding rac3 calls no emca.
        assertFalse(DbcaRun.read(dbca.execLog).contains("emca: add node"));
        // an instance added to a managed database joins its management
        managedRows();
        assertEquals(dbca.out, 0, dbca.run("-silent", "-addInstance", "-gdbName", "rac", "-nodeList", "n4",
                                           "-instanceName", "rac4", "-sysDBAUserName", "sys",
                                           "-sysDBAPassword", "a"));
        // With the repository answer now 1, the added instance rac4 is joined to management on
        // node n4.
        assertTrue(DbcaRun.read(dbca.execLog).contains("emca: add node db=rac instance=rac4 node=n4"));

        // Deleting rac3 removes its registry line and parameter file and disables its redo thread
        // 3.
        assertEquals(dbca.out, 0, dbca.run("-silent", "-deleteInstance", "-gdbName", "rac", "-instanceName", "rac3",
                                           "-sysDBAUserName", "sys", "-sysDBAPassword", "a"));
        assertFalse(DbcaRun.read(registry).contains("rac3"));
        assertFalse(new File(dbca.home, "dbs/initrac3.ora").exists());
        assertTrue(DbcaRun.read(dbca.sqlLog).contains("DISABLE THREAD 3"));
    }
}

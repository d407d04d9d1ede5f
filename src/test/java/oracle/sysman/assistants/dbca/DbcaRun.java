/*
 * Prepares a throwaway installation and runs the program in it. The constructor copies the stub
 * home and creates an empty registry file and base folder. run passes all scratch paths as system
 * properties to a child JVM that starts Dbca, then keeps its combined output and exit code. log
 * then finds the log file named in that output. nodes, sqlRows and pressEnter are read on each
 * run, so they must be set before it.
 */
package oracle.sysman.assistants.dbca;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.StandardCopyOption;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.TimeUnit;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.stream.Stream;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

/**
 * Test helper: a scratch installation (a copy of stubs/oracle_home), ORACLE_BASE, registry file and
 * cluster folder, and runs of the program from its start (Dbca.main) in a child JVM, as a user starts it.
 */
public class DbcaRun
{
    /**
     * All paths lie under root and are fixed here. Only home, base and the registry file are
     * created; the program writes the others itself.
     */
    public final File root;
    public final File home;
    public final File base;
    public final File oratab;
    public final File clusterDir;
    public final File sqlLog;
    public final File execLog;
    /**
     * Comma-separated node names such as "n1,n2", passed as dbca.cluster.nodes only when not null.
     */
    public String nodes;
    /** The database contents file the server stand-in answers queries from (dbca.sql.rows), when set. */
    public File sqlRows;
    /** Answers the program's windows by pressing Enter every second while it runs (needs a display). */
    public boolean pressEnter;

    /**
     * Results of the latest run; each call overwrites them.
     */
    public int exitCode;
    public String out;

    public DbcaRun(File root) throws IOException
    {
        this.root = root;
        home = new File(root, "home");
        base = new File(root, "base");
        oratab = new File(root, "oratab");
        clusterDir = new File(root, "cluster");
        sqlLog = new File(root, "sql.log");
        execLog = new File(root, "exec.log");
        // The path is relative, so tests must run from the project folder. The same holds for
        // target/classes in run.
        copyTree(new File("stubs/oracle_home").toPath(), home.toPath());
        base.mkdirs();
        // An empty registry means no SID exists yet.
        Files.write(oratab.toPath(), new byte[0]);
    }

    /** Runs Dbca with these arguments; returns the exit code (stdout in {@link #out}). */
    public int run(String... args) throws Exception
    {
        // headless is true exactly when DISPLAY is unset. java.security.manager=allow lets the
        // program install a security manager on JVMs that refuse one by default.
        List<String> cmd = new ArrayList<>(Arrays.asList(
            new File(System.getProperty("java.home"), "bin/java").getPath(),
            "-Djava.security.manager=allow", "-Djava.awt.headless=" + (System.getenv("DISPLAY") == null),
            "-DORACLE_HOME=" + home, "-DORACLE_BASE=" + base, "-Ddbca.oratab=" + oratab,
            "-Ddbca.cluster.dir=" + clusterDir, "-Ddbca.sql.log=" + sqlLog, "-Ddbca.exec.log=" + execLog));
        if (nodes != null)
            cmd.add("-Ddbca.cluster.nodes=" + nodes);
        if (sqlRows != null)
            cmd.add("-Ddbca.sql.rows=" + sqlRows);
        cmd.add("-cp");
        cmd.add(new File("target/classes").getAbsolutePath());
        cmd.add("oracle.sysman.assistants.dbca.Dbca");
        cmd.addAll(Arrays.asList(args));
        // stderr is merged into stdout, so out holds both in the order they were written.
        Process p = new ProcessBuilder(cmd).redirectErrorStream(true).start();
        // Closing the child's input gives it end of input at once, so a read from the console
        // cannot wait.
        p.getOutputStream().close();
        if (pressEnter)
            answerWindows(p);
        InputStream in = p.getInputStream();
        ByteArrayOutputStream buf = new ByteArrayOutputStream();
        byte[] b = new byte[8192];
        // The output is read to its end before waitFor. This keeps the child from stopping on a
        // full pipe. read returns -1 at the end, which stops the loop.
        for (int n; (n = in.read(b)) > 0; )
            buf.write(b, 0, n);
        // A child still alive 120 seconds after its output ended is killed, and the test fails
        // with what it printed.
        if (!p.waitFor(120, TimeUnit.SECONDS))
        {
            p.destroyForcibly();
            throw new AssertionError("Dbca did not end: " + buf);
        }
        out = buf.toString("UTF-8");
        exitCode = p.exitValue();
        return exitCode;
    }

    /** A seed template Seed.dbc: the shipped one with the data files it brings, and their archive Seed.dfb. */
    public void makeSeedTemplate() throws IOException
    {
        File templates = new File(home, "assistants/dbca/templates");
        String[] files = {"system01.dbf", "sysaux01.dbf", "undotbs01.dbf", "users01.dbf"};
        String[] tablespaces = {"SYSTEM", "SYSAUX", "UNDOTBS1", "USERS"};
        StringBuilder dataFiles = new StringBuilder("<DataFiles><Location>{ORACLE_HOME}/assistants/dbca/templates/"
                                                    + "Seed.dfb</Location><SourceDBName>seed</SourceDBName>");
        try (ZipOutputStream zip = new ZipOutputStream(
                 new FileOutputStream(new File(templates, "Seed.dfb"))))
        {
            for (int i = 0; i < files.length; i++)
            {
                // Entries are numbered from 1 in array order, e.g. id="1" Tablespace="SYSTEM" for
                // system01.dbf. Each has size 5 and a path under ORACLE_BASE/oradata.
                dataFiles.append("<Name id=\"" + (i + 1) + "\" Tablespace=\"" + tablespaces[i]
                                 + "\" Contents=\"PERMANENT\" Size=\"5\">{ORACLE_BASE}/oradata/{DB_UNIQUE_NAME}/"
                                 + files[i] + "</Name>");
                // Each data file becomes one zip entry with a short text body. Only the names
                // match the template.
                zip.putNextEntry(new ZipEntry(files[i]));
                zip.write(("data of " + files[i]).getBytes());
            }
        }
        // The DataFiles element goes just before the closing tag of General_Purpose.dbt. replace
        // changes every occurrence, so that tag must appear once.
        String template = read(new File(templates, "General_Purpose.dbt"))
            .replace("</DatabaseTemplate>", dataFiles + "</DataFiles></DatabaseTemplate>");
        Files.write(new File(templates, "Seed.dbc").toPath(), template.getBytes("UTF-8"));
    }

    private static void answerWindows(final Process p) throws Exception
    {
        // Robot needs a display; on a headless JVM its constructor throws.
        final java.awt.Robot robot = new java.awt.Robot();
        Thread t = new Thread(() -> {
            try
            {
                // The one-second waitFor both paces the presses and ends the loop once the child
                // exits.
                while (!p.waitFor(1, TimeUnit.SECONDS))
                {
                    robot.keyPress(java.awt.event.KeyEvent.VK_ENTER);
                    robot.keyRelease(java.awt.event.KeyEvent.VK_ENTER);
                }
            }
            catch (InterruptedException e)
            {
                // the run is over
            }
        });
        // As a daemon, a thread still pressing keys cannot keep the test JVM alive.
        t.setDaemon(true);
        t.start();
    }

    /** The log file the silent run named on its last line. */
    public String log() throws IOException
    {
        // The last quoted path ending in .log wins. For example, output naming "/a/x.log" and then
        // "/b/orcl.log" gives /b/orcl.log.
        Matcher m = Pattern.compile("\"([^\"]+\\.log)\"").matcher(out);
        String path = null;
        while (m.find())
            path = m.group(1);
        if (path == null)
            throw new AssertionError("no log file named in: " + out);
        return read(new File(path));
    }

    public static String read(File f) throws IOException
    {
        // A missing file reads as "", so contains checks on it fail instead of throwing.
        return f.exists() ? new String(Files.readAllBytes(f.toPath()), StandardCharsets.UTF_8) : "";
    }

    private static void copyTree(Path from, Path to) throws IOException
    {
        try (Stream<Path> paths = Files.walk(from))
        {
            for (Path p : (Iterable<Path>) paths::iterator)
            {
                // Each walked path keeps its place relative to from. walk lists a folder before
                // its contents, so parent folders exist before files are copied into them.
                Path target = to.resolve(from.relativize(p).toString());
                if (Files.isDirectory(p))
                    Files.createDirectories(target);
                else
                    Files.copy(p, target, StandardCopyOption.REPLACE_EXISTING);
            }
        }
    }
}

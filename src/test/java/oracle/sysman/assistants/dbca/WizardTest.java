package oracle.sysman.assistants.dbca;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import java.awt.Component;
import java.awt.Container;
import java.awt.EventQueue;
import java.awt.GraphicsEnvironment;
import java.awt.Window;
import java.awt.event.FocusEvent;
import java.awt.event.FocusListener;
import java.io.File;
import java.util.ArrayList;
import java.util.List;

import javax.swing.AbstractButton;
import javax.swing.text.JTextComponent;

import oracle.ewt.lwAWT.lwText.LWPasswordField;
import oracle.ewt.lwAWT.lwText.LWTextField;
import oracle.sysman.assistants.dbca.backend.CommandLineArguments;
import oracle.sysman.assistants.dbca.ui.InteractiveHost;
import oracle.sysman.assistants.util.initParam.InitParameterFile;

import org.junit.Assume;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

/**
 * The wizard as a user drives it: built as Dbca builds it, on a scratch installation, in this
 * JVM; the create and configure flows are walked with the wizard's own buttons. A check ends when
 * the completion shows, because its Exit (or No) ends the JVM.
 */
public class WizardTest
{
    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    /** The wizard as Dbca starts it with no arguments, in this JVM (after startWizard). */
    private InteractiveHost host;

    /** The nodes of the stand-in cluster startWizard gives the wizard, or null for none. */
    private String nodes;

    /** The wizard on a scratch installation; with a database name, that database is made silently first. */
    private DbcaRun startWizard(String gdbName) throws Exception
    {
        Assume.assumeFalse("needs a display", GraphicsEnvironment.isHeadless());
        DbcaRun dirs = new DbcaRun(tmp.getRoot());
        dirs.nodes = nodes;
        if (gdbName != null)
            assertEquals(dirs.out, 0, dirs.run("-silent", "-createDatabase", "-templateName", "General_Purpose",
                                               "-gdbName", gdbName, "-sysPassword", "s1", "-systemPassword", "s2"));
        System.setProperty("ORACLE_HOME", dirs.home.getPath());
        System.setProperty("ORACLE_BASE", dirs.base.getPath());
        System.setProperty("dbca.oratab", dirs.oratab.getPath());
        System.setProperty("dbca.sql.log", dirs.sqlLog.getPath());
        System.setProperty("dbca.cluster.dir", dirs.clusterDir.getPath());
        if (nodes == null)
            System.clearProperty("dbca.cluster.nodes");
        else
            System.setProperty("dbca.cluster.nodes", nodes);
        host = new InteractiveHost(dirs.home.getPath(), new CommandLineArguments(new String[0]));
        host.initialize();
        host.startOperation();
        return dirs;
    }

    @Test
    public void createDatabase() throws Exception
    {
        DbcaRun dirs = startWizard(null);
        press("Next >");                                   // welcome
        press("Next >");                                   // operations: create a database
        press("Next >");                                   // templates: General_Purpose
        type(LWTextField.class, 0, "orcl.example.com");    // global database name (the SID follows)
        type(LWTextField.class, 1, "own");                 // a SID of the user's own stays when the name changes
        type(LWTextField.class, 0, "orcl.example.org");
        assertEquals("own", ((JTextComponent) components(LWTextField.class).get(1)).getText());
        type(LWTextField.class, 1, "orcl");
        press("Next >");
        press("Next >");                                   // management options
        type(LWPasswordField.class, 0, "pw1");             // one password for all accounts
        type(LWPasswordField.class, 1, "pw1");
        for (int i = 0; i < 12 && button("Next >") != null; i++)
            press("Next >");                               // storage ... creation options
        press("Finish");
        press("OK");                                       // the summary

        long end = System.currentTimeMillis() + 120000;
        while (window("CompletionDialog") == null && System.currentTimeMillis() < end)
            Thread.sleep(200);
        assertNotNull("no completion dialog", window("CompletionDialog"));
        assertTrue(DbcaRun.read(dirs.oratab).contains("orcl:" + dirs.home + ":N"));
        String sql = DbcaRun.read(dirs.sqlLog);
        assertTrue(sql, sql.contains("CREATE DATABASE \"orcl\""));
        assertTrue(sql.contains("catproc.sql"));
        // the management box was left unticked: no repository, though the template selects it
        assertFalse(sql.contains("em_repository.sql"));
        // the typical memory sizes reach the init file in MB
        String init = DbcaRun.read(new File(dirs.base, "admin/orcl/pfile").listFiles()[0]);
        assertTrue(init, init.matches("(?s).*\nsga_target=[0-9]+M\n.*pga_aggregate_target=[0-9]+M\n.*"));
        // the completion dialog stays open: its Exit would end this JVM
    }

    /** A template with the data files of orcl: the credentials are checked against the chosen instance. */
    @Test
    public void cloneTemplateFromDatabase() throws Exception
    {
        DbcaRun dirs = startWizard("orcl.example.com");
        press("Next >");
        press("Manage Templates");
        press("Next >");
        press("From an existing database (structure as well as data)");
        press("Next >");
        type(LWTextField.class, 0, "sys");                 // source database: instance orcl
        type(LWPasswordField.class, 0, "s1");
        press("Next >");
        assertTrue(DbcaRun.read(dirs.sqlLog).contains("[orcl] connect sys as SYSDBA"));
        type(LWTextField.class, 0, "wizclone");            // template properties
        type(LWTextField.class, 1, new File(dirs.root, "wizclone.dfb").getPath());
        press("Next >");
        press("Finish");
        press("OK");                                       // the summary
        waitFor("No");                                     // another operation? (No would end this JVM)
        assertTrue(new File(dirs.home, "assistants/dbca/templates/wizclone.dbc").isFile());
        assertTrue(new File(dirs.root, "wizclone.dfb").isFile());
    }

    /** Deleting a database asks first; No deletes nothing. */
    @Test
    public void deleteDatabaseAnsweredNo() throws Exception
    {
        DbcaRun dirs = startWizard("orcl.example.com");
        press("Next >");
        press("Delete a Database");
        press("Next >");
        type(LWTextField.class, 0, "sys");                 // database orcl
        type(LWPasswordField.class, 0, "s1");
        press("Finish");
        waitFor("No");                                     // asked before anything is deleted
        assertTrue(DbcaRun.read(dirs.oratab).contains("orcl:"));
        press("No");
        assertTrue(DbcaRun.read(dirs.oratab).contains("orcl:"));
        assertTrue(new File(dirs.base, "admin/orcl/pfile").isDirectory());
        assertNotNull(button("Finish"));                   // the wizard stays on its page
    }

    /** On a cluster, Instance Management chosen after a creation was begun: Finish checks the instance operation. */
    @Test
    public void instanceManagementAfterCreationBegun() throws Exception
    {
        nodes = "n1,n2";
        DbcaRun dirs = startWizard(null);
        assertEquals(dirs.out, 0, dirs.run("-silent", "-createDatabase", "-templateName", "General_Purpose", "-gdbName",
                                           "rac.example.com", "-sysPassword", "s1", "-systemPassword", "s2",
                                           "-nodeList", "n1,n2"));
        press("Next >");                                   // a cluster database
        for (int i = 0; i < 3; i++)
            press("Next >");                               // operations: create; nodes; templates
        type(LWTextField.class, 0, "new.example.com");
        press("Next >");
        press("Next >");                                   // management options
        type(LWPasswordField.class, 0, "pw1");
        type(LWPasswordField.class, 1, "pw1");
        press("Next >");                                   // storage: Finish may be pressed from here on
        for (int i = 0; i < 6; i++)
            press("< Back");
        press("Instance Management");
        press("Finish");
        waitFor("OK");                                     // no instance chosen
        assertTrue(host.isModeSet(4096));
        assertFalse(host.isDBCreationMode());
    }

    private static void waitFor(String label) throws Exception
    {
        long end = System.currentTimeMillis() + 60000;
        while (button(label) == null && System.currentTimeMillis() < end)
            Thread.sleep(200);
        assertNotNull("no button " + label, button(label));
    }

    /**
     * Configuring a database made silently: the connection page opens on the shared server its
     * parameters have; choosing dedicated server restarts it with a parameter file rebuilt from all
     * its parameters; the management box ticked adds the repository.
     */
    @Test
    public void configureDatabase() throws Exception
    {
        DbcaRun dirs = startWizard("orcl.example.com");
        dirs.sqlLog.delete();                              // only the configuration's statements

        press("Next >");                                   // welcome
        press("Configure Database Options");
        press("Next >");
        type(LWTextField.class, 0, "sys");                 // databases: orcl
        type(LWPasswordField.class, 0, "s1");
        press("Next >");
        press("Configure the Database with Enterprise Manager");
        press("Next >");
        press("Next >");                                   // database content
        type(LWPasswordField.class, 0, "em1");             // management accounts
        type(LWPasswordField.class, 1, "em1");
        press("Next >");
        assertTrue("opens on shared server", button("Shared Server Mode").isSelected());
        press("Dedicated Server Mode");
        press("Finish");
        press("OK");                                       // the restart
        press("OK");                                       // the summary

        waitFor("Yes");                                    // the completion question
        InitParameterFile rebuilt = host.getInitParamAttributes().getInitParameterFile();
        assertTrue(rebuilt.getName().endsWith("initTemp.ora"));
        assertEquals("orcl", rebuilt.getValue("db_name"));
        assertNull(rebuilt.getValue("dispatchers"));
        String sql = DbcaRun.read(dirs.sqlLog);
        assertTrue(sql, sql.contains("spTemp.ora' FROM pfile='" + rebuilt.getName() + "'"));
        assertTrue(sql.contains("em_repository.sql"));
        press("Yes");                                      // another operation: the wizard stays
    }

    /** Clicks the button of the top window that has this label and waits until the click is handled. */
    private static void press(String label) throws Exception
    {
        final AbstractButton b = button(label);
        assertNotNull("no button " + label, b);
        EventQueue.invokeLater(new Runnable()
        {
            public void run()
            {
                b.doClick();
            }
        });
        idle();
    }

    private static void type(Class kind, int index, final String text) throws Exception
    {
        final JTextComponent field = (JTextComponent) components(kind).get(index);
        EventQueue.invokeAndWait(new Runnable()
        {
            public void run()
            {
                field.setText(text);
                // the user moves on to the next field
                FocusListener[] listeners = field.getFocusListeners();
                for (int i = 0; i < listeners.length; i++)
                    listeners[i].focusLost(new FocusEvent(field, FocusEvent.FOCUS_LOST));
            }
        });
        idle();
    }

    /** Waits until the events posted so far (and those they posted) are handled. */
    private static void idle() throws Exception
    {
        for (int i = 0; i < 3; i++)
        {
            Thread.sleep(100);
            EventQueue.invokeAndWait(new Runnable()
            {
                public void run()
                {
                }
            });
        }
    }

    private static AbstractButton button(String label) throws Exception
    {
        List buttons = components(AbstractButton.class);
        for (int i = 0; i < buttons.size(); i++)
        {
            AbstractButton b = (AbstractButton) buttons.get(i);
            if (label.equals(b.getText()) && b.isEnabled())
                return b;
        }
        return null;
    }

    private static Window window(String simpleName)
    {
        Window[] windows = Window.getWindows();
        for (int i = 0; i < windows.length; i++)
        {
            if (windows[i].isShowing() && windows[i].getClass().getSimpleName().equals(simpleName))
                return windows[i];
        }
        return null;
    }

    /** The showing components of this kind in the top-most window that has any (the last shown). */
    private static List components(final Class kind) throws Exception
    {
        final List found = new ArrayList();
        EventQueue.invokeAndWait(new Runnable()
        {
            public void run()
            {
                Window[] windows = Window.getWindows();
                for (int i = windows.length - 1; i >= 0 && found.isEmpty(); i--)
                {
                    if (windows[i].isShowing())
                        collect(windows[i], kind, found);
                }
            }
        });
        return found;
    }

    private static void collect(Component c, Class kind, List found)
    {
        if (!c.isShowing())
            return;
        if (kind.isInstance(c))
            found.add(c);
        if (c instanceof Container)
        {
            Component[] children = ((Container) c).getComponents();
            for (int i = 0; i < children.length; i++)
                collect(children[i], kind, found);
        }
    }
}

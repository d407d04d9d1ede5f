/*
 * Stand-in for the help system (oracle.help.Help). The help viewer is another program that cannot
 * run here: showTopic records the topic asked for (and the default book) in the trace and, when the
 * system property "dbca.exec.log" names a file, appends it there as one line. No window is shown.
 */
package oracle.help;

import java.util.Vector;

import oracle.ewt.help.HelpProvider;
import oracle.help.library.helpset.HelpSet;
import oracle.ops.mgmt.trace.Trace;
import oracle.sysman.assistants.util.OsUtilsBase;

public class Help implements HelpProvider
{
    private Vector m_books = new Vector();
    private HelpSet m_defaultBook;

    public Help()
    {
    }

    /** The browser class would display the topics; the stand-in shows none. */
    public Help(Class browserClass)
    {
        Trace.out("Help: browser class " + browserClass);
    }

    public void addBook(HelpSet book)
    {
        m_books.addElement(book);
    }

    public void setDefaultBook(HelpSet book)
    {
        m_defaultBook = book;
    }

    public void showTopic(String topic)
    {
        String line = "help: show topic " + topic + (m_defaultBook == null ? "" : " from book " + m_defaultBook);
        Trace.out(line);
        OsUtilsBase.appendToExecLog(line);
    }
}

/*
 * Stand-in for the UI toolkit's directory chooser: a modal Swing JFileChooser limited to
 * directories, with the message shown beside the listing. runDialog returns the chosen directory,
 * or null when the user cancels. Swing's chooser always offers "new folder"; the create flag is
 * kept only.
 */
package oracle.ewt.dialog.directory;

import java.awt.Frame;
import java.io.File;

import javax.swing.JFileChooser;
import javax.swing.JLabel;

public class DirectoryDialog
{
    private Frame m_owner;
    private String m_title;
    private String m_message;
    private boolean m_createAllowed;

    public DirectoryDialog(Frame owner, String title)
    {
        m_owner = owner;
        m_title = title;
    }

    public void setCreateAllowed(boolean allowed)
    {
        m_createAllowed = allowed;
    }

    public void setMessage(String message)
    {
        m_message = message;
    }

    public File runDialog(File start)
    {
        JFileChooser chooser = new JFileChooser();
        chooser.setFileSelectionMode(JFileChooser.DIRECTORIES_ONLY);
        chooser.setDialogTitle(m_title);
        if (m_message != null)
            chooser.setAccessory(new JLabel(m_message));
        File dir = start;
        while (dir != null && !dir.isDirectory())
            dir = dir.getAbsoluteFile().getParentFile();
        if (dir != null)
            chooser.setCurrentDirectory(dir);
        if (start != null && start.isDirectory())
            chooser.setSelectedFile(start);
        if (chooser.showDialog(m_owner, null) != JFileChooser.APPROVE_OPTION)
            return null;
        return chooser.getSelectedFile();
    }
}

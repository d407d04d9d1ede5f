/*
 * Lets the user say where a template's data-file archive now is when the named one is missing.
 * initializePage puts the archive named in the clone attributes into the page text and the field;
 * validate then checks the entry and writes it back as folder plus file name, the same two parts
 * initializePage joins.
 */
package oracle.sysman.assistants.dbca.ui;

import java.awt.FileDialog;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Image;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.io.File;
import java.text.MessageFormat;
import java.util.ResourceBundle;

import oracle.ewt.EwtComponent;
import oracle.ewt.graphics.ImageUtils;
import oracle.ewt.lwAWT.LWButton;
import oracle.ewt.lwAWT.LWLabel;
import oracle.ewt.lwAWT.lwText.LWTextField;
import oracle.ewt.textWrapper.WordWrapper;
import oracle.sysman.assistants.dbca.backend.BackendResource;
import oracle.sysman.assistants.dbca.backend.CloneAttributes;
import oracle.sysman.assistants.util.ConstrainedMultiLineLabel;
import oracle.sysman.assistants.util.Layout;

/**
 * Shown when the data-file archive a template with data files names is not there: asks where it
 * is now, and stores that location for the restore.
 */
public class CloneDatafileInfoPage extends DBCAWizardPageExt implements ActionListener
{
    /**
     * Picture shown beside the page.
     */
    private final Image IMAGE = ImageUtils.getImageResource(getClass(), "images/storage_options.gif");

    private ConstrainedMultiLineLabel m_pageDesc;
    private LWTextField m_datafile;
    private LWButton m_browseButton;

    public CloneDatafileInfoPage()
    {
        setImage(IMAGE);
        ResourceBundle rbundle = UIResource.getUIResource().getResource();
        setLabel(rbundle.getString("CLONE_DATAFILES_TITLE"));
    }

    protected void onCreatePage()
    {
        ResourceBundle rbundle = UIResource.getUIResource().getResource();
        EwtComponent contentPanel = (EwtComponent) getInteractiveArea();
        GridBagLayout gbl = new GridBagLayout();
        GridBagConstraints gbc = new GridBagConstraints();

        setHelpTopic(HelpID.CLONE_MISC_PAGE);
        contentPanel.setLayout(gbl);

        // Starts empty; initializePage fills in the text, which names the archive.
        m_pageDesc = new ConstrainedMultiLineLabel(WordWrapper.getTextWrapper(), "");
        Layout.AddComponent(m_pageDesc, contentPanel, gbl, gbc, GridBagConstraints.HORIZONTAL, GridBagConstraints.NORTHWEST,
                            -1, -1, GridBagConstraints.REMAINDER, 1, 1.0, 0.0, new Insets(0, 0, 0, 0));

        m_datafile = new LWTextField();
        m_browseButton = new LWButton(rbundle.getString("BROWSE_BTN"));
        // Label, text field and browse button in one row, with this page as the listener, so the
        // browse button reaches actionPerformed.
        LocationField.addRow(contentPanel, gbl, gbc, new LWLabel(rbundle.getString("DATAFILE_DESC_LABEL")), m_datafile,
                             m_browseButton, this, 10, 0);

        // An empty label that takes all spare space (weights 1.0) and keeps the rows at the top.
        Layout.AddComponent(new LWLabel(""), contentPanel, gbl, gbc, GridBagConstraints.BOTH, GridBagConstraints.NORTHWEST,
                            -1, -1, GridBagConstraints.REMAINDER, 1, 1.0, 1.0, new Insets(0, 0, 0, 0));
    }

    /** Names the archive the template gives, which is also the starting text of the field. */
    protected void initializePage()
    {
        CloneAttributes cloneAttr = getHost().getCloneAttributes();
        // A missing part counts as empty, e.g. location "/u01/clone/" and no name gives
        // "/u01/clone/".
        String archive = ((cloneAttr.m_jarFileLocation == null) ? "" : cloneAttr.m_jarFileLocation)
                         + ((cloneAttr.m_jarFileName == null) ? "" : cloneAttr.m_jarFileName);
        Object[] args = { archive };
        m_pageDesc.setText(MessageFormat.format(UIResource.getUIResource().getResource().getString("CLONE_DATAFILE_DESC"), args));
        m_datafile.setText(archive);
        // Lays out the page again, since the new description can take a different number of lines.
        getInteractiveArea().validate();
        setInitialFocus(m_datafile);
    }

    public void actionPerformed(ActionEvent e)
    {
        if (e.getSource() == m_browseButton)
        {
            // FileDialog.LOAD asks for an existing file to open.
            LocationField.browseFile(getHost(), m_datafile, "DATAFILE_DESC_LABEL", FileDialog.LOAD);
        }
    }

    /** The archive must exist (a URL is taken as given); its folder and name are stored. */
    public boolean validate()
    {
        String path = m_datafile.getText().trim();
        CloneAttributes cloneAttr = getHost().getCloneAttributes();
        if (CloneAttributes.isURL(path))
        {
            int cut = path.lastIndexOf('/') + 1;
            cloneAttr.m_jarFileLocation = path.substring(0, cut);
            cloneAttr.m_jarFileName = path.substring(cut);
            return true;
        }

        // A relative entry resolves against the working directory, so getParent below has a folder
        // to give.
        File archive = new File(path).getAbsoluteFile();
        // An empty entry, a folder or a missing file all fail with the not-found message, and the
        // page is not left.
        if (path.length() == 0 || !archive.isFile())
        {
            Object[] args = { path };
            getHost().getMessageHandler().showMessage(MessageFormat.format(
                BackendResource.getBackendResource().getMessageResource().getString("CLONE_JAR_NOT_FOUND"), args));
            return false;
        }
        // The location keeps a trailing separator so that location plus name is the full path
        // again, as initializePage joins them.
        cloneAttr.m_jarFileLocation = archive.getParent() + File.separator;
        cloneAttr.m_jarFileName = archive.getName();
        return true;
    }
}

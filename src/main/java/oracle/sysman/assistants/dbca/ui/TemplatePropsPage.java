/*
 * Builds the page for a new template's name and description, plus a data-file archive path that
 * appears only in mode 8. initializePage fills the fields from the host and the clone attributes,
 * and shows or hides the archive row by mode. validate reverses that path: it checks the input,
 * then writes the name, the description and the split archive location and name back to the host.
 * Every existing file, whether the archive or the template file, is confirmed through a host
 * message before the page lets the user leave.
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
import oracle.ewt.lwAWT.lwText.LWTextArea;
import oracle.ewt.lwAWT.lwText.LWTextField;
import oracle.ewt.textWrapper.WordWrapper;
import oracle.sysman.assistants.dbca.backend.BackendResource;
import oracle.sysman.assistants.dbca.backend.CloneAttributes;
import oracle.sysman.assistants.dbca.backend.Host;
import oracle.sysman.assistants.util.ConstrainedMultiLineLabel;
import oracle.sysman.assistants.util.Layout;

/**
 * Name and description of the template to create; a template with data files (mode 8) also
 * needs the file that will hold its data files.
 */
public class TemplatePropsPage extends DBCAWizardPageExt implements ActionListener
{
    private final Image IMAGE = ImageUtils.getImageResource(getClass(), "images/template_idenfication.gif");

    private LWTextField m_templateName;
    private LWTextArea m_templateDesc;
    /**
     * These four data-file components are kept as fields so that initializePage can show or hide
     * them together by mode.
     */
    private ConstrainedMultiLineLabel m_datafileDesc;
    private LWLabel m_datafileLabel;
    private LWTextField m_datafile;
    private LWButton m_browseButton;

    public TemplatePropsPage()
    {
        setImage(IMAGE);
        ResourceBundle rbundle = UIResource.getUIResource().getResource();
        setLabel(rbundle.getString("TEPLATE_PROPERTIES_PAGE_TITLE"));
    }

    protected void onCreatePage()
    {
        ResourceBundle rbundle = UIResource.getUIResource().getResource();
        EwtComponent contentPanel = (EwtComponent) getInteractiveArea();
        GridBagLayout gbl = new GridBagLayout();
        GridBagConstraints gbc = new GridBagConstraints();

        setHelpTopic(HelpID.TEMPLATE_PROPS);
        contentPanel.setLayout(gbl);

        Layout.AddComponent(new ConstrainedMultiLineLabel(WordWrapper.getTextWrapper(),
                                rbundle.getString("TEPLATE_PROPERTIES_PAGE_DESC")),
                            contentPanel, gbl, gbc, GridBagConstraints.HORIZONTAL, GridBagConstraints.NORTHWEST,
                            -1, -1, GridBagConstraints.REMAINDER, 1, 1.0, 0.0, new Insets(0, 0, 0, 0));

        LWLabel label = new LWLabel(rbundle.getString("TEMPLATE_NAME"));
        Layout.AddComponent(label, contentPanel, gbl, gbc, GridBagConstraints.NONE, GridBagConstraints.WEST,
                            -1, -1, 1, 1, 0.0, 0.0, new Insets(10, 0, 0, 0));
        m_templateName = new LWTextField();
        label.setLabelFor(m_templateName);
        Layout.AddComponent(m_templateName, contentPanel, gbl, gbc, GridBagConstraints.HORIZONTAL, GridBagConstraints.WEST,
                            -1, -1, GridBagConstraints.REMAINDER, 1, 1.0, 0.0, new Insets(10, 10, 0, 0));

        label = new LWLabel(rbundle.getString("TEMPLATE_DESC"));
        Layout.AddComponent(label, contentPanel, gbl, gbc, GridBagConstraints.NONE, GridBagConstraints.NORTHWEST,
                            -1, -1, 1, 1, 0.0, 0.0, new Insets(10, 0, 0, 0));
        m_templateDesc = new LWTextArea();
        m_templateDesc.setRows(4);
        label.setLabelFor(m_templateDesc);
        Layout.AddComponent(m_templateDesc, contentPanel, gbl, gbc, GridBagConstraints.BOTH, GridBagConstraints.NORTHWEST,
                            -1, -1, GridBagConstraints.REMAINDER, 1, 1.0, 0.0, new Insets(10, 10, 0, 0));

        m_datafileDesc = new ConstrainedMultiLineLabel(WordWrapper.getTextWrapper(), rbundle.getString("DATAFILE_DESC"));
        Layout.AddComponent(m_datafileDesc, contentPanel, gbl, gbc, GridBagConstraints.HORIZONTAL, GridBagConstraints.NORTHWEST,
                            -1, -1, GridBagConstraints.REMAINDER, 1, 1.0, 0.0, new Insets(20, 0, 0, 0));

        m_datafileLabel = new LWLabel(rbundle.getString("DATAFILE_DESC_LABEL"));
        m_datafile = new LWTextField();
        m_browseButton = new LWButton(rbundle.getString("BROWSE_BTN"));
        // The label, text field and browse button share one row; this page is passed along, and
        // its actionPerformed handles the browse button.
        LocationField.addRow(contentPanel, gbl, gbc, m_datafileLabel, m_datafile, m_browseButton, this, 10, 0);

        Layout.AddComponent(new LWLabel(""), contentPanel, gbl, gbc, GridBagConstraints.BOTH, GridBagConstraints.NORTHWEST,
                            -1, -1, GridBagConstraints.REMAINDER, 1, 1.0, 1.0, new Insets(0, 0, 0, 0));
    }

    protected void initializePage()
    {
        Host host = getHost();
        // A null name or description on the host shows as an empty field rather than failing.
        m_templateName.setText(host.getTemplateName() == null ? "" : host.getTemplateName());
        m_templateDesc.setText(host.getTemplateDesc() == null ? "" : host.getTemplateDesc());

        // the data-file archive is asked for only for a template with data files
        boolean clone = host.isModeSet(8);
        CloneAttributes cloneAttr = host.getCloneAttributes();
        // The path is location plus name: a null location gives the name alone, and a null name
        // gives an empty field. For example, the location "/x/" and the name "y" show "/x/y".
        m_datafile.setText((cloneAttr.m_jarFileName == null) ? ""
                           : ((cloneAttr.m_jarFileLocation == null) ? "" : cloneAttr.m_jarFileLocation)
                             + cloneAttr.m_jarFileName);
        m_datafileDesc.setVisible(clone);
        m_datafileLabel.setVisible(clone);
        m_datafile.setVisible(clone);
        m_browseButton.setVisible(clone);
        // The layout is validated again because the visibility changes above alter which rows take
        // space.
        getInteractiveArea().validate();
        setInitialFocus(m_templateName);
    }

    public void actionPerformed(ActionEvent e)
    {
        if (e.getSource() == m_browseButton)
        {
            // The dialog opens in save mode, so the user can pick a file name that does not exist
            // yet.
            LocationField.browseFile(getHost(), m_datafile, "DATAFILE_DESC_LABEL", FileDialog.SAVE);
        }
    }

    /**
     * Stores the name, description and (mode 8) data-file archive; asks before an existing file is
     * replaced.
     */
    public boolean validate()
    {
        Host host = getHost();
        ResourceBundle msgBundle = BackendResource.getBackendResource().getMessageResource();

        // A name made only of spaces trims to empty and is refused with a message.
        String name = m_templateName.getText().trim();
        if (name.length() == 0)
        {
            host.getMessageHandler().showMessage(msgBundle.getString("TEMPLATENAME_REQUIRED_MESSAGE"));
            return false;
        }
        // The name and description are stored before the mode-8 checks, so a later refusal still
        // leaves them on the host. The description is stored untrimmed.
        host.setTemplateName(name);
        host.setTemplateDesc(m_templateDesc.getText());

        if (host.isModeSet(8))
        {
            String path = m_datafile.getText().trim();
            if (path.length() == 0)
            {
                host.getMessageHandler().showMessage(msgBundle.getString("CLONE_JAR_LOCATION_EMPTY"));
                return false;
            }
            // The path is made absolute so that getParent below gives a directory even for a
            // relative entry; a path naming a directory is refused first.
            File archive = new File(path).getAbsoluteFile();
            Object[] args = { archive.getPath(), name };
            if (archive.isDirectory())
            {
                host.getMessageHandler().showMessage(MessageFormat.format(msgBundle.getString("CLONE_DATAFILE_JAR_AS_DIR_EXISTS"), args));
                return false;
            }
            // For an existing file the page goes on only when the reply is 4; any other reply
            // keeps the user on the page.
            if (archive.exists()
                && host.getMessageHandler().showMessage(MessageFormat.format(msgBundle.getString("CLONE_DATAFILE_JAR_EXISTS"), args),
                                                        1, 3, 5) != 4)
            {
                return false;
            }
            CloneAttributes cloneAttr = host.getCloneAttributes();
            // The path is stored as its parent plus a separator, and a separate file name, which
            // is how initializePage joins them again. For example, "/x/y" becomes "/x/" and "y".
            cloneAttr.m_jarFileLocation = archive.getParent() + File.separator;
            cloneAttr.m_jarFileName = archive.getName();
        }

        // If a template file already exists under the host's full template file name, the reply to
        // this second prompt decides the result: 4 passes and anything else stays.
        String filename = host.getFullTemplateFileName();
        if (filename != null && new File(filename).exists())
        {
            Object[] args = { filename };
            return host.getMessageHandler().showMessage(MessageFormat.format(msgBundle.getString("TEMPLATE_FILE_EXISTS"), args),
                                                        0, 3, 5) == 4;
        }
        return true;
    }
}

/*
 * Shows two grouped radio choices, each followed by an indented description, and passes the
 * selected one to the host when the page is left. onCreatePage builds the rows, and initializePage
 * picks the convert choice when nothing is chosen yet. validate reads only the convert radio,
 * since the two share one group.
 */
package oracle.sysman.assistants.dbca.ui;

import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Image;
import java.awt.Insets;
import java.util.ResourceBundle;

import oracle.ewt.EwtComponent;
import oracle.ewt.graphics.ImageUtils;
import oracle.ewt.lwAWT.LWCheckbox;
import oracle.ewt.lwAWT.LWCheckboxGroup;
import oracle.ewt.lwAWT.LWLabel;
import oracle.ewt.textWrapper.WordWrapper;
import oracle.sysman.assistants.util.ConstrainedMultiLineLabel;
import oracle.sysman.assistants.util.Layout;

/**
 * Last page of the template-from-database flows: whether the template converts the source
 * database's file locations to the standard (OFA) layout or keeps them.
 */
public class OFAOptionPage extends DBCAWizardPageExt
{
    private final Image IMAGE = ImageUtils.getImageResource(getClass(), "images/template_idenfication.gif");

    /**
     * Groups the two radios so that selecting one clears the other.
     */
    private LWCheckboxGroup m_group = new LWCheckboxGroup();
    /**
     * Only the convert radio is kept, because once the group holds a selection its state alone
     * tells which choice was made.
     */
    private LWCheckbox m_convertRadio;

    public OFAOptionPage()
    {
        setImage(IMAGE);
        ResourceBundle rbundle = UIResource.getUIResource().getResource();
        setLabel(rbundle.getString("FILE_DESTINATIONS_TITLE"));
    }

    protected void onCreatePage()
    {
        ResourceBundle rbundle = UIResource.getUIResource().getResource();
        EwtComponent contentPanel = (EwtComponent) getInteractiveArea();
        GridBagLayout gbl = new GridBagLayout();
        GridBagConstraints gbc = new GridBagConstraints();

        setHelpTopic(HelpID.DB_LOCATIONS);
        contentPanel.setLayout(gbl);

        Layout.AddComponent(new ConstrainedMultiLineLabel(WordWrapper.getTextWrapper(),
                                rbundle.getString("FILE_DESTINATIONS_DESC")),
                            contentPanel, gbl, gbc, GridBagConstraints.HORIZONTAL, GridBagConstraints.NORTHWEST,
                            -1, -1, GridBagConstraints.REMAINDER, 1, 1.0, 0.0, new Insets(0, 0, 0, 0));

        // Both choices get the same row layout from addChoice; the return value for the keep
        // choice is dropped, because validate needs only the convert radio.
        m_convertRadio = addChoice(rbundle.getString("CONVERT_TO_OFA_FILE_DESTINATIONS"),
                                   rbundle.getString("OFA_FILE_DESTINATIONS_DESC"), contentPanel, gbl, gbc);
        addChoice(rbundle.getString("DO_NOT_CONVERT_FILE_DESTINATIONS"),
                  rbundle.getString("DO_NOT_CONVERT_FILE_DESTINATIONS_DESC"), contentPanel, gbl, gbc);

        Layout.AddComponent(new LWLabel(""), contentPanel, gbl, gbc, GridBagConstraints.BOTH, GridBagConstraints.NORTHWEST,
                            -1, -1, GridBagConstraints.REMAINDER, 1, 1.0, 1.0, new Insets(0, 0, 0, 0));
    }

    /**
     * Adds a grouped radio indented 20 pixels with its wrapped description indented 40 pixels
     * below it, and returns the radio.
     */
    private LWCheckbox addChoice(String label, String desc, EwtComponent panel, GridBagLayout gbl, GridBagConstraints gbc)
    {
        LWCheckbox radio = new LWCheckbox(label, m_group, false);
        Layout.AddComponent(radio, panel, gbl, gbc, GridBagConstraints.HORIZONTAL, GridBagConstraints.NORTHWEST,
                            -1, -1, GridBagConstraints.REMAINDER, 1, 0.0, 0.0, new Insets(10, 20, 0, 0));
        Layout.AddComponent(new ConstrainedMultiLineLabel(WordWrapper.getTextWrapper(), desc), panel, gbl, gbc,
                            GridBagConstraints.HORIZONTAL, GridBagConstraints.NORTHWEST,
                            -1, -1, GridBagConstraints.REMAINDER, 1, 1.0, 0.0, new Insets(5, 40, 0, 0));
        return radio;
    }

    /** Converting to the standard layout is the default. */
    protected void initializePage()
    {
        // The check is made against the group, so a choice made on an earlier visit survives
        // another initialization.
        if (m_group.getSelectedCheckbox() == null)
            m_convertRadio.setState(true);
    }

    public boolean validate()
    {
        // Passes true for conversion to the standard layout, and false when the keep radio is the
        // one selected.
        getHost().setOFAInTemplateEnabed(m_convertRadio.getState());
        return true;
    }
}

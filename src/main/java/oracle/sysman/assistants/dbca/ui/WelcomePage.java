/*
 * Builds a page that only shows text. The constructor sets the image and title before the page is
 * shown. When the wizard creates the page, onCreatePage lays out a one-column grid with the
 * wrapped description at the top and an empty filler below it.
 */
package oracle.sysman.assistants.dbca.ui;

import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Image;
import java.awt.Insets;
import java.util.ResourceBundle;

import oracle.ewt.EwtComponent;
import oracle.ewt.graphics.ImageUtils;
import oracle.ewt.lwAWT.LWLabel;
import oracle.ewt.textWrapper.WordWrapper;
import oracle.sysman.assistants.util.ConstrainedMultiLineLabel;
import oracle.sysman.assistants.util.Layout;

/**
 * First page of the single-instance wizard: tells what the assistant can do. It sets nothing;
 * the operation is chosen on the next page.
 */
public class WelcomePage extends DBCAWizardPageExt
{
    private final Image IMAGE = ImageUtils.getImageResource(getClass(), "images/operations.gif");

    public WelcomePage()
    {
        setImage(IMAGE);

        ResourceBundle rbundle = UIResource.getUIResource().getResource();
        setLabel(rbundle.getString("WELCOME_PAGE_TITLE"));
    }

    protected void onCreatePage()
    {
        ResourceBundle rbundle = UIResource.getUIResource().getResource();
        EwtComponent contentPanel = (EwtComponent) getInteractiveArea();
        GridBagLayout gbl = new GridBagLayout();
        GridBagConstraints gbc = new GridBagConstraints();

        // The topic is set here rather than in the constructor, so it is in place once the page's
        // content exists.
        setHelpTopic(HelpID.WELCOME);
        contentPanel.setLayout(gbl);

        // The description spans the whole row (REMAINDER) and takes all extra width (weightx 1.0)
        // but no extra height, so it keeps its text height.
        Layout.AddComponent(new ConstrainedMultiLineLabel(WordWrapper.getTextWrapper(),
                                rbundle.getString("WELCOME_PAGE_DESC")),
                            contentPanel, gbl, gbc, GridBagConstraints.HORIZONTAL, GridBagConstraints.NORTHWEST,
                            -1, -1, GridBagConstraints.REMAINDER, 1, 1.0, 0.0, new Insets(0, 0, 0, 0));

        // The empty label fills (BOTH, weights 1.0 and 1.0) all space left below. Without it,
        // GridBagLayout would center the description instead of keeping it at the top left.
        Layout.AddComponent(new LWLabel(""), contentPanel, gbl, gbc, GridBagConstraints.BOTH, GridBagConstraints.NORTHWEST,
                            -1, -1, GridBagConstraints.REMAINDER, 1, 1.0, 1.0, new Insets(0, 0, 0, 0));
    }

    /**
     * Left empty because the page has no controls whose state must be set each time it is shown.
     */
    protected void initializePage()
    {
    }
}

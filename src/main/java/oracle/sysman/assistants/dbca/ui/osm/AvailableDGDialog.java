/*
 * A modal dialog that lays out a DiskGroupsPanel above a centred row of OK, Cancel and Help
 * buttons, then fills the panel by calling its initialize method. OK copies the panel's selected
 * disk group name into m_selection and hides the dialog. Cancel only hides it, and Help calls
 * showHelp. Callers show the dialog and then read getSelectedDiskGroup, which turns the stored
 * name into a "+"-prefixed value or null.
 */
package oracle.sysman.assistants.dbca.ui.osm;

import java.awt.FlowLayout;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.ResourceBundle;

import oracle.ewt.lwAWT.LWButton;
import oracle.ewt.lwAWT.LWComponent;
import oracle.ewt.util.WindowUtils;
import oracle.sysman.assistants.dbca.backend.Host;
import oracle.sysman.assistants.dbca.ui.UIHost;
import oracle.sysman.assistants.dbca.ui.UIResource;
import oracle.sysman.assistants.util.BufferedDialogExt;
import oracle.sysman.assistants.util.Layout;

public class AvailableDGDialog extends BufferedDialogExt
        implements ActionListener
{

    /** buttons */
    protected LWButton m_dismissButton, m_helpButton;
    private LWButton m_okButton;

    /** DiskGroupPanel */
    private DiskGroupsPanel m_diskGroupPanel;    

    /**
     * Written only by the OK branch of actionPerformed. Cancel never clears it, so a name stored
     * by an earlier OK is still returned after a later Cancel on the same instance.
     */
    private String m_selection;    

    public AvailableDGDialog(Host host)
    {
        // The host is cast to UIHost to get the parent frame, so a Host that is not a UIHost
        // throws ClassCastException here.
        super(((UIHost)host).getTopLevelFrame(),true);

        ResourceBundle rbundle = UIResource.getUIResource().getResource();

        setTitle(rbundle.getString("SELECT_FROM_DISKGROUPS"));

        GridBagLayout    gbl = new GridBagLayout();
        GridBagConstraints gbc = new GridBagConstraints();
        setLayout(gbl);
 
        m_diskGroupPanel = new DiskGroupsPanel(host);
		m_diskGroupPanel.setSize(650,200);
        Layout.AddComponent(m_diskGroupPanel, this, gbl, gbc, 
                            GridBagConstraints.BOTH,
                            GridBagConstraints.NORTHWEST,
                            -1,
                            -1,
                            0,
                            1,
                            1,
                            1.0,
                            new Insets(5,5,5,5));

        LWComponent buttonsPanel = new LWComponent();
        buttonsPanel.setLayout(new FlowLayout(FlowLayout.CENTER));

        m_okButton = new LWButton(rbundle.getString("OK_BUTTON"));
        m_okButton.addActionListener(this);
        m_okButton.setLeftmost(true);

        buttonsPanel.add(m_okButton);

        m_dismissButton = new LWButton(rbundle.getString("CANCEL_BUTTON"));
        m_dismissButton.addActionListener(this);
        buttonsPanel.add(m_dismissButton);

        m_helpButton = new LWButton(rbundle.getString("HELP_BUTTON"));
        m_helpButton.addActionListener(this);

        m_helpButton.setRightmost(true);

        buttonsPanel.add(m_helpButton);

        // Unlike the panel above, this row is added with no fill, so the buttons keep their
        // natural size.
        Layout.AddComponent(buttonsPanel, this, gbl, gbc,
                            GridBagConstraints.NONE,
                            GridBagConstraints.NORTH,
                            -1,
                            -1,
                            0,
                            1,
                            1,
                            0.0,
                            new Insets(10,0,0,0));

        m_diskGroupPanel.initialize();
        setSize(650, 350);
        
        WindowUtils.centerWindow(this, getParent());
    }


    public void actionPerformed(ActionEvent event)
    {
        if (event.getSource() == m_okButton)
        {
            // The name is read once, at the moment OK is pressed; later changes in the panel are
            // not seen.
            m_selection = m_diskGroupPanel.getSelectedDiskGroup();
            this.setVisible(false);
        }
        else if (event.getSource() == m_dismissButton)
        {
            this.setVisible(false);
        }
        else if (event.getSource() == m_helpButton)
        {
            showHelp();
        }
    }

    public String getSelectedDiskGroup()
    {
        // The trim applies only to the emptiness test. For example, null, "" and "  " all give
        // null, "DATA" gives "+DATA", and " DATA" gives "+ DATA" with the space kept.
        if (m_selection == null || m_selection.trim().equals(""))
            return null;
        return "+"+m_selection;
    }



}

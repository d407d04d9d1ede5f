/*
 * Builds a modal, read-only dialog that lists memory sizes taken from a MemParams. Each size gets
 * one row with a label and a value in whole MB, and a centred Close button sits below the rows.
 * The constructor lays everything out, then packs and centres the dialog. showDialog blocks until
 * actionPerformed hides and disposes it.
 */
package oracle.sysman.assistants.dbca.ui;

import java.awt.FlowLayout;
import java.awt.Frame;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.KeyEvent;
import java.util.ResourceBundle;

import oracle.ewt.lwAWT.LWButton;
import oracle.ewt.lwAWT.LWComponent;
import oracle.ewt.lwAWT.LWLabel;
import oracle.ewt.util.WindowUtils;
import oracle.sysman.assistants.dbca.backend.MemParams;
import oracle.sysman.assistants.dbca.backend.MemoryCalculator;
import oracle.sysman.assistants.util.BufferedDialogExt;
import oracle.sysman.assistants.util.Layout;
import oracle.sysman.emSDK.client.guiComponent.commandAdapter.ButtonKeyListener;

/**
 * Modal dialog showing how the memory of a MemParams is distributed: the SGA pools (or the SGA
 * as a whole), the PGA, the size held for the database processes and the total, in MB. A size
 * of -1 (the minimum is used) is left blank. Nothing can be edited.
 */
public class SGADistributionDialog extends BufferedDialogExt implements ActionListener
{
    /**
     * Bytes per megabyte as a long, so each size is divided in long arithmetic.
     */
    private static final long MB = 1024L * 1024L;

    private LWButton m_closeButton;

    public SGADistributionDialog(Frame owner, MemParams memParams)
    {
        // True makes the dialog modal, which is why setVisible(true) in showDialog does not return
        // until the dialog is closed.
        super(owner, true);

        ResourceBundle rbundle = UIResource.getUIResource().getResource();
        GridBagLayout gbl = new GridBagLayout();
        GridBagConstraints gbc = new GridBagConstraints();

        setTitle(rbundle.getString("SGA_DIST_DLG_TITLE"));
        setLayout(gbl);

        // With an SGA size the pools are sized by the database within it.
        if (memParams.sga > 0)
        {
            addRow(rbundle.getString("SGA"), memParams.sga, gbl, gbc);
        }
        else
        {
            // Without a positive sga, each pool is listed on its own; any pool that is negative
            // gets an empty value cell from addRow.
            addRow(rbundle.getString("SHARED_POOL"), memParams.sharedPool, gbl, gbc);
            addRow(rbundle.getString("BUFFER_CACHE"), memParams.bufferCache, gbl, gbc);
            addRow(rbundle.getString("JAVA_POOL"), memParams.javaPool, gbl, gbc);
            addRow(rbundle.getString("LARGE_POOL"), memParams.largePool, gbl, gbc);
        }
        addRow(rbundle.getString("PGA"), memParams.pga, gbl, gbc);
        // This row is a fixed size from MemoryCalculator and does not depend on memParams.
        addRow(rbundle.getString("ORACLE_PROCESS_SIZE"), MemoryCalculator.PROCESS_SIZE, gbl, gbc);
        // The total is computed by MemoryCalculator from the same memParams, not summed from the
        // rows shown.
        addRow(rbundle.getString("TOTAL_MEM"), MemoryCalculator.getTotalMemory(memParams), gbl, gbc);

        LWComponent buttonsPanel = new LWComponent();
        buttonsPanel.setLayout(new FlowLayout(FlowLayout.CENTER));
        m_closeButton = new LWButton(rbundle.getString("CLOSE_BUTTON"));
        m_closeButton.setLeftmost(true);
        m_closeButton.setRightmost(true);
        m_closeButton.addActionListener(this);
        buttonsPanel.add(m_closeButton);
        Layout.AddComponent(buttonsPanel, this, gbl, gbc, GridBagConstraints.HORIZONTAL,
                            GridBagConstraints.SOUTH, -1, -1, 0, 1, 1.0, 1.0,
                            new Insets(10, 10, 10, 10));

        addKeyListener(new ButtonKeyListener(KeyEvent.VK_ESCAPE, m_closeButton));
        // Packing comes before centring so the dialog already has its final size when it is
        // centred on the parent.
        pack();
        WindowUtils.centerWindow(this, getParent());
    }

    private void addRow(String label, long bytes, GridBagLayout gbl, GridBagConstraints gbc)
    {
        Layout.AddComponent(new LWLabel(label), this, gbl, gbc, GridBagConstraints.NONE,
                            GridBagConstraints.WEST, -1, -1, 1, 1, 0.0, 0.0,
                            new Insets(10, 10, 0, 0));
        // Any negative size shows blank, and integer division truncates: 1572864 bytes (1.5 MB)
        // shows as "1 MB", and 0 shows as "0 MB".
        Layout.AddComponent(new LWLabel((bytes < 0) ? "" : (bytes / MB) + " MB"), this, gbl, gbc,
                            GridBagConstraints.NONE, GridBagConstraints.EAST, -1, -1, 0, 1, 1.0, 0.0,
                            new Insets(10, 20, 0, 10));
    }

    /**
     * Shows the dialog; returns when it is closed.
     */
    public void showDialog()
    {
        setVisible(true);
    }

    public void actionPerformed(ActionEvent event)
    {
        // The Close button is the only component this listener is registered on.
        if (event.getSource() == m_closeButton)
        {
            setVisible(false);
            dispose();
        }
    }
}

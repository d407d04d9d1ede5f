/*
 * Builds a modal table dialog over a parameter model and keeps the table in step with its buttons.
 * The constructor lays out the page through onCreatePage, which gets the model from
 * createDataSource and fills the table with refresh. The advanced button flips the model's showAll
 * flag and refreshes again. Edits in the table go through the model straight into the parameters,
 * so Close only hides the dialog.
 */
package oracle.sysman.assistants.dbca.ui;

import java.awt.FlowLayout;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.KeyEvent;
import java.util.ResourceBundle;

import oracle.ewt.dataSource.NullOneDDataSource;
import oracle.ewt.grid.BooleanInputHandler;
import oracle.ewt.grid.CheckPainter;
import oracle.ewt.grid.Grid;
import oracle.ewt.grid.TextFieldInputHandler;
import oracle.ewt.lwAWT.LWButton;
import oracle.ewt.lwAWT.LWComponent;
import oracle.ewt.table.SpreadTable;
import oracle.ewt.table.TableScrollBox;
import oracle.ewt.util.WindowUtils;
import oracle.sysman.assistants.dbca.backend.Host;
import oracle.sysman.assistants.util.BufferedDialogExt;
import oracle.sysman.assistants.util.Layout;
import oracle.sysman.emSDK.client.guiComponent.commandAdapter.ButtonKeyListener;
import oracle.sysman.emSDK.client.guiComponent.commandAdapter.MnemonicUtils;

/**
 * Modal dialog listing the initialization parameters in a table: the basic ones, or all of them
 * after "Show Advanced Parameters". Values and override flags edited in the table go straight
 * into the parameters. Subclasses show another parameter set through createDataSource.
 */
public class AllInitParamsDialog extends BufferedDialogExt implements ActionListener
{
    /**
     * Widths given to setColumnWidth for the name and value columns, and one width shared by both
     * flag columns; category and instance keep the table's default width.
     */
    private final short NAME_COL_WIDTH = 180;
    private final short VALUE_COL_WIDTH = 160;
    private final short FLAG_COL_WIDTH = 90;

    /**
     * Serves as both the cell data and the column headers of m_table; created in onCreatePage, so
     * it is null until the constructor has called that.
     */
    private AllInitParamsDataSource m_ds;
    private SpreadTable m_table;

    private LWButton m_advancedButton;
    private LWButton m_closeButton;
    private LWButton m_helpButton;

    public AllInitParamsDialog(Host host)
    {
        // Owned by the host's top-level frame, and modal (true), so the wizard waits until Close
        // hides the dialog.
        super(((UIHost) host).getTopLevelFrame(), true);

        ResourceBundle rbundle = UIResource.getUIResource().getResource();
        setTitle(rbundle.getString("ALL_INIT_PARAMS_DLG_TITLE"));
        setHelpProvider(((UIHost) host).getHelpProvider());
        // Cluster databases get their own help topic, matching the extra instance column the model
        // shows for them.
        setHelpTopic(host.isOPS() ? HelpID.ALL_INIT_PARAMS_OPS : HelpID.ALL_INIT_PARAMS);

        onCreatePage(host);
        // Comes after onCreatePage because m_closeButton is created there and would still be null
        // before; Escape then acts like Close.
        addKeyListener(new ButtonKeyListener(KeyEvent.VK_ESCAPE, m_closeButton));
        // Runs once all buttons exist, so their labels' mnemonics are picked up.
        MnemonicUtils.processMnemonic(this);

        setSize(650, 450);
        WindowUtils.centerWindow(this, getParent());
    }

    /**
     * The table model of the parameters shown.
     */
    protected AllInitParamsDataSource createDataSource(Host host, NullOneDDataSource rowDataSource)
    {
        return new AllInitParamsDataSource(host, rowDataSource);
    }

    private void onCreatePage(Host host)
    {
        ResourceBundle rbundle = UIResource.getUIResource().getResource();
        GridBagLayout gbl = new GridBagLayout();
        GridBagConstraints gbc = new GridBagConstraints();

        setLayout(gbl);

        // Row header source starting with no rows; refresh reports the rows to the table.
        NullOneDDataSource rDs = new NullOneDDataSource(0);
        m_ds = createDataSource(host, rDs);
        // The model fills both the cell and the column-header roles, so the header count follows
        // getColumnCount (5 or 6).
        m_table = new SpreadTable(m_ds, m_ds, rDs);
        Layout.setGenericSpreadTableProperties(m_table);

        // Column indices are the model's constants; the table shows the columns in the model's
        // order.
        m_table.setColumnWidth(AllInitParamsDataSource.PARAM_NAME, NAME_COL_WIDTH);
        m_table.setColumnWidth(AllInitParamsDataSource.PARAM_VALUE, VALUE_COL_WIDTH);
        m_table.setColumnWidth(AllInitParamsDataSource.PARAM_INCLUDE, FLAG_COL_WIDTH);
        m_table.setColumnWidth(AllInitParamsDataSource.PARAM_BASIC, FLAG_COL_WIDTH);

        Grid grid = m_table.getGrid();
        // Only the value column gets a text editor; the model ignores writes to the other text
        // columns anyway.
        grid.setColumnCellInputHandler(AllInitParamsDataSource.PARAM_VALUE,
                                       TextFieldInputHandler.getCellInputHandler());
        grid.setColumnPainter(AllInitParamsDataSource.PARAM_INCLUDE, CheckPainter.getPainter());
        grid.setColumnCellInputHandler(AllInitParamsDataSource.PARAM_INCLUDE,
                                       BooleanInputHandler.getCellInputHandler());
        // The basic flag is painted as a check box but has no input handler, so it stays
        // read-only.
        grid.setColumnPainter(AllInitParamsDataSource.PARAM_BASIC, CheckPainter.getPainter());

        Layout.AddComponent(new TableScrollBox(m_table, 0, 0), this, gbl, gbc,
                            GridBagConstraints.BOTH, GridBagConstraints.NORTHWEST,
                            -1, -1, 0, 1, 1.0, 1.0, new Insets(10, 10, 0, 10));

        LWComponent buttonsPanel = new LWComponent();
        buttonsPanel.setLayout(new FlowLayout(FlowLayout.CENTER));

        m_advancedButton = new LWButton(rbundle.getString("SHOW_ADVANCE_PARAMS_BUTTON"));
        m_advancedButton.setLeftmost(true);
        m_advancedButton.setRightmost(true);
        m_advancedButton.addActionListener(this);
        buttonsPanel.add(m_advancedButton);

        m_closeButton = new LWButton(rbundle.getString("CLOSE_BUTTON"));
        m_closeButton.setLeftmost(true);
        m_closeButton.addActionListener(this);
        buttonsPanel.add(m_closeButton);

        m_helpButton = new LWButton(rbundle.getString("HELP_BUTTON"));
        m_helpButton.setRightmost(true);
        m_helpButton.addActionListener(this);
        buttonsPanel.add(m_helpButton);

        Layout.AddComponent(buttonsPanel, this, gbl, gbc, GridBagConstraints.HORIZONTAL,
                            GridBagConstraints.SOUTH, -1, -1, 0, 1, 0.0, 0.0,
                            new Insets(10, 10, 10, 10));

        // Fills the table for the first time.
        refresh();
    }

    /**
     * Reads the parameters again, so edits made elsewhere since the last time show.
     */
    public void refresh()
    {
        // The removal is reported with the count from before loadData and the addition with the
        // count after it; swapping these steps would report the new count for both.
        m_ds.removeRows(0, m_ds.getRowCount());
        m_ds.loadData();
        m_ds.addRows(0, m_ds.getRowCount());
    }

    public void actionPerformed(ActionEvent event)
    {
        if (event.getSource() == m_advancedButton)
        {
            ResourceBundle rbundle = UIResource.getUIResource().getResource();
            // Toggles between basic-only and all parameters; the label then names the opposite
            // action, e.g. after showing all it offers to hide them.
            m_ds.setShowAll(!m_ds.isShowAll());
            m_advancedButton.setText(rbundle.getString(m_ds.isShowAll() ? "HIDE_ADVANCE_PARAMS_BUTTON"
                                                                         : "SHOW_ADVANCE_PARAMS_BUTTON"));
            refresh();
        }
        else if (event.getSource() == m_closeButton)
        {
            // Hides without disposing, so the dialog can be shown again and refreshed.
            setVisible(false);
        }
        else if (event.getSource() == m_helpButton)
        {
            showHelp();
        }
    }
}

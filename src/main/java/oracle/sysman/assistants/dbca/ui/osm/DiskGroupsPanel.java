/*
 * Lists the disk groups of the OSM instance for a host in a check-box table, and offers buttons to
 * create a disk group or add disks to one. The constructor only lays out the group box, the scroll
 * box and the two buttons. The table and its DiskGroupDataSource are built on the first
 * initialize(), and each later call clears and reloads them. Each button opens a modal
 * DiskGroupDialog, and a true result reloads the table through initialize(). The owning page reads
 * the checked groups through getSelectedDGs().
 */
package oracle.sysman.assistants.dbca.ui.osm;

import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.ComponentEvent;
import java.awt.event.ComponentListener;
import java.util.ResourceBundle;

import oracle.ewt.EwtComponent;
import oracle.ewt.UIManager;
import oracle.ewt.dataSource.NullOneDDataSource;
import oracle.ewt.dataSource.TwoDDataSourceEvent;
import oracle.ewt.dataSource.TwoDDataSourceListener;
import oracle.ewt.grid.BooleanInputHandler;
import oracle.ewt.grid.CheckPainter;
import oracle.ewt.grid.Grid;
import oracle.ewt.grid.SingleRowSelection;
import oracle.ewt.lwAWT.LWButton;
import oracle.ewt.table.SpreadTable;
import oracle.ewt.table.TableEvent;
import oracle.ewt.table.TableResizeListener;
import oracle.ewt.table.TableScrollBox;
import oracle.ops.mgmt.trace.Trace;
import oracle.sysman.assistants.dbca.backend.Host;
import oracle.sysman.assistants.dbca.backend.osm.OSMInstance;
import oracle.sysman.assistants.dbca.ui.UIResource;
import oracle.sysman.assistants.util.ConstrainedMultiLineLabel;
import oracle.sysman.assistants.util.Layout;

public class DiskGroupsPanel extends EwtComponent implements ActionListener,
        ComponentListener, TableResizeListener, TwoDDataSourceListener
{
  /**
   * Starting widths handed to setColumnWidth for the five columns, 50 + 140 + 3 × 110 = 520 in
   * total; DG_NAME_COL_WIDTH is also passed to Layout.resizeSpreadTable on every table or column
   * resize.
   */
  private static short DG_SELECTION_COL_WIDTH = 50;
  private static short DG_NAME_COL_WIDTH = 140;
  private static short DG_SIZE_COL_WIDTH = 110;
  private static short DG_FREE_COL_WIDTH = 110;
  private static short DG_REDUNDANCY_COL_WIDTH = 110;

  /**
   * Stays null until the first initialize() call, as does m_ds, so every method that reads the
   * table or data source depends on initialize() having run.
   */
  private SpreadTable m_diskGroupTable;
  private DiskGroupDataSource m_ds;
  private LWButton m_createNewButton;
  private LWButton m_addDiskButton;
  private TableScrollBox m_diskGroupTableScrollBox;

  private ConstrainedMultiLineLabel m_diskStringEditDesc;

  /**
   * Replaced by a new dialog each time either button is pressed.
   */
  private DiskGroupDialog m_dgConfigDialog;
  private OSMInstance m_osmInstance;
  private Host m_host;

  public DiskGroupsPanel(Host host)
  {
    m_host = host;
    // OSMInstance.getInstance is keyed by the host, and this instance receives the current disk
    // group and redundancy before an add-disk dialog opens.
    m_osmInstance = OSMInstance.getInstance(m_host);
    createUI();
  }

  protected void createUI()
  {
    ResourceBundle rbundle = UIResource.getUIResource().getResource();

    GridBagLayout gbl = new GridBagLayout();
    GridBagConstraints gbc = new GridBagConstraints();

    this.setLayout(gbl);
    this.setBorderPainter(UIManager.createGroupBoxPainter(
        rbundle.getString("AVAILABLE_DG")));

    // The scroll box uses REMAINDER width and weights of 1.0 on both axes, so it takes the whole
    // first row and all extra space; the two buttons, each one cell wide with zero weight, sit
    // side by side on the row below.
    m_diskGroupTableScrollBox = new TableScrollBox();
    m_diskGroupTableScrollBox.setHDisplayPolicy(0);
    m_diskGroupTableScrollBox.setVDisplayPolicy(0);
    Layout.AddComponent(m_diskGroupTableScrollBox, this, gbl, gbc, GridBagConstraints.BOTH,
        GridBagConstraints.NORTHWEST, -1, -1, GridBagConstraints.REMAINDER, 1,
        1.0, 1.0, new Insets(10, 0, 0, 0));

    m_createNewButton = new LWButton(rbundle.getString("DG_NEW"));
    m_createNewButton.setLeftmost(true);
    m_createNewButton.addActionListener(this);

    Layout.AddComponent(m_createNewButton, this, gbl, gbc, GridBagConstraints.NONE,
        GridBagConstraints.NORTHWEST, -1, -1, 1, 1, 0, 0, new Insets(10, 10,
            0, 0));

    m_addDiskButton = new LWButton(rbundle.getString("DG_ADD_DISK"));
    m_addDiskButton.setRightmost(true);
    m_addDiskButton.addActionListener(this);

    Layout.AddComponent(m_addDiskButton, this, gbl, gbc, GridBagConstraints.NONE,
        GridBagConstraints.NORTHWEST, -1, -1, 1, 1,
        0, 0, new Insets(10, 10, 0, 0));
  }

  /**
   * The first call builds the table and puts it in the scroll box; every call refreshes the rows
   * from the OSM instance, so the dialogs call it again after a successful change.
   */
  public void initialize()
  {
    if(m_diskGroupTable==null)
    {
      m_diskGroupTable = createSpreadTable();
      m_diskGroupTableScrollBox.add(m_diskGroupTable);
    }
    // Clearing the selection before the reload keeps an old row index from pointing at a different
    // disk group once the rows change.
    m_diskGroupTable.getGrid().getGridSelection().deselectAll();
    // Rows are removed using the count from before loadData and added using the count after it;
    // for example, 3 old groups and 5 loaded ones remove rows 0–2 and then add rows 0–4.
    m_ds.removeRows(0, m_ds.getRowCount());

    Trace.out("Loading Data in the Table..");
    m_ds.loadData();
    m_ds.addRows(0,m_ds.getRowCount());
  }

  private SpreadTable createSpreadTable()
  {
    // The row-header source starts with zero items and is shared by the data source and the table.
    NullOneDDataSource rDs = new NullOneDDataSource(0);
    m_ds = new DiskGroupDataSource(m_osmInstance, rDs);

    SpreadTable table = new SpreadTable(m_ds, m_ds, rDs);
    Layout.setGenericSpreadTableProperties(table);

    table.addComponentListener(this);
    // With single-row selection, getSelectedRows yields at most one index, so the code that reads
    // row[0] sees the only highlighted row.
    table.getGrid().setGridSelection(new SingleRowSelection());

    table.setColumnWidth(DiskGroupDataSource.DG_SELECTION, DG_SELECTION_COL_WIDTH);
    table.setColumnWidth(DiskGroupDataSource.DG_NAME, DG_NAME_COL_WIDTH);
    table.setColumnWidth(DiskGroupDataSource.DG_SIZE, DG_SIZE_COL_WIDTH);
    table.setColumnWidth(DiskGroupDataSource.DG_FREE, DG_FREE_COL_WIDTH);
    table.setColumnWidth(DiskGroupDataSource.DG_REDUNDANCY, DG_REDUNDANCY_COL_WIDTH);


    // column 0 holds the selection check box
    Grid grid = table.getGrid();
    // With the check painter and the Boolean input handler, the selection column shows and toggles
    // Boolean values in place of text.
    grid.setColumnPainter(DiskGroupDataSource.DG_SELECTION,
        CheckPainter.getPainter());
    grid.setColumnCellInputHandler(DiskGroupDataSource.DG_SELECTION,
        BooleanInputHandler.getCellInputHandler());

    table.addComponentListener(this);
    table.addResizeListener(this);

    return table;
  }

  public void actionPerformed(ActionEvent event)
  {
    if(event.getSource() == m_createNewButton)
    {
      m_dgConfigDialog = new DiskGroupDialog(m_host, DiskGroupDialog.CREATE_DG);

      if(m_dgConfigDialog.showDialog() == true)
      {
        initialize();
      }
    }
    else if(event.getSource() == m_addDiskButton)
    {
      // The add-disk action needs a highlighted row; with none, the button does nothing.
      int[] row = m_diskGroupTable.getGrid().getGridSelection()
          .getSelectedRows();
      if((row != null) && (row.length > 0))
      {
        // The name and redundancy of the highlighted row are stored on the host's OSMInstance
        // before the dialog is created in ADD_DISK mode.
        m_osmInstance.setCurrentDiskGroupName((String)m_ds.getData(
            DiskGroupDataSource.DG_NAME, row[0]));
        m_osmInstance.setCurrentRedundancy((String)m_ds.getData(
            DiskGroupDataSource.DG_REDUNDANCY, row[0]));

        m_dgConfigDialog = new DiskGroupDialog(m_host, DiskGroupDialog.ADD_DISK);

        if(m_dgConfigDialog.showDialog() == true)
        {
          initialize();
        }
      }
    }
  }

  // implementation of the component listener interface
  public void componentResized(ComponentEvent e)
  {
    // The panel listens to the table only, but the check still limits the resize work to events
    // from m_diskGroupTable.
    if(e.getComponent() == m_diskGroupTable)
    {
      Layout.resizeSpreadTable(m_diskGroupTable, DG_NAME_COL_WIDTH);
    }
  }

  public void componentMoved(ComponentEvent e)
  {
  }

  public void componentShown(ComponentEvent e)
  {
  }

  public void componentHidden(ComponentEvent e)
  {
  }

  // implementation of table resize listener interface
  public void columnResizing(TableEvent e)
  {
  }

  /**
   * After the user drags a column border, the table is resized again using the name column width.
   */
  public void columnResized(TableEvent e)
  {
    Layout.resizeSpreadTable(m_diskGroupTable, DG_NAME_COL_WIDTH);
  }

  public void rowResizing(TableEvent e)
  {
  }

  public void rowResized(TableEvent e)
  {
  }

  // Implementation of TwoDDataSourceListener
  public void columnsAdded(TwoDDataSourceEvent e)
  {
  }

  public void columnsRemoved(TwoDDataSourceEvent e)
  {
  }

  public void invalidateCells(TwoDDataSourceEvent e)
  {
  }

  public void invalidateColumns(TwoDDataSourceEvent e)
  {
  }

  public void invalidateRows(TwoDDataSourceEvent e)
  {
  }

  /**
   * Invalidating the grid after rows are added or removed makes it lay out and repaint for the new
   * row count.
   */
  public void rowsAdded(TwoDDataSourceEvent e)
  {
    m_diskGroupTable.getGrid().invalidate();
  }

  public void rowsRemoved(TwoDDataSourceEvent e)
  {
    m_diskGroupTable.getGrid().invalidate();
  }

  /**
   * Returns the disk groups whose check box is ticked, as worked out by the data source; it relies
   * on initialize() having created m_ds.
   */
  public String[] getSelectedDGs()
  {
    return m_ds.getSelectedDGs();
  }


  /**
   * Unlike getSelectedDGs, this reads the highlighted row and not the check boxes, and returns its
   * name, or null when no row is highlighted.
   */
  public String getSelectedDiskGroup()
  {
    int[] row = m_diskGroupTable.getGrid().getGridSelection()
        .getSelectedRows();
    if((row != null) && (row.length > 0))
    {
      return (String)m_ds.getData(DiskGroupDataSource.DG_NAME, row[0]);
    }
    return null;
  }
}

/*
 * Serves the member-disk table as both its cell source and its column-header source, backed by the
 * candidate disk list of an OSMInstance. loadData asks the instance to load candidate disks and
 * resets the per-row check array, and getData/setData then read and edit MemberDisk objects by
 * row. Row count tracks the live list, while the check array keeps the size it had at the last
 * loadData. The header cell of the selection column holds a select-all flag rather than a title.
 */
package oracle.sysman.assistants.dbca.ui.osm;

import java.util.ResourceBundle;

import oracle.ewt.dataSource.NullOneDDataSource;
import oracle.ops.mgmt.trace.Trace;
import oracle.sysman.assistants.dbca.backend.osm.MemberDisk;
import oracle.sysman.assistants.dbca.backend.osm.OSMInstance;
import oracle.sysman.assistants.dbca.ui.UIResource;
import oracle.sysman.assistants.util.SpreadTableDataSource;

public class MemberDisksDataSource extends SpreadTableDataSource
{
  /**
   * Filled by createHeaderArray; getColumnCount and the header getData both read it, so it must be
   * built before either is used.
   */
  protected String[] m_colHeaders;

  // Constants
  public static final int DISK_SELECTION = 0;
  /**
   * Column indexes, DISK_SELECTION being 0; they also index m_colHeaders.
   */
  public static final int DISK_PATH = 1;
  public static final int HEADER_STATUS = 2;
  public static final int DISK_NAME = 3;
  public static final int FAILURE_GROUP = 4;
  public static final int SIZE = 5;
  public static final int FORCE = 6;

  private OSMInstance m_osmInstance = null;
  protected NullOneDDataSource m_rowDataSource;

  /**
   * Check state for each row, indexed by row; it is reallocated only in loadData.
   */
  private boolean[] m_selection;
  private boolean m_selectAll;

  public MemberDisksDataSource(OSMInstance osmInstance,
      NullOneDDataSource rowDataSource)
  {
    super(rowDataSource);
    m_osmInstance = osmInstance;
    m_rowDataSource = rowDataSource;

    UIResource.getUIResource().getResource();
  }

  /**
   * Builds seven headers, one per column constant; the selection column gets an empty title
   * because its header shows the select-all check box.
   */
  protected void createHeaderArray()
  {
    ResourceBundle rbundle = UIResource.getUIResource().getResource();

    m_colHeaders = new String[7];
    m_colHeaders[DISK_SELECTION] = "";
    m_colHeaders[DISK_PATH] = rbundle.getString("DG_DISK_PATH");
    m_colHeaders[HEADER_STATUS] = rbundle.getString("DG_HEADER_STATUS");
    m_colHeaders[DISK_NAME] = rbundle.getString("DG_OSM_DISK_NAME");
    m_colHeaders[FAILURE_GROUP] = rbundle.getString("DG_FAILURE_GROUP");
    m_colHeaders[SIZE] = rbundle.getString("DG_SIZE");
    m_colHeaders[FORCE] = rbundle.getString("DG_FORCE");
  }

  public int getColumnCount()
  {
    return m_colHeaders.length;
  }

  /**
   * Reads the live list size; m_selection only matches it as of the last loadData.
   */
  public int getRowCount()
  {
    return m_osmInstance.m_candidateDiskList.size();
  }

  /**
   * Looks up the MemberDisk at rowIndex, then picks the field by column; an index outside the
   * seven columns returns null.
   */
  public Object getData(int columnIndex, int rowIndex)
  {
    Object data = null;
    MemberDisk memberDisk = null;

    memberDisk = (MemberDisk) m_osmInstance.m_candidateDiskList
        .elementAt(rowIndex);

    switch (columnIndex)
    {
      case DISK_SELECTION:
      {
        // Needs loadData to have sized m_selection for this row.
        data = new Boolean(m_selection[rowIndex]);
        break;
      }
      case DISK_PATH:
      {
        data = memberDisk.getDiskPath();

        break;
      }
      case HEADER_STATUS:
      {
        data = memberDisk.getheaderStat();

        break;
      }
      case DISK_NAME:
      {
        data = memberDisk.getDiskName();
        break;
      }
      case FAILURE_GROUP:
      {
        data = memberDisk.getFailGroup();
        break;
      }
      case SIZE:
      {
        data = memberDisk.getDiskSize();
        break;
      }
      case FORCE:
      {
        data = new Boolean(memberDisk.useForce());
        break;
      }
    }

    return data;

  }

  /**
   * DISK_SELECTION, DISK_NAME, FAILURE_GROUP, SIZE and FORCE accept edits; the other columns reach
   * the default branch.
   */
  public void setData(int columnIndex, int rowIndex, Object value)
  {
    String cellValue = null;

    MemberDisk memberDisk = (MemberDisk) m_osmInstance.m_candidateDiskList
        .elementAt(rowIndex);
    switch (columnIndex)
    {
      case DISK_SELECTION:
      {
        // A non-Boolean value leaves the check state unchanged.
        if (value instanceof Boolean)
        {
          m_selection[rowIndex] = ((Boolean) value).booleanValue();
        }
        break;
      }
      case DISK_NAME:
      {
        cellValue = (String) value;

        Trace.out("cellValue:=" + cellValue);
        // An unchanged value skips the setter, so editing a cell without changing it does not
        // touch the MemberDisk.
        if (memberDisk.getDiskName().equals(cellValue))
        {
          break;
        }
        memberDisk.setDiskName(cellValue);
        break;

      }
      case FAILURE_GROUP:
      {
        cellValue = (String) value;

        if (memberDisk.getFailGroup().equals(cellValue))
        {
          break;
        }
        memberDisk.setFailGroup(cellValue);
        break;
      }
      case SIZE:
      {
        cellValue = (String) value;

        if (memberDisk.getDiskSize().equals(cellValue))
        {
          break;
        }
        memberDisk.setDiskSize(cellValue);
        break;
      }

      case FORCE:
      {
        // The cell value must be a Boolean here; anything else fails the cast with a
        // ClassCastException.
        boolean force = ((Boolean) value).booleanValue();

        if (memberDisk.useForce() == force)
        {
          break;
        }
        memberDisk.setForce(force);
        break;
      }

      // DISK_PATH and HEADER_STATUS end here, and invalidating the cell redraws the stored value
      // over what was typed.
      default:
      {
        // read-only columns reject the edit
        invalidateCell(columnIndex, rowIndex);
        break;
      }
    }

  }

  /**
   * The header source has one item per column.
   */
  public int getItemCount()
  {
    return getColumnCount();
  }

  /**
   * For example, index 0 gives Boolean(m_selectAll), index 3 gives the DG_OSM_DISK_NAME text, and
   * an index past the array such as 9 gives an empty string through the catch.
   */
  public Object getData(int index)
  {
    Object data;

    try
    {
      if (index == MemberDisksDataSource.DISK_SELECTION)
      {
        data = new Boolean(m_selectAll);
      }
      else
      {
        data = m_colHeaders[index];
      }
    }
    catch (ArrayIndexOutOfBoundsException e)
    {
      data = new String("");
    }
    return data;
  }

  /**
   * Only the select-all header cell is writable, and only with a Boolean value.
   */
  public void setData(int index, Object value)
  {
    if (index == MemberDisksDataSource.DISK_SELECTION)
    {
      if (value instanceof Boolean)
      {
        m_selectAll = ((Boolean) value).booleanValue();
      }
    }
  }

  /**
   * The mode is passed straight to loadCandidateDisks; the new array starts all false, so earlier
   * checks are cleared on every reload.
   */
  public void loadData(int mode)
  {
    m_osmInstance.loadCandidateDisks(mode);
    m_selection = new boolean[m_osmInstance.m_candidateDiskList.size()];
  }

  public boolean getSelectAll()
  {
    return m_selectAll;
  }

  public void setSelectAll(boolean value)
  {
    m_selectAll = value;
  }

}

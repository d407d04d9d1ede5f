package oracle.sysman.assistants.dbca.ui.osm;

import java.util.ResourceBundle;
import java.util.Vector;

import oracle.ewt.dataSource.NullOneDDataSource;
import oracle.ops.mgmt.trace.Trace;
import oracle.sysman.assistants.dbca.backend.osm.DiskGroup;
import oracle.sysman.assistants.dbca.backend.osm.OSMInstance;
import oracle.sysman.assistants.dbca.ui.UIResource;
import oracle.sysman.assistants.util.SpreadTableDataSource;

/**
 * Table model with five columns and one row per disk group of the OSMInstance. The check-box state
 * lives here, not in the DiskGroup objects.
 */
public class DiskGroupDataSource extends SpreadTableDataSource
{
    private String[] m_colHeaders;   /* Header names for each of the columns */
       
    /*============================================*/
    /* Constants for the columns in the view table */
    /*============================================*/ 
    public static final int DG_SELECTION = 0;
    public static final int DG_NAME = 1;
    public static final int DG_SIZE = 2;
    public static final int DG_FREE = 3;
    public static final int DG_REDUNDANCY = 4;

    /**
     * Holds one flag per disk group, indexed by row. It is null until loadData runs, so reading
     * the selection column before that throws NullPointerException.
     */
    private boolean[] m_selection;

    /* Reference to osmInstance. */
    protected OSMInstance m_osmInstance;


    /**
     * Construct a new DiskGroupDataSource object based on the specified 
     * OSMInstance.
     */
    public DiskGroupDataSource(OSMInstance osmInstance,
                          NullOneDDataSource rowDataSource)
    {
        super(rowDataSource);
        this.m_osmInstance = osmInstance;

        UIResource.getUIResource().getResource();
    }

    /**
     * Set up the header array for the table.
     */
    protected void createHeaderArray()
    {
        /** Resource Bundle for retrieving localized Strings */
        ResourceBundle rbundle = UIResource.getUIResource().getResource();

        m_colHeaders = new String[5];
        m_colHeaders[DG_SELECTION] = rbundle.getString("DATABASE_SELECTION");
        m_colHeaders[DG_NAME]      = rbundle.getString("DG_NAME");
        m_colHeaders[DG_SIZE]      = rbundle.getString("DG_SIZE");
        m_colHeaders[DG_FREE]      = rbundle.getString("DG_FREE");
        m_colHeaders[DG_REDUNDANCY]= rbundle.getString("DG_REDUNDANCY");

    }

    /**
     * Return the number of columns in the disk groups table.
     * 
     * @return The number of columns in the table
     */
    public int getColumnCount()
    {
        // This relies on createHeaderArray having run, because m_colHeaders is null before that.
        return m_colHeaders.length;
    }

    /**
     * Return the number of rows in the disk groups table.
     * 
     * @return The number of rows in the table
     */
    public int getRowCount()
    {
        // This count comes live from the OSMInstance, while m_selection was sized at the last
        // loadData, so the two only agree if no reload happened in between.
        return m_osmInstance.getNumberOfDiskGroups();
    }
    
    /**
     * Return the data that is stored in the specified cell of the 
     * disk groups table.
     * 
     * @param columnIndex The cell's column index
     * @param rowIndex The cell's row index
     * @return The data to be placed in the cell defined by the column and 
     *         row index parameters
     */
    public Object getData(int columnIndex, int rowIndex)
    {
        Object data = null;


        // Vector.elementAt throws ArrayIndexOutOfBoundsException for an index out of range. The
        // null check covers only a null element in the list.
        DiskGroup diskGroup = ((DiskGroup) m_osmInstance.m_diskGroupList.elementAt(rowIndex));
        if (diskGroup == null)
        {
            Trace.out("Empty table, return immediately.....");
            return data;
        }

        switch (columnIndex)
        {
        case DG_SELECTION:
            data = new Boolean(m_selection[rowIndex]);
            break;

        case DG_NAME:
            data = diskGroup.getDiskGroupName();
            break;

        case DG_SIZE:
            data = diskGroup.getDiskSize();
            break;

        case DG_FREE:
            data = diskGroup.getFreeSize();
            break;

        case DG_REDUNDANCY:
            data = diskGroup.getRedundancy();
            break;

        default:
            break;
        }

        return data;
    }



    /**
     * Required when dealing with 1-d data sources. As the table is a 2-d
     * one, setting 1-d data does nothing.
     * @param index Index
     */
    public void setData(int index, Object data)
    {
    }

    public int getItemCount()
    {
        return getColumnCount();
    }


    /**
     * Return the header data for the specified column index.
     * @param index  Column index. 
     */
    public Object getData(int index)
    {
        Object data;
        try
        {
            // An out-of-range header index gives an empty string instead of an exception.
            data = m_colHeaders[index];
        }
        catch (ArrayIndexOutOfBoundsException e)
        {
            data = new String("");
        }

        return data;
    }

    /**
     * Set the specified data in the cell of the disk groups table.
     * @param columnIndex The cell's column index
     * @param rowIndex The cell's row index
     * @param data The data to be placed in the cell defined by the column i
     * and row index parameters.
     */
    public void setData(int columnIndex, int rowIndex, Object data)
    {
        /* if there are no disk groups, m_diskGroupList
         * would be empty, that would fail the setting up method
         */
        if (getRowCount() == 0)
        {
            Trace.out("Returning as zero rows");
            return;
        }
  
        // Only the selection column can be written, and any value that is not a Boolean is
        // ignored.
        switch (columnIndex)
        {
        case DG_SELECTION:
                if (data instanceof Boolean)
                    m_selection[rowIndex] = ((Boolean) data).booleanValue();
                break;

        default:
                break;
        }
    }

    /* Load the data from the datasource */
    public void loadData()
    {
        Trace.out("Load the data from the datasource");
        // Disk groups must be loaded before the flags array is sized, so that its length matches
        // the new count. Each reload allocates a fresh array, which clears every selection.
        m_osmInstance.loadDiskGroups();

        /* set up the selection flags */
        m_selection = new boolean[m_osmInstance.getNumberOfDiskGroups()];
    }


    /* Get the names of the selected disk groups */
    public String[] getSelectedDGs()
    {
        String[]  dgs = null;

        Vector selectedDGs = new Vector(5);
        // Names come back in table row order. When nothing is selected the result is an empty
        // array, never null.
        for (int i = 0; i < getRowCount(); i ++)
        {
            Boolean bSelected = (Boolean)getData(DG_SELECTION, i);
            if (bSelected.booleanValue())
            {
                selectedDGs.addElement((String)getData(DG_NAME, i));
            }
         }

        dgs = new String[selectedDGs.size()];
        selectedDGs.copyInto(dgs);      

        return dgs;
    }

}

package oracle.sysman.assistants.dbca.ui;

import java.util.ResourceBundle;

import oracle.ewt.dataSource.NullOneDDataSource;
import oracle.ops.mgmt.database.DatabaseException;
import oracle.ops.mgmt.trace.Trace;
import oracle.sysman.assistants.dbca.backend.Host;
import oracle.sysman.assistants.util.ClusterDatabaseUtils;
import oracle.sysman.assistants.util.SpreadTableDataSource;

/**
 * Table model of the cluster database list: one row per database given to loadData, with the
 * selection radio (column 0), the database name (column 1) and whether the database is running
 * (column 2). The status is read once, when the data is loaded.
 */
public class DatabaseListDataSource extends SpreadTableDataSource
{
    /**
     * Column indexes; they also index m_colHeaders and pick the case in getData, so the three must
     * stay 0, 1 and 2.
     */
    public static final int DATABASE_SELECTION = 0;
    public static final int DATABASE_NAME = 1;
    public static final int DATABASE_STATUS = 2;

    private String[] m_colHeaders;
    private Host m_host;

    private String[] m_databaseNames;
    private String[] m_status;
    private boolean[] m_selection;
    private int m_count;

    public DatabaseListDataSource(Host host, NullOneDDataSource rowDataSource)
    {
        super(rowDataSource);
        m_host = host;
    }

    protected void createHeaderArray()
    {
        ResourceBundle rbundle = UIResource.getUIResource().getResource();

        m_colHeaders = new String[3];
        m_colHeaders[DATABASE_SELECTION] = rbundle.getString("DATABASE_SELECTION");
        m_colHeaders[DATABASE_NAME] = rbundle.getString("DATABASE_NAME_LABEL");
        m_colHeaders[DATABASE_STATUS] = rbundle.getString("DATABASE_TYPE_LABEL");
    }

    /**
     * Takes the first count names (names may be null when count is 0), clears the selection and
     * reads the running state of each database. A database whose state can't be read counts as
     * inactive.
     */
    public void loadData(String[] databaseNames, int count)
    {
        ResourceBundle rbundle = UIResource.getUIResource().getResource();

        m_databaseNames = databaseNames;
        m_count = count;
        // Each load starts with no database selected, even for names that were selected before.
        m_selection = new boolean[count];
        m_status = new String[count];

        for (int i = 0; i < count; i++)
        {
            boolean running = false;
            try
            {
                // The state is read only here, so a database started or stopped later keeps its
                // old status until loadData runs again.
                running = new ClusterDatabaseUtils(databaseNames[i], m_host.getClusterUtils()).isRunning();
            }
            catch (DatabaseException e)
            {
                Trace.out("DatabaseListDataSource->loadData: " + databaseNames[i] + ": " + e.getMessage());
            }
            // running stays false when the state could not be read.
            m_status[i] = rbundle.getString(running ? "ACTIVE" : "INACTIVE");
        }
    }

    public int getColumnCount()
    {
        // Valid only after createHeaderArray has filled the headers.
        return m_colHeaders.length;
    }

    public int getRowCount()
    {
        // Rows come from count, not from the array length, so names past count are never shown.
        return m_count;
    }

    public Object getData(int columnIndex, int rowIndex)
    {
        switch (columnIndex)
        {
        case DATABASE_SELECTION:
            return new Boolean(m_selection[rowIndex]);
        case DATABASE_NAME:
            return m_databaseNames[rowIndex];
        case DATABASE_STATUS:
            return m_status[rowIndex];
        default:
            return null;
        }
    }

    /**
     * Only the selection column can be written.
     */
    public void setData(int columnIndex, int rowIndex, Object data)
    {
        // Any other column, a row at or past count, and a value that is not a Boolean are all
        // ignored.
        if (columnIndex == DATABASE_SELECTION && rowIndex < m_count && data instanceof Boolean)
        {
            m_selection[rowIndex] = ((Boolean) data).booleanValue();
            // Lets the table repaint the changed radio.
            invalidateCell(columnIndex, rowIndex);
        }
    }

    /**
     * As a one-dimensional source this is the header row: item i is the header of column i.
     */
    public int getItemCount()
    {
        return getColumnCount();
    }

    public Object getData(int index)
    {
        return m_colHeaders[index];
    }

    /**
     * Headers cannot be written; any value is dropped.
     */
    public void setData(int index, Object data)
    {
    }
}

package oracle.sysman.assistants.dbca.ui;

import oracle.ewt.dataSource.NumericOneDDataSource;
import oracle.sysman.assistants.util.attributes.InitParamAttributes;

/**
 * Table model of the destinations of the online redo log files and control files: row n is the
 * init parameter db_create_online_log_dest_(n+1). An edit is written into the parameter at once;
 * a blank cell leaves the parameter out.
 */
public class OnlineLogDestDataSource extends InitParamDestDataSource
{
    private static final String PARAM_PREFIX = "db_create_online_log_dest_";

    public OnlineLogDestDataSource(NumericOneDDataSource rowDataSource, InitParamAttributes initParams)
    {
        super(rowDataSource, initParams);
    }

    protected String getHeaderKey()
    {
        return "DB_CREATE_ONLINE_LOG_DEST_LABEL";
    }

    protected String getParamName(int rowIndex)
    {
        // Parameters are numbered from 1, so row 0 is db_create_online_log_dest_1.
        return PARAM_PREFIX + (rowIndex + 1);
    }

    public int getRowCount()
    {
        // The row count comes from the init parameters' redo log destination total, not from the
        // row data source.
        return m_initParams.m_nTotalRedoLogDests;
    }
}

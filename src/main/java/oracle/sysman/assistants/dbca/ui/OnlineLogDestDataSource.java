package oracle.sysman.assistants.dbca.ui;

import java.util.ResourceBundle;

import oracle.ewt.dataSource.NumericOneDDataSource;
import oracle.sysman.assistants.util.SpreadTableDataSource;
import oracle.sysman.assistants.util.attributes.DBParameter;
import oracle.sysman.assistants.util.attributes.InitParamAttributes;

/**
 * Table model of the destinations of the online redo log files and control files: row n is the
 * init parameter db_create_online_log_dest_(n+1). An edit is written into the parameter at once;
 * a blank cell leaves the parameter out.
 */
public class OnlineLogDestDataSource extends SpreadTableDataSource
{
    private static final String PARAM_PREFIX = "db_create_online_log_dest_";

    private String[] m_colHeaders;
    private InitParamAttributes m_initParams;

    public OnlineLogDestDataSource(NumericOneDDataSource rowDataSource, InitParamAttributes initParams)
    {
        super(rowDataSource);
        m_initParams = initParams;
    }

    protected void createHeaderArray()
    {
        ResourceBundle rbundle = UIResource.getUIResource().getResource();

        m_colHeaders = new String[1];
        m_colHeaders[0] = rbundle.getString("DB_CREATE_ONLINE_LOG_DEST_LABEL");
    }

    public int getColumnCount()
    {
        return m_colHeaders.length;
    }

    public int getRowCount()
    {
        return m_initParams.m_nTotalRedoLogDests;
    }

    public Object getData(int columnIndex, int rowIndex)
    {
        DBParameter param = m_initParams.getDBParameter(PARAM_PREFIX + (rowIndex + 1));
        if (param == null || !param.isInclude() || param.getStringValue() == null)
            return "";
        return param.getStringValue();
    }

    public void setData(int columnIndex, int rowIndex, Object data)
    {
        String name = PARAM_PREFIX + (rowIndex + 1);
        String value = (data == null) ? "" : data.toString().trim();

        DBParameter param = m_initParams.getDBParameter(name);
        if (param == null)
        {
            if (value.equals(""))
                return;
            param = new DBParameter(name, "", false);
            m_initParams.addDBParameter(param, false);
        }
        param.setValue(value, !value.equals(""));
    }

    public int getItemCount()
    {
        return getColumnCount();
    }

    public Object getData(int index)
    {
        return m_colHeaders[index];
    }

    public void setData(int index, Object data)
    {
    }
}

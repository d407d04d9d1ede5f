package oracle.sysman.assistants.dbca.ui;

import java.util.ResourceBundle;

import oracle.ewt.dataSource.NumericOneDDataSource;
import oracle.sysman.assistants.util.SpreadTableDataSource;
import oracle.sysman.assistants.util.attributes.DBParameter;
import oracle.sysman.assistants.util.attributes.InitParamAttributes;

/**
 * Table model of the archive destinations: row n is the init parameter
 * InitParamAttributes.getArchiveDestName(n), shown as the folder of its 'LOCATION=...' value.
 * An edit is written into the parameter at once; a blank cell leaves the parameter out.
 */
public class ArchiveDestDataSource extends SpreadTableDataSource
{
    private static final String LOCATION = "LOCATION=";

    private String[] m_colHeaders;
    private InitParamAttributes m_initParams;

    public ArchiveDestDataSource(NumericOneDDataSource rowDataSource, InitParamAttributes initParams)
    {
        super(rowDataSource);
        m_initParams = initParams;
    }

    protected void createHeaderArray()
    {
        ResourceBundle rbundle = UIResource.getUIResource().getResource();

        m_colHeaders = new String[1];
        m_colHeaders[0] = rbundle.getString("ARCHIVE_LOG_DEST_LABEL");
    }

    public int getColumnCount()
    {
        return m_colHeaders.length;
    }

    public int getRowCount()
    {
        return m_initParams.m_nTotalArchiveDests;
    }

    public Object getData(int columnIndex, int rowIndex)
    {
        DBParameter param = m_initParams.getDBParameter(InitParamAttributes.getArchiveDestName(rowIndex));
        if (param == null || !param.isInclude() || param.getStringValue() == null)
            return "";

        // 'LOCATION=/u01/arch' -> /u01/arch
        String value = param.getStringValue().trim();
        if (value.startsWith("'") && value.endsWith("'") && value.length() > 1)
            value = value.substring(1, value.length() - 1);
        if (value.toUpperCase().startsWith(LOCATION))
            value = value.substring(LOCATION.length());
        return value;
    }

    public void setData(int columnIndex, int rowIndex, Object data)
    {
        String name = InitParamAttributes.getArchiveDestName(rowIndex);
        String value = (data == null) ? "" : data.toString().trim();

        DBParameter param = m_initParams.getDBParameter(name);
        if (param == null)
        {
            if (value.equals(""))
                return;
            param = new DBParameter(name, "", false);
            m_initParams.addDBParameter(param, false);
        }

        if (value.equals(""))
            param.setValue("", false);
        else
            param.setValue("'" + LOCATION + value + "'", true);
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

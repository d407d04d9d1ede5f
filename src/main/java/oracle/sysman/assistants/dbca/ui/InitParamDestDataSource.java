package oracle.sysman.assistants.dbca.ui;

import java.util.ResourceBundle;

import oracle.ewt.dataSource.NumericOneDDataSource;
import oracle.sysman.assistants.util.SpreadTableDataSource;
import oracle.sysman.assistants.util.attributes.DBParameter;
import oracle.sysman.assistants.util.attributes.InitParamAttributes;

/**
 * Table model of one column of destination folders, row n being one init parameter
 * (getParamName(n)). An edit is written into the parameter at once; a blank cell leaves the
 * parameter out. The subclasses say which parameters, the column title and how a value is shown
 * and stored.
 */
public abstract class InitParamDestDataSource extends SpreadTableDataSource
{
    private String[] m_colHeaders;
    protected InitParamAttributes m_initParams;

    public InitParamDestDataSource(NumericOneDDataSource rowDataSource, InitParamAttributes initParams)
    {
        super(rowDataSource);
        m_initParams = initParams;
    }

    /** The resource key of the column title (called by the constructor, before the fields are set). */
    protected abstract String getHeaderKey();

    /** The init parameter shown in row rowIndex. */
    protected abstract String getParamName(int rowIndex);

    /** The cell text of a parameter value. */
    protected String toDisplay(String value)
    {
        return value;
    }

    /** The parameter value of a non-blank cell text. */
    protected String toStored(String value)
    {
        return value;
    }

    protected void createHeaderArray()
    {
        ResourceBundle rbundle = UIResource.getUIResource().getResource();

        // One column only; getString throws MissingResourceException if the key from
        // getHeaderKey() is absent.
        m_colHeaders = new String[1];
        m_colHeaders[0] = rbundle.getString(getHeaderKey());
    }

    public int getColumnCount()
    {
        return m_colHeaders.length;
    }

    public Object getData(int columnIndex, int rowIndex)
    {
        DBParameter param = m_initParams.getDBParameter(getParamName(rowIndex));
        // Missing, excluded and null-valued parameters all show as a blank cell.
        if (param == null || !param.isInclude() || param.getStringValue() == null)
            return "";
        return toDisplay(param.getStringValue());
    }

    public void setData(int columnIndex, int rowIndex, Object data)
    {
        String name = getParamName(rowIndex);
        // Input is trimmed; null and spaces alone count as blank.
        String value = (data == null) ? "" : data.toString().trim();

        DBParameter param = m_initParams.getDBParameter(name);
        if (param == null)
        {
            // Blanking a row that has no parameter changes nothing.
            if (value.equals(""))
                return;
            // Created excluded; the setValue below includes it.
            param = new DBParameter(name, "", false);
            m_initParams.addDBParameter(param, false);
        }

        if (value.equals(""))
            param.setValue("", false);
        else
            param.setValue(toStored(value), true);
    }

    /**
     * Header list side: one item per column, with the titles from createHeaderArray.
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
     * Titles cannot be edited; writes are ignored.
     */
    public void setData(int index, Object data)
    {
    }
}

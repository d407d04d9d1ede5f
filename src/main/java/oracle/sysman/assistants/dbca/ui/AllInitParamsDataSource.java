package oracle.sysman.assistants.dbca.ui;

import java.util.ResourceBundle;
import java.util.Vector;

import oracle.ewt.dataSource.NullOneDDataSource;
import oracle.sysman.assistants.dbca.backend.Host;
import oracle.sysman.assistants.util.SpreadTableDataSource;
import oracle.sysman.assistants.util.attributes.DBParameter;
import oracle.sysman.assistants.util.attributes.InitParamAttributes;

/**
 * Table model of all initialization parameters: one row per parameter of the host's init
 * parameter set (only the basic ones until advanced parameters are shown), with name, value,
 * whether the value overrides the default, whether it is a basic parameter and its category;
 * on a cluster database also the instance an instance-specific value belongs to. Value and
 * override flag can be edited and are written into the parameters at once. Subclasses give
 * another parameter set by overriding initialize(Host).
 */
public class AllInitParamsDataSource extends SpreadTableDataSource
{
    public static final int PARAM_NAME = 0;
    public static final int PARAM_VALUE = 1;
    public static final int PARAM_INCLUDE = 2;
    public static final int PARAM_BASIC = 3;
    public static final int PARAM_CATEGORY = 4;
    public static final int PARAM_INSTANCE = 5;

    protected InitParamAttributes m_initParams;

    private String[] m_colHeaders;
    private boolean m_bOPS;
    private boolean m_bShowAll = false;
    private Vector m_rows = new Vector();

    public AllInitParamsDataSource(Host host, NullOneDDataSource rowDataSource)
    {
        // initialize must run before loadData, which reads m_initParams. An overriding initialize
        // runs here, before the subclass's own field initializers.
        super(rowDataSource);
        m_bOPS = host.isOPS();
        initialize(host);
        loadData();
    }

    /**
     * Picks the parameter set shown: the host's init parameters.
     */
    protected void initialize(Host host)
    {
        m_initParams = host.getInitParamAttributes();
    }

    protected void createHeaderArray()
    {
        ResourceBundle rbundle = UIResource.getUIResource().getResource();

        // the instance column is shown on cluster databases only (see getColumnCount)
        m_colHeaders = new String[6];
        m_colHeaders[PARAM_NAME] = rbundle.getString("INIT_PARAMS_NAME_LABEL");
        m_colHeaders[PARAM_VALUE] = rbundle.getString("INIT_PARAMS_VALUE_LABEL");
        m_colHeaders[PARAM_INCLUDE] = rbundle.getString("INIT_PARAMS_INCLUDED_YN_LABEL");
        m_colHeaders[PARAM_BASIC] = rbundle.getString("INIT_PARAMS_ISBASIC_LABEL");
        m_colHeaders[PARAM_CATEGORY] = rbundle.getString("INIT_PARAMS_CATEGORY_LABEL");
        m_colHeaders[PARAM_INSTANCE] = rbundle.getString("INIT_PARAMS_INSTANCE_LABEL");
    }

    /**
     * Reads the rows again from the parameter set: every parameter, or the basic ones only.
     * The caller tells the table (removeRows/addRows) how the row count changed.
     */
    public void loadData()
    {
        m_rows.removeAllElements();
        DBParameter[] params = m_initParams.getDBParameters();
        for (int i = 0; i < params.length; i++)
        {
            // Hidden parameters keep their values; only the rows shown change.
            if (m_bShowAll || m_initParams.isBasicParameter(params[i].getName()))
                m_rows.addElement(params[i]);
        }
    }

    public void setShowAll(boolean showAll)
    {
        // Takes effect at the next loadData.
        m_bShowAll = showAll;
    }

    public boolean isShowAll()
    {
        return m_bShowAll;
    }

    public int getColumnCount()
    {
        // The instance column is the last index, so leaving it out keeps indexes 0 to 4 unchanged.
        return m_bOPS ? 6 : 5;
    }

    public int getRowCount()
    {
        return m_rows.size();
    }

    public Object getData(int columnIndex, int rowIndex)
    {
        DBParameter param = (DBParameter) m_rows.elementAt(rowIndex);

        switch (columnIndex)
        {
        case PARAM_NAME:
            return param.getName();
        case PARAM_VALUE:
            return param.getStringValue();
        case PARAM_INCLUDE:
            return new Boolean(param.isInclude());
        case PARAM_BASIC:
            return new Boolean(m_initParams.isBasicParameter(param.getName()));
        case PARAM_CATEGORY:
            return param.getCategory();
        case PARAM_INSTANCE:
            // A parameter without an instance shows "*".
            return (param.getInstance() == null) ? "*" : param.getInstance();
        default:
            return null;
        }
    }

    /**
     * A new value is written into the parameter and overrides the default; the override flag
     * can be set and cleared. Other columns can't be written.
     */
    public void setData(int columnIndex, int rowIndex, Object data)
    {
        DBParameter param = (DBParameter) m_rows.elementAt(rowIndex);

        if (columnIndex == PARAM_VALUE)
        {
            // Null becomes an empty value, and blanks are trimmed, so " 10 " and "10" count as the
            // same value.
            String value = (data == null) ? "" : data.toString().trim();
            // Only a changed value is written, so committing a cell unchanged doesn't turn its
            // override flag on.
            if (!value.equals(param.getStringValue()))
                param.setValue(value, true);
        }
        else if (columnIndex == PARAM_INCLUDE && data instanceof Boolean)
        {
            param.setInclude(((Boolean) data).booleanValue());
        }
        invalidateRows();
    }

    public int getItemCount()
    {
        return getColumnCount();
    }

    public Object getData(int index)
    {
        // index is a column index, in the order of the PARAM_ constants.
        return m_colHeaders[index];
    }

    /**
     * Headers are fixed, so writes are ignored.
     */
    public void setData(int index, Object data)
    {
    }
}

package oracle.sysman.assistants.dbca.ui;

import java.util.ResourceBundle;
import java.util.Vector;

import oracle.ewt.dataSource.NullOneDDataSource;
import oracle.sysman.assistants.util.SpreadTableDataSource;
import oracle.sysman.assistants.util.attributes.Variable;

/**
 * Table model of the file location variables dialog: one row per Variable of the vector it is
 * given (the last one is the empty row for a new entry), the name in column 0 and the value in
 * column 1. Edits are written into the Variable objects themselves.
 */
public class VariablesDataSource extends SpreadTableDataSource
{
    public static final int VARIABLE_NAME = 0;
    public static final int VARIABLE_VALUE = 1;

    private String[] m_colHeaders;
    private Vector m_variables;

    public VariablesDataSource(Vector variables, NullOneDDataSource rowDataSource)
    {
        super(rowDataSource);
        m_variables = variables;
    }

    /**
     * getColumnCount and the header getters read this array, so they fail on a null array until
     * this has run.
     */
    protected void createHeaderArray()
    {
        ResourceBundle rbundle = UIResource.getUIResource().getResource();

        m_colHeaders = new String[2];
        m_colHeaders[VARIABLE_NAME] = rbundle.getString("VARIABLE_COL_HEADER");
        m_colHeaders[VARIABLE_VALUE] = rbundle.getString("VALUE_COL_HEADER");
    }

    public int getColumnCount()
    {
        return m_colHeaders.length;
    }

    public int getRowCount()
    {
        return m_variables.size();
    }

    public Object getData(int columnIndex, int rowIndex)
    {
        // Vector.elementAt throws for a row index outside the vector, so callers must stay within
        // getRowCount.
        Variable var = (Variable) m_variables.elementAt(rowIndex);
        // Any column other than VARIABLE_NAME reads the value.
        return (columnIndex == VARIABLE_NAME) ? var.m_name : var.m_value;
    }

    /**
     * Writes the cell into its Variable; null becomes the empty string, so an emptied name can be
     * recognised right after the edit.
     */
    public void setData(int columnIndex, int rowIndex, Object data)
    {
        Variable var = (Variable) m_variables.elementAt(rowIndex);
        String value = (data == null) ? "" : data.toString();
        if (columnIndex == VARIABLE_NAME)
            var.m_name = value;
        else
            var.m_value = value;
    }

    /**
     * The header row is a one-dimensional list with one item per column.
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
     * Header edits are ignored; the captions come only from the bundle.
     */
    public void setData(int index, Object data)
    {
    }
}

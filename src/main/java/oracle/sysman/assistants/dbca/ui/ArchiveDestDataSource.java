package oracle.sysman.assistants.dbca.ui;

import oracle.ewt.dataSource.NumericOneDDataSource;
import oracle.sysman.assistants.util.attributes.InitParamAttributes;

/**
 * Table model of the archive destinations: row n is the init parameter
 * InitParamAttributes.getArchiveDestName(n), shown as the folder of its 'LOCATION=...' value.
 * An edit is written into the parameter at once; a blank cell leaves the parameter out.
 */
public class ArchiveDestDataSource extends InitParamDestDataSource
{
    private static final String LOCATION = "LOCATION=";

    public ArchiveDestDataSource(NumericOneDDataSource rowDataSource, InitParamAttributes initParams)
    {
        super(rowDataSource, initParams);
    }

    protected String getHeaderKey()
    {
        return "ARCHIVE_LOG_DEST_LABEL";
    }

    protected String getParamName(int rowIndex)
    {
        return InitParamAttributes.getArchiveDestName(rowIndex);
    }

    public int getRowCount()
    {
        return m_initParams.m_nTotalArchiveDests;
    }

    protected String toDisplay(String value)
    {
        // 'LOCATION=/u01/arch' -> /u01/arch
        value = value.trim();
        // The length check keeps a lone ' from being taken as both the opening and the closing
        // quote.
        if (value.startsWith("'") && value.endsWith("'") && value.length() > 1)
            value = value.substring(1, value.length() - 1);
        // The prefix matches in any case, so 'location=/u01/arch' also becomes /u01/arch.
        if (value.toUpperCase().startsWith(LOCATION))
            value = value.substring(LOCATION.length());
        return value;
    }

    protected String toStored(String value)
    {
        // /u01/arch -> 'LOCATION=/u01/arch', which toDisplay turns back into /u01/arch.
        return "'" + LOCATION + value + "'";
    }
}

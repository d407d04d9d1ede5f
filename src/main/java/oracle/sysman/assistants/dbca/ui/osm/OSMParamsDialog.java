package oracle.sysman.assistants.dbca.ui.osm;

import oracle.ewt.dataSource.NullOneDDataSource;
import oracle.sysman.assistants.dbca.backend.Host;
import oracle.sysman.assistants.dbca.ui.AllInitParamsDataSource;
import oracle.sysman.assistants.dbca.ui.AllInitParamsDialog;
import oracle.sysman.assistants.dbca.ui.HelpID;
import oracle.sysman.assistants.dbca.ui.UIResource;

/**
 * The parameters dialog for the ASM instance to be created: the table lists the ASM instance's
 * parameters (OSMParamsDataSource) instead of the database's.
 */
public class OSMParamsDialog extends AllInitParamsDialog
{
    public OSMParamsDialog(Host host)
    {
        super(host);
        // The title and help topic replace those the base dialog set.
        setTitle(UIResource.getUIResource().getResource().getString("OSM_PARAMETERS"));
        setHelpTopic(HelpID.OSM_PARAMETERS);
    }

    /**
     * The base dialog builds its table from what this returns, so the rows are the ASM instance's
     * parameters.
     */
    protected AllInitParamsDataSource createDataSource(Host host, NullOneDDataSource rowDataSource)
    {
        return new OSMParamsDataSource(host, rowDataSource);
    }
}

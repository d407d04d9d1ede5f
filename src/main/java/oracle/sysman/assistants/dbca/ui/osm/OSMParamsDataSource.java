/*
 * Gives the inherited all-parameters table data source the host's OSMInstance parameters, by
 * overriding initialize to assign m_initParams; the host and row source go unchanged to the
 * superclass.
 */
package oracle.sysman.assistants.dbca.ui.osm;

import oracle.ewt.dataSource.NullOneDDataSource;
import oracle.sysman.assistants.dbca.backend.Host;
import oracle.sysman.assistants.dbca.backend.osm.OSMInstance;
import oracle.sysman.assistants.dbca.ui.AllInitParamsDataSource;

public class OSMParamsDataSource extends AllInitParamsDataSource
{
  public OSMParamsDataSource(Host host, NullOneDDataSource rowDataSource)
  {
    super(host, rowDataSource);
  }

  protected void initialize(Host host)
  {
    m_initParams = OSMInstance.getInstance(host).getOSMParameters();
  }
}

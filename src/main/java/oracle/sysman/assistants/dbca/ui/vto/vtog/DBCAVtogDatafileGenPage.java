package oracle.sysman.assistants.dbca.ui.vto.vtog;

import java.util.Vector;

import oracle.sysman.assistants.dbca.backend.osm.DiskGroup;
import oracle.sysman.assistants.dbca.backend.osm.OSMInstance;
import oracle.sysman.assistants.dbca.ui.UIHost;
import oracle.sysman.assistants.dbca.ui.vto.DBCAPropertySheet;
import oracle.sysman.assistants.util.attributes.CommonAttributes;
import oracle.sysman.assistants.util.attributes.StorageAttributes;
import oracle.sysman.vbo.vbog.VbogDatafile;
import oracle.sysman.vto.vtog.VtogDatafileGenPage;

/**
 *  DBCA version of VtogDatafileGenPage.
 *
 */
public class DBCAVtogDatafileGenPage extends VtogDatafileGenPage
{
	public DBCAVtogDatafileGenPage(VbogDatafile vboObj)
	{
		super(vboObj);
	}

	/**
	 * Fills the tablespace choice with the DBCA tablespace names
	 * from the host's storage attributes.
	 */

	protected void fillTablespaces()
	{
		// Only tablespaces registered under the DBCA tablespace class name are offered.
		DBCAPropertySheet propSheet = (DBCAPropertySheet) getPS();
		StorageAttributes storageAttrib = propSheet.getHost().getStorageAtributes();
        String[] tablespaces = storageAttrib.getNames("oracle.sysman.assistants.dbca.backend.vbo.vbog.DBCAVbogTablespace");

        for (int i=0; i<tablespaces.length; i++)
        {
            this._tablespaceChoice.addItem(tablespaces[i]);
	}
	}


    protected void fillDiskgroups()
    {
        DBCAPropertySheet propSheet = (DBCAPropertySheet)getPS();
        Vector diskgroups =
            OSMInstance.getInstance(propSheet.getHost()).getAvailDiskgroups();

        for(int i=0; i<diskgroups.size(); i++)
        {
            DiskGroup dg = (DiskGroup)diskgroups.elementAt(i);
            // Disk group names get a "+" prefix, which getTemplates strips again with
            // substring(1).
            _diskgroupChoice.addItem("+"+dg.getDiskGroupName());
        }

    }

	protected void fillTemplates()
	{
		_templateChoice.removeAll();

		//Vector to hold the template names returned from ASM
        Vector templates = new Vector();

		DBCAPropertySheet propSheet = (DBCAPropertySheet)getPS();

		//Get the vector with all of the template names
		templates = OSMInstance.getInstance(propSheet.getHost()).getTemplates();
		// The default entry always comes first, so the list is never empty even when ASM returns
		// no templates.
		_templateChoice.addItem("<ASM_DEFAULT>");

		//Add each template to the combo box
		for(int i=0; i<templates.size(); i++)
		{
			_templateChoice.addItem((String)templates.elementAt(i));
		}
	}

	protected void getTemplates(String dg)
	{
		_templateChoice.removeAll();

		//Vector to hold the template names returned from ASM
        Vector templates = new Vector();

		DBCAPropertySheet propSheet = (DBCAPropertySheet)getPS();

		//Get the vector with the template names of the disk group
		templates = OSMInstance.getInstance(propSheet.getHost()).getTemplates(dg.substring(1));
		_templateChoice.addItem("<ASM_DEFAULT>");

		//Add each template to the combo box
		for(int i=0; i<templates.size(); i++)
		{
			_templateChoice.addItem((String)templates.elementAt(i));
		}
	}

	protected String getDefaultDatafilePath()
	{
		DBCAPropertySheet propSheet = (DBCAPropertySheet) getPS();
		CommonAttributes commonAttr =
		propSheet.getHost().getCommonAttributes();
		return commonAttr.getDatafileFolder();
	}

    public void onSetActive()
    {
        super.onSetActive();
        DBCAPropertySheet propSheet = (DBCAPropertySheet)getPS();
        // The help book is cleared so the DBCA help provider and topic replace those of the parent
        // page.
        getPS().setHelpBook(null);
        getPS().setHelpProvider(((UIHost)propSheet.getHost()).getHelpProvider());
        getPS().setHelpTopic("datafiles_general_page");

    }
}

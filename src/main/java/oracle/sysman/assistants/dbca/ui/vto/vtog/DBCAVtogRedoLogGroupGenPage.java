/*
 * Adapts the generic redo log group page to DBCA by supplying ASM disk groups, templates and help
 * settings from the host held by the DBCAPropertySheet. Disk group names are shown with a leading
 * "+", which getTemplates(String) strips again before querying the OSMInstance, and both template
 * lists start with the default template constant.
 */
package oracle.sysman.assistants.dbca.ui.vto.vtog;

import java.util.Vector;

import oracle.sysman.assistants.dbca.backend.osm.DiskGroup;
import oracle.sysman.assistants.dbca.backend.osm.OSMInstance;
import oracle.sysman.assistants.dbca.ui.UIHost;
import oracle.sysman.assistants.dbca.ui.vto.DBCAPropertySheet;
import oracle.sysman.vbo.vbog.VbogRedoLogGroup;
import oracle.sysman.vbo.vbog.VbogRedoLogGroupAttributes;
import oracle.sysman.vto.vtog.VtogRedoLogGroupGenPage;

/**
 *  DBCA version of VtogRedoLogGroupGenPage.
 *
 */

public class DBCAVtogRedoLogGroupGenPage extends VtogRedoLogGroupGenPage
{
    public DBCAVtogRedoLogGroupGenPage(VbogRedoLogGroup vboObj)
    {
        super(vboObj);
    }

    /**
     * After the base activation, points the sheet's help at the host's provider with the
     * "redo_log_general" topic; the host must be a UIHost for the cast to succeed.
     */
    public void onSetActive()
    {
        super.onSetActive();
        DBCAPropertySheet propSheet = (DBCAPropertySheet)getPS();
        getPS().setHelpBook(null);
        getPS().setHelpProvider(((UIHost)propSheet.getHost()).getHelpProvider());
        getPS().setHelpTopic("redo_log_general");

    }
	/**
	 * Returns one "+"-prefixed name per available disk group, in the order given; no disk groups
	 * gives an empty array.
	 */
	protected String[] getDiskgroups()
	{
        DBCAPropertySheet propSheet = (DBCAPropertySheet)getPS();
        Vector diskgroups = OSMInstance.getInstance(propSheet.getHost()).getAvailDiskgroups();
        String[] diskgroupList = new String[diskgroups.size()];

        for(int i=0; i<diskgroups.size(); i++){
			diskgroupList[i] = "+" + ((DiskGroup)diskgroups.elementAt(i)).getDiskGroupName();

        }

        return diskgroupList;

	}

	protected String[] getTemplates()
	{
		//Vector to hold the template names returned from ASM
        Vector templates = new Vector();

		DBCAPropertySheet propSheet = (DBCAPropertySheet)getPS();

		//Get the vector with all of the template names
		templates = OSMInstance.getInstance(propSheet.getHost()).getTemplates();
		// One extra slot so index 0 holds the default template; with two ASM templates the array
		// has three entries.
		String[] templateList = new String[templates.size()+1];
		templateList[0] = VbogRedoLogGroupAttributes.OSM_DEFAULT_TEMPLATE;
		for(int i=0; i<templates.size(); i++)
		{
			templateList[i+1] = (String)templates.elementAt(i);
		}

		return templateList;

	}

	protected String getDefaultDiskgroup(){
		DBCAPropertySheet propSheet = (DBCAPropertySheet)getPS();
		return "+" + OSMInstance.getInstance(propSheet.getHost()).getBestDiskgroup();
	}

	/**
	 * dg is expected to carry the leading "+" from getDiskgroups; substring(1) drops it, and an
	 * empty string would throw StringIndexOutOfBoundsException.
	 */
	protected void getTemplates(String dg)
	{
		_templateChoice.removeAll();

		//Vector to hold the template names returned from ASM
        Vector templates = new Vector();

		DBCAPropertySheet propSheet = (DBCAPropertySheet)getPS();

		//Get the vector with the template names of the disk group
		templates = OSMInstance.getInstance(propSheet.getHost()).getTemplates(dg.substring(1));
		_templateChoice.addItem(VbogRedoLogGroupAttributes.OSM_DEFAULT_TEMPLATE);

		//Add each template to the combo box
		for(int i=0; i<templates.size(); i++)
		{
			_templateChoice.addItem((String)templates.elementAt(i));
		}
	}

}

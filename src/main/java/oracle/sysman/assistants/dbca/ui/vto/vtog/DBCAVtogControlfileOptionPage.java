/*
 * Presents a property-sheet page for editing limits stored on a VbogControlfile: max datafiles,
 * instances, log history, redo log files and log members. onCreatePage builds one label and
 * SpinnerEditBox row per limit, initializePage copies the object's current values into the
 * spinners, and each spinner's edit box reports focus loss back to this page. focusLost routes the
 * event to a handler for that field, which clamps the entered value between a floor and a platform
 * ceiling from OsUtilsBase.getControlfileAttribute, shows a message when it corrects the value,
 * and writes the result back to the object. In OPS mode, changing instances or log members also
 * recomputes the redo log file count.
 */
package oracle.sysman.assistants.dbca.ui.vto.vtog;

import java.awt.Frame;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.event.FocusEvent;
import java.awt.event.FocusListener;
import java.text.MessageFormat;
import java.util.ResourceBundle;

import oracle.ewt.lwAWT.LWLabel;
import oracle.sysman.assistants.dbca.backend.Host;
import oracle.sysman.assistants.dbca.ui.UIResource;
import oracle.sysman.assistants.dbca.ui.vto.DBCAPropertySheet;
import oracle.sysman.assistants.util.Layout;
import oracle.sysman.assistants.util.OsUtilsBase;
import oracle.sysman.assistants.util.SpinnerEditBox;
import oracle.sysman.assistants.util.attributes.CommonAttributes;
import oracle.sysman.vbo.VboInsufficientInitException;
import oracle.sysman.vbo.VboObject;
import oracle.sysman.vbo.vbog.VbogControlfile;
import oracle.sysman.vbo.vbog.VbogControlfileHelper;
import oracle.sysman.vto.VtoDBPropertyPage;

/**
 *  DBCA page for the control file options.
 *
 */
public class DBCAVtogControlfileOptionPage extends  VtoDBPropertyPage implements FocusListener
{
    /**
     * Object edited by this page; initializePage reads from it and every change handler writes to
     * it, so it must be set before either runs.
     */
    private VbogControlfile m_obj;
    private SpinnerEditBox m_maxDatafilesSpinEdit;
    private SpinnerEditBox m_maxLogfilesSpinEdit;
    private SpinnerEditBox m_maxLogMembersSpinEdit;
    private SpinnerEditBox m_maxLogHistorySpinEdit;
    private LWLabel m_maxLogHistoryLabel;
    private SpinnerEditBox m_maxInstancesSpinEdit;
    private LWLabel m_maxInstancesLabel;



    /**
     * Shared UI resource bundle, loaded once when the class initialises, supplying the tab title,
     * label texts and lower-limit message patterns.
     */
    private static ResourceBundle s_rbundle =
	UIResource.getUIResource().getResource();

    /**
     * vboObj may be null, as main passes it, as long as initializePage and the change handlers are
     * not run.
     */
    public DBCAVtogControlfileOptionPage(VbogControlfile vboObj)
    {

	super(s_rbundle.getString("CTL_OPTION_TAB_TITLE"));

	m_obj = vboObj;

    }

    public void setObject(VboObject vboObj)
    {
	// Replaces the edited object; the helper's narrow converts the generic VboObject to the
	// control-file type.
	m_obj = VbogControlfileHelper.narrow(vboObj);
    }

    public void onSetActive()
    {
	super.onSetActive();

    }

    protected VboObject getObject()
    {

	return m_obj;

    }



    /**
     * Builds five rows in a GridBagLayout in this order: datafiles, instances, log history, log
     * files, log members. Each label takes one cell and its spinner is added with REMAINDER so the
     * pair ends the row; the final pair is the only one given a vertical weight of 1.0, which
     * takes up spare height below the rows.
     */
    public void onCreatePage()
    {
	GridBagLayout gbl = new GridBagLayout();
	GridBagConstraints gbc = new GridBagConstraints();
	setLayout(gbl);

	LWLabel maxDatafilesLabel =
	    new LWLabel(s_rbundle.getString("MAX_DATAFILES"));
	Layout.AddComponent(maxDatafilesLabel, this, gbl, gbc,
			    GridBagConstraints.HORIZONTAL, GridBagConstraints.NORTHWEST,
			    -1, -1,
			    1, 1,
			    1, 0,
			    new Insets(10,10,0,10));

	m_maxDatafilesSpinEdit = new SpinnerEditBox();
	// Linking the label to the inner edit box and listening on that same edit box is what lets
	// focusLost match event components against getEditBox().
	maxDatafilesLabel.setLabelFor(m_maxDatafilesSpinEdit.getEditBox());
	m_maxDatafilesSpinEdit.getEditBox().addFocusListener(this);
	Layout.AddComponent(m_maxDatafilesSpinEdit, this, gbl, gbc,
			    GridBagConstraints.HORIZONTAL, GridBagConstraints.NORTHWEST,
			    -1, -1,
			    GridBagConstraints.REMAINDER, 1,
			    0.3, 0,
			    new Insets(10,0,0,10));

	// Kept in a field, unlike the datafiles label, because initializePage may hide it.
	m_maxInstancesLabel = new LWLabel(s_rbundle.getString("MAX_INSTANCES"));
	Layout.AddComponent(m_maxInstancesLabel,
			    this, gbl, gbc,
			    GridBagConstraints.HORIZONTAL,
			    GridBagConstraints.NORTHWEST,
			    -1, -1,
			    1, 1,
			    1.0, 0,
			    new Insets(0,
				       10, 0, 10));

	m_maxInstancesSpinEdit = new SpinnerEditBox();
	m_maxInstancesLabel.setLabelFor(m_maxInstancesSpinEdit.getEditBox());
	m_maxInstancesSpinEdit.getEditBox().addFocusListener(this);
	Layout.AddComponent(m_maxInstancesSpinEdit,
			    this, gbl, gbc,
			    GridBagConstraints.HORIZONTAL,
			    GridBagConstraints.NORTHWEST,
			    -1, -1,
			    GridBagConstraints.REMAINDER, 1,
			    0.3, 0,
			    new Insets(0, 0, 0, 10));

	m_maxLogHistoryLabel = new LWLabel(s_rbundle.getString("MAX_LOGHISTORY"));
	Layout.AddComponent(m_maxLogHistoryLabel,
			    this, gbl, gbc,
			    GridBagConstraints.HORIZONTAL,
			    GridBagConstraints.NORTHWEST,
			    -1, -1,
			    1, 1,
			    1.0, 0,
			    new Insets(0,
				       10, 0, 10));

	m_maxLogHistorySpinEdit = new SpinnerEditBox();
	m_maxLogHistoryLabel.setLabelFor(m_maxLogHistorySpinEdit.getEditBox());
	m_maxLogHistorySpinEdit.getEditBox().addFocusListener(this);
	Layout.AddComponent(m_maxLogHistorySpinEdit,
			    this, gbl, gbc,
			    GridBagConstraints.HORIZONTAL,
			    GridBagConstraints.NORTHWEST,
			    -1, -1,
			    GridBagConstraints.REMAINDER, 1,
			    0.3, 0,
			    new Insets(0, 0, 0, 10));

	LWLabel maxLogfilesLabel = new LWLabel(s_rbundle.getString("MAX_LOGFILES"));
	Layout.AddComponent(maxLogfilesLabel,
			    this, gbl, gbc,
			    GridBagConstraints.HORIZONTAL,
			    GridBagConstraints.NORTHWEST,
			    -1, -1,
			    1, 1,
			    1.0, 0,
			    new Insets(0, 10, 0, 10));

	m_maxLogfilesSpinEdit = new SpinnerEditBox();
	maxLogfilesLabel.setLabelFor(m_maxLogfilesSpinEdit.getEditBox());
	m_maxLogfilesSpinEdit.getEditBox().addFocusListener(this);
	Layout.AddComponent(m_maxLogfilesSpinEdit,
			    this, gbl, gbc,
			    GridBagConstraints.HORIZONTAL,
			    GridBagConstraints.NORTHWEST,
			    -1, -1,
			    GridBagConstraints.REMAINDER, 1,
			    0.3, 0,
			    new Insets(0, 0, 0, 10));

	LWLabel maxLogMembersLabel = new LWLabel(s_rbundle.getString("MAX_LOGMEMBERS"));
	Layout.AddComponent(maxLogMembersLabel,
			    this, gbl, gbc,
			    GridBagConstraints.HORIZONTAL,
			    GridBagConstraints.NORTHWEST,
			    -1, -1,
			    1, 1,
			    1.0, 1.0,
			    new Insets(0, 10, 0, 10));

	m_maxLogMembersSpinEdit = new SpinnerEditBox();
	maxLogMembersLabel.setLabelFor(m_maxLogMembersSpinEdit.getEditBox());
	m_maxLogMembersSpinEdit.getEditBox().addFocusListener(this);
	Layout.AddComponent(m_maxLogMembersSpinEdit,
			    this, gbl, gbc,
			    GridBagConstraints.HORIZONTAL,
			    GridBagConstraints.NORTHWEST,
			    -1, -1,
			    GridBagConstraints.REMAINDER, 1,
			    0.3, 1.0,
			    new Insets(0, 0, 0, 10));

    }

    /**
     * Copies the object's limits into the spinners. Without OPS the instance and log history rows
     * are hidden and their spinners are not loaded. If the object throws
     * VboInsufficientInitException, the remaining fields are skipped and the page shows whatever
     * was set so far.
     */
    protected void initializePage()
    {
	try
	{
	    m_maxDatafilesSpinEdit.setCurrent(m_obj.getMaxDatafiles());
	    m_maxLogfilesSpinEdit.setCurrent(m_obj.getMaxLogfiles());
	    m_maxLogMembersSpinEdit.setCurrent(m_obj.getMaxLogMembers());


	    // The page must sit in a DBCAPropertySheet; any other sheet fails this cast.
	    DBCAPropertySheet propSheet = (DBCAPropertySheet) getPS();
	    CommonAttributes commonAttr = propSheet.getHost().getCommonAttributes();

	    if(commonAttr.isOPS())
	    {
		m_maxLogHistorySpinEdit.setCurrent(m_obj.getMaxLogHistory());
		m_maxInstancesSpinEdit.setCurrent(m_obj.getMaxInstances());
	    }
	    else
	    {
		m_maxLogHistorySpinEdit.setVisible(false);
		m_maxLogHistoryLabel.setVisible(false);
		m_maxInstancesSpinEdit.setVisible(false);
		m_maxInstancesLabel.setVisible(false);
	    }

	}
	catch (VboInsufficientInitException e) { }
    }


    /**
     * Guard against re-entry: showing a correction message can move focus and fire focusLost again
     * while a handler is still running, and the flag makes those nested calls return at once.
     */
    private boolean m_bProcessing_FocusLost = false;

    public void focusGained(FocusEvent event) {
    }

    public void focusLost(FocusEvent event) {
	if (m_bProcessing_FocusLost)
	    return;

	m_bProcessing_FocusLost = true;

	// Only the edit box that lost focus is validated; events from any other component fall through
	// and just reset the flag.
	if (event.getComponent() == m_maxDatafilesSpinEdit.getEditBox()) {
	    onMaxDatafilesChanged();
	}
	else if (event.getComponent() == m_maxLogfilesSpinEdit.getEditBox()) {
	    onMaxLogfilesChanged();
	}
	else if (event.getComponent() == m_maxLogMembersSpinEdit.getEditBox()) {
	    onMaxLogMembersChanged();
	}
	else if (event.getComponent() == m_maxLogHistorySpinEdit.getEditBox()) {
	    onMaxLogHistoryChanged();
        }
	else if (event.getComponent() == m_maxInstancesSpinEdit.getEditBox()) {
	    onMaxInstancesChanged();
        }
	m_bProcessing_FocusLost = false;
    }

    /**
     * MessageFormat patterns for upper-limit messages; {0} is filled with the platform limit.
     */
    private static final String MAXINSTANCES_ULIMIT =
      "Maximum number of instances cannot be more than \"{0}\" on this platform";

    private static final String MAXLOGMEMBERS_ULIMIT =
      "Maximum number of log members cannot be more than \"{0}\" on this platform";

    private static final String MAXLOGFILES_ULIMIT =
      "Maximum number of redo log files cannot be more than \"{0}\" on this platform";

    private static final String MAXDATAFILES_ULIMIT =
      "Maximum number of datafiles cannot be more than \"{0}\" on this platform";


    private static final String MAXLOGHISTORY_ULIMIT =
      "Maximum log history cannot be more than \"{0}\" on this platform";

    /**
     * Enforces a floor of 1024 and a ceiling from getControlfileAttribute(2), in any mode. For
     * example, entering 500 shows MAXDATAFILES_LLIMIT with 1024 and resets the spinner to 1024;
     * the ceiling is only read when the floor check passes.
     */
    private  void onMaxDatafilesChanged()
    {

	DBCAPropertySheet propSheet = (DBCAPropertySheet)getPS();
				Host host = propSheet.getHost();

	try
	{
	    int maxDatafiles = m_maxDatafilesSpinEdit.getCurrent();

	    if (maxDatafiles < 1024)
	    {
		String [] args = new String[1];
		args[0] = String.valueOf(1024);
		host.getMessageHandler().showMessage(MessageFormat.format(s_rbundle.getString ("MAXDATAFILES_LLIMIT"), args));
		m_maxDatafilesSpinEdit.setCurrent(1024);
	    }
	    else
	    {
		int serverMax = OsUtilsBase.getControlfileAttribute(2);
		if (maxDatafiles > serverMax)
		{
		    String [] args = new String[1];
		    args[0] = String.valueOf(serverMax);
		    host.getMessageHandler().
			showMessage(MessageFormat.
				    format(MAXDATAFILES_ULIMIT, args));
		    m_maxDatafilesSpinEdit.setCurrent(serverMax);
		}
	    }


	    // The stored value is read back from the spinner, so it is the corrected one whenever a
	    // limit was applied.
	    m_obj.setMaxDatafiles((short)m_maxDatafilesSpinEdit.getCurrent());
	}
	catch(VboInsufficientInitException e) {
	}

    }

    /**
     * In OPS mode the floor is derived: instances times 2 times log members, capped at the ceiling
     * from getControlfileAttribute(3). With 8 instances and 3 members that is 48; if the ceiling
     * were 32 the floor becomes 32. Unlike the other handlers, the instance and member counts come
     * from m_obj rather than the spinners. Outside OPS any value is stored unchanged.
     */
    private void onMaxLogfilesChanged()
    {
	DBCAPropertySheet propSheet = (DBCAPropertySheet) getPS();
	Host host = propSheet.getHost();
	try
	{
	    if(host.isOPS())
	    {
		int logfiles = m_obj.getMaxInstances() * 2 * m_obj.getMaxLogMembers();
		int serverMax = OsUtilsBase.getControlfileAttribute(3);
		logfiles = (logfiles < serverMax)? logfiles:serverMax;

		if(m_maxLogfilesSpinEdit.getCurrent() < logfiles)
		{
		    String [] args = new String[1];
		    args[0] = String.valueOf(logfiles);
		    host.getMessageHandler().showMessage(MessageFormat.
							 format(s_rbundle.getString ("MAXLOGFILES_LLIMIT"),
								args));
		    m_maxLogfilesSpinEdit.setCurrent((short)logfiles);
		}
		else if (m_maxLogfilesSpinEdit.getCurrent() > serverMax)
		{
		    String [] args = new String[1];
		    args[0] = String.valueOf(serverMax);
		    host.getMessageHandler().
			showMessage(MessageFormat.
				    format(s_rbundle.getString("MAXLOGFILES_ULIMIT"),
					   args));
		    m_maxLogfilesSpinEdit.setCurrent((short)serverMax);
		}
	    }
	    m_obj.setMaxLogfiles((short)m_maxLogfilesSpinEdit.getCurrent());
	}
	catch (VboInsufficientInitException e)
	{
	}
    }

    /**
     * In OPS mode clamps log members to at least 3 and at most getControlfileAttribute(4), then
     * resets the log file count to instances times 2 times members, capped at
     * getControlfileAttribute(3), in both the spinner and the object. The spinner values are used,
     * so the count reflects the member value just corrected.
     */
    private void onMaxLogMembersChanged()
    {
	DBCAPropertySheet propSheet = (DBCAPropertySheet)getPS();
	Host host = propSheet.getHost();
	try
	{
	    if(host.isOPS())
	    {
		if(m_maxLogMembersSpinEdit.getCurrent() < 3)
		{
		    String []args = new String[1];
		    args[0] = String.valueOf(3);

		    host.getMessageHandler().
			showMessage(MessageFormat.format(
							 s_rbundle.
							 getString("MAXLOGMEMBERS_LLIMIT"),
							 args));
		    m_maxLogMembersSpinEdit.setCurrent(3);
		}
		else
		{
		    int serverMax = OsUtilsBase.getControlfileAttribute(4);
		    if (m_maxLogMembersSpinEdit.getCurrent() > serverMax)
		    {
			String[] args = new String[1];
			args[0] = String.valueOf(serverMax);
			host.getMessageHandler().showMessage(MessageFormat.
							     format(MAXLOGMEMBERS_ULIMIT,
								    args));
			m_maxLogMembersSpinEdit.setCurrent(serverMax);
		    }
		}
		// If the log members has been changed revise max log files
		int logfiles = m_maxInstancesSpinEdit.getCurrent() * 2 * m_maxLogMembersSpinEdit.getCurrent();
		int serverMax = OsUtilsBase.getControlfileAttribute(3);
		logfiles = (logfiles < serverMax)? logfiles:serverMax;
		// Overwrites whatever log file count the user had entered, including one above the derived
		// value; with 8 instances and 3 members it becomes 48.
		m_maxLogfilesSpinEdit.setCurrent((short)logfiles);
		m_obj.setMaxLogfiles((short)logfiles);
	    }
	    m_obj.setMaxLogMembers((short)m_maxLogMembersSpinEdit.getCurrent());
	}
	catch(VboInsufficientInitException e) {
	}
    }

    /**
     * Applies only a ceiling, from getControlfileAttribute(5), and runs whether or not OPS is set,
     * although initializePage hides this row outside OPS.
     */
    private void onMaxLogHistoryChanged()
    {
	DBCAPropertySheet propSheet = (DBCAPropertySheet)getPS();
	Host host = propSheet.getHost();
	try
	{

	    int serverMax = OsUtilsBase.getControlfileAttribute(5);
	    int logHistory = m_maxLogHistorySpinEdit.getCurrent();
	    if(logHistory > serverMax)
	    {
		String [] args = new String[1];
		args[0] = String.valueOf(serverMax);
		host.getMessageHandler().showMessage(MessageFormat.
						     format(MAXLOGHISTORY_ULIMIT,
							    args));
		m_maxLogHistorySpinEdit.setCurrent(serverMax);
	    }
	    m_obj.setMaxLogHistory((short)m_maxLogHistorySpinEdit.getCurrent());
	}
	 catch (VboInsufficientInitException e) { }
    }

    /**
     * In OPS mode clamps instances to at least 8 and at most getControlfileAttribute(1). The log
     * file recomputation sits in the else branch, so it runs only when the entry was 8 or more;
     * raising a low entry to 8 leaves the log file count as it was. Outside OPS the value is
     * stored unchanged.
     */
    private void onMaxInstancesChanged()
    {

	DBCAPropertySheet propSheet = (DBCAPropertySheet)getPS();
	Host host = propSheet.getHost();
	try{
	    if(host.isOPS())
	    {

		int maxInstances = m_maxInstancesSpinEdit.getCurrent();
		if (maxInstances < 8)
		{
		    String []args = new String[1];
		    args[0] = String.valueOf(8);
		    host.getMessageHandler().showMessage(MessageFormat.
							 format(s_rbundle.getString ("MAXINSTANCES_LLIMIT"),
								args));
		    m_maxInstancesSpinEdit.setCurrent(8);
		}
		else
		{
		    int serverMax = OsUtilsBase.getControlfileAttribute(1);
		    if (maxInstances > serverMax)
		    {
			String [] args = new String[1];
			args[0] = String.valueOf(serverMax);
			host.getMessageHandler().
			    showMessage(MessageFormat.
					format(MAXINSTANCES_ULIMIT, args));
			m_maxInstancesSpinEdit.setCurrent(serverMax);
		    }

		    // Same derivation as in onMaxLogMembersChanged: the corrected instances times 2 times
		    // log members, capped at getControlfileAttribute(3), written to both spinner and
		    // object.
		    int logfiles = m_maxInstancesSpinEdit.getCurrent() * 2 * m_maxLogMembersSpinEdit.getCurrent();
		    serverMax = OsUtilsBase.getControlfileAttribute(3);
		    logfiles = (logfiles < serverMax)? logfiles:serverMax;
		    m_maxLogfilesSpinEdit.setCurrent((short)logfiles);
		    m_obj.setMaxLogfiles((short)logfiles);
		}

	    }
	    m_obj.setMaxInstances((short)m_maxInstancesSpinEdit.getCurrent());
	}
	 catch (VboInsufficientInitException e) { }

    }
    /**
     * Displays the layout alone in a 500 by 500 frame with a null object; initializePage is never
     * called, so the object is not read.
     */
    public static void main(String[] args)
    {
	DBCAVtogControlfileOptionPage page =
	    new DBCAVtogControlfileOptionPage(null);

	Frame fr = new Frame();
	page.onCreatePage();
	fr.add(page);
	fr.setSize(500, 500);
	fr.setVisible(true);

    }
}

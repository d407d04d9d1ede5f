package oracle.sysman.assistants.dbca.backend;

import java.util.Hashtable;
import java.util.StringTokenizer;
import java.util.Vector;

import oracle.sysman.assistants.util.step.StepID;
import oracle.sysman.assistants.util.step.dboption.DatabaseOption;

/**
 * Holds the option choices, custom scripts and error lists for each option; initOptions must run
 * first, or the option maps are null.
 */
public class DBOptionAttributes {

  private Hashtable   m_options;
  private Hashtable   m_cfgOptions;
  private boolean     m_isModified = false;
  private Vector      m_customScripts = new Vector(0);
  private boolean     m_bCustScripts;
  private Hashtable   m_ignorableErrors = new Hashtable(5);
  private String[] m_tbsNames;

  public void initOptions(DatabaseOption[] allOptions)
  {
    // Load factor 1 with two spare slots, so the table does not grow while all options are added.
    m_options = new Hashtable(allOptions.length + 2, 1);
    m_cfgOptions = new Hashtable(allOptions.length + 2, 1);

    for (int i = 0; i < allOptions.length; ++i)
    {
      // Every option starts as not selected in both maps.
      m_options.put(allOptions[i].getID(), new Boolean(false));
      m_cfgOptions.put(allOptions[i].getID(), new Boolean(false));
    }
  }

  public StepID[] getSelectedOptionIds() {
    // should not return null
    Vector selOptions = new Vector();
    // Only ids in StepManager.OPTION_IDS count, in that order; the result may be empty but is
    // never null.
    for (int i = 0; i < StepManager.OPTION_IDS.length; ++i) {
      StepID id = StepManager.OPTION_IDS[i];
      if (isOptionSelected(id)) {
        selOptions.addElement(id);
      }
    }

    StepID[] ids = new StepID[selOptions.size()];
    for (int i = 0; i < ids.length; ++i) {
      ids[i] = (StepID)selOptions.elementAt(i);
    }

    return ids;
  }

  public boolean isOptionSelected(StepID id)
  {
    // An unknown id returns false instead of throwing.
    Boolean sel = (Boolean)m_options.get(id);
    if (sel != null) {
      return sel.booleanValue();
    } else {
      return false;
    }
  }

  public boolean isCfgOptionSelected(StepID id)
  {
    Boolean sel = (Boolean)m_cfgOptions.get(id);
    if (sel != null) {
      return sel.booleanValue();
    } else {
      return false;
    }
  }

  public void setOptionSelected(boolean bsel, StepID id) {

    m_options.put(id, new Boolean(bsel));
  }

  public void setCfgOptionSelected(boolean bsel, StepID id) {

    m_cfgOptions.put(id, new Boolean(bsel));
  }

  // whether the options have been modified
  public boolean isModified()
  {
    return m_isModified;
  }


  public void setModified(boolean isModified)
  {
    m_isModified = isModified;
  }

  // run custom scripts or not? - boolean flag
  public boolean runCustomScripts()
  {
    return m_bCustScripts;
  }

  // set flag to run custom scripts
  public void setRunCustomScripts(boolean bRun)
  {
    m_bCustScripts = bRun;
  }

  public Vector getCustomScripts()
  {
    // Returns the stored vector, not a copy, so a caller's change affects this object.
    return m_customScripts;
  }

  // add custom scripts to an vector
  public void addCustomScript(String script)
  {
    m_customScripts.addElement(script);
  }

  /**
   * Method setIgnorableErrors
   * Description : Add an id string , vector of errors in the hashtable
   * @param id      -   string to be added as key
   * @param errors  -   Vector of errors corresponding to the ID(key)
   */
  public void setIgnorableErrors(String id, Vector errors)
  {
    m_ignorableErrors.put(id,errors);
  }

  /**
   * Method getIgnorableErrors
   * Description : get the vector of errors for the mentioned id
   * @param id      -   string used as key
   * @return        -   Vector containing ignorable errors corresponding to id(key),
   *                    empty if none were set
   */
  public Vector getIgnorableErrors(String id)
  {
    Vector retVec;
    if(m_ignorableErrors.get(id)!= null)
    {
      // Returns the stored vector itself; an empty vector is returned only when none was set.
      retVec = (Vector)m_ignorableErrors.get(id);
    }
    else
    {
      retVec= new Vector(0);
    }
    return retVec;
  }

  public static Vector tokenizeErrorString(String errorStr)
  {
    // Blank parts are dropped, e.g. "a, ,b" gives [a, b], since the trim is done after splitting.
    StringTokenizer st = new StringTokenizer(errorStr,",");
    Vector errors = new Vector(st.countTokens());
    int i =0;
    while(st.hasMoreTokens())
    {
      errors.addElement(st.nextToken().trim());
      i++;
    }
    return errors;
  }

  public static String deTokenizeErrors(Vector errors)
  {
    StringBuffer errBuf = new StringBuffer();
    for(int i=0; i<errors.size(); i++)
    {
      if(i==0)
      {
        errBuf.append((String)errors.elementAt(i));
      }
      else
      {
        // The new line goes before the comma, e.g. [a, b] gives "a\n,b"; tokenizeErrorString, with
        // its trim, reads it back.
        errBuf.append("\n," + (String)errors.elementAt(i));
      }
    }
    return errBuf.toString();
  }

  public void setTablespaceNames(String[] tbsNames)
  {
    m_tbsNames = tbsNames;
  }

  public String[] getTablespaceNames()
  {
    return m_tbsNames;
  }

  public void clear() {
    // Only the selections are cleared; after this isOptionSelected is false for every id until it
    // is set again.
    m_options.clear();
  }
}

/*
 * Stand-in for the step framework's step identities: named objects compared by reference.
 * toString() is the name (the option name written in templates); getStepID(name) finds an id by
 * name, ignoring case, or returns null.
 *
 * Contract for the program's ids (backend.DBCAStepID extends StepID):
 *     public static final DBCAStepID DB_ENTRY =
 *         new DBCAStepID("DB_ENTRY", "oracle.sysman.assistants.dbca.backend.DBEntryStep");
 * with a constructor that calls   super(name, stepClassName).
 * Every id registers itself by name when it is created (names must be unique, ignoring case;
 * a later id of the same name replaces the earlier one in getStepID). StepFactory builds the step
 * of an id that carries a class name by calling that class's public no-argument constructor;
 * ids without a class name (null) are the library's own, built by StepFactory itself.
 * Subclass ids are found by getStepID once their class has been loaded.
 * It does not persist or order ids.
 */
package oracle.sysman.assistants.util.step;

import java.util.Hashtable;

public class StepID
{
    private static final Hashtable s_ids = new Hashtable();

    public static final StepID CONFIGURE_SERVICES = new StepID("CONFIGURE_SERVICES", null);
    public static final StepID CWMLITE = new StepID("CWMLITE", null);
    public static final StepID DIR_SERVICE = new StepID("DIR_SERVICE", null);
    public static final StepID EM_REPOSITORY = new StepID("EM_REPOSITORY", null);
    public static final StepID IMEDIA = new StepID("IMEDIA", null);
    public static final StepID ISEARCH = new StepID("ISEARCH", null);
    public static final StepID ISEARCH_CONFIG = new StepID("ISEARCH_CONFIG", null);
    public static final StepID JSERVER = new StepID("JSERVER", null);
    public static final StepID ODM = new StepID("ODM", null);
    public static final StepID ODM_METADATA = new StepID("ODM_METADATA", null);
    public static final StepID OLS_OID_CONFIG = new StepID("OLS_OID_CONFIG", null);
    public static final StepID OMS = new StepID("OMS", null);
    public static final StepID ORACLE_TEXT = new StepID("ORACLE_TEXT", null);
    public static final StepID ORD_INST = new StepID("ORD_INST", null);
    public static final StepID PARALLEL_SERVER = new StepID("PARALLEL_SERVER", null);
    public static final StepID SAMPLE_SCHEMA = new StepID("SAMPLE_SCHEMA", null);
    public static final StepID SPATIAL = new StepID("SPATIAL", null);
    public static final StepID UPDATE_NET_FILES = new StepID("UPDATE_NET_FILES", null);
    public static final StepID UPDATE_NET_FILES_OPS = new StepID("UPDATE_NET_FILES_OPS", null);
    public static final StepID XDB_PROTOCOLS = new StepID("XDB_PROTOCOLS", null);

    private String m_name;
    private String m_stepClassName;

    protected StepID(String name, String stepClassName)
    {
        m_name = name;
        m_stepClassName = stepClassName;
        s_ids.put(name.toUpperCase(), this);
    }

    public static StepID getStepID(String name)
    {
        if (name == null)
            return null;
        return (StepID) s_ids.get(name.toUpperCase());
    }

    /** Class name of the step this id stands for, null for the library's own ids. */
    String getStepClassName()
    {
        return m_stepClassName;
    }

    public String toString()
    {
        return m_name;
    }
}

/*
 * Each constant pairs a step name with the fully qualified class of its step, built by prefixing
 * PACKAGE to the simple class name. The protected constructor limits new ids to this package and
 * to subclasses, so these constants are the fixed set the backend can refer to. Steps pass
 * getString results as their display names, so each step's key must exist in the string bundle.
 */
package oracle.sysman.assistants.dbca.backend;

import oracle.sysman.assistants.util.step.StepID;

/**
 * The program's own step ids. Each names the step class that StepFactory builds for it (by its
 * public no-argument constructor); getString gives a step's display name from the StringList
 * bundle.
 */
public class DBCAStepID extends StepID
{
    /**
     * Keeps the trailing dot, so PACKAGE + "DBEntryStep" forms a full class name.
     */
    private static final String PACKAGE = "oracle.sysman.assistants.dbca.backend.";
    public static final DBCAStepID DB_ENTRY =
        new DBCAStepID("DB_ENTRY", PACKAGE + "DBEntryStep");
    public static final DBCAStepID DB_CREATE_FILES =
        new DBCAStepID("DB_CREATE_FILES", PACKAGE + "DBCreateFilesStep");
    public static final DBCAStepID DB_CATALOG =
        new DBCAStepID("DB_CATALOG", PACKAGE + "DBCatalogStep");
    public static final DBCAStepID POST_DB_CREATION =
        new DBCAStepID("POST_DB_CREATION", PACKAGE + "PostDBCreationStep");
    public static final DBCAStepID CUSTOM_SCRIPT =
        new DBCAStepID("CUSTOM_SCRIPT", PACKAGE + "CustomScriptStep");
    public static final DBCAStepID COPY_JAR =
        new DBCAStepID("COPY_JAR", PACKAGE + "CopyJarStep");
    public static final DBCAStepID CLONE_DATA_GATHERING =
        new DBCAStepID("CLONE_DATA_GATHERING", PACKAGE + "CloneDataGatheringStep");
    public static final DBCAStepID CLONE_DATA_JARRING =
        new DBCAStepID("CLONE_DATA_JARRING", PACKAGE + "CloneDataJarringStep");
    public static final DBCAStepID CLONE_RMAN_COMPRESSION =
        new DBCAStepID("CLONE_RMAN_COMPRESSION", PACKAGE + "CloneRmanCompressionStep");
    public static final DBCAStepID CLONE_TEMPLATE_GEN =
        new DBCAStepID("CLONE_TEMPLATE_GEN", PACKAGE + "CloneTemplateGenStep");
    public static final DBCAStepID CLONE_DB_CREATION_UNJAR =
        new DBCAStepID("CLONE_DB_CREATION_UNJAR", PACKAGE + "CloneDBCreationUnjarStep");
    /**
     * The class name need not follow the id: this id maps to CloneRmanRestoreStep, and
     * INSTANCE_ADDITION_OPS below maps to AddInstanceStep.
     */
    public static final DBCAStepID CLONE_DB_CREATION_RMAN_RESTORE =
        new DBCAStepID("CLONE_DB_CREATION_RMAN_RESTORE", PACKAGE + "CloneRmanRestoreStep");
    public static final DBCAStepID CLONE_DB_CREATION =
        new DBCAStepID("CLONE_DB_CREATION", PACKAGE + "CloneDBCreationStep");
    /**
     * This class name has no "Step" suffix; the string must match the class as declared.
     */
    public static final DBCAStepID CLONE_POST_CREATE_SCRIPTS =
        new DBCAStepID("CLONE_POST_CREATE_SCRIPTS", PACKAGE + "ClonePostCreateScripts");
    public static final DBCAStepID GEN_TEMPLATE_FROM_DB =
        new DBCAStepID("GEN_TEMPLATE_FROM_DB", PACKAGE + "GenTemplateFromDBStep");
    public static final DBCAStepID SHUTDOWN_INSTANCE =
        new DBCAStepID("SHUTDOWN_INSTANCE", PACKAGE + "ShutdownInstanceStep");
    public static final DBCAStepID DELETE_DATAFILES_OPS =
        new DBCAStepID("DELETE_DATAFILES_OPS", PACKAGE + "DeleteDatafilesOPSStep");
    public static final DBCAStepID DELETE_DATAFILES =
        new DBCAStepID("DELETE_DATAFILES", PACKAGE + "DeleteDatafilesStep");
    public static final DBCAStepID PRE_DB_CONFIGURE =
        new DBCAStepID("PRE_DB_CONFIGURE", PACKAGE + "PreDBConfigureStep");
    public static final DBCAStepID POST_DB_CONFIGURE =
        new DBCAStepID("POST_DB_CONFIGURE", PACKAGE + "PostDBConfigureStep");
    public static final DBCAStepID INSTANCE_ADDITION_OPS =
        new DBCAStepID("INSTANCE_ADDITION_OPS", PACKAGE + "AddInstanceStep");
    public static final DBCAStepID POST_INSTANCE_MGMT =
        new DBCAStepID("POST_INSTANCE_MGMT", PACKAGE + "PostInstanceMgmtStep");
    public static final DBCAStepID INSTANCE_DELETION_OPS =
        new DBCAStepID("INSTANCE_DELETION_OPS", PACKAGE + "DeleteInstanceStep");
    public static final DBCAStepID INSTANCE_CREATION =
        new DBCAStepID("INSTANCE_CREATION", PACKAGE + "InstanceStep");
    public static final DBCAStepID INSTANCE_CREATION_OPS =
        new DBCAStepID("INSTANCE_CREATION_OPS", PACKAGE + "InstanceStepOPS");
    public static final DBCAStepID CHARACTER_SET =
        new DBCAStepID("CHARACTER_SET", PACKAGE + "CharSetStep");
    public static final DBCAStepID EM_CONFIG =
        new DBCAStepID("EM_CONFIG", PACKAGE + "EMConfigStep");
    public static final DBCAStepID ACCOUNT_LOCK =
        new DBCAStepID("ACCOUNT_LOCK", PACKAGE + "AccountLockStep");

    /**
     * Both strings are passed unchanged to StepID.
     */
    protected DBCAStepID(String name, String stepClassName)
    {
        super(name, stepClassName);
    }

    /** Text of the key in the backend's StringList bundle. */
    public static String getString(String key)
    {
        // Looks up the string resource of the backend resource singleton on each call.
        return BackendResource.getBackendResource().getStringResource().getString(key);
    }
}

/*
 * Stand-in for the util library's storage layout of a database (oracle.sysman.assistants.util.attributes.StorageAttributes).
 * Holds the storage records (oracle.sysman.vbo attribute objects) by kind - the class name the
 * program passes, e.g. "oracle.sysman.assistants.dbca.backend.vbo.vbog.DBCAVbogTablespace" - and
 * by object name, in the order they were set; derives the control_files value, a temporary
 * tablespace and the redo groups of each thread from them; keeps the undo tablespace of each
 * instance and the tablespace of each option; moves control files, datafiles and redo log members
 * to new locations. It creates, checks or sizes no file.
 */
package oracle.sysman.assistants.util.attributes;

import java.util.Enumeration;
import java.util.Hashtable;
import java.util.Vector;

import oracle.ops.mgmt.trace.Trace;
import oracle.sysman.assistants.util.step.StepID;
import oracle.sysman.vbo.VboAttributesObject;
import oracle.sysman.vbo.vbog.VbogControlfileAttributes;
import oracle.sysman.vbo.vbog.VbogControlfilePackage.VbogControlfileImage;
import oracle.sysman.vbo.vbog.VbogDatafileAttributes;
import oracle.sysman.vbo.vbog.VbogRedoLogGroupAttributes;
import oracle.sysman.vbo.vbog.VbogTablespaceAttributes;

public class StorageAttributes
{
    /** Object name of the (single) control file record. */
    public static final String CONTROL_FILE_NAME = "Controlfile";

    private static final String PREFIX = "oracle.sysman.assistants.dbca.backend.vbo.vbog.";
    private static final String CONTROLFILE = PREFIX + "DBCAVbogControlfile";
    private static final String DATAFILE = PREFIX + "DBCAVbogDatafile";
    private static final String REDO_LOG_GROUP = PREFIX + "DBCAVbogRedoLogGroup";
    private static final String TABLESPACE = PREFIX + "DBCAVbogTablespace";

    private Hashtable m_names = new Hashtable();       // class name -> Vector of object names
    private Hashtable m_objects = new Hashtable();     // class name -> Hashtable name -> record
    private Hashtable m_undoTablespaces = new Hashtable();
    private Hashtable m_optionTablespaces = new Hashtable();

    public StorageAttributes()
    {
    }

    /** Adds or replaces a storage record (null removes it). */
    public void setAttribute(String className, String name, Object attributes)
    {
        Vector names = (Vector) m_names.get(className);
        Hashtable objects = (Hashtable) m_objects.get(className);
        if (names == null)
        {
            names = new Vector();
            objects = new Hashtable();
            m_names.put(className, names);
            m_objects.put(className, objects);
        }
        if (attributes == null)
        {
            names.removeElement(name);
            objects.remove(name);
            return;
        }
        if (!objects.containsKey(name))
            names.addElement(name);
        objects.put(name, attributes);
    }

    public Object getAttribute(String className, String name)
    {
        Hashtable objects = (Hashtable) m_objects.get(className);
        return (objects == null) ? null : objects.get(name);
    }

    public String[] getNames(String className)
    {
        Vector names = (Vector) m_names.get(className);
        String[] result = new String[(names == null) ? 0 : names.size()];
        if (names != null)
            names.copyInto(result);
        return result;
    }

    public VboAttributesObject[] getAttributeList(String className)
    {
        String[] names = getNames(className);
        VboAttributesObject[] result = new VboAttributesObject[names.length];
        for (int i = 0; i < names.length; i++)
            result[i] = (VboAttributesObject) getAttribute(className, names[i]);
        return result;
    }

    public VbogControlfileAttributes getControlfileAttributes()
    {
        return (VbogControlfileAttributes) getAttribute(CONTROLFILE, CONTROL_FILE_NAME);
    }

    /** The control_files value: ("folder/name", ...), variables kept. */
    public String getControlFiles()
    {
        StringBuffer files = new StringBuffer("(");
        VbogControlfileAttributes ctl = getControlfileAttributes();
        for (int i = 0; ctl != null && i < ctl.images.size(); i++)
        {
            VbogControlfileImage image = (VbogControlfileImage) ctl.images.elementAt(i);
            if (i > 0)
                files.append(", ");
            files.append("\"").append(image.filepath).append(image.name).append("\"");
        }
        return files.append(")").toString();
    }

    /** Name of a temporary tablespace (the first one), or null. */
    public String getATempTablespace()
    {
        String[] names = getNames(TABLESPACE);
        for (int i = 0; i < names.length; i++)
        {
            Object ts = getAttribute(TABLESPACE, names[i]);
            if (ts instanceof VbogTablespaceAttributes && ((VbogTablespaceAttributes) ts).temporary)
                return names[i];
        }
        return null;
    }

    /** Redo thread number (String) -> names of its redo log groups (String[]); no thread set means 1. */
    public Hashtable getThreadToGroupMap()
    {
        Hashtable groups = new Hashtable();
        String[] names = getNames(REDO_LOG_GROUP);
        for (int i = 0; i < names.length; i++)
        {
            VbogRedoLogGroupAttributes group = (VbogRedoLogGroupAttributes) getAttribute(REDO_LOG_GROUP, names[i]);
            String thread = String.valueOf(group.thread > 0 ? group.thread : 1);
            Vector list = (Vector) groups.get(thread);
            if (list == null)
            {
                list = new Vector();
                groups.put(thread, list);
            }
            list.addElement(names[i]);
        }
        Hashtable map = new Hashtable();
        Enumeration threads = groups.keys();
        while (threads.hasMoreElements())
        {
            String thread = (String) threads.nextElement();
            Vector list = (Vector) groups.get(thread);
            String[] groupNames = new String[list.size()];
            list.copyInto(groupNames);
            map.put(thread, groupNames);
        }
        return map;
    }

    public String getUndoTablespace(String instanceName)
    {
        return (String) m_undoTablespaces.get(instanceName);
    }

    public void setUndoTablespace(String instanceName, String tablespace)
    {
        m_undoTablespaces.put(instanceName, tablespace);
    }

    public String getOptionTablespaceName(StepID option)
    {
        return (String) m_optionTablespaces.get(option);
    }

    public void setOptionTablespace(StepID option, String tablespace)
    {
        m_optionTablespaces.put(option, tablespace);
    }

    /**
     * Moves the files to new locations: the i-th control file to paths[i] (taken round), the
     * datafiles and redo log members to paths[0], each under a {DB_UNIQUE_NAME} folder unless the
     * path already names the database. storageType 1 = ASM disk groups ("+GROUP"), else file
     * system folders. The OMF flag is only traced: the file names are kept either way.
     */
    public void updateStorageAttributes(int storageType, boolean omf, String[] paths)
    {
        Trace.out("updateStorageAttributes: type=" + storageType + " omf=" + omf);
        if (paths == null || paths.length == 0)
            return;
        VbogControlfileAttributes ctl = getControlfileAttributes();
        if (ctl != null)
        {
            ctl.OSMMode = (storageType == 1);
            for (int i = 0; i < ctl.images.size(); i++)
                ((VbogControlfileImage) ctl.images.elementAt(i)).filepath = folder(storageType, paths[i % paths.length]);
        }
        String dir = folder(storageType, paths[0]);
        String[] names = getNames(DATAFILE);
        for (int i = 0; i < names.length; i++)
        {
            VbogDatafileAttributes df = (VbogDatafileAttributes) getAttribute(DATAFILE, names[i]);
            df.name = dir + baseName(df.name);
        }
        names = getNames(REDO_LOG_GROUP);
        for (int i = 0; i < names.length; i++)
        {
            VbogRedoLogGroupAttributes group = (VbogRedoLogGroupAttributes) getAttribute(REDO_LOG_GROUP, names[i]);
            for (int j = 0; group.members != null && j < group.members.length; j++)
                group.members[j].filepath = dir;
        }
    }

    private static String folder(int storageType, String path)
    {
        String sep = (storageType == 1) ? "/" : CommonAttributes.FILE_SEPARATOR;
        String dir = path;
        if (!dir.endsWith(sep))
            dir = dir + sep;
        if (path.indexOf(CommonAttributes.getVariableWithMarkers("DB_UNIQUE_NAME")) < 0
            && path.indexOf(CommonAttributes.getVariableWithMarkers("DB_NAME")) < 0)
            dir = dir + CommonAttributes.getVariableWithMarkers("DB_UNIQUE_NAME") + sep;
        return dir;
    }

    private static String baseName(String file)
    {
        int cut = Math.max(file.lastIndexOf('/'), file.lastIndexOf('\\'));
        return file.substring(cut + 1);
    }
}

/*
 * Moves database templates between XML files and the attribute objects of one Host. getTemplates
 * and getTemplate parse each .dbt or .dbc file of the templates folder only to build a Template
 * record, which counts as a clone when the root has a DataFiles child. loadTemplate parses the
 * chosen file again and fills the host in a fixed order: common options, variables, init
 * parameters, storage, then clone data files, and only then records the template as current.
 * createTemplateDocument builds the reverse document from the host, and saveTemplate writes it as
 * UTF-8. Element names are matched ignoring case when read.
 */
package oracle.sysman.assistants.dbca.backend;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStreamWriter;
import java.io.PrintWriter;
import java.util.Arrays;
import java.util.Vector;

import oracle.ops.mgmt.trace.Trace;
import oracle.sysman.assistants.dbca.backend.template.CloneDatafileHandler;
import oracle.sysman.assistants.dbca.backend.template.CommonHandler;
import oracle.sysman.assistants.dbca.backend.template.ElementHandler;
import oracle.sysman.assistants.util.attributes.CommonAttributes;
import oracle.sysman.assistants.util.attributes.DBParameter;
import oracle.sysman.assistants.util.attributes.InitParamAttributes;
import oracle.sysman.assistants.util.attributes.StorageAttributes;
import oracle.sysman.assistants.util.attributes.Variable;
import oracle.sysman.vbo.vbog.VbogControlfileAttributes;
import oracle.sysman.vbo.vbog.VbogControlfilePackage.VbogControlfileImage;
import oracle.sysman.vbo.vbog.VbogDatafileAttributes;
import oracle.sysman.vbo.vbog.VbogRedoLogGroupAttributes;
import oracle.sysman.vbo.vbog.VbogRedoLogGroupPackage.VbogRedoLogMember;
import oracle.sysman.vbo.vbog.VbogTablespaceAttributes;
import oracle.xml.parser.v2.DOMParser;
import oracle.xml.parser.v2.XMLAttr;
import oracle.xml.parser.v2.XMLDocument;
import oracle.xml.parser.v2.XMLElement;
import oracle.xml.parser.v2.XMLParseException;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.NamedNodeMap;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;
import org.xml.sax.helpers.AttributesImpl;

/**
 * The templates of $ORACLE_HOME/assistants/dbca/templates: lists them, loads the chosen one into
 * the host's attributes, writes the host's attributes as a template document and deletes a
 * template. A template file looks like this (the sections are optional; DataFiles makes it a
 * clone template; sizes are in K or M):
 * <pre>
 * &lt;DatabaseTemplate name="..." description="..." predefined="true"&gt;
 *   &lt;CommonAttributes&gt; &lt;option name="JSERVER" value="true"/&gt; ... &lt;/CommonAttributes&gt;
 *   &lt;Variables&gt; &lt;variable name="..." value="..."/&gt; &lt;/Variables&gt;
 *   &lt;InitParamAttributes&gt;
 *     &lt;CharacterSets databaseCharacterSet="AL32UTF8" nationalCharacterSet="AL16UTF16"/&gt;
 *     &lt;initParam name="db_block_size" value="8192"/&gt; &lt;initParam name="..." value="" include="false"/&gt;
 *   &lt;/InitParamAttributes&gt;
 *   &lt;StorageAttributes&gt;
 *     &lt;ControlfileAttributes maxDatafiles="100" maxLogfiles="16" maxLogMembers="3" maxLogHistory="1" maxInstances="8"&gt;
 *       &lt;controlfile name="control01.ctl" filepath="{ORACLE_BASE}/oradata/{DB_UNIQUE_NAME}/"/&gt;
 *     &lt;/ControlfileAttributes&gt;
 *     &lt;tablespace name="SYSTEM" contents="PERMANENT|TEMPORARY|UNDO" local="true" blockSize="8192"&gt;
 *       &lt;datafile name="{ORACLE_BASE}/oradata/{DB_UNIQUE_NAME}/system01.dbf" size="300" unit="M"/&gt;
 *     &lt;/tablespace&gt;
 *     &lt;redoLogGroup name="1" thread="1" size="10" unit="M"&gt;
 *       &lt;member name="redo01.log" filepath="{ORACLE_BASE}/oradata/{DB_UNIQUE_NAME}/"/&gt;
 *     &lt;/redoLogGroup&gt;
 *   &lt;/StorageAttributes&gt;
 *   &lt;DataFiles&gt; ... (CloneDatafileHandler) &lt;/DataFiles&gt;
 * &lt;/DatabaseTemplate&gt;
 * </pre>
 */
public class TemplateManager
{
    /** Folder of the templates, relative to ORACLE_HOME. */
    public static final String TEMPLATES_FOLDER = "assistants" + CommonAttributes.FILE_SEPARATOR + "dbca"
        + CommonAttributes.FILE_SEPARATOR + "templates";

    /** File name endings of templates without and with data files. */
    public static final String TEMPLATE_EXTENSION = ".dbt";
    /**
     * getTemplates checks both endings against the lowercased file name, so "X.DBC" is listed too.
     * The ending does not decide isClone; getTemplate takes that from a DataFiles element inside
     * the file.
     */
    public static final String CLONE_TEMPLATE_EXTENSION = ".dbc";

    /**
     * These element names are shared by reading and writing. createTemplateDocument writes them in
     * this exact case, while children() finds them ignoring case, so a section spelled "VARIABLES"
     * still loads.
     */
    private static final String ROOT = "DatabaseTemplate";
    private static final String VARIABLES = "Variables";
    private static final String VARIABLE = "variable";
    private static final String INIT_PARAMS = "InitParamAttributes";
    private static final String CHARACTER_SETS = "CharacterSets";
    private static final String INIT_PARAM = "initParam";
    private static final String STORAGE = "StorageAttributes";
    private static final String CONTROLFILES = "ControlfileAttributes";
    private static final String CONTROLFILE = "controlfile";
    private static final String TABLESPACE = "tablespace";
    private static final String DATAFILE = "datafile";
    private static final String REDO_LOG_GROUP = "redoLogGroup";
    private static final String MEMBER = "member";

    /**
     * These full class names are used only as the kind keys passed to StorageAttributes by
     * loadStorage, loadTempfiles and createStorageElement. Entries stored by a load are found
     * again on writing only under the same four keys.
     */
    private static final String VBO = "oracle.sysman.assistants.dbca.backend.vbo.vbog.";
    private static final String VBO_CONTROLFILE = VBO + "DBCAVbogControlfile";
    private static final String VBO_TABLESPACE = VBO + "DBCAVbogTablespace";
    private static final String VBO_DATAFILE = VBO + "DBCAVbogDatafile";
    private static final String VBO_REDO_LOG_GROUP = VBO + "DBCAVbogRedoLogGroup";

    /**
     * Every load writes into this host's attribute objects, and saveTemplate reads from them, so
     * the manager and the host share the same objects.
     */
    private Host m_host;
    /**
     * Set only as the last step of loadTemplate. A load that throws part-way therefore keeps the
     * previous value, even though the host may already be partly changed. Cleared by
     * clearLoadedTemplate and by deleteTemplate of the same file.
     */
    private Template m_currentTemplate;
    // names of the init parameters a template gave, in order; they are the ones written back

    public TemplateManager(Host host)
    {
        m_host = host;
    }

    public String getTemplatesFolder()
    {
        // With ORACLE_HOME "/u01/oh" and a FILE_SEPARATOR of "/", this yields
        // "/u01/oh/assistants/dbca/templates". Nothing here checks that the folder exists.
        return m_host.getOracleHome() + CommonAttributes.FILE_SEPARATOR + TEMPLATES_FOLDER;
    }

    /** Full path of a template: a name without a folder is taken in the templates folder. */
    public String getTemplateFileName(String name)
    {
        // Only absolute paths are kept as given. "General_Purpose.dbt" becomes
        // "<folder>/General_Purpose.dbt", and a relative "sub/x.dbt" is also placed under the
        // templates folder, while "/tmp/x.dbt" is returned unchanged.
        if (new File(name).isAbsolute())
        {
            return name;
        }
        return getTemplatesFolder() + CommonAttributes.FILE_SEPARATOR + name;
    }

    /** The templates of the templates folder (Template), by file name. */
    public Vector getTemplates()
    {
        Vector templates = new Vector();
        String[] names = new File(getTemplatesFolder()).list();
        // File.list gives null when the folder is missing, is not a folder or cannot be read; all
        // these cases give an empty list.
        if (names == null)
        {
            return templates;
        }
        // Sorting the raw names uses String order, which is case-sensitive: "Z.dbt" comes before
        // "a.dbt".
        Arrays.sort(names);
        for (int i = 0; i < names.length; i++)
        {
            String lower = names[i].toLowerCase();
            if (lower.endsWith(TEMPLATE_EXTENSION) || lower.endsWith(CLONE_TEMPLATE_EXTENSION))
            {
                // getTemplate parses the whole file. Files that cannot be read or parsed come back
                // null and are left out, with only a trace line.
                Template template = getTemplate(names[i]);
                if (template != null)
                {
                    templates.addElement(template);
                }
            }
        }
        return templates;
    }

    /** The template of that name (or path), or null when there is no such readable template. */
    public Template getTemplate(String name)
    {
        String fileName = getTemplateFileName(name);
        try
        {
            // A missing file ends in IOException (FileNotFoundException) and a malformed one in
            // XMLParseException; both give null below. Runtime exceptions are not caught.
            Element root = parse(fileName).getDocumentElement();
            // The record's name is the bare file name. It is a clone when the root has a DataFiles
            // child, whatever the ending. It is predefined only when the root's predefined
            // attribute reads "true" in any case; an absent attribute reads as "" and so gives
            // false.
            return new Template(new File(fileName).getName(), fileName,
                                firstChild(root, CloneDatafileHandler.DATAFILES) != null,
                                "true".equalsIgnoreCase(root.getAttribute("predefined")));
        }
        catch (IOException e)
        {
            Trace.out("TemplateManager: cannot read " + fileName + ": " + e.getMessage());
        }
        catch (XMLParseException e)
        {
            Trace.out("TemplateManager: cannot parse " + fileName + ": " + e.getMessage());
        }
        return null;
    }

    /** The template loaded last, or null. */
    public Template getCurrentTemplate()
    {
        return m_currentTemplate;
    }

    /** Forgets the loaded template, so that the next choice is loaded again. */
    public void clearLoadedTemplate()
    {
        // After this, createTemplateDocument() builds from the host's attributes instead of
        // re-reading the file.
        m_currentTemplate = null;
    }

    /** True when the loaded template came with the installation. */
    public boolean isInstallTemplate()
    {
        return (m_currentTemplate != null) && m_currentTemplate.isPredefined();
    }

    /** Loads the template of that name (or path) into the host's attributes. */
    public void loadTemplate(String name) throws XMLParseException, IOException
    {
        // The file is parsed here and again in loadTemplate(Template). Because getTemplate
        // swallows parse errors, a malformed file is reported as the IOException below, not as an
        // XMLParseException.
        Template template = getTemplate(name);
        if (template == null)
        {
            throw new IOException(getTemplateFileName(name) + " is not a readable template");
        }
        loadTemplate(template);
    }

    /**
     * Loads the template into the host's attributes: options, variables, character sets, init
     * parameters (control_files follows the control files), control files, tablespaces with their
     * data files, redo log groups and, for a clone template, the data files to restore. The
     * template becomes the current one.
     */
    public void loadTemplate(Template template) throws XMLParseException, IOException
    {
        Trace.out("TemplateManager: loading " + template.getFileName());
        // Parsing comes first, so an unreadable or malformed file throws before any host attribute
        // is touched.
        Element root = parse(template.getFileName()).getDocumentElement();

        Element section = firstChild(root, "CommonAttributes");
        if (section != null)
        {
            replay(section, new CommonHandler(m_host));
        }
        // An absent section comes back null from firstChild, and the loaders then add nothing.
        // loadStorage still clears the stored storage entries, and loadInitParams still re-derives
        // undo management from the host's existing undo_management parameter.
        loadVariables(firstChild(root, VARIABLES));
        loadInitParams(firstChild(root, INIT_PARAMS));
        // Storage loads after init parameters because loadStorage sets control_files from the
        // stored control file entry. That replaces any control_files value the InitParamAttributes
        // section gave.
        loadStorage(firstChild(root, STORAGE));

        // Only the two file lists are reset on each load, so a template without DataFiles leaves
        // them empty. The source database name and jar fields keep earlier values until a clone
        // template sets them.
        CloneAttributes cloneAttr = m_host.getCloneAttributes();
        cloneAttr.m_datafiles = new Vector();
        cloneAttr.m_tempfiles = new Vector();
        section = firstChild(root, CloneDatafileHandler.DATAFILES);
        if (section != null)
        {
            CloneDatafileHandler handler = new CloneDatafileHandler(cloneAttr);
            replay(section, handler);
            cloneAttr.m_datafiles = (Vector) handler.getAttributes();
            cloneAttr.m_sourceDBName = handler.getSourceDBName();
            String jar = handler.getDatafilesJarFile();
            if (jar != null)
            {
                // Splits at the last '/' or platform separator. For "/stage/db/files.jar", cut is
                // 10, the location is "/stage/db/" and the name is "files.jar". With no separator,
                // cut is 0, the location is "" and the whole string is the name.
                int cut = Math.max(jar.lastIndexOf('/'), jar.lastIndexOf(File.separatorChar)) + 1;
                cloneAttr.m_jarFileLocation = jar.substring(0, cut);
                cloneAttr.m_jarFileName = jar.substring(cut);
            }
            // Must follow loadStorage, because the temp files are derived from the tablespaces and
            // data files just stored.
            loadTempfiles(cloneAttr);
        }
        m_currentTemplate = template;
    }

    private void loadVariables(Element section)
    {
        Vector variables = m_host.getCommonAttributes().getVariables();
        Element[] elems = children(section, VARIABLE);
        for (int i = 0; i < elems.length; i++)
        {
            String name = elems[i].getAttribute("name");
            String value = elems[i].getAttribute("value");
            Variable known = null;
            // The search stops at the first variable with exactly the same name, case included. A
            // new name is appended, and an editable variable takes the template's value. A
            // non-editable one keeps its value, so templates cannot change those. An absent value
            // attribute reads as "".
            for (int j = 0; j < variables.size() && known == null; j++)
            {
                if (((Variable) variables.elementAt(j)).m_name.equals(name))
                {
                    known = (Variable) variables.elementAt(j);
                }
            }
            if (known == null)
            {
                variables.addElement(new Variable(name, value));
            }
            else if (known.m_canEdit)
            {
                known.m_value = value;
            }
        }
    }

    private void loadInitParams(Element section)
    {
        InitParamAttributes initAttr = m_host.getInitParamAttributes();
        Element charSets = firstChild(section, CHARACTER_SETS);
        // Each character set is set only when its attribute is present, so a missing one keeps the
        // host's current value.
        if (charSets != null && charSets.hasAttribute("databaseCharacterSet"))
        {
            initAttr.setCharacterSet(charSets.getAttribute("databaseCharacterSet"));
        }
        if (charSets != null && charSets.hasAttribute("nationalCharacterSet"))
        {
            initAttr.setNationalCharacterSet(charSets.getAttribute("nationalCharacterSet"));
        }
        Element[] elems = children(section, INIT_PARAM);
        for (int i = 0; i < elems.length; i++)
        {
            // include is true unless the attribute reads "false" in any case; an absent attribute
            // counts as included.
            setParameter(initAttr, elems[i].getAttribute("name"), elems[i].getAttribute("value"),
                         !"false".equalsIgnoreCase(elems[i].getAttribute("include")));
        }
        // Runs after every parameter is set. An undo_management value of "auto" with no include
        // attribute turns undo management on; include="false" or any other value turns it off. If
        // the host has no such parameter, the flag is left alone.
        DBParameter undo = initAttr.getDBParameter("undo_management");
        if (undo != null)
        {
            initAttr.setUndoManagement(undo.isInclude() && "AUTO".equalsIgnoreCase(undo.getStringValue()));
        }
    }

    private void setParameter(InitParamAttributes initAttr, String name, String value, boolean include)
    {
        // An existing parameter is updated in place and keeps its other settings; only unknown
        // names are added.
        DBParameter param = initAttr.getDBParameter(name);
        if (param == null)
        {
            initAttr.addDBParameter(new DBParameter(name, value, include), false);
        }
        else
        {
            param.setValue(value, include);
        }
    }

    private void loadStorage(Element section)
    {
        StorageAttributes storage = m_host.getStorageAtributes();
        // Every entry already stored under the four kinds is set to null before the template's
        // entries go in, so no attribute object of an earlier load is kept. A template without
        // StorageAttributes thus ends with no storage entries set.
        String[] kinds = {VBO_CONTROLFILE, VBO_TABLESPACE, VBO_DATAFILE, VBO_REDO_LOG_GROUP};
        for (int k = 0; k < kinds.length; k++)
        {
            String[] names = storage.getNames(kinds[k]);
            for (int i = 0; i < names.length; i++)
            {
                storage.setAttribute(kinds[k], names[i], null);
            }
        }

        Element ctl = firstChild(section, CONTROLFILES);
        if (ctl != null)
        {
            VbogControlfileAttributes ctlAttr = new VbogControlfileAttributes();
            // The control file entry is stored under one fixed name, so there is at most one. Its
            // images keep the order of the controlfile elements.
            ctlAttr.name = StorageAttributes.CONTROL_FILE_NAME;
            // number() gives 0 for an absent attribute. For text such as "100K" it throws
            // NumberFormatException, which is unchecked and not caught by loadTemplate.
            ctlAttr.maxDatafiles = number(ctl, "maxDatafiles");
            ctlAttr.maxLogfiles = number(ctl, "maxLogfiles");
            ctlAttr.maxLogMembers = number(ctl, "maxLogMembers");
            ctlAttr.maxLogHistory = number(ctl, "maxLogHistory");
            ctlAttr.maxInstances = number(ctl, "maxInstances");
            Element[] files = children(ctl, CONTROLFILE);
            for (int i = 0; i < files.length; i++)
            {
                VbogControlfileImage image = new VbogControlfileImage();
                image.name = files[i].getAttribute("name");
                image.filepath = files[i].getAttribute("filepath");
                ctlAttr.images.addElement(image);
            }
            storage.setAttribute(VBO_CONTROLFILE, ctlAttr.name, ctlAttr);
            // control_files is rebuilt from the control file entry just stored and is always
            // marked included.
            setParameter(m_host.getInitParamAttributes(), "control_files", storage.getControlFiles(), true);
        }

        Element[] tablespaces = children(section, TABLESPACE);
        for (int i = 0; i < tablespaces.length; i++)
        {
            VbogTablespaceAttributes ts = new VbogTablespaceAttributes();
            ts.name = tablespaces[i].getAttribute("name");
            String contents = tablespaces[i].getAttribute("contents");
            // "TEMPORARY" and "UNDO" each set one flag, ignoring case; "PERMANENT", any other text
            // or no attribute leave both false. A missing blockSize gives 0, which
            // createStorageElement leaves out again on writing.
            ts.temporary = "TEMPORARY".equalsIgnoreCase(contents);
            ts.undo = "UNDO".equalsIgnoreCase(contents);
            ts.local = "true".equalsIgnoreCase(tablespaces[i].getAttribute("local"));
            ts.blockSize = number(tablespaces[i], "blockSize");
            storage.setAttribute(VBO_TABLESPACE, ts.name, ts);

            Element[] files = children(tablespaces[i], DATAFILE);
            for (int j = 0; j < files.length; j++)
            {
                VbogDatafileAttributes df = new VbogDatafileAttributes();
                df.name = files[j].getAttribute("name");
                // A data file is tied to its tablespace only through this name, which
                // loadTempfiles and createStorageElement look up later.
                df.tablespace = ts.name;
                df.size = number(files[j], "size");
                // unit() gives code 4 for "M" and 2 otherwise, so "K", a missing unit or any other
                // text is read as KB.
                df.sizeUnit = unit(files[j]);
                storage.setAttribute(VBO_DATAFILE, df.name, df);
            }
        }

        Element[] groups = children(section, REDO_LOG_GROUP);
        for (int i = 0; i < groups.length; i++)
        {
            VbogRedoLogGroupAttributes group = new VbogRedoLogGroupAttributes();
            group.name = groups[i].getAttribute("name");
            group.thread = number(groups[i], "thread");
            group.fileSize = number(groups[i], "size");
            group.fileSizeUnit = unit(groups[i]);
            Element[] members = children(groups[i], MEMBER);
            // The array is sized from the member elements, so a group without members gets an
            // empty array rather than null.
            group.members = new VbogRedoLogMember[members.length];
            for (int j = 0; j < members.length; j++)
            {
                group.members[j] = new VbogRedoLogMember();
                group.members[j].memberName = members[j].getAttribute("name");
                group.members[j].filepath = members[j].getAttribute("filepath");
            }
            storage.setAttribute(VBO_REDO_LOG_GROUP, group.name, group);
        }
    }

    /** A clone template's temporary files are the data files of its temporary tablespaces. */
    private void loadTempfiles(CloneAttributes cloneAttr)
    {
        StorageAttributes storage = m_host.getStorageAtributes();
        String[] names = storage.getNames(VBO_DATAFILE);
        for (int i = 0; i < names.length; i++)
        {
            VbogDatafileAttributes df = (VbogDatafileAttributes) storage.getAttribute(VBO_DATAFILE, names[i]);
            // A data file whose tablespace is not stored gives null here and is skipped.
            VbogTablespaceAttributes ts = (VbogTablespaceAttributes) storage.getAttribute(VBO_TABLESPACE, df.tablespace);
            if (ts != null && ts.temporary)
            {
                // Sizes go out in KB: 20 with unit code 4 gives "20480", while 512 with code 2
                // stays "512".
                int kb = (df.sizeUnit == 4) ? df.size * 1024 : df.size;
                cloneAttr.m_tempfiles.addElement(new CloneTempfileAttributes(df.name, ts.name, String.valueOf(kb)));
            }
        }
    }

    /** The document of the current template file (of the host's attributes when none is loaded). */
    public XMLDocument createTemplateDocument() throws XMLParseException, IOException
    {
        // With a template loaded, the document is the file as it is on disk, so host changes made
        // after loading are not in it. saveTemplate uses the host version instead.
        if (m_currentTemplate == null)
        {
            return createTemplateDocument(m_host);
        }
        return parseDocument(m_currentTemplate.getFileName());
    }

    /**
     * A template document of the host's attributes, named after the host's template name and
     * description; a clone template when the host has data files to restore.
     */
    public XMLDocument createTemplateDocument(Host host)
    {
        XMLDocument doc = new XMLDocument();
        XMLElement root = (XMLElement) doc.createElement(ROOT);
        doc.appendChild(root);
        // setAttr skips null values, so a host without a template name or description gets a root
        // without those attributes.
        setAttr(doc, root, "name", host.getTemplateName());
        setAttr(doc, root, "description", host.getTemplateDesc());

        new CommonHandler(host).createElement(doc, root);

        // The Variables section is always written, even when empty. Only editable variables go in,
        // which matches loadVariables, since that ignores template values for known non-editable
        // ones.
        XMLElement section = child(doc, root, VARIABLES);
        Vector variables = host.getCommonAttributes().getVariables();
        for (int i = 0; i < variables.size(); i++)
        {
            Variable var = (Variable) variables.elementAt(i);
            if (var.m_canEdit)
            {
                XMLElement elem = child(doc, section, VARIABLE);
                setAttr(doc, elem, "name", var.m_name);
                setAttr(doc, elem, "value", var.m_value);
            }
        }

        InitParamAttributes initAttr = host.getInitParamAttributes();
        section = child(doc, root, INIT_PARAMS);
        // The CharacterSets element is always written; either attribute is left out when the
        // host's value is null.
        XMLElement elem = child(doc, section, CHARACTER_SETS);
        setAttr(doc, elem, "databaseCharacterSet", initAttr.getCharacterSet());
        setAttr(doc, elem, "nationalCharacterSet", initAttr.getNationalCharacterSet());
        DBParameter[] params = initAttr.getDBParameters();
        for (int i = 0; i < params.length; i++)
        {
            DBParameter param = params[i];
            // Only parameters with no instance are written, so per-instance values never reach the
            // template. A null value is written as "", and include="false" appears only for
            // excluded parameters, because loadInitParams treats a missing include as true.
            if (param.getInstance() == null)
            {
                elem = child(doc, section, INIT_PARAM);
                setAttr(doc, elem, "name", param.getName());
                setAttr(doc, elem, "value", (param.getStringValue() == null) ? "" : param.getStringValue());
                if (!param.isInclude())
                {
                    setAttr(doc, elem, "include", "false");
                }
            }
        }

        createStorageElement(doc, root, host.getStorageAtributes());

        CloneAttributes cloneAttr = host.getCloneAttributes();
        // The DataFiles section, which makes the file a clone template on reading, is written when
        // isModeSet(8) holds or there are data files to restore.
        if (cloneAttr != null && (host.isModeSet(8) || cloneAttr.m_datafiles.size() > 0))
        {
            new CloneDatafileHandler(cloneAttr).createElement(doc, root);
        }
        return doc;
    }

    private void createStorageElement(XMLDocument doc, XMLElement root, StorageAttributes storage)
    {
        XMLElement section = child(doc, root, STORAGE);
        VbogControlfileAttributes ctlAttr = storage.getControlfileAttributes();
        // ControlfileAttributes is written only when the storage has control file attributes; its
        // limits are written even when they are 0.
        if (ctlAttr != null)
        {
            XMLElement ctl = child(doc, section, CONTROLFILES);
            setAttr(doc, ctl, "maxDatafiles", String.valueOf(ctlAttr.maxDatafiles));
            setAttr(doc, ctl, "maxLogfiles", String.valueOf(ctlAttr.maxLogfiles));
            setAttr(doc, ctl, "maxLogMembers", String.valueOf(ctlAttr.maxLogMembers));
            setAttr(doc, ctl, "maxLogHistory", String.valueOf(ctlAttr.maxLogHistory));
            setAttr(doc, ctl, "maxInstances", String.valueOf(ctlAttr.maxInstances));
            for (int i = 0; i < ctlAttr.images.size(); i++)
            {
                VbogControlfileImage image = (VbogControlfileImage) ctlAttr.images.elementAt(i);
                XMLElement elem = child(doc, ctl, CONTROLFILE);
                setAttr(doc, elem, "name", image.name);
                setAttr(doc, elem, "filepath", image.filepath);
            }
        }

        String[] tablespaces = storage.getNames(VBO_TABLESPACE);
        String[] datafiles = storage.getNames(VBO_DATAFILE);
        for (int i = 0; i < tablespaces.length; i++)
        {
            VbogTablespaceAttributes ts = (VbogTablespaceAttributes) storage.getAttribute(VBO_TABLESPACE, tablespaces[i]);
            XMLElement elem = child(doc, section, TABLESPACE);
            setAttr(doc, elem, "name", ts.name);
            // undo wins over temporary when both flags are set.
            setAttr(doc, elem, "contents", ts.undo ? "UNDO" : (ts.temporary ? "TEMPORARY" : "PERMANENT"));
            setAttr(doc, elem, "local", String.valueOf(ts.local));
            if (ts.blockSize > 0)
            {
                setAttr(doc, elem, "blockSize", String.valueOf(ts.blockSize));
            }
            // Each tablespace scans every data file and takes those whose tablespace name matches,
            // ignoring case. A data file naming a tablespace that is not stored is never written.
            for (int j = 0; j < datafiles.length; j++)
            {
                VbogDatafileAttributes df = (VbogDatafileAttributes) storage.getAttribute(VBO_DATAFILE, datafiles[j]);
                if (ts.name.equalsIgnoreCase(df.tablespace))
                {
                    XMLElement file = child(doc, elem, DATAFILE);
                    setAttr(doc, file, "name", df.name);
                    setAttr(doc, file, "size", String.valueOf(df.size));
                    // Code 4 is written as "M" and every other code as "K", with the size
                    // unchanged: size 100 with code 4 gives size="100" unit="M".
                    setAttr(doc, file, "unit", (df.sizeUnit == 4) ? "M" : "K");
                }
            }
        }

        String[] groups = storage.getNames(VBO_REDO_LOG_GROUP);
        for (int i = 0; i < groups.length; i++)
        {
            VbogRedoLogGroupAttributes group = (VbogRedoLogGroupAttributes) storage.getAttribute(VBO_REDO_LOG_GROUP, groups[i]);
            XMLElement elem = child(doc, section, REDO_LOG_GROUP);
            setAttr(doc, elem, "name", group.name);
            setAttr(doc, elem, "thread", String.valueOf(group.thread));
            setAttr(doc, elem, "size", String.valueOf(group.fileSize));
            setAttr(doc, elem, "unit", (group.fileSizeUnit == 4) ? "M" : "K");
            // The null check lets a group with no members array be written with no member
            // elements.
            for (int j = 0; group.members != null && j < group.members.length; j++)
            {
                XMLElement member = child(doc, elem, MEMBER);
                setAttr(doc, member, "name", group.members[j].memberName);
                setAttr(doc, member, "filepath", group.members[j].filepath);
            }
        }
    }

    /** Writes the template document of the host's attributes to the file (its folder is made). */
    public void saveTemplate(String fileName) throws IOException
    {
        File file = new File(fileName);
        // getParentFile is null for a bare file name, which is then written relative to the
        // working folder. A mkdirs failure is not checked here; it shows up as the
        // FileOutputStream exception.
        if (file.getParentFile() != null)
        {
            file.getParentFile().mkdirs();
        }
        // An existing file is truncated and overwritten. The text is UTF-8 whatever the platform
        // default.
        PrintWriter out = new PrintWriter(new OutputStreamWriter(new FileOutputStream(file), "UTF-8"));
        try
        {
            // Uses the host version, not createTemplateDocument(), so the saved file reflects the
            // current attributes even when a template is loaded.
            createTemplateDocument(m_host).print(out);
            // PrintWriter hides write errors; checkError flushes and reports them, so a failed
            // write still throws. The file may then be left partly written.
            if (out.checkError())
            {
                throw new IOException("cannot write " + fileName);
            }
        }
        finally
        {
            out.close();
        }
        Trace.out("TemplateManager: saved " + fileName);
    }

    /** Deletes the template's file; the current template is forgotten if it was that one. */
    public boolean deleteTemplate(Template template)
    {
        Trace.out("TemplateManager: deleting " + template.getFileName());
        // Paths are compared exactly, case included. The current template is forgotten before the
        // delete and stays forgotten even when the delete fails.
        if (m_currentTemplate != null && m_currentTemplate.getFileName().equals(template.getFileName()))
        {
            clearLoadedTemplate();
        }
        // File.delete returns false when the file is missing or cannot be removed; no exception is
        // thrown.
        return new File(template.getFileName()).delete();
    }

    // ---- XML helpers

    private static Document parse(String fileName) throws XMLParseException, IOException
    {
        return (Document) parseDocument(fileName).getNode();
    }

    private static XMLDocument parseDocument(String fileName) throws XMLParseException, IOException
    {
        DOMParser parser = new DOMParser();
        // The stream is closed in finally, also when parsing throws. A new parser is made for each
        // call, so no state is shared between files.
        InputStream in = new FileInputStream(fileName);
        try
        {
            parser.parse(in);
        }
        finally
        {
            in.close();
        }
        return parser.getDocument();
    }

    /** Gives the handler the events of the element, of everything inside it and of its end. */
    private static void replay(Element elem, ElementHandler handler)
    {
        // Rebuilds handler events from an already parsed DOM subtree, so handlers written for
        // element events can read one section. The order is: start with attributes, every child in
        // document order, then end.
        AttributesImpl atts = new AttributesImpl();
        NamedNodeMap map = elem.getAttributes();
        for (int i = 0; i < map.getLength(); i++)
        {
            Node attr = map.item(i);
            // Each attribute gets an empty namespace, its node name as both local and qualified
            // name, and type "CDATA".
            atts.addAttribute("", attr.getNodeName(), attr.getNodeName(), "CDATA", attr.getNodeValue());
        }
        handler.startElement(elem.getTagName(), atts);
        for (Node node = elem.getFirstChild(); node != null; node = node.getNextSibling())
        {
            // Element children recurse depth-first. Each text or CDATA node goes whole in one
            // characters call, whitespace between elements included. Comments and processing
            // instructions are dropped.
            if (node.getNodeType() == Node.ELEMENT_NODE)
            {
                replay((Element) node, handler);
            }
            else if (node.getNodeType() == Node.TEXT_NODE || node.getNodeType() == Node.CDATA_SECTION_NODE)
            {
                char[] text = node.getNodeValue().toCharArray();
                handler.characters(text, 0, text.length);
            }
        }
        handler.endElement(elem.getTagName());
    }

    /** The child elements of that name (none for a null parent). */
    private static Element[] children(Element parent, String name)
    {
        Vector found = new Vector();
        // Only direct children are searched. A null parent gives an empty array, which lets the
        // loaders take absent sections without their own null checks.
        if (parent != null)
        {
            NodeList nodes = parent.getChildNodes();
            for (int i = 0; i < nodes.getLength(); i++)
            {
                if (nodes.item(i).getNodeType() == Node.ELEMENT_NODE
                    && nodes.item(i).getNodeName().equalsIgnoreCase(name))
                {
                    found.addElement(nodes.item(i));
                }
            }
        }
        Element[] elems = new Element[found.size()];
        found.copyInto(elems);
        return elems;
    }

    private static Element firstChild(Element parent, String name)
    {
        Element[] elems = children(parent, name);
        // Later elements of the same name are ignored: with two Variables sections, only the first
        // is loaded.
        return (elems.length == 0) ? null : elems[0];
    }

    private static int number(Element elem, String name)
    {
        // getAttribute gives "" for an absent attribute, hence 0; " 8192 " is trimmed to 8192.
        String value = elem.getAttribute(name).trim();
        return (value.length() == 0) ? 0 : Integer.parseInt(value);
    }

    /** 4 (MB) for unit "M", else 2 (KB). */
    private static short unit(Element elem)
    {
        return (short) ("M".equalsIgnoreCase(elem.getAttribute("unit")) ? 4 : 2);
    }

    private static XMLElement child(XMLDocument doc, XMLElement parent, String name)
    {
        // The element is appended at once, so the order of child calls is the order in the written
        // document.
        XMLElement elem = (XMLElement) doc.createElement(name);
        parent.appendChild(elem);
        return elem;
    }

    private static void setAttr(XMLDocument doc, XMLElement elem, String name, String value)
    {
        // A null value leaves the attribute out instead of writing it empty; on reading,
        // getAttribute then gives "".
        if (value != null)
        {
            XMLAttr attr = (XMLAttr) doc.createAttribute(name);
            attr.setNodeValue(value);
            elem.setAttributeNode(attr);
        }
    }
}

/*
 * Carries the list of cloned datafiles between CloneAttributes and a DataFiles XML element, in
 * both directions. For writing, the constructor turns the jar location, the source database name
 * and each datafile into Tag objects, and createElement emits them as Location, SourceDBName and
 * one Name element per file with id, Tablespace, Contents and Size attributes. For reading,
 * SAX-style callbacks run in order: startElement captures a file's attributes, characters collects
 * text, and endElement turns each finished Name into a CloneDatafileAttributes and stores Location
 * and SourceDBName. Parsed results are read afterwards through getAttributes, getDatafilesJarFile
 * and getSourceDBName.
 */
package oracle.sysman.assistants.dbca.backend.template;

import java.util.Vector;

import oracle.sysman.assistants.dbca.backend.CloneAttributes;
import oracle.sysman.assistants.dbca.backend.CloneDatafileAttributes;
import oracle.xml.parser.v2.XMLAttr;
import oracle.xml.parser.v2.XMLDocument;
import oracle.xml.parser.v2.XMLElement;

import org.xml.sax.Attributes;

public class CloneDatafileHandler extends ElementHandler 
{

    public static final String DATAFILES = "DataFiles";
    public static final String LOCATION = "Location";
    public static final String SOURCE_DB = "SourceDBName";
    public static final String ID = "id";
    public static final String FILE_NAME = "Name";
    public static final String TABLE_SPACE = "Tablespace";
    public static final String CONTENTS = "Contents";
    public static final String SIZE = "Size";

    private Tag locationTag;
    private Tag sourceDBTag;
    private Tag fileTagList[];
    /**
     * Row i holds the four attribute tags of the file at index i of fileTagList, always in the
     * order id, Tablespace, Contents, Size.
     */
    private Tag m_fileAttrArrays[][];
    /**
     * Text may arrive in several chunks, so it is appended here and read only in endElement.
     */
    private StringBuffer elemValue = new StringBuffer();
    private String m_datafilesJarFile;
    private String m_sourceDBName;
    /**
     * Filled by endElement and returned by getAttributes. It starts empty and this class never
     * clears it.
     */
    private Vector m_newDatafiles;
    private String m_id;
    private String m_size;
    private String m_tblSpace;
    private String m_tblSpaceContents;

    public CloneDatafileHandler(CloneAttributes cloneAttr)
    {
        Vector datafiles = cloneAttr.m_datafiles;
        String newDatafilesJarFile = cloneAttr.m_jarFileLocation + cloneAttr.m_jarFileName;

        m_newDatafiles = new Vector();

        if (newDatafilesJarFile != null)
        {
            locationTag = new Tag(LOCATION, newDatafilesJarFile);
        }
        if (cloneAttr.m_sourceDBName != null)
        {
            sourceDBTag = new Tag(SOURCE_DB, cloneAttr.m_sourceDBName);
        }
        if (datafiles != null)
        {
            // Both arrays are sized to the datafile count, so index i in each refers to the same
            // file.
            m_fileAttrArrays = new Tag[datafiles.size()][];
            fileTagList = new Tag[datafiles.size()];

            for (int i = 0; i < datafiles.size(); i++)
            {
                m_fileAttrArrays[i] = new Tag[4];
                CloneDatafileAttributes file = (CloneDatafileAttributes) datafiles.elementAt(i);
                m_fileAttrArrays[i][0] = new Tag(ID, file.m_ID);
                m_fileAttrArrays[i][1] = new Tag(TABLE_SPACE, file.m_tblSpace);
                m_fileAttrArrays[i][2] = new Tag(CONTENTS, file.m_tblSpaceContents);
                m_fileAttrArrays[i][3] = new Tag(SIZE, file.m_size);

                fileTagList[i] = new Tag(FILE_NAME, file.getName());
            }
        }
    }

    public void createElement(XMLDocument doc, XMLElement parent)
    {
        XMLElement root = (XMLElement) doc.createElement(DATAFILES);

        createElement(doc, root, locationTag);
        createElement(doc, root, sourceDBTag);

        // Expects the constructor to have received datafiles, because fileTagList is created only
        // in that case.
        for (int i = 0; i < fileTagList.length; i++)
        {
            XMLElement fileRoot = (XMLElement) doc.createElement(fileTagList[i].getName());

            fileRoot.appendChild(doc.createTextNode(fileTagList[i].getValue()));

            for (int j = 0; j < m_fileAttrArrays[i].length; j++)
            {
                // Each tag becomes an attribute of the Name element, whose text is the file name
                // itself.
                XMLAttr attr = (XMLAttr) doc.createAttribute(m_fileAttrArrays[i][j].getName());

                attr.setNodeValue(m_fileAttrArrays[i][j].getValue());
                fileRoot.setAttributeNode(attr);
            }

            root.appendChild(fileRoot);
        }

        parent.appendChild(root);
    }

    public void startElement(String name, Attributes atts)
    {
        // Drops text left from any earlier element, so only this element's characters reach
        // endElement.
        elemValue.setLength(0);

        for (int i = 0; i < atts.getLength(); i++)
        {
            // Attribute names are matched ignoring case, so size or SIZE also fills m_size. Other
            // attributes are ignored.
            if (atts.getQName(i).equalsIgnoreCase(ID))
            {
                m_id = atts.getValue(i);
            }
            if (atts.getQName(i).equalsIgnoreCase(CONTENTS))
            {
                m_tblSpaceContents = atts.getValue(i);
            }
            if (atts.getQName(i).equalsIgnoreCase(TABLE_SPACE))
            {
                m_tblSpace = atts.getValue(i);
            }
            if (atts.getQName(i).equalsIgnoreCase(SIZE))
            {
                m_size = atts.getValue(i);
            }
        }
    }

    public void endElement(String name)
    {
        if (name.equalsIgnoreCase(LOCATION))
        {
            m_datafilesJarFile = elemValue.toString();
        }

        if (name.equalsIgnoreCase(SOURCE_DB))
        {
            m_sourceDBName = elemValue.toString();
        }

        if (name.equalsIgnoreCase(FILE_NAME))
        {
            // Uses the attributes captured when this Name started. For example, <Name id="1"
            // Size="100">x.dbf</Name> adds an entry named x.dbf whose tablespace and contents are
            // null.
            m_newDatafiles.addElement(new CloneDatafileAttributes(elemValue.toString(), m_tblSpace, m_id, m_size,
                m_tblSpaceContents));
        }

        // resetting
        m_id = null;
        // Clearing after every end tag stops a Name element that lacks an attribute, such as Size,
        // from taking the previous file's value.
        m_tblSpace = null;
        m_tblSpaceContents = null;
        m_size = null;
        elemValue.setLength(0);
    }

    public void characters(char cbuf[], int start, int len)
    {
        elemValue.append(new String(cbuf, start, len));
    }

    /**
     * Returns the parsed list, not the tags built by the constructor. It stays empty until Name
     * elements have been parsed.
     */
    public Object getAttributes() 
    {
        return m_newDatafiles;
    }

    public String getDatafilesJarFile()
    {
        return m_datafilesJarFile;
    }

    public String getSourceDBName()
    {
        return m_sourceDBName;
    }
}

/*
 * Writes and reads database option selections and their tablespaces as a CommonAttributes XML
 * element, using attribute objects taken from a Host. createElement emits one option element for
 * each of eleven fixed StepIDs, holding the selection flag and, when the option needs one and has
 * one, a tablespace child. While parsing, an option element updates the selection, set to false
 * when the option is not feasible for the Oracle home, and remembers its StepID. A tablespace
 * element that follows is then stored against that StepID. getAttributes returns the Host's
 * CommonAttributes.
 */
package oracle.sysman.assistants.dbca.backend.template;

import oracle.ops.mgmt.trace.Trace;
import oracle.sysman.assistants.dbca.backend.DBOptionAttributes;
import oracle.sysman.assistants.dbca.backend.Host;
import oracle.sysman.assistants.dbca.backend.StepManager;
import oracle.sysman.assistants.util.attributes.CommonAttributes;
import oracle.sysman.assistants.util.attributes.StorageAttributes;
import oracle.sysman.assistants.util.step.StepID;
import oracle.sysman.assistants.util.step.dboption.DBOptionStep;
import oracle.sysman.assistants.util.step.dboption.DatabaseOption;
import oracle.xml.parser.v2.XMLDocument;
import oracle.xml.parser.v2.XMLElement;

import org.xml.sax.Attributes;

public class CommonHandler extends ElementHandler 
{
    // class variables
    public static final String OPTION = "option";
    public static final String OPTION_TABLESPACE = "tablespace";

    // instance variables
    private StringBuffer elemValue = new StringBuffer();
    private CommonAttributes m_commonAttr;
    private DBOptionAttributes m_dbOptionAttr;
    private StorageAttributes m_storageAttr;
    private StepManager m_stepManager;
    /**
     * StepID of the last recognised option element. Tablespace elements are stored under it, and
     * while it is null they are ignored.
     */
    private StepID m_currentStepID;
    private Host m_host;

    public CommonHandler(Host host)
    {
        this.m_host = host;
        this.m_commonAttr = host.getCommonAttributes();
        this.m_dbOptionAttr = host.getDBOptionAttributes();
        this.m_storageAttr = host.getStorageAtributes();
        this.m_stepManager = host.getStepManager();
    }

    public void createElement(XMLDocument doc, XMLElement parent)
    {
        XMLElement root = (XMLElement) doc.createElement("CommonAttributes");

        // Without common attributes or a step manager the element is still appended, just with no
        // option children.
        if ((m_commonAttr != null) && (m_stepManager != null))
        {
            createOptionElem(doc, root, StepID.ISEARCH, StepID.ISEARCH.toString());
            createOptionElem(doc, root, StepID.OMS, StepID.OMS.toString());
            createOptionElem(doc, root, StepID.JSERVER, StepID.JSERVER.toString());
            createOptionElem(doc, root, StepID.SPATIAL, StepID.SPATIAL.toString());
            createOptionElem(doc, root, StepID.ODM, StepID.ODM.toString());
            createOptionElem(doc, root, StepID.IMEDIA, StepID.IMEDIA.toString());
            createOptionElem(doc, root, StepID.XDB_PROTOCOLS, StepID.XDB_PROTOCOLS.toString());
            createOptionElem(doc, root, StepID.ORACLE_TEXT, StepID.ORACLE_TEXT.toString());
            createOptionElem(doc, root, StepID.SAMPLE_SCHEMA, StepID.SAMPLE_SCHEMA.toString());
            createOptionElem(doc, root, StepID.CWMLITE, StepID.CWMLITE.toString());
            createOptionElem(doc, root, StepID.EM_REPOSITORY, StepID.EM_REPOSITORY.toString());

        }

        parent.appendChild(root);
    }

    /**
     * The attribute is named after optionName and holds whether stepID is currently selected in
     * the DBOption attributes.
     */
    private void createOptionElem(XMLDocument doc, XMLElement root, StepID stepID,
                                  String optionName)
    {
        XMLElement optionElem = (XMLElement) doc.createElement(OPTION);
        DBOptionStep option = (DBOptionStep) m_stepManager.getOption(stepID);
        Tag[] tag = new Tag[1];
        tag[0] = new Tag(optionName, m_dbOptionAttr.isOptionSelected(stepID));
        setAttribute(doc, optionElem, tag);

        // A tablespace child is written only when the option needs a tablespace and a name has
        // been set, and it carries that name in its id attribute.
        if (option.needsTablespace())
        {
            String tablespaceName = m_storageAttr.getOptionTablespaceName(stepID);
            if (tablespaceName != null)
            {
                XMLElement tablespace = (XMLElement) doc.createElement(OPTION_TABLESPACE);
                createAttr(doc, tablespace, "id", tablespaceName);
                optionElem.appendChild(tablespace);
            }
        }

        root.appendChild(optionElem);
    }

    public void startElement(String name, Attributes atts)
    {
        if (name.equalsIgnoreCase(OPTION_TABLESPACE))
        {
            // Only the first attribute is checked, so the tablespace name must be given in the
            // element's first attribute, named id.
            if ("id".equalsIgnoreCase(atts.getQName(0)))
            {
                if (m_currentStepID != null)
                {
                    m_storageAttr.setOptionTablespace(m_currentStepID, atts.getValue(0));
                }
            }
        }
        else if (name.equalsIgnoreCase(OPTION))
        {
            // Attributes are read by position, not by name: the first value is taken as the option
            // name and the second as the selection flag. Boolean.valueOf treats anything other
            // than "true", in any case, as false.
            String optionName = atts.getValue(0);
            boolean selected = Boolean.valueOf(atts.getValue(1)).booleanValue();
            StepID stepID = StepID.getStepID(optionName);

            if (stepID == null)
            {
                Trace.out("DBOptionStep not found: " + optionName);
                // Unknown option names are traced and skipped without changing any selection.
                return;
            }
            else
            {
                DatabaseOption option = m_stepManager.getOption(stepID);
                // checking feasibility if it is not, set it to false
                if (option.feasible(m_commonAttr.getOracleHome()))
                {
                    m_dbOptionAttr.setOptionSelected(selected, stepID);
                }
                else
                {
                    // For example, selected="true" in the XML is still stored as false when the
                    // option is not feasible.
                    m_dbOptionAttr.setOptionSelected(false, stepID);
                }

                // Set only for a recognised option, so the tablespace element that follows is
                // stored for this StepID.
                m_currentStepID = stepID;
            }
        }

        elemValue.setLength(0);
    }

    public void endElement(String name)
    {
        elemValue.setLength(0);
    }

    public void characters(char cbuf[], int start, int len)
    {
        elemValue.append(new String(cbuf, start, len));
    }
    
    public Object getAttributes()
    {
        // Parsing does not change this object: selections go to DBOptionAttributes and tablespaces
        // go to StorageAttributes.
        return m_commonAttr;
    }
}

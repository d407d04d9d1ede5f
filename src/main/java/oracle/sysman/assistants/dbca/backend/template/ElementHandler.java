package oracle.sysman.assistants.dbca.backend.template;

import oracle.xml.parser.v2.XMLAttr;
import oracle.xml.parser.v2.XMLDocument;
import oracle.xml.parser.v2.XMLElement;

import org.xml.sax.Attributes;

/**
 * Writes one section of a template document and reads it back. Writing appends the section's
 * element under the parent; reading gets the SAX-style events of the section's start tag, of
 * everything inside it and of its end tag, with qualified element names, after which
 * getAttributes() gives what was read.
 */
public abstract class ElementHandler
{
    public ElementHandler()
    {
    }

    /**
     * Appends this section's element, with everything it holds, under parent in doc.
     */
    public abstract void createElement(XMLDocument doc, XMLElement parent);

    public abstract void startElement(String name, Attributes atts);

    public abstract void endElement(String name);

    /**
     * Text inside the section, possibly split over several calls; only cbuf[start] to cbuf[start +
     * len - 1] belong to this call.
     */
    public abstract void characters(char cbuf[], int start, int len);

    public abstract Object getAttributes();

    /** Appends an element named after the tag with the tag's value as its text; no tag, nothing. */
    protected void createElement(XMLDocument doc, XMLElement parent, Tag tag)
    {
        if (tag == null)
        {
            return;
        }
        XMLElement elem = (XMLElement) doc.createElement(tag.getName());
        // A null value gives an empty element with no text node.
        if (tag.getValue() != null)
        {
            elem.appendChild(doc.createTextNode(tag.getValue()));
        }
        parent.appendChild(elem);
    }

    protected void createAttr(XMLDocument doc, XMLElement elem, String name, String value)
    {
        XMLAttr attr = (XMLAttr) doc.createAttribute(name);
        attr.setNodeValue(value);
        elem.setAttributeNode(attr);
    }

    /**
     * Writes each tag as two attributes, "name" (the tag's name) then "value" (its value), which
     * readers take by position. An element holds one tag this way.
     */
    protected void setAttribute(XMLDocument doc, XMLElement elem, Tag tags[])
    {
        // Each tag sets the same two attribute names, so a second tag on the same element replaces
        // the first pair.
        for (int i = 0; i < tags.length; i++)
        {
            createAttr(doc, elem, "name", tags[i].getName());
            createAttr(doc, elem, "value", tags[i].getValue());
        }
    }
}

/*
 * Stand-in for oracle.xml.parser.v2.XMLElement of the outside XML parser: an element, over the
 * JDK's DOM (see XMLNode).
 */
package oracle.xml.parser.v2;

import org.w3c.dom.Attr;
import org.w3c.dom.Element;

public class XMLElement extends XMLNode
{
    XMLElement(Element element)
    {
        super(element);
    }

    public void setAttributeNode(XMLAttr attr)
    {
        ((Element) m_node).setAttributeNode((Attr) attr.m_node);
    }
}

/*
 * Stand-in for oracle.xml.parser.v2.XMLAttr of the outside XML parser: an attribute, over the
 * JDK's DOM (see XMLNode; its value is set with setNodeValue).
 */
package oracle.xml.parser.v2;

import org.w3c.dom.Attr;

public class XMLAttr extends XMLNode
{
    XMLAttr(Attr attr)
    {
        super(attr);
    }
}

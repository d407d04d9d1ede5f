/*
 * Stand-in for the node type of the outside XML parser (oracle.xml.parser.v2): wraps a node of the
 * JDK's DOM (org.w3c.dom). getNode() gives the DOM node for anything the wrapper does not offer.
 * Text nodes made by XMLDocument.createTextNode are plain XMLNodes.
 */
package oracle.xml.parser.v2;

import org.w3c.dom.Node;

public class XMLNode
{
    protected Node m_node;

    protected XMLNode(Node node)
    {
        m_node = node;
    }

    public Node getNode()
    {
        return m_node;
    }

    /** Appends a child (an XMLNode or a DOM node) and returns it. */
    public Object appendChild(Object child)
    {
        m_node.appendChild(child instanceof XMLNode ? ((XMLNode) child).m_node : (Node) child);
        return child;
    }

    public void setNodeValue(String value)
    {
        m_node.setNodeValue(value);
    }
}

/*
 * Stand-in for oracle.xml.parser.v2.XMLDocument of the outside XML parser: a document over the
 * JDK's DOM. new XMLDocument() is empty (its root element is added with appendChild); DOMParser
 * reads one and XSLProcessor makes one. print writes it with the JDK's serializer: as HTML when the
 * root element is <html>, else as XML, indented.
 */
package oracle.xml.parser.v2;

import java.io.IOException;
import java.io.PrintWriter;

import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.parsers.ParserConfigurationException;
import javax.xml.transform.OutputKeys;
import javax.xml.transform.Transformer;
import javax.xml.transform.TransformerException;
import javax.xml.transform.TransformerFactory;
import javax.xml.transform.dom.DOMSource;
import javax.xml.transform.stream.StreamResult;

import org.w3c.dom.Document;
import org.w3c.dom.Element;

public class XMLDocument extends XMLNode
{
    public XMLDocument()
    {
        super(newDocument());
    }

    XMLDocument(Document document)
    {
        super(document);
    }

    private static Document newDocument()
    {
        try
        {
            return DocumentBuilderFactory.newInstance().newDocumentBuilder().newDocument();
        }
        catch (ParserConfigurationException e)
        {
            throw new IllegalStateException(e.getMessage());
        }
    }

    /** Returns an XMLElement. */
    public Object createElement(String name)
    {
        return new XMLElement(((Document) m_node).createElement(name));
    }

    /** Returns an XMLAttr. */
    public Object createAttribute(String name)
    {
        return new XMLAttr(((Document) m_node).createAttribute(name));
    }

    /** Returns an XMLNode. */
    public Object createTextNode(String text)
    {
        return new XMLNode(((Document) m_node).createTextNode(text));
    }

    public void print(PrintWriter out) throws IOException
    {
        try
        {
            Transformer t = TransformerFactory.newInstance().newTransformer();
            Element root = ((Document) m_node).getDocumentElement();
            boolean html = root != null && root.getNodeName().equalsIgnoreCase("html");
            t.setOutputProperty(OutputKeys.METHOD, html ? "html" : "xml");
            t.setOutputProperty(OutputKeys.INDENT, "yes");
            t.transform(new DOMSource(m_node), new StreamResult(out));
            out.flush();
        }
        catch (TransformerException e)
        {
            throw new IOException(e.getMessage());
        }
    }
}

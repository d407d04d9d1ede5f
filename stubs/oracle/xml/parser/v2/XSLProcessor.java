/*
 * Stand-in for the XSL processor of the outside XML parser (oracle.xml.parser.v2): transforms an
 * XMLDocument with a stylesheet (itself an XMLDocument) using the JDK's XSLT, giving a new
 * XMLDocument.
 */
package oracle.xml.parser.v2;

import javax.xml.transform.TransformerException;
import javax.xml.transform.TransformerFactory;
import javax.xml.transform.dom.DOMResult;
import javax.xml.transform.dom.DOMSource;

import org.w3c.dom.Document;

public class XSLProcessor
{
    public XSLProcessor()
    {
    }

    public XMLDocument processXSL(XMLDocument stylesheet, XMLDocument source) throws XSLException
    {
        try
        {
            DOMResult result = new DOMResult();
            TransformerFactory.newInstance().newTransformer(new DOMSource(stylesheet.m_node))
                .transform(new DOMSource(source.m_node), result);
            return new XMLDocument((Document) result.getNode());
        }
        catch (TransformerException e)
        {
            throw new XSLException(e.getMessage());
        }
    }
}

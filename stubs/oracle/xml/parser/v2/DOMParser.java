/*
 * Stand-in for the document parser of the outside XML parser (oracle.xml.parser.v2): reads an XML
 * document with the JDK's DOM parser (namespace-aware, so stylesheets can be read too; no
 * validation) into an XMLDocument.
 */
package oracle.xml.parser.v2;

import java.io.IOException;
import java.io.InputStream;

import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.parsers.ParserConfigurationException;

import org.xml.sax.SAXException;
import org.xml.sax.helpers.DefaultHandler;

public class DOMParser
{
    private XMLDocument m_document;

    public DOMParser()
    {
    }

    public void parse(InputStream in) throws XMLParseException, IOException
    {
        try
        {
            DocumentBuilderFactory factory = DocumentBuilderFactory.newInstance();
            factory.setNamespaceAware(true);
            DocumentBuilder builder = factory.newDocumentBuilder();
            builder.setErrorHandler(new DefaultHandler());
            m_document = new XMLDocument(builder.parse(in));
        }
        catch (SAXException e)
        {
            throw new XMLParseException(e.getMessage());
        }
        catch (ParserConfigurationException e)
        {
            throw new XMLParseException(e.getMessage());
        }
    }

    /** The document read by the last parse, or null. */
    public XMLDocument getDocument()
    {
        return m_document;
    }
}

/*
 * Stand-in for the exception oracle.xml.parser.v2.XMLParseException of the outside XML parser:
 * a document could not be parsed. It is a SAXException, so code that catches the JDK's SAX
 * exceptions also sees it. It adds nothing else.
 */
package oracle.xml.parser.v2;

import org.xml.sax.SAXException;

public class XMLParseException extends SAXException
{
    public XMLParseException(String message)
    {
        super(message);
    }
}

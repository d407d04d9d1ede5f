/*
 * Stand-in for the exception oracle.xml.parser.v2.XSLException of the outside library: XML parser
 * (an XSL transformation failed).
 * A plain exception carrying a message; it adds nothing else.
 */
package oracle.xml.parser.v2;

public class XSLException extends Exception
{
    public XSLException(String message)
    {
        super(message);
    }
}

/*
 * Stand-in for the help system's exception (oracle.help.library.helpset.HelpSetParseException):
 * a help set could not be read.
 */
package oracle.help.library.helpset;

public class HelpSetParseException extends Exception
{
    public HelpSetParseException(String msg)
    {
        super(msg);
    }
}

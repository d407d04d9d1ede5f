/*
 * Stand-in for the util library's exception thrown when a text holds a badly formed variable
 * marker (a "{" without its "}", or an empty name). A plain exception with a message.
 */
package oracle.sysman.assistants.util.attributes;

public class VariableFormatException extends Exception
{
    public VariableFormatException(String message)
    {
        super(message);
    }
}

/*
 * Stand-in for the util library's exception thrown when a text names a variable ({NAME}) that is
 * not defined. A plain exception with a message.
 */
package oracle.sysman.assistants.util.attributes;

public class VariableNotFoundException extends Exception
{
    public VariableNotFoundException(String message)
    {
        super(message);
    }
}

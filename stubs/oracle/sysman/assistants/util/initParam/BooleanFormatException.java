/*
 * Stand-in for the util library's exception thrown by InitParameterFile.getBooleanValue when a
 * parameter's value is neither TRUE nor FALSE. A plain exception with a message.
 */
package oracle.sysman.assistants.util.initParam;

public class BooleanFormatException extends Exception
{
    public BooleanFormatException(String message)
    {
        super(message);
    }
}

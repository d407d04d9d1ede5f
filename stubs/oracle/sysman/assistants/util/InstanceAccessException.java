/*
 * Stand-in for oracle.sysman.assistants.util.InstanceAccessException of the assistants library: the
 * instance registry could not be read or changed. A plain exception carrying a message.
 */
package oracle.sysman.assistants.util;

public class InstanceAccessException extends Exception
{
    public InstanceAccessException(String message)
    {
        super(message);
    }
}

/*
 * Stand-in for oracle.sysman.assistants.util.NetAPIException of the assistants library: a network
 * configuration file could not be read or changed. A plain exception carrying a message.
 */
package oracle.sysman.assistants.util;

public class NetAPIException extends Exception
{
    public NetAPIException(String message)
    {
        super(message);
    }
}

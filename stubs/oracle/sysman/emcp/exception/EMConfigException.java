/*
 * Stand-in for the exception oracle.sysman.emcp.exception.EMConfigException of the outside
 * library: EM configuration (the configuration failed).
 * A plain exception carrying a message; it adds nothing else.
 */
package oracle.sysman.emcp.exception;

public class EMConfigException extends Exception
{
    public EMConfigException(String message)
    {
        super(message);
    }
}

/*
 * Stand-in for the exception oracle.ops.mgmt.has.UtilException of the outside library: high-
 * availability utilities (a utility request failed).
 * A plain exception carrying a message; it adds nothing else.
 */
package oracle.ops.mgmt.has;

public class UtilException extends Exception
{
    public UtilException(String message)
    {
        super(message);
    }
}

/*
 * Stand-in for the exception oracle.ops.mgmt.database.ServiceException of the outside library:
 * cluster database management (a service request failed).
 * A plain exception carrying a message; it adds nothing else.
 */
package oracle.ops.mgmt.database;

public class ServiceException extends Exception
{
    public ServiceException(String message)
    {
        super(message);
    }
}

/*
 * Stand-in for the exception oracle.ops.mgmt.database.DatabaseException of the outside library:
 * cluster database management (a database request failed).
 * A plain exception carrying a message; it adds nothing else.
 */
package oracle.ops.mgmt.database;

public class DatabaseException extends Exception
{
    public DatabaseException(String message)
    {
        super(message);
    }
}

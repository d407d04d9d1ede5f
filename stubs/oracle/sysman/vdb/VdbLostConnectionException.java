/*
 * Stand-in for the database session library's exception (oracle.sysman.vdb.VdbLostConnectionException):
 * the connection to a database instance was lost or could not be made. No session code lives here.
 */
package oracle.sysman.vdb;

public class VdbLostConnectionException extends Exception
{
    public VdbLostConnectionException()
    {
        super();
    }

    public VdbLostConnectionException(String msg)
    {
        super(msg);
    }
}

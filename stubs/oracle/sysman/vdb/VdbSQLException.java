/*
 * Stand-in for the database session library's exception (oracle.sysman.vdb.VdbSQLException):
 * a statement sent through a session failed. No session code lives here.
 */
package oracle.sysman.vdb;

public class VdbSQLException extends Exception
{
    public VdbSQLException()
    {
        super();
    }

    public VdbSQLException(String msg)
    {
        super(msg);
    }
}

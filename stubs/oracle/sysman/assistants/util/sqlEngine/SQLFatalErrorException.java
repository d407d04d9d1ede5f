/*
 * Stand-in for the SQL engine's fatal error (checked). Only carries a message; the stand-in
 * engines raise it only for a login without a user name.
 */
package oracle.sysman.assistants.util.sqlEngine;

public class SQLFatalErrorException extends Exception
{
    public SQLFatalErrorException(String message)
    {
        super(message);
    }
}

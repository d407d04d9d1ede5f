/*
 * Stand-in for the SQL engine's fatal error (checked). Only carries a message; the stand-in
 * engines never raise it themselves since they run no SQL.
 */
package oracle.sysman.assistants.util.sqlEngine;

public class SQLFatalErrorException extends Exception
{
    public SQLFatalErrorException(String message)
    {
        super(message);
    }
}

/*
 * Stand-in for the SQL*Plus-driven engine session. Same plain stand-in as SQLEngine (records,
 * answers a query from the contents file dbca.sql.rows); it starts no program, so the
 * ORACLE_HOME it is given is not used.
 */
package oracle.sysman.assistants.util.sqlEngine;

import oracle.sysman.assistants.util.OracleHome;

public class SQLPlusEngine extends SQLEngine
{
    public SQLPlusEngine(String sid, OracleHome oracleHome)
    {
        super(sid);
    }
}

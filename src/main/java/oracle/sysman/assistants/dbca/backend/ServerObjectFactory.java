package oracle.sysman.assistants.dbca.backend;

import java.io.IOException;

import oracle.ops.mgmt.trace.Trace;
import oracle.sysman.assistants.util.sqlEngine.SQLEngine;
import oracle.sysman.assistants.util.sqlEngine.SQLFatalErrorException;
import oracle.sysman.vdb.VdbLostConnectionException;
import oracle.sysman.vdb.VdbSQLException;
import oracle.sysman.vxx.VxxTargetCredentials;

/**
 * Hands out auto-commit sessions to database instances (DatabaseAttributes and OSMAttributes
 * send their DDL through them). A session passes each statement to the SQL engine of the
 * instance, which only records it: no database server runs here.
 */
public class ServerObjectFactory
{
    /**
     * Each call builds a new SQLEngine for the instance, so call release() on every session to run
     * the engine's done().
     */
    public Session getAutoCommitSession(VxxTargetCredentials credentials, String instance)
        throws VdbLostConnectionException, VdbSQLException
    {
        // The credentials are only traced; the session never uses them.
        Trace.out("ServerObjectFactory: session to " + instance + " for " + credentials);
        return new Session(new SQLEngine(instance));
    }

    /** One auto-commit session to an instance. */
    public static class Session
    {
        private SQLEngine m_engine;

        Session(SQLEngine engine)
        {
            m_engine = engine;
        }

        public void executeDDL(String sql) throws VdbLostConnectionException, VdbSQLException
        {
            try
            {
                // Engine failures reach callers only as Vdb exceptions. An interrupt becomes a
                // lost connection and a fatal SQL error becomes a VdbSQLException, each keeping
                // only the message.
                m_engine.executeSql(sql);
            }
            catch (InterruptedException e)
            {
                throw new VdbLostConnectionException(e.getMessage());
            }
            catch (SQLFatalErrorException e)
            {
                throw new VdbSQLException(e.getMessage());
            }
        }

        /**
         * A failure in done() is traced, not thrown, so release() can sit in a finally block
         * without hiding the first error.
         */
        public void release()
        {
            try
            {
                m_engine.done();
            }
            catch (IOException e)
            {
                Trace.out(e);
            }
        }
    }
}

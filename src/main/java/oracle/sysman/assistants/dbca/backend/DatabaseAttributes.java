package oracle.sysman.assistants.dbca.backend;

import java.util.Locale;

import oracle.ops.mgmt.trace.Trace;
import oracle.sysman.assistants.util.attributes.CommonAttributes;
import oracle.sysman.assistants.util.attributes.DBParameter;
import oracle.sysman.vdb.VdbLostConnectionException;
import oracle.sysman.vdb.VdbSQLException;
import oracle.sysman.vxx.VxxTargetCredentials;

/**
 * Changes made on the running instances of a database through sessions of the server object
 * factory, connecting as the SYSDBA user with the role set here.
 */
public class DatabaseAttributes
{
    protected Host m_host;
    protected ServerObjectFactory m_sqlEngine;
    protected ServerObjectFactory.Session m_session;
    private String m_role;

    public DatabaseAttributes(ServerObjectFactory server, Host host)
    {
        m_sqlEngine = server;
        m_host = host;
    }

    public void setRole(String role)
    {
        m_role = role;
    }

    /**
     * The field is cleared, so a second call does nothing.
     */
    public void releaseSession()
    {
        if (m_session != null)
        {
            m_session.release();
            m_session = null;
        }
    }

    /**
     * Sets the parameter again, with its value from the init parameters, in the memory of each
     * instance, so that the instances act on it at once. True when it was set on one instance at
     * least; false when the parameter has no value.
     */
    public boolean bounceParameter(String[] instances, String paramName)
    {
        DBParameter param = m_host.getInitParamAttributes().getDBParameter(paramName);
        String value = (param == null) ? null : param.getStringValue();
        // An empty value counts as no value, and nothing is sent to any instance.
        if (value == null || value.length() == 0)
        {
            Trace.out("DatabaseAttributes.bounceParameter: no value for " + paramName);
            return false;
        }
        // True as soon as one instance accepts the change. A failure on another instance is only
        // traced.
        boolean status = false;
        for (int i = 0; i < instances.length; i++)
        {
            try
            {
                VxxTargetCredentials credentials = new VxxTargetCredentials(
                    CommonAttributes.SYSDBA_USER_NAME,
                    m_host.getCommonAttributes().getPassword(CommonAttributes.SYSDBA_USER_NAME),
                    instances[i], m_role, Locale.getDefault().toString());
                // Each instance gets its own session, released in the finally block, so m_session
                // never outlives one pass of the loop.
                m_session = m_sqlEngine.getAutoCommitSession(credentials, instances[i]);
                // SCOPE=MEMORY changes only the running instance named by SID, not the spfile. The
                // value goes into the statement as it is, so it must already be in SQL form,
                // quoted where needed.
                m_session.executeDDL("ALTER SYSTEM SET " + paramName + " = " + value
                                     + " SCOPE=MEMORY SID='" + instances[i] + "'");
                status = true;
            }
            catch (VdbLostConnectionException e)
            {
                Trace.out(e);
            }
            catch (VdbSQLException e)
            {
                Trace.out(e);
            }
            finally
            {
                releaseSession();
            }
        }
        return status;
    }
}

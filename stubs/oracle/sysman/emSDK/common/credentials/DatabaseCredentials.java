/*
 * Stand-in for oracle.sysman.emSDK.common.credentials.DatabaseCredentials of the EM SDK: a
 * database login (user, password, role). A value object; toString leaves the password out.
 */
package oracle.sysman.emSDK.common.credentials;

public class DatabaseCredentials
{
    private String m_user;
    private String m_password;
    private String m_role;

    public DatabaseCredentials(String user, String password, String role)
    {
        m_user = user;
        m_password = password;
        m_role = role;
    }

    public String toString()
    {
        return "user=" + m_user + " role=" + m_role;
    }
}

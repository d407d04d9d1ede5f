/*
 * Stand-in for the management library's target credentials (oracle.sysman.vxx.VxxTargetCredentials):
 * plain data for a connection (user, password, url host:port:sid, role, locale). It connects to
 * nothing; toString gives user, url and role, never the password.
 */
package oracle.sysman.vxx;

public class VxxTargetCredentials
{
    private String m_user;
    private String m_password;
    private String m_url;
    private String m_role;
    private String m_locale;

    public VxxTargetCredentials(String user, String password, String url, String role, String locale)
    {
        m_user = user;
        m_password = password;
        m_url = url;
        m_role = role;
        m_locale = locale;
    }

    public String toString()
    {
        return m_user + "@" + m_url + " as " + m_role;
    }
}

/*
 * Stand-in for oracle.sysman.assistants.util.NullSecurityManager of the assistants library: a
 * security manager that allows everything. It checks nothing. (JDKs from 18 on refuse
 * System.setSecurityManager unless started with -Djava.security.manager=allow.)
 */
package oracle.sysman.assistants.util;

import java.security.Permission;

@SuppressWarnings("removal")
public class NullSecurityManager extends SecurityManager
{
    public void checkPermission(Permission permission)
    {
    }

    public void checkPermission(Permission permission, Object context)
    {
    }
}

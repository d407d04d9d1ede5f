/*
 * Stand-in for oracle.sysman.assistants.util.OsUtilsWindows of the assistants library: the platform
 * layer for Windows (init, spfile and password files in <oracle home>\database). Windows services are
 * not touched: starting or waiting for a service is only recorded (see OsUtilsBase.record), and a
 * service counts as started once this run asked to start it.
 */
package oracle.sysman.assistants.util;

import java.util.Vector;

public class OsUtilsWindows extends OsUtilsBase
{
    private static Vector s_startedServices = new Vector();

    public String getDefaultInitDirName()
    {
        return "database";
    }

    public boolean isServiceStarted(String service)
    {
        return s_startedServices.contains(service);
    }

    public void startService(String service)
    {
        record("start service " + service);
        if (!s_startedServices.contains(service))
            s_startedServices.addElement(service);
    }

    public void waitForServiceOperation(String service, boolean start)
    {
        record("wait for service " + service + (start ? " to start" : " to stop"));
    }

    public boolean isSidServiceStarted(String sid)
    {
        return isServiceStarted("OracleService" + sid);
    }

    public void startSidService(String sid)
    {
        startService("OracleService" + sid);
    }
}

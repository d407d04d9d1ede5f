/*
 * Stand-in for oracle.sysman.assistants.util.Oradim of the assistants library: the Windows instance
 * registry, kept with the oradim tool (instance services, registry values, service dependencies).
 * Nothing is run: each oradim command and registry change is only recorded (OsUtilsBase.record);
 * the entries are also kept in the registry file of InstanceEntryManipulator so that the instances
 * can be listed.
 */
package oracle.sysman.assistants.util;

public class Oradim extends InstanceEntryManipulator
{
    public Oradim(String oracleHome)
    {
        super(oracleHome);
    }

    public void addEntry(String sid, boolean useSPFile, String user, String password) throws InstanceAccessException
    {
        OsUtilsBase.record(getEntryToScript(sid, useSPFile));
        super.addEntry(sid, useSPFile, user, password);
    }

    public void addOSMEntry(String sid, boolean useSPFile, String user, String password, boolean cluster)
        throws InstanceAccessException
    {
        OsUtilsBase.record(oradim() + " -new -asmsid " + sid + " -startmode manual" + (useSPFile ? " -spfile" : ""));
        super.addOSMEntry(sid, useSPFile, user, password, cluster);
    }

    public void removeEntry(String sid) throws InstanceAccessException
    {
        OsUtilsBase.record(oradim() + " -delete -sid " + sid);
        super.removeEntry(sid);
    }

    public void removeOSMEntry(String sid) throws InstanceAccessException
    {
        OsUtilsBase.record(oradim() + " -delete -asmsid " + sid);
        super.removeOSMEntry(sid);
    }

    public void addSidToRegistry(String sid) throws InstanceAccessException
    {
        OsUtilsBase.record("add ORACLE_SID " + sid + " to the registry of " + m_oracleHome);
    }

    public void deleteSidFromRegistry(String sid) throws InstanceAccessException
    {
        OsUtilsBase.record("delete ORACLE_SID " + sid + " from the registry of " + m_oracleHome);
    }

    public String getEntryToScript(String sid, boolean useSPFile)
    {
        return getEntryToScript(sid, false, useSPFile, false);
    }

    /** The oradim command that creates the SID's service (the two other flags are not used here). */
    public String getEntryToScript(String sid, boolean flag1, boolean useSPFile, boolean flag2)
    {
        return oradim() + " -new -sid " + sid.toUpperCase() + " -startmode manual" + (useSPFile ? " -spfile" : "");
    }

    public void createServiceDep(String service, String[] dependencies, Object unused) throws InstanceAccessException
    {
        StringBuffer list = new StringBuffer();
        for (int i = 0; i < dependencies.length; i++)
            list.append(i == 0 ? "" : ",").append(dependencies[i]);
        OsUtilsBase.record("make service " + service + " depend on " + list);
    }

    private String oradim()
    {
        return new OracleHome(m_oracleHome).getOradim();
    }
}

/*
 * Stand-in for the library steps UPDATE_NET_FILES and UPDATE_NET_FILES_OPS: the network files of a
 * new or deleted database, edited through NetworkUtils (the host's getNetworkUtil). The database's
 * alias in tnsnames.ora is its unique name (the global name without its domain, which a deletion
 * also knows), with sqlnet.ora's NAMES.DEFAULT_DOMAIN added when set. While a database is deleted
 * (the host's current mode 8192) the alias is removed; while a cluster instance is added or deleted
 * (4096, 2048) nothing changes, since every node is this machine; otherwise (creation) it is written
 * with the addresses of the listeners to update and the database's service name (its global name).
 * Cancel removes the alias. It talks to no listener and leaves listener.ora and sqlnet.ora alone.
 */
package oracle.sysman.assistants.util.step;

import oracle.ops.mgmt.trace.Trace;
import oracle.sysman.assistants.util.NetAPIException;
import oracle.sysman.assistants.util.NetworkUtils;
import oracle.sysman.assistants.util.attributes.CommonAttributes;

final class NetFilesStep extends BasicStep
{
    private static final int DELETE_INSTANCE_MODE = 2048;
    private static final int ADD_INSTANCE_MODE = 4096;
    private static final int DELETE_DATABASE_MODE = 8192;

    NetFilesStep(StepID id)
    {
        super(id);
    }

    protected void executeImpl(StepContext context)
        throws StepExecutionException, InterruptedException
    {
        CommonAttributes attr = context.getCommonAttributes();
        NetworkUtils net = context.getNetworkUtil();
        try
        {
            String alias = net.appendDefaultDomain(attr.getDBUniqueName());
            int mode = context.getCurrentMode();
            if (mode == DELETE_DATABASE_MODE)
            {
                Trace.out(getID() + ": removing the alias " + alias);
                net.deleteTNSEntry(alias);
            }
            else if (mode == DELETE_INSTANCE_MODE || mode == ADD_INSTANCE_MODE)
            {
                Trace.out(getID() + ": the nodes are this machine, whose listeners the alias " + alias
                          + " already names; nothing changed");
            }
            else
            {
                Trace.out(getID() + ": writing the alias " + alias);
                net.addDatabaseEntry(context.getListenersToUpdate(), alias, attr.getDBServiceName());
            }
        }
        catch (NetAPIException e)
        {
            Trace.out(e);
            throw new StepExecutionException(e.getMessage());
        }
    }

    public void cancel(StepContext context) throws StepExecutionException
    {
        NetworkUtils net = context.getNetworkUtil();
        try
        {
            net.deleteTNSEntry(net.appendDefaultDomain(context.getCommonAttributes().getDBUniqueName()));
        }
        catch (NetAPIException e)
        {
            Trace.out(e);
            throw new StepExecutionException(e.getMessage());
        }
    }

    public String getStepLogFileName()
    {
        return getID() + ".log";
    }
}

/*
 * Stand-in for the library step CONFIGURE_SERVICES: it makes the cluster registry's services of the
 * database (ClusterDatabaseUtils) those the host keeps for it (StepContext.getServices): services
 * no longer kept are removed, the others are recorded with their state and preferred instances.
 * No service is started or stopped, and no SQL is issued (the program implies none for services).
 * Cancel only records (trace) that it was asked.
 */
package oracle.sysman.assistants.util.step;

import java.util.Vector;

import oracle.ops.mgmt.database.ServiceException;
import oracle.ops.mgmt.trace.Trace;
import oracle.sysman.assistants.util.ClusterDatabaseUtils;
import oracle.sysman.assistants.util.attributes.CommonAttributes;
import oracle.sysman.assistants.util.ha.HAService;

final class ConfigureServicesStep extends BasicStep
{
    ConfigureServicesStep()
    {
        super(StepID.CONFIGURE_SERVICES);
    }

    protected void executeImpl(StepContext context)
        throws StepExecutionException, InterruptedException
    {
        CommonAttributes attr = context.getCommonAttributes();
        HAService[] services = context.getServices(attr.getDBUniqueName());
        ClusterDatabaseUtils clusterDb = attr.getOPSAttributes().getClustdbUtils();
        Trace.out(getID() + ": " + services.length + " service(s) for database " + attr.getDBUniqueName());
        try
        {
            HAService[] recorded = clusterDb.getHAServices();
            Vector removed = new Vector();
            for (int i = 0; i < recorded.length; i++)
            {
                boolean kept = false;
                for (int j = 0; j < services.length; j++)
                    kept = kept || services[j].getName().equals(recorded[i].getName());
                if (!kept)
                    removed.addElement(recorded[i]);
            }
            HAService[] toDelete = new HAService[removed.size()];
            removed.copyInto(toDelete);
            clusterDb.deleteHAServices(toDelete);
            clusterDb.modifyHAServices(services);
        }
        catch (ServiceException e)
        {
            Trace.out(e);
            throw new StepExecutionException(e.getMessage());
        }
    }

    public void cancel(StepContext context) throws StepExecutionException
    {
        Trace.out(getID() + ": asked to cancel for database "
                  + context.getCommonAttributes().getDBUniqueName() + " (nothing undone)");
    }

    public String getStepLogFileName()
    {
        return getID() + ".log";
    }
}

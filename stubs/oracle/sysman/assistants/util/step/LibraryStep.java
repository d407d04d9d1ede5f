/*
 * Stand-in for the library step DIR_SERVICE (directory service registration), which configures
 * something outside the database. It only records (trace) that it was asked to run or to cancel,
 * for which database, and returns: it does not talk to a directory server.
 */
package oracle.sysman.assistants.util.step;

import oracle.ops.mgmt.trace.Trace;

final class LibraryStep extends BasicStep
{
    LibraryStep(StepID id)
    {
        super(id);
    }

    protected void executeImpl(StepContext context)
        throws StepExecutionException, InterruptedException
    {
        Trace.out(getID() + ": asked to run for database " + context.getCommonAttributes().getGDBName()
                  + " (stand-in: nothing changed)");
    }

    public void cancel(StepContext context) throws StepExecutionException
    {
        Trace.out(getID() + ": asked to cancel for database " + context.getCommonAttributes().getGDBName()
                  + " (stand-in: nothing changed)");
    }

    public String getStepLogFileName()
    {
        return getID() + ".log";
    }
}

/*
 * Stand-in for the step framework's step factory: one step object per id, created on first use
 * and returned again afterwards (callers reInit it before reuse).
 * - An id carrying a class name (the program's ids, see StepID) is built with that class's public
 *   no-argument constructor.
 * - UPDATE_NET_FILES(_OPS) are NetFilesSteps (tnsnames.ora), DIR_SERVICE a recording step
 *   (LibraryStep); CONFIGURE_SERVICES is a ConfigureServicesStep.
 * - The other library ids (the eleven option ids, ORD_INST, ODM_METADATA, ISEARCH_CONFIG,
 *   OLS_OID_CONFIG, PARALLEL_SERVER) are dboption.DBOptionStep objects (ORD_INST an
 *   OrdInstDBOptionStep, ODM_METADATA an ODMMetadataStep) that run their script through the
 *   host's SQL session.
 * A subclass id without a class name, or a class that cannot be built, gives
 * StepCreationException. It does not load steps from files or configure them.
 */
package oracle.sysman.assistants.util.step;

import java.util.Hashtable;

import oracle.ops.mgmt.trace.Trace;
import oracle.sysman.assistants.util.step.dboption.DBOptionStep;
import oracle.sysman.assistants.util.step.dboption.ODMMetadataStep;
import oracle.sysman.assistants.util.step.dboption.OrdInstDBOptionStep;

public class StepFactory
{
    private static final Hashtable s_steps = new Hashtable();

    public static synchronized Step getStep(StepID id) throws StepCreationException
    {
        Step step = (Step) s_steps.get(id);
        if (step == null)
        {
            step = createStep(id);
            s_steps.put(id, step);
        }
        return step;
    }

    public static BasicStep getBasicStep(StepID id) throws StepCreationException
    {
        Step step = getStep(id);
        if (!(step instanceof BasicStep))
            throw new StepCreationException("Not a basic step: " + id);
        return (BasicStep) step;
    }

    private static Step createStep(StepID id) throws StepCreationException
    {
        if (id == null)
            throw new StepCreationException("No step id");
        String className = id.getStepClassName();
        if (className != null)
        {
            try
            {
                return (Step) Class.forName(className).getConstructor(new Class[0])
                    .newInstance(new Object[0]);
            }
            catch (Exception e)
            {
                Throwable cause = e.getCause() != null ? e.getCause() : e;
                Trace.out(cause);
                throw new StepCreationException("Cannot create step " + id + " (" + className
                                                + "): " + cause);
            }
        }
        if (id.getClass() != StepID.class)
            throw new StepCreationException("No step class for id: " + id);
        if (id == StepID.ORD_INST)
            return new OrdInstDBOptionStep();
        if (id == StepID.ODM_METADATA)
            return new ODMMetadataStep();
        if (id == StepID.CONFIGURE_SERVICES)
            return new ConfigureServicesStep();
        if (id == StepID.UPDATE_NET_FILES || id == StepID.UPDATE_NET_FILES_OPS)
            return new NetFilesStep(id);
        if (id == StepID.DIR_SERVICE)
            return new LibraryStep(id);
        return new DBOptionStep(id);
    }
}

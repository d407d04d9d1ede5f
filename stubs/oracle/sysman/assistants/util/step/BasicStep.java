/*
 * Stand-in for the step framework's basic step: a Step known by its id only (title = the id's
 * name, 100 progress units when the host runs it; as a sub-step it gets the units callStep gives).
 * Its undo does nothing. It adds no behaviour to Step.
 */
package oracle.sysman.assistants.util.step;

public abstract class BasicStep extends Step
{
    private static final int PROGRESS_UNIT = 100;

    protected BasicStep(StepID id)
    {
        super(id, id.toString(), PROGRESS_UNIT);
    }

    public void undo() throws StepExecutionException
    {
    }
}

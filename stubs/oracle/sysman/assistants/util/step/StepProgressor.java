/*
 * Stand-in for the step framework's progress sink (implemented by the program's SilentHost and by
 * ProgressDialog). It is only the callback contract; it does not show or store anything itself.
 *
 * How the framework and the host use it: the host names the operation and message, gives the step
 * titles (setSteps) and the sum of the steps' progress units (setTotal, see Step.getProgressUnits),
 * calls startProgressor, then progressToNextStep(true) before each step runs; while a step runs,
 * the step calls progress(n) with n more units done (an increment, never a total). Every step
 * reports exactly its own units by the time it ends. The host ends with setProgressDone(success)
 * and endProgressor.
 */
package oracle.sysman.assistants.util.step;

public interface StepProgressor
{
    public void setOperationName(String name);

    public void setOperationMessage(String message);

    public void setSteps(String[] stepNames);

    public void setTotal(int total);

    public void progressToNextStep(boolean bVal);

    public void startProgressor();

    public void endProgressor();

    public void progress(int unit);

    public void setProgressDone(boolean progressDone);
}

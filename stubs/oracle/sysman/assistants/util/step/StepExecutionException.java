/*
 * Stand-in for the step framework's failure of a step (checked). Only carries a message.
 */
package oracle.sysman.assistants.util.step;

public class StepExecutionException extends Exception
{
    public StepExecutionException(String message)
    {
        super(message);
    }
}

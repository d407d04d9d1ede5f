/*
 * Stand-in for the step framework's failure to build a step (unchecked): StepFactory throws it when
 * an id names no step class or the class cannot be created. Only carries a message.
 */
package oracle.sysman.assistants.util.step;

public class StepCreationException extends RuntimeException
{
    public StepCreationException(String message)
    {
        super(message);
    }
}

/*
 * Stand-in for the UI toolkit's task event: handed to Task.runTask; its source is the scheduler.
 */
package oracle.ewt.thread;

import java.util.EventObject;

public class TaskEvent extends EventObject
{
    public TaskEvent(Object source)
    {
        super(source);
    }
}

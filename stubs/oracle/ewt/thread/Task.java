/*
 * Stand-in for the UI toolkit's schedulable task: subclasses put their work in runTask.
 */
package oracle.ewt.thread;

public abstract class Task
{
    public Task()
    {
    }

    public abstract void runTask(TaskEvent e);
}

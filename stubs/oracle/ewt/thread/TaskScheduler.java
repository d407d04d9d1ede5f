/*
 * Stand-in for the UI toolkit's task scheduler: schedule(task, delay) returns at once and runs the
 * task on a thread of its own after the delay (milliseconds), not on the event thread, so the
 * task may open modal dialogs and run long work. No repeating tasks, no queue.
 */
package oracle.ewt.thread;

public class TaskScheduler
{
    public TaskScheduler()
    {
    }

    public void schedule(final Task task, final int delay)
    {
        Thread thread = new Thread("TaskScheduler")
        {
            public void run()
            {
                if (delay > 0)
                {
                    try
                    {
                        Thread.sleep(delay);
                    }
                    catch (InterruptedException e)
                    {
                        return;
                    }
                }
                task.runTask(new TaskEvent(TaskScheduler.this));
            }
        };
        thread.start();
    }
}

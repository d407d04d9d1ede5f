/*
 * Stand-in for the assistants library's WaitDialogProcess: the work a WaitDialog runs while it is
 * shown. doProcessing() is called on a worker thread, not on the event thread.
 */
package oracle.sysman.assistants.util;

public interface WaitDialogProcess
{
    public void doProcessing();
}

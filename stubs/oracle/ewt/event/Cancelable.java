/*
 * Stand-in for the UI toolkit's cancelable event interface: a listener calls cancel() to stop the
 * action the event announces (e.g. a table cell edit about to start).
 */
package oracle.ewt.event;

public interface Cancelable
{
    public void cancel();
}

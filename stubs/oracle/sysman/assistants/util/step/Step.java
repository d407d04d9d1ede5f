/*
 * Stand-in for the step framework's step: an identified unit of work with a title and a number of
 * progress units. It really runs the work (executeImpl of the subclass), runs sub-steps (callStep),
 * accounts progress to the host's StepProgressor and names the step log file under the host's
 * logging folder. It does not retry, skip, undo or time anything: the host decides that.
 *
 * Host contract: the host calls execute(context, progressor) for each step in order (it may skip a
 * step whose done() is true), cancel(context) / undo() when it gives up, and reInit() before a
 * step object is run again. A step reports exactly getProgressUnits() units to the progressor
 * (increments through StepProgressor.progress): progressByPercentage(p) reports p% of the step's
 * units, progress(n) n units, never more than the units left; what is left is reported when
 * executeImpl returns. A sub-step run by callStep(step, context, n) has n units, taken from the
 * calling step's.
 */
package oracle.sysman.assistants.util.step;

import java.io.File;
import java.util.Vector;

import oracle.ops.mgmt.trace.Trace;
import oracle.sysman.assistants.util.MessageHandler;

public abstract class Step
{
    private StepID m_id;
    private String m_title;
    private int m_progressUnits;
    private Vector m_ignorableErrors = new Vector();
    private boolean m_bExecuted = false;

    // set for the current run
    private StepContext m_context;
    private StepProgressor m_progressor;
    private Step m_caller;
    private int m_units;
    private int m_usedUnits;

    protected Step(StepID id, String title, int progressUnits)
    {
        m_id = id;
        m_title = title;
        m_progressUnits = progressUnits;
    }

    public StepID getID()
    {
        return m_id;
    }

    public String getTitle()
    {
        return m_title;
    }

    public int getProgressUnits()
    {
        return m_progressUnits;
    }

    /**
     * Runs this step as one of the host's steps, reporting its progress units to the progressor
     * (which may be null).
     */
    public void execute(StepContext context, StepProgressor progressor)
        throws StepExecutionException, InterruptedException
    {
        m_caller = null;
        m_progressor = progressor;
        run(context, m_progressUnits);
    }

    private void run(StepContext context, int units)
        throws StepExecutionException, InterruptedException
    {
        m_context = context;
        synchronized (this)
        {
            m_units = units;
            m_usedUnits = 0;
        }
        Trace.out("Step " + m_id + ": executing");
        executeImpl(context);
        progress(units);   // what is left of the step's units
        m_bExecuted = true;
        Trace.out("Step " + m_id + ": done");
    }

    protected abstract void executeImpl(StepContext context)
        throws StepExecutionException, InterruptedException;

    public abstract void undo() throws StepExecutionException;

    public abstract String getStepLogFileName();

    /** True once execute has completed (until reInit). */
    public boolean done()
    {
        return m_bExecuted;
    }

    public void cancel(StepContext context) throws StepExecutionException
    {
    }

    /**
     * Called with the SQL errors of this step that are not ignorable; true lets the step go on.
     */
    public boolean handleNonIgnorableError(String[] errors)
    {
        return false;
    }

    /** Makes the step ready to run again. */
    public void reInit()
    {
        m_bExecuted = false;
        synchronized (this)
        {
            m_usedUnits = 0;
        }
    }

    /** Runs a sub-step, giving it units of this step's progress. */
    protected void callStep(BasicStep step, StepContext context, int units)
        throws InterruptedException, StepExecutionException
    {
        Step sub = step;
        sub.m_caller = this;
        sub.m_progressor = m_progressor;
        sub.run(context, units);
    }

    public void progressByPercentage(int percent)
    {
        int units;
        synchronized (this)
        {
            units = m_units * percent / 100;
        }
        progress(units);
    }

    public void progress(int units)
    {
        synchronized (this)
        {
            units = Math.min(units, m_units - m_usedUnits);
            if (units <= 0)
                return;
            m_usedUnits += units;
        }
        if (m_caller != null)
            m_caller.progress(units);
        else if (m_progressor != null)
            m_progressor.progress(units);
    }

    /** The step log file: the host's logging folder and getStepLogFileName(). */
    public String getStepLogFile()
    {
        if (m_context == null || m_context.getLoggingFolder() == null)
            return getStepLogFileName();
        return m_context.getLoggingFolder() + File.separator + getStepLogFileName();
    }

    public MessageHandler getMessageHandler()
    {
        return m_context == null ? null : m_context.getMessageHandler();
    }

    /** SQL error codes (e.g. "ORA-00942") this step does not treat as errors. */
    public void setIgnorableErrors(Vector errors)
    {
        m_ignorableErrors = errors;
    }
}

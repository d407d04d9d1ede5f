/*
 * Stand-in for oracle.ops.mgmt.asm.ASMInstanceMode of the ASM management library: the mode flag
 * given to ASM-instance requests (the program passes true when it registers and starts instances,
 * false when it stops and removes them). It only keeps the flag, for the trace.
 */
package oracle.ops.mgmt.asm;

public class ASMInstanceMode
{
    private boolean m_mode;

    public ASMInstanceMode(boolean mode)
    {
        m_mode = mode;
    }

    public String toString()
    {
        return "ASMInstanceMode(" + m_mode + ")";
    }
}

/*
 * Stand-in for the exception oracle.ops.mgmt.asm.ASMInstanceRunningException of the outside
 * library: ASM management (the ASM instance is already running).
 * A plain exception carrying a message; it adds nothing else.
 */
package oracle.ops.mgmt.asm;

public class ASMInstanceRunningException extends ASMInstanceException
{
    public ASMInstanceRunningException(String message)
    {
        super(message);
    }
}

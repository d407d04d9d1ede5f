/*
 * Stand-in for the exception oracle.ops.mgmt.asm.ASMInstanceNotRunningException of the outside
 * library: ASM management (the ASM instance is not running).
 * A plain exception carrying a message; it adds nothing else.
 */
package oracle.ops.mgmt.asm;

public class ASMInstanceNotRunningException extends ASMInstanceException
{
    public ASMInstanceNotRunningException(String message)
    {
        super(message);
    }
}

/*
 * Stand-in for the exception oracle.ops.mgmt.asm.ASMInstanceNotExistException of the outside
 * library: ASM management (the ASM instance is not registered).
 * A plain exception carrying a message; it adds nothing else.
 */
package oracle.ops.mgmt.asm;

public class ASMInstanceNotExistException extends ASMInstanceException
{
    public ASMInstanceNotExistException(String message)
    {
        super(message);
    }
}

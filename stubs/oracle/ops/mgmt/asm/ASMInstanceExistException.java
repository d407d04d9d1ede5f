/*
 * Stand-in for the exception oracle.ops.mgmt.asm.ASMInstanceExistException of the outside library:
 * ASM management (the ASM instance is already registered).
 * A plain exception carrying a message; it adds nothing else.
 */
package oracle.ops.mgmt.asm;

public class ASMInstanceExistException extends ASMInstanceException
{
    public ASMInstanceExistException(String message)
    {
        super(message);
    }
}

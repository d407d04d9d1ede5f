/*
 * Stand-in for the exception oracle.ops.mgmt.asm.ASMInstanceException of the outside library: ASM
 * management (an ASM-instance request failed).
 * A plain exception carrying a message; it adds nothing else.
 */
package oracle.ops.mgmt.asm;

public class ASMInstanceException extends Exception
{
    public ASMInstanceException(String message)
    {
        super(message);
    }
}

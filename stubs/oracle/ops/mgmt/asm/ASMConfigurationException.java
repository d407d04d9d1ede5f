/*
 * Stand-in for the exception oracle.ops.mgmt.asm.ASMConfigurationException of the outside library:
 * ASM management (the ASM set-up of a node cannot be read).
 * A plain exception carrying a message; it adds nothing else.
 */
package oracle.ops.mgmt.asm;

public class ASMConfigurationException extends Exception
{
    public ASMConfigurationException(String message)
    {
        super(message);
    }
}

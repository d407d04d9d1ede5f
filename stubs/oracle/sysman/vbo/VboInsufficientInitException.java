/*
 * Stand-in for the storage object library's exception (oracle.sysman.vbo.VboInsufficientInitException):
 * thrown when a storage object is asked for a value it was never given.
 */
package oracle.sysman.vbo;

public class VboInsufficientInitException extends Exception
{
    public VboInsufficientInitException()
    {
        super();
    }

    public VboInsufficientInitException(String msg)
    {
        super(msg);
    }
}

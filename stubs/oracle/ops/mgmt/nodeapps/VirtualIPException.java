/*
 * Stand-in for the exception oracle.ops.mgmt.nodeapps.VirtualIPException of the outside library:
 * node applications (a virtual IP address cannot be found).
 * A plain exception carrying a message; it adds nothing else.
 */
package oracle.ops.mgmt.nodeapps;

public class VirtualIPException extends Exception
{
    public VirtualIPException(String message)
    {
        super(message);
    }
}

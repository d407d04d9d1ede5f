/*
 * Stand-in for oracle.ops.mgmt.nodeapps.VIPAddress of the node applications library: a virtual IP
 * address (host name, address, net mask) for a cluster database. A value object; it configures
 * no address.
 */
package oracle.ops.mgmt.nodeapps;

public class VIPAddress
{
    private String m_name;
    private String m_address;
    private String m_netmask;
    private Object m_interfaces;

    public VIPAddress(String name, String address, String netmask, Object interfaces)
    {
        m_name = name;
        m_address = address;
        m_netmask = netmask;
        m_interfaces = interfaces;
    }

    public String toString()
    {
        return m_name + "/" + m_address + "/" + m_netmask + (m_interfaces == null ? "" : "/" + m_interfaces);
    }
}

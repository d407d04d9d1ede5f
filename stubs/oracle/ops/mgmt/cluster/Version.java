/*
 * Stand-in for oracle.ops.mgmt.cluster.Version of the cluster management library: the version of
 * the installed software, handed to the ASM calls. The stand-in cluster has one software version
 * only, so this value object carries no data and the ASM stand-in does not look at it.
 */
package oracle.ops.mgmt.cluster;

public class Version
{
    public Version()
    {
    }
}

/*
 * Stand-in for oracle.sysman.assistants.util.InstanceEntryManagerOPS of the assistants library: gives
 * the instance registry editor of a cluster database's nodes.
 */
package oracle.sysman.assistants.util;

public class InstanceEntryManagerOPS
{
    public static InstanceEntryManipulatorOPS getInstanceEntryManipulator(String oracleHome, boolean sharedHome)
    {
        return new InstanceEntryManipulatorOPS(oracleHome, sharedHome);
    }
}

/*
 * Stand-in for oracle.ops.mgmt.database.Credentials of the cluster management library: the login
 * used to start or stop an instance. The program only passes empty credentials (operating-system
 * authentication), so this value object carries no data.
 */
package oracle.ops.mgmt.database;

public class Credentials
{
    public Credentials()
    {
    }
}

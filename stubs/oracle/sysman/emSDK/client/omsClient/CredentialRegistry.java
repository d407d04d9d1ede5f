/*
 * Stand-in for oracle.sysman.emSDK.client.omsClient.CredentialRegistry of the EM SDK: the EM
 * stand-alone credential store. The store's file belongs to EM, which cannot run here: the
 * stand-in records each request in the trace and reads or writes no file.
 */
package oracle.sysman.emSDK.client.omsClient;

import oracle.ops.mgmt.trace.Trace;
import oracle.sysman.emSDK.common.credentials.DatabaseCredentials;

public class CredentialRegistry
{
    public void load()
    {
        Trace.out("CredentialRegistry.load");
    }

    public void addDBCredential(String name, DatabaseCredentials credentials)
    {
        Trace.out("CredentialRegistry.addDBCredential: " + name + " " + credentials);
    }

    public void removeDBCredential(String name)
    {
        Trace.out("CredentialRegistry.removeDBCredential: " + name);
    }

    public void save()
    {
        Trace.out("CredentialRegistry.save");
    }
}

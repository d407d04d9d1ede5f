/*
 * Stand-in for oracle.sysman.emSDK.client.omsClient.Client of the EM SDK: a client of the EM
 * management service that hands out the stand-alone credential store. It connects to nothing.
 */
package oracle.sysman.emSDK.client.omsClient;

import oracle.ops.mgmt.trace.Trace;

public class Client
{
    public Client(Object connection)
    {
        Trace.out("omsClient.Client: connection=" + connection);
    }

    public CredentialRegistry getStandaloneStore()
    {
        return new CredentialRegistry();
    }
}

/*
 * Connects to ASM instances on cluster nodes as SYSDBA and runs administrative statements there,
 * using the session and SQL engine inherited from DatabaseAttributes. getConnection builds a
 * node:port:instance connect string. It reads the port from that node's listener.ora and falls
 * back to the local host's listeners, then to 1521. updateOSMParameter and mountDiskgroup walk the
 * given nodes and pick the first ASM instance on each. They call getConnection to fill m_session,
 * run ALTER SYSTEM or ALTER DISKGROUP ... MOUNT, and release the session after each node. Each
 * returns true if the statement succeeded at least once on some node.
 */
package oracle.sysman.assistants.dbca.backend.osm;

import java.io.File;
import java.util.Locale;

import oracle.net.config.Config;
import oracle.ops.mgmt.asm.ASM;
import oracle.ops.mgmt.asm.ASMConfigurationException;
import oracle.ops.mgmt.asm.ASMInstance;
import oracle.ops.mgmt.asm.ASMInstanceException;
import oracle.ops.mgmt.cluster.Version;
import oracle.ops.mgmt.trace.Trace;
import oracle.sysman.assistants.dbca.backend.DatabaseAttributes;
import oracle.sysman.assistants.dbca.backend.Host;
import oracle.sysman.assistants.dbca.backend.ServerObjectFactory;
import oracle.sysman.assistants.util.NetAPIException;
import oracle.sysman.assistants.util.NetworkUtils;
import oracle.sysman.assistants.util.OsUtilsBase;
import oracle.sysman.assistants.util.OsUtilsBaseOPS;
import oracle.sysman.assistants.util.attributes.CommonAttributes;
import oracle.sysman.assistants.util.attributes.DBParameter;
import oracle.sysman.vdb.VdbLostConnectionException;
import oracle.sysman.vdb.VdbSQLException;
import oracle.sysman.vxx.VxxTargetCredentials;

public  class OSMAttributes extends DatabaseAttributes
{
        //---------------------------------------------------------------------------
        public OSMAttributes(ServerObjectFactory vboServer, Host host) //GUI/HOST
    //---------------------------------------------------------------------------------------------------------------
        {
                super(vboServer, host);
    }


        //------------------------------------------------------------------------------------------------------
        public void getConnection(String instance, String node)
        throws VdbLostConnectionException, VdbSQLException
        //------------------------------------------------------------------------------------------------------
        {
                String url = null;
                // Stays null until a port is found; the finally block treats null as the signal to
                // try the next source.
                String port = null;
                try
                {
                        // The ASM instance's own Oracle home on that node decides which
                        // listener.ora is read for the port.
                        String oracleHome = ASM.getOracleHome(instance, node, new Version());
                        Trace.out("oracleHome=" + oracleHome);
                        NetworkUtils netUtils = new NetworkUtils(oracleHome);
                        Config netConfig = netUtils.getNetConfig();
                        String originalFileName = netUtils.getFilename(Config.LISTENER);
                        // Path of listener.ora under the ASM home on the target node, which can
                        // differ from originalFileName, the listener file the local NetworkUtils
                        // is set up with.
                        String listenerFileName = oracleHome + File.separator + "network" + File.separator + "admin" +
                                                          File.separator + "listener.ora";

                        //create a local copy of listener.ora
                        String tmpFileName = OsUtilsBase.getOsUtils().getUniqueFileName(originalFileName + "." + node);
                        Trace.out("originalFileName=" + originalFileName + " listenerFileName=" + listenerFileName +
                                          " tmpFileName=" + tmpFileName);

                        // Requires the host's OSMInstance to be an OSMInstanceRAC, or the cast
                        // throws. A shared home means the node's file can be copied by local path;
                        // otherwise it is fetched from the remote node.
                        boolean bShared = ((OSMInstanceRAC)OSMInstance.getInstance(m_host)).m_bShared;
                        Trace.out("bShared=" + bShared);

                        boolean bStatus = bShared ? OsUtilsBase.getOsUtils().copyFile(listenerFileName, tmpFileName) :
                                                                          OsUtilsBaseOPS.getOsUtilsOPS().copyFileFromNode(node, listenerFileName, tmpFileName);

                        Trace.out("Copied " + node + ":" + listenerFileName + " to " + tmpFileName + " status=" + bStatus);

                        // If the copy fails, port stays null and the fallback in finally applies.
                        if (bStatus) //succesfully copied from node. We now have the listener.ora file of the other node
                        {
                                //Swap file names and get the port
                                netConfig.setFilename(Config.LISTENER, tmpFileName);
                                // The LISTENER filename was just pointed at the copy, so this
                                // parses the other node's listeners. The next line restores the
                                // original name so later lookups use the local file again.
                                port = netUtils.getPortNum(netUtils.getListeners());
                                netConfig.setFilename(Config.LISTENER, originalFileName);

                                //Delete the temp file
                                OsUtilsBase.getOsUtils().deleteFile(tmpFileName);
                        }
                }
                catch (NetAPIException e)
                {
                        // NetAPIException is logged, while the two ASM exceptions below are
                        // ignored. In every one of these cases the finally block still supplies a
                        // port.
                        Trace.out(e);
                }
                catch (ASMConfigurationException e)
                {}
                catch (ASMInstanceException e)
                {}
                finally
                {
                        // Fallback order: first the port from the copied listener.ora, then the
                        // port of the local host's listeners, then 1521.
                        if (port == null)
                        {
                                try
                                {
                                        port = m_host.getNetworkUtil().getPortNum(m_host.getListenersToUpdate());
                                }
                                catch (NetAPIException e)
                                {
                                        Trace.out(e);
                                }
                        }
                        if (port == null)
                                port = String.valueOf(1521);
                }

                // Example: node n2, port 1521 and instance asm2 give n2:1521:asm2.
                url = node + ":" + port + ":" + instance;
                Trace.out("Connect url = " + url);

                // Logs in as the SYSDBA user with the password held by the host's OSMInstance and
                // the default locale's name.
                VxxTargetCredentials credentials =
                        new VxxTargetCredentials(CommonAttributes.SYSDBA_USER_NAME,
                                                 OSMInstance.getInstance(m_host).getPassword(), url, "SYSDBA", Locale.getDefault().toString());

                // Overwrites m_session. Both methods below call releaseSession in their finally
                // blocks once they are done with it.
                m_session = m_sqlEngine.getAutoCommitSession(credentials, instance);

                Trace.out("Connected to instance = " + instance);
        }

        //------------------------------------------------------------------------------------------------------
    public boolean updateOSMParameter(String[] nodes, DBParameter[] paramList)
        //------------------------------------------------------------------------------------------------------
        {

        boolean status = false;

                // A null or empty node list returns false without connecting anywhere.
                if (nodes ==null || nodes.length == 0)
            return status;

        String sqlStmt1 = null;
        String sqlStmt2 = null;
        String[][] result = null;
        String[] instances = null;
        Version version = new Version();

        // Check for each node if CSS daemon is running and if instance are running on thoes nodes

        for (int i=0; i<nodes.length; i++)
        {
            try
            {
                // On a configuration error the user is shown the message and the node is treated
                // as having no instances. The node is then skipped rather than ending the loop.
                instances = ASM.getInstances(nodes[i], version);
            }
            catch (ASMConfigurationException e)
            {
                Trace.out(e);
                m_host.getMessageHandler().showMessage(e.getMessage());
                instances = new String[0];
            }

            // reset the parameter on the first running instance on the given node

            try
            {
                // Only the first instance listed for the node is used, and unlike mountDiskgroup
                // it is not checked for running first. A connection failure is caught below and
                // only logged.
                if (instances.length > 0)
                {
                    getConnection(instances[0], nodes[i]);
                    Trace.out("Connected to instance = " + instances[0]);

                    for (int j=0; j < paramList.length; j++) {
                        // For a parameter named p with value 5 this gives ALTER SYSTEM SET p = 5.
                        // The value is inserted as-is, so string values must already carry their
                        // SQL quotes.
                        sqlStmt2 = "ALTER SYSTEM SET " + paramList[j].getName()
                                + " = " + paramList[j].getStringValue();

                        Trace.out("Trying to execute sqlStmt2 = " + sqlStmt2);
                        m_session.executeDDL(sqlStmt2);

                        // Set after each successful statement, so a single success on any node
                        // makes the result true even if later statements or nodes fail.
                        status=true;
                    }
                }
            }
            catch (Exception e)
            {
                   // Any exception, including one from a failed statement partway through
                   // paramList, ends work on this node only. The remaining parameters for that
                   // node are not tried.
                   Trace.out(e);
            }
            finally
            {
                // Runs once per node, so each iteration starts without an open session.
                releaseSession();
            }
        }

        return status;
        }

        //------------------------------------------------------------------------------------------------------
    public boolean mountDiskgroup(String[] nodes, String diskGroupName)
        //------------------------------------------------------------------------------------------------------
        {

        boolean status = false;

        if (nodes ==null || nodes.length == 0)
            return status;

        // A name containing a double quote is refused, since it would end the quoted identifier
        // built by quoteIdentifier early.
        if (diskGroupName == null || diskGroupName.indexOf('"') >= 0)
            return status;

        String sqlStmt = null;
        String[][] result = null;
        String[] instances = null;
        Version version = new Version();

        // Check for each node if CSS daemon is running and if instance are running on thoes nodes

        for (int i=0; i<nodes.length; i++)
        {
            try
            {
                instances = ASM.getInstances(nodes[i], version);
            }
            catch (ASMConfigurationException e)
            {
                Trace.out(e);
                m_host.getMessageHandler().showMessage(e.getMessage());
                instances = new String[0];
            }

            // Mount the diskgroup on the first instance of this node if it is running

            try
            {
                if (instances.length > 0)
                {
                    // Unlike updateOSMParameter, the instance must be running before a connection
                    // is attempted, so a stopped instance is skipped without an error.
                    String oracleHome = ASM.getOracleHome(instances[0], nodes[i], version);
                    ASMInstance asmInstance = new ASMInstance(instances[0], nodes[i], oracleHome, version);

                    if (asmInstance.isRunning())
                    {
                        getConnection(instances[0], nodes[i]);
                        Trace.out("Connected to instance = " + instances[0]);

                        // For diskGroupName data this builds ALTER DISKGROUP "DATA" MOUNT.
                        sqlStmt = "ALTER DISKGROUP " + quoteIdentifier(diskGroupName) + " MOUNT";

                        Trace.out("Trying to execute sqlStmt = " + sqlStmt);
                        m_session.executeDDL(sqlStmt);

                        // Becomes true once any node mounts the group; the loop still goes on to
                        // mount it on every remaining node.
                        status=true;
                    }
                }
            }
            catch (ASMConfigurationException e) 
            {
                // Only these four checked exceptions are caught. A runtime exception leaves the
                // method, after releaseSession has run.
                Trace.out(e);
            }
            catch (ASMInstanceException e)
            {
                Trace.out(e);
            }
            catch (VdbLostConnectionException e) 
            {
                Trace.out(e);
            }
            catch (VdbSQLException e)
            {
                Trace.out(e);
            }
            finally
            {
                releaseSession();
            }
        }

        return status;
    }

    // Disk group names are unquoted identifiers in ASM, so they are matched in upper case.
    private static String quoteIdentifier(String name)
    {
        // Example: data and Data both become "DATA". English case rules keep the result the same
        // whatever the default locale is, for example under Turkish dotted-i rules.
        return "\"" + name.toUpperCase(Locale.ENGLISH) + "\"";
    }
}

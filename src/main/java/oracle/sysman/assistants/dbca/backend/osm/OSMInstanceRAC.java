package oracle.sysman.assistants.dbca.backend.osm;

import java.io.File;
import java.io.IOException;
import java.text.MessageFormat;
import java.util.ResourceBundle;

import oracle.ops.mgmt.asm.ASM;
import oracle.ops.mgmt.asm.ASMConfigurationException;
import oracle.ops.mgmt.asm.ASMInstance;
import oracle.ops.mgmt.asm.ASMInstanceException;
import oracle.ops.mgmt.asm.ASMInstanceExistException;
import oracle.ops.mgmt.asm.ASMInstanceMode;
import oracle.ops.mgmt.asm.ASMInstanceNotExistException;
import oracle.ops.mgmt.asm.ASMInstanceNotRunningException;
import oracle.ops.mgmt.asm.ASMInstanceRunningException;
import oracle.ops.mgmt.cluster.ClusterCmd;
import oracle.ops.mgmt.cluster.ClusterException;
import oracle.ops.mgmt.cluster.RemoteDirException;
import oracle.ops.mgmt.cluster.Version;
import oracle.ops.mgmt.database.Credentials;
import oracle.ops.mgmt.trace.Trace;
import oracle.sysman.assistants.dbca.backend.Host;
import oracle.sysman.assistants.util.InstanceAccessException;
import oracle.sysman.assistants.util.InstanceEntryManagerOPS;
import oracle.sysman.assistants.util.InstanceEntryManipulatorOPS;
import oracle.sysman.assistants.util.NetAPIException;
import oracle.sysman.assistants.util.NetworkUtils;
import oracle.sysman.assistants.util.NetworkUtilsOPS;
import oracle.sysman.assistants.util.OracleHome;
import oracle.sysman.assistants.util.OsUtils;
import oracle.sysman.assistants.util.OsUtilsBase;
import oracle.sysman.assistants.util.OsUtilsBaseOPS;
import oracle.sysman.assistants.util.OsUtilsOPS;
import oracle.sysman.assistants.util.UtilResource;
import oracle.sysman.assistants.util.attributes.CommonAttributes;
import oracle.sysman.assistants.util.attributes.CommonOPSAttributes;
import oracle.sysman.assistants.util.attributes.DBParameter;
import oracle.sysman.assistants.util.attributes.VariableFormatException;
import oracle.sysman.assistants.util.attributes.VariableNotFoundException;
import oracle.sysman.assistants.util.initParam.InitParameterFile;
import oracle.sysman.assistants.util.sqlEngine.SQLFatalErrorException;

/**                                                                           
 * Class OSMInstanceRAC extends the capabilities of OSMInstance to a Real
 * Application Clusters environment.   
 *   
 * This class detects, removes, and installs ASM instances.  OSMInstanceRAC 
 * uses oracle.ops.mgmt.asm.ASM APIs to manage ASM instances.
 */

public class OSMInstanceRAC extends OSMInstance
{

    /*********************************************************************
     *                        Class variables                            * 
     *********************************************************************/

    private String[]                         m_instanceNames;              // instance names based on node names
    private String                           m_modifiedInstanceName;
    private boolean[]                        m_bInstancePreExist;          // flag indicates if instance on a
    // node is pre-existent or newly created
    private boolean[]                        m_bInstanceRunning;           // flag indicates if instance on a
    // node is running or not.
    protected boolean                        m_bShared;
    private InstanceEntryManipulatorOPS      m_instanceEntryObjOPS;        // multiple platform implementation of oracle files commands
    // for RAC support




    /*********************************************************************
     *                        Constructor(s)                             * 
     *********************************************************************/

    /** Constructor 
     * 
     * @param host controlling host object
     */
    public OSMInstanceRAC( Host host )
    {
        super( host );
    }


    /*********************************************************************
     *                        Class Methods                              * 
     *********************************************************************/


    /** 
       * Initializes the OSM-related data members: the ASM instance name and
       * pre-existence flag for each node, the shared home flag and the
       * instance parameters.  The instance on the first node is set as the
       * candidate instance in the parent class.
       *
       */
    public void initialize()
    {

        if (m_host.isDBCreationMode () || m_host.isModeSet( 256 )) {
            m_host.updateNodeList();
        }


        CommonOPSAttributes opsAttr = m_host.getCommonAttributes().getOPSAttributes();

        // set the node list containing all the nodes.
        String[] nodeNames = opsAttr.getNodeNames();
        String[] nodeList = nodeNames;

        // set the number of ASM instances (that is, the number of nodes)
        m_instanceNames = new String[nodeNames.length];

        // initialize the instance pre-existent flag array
        if ((m_host.isDBCreationMode ()) || (m_host.isModeSet( 256 ))) {
            // In these modes the arrays have one slot per node; in add node mode they get one
            // extra trailing slot for the added node. In any other mode they stay unset and later
            // indexing would fail.
            m_bInstancePreExist = new boolean[nodeNames.length];;
            m_bInstanceRunning = new boolean[nodeNames.length];
            ;
        } else if (m_host.isModeSet( 4096 )) {
            // nodeList is only used for the shared-home check, so the added node must be included
            // there even though m_instanceNames stays sized to the existing nodes.
            nodeList = new String[nodeNames.length + 1];
            for (int i = 0; i < nodeNames.length; i++) {
                nodeList[i] = nodeNames[i];
            }
            // add the modified node name to the list.
            nodeList[nodeNames.length] = opsAttr.getModifiedNodeName();
            m_bInstancePreExist = new boolean[nodeNames.length + 1];
            m_bInstanceRunning = new boolean[nodeNames.length + 1];
        }

        // get the instance numbers based on the node names passed in
        String[] instanceNumbers = m_host.getInstanceNumbers( nodeNames );


        Version version = new Version();

        // 
        // for each node in the node list, gets running/existing ASM instances
        // in the cluster.  Only one instance is expected to exist on one node (per node).
        //
        for (int i = 0; i < nodeNames.length; i++) {
            try {

                String[] asmInsts = ASM.getInstances( nodeNames[i], version );
                // With no instance found the name is derived from the instance number, e.g. number
                // 2 gives "+ASM2"; otherwise only the first reported instance on the node is used.
                if (asmInsts.length == 0) {
                    m_instanceNames[i] = new StringBuffer( "+ASM" ).append( instanceNumbers[i] )
                            .toString();
                    m_bInstancePreExist[i] = false;
                } else {
                    m_instanceNames[i] = asmInsts[0];
                    m_bInstancePreExist[i] = true;
                }
            } catch (ASMConfigurationException e) {
                // Assume if instance can't be probed, then ASM doesn't exist in that node.
                Trace.out( e );
                m_instanceNames[i] = new StringBuffer( "+ASM" ).append( instanceNumbers[i] )
                        .toString();
                m_bInstancePreExist[i] = false;
            }
            Trace.out( "node:" + nodeNames[i] + " instance:" + m_instanceNames[i] + " preExistStatus="
                    + m_bInstancePreExist[i] );
        }

        if (m_host.isModeSet( 4096 )) {
            try {
                String[] asmInsts = ASM.getInstances( opsAttr.getModifiedNodeName(), version );
                if (asmInsts.length > 0) {
                    m_modifiedInstanceName = asmInsts[0];
                    // set the instance pre-existent flag.
                    m_bInstancePreExist[nodeNames.length] = true;
                }
            } catch (ASMConfigurationException e) {
                // Assume if instance can't be probed, then ASM doesn't exist in that node.
                Trace.out( e );
            } finally {
                // Runs in finally so a default name "+ASM<number>" is built both when probing
                // failed and when no instance was found; e.g. instance number 3 gives "+ASM3".
                if (m_modifiedInstanceName == null) {
                    String[] newNode = { opsAttr.getModifiedNodeName() };
                    // instanceNumbers is replaced here by the added node's single number, and the
                    // add node branch below passes this one-element array to setOPSParams.
                    instanceNumbers = m_host.getInstanceNumbers( newNode );
                    m_modifiedInstanceName = new StringBuffer( "+ASM" )
                            .append( instanceNumbers[0] ).toString();
                    // set the instance pre-existent flag.
                    m_bInstancePreExist[nodeNames.length] = false;
                }
                Trace.out( "node:" + opsAttr.getModifiedNodeName() + " instance:" + m_modifiedInstanceName
                        + " instance_number:" + instanceNumbers[0] + " preExistStatus="
                        + m_bInstancePreExist[nodeNames.length] );
            }
        }

        // Currently, we only deal with one instance per dbca invocation.
        // m_instanceNames[0] contains the ASM instance name on the first node.
        m_osmSID = m_instanceNames[0];
        // The first node's instance becomes the candidate SID for the parent class, which sets
        // m_oracleHome used just below.
        super.initialize( m_osmSID );

        Trace.out( "1.OH:" + m_oracleHome + " 2.OH=" + m_host.getCommonAttributes().getOracleHome() );

        // The comparison ignores case, so homes differing only in case are treated as the same
        // home.
        if (m_oracleHome.equalsIgnoreCase( m_host.getCommonAttributes().getOracleHome() )) {
            // if the database home and pre-existent RAC ASM have the same home name,
            // then check if the Oracle home is shareable with other RAC nodes
            m_bShared = m_host.validateShared();
        } else {
            // check if Oracle home is shareable in the cluster
            m_bShared = m_host.getClusterUtils().isShared( m_oracleHome, nodeList );
        }
        Trace.out( "OSMInstanceRAC: m_bShared = " + m_bShared );


        // get the instance manipulator object to get attributes and perform file operations
        // specific to dbca's new RAC support
        m_instanceEntryObjOPS = InstanceEntryManagerOPS.getInstanceEntryManipulator( m_oracleHome, m_bShared );


        // In addnode op mode, only the instance name and number of the new instance are set,
        // the already existing instances are left unchanged.
        if ((m_host.isDBCreationMode ()) || (m_host.isModeSet( 256 ))) {
            // sets the instance names 
            m_OSMParamAttributes.setOPSParams( m_instanceNames, instanceNumbers );

            // set local listener entry, if any.
            m_OSMParamAttributes.setLocalListenerEntry( m_host.getNetworkUtil().needLocalListener(
                    m_host.getListenersToUpdate() ), m_instanceNames );
        } else if (m_host.isModeSet( 4096 )) {

            // If ASM instance on the modified node is pre-existing, leave it unchanged.
            if (!m_bInstancePreExist[nodeNames.length]) {
                String[] insts = { m_modifiedInstanceName };
                m_OSMParamAttributes.setOPSParams( insts, instanceNumbers );

                // If the database home is different than ASM home, check local listener
                // needed flag in that ASM home using Net APIs. 
                // If the database and ASM homes are the same, get the local listener param value
                // from 'dbParameter' entry if it exists.
                //
                boolean bLocalListener;
                if (!m_oracleHome.equalsIgnoreCase( m_host.getCommonAttributes().getOracleHome() )) {
                    try {
                        // check local_listener flags from ASM home.
                        NetworkUtils netUtils = new NetworkUtils( m_oracleHome );
                        bLocalListener = netUtils.needLocalListener( netUtils.getListeners() );
                    } catch (NetAPIException e) {
                        Trace.out( e );
                        // assume listeners contain local node listener.
                        bLocalListener = false;
                    }
                } else {
                    // look for the local_listener param of the modified instance.
                    //
                    DBParameter dbParam = m_host.getInitParamAttributes().getDBParameter(
                            opsAttr.getModifiedInstanceName(), "local_listener" );
                    Trace.out( "dbParam=" + dbParam );
                    // A missing local_listener entry counts as not needed.
                    bLocalListener = (dbParam != null ? dbParam.isInclude() : false);
                }

                Trace.out( "bLocalListener=" + bLocalListener );
                m_OSMParamAttributes.setLocalListenerEntry( bLocalListener, insts );
            }
        }
    }


    public String[] getInstanceNames()
    {
        return m_instanceNames;
    }


    public boolean[] getInstancePreExistStatus()
    {
        return m_bInstancePreExist;
    }


    public String getModifiedInstanceName()
    {
        return m_modifiedInstanceName;
    }


    /** Validates the ASM home.  If the home is not shared in the cluster,
     * ensures that the ASM home exists on all the nodes.
     * <p>
     * Also ensure that a) there is no pre-created ASM, or 
     * 2) there is a pre-created ASM on the local node
     * 3) if there are instances in some instances, then the nodes should have
     * the same ORACLE_BASE 
     * 
     * @exception IOException if the home is invalid.
     */

    public void validateASMHome() throws IOException
    {

        CommonOPSAttributes opsAttr = m_host.getCommonAttributes().getOPSAttributes();
        String[] nodes;
        if (m_host.isModeSet( 4096 )) {
            nodes = new String[1];
            nodes[0] = opsAttr.getModifiedNodeName();
        } else {
            nodes = opsAttr.getNodeNames();
        }

        if (!m_bShared) {
            // check the Oracle home directory on cluster nodes
            ClusterCmd clusterCmd = new ClusterCmd();
            ResourceBundle uBundle = UtilResource.getUtilResource().getMessageResource();
            String[] args = new String[2];

            args[0] = new OracleHome( m_oracleHome ).getOracle();
            try {
                for (int i = 0; i < nodes.length; i++) {
                    args[1] = nodes[i];
                    if (!clusterCmd.dirExists( nodes[i], m_oracleHome )) {
                        throw new IOException( MessageFormat.format( uBundle.getString( "FILE_NOT_EXIST_ON_NODE" ),
                                args ) );
                    }
                }
            } catch (RemoteDirException e) {
                Trace.out( e );
                throw new IOException( MessageFormat.format( uBundle.getString( "FILE_NOT_EXIST_ON_NODE" ), args )
                        + CommonAttributes.LINE_SEPARATOR + e.getMessage() );
            }
        }

        // ensure that all nodes have the same ORACLE_BASE
        if (m_bInstancePreExist[0]) {

            String asm_base = OsUtilsBase.getOsUtils().getOracleBase( m_oracleHome );
            String db_base = m_host.getCommonAttributes().getOracleBase();
            Trace.out( "asm_base=" + asm_base + " db_base=" + db_base );
            // Starts at 1 because index 0 is already known to pre-exist; only nodes that will get
            // a new instance need a matching ORACLE_BASE.
            for (int i = 1; i < m_bInstancePreExist.length; i++) {
                if (!m_bInstancePreExist[i] && !asm_base.equals( db_base )) {
                    throw new IOException( "ORACLE_BASE for ASM home " + m_oracleHome
                            + " does not match the value for database home "
                            + m_host.getCommonAttributes().getOracleHome() + ".\n" + "Please set ORACLE_BASE to "
                            + m_oracleHome + " and restart dbca." );
                }

            }
        } else {
            // check if there is an ASM instance on any of the cluster nodes.  If so, 
            // then ask the user to perform installation from one of the nodes with ASM.
            StringBuffer sb = null;
            String[] clusterNodes;
            try {
                clusterNodes = m_host.getClusterUtils().getNodes();
            } catch (ClusterException e) {
                // If the cluster node list is unavailable, only the nodes dbca was given are
                // checked.
                clusterNodes = nodes;
            }
            for (int i = 0; i < clusterNodes.length; i++) {

                // Indexes are paired positionally; the cached flag is used only when both lists
                // name the same node at that position, otherwise the node is probed directly.
                if ((i < nodes.length && nodes[i].equals( clusterNodes[i] ) && m_bInstancePreExist[i])
                        || (isOSMPresent( clusterNodes[i] ))) {
                    if (sb == null) {
                        sb = new StringBuffer( clusterNodes[i] );
                    } else {
                        sb.append( ", " + clusterNodes[i] );
                    }
                }
            }

            if (sb != null) {
                // Thrown when the first node has no instance but some other cluster node does, so
                // the existing ASM is reused from its own node.
                throw new IOException( "Please run dbca from one of the nodes (" + sb.toString()
                        + ") that has an ASM instance" );
            }

        }

    }


    /** Discover any RAC ASM instance on this cluster.  
     * <p>
     * This method searches for running/existing ASM instances                   
     * on the local node first, then on the other nodes of the cluster.                           
     * </p><p>                                                                    
     * Normally only one ASM per cluster installation is expected.                
     * But if it encounters multiple ASM instances, it selects the first 
     * one it sees and returns.               
     *                                    </p>
     *
     * @return true if returns an instance
     */
    public boolean discoverOSMInstance()
    {

        Version version = new Version();
        boolean bExists = false;
        String localNode = m_host.getCommonAttributes().getOPSAttributes().getLocalNodeName();

        try {
            String[] instances = ASM.getInstances( localNode, version );

            // take the first instance.
            if (instances.length > 0) {
                m_osmSID = instances[0];

                // get the Oracle home for this instance. Assume that if the home is not shared,
                // and SID same across multiple nodes, then the home will be the same on each node.
                m_oracleHome = ASM.getOracleHome( instances[0], localNode, version );
                bExists = true;
                Trace.out( "Found existing ASM -- Sid: " + m_osmSID + " OracleHome: " + m_oracleHome + " on node="
                        + localNode );
            }
        } catch (ASMConfigurationException e) {
            // assume instance doesn't exist.
            Trace.out( e );
        } catch (ASMInstanceNotExistException e) {
            // assume instance doesn't exist.
            Trace.out( e );
        }

        if (!bExists) {
            String[] clusterNodes;
            try {
                clusterNodes = m_host.getClusterUtils().getNodes();
            } catch (ClusterException e) {
                clusterNodes = m_host.getCommonAttributes().getOPSAttributes().getNodeNames();
            }

            // The local node was already probed above; the first remote node with an instance wins
            // and the loop stops.
            for (int i = 0; i < clusterNodes.length; i++) {
                // don't go through local node twice.
                if (!clusterNodes[i].equalsIgnoreCase( localNode )) {
                    try {
                        String[] instances = ASM.getInstances( clusterNodes[i], version );

                        // take the first instance.
                        if (instances.length > 0) {
                            m_osmSID = instances[0];

                            // get the Oracle home for this instance. Assume that if the home is not shared,
                            // and SID same across multiple nodes, then the home will be the same on each node.
                            m_oracleHome = ASM.getOracleHome( instances[0], clusterNodes[i], version );
                            bExists = true;
                            Trace.out( "Found existing ASM -- Sid: " + m_osmSID + " OracleHome: " + m_oracleHome
                                    + " on node=" + clusterNodes[i] );
                            break;
                        }
                    } catch (ASMConfigurationException e) {
                        // assume instance doesn't exist.
                        Trace.out( e );
                    } catch (ASMInstanceNotExistException e) {
                        // assume instance doesn't exist.
                        Trace.out( e );
                    }
                }
            }
        }
        Trace.out( "discoverOSMInstance:bExists=" + bExists );
        return bExists;
    }

    /**
     * Check if OSM instance exists on the given node.
     * @param node node name to check
     * @return true if OSM exists.
     */
    public boolean isOSMPresent( String node )
    {
        try {
            String[] instances = ASM.getInstances( node, new Version() );

            // Any instance at all, running or not, counts as present.
            if (instances.length <= 0)
                return false;
            else
                return true;

        } catch (ASMConfigurationException e) {
            // assume instance doesn't exist.
            Trace.out( e.getMessage() );
            return false;
        }


    }


    /**
      * Check to see if OSM instance is running
      * 
      * @param node node name on which should be checked for ASM
      * @return true if OSM is running
      */
    public boolean isOSMRunning( String node )
    {
        Version version = new Version();
        boolean bRunning = false;

        try {
            String[] instances = ASM.getInstances( node, version );

            // take the first instance.
            if (instances.length > 0) {
                // get the Oracle home for this instance. Assume that if the home is not shared,
                // and SID same across multiple nodes, then the home will be the same on each node.
                String oracleHome = ASM.getOracleHome( instances[0], node, version );
                ASMInstance inst = new ASMInstance( instances[0], node, oracleHome, version );
                // Only the first instance on the node is checked; any failure, including a missing
                // home, reports not running.
                bRunning = inst.isRunning();
            }
        } catch (ASMConfigurationException e) {
            // assume instance doesn't exist.
            Trace.out( e );
        } catch (ASMInstanceException e) {
            Trace.out( e );
        }
        return bRunning;
    }

    /** Start the OSM instance on given node 
      */
    public boolean startOSM( String node )
    {
        // An instance that is already running counts as success; any other ASM failure returns
        // false.
        boolean bRunning = true;
        try {
            ASM.start( node );
        } catch (ASMInstanceRunningException e) {
            // it's ok if instance is up.
        } catch (ASMInstanceException e) {
            Trace.out( e );
            bRunning = false;
        }
        return bRunning;
    }


    /** Does a typical ASM configuration.  On some nodes ASM 
       * instances may exist.  In that case, the instances on the 
       * remaining nodes are created.
       * <p>                                 
       * This method creates the following                                    
       * <br>1. Creates or updates ASM <sid>.ora (or spfile) file.            
       * <br>2. Creates disk groups.                                          
       * <br>3. Creates and updates Oracle registry for all the nodes.        
       * <br>4. Mount disk groups on all the nodes.   
       */
    public boolean doTypicalOSMSetup()
    {

        if (m_OSMParamAttributes.useSPFile()) {
            // Falls back to an init file when the spfile cannot be accessed or created, before the
            // parent builds the parameter file.
            if (!m_host.getVerifier().validateSPFile( m_OSMParamAttributes.getSPFile(), false )) {
                // if can't access or create the SPFILE, use init file.
                //
                m_OSMParamAttributes.setUseSPFile( false );
            }
        }

        // create ASM parameter file and disk groups.
        boolean status = super.doTypicalOSMSetup();
        Trace.out( "super doTypicalOSMSetup status=" + status );
        if (status) {
            if ((m_host.isDBCreationMode ()) || (m_host.isModeSet( 256 ))) {
                if (m_bInstancePreExist[0]) {
                    // create the instances missing on the other nodes.
                    for (int i = 1; i < m_bInstancePreExist.length; i++) {
                        if (!m_bInstancePreExist[i]) {
                            try {
                                // createInstance handles every missing node in one call, so the
                                // loop stops after the first missing node.
                                createInstance();
                                break;
                            } catch (Exception e) {
                                Trace.out( e );
                                m_host.getMessageHandler().showMessage( e.getMessage() );
                                return false;
                            }
                        }
                    }
                }
            }
            updateDiskGroupsParameter();
        }
        return status;
    }


    /** 
      * Updates the asm_diskgroups parameters on other nodes, so that when user starts up
      * another asm instance, diskgroups are mounted on other nodes.
      */

    public void updateDiskGroupsParameter()
    {
        super.updateDiskGroupsParameter();

        String[] remoteNodes = null;
        // In any mode other than creation, 256 or add node, remoteNodes stays null.
        if ((m_host.isDBCreationMode ()) || (m_host.isModeSet( 256 ))) {
            remoteNodes = m_host.getCommonAttributes().getOPSAttributes().getRemoteNodeNames();
        } else if (m_host.isModeSet( 4096 )) {
            remoteNodes = new String[1];
            remoteNodes[0] = m_host.getCommonAttributes().getOPSAttributes().getModifiedNodeName();
        }
        OSMAttributes asmAttr = new OSMAttributes( m_host.getObjectServer(), m_host );

        // update the parameters on the remote nodes only if the spfile is not used.
        //
        if (!m_OSMParamAttributes.useSPFile()) {
            DBParameter[] dbParams = new DBParameter[2];
            dbParams[0] = m_OSMParamAttributes.getDBParameter( "asm_diskstring" );
            dbParams[1] = m_OSMParamAttributes.getDBParameter( "asm_diskgroups" );
            asmAttr.updateOSMParameter( remoteNodes, dbParams );
        }
        // mount disk group.
        asmAttr.mountDiskgroup( remoteNodes, m_currentDGName );
    }


    /** detects OSM instance by sid 
     */
    public void detectOSMInstance() throws SQLFatalErrorException, InterruptedException, IOException
    {

        CommonAttributes commAttr = m_host.getCommonAttributes();

        // 
        // If in addNode mode, the array is of size 1 and holds the node being added.
        //
        String[] nodes;
        if (m_host.isModeSet( 4096 )) {
            nodes = new String[1];
            nodes[0] = commAttr.getOPSAttributes().getModifiedNodeName();
        } else {
            nodes = commAttr.getOPSAttributes().getNodeNames();
        }

        // validate the ASM home and establish sqlengine on machine that has ASM instance.
        validateASMHome();

        super.detectOSMInstance();

        // start the pre-existing ASM instances.
        for (int i = 0; i < nodes.length; i++) {
            if (m_bInstancePreExist[i]) {
                // nodes has a single entry in add node mode, so only index 0 is checked, which is
                // the first node's flag, not the added node's slot.
                m_bInstanceRunning[i] = startOSM( nodes[i] );
            }
        }
    }


    /** Creates the ASM instances on the nodes of the cluster, or on the node
     * being added in add node mode.
     */
    public void createInstance() throws SQLFatalErrorException, IOException, InterruptedException,
            InstanceAccessException, VariableNotFoundException, VariableFormatException
    {

        Trace.out( "*** Creating the OSM Instances ****" );

        CommonAttributes comnAtr = m_host.getCommonAttributes();
        CommonOPSAttributes opsAttr = comnAtr.getOPSAttributes();
        String[] nodeNames = opsAttr.getNodeNames();
        m_OSMParamAttributes.getInitParameterFile();
        OsUtils osUtils = OsUtilsBase.getOsUtils();
        OsUtilsOPS osUtilsOPS = OsUtilsBaseOPS.getOsUtilsOPS();
        String pfile = null;
        String localAsmInstance = null;
        Version version = new Version();
        String[] listeners = m_host.getListenersToUpdate();
        NetworkUtilsOPS netUtilsOPS = null;

        // Make all the necessary directories.
        setUpForCreation();

        if ((m_host.isDBCreationMode ()) || (m_host.isModeSet( 256 ))) {
            // create local listener entries using the LOCAL_LISTENER value.
            try {
                netUtilsOPS = new NetworkUtilsOPS( nodeNames, m_oracleHome, m_bShared );
                netUtilsOPS.setClustDbUtils( opsAttr.getClustdbUtils() );

                // add local listener for each instance
                for (int i = 0; i < m_instanceNames.length; i++) {
                    if (!m_bInstancePreExist[i]) {
                        Trace.out( "try to get LOCAL_LISTENER for sid=" + m_instanceNames[i] );
                        DBParameter param = m_OSMParamAttributes.getDBParameter( m_instanceNames[i], "local_listener" );
                        Trace.out( "param=" + param );
                        if (param != null && param.isInclude()) {

                            String aliasName = param.getStringValue();
                            Trace.out( "Local listener aliasName=" + aliasName );
                            // An empty alias means no local listener entry is written for that
                            // instance.
                            if (!aliasName.equals( "" )) {
                                boolean bStatus = netUtilsOPS.addLocalListenerEntry( listeners, aliasName, nodeNames[i] );
                                Trace.out( "instance=" + m_instanceNames[i] + " node =" + nodeNames[i]
                                        + " addLocalListenerEntry status =" + bStatus );

                            }
                        }
                    }
                }
            } catch (NetAPIException e) {
                Trace.out( e );
                m_host.getMessageHandler().showMessage( e.getMessage() );
            }

            // create an OSM instance on the first node.
            if (!m_bInstancePreExist[0] || !isOSMRunning()) {
                super.createInstance( m_instanceNames[0] );
            }
            localAsmInstance = m_instanceNames[0];

        } else if (m_host.isModeSet( 4096 )) {
            try {
                netUtilsOPS = new NetworkUtilsOPS( nodeNames, m_oracleHome, m_bShared );
                netUtilsOPS.setClustDbUtils( opsAttr.getClustdbUtils() );
                Trace.out( "try to get LOCAL_LISTENER for sid=" + m_modifiedInstanceName );
                DBParameter param = m_OSMParamAttributes.getDBParameter( m_modifiedInstanceName, "local_listener" );
                Trace.out( "param=" + param );
                if (param != null && param.isInclude()) {

                    String aliasName = param.getStringValue();
                    Trace.out( "Local listener aliasName=" + aliasName );
                    if (!aliasName.equals( "" )) {
                        boolean bStatus = netUtilsOPS.addLocalListenerEntry( listeners, aliasName, opsAttr
                                .getModifiedNodeName() );
                        Trace.out( "instance=" + m_modifiedInstanceName + " node =" + opsAttr.getModifiedNodeName()
                                + " addLocalListenerEntry status =" + bStatus );
                    }
                }

            } catch (NetAPIException e) {
                Trace.out( e );
                m_host.getMessageHandler().showMessage( e.getMessage() );
            }

            // find out the local node ASM instance in the local node, so we can copy the passwd files.
            try {
                String[] insts = ASM.getInstances( opsAttr.getLocalNodeName(), version );
                if (insts.length > 0) {
                    localAsmInstance = insts[0];
                }
            } catch (ASMConfigurationException e) {
                Trace.out( e );
            }

        }

        Trace.out( "localAsmInstance=" + localAsmInstance );


        // new instance setup: set the instance specific parameters, copy the passwd file
        // and create the iFile of each new instance.

        if ((m_host.isDBCreationMode ()) || (m_host.isModeSet( 256 ))) {
            InitParameterFile paramFile = m_OSMParamAttributes.getInitParameterFile();
            if (!m_OSMParamAttributes.useSPFile()) {

                // no init file loaded yet: load the existing one or create it.
                if (paramFile == null) {
                    CommonAttributes comnAttr = m_host.getCommonAttributes();
                    String file;
                    try {
                        file = comnAttr.replaceVariables( m_OSMParamAttributes.getInitFile() );
                    } catch (Exception e) {
                        // If the init file name cannot be resolved, a fallback "initTemp.ora" in
                        // the pfile destination is used.
                        file = new StringBuffer().append( comnAtr.replaceVariables( getpFileDest() ) ).append(
                                CommonAttributes.FILE_SEPARATOR ).append( "initTemp.ora" ).toString();
                    }

                    if (new File( file ).exists()) {
                        m_OSMParamAttributes.loadInitFile( file );
                    } else {
                        m_OSMParamAttributes.createInitFile( file, comnAttr );
                    }
                    paramFile = m_OSMParamAttributes.getInitParameterFile();
                }
                pfile = paramFile.getName();
            }
            if (m_bInstancePreExist[0]) {
                for (int i = 1; i < m_instanceNames.length; i++) {
                    if (!m_bInstancePreExist[i]) {
                        DBParameter[] instParamList = m_OSMParamAttributes
                                .getInstanceSpecificParams( m_instanceNames[i] );
                        if (m_OSMParamAttributes.useSPFile()) {
                            m_OSMParamAttributes.updateSpFile( OSMInstance.getSQLEngine(), m_instanceNames[i],
                                    instParamList );
                        } else {
                            for (int p = 0; p < instParamList.length; p++) {

                                Trace.out( "sid=" + instParamList[p].getInstance() + " name="
                                        + instParamList[p].getName() + " val=" + instParamList[p].getStringValue()
                                        + " isInclude=" + instParamList[p].isInclude() );
                                if (instParamList[p].isInclude()) {
                                    paramFile.setParameter( instParamList[p].getInstance(), instParamList[p].getName(),
                                            instParamList[p].getStringValue() );
                                }
                            }
                        }
                    }
                }

                // update init param file, if being used.
                if (!m_OSMParamAttributes.useSPFile()) {
                    paramFile.save( true );
                }
            }

            // create new spfiles.
            String ifileName;
            if (m_OSMParamAttributes.useSPFile()) {
                // A uniquely named temporary ifile holding the SPFILE pointer is copied to each
                // new instance and deleted after the loop.
                ifileName = osUtils.getUniqueFileName( m_instanceEntryObjOPS.getIFileName( "+" ) );

                String spFileEntry = new StringBuffer( "SPFILE='" ).append(
                        comnAtr.replaceVariables( m_OSMParamAttributes.getSPFile() ) ).append( "'" ).toString();
                Trace.out( "SPFILE entry =" + spFileEntry );
                osUtils.writeCommandIntoFile( ifileName, spFileEntry );
            } else {
                ifileName = null;
            }

            // add entry to the server, copy passwd and ifile to other remote nodes, if any.
            for (int i = 1; i < nodeNames.length; i++) {
                if (!m_bInstancePreExist[i]) {
                    addEntry( nodeNames[i], m_instanceNames[i] );
                    m_instanceEntryObjOPS.addSidToRegistry( nodeNames[i], m_instanceNames[i] );

                    // copy passwd file locally if shared, otherwise to the remote node.
                    if (m_bShared) {
                        osUtils.copyFile( m_instanceEntryObjOPS.getPasswordFile( localAsmInstance ),
                                m_instanceEntryObjOPS.getPasswordFile( m_instanceNames[i] ) );
                    } else {
                        osUtilsOPS.copyFileToNode( nodeNames[i], m_instanceEntryObjOPS
                                .getPasswordFile( localAsmInstance ), m_instanceEntryObjOPS
                                .getPasswordFile( m_instanceNames[i] ) );
                    }

                    if (m_OSMParamAttributes.useSPFile()) {
                        // copy ifile.
                        if (m_bShared) {
                            osUtils
                                    .copyFile( ifileName, m_instanceEntryObjOPS.getIFileName( m_instanceNames[i] ) );
                        } else {
                            osUtilsOPS.copyFileToNode( nodeNames[i], ifileName, m_instanceEntryObjOPS
                                    .getIFileName( m_instanceNames[i] ) );
                        }
                    } else {

                        if (m_bShared) {
                            // create iFile
                            m_instanceEntryObjOPS.createIFile( pfile, m_instanceNames[i] );
                        } else {
                            // copy init<localSID>ora & iFile to remote node
                            osUtilsOPS.copyFileToNode( nodeNames[i], pfile, pfile );

                            // create iFile.
                            m_instanceEntryObjOPS.createIFile( pfile, m_instanceNames[i], nodeNames[i] );
                        }
                    }
                }
            }

            if (m_OSMParamAttributes.useSPFile()) {
                // delete the new ifile
                osUtils.deleteFile( ifileName );
            }

        } else if (m_host.isModeSet( 4096 )) {

            // start the local ASM instance and connect to it.
            m_bOSMRunning = startOSM( opsAttr.getLocalNodeName() );
            // In add node mode the SQL engine connects to the existing local ASM instance found
            // above, not to the new one.
            m_osmSID = localAsmInstance;
            super.createSQLEngine();
            m_sqlEngine.connect( CommonAttributes.SYSDBA_USER_NAME,
                    comnAtr.getPassword( CommonAttributes.SYSDBA_USER_NAME ), "SYSDBA" );
            m_sqlEngine.setEchoOn();
            if (m_bOSMRunning) {
                m_OSMParamAttributes.loadOSMParameters( m_sqlEngine, true );
            }

            DBParameter[] instParamList = m_OSMParamAttributes.getInstanceSpecificParams( m_modifiedInstanceName );
            if (m_OSMParamAttributes.useSPFile()) {
                m_OSMParamAttributes.updateSpFile( OSMInstance.getSQLEngine(), m_modifiedInstanceName,
                        instParamList );
            } else {
                // create a temporary init file holding the parameters of the new instance.
                String tempInitFile = new StringBuffer().append( comnAtr.replaceVariables( getpFileDest() ) )
                        .append( CommonAttributes.FILE_SEPARATOR ).append( "init" ).append( m_modifiedInstanceName )
                        .append( ".ora" ).toString();
                m_OSMParamAttributes.createInitFile( tempInitFile, comnAtr );
                InitParameterFile paramFile = m_OSMParamAttributes.getInitParameterFile();
                Trace.out( "instParamList.length=" + instParamList.length );
                for (int i = 0; i < instParamList.length; i++) {

                    Trace.out( "sid=" + instParamList[i].getInstance() + " name="
                            + instParamList[i].getName() + " val=" + instParamList[i].getStringValue()
                            + " isInclude=" + instParamList[i].isInclude() );
                    if (instParamList[i].isInclude()) {
                        paramFile.setParameter( instParamList[i].getInstance(), instParamList[i].getName(),
                                instParamList[i].getStringValue() );
                    }
                }
                paramFile.save( true );
                pfile = paramFile.getName();
                Trace.out( "Pfile=" + pfile );
            }

            // In add node mode the flag arrays have one slot more than getNodeNames(), so index
            // nodeNames.length is the added node's entry.
            if (!m_bInstancePreExist[nodeNames.length]) {

                // copy passwd file locally if shared, otherwise to the modified node.
                if (m_bShared) {
                    osUtils.copyFile( m_instanceEntryObjOPS.getPasswordFile( localAsmInstance ),
                            m_instanceEntryObjOPS.getPasswordFile( m_modifiedInstanceName ) );
                } else {
                    osUtilsOPS.copyFileToNode( opsAttr.getModifiedNodeName(), m_instanceEntryObjOPS
                            .getPasswordFile( localAsmInstance ), m_instanceEntryObjOPS
                            .getPasswordFile( m_modifiedInstanceName ) );
                }

                if (m_OSMParamAttributes.useSPFile()) {
                    // write the ifile pointing to the spfile.
                    String ifileName = m_instanceEntryObjOPS.getIFileName( m_modifiedInstanceName );
                    String spFileEntry = new StringBuffer( "SPFILE='" ).append(
                            comnAtr.replaceVariables( m_OSMParamAttributes.getSPFile() ) ).append( "'" ).toString();
                    Trace.out( "SPFILE entry =" + spFileEntry );
                    osUtils.writeCommandIntoFile( ifileName, spFileEntry );
                    if (!m_bShared) {
                        // copy the ifile to the modified node.
                        osUtilsOPS.copyFileToNode( opsAttr.getModifiedNodeName(), ifileName, ifileName );
                        // On a non-shared home the ifile is written locally, copied to the added
                        // node, then removed locally.
                        osUtils.deleteFile( ifileName );
                    }
                } else if (m_bShared) {
                    // create iFile
                    m_instanceEntryObjOPS.createIFile( pfile, m_modifiedInstanceName );
                } else {
                    // copy the init file to the modified node and create the iFile there.
                    String newPfile = comnAtr.replaceVariables( m_OSMParamAttributes.getInitFile() );
                    Trace.out( "newPfile=" + newPfile );
                    osUtilsOPS.copyFileToNode( opsAttr.getModifiedNodeName(), pfile, newPfile );
                    m_instanceEntryObjOPS.createIFile( newPfile, m_modifiedInstanceName,
                            opsAttr.getModifiedNodeName() );
                    // The temporary init file is removed locally once it has been copied to the
                    // added node.
                    osUtils.deleteFile( pfile );
                }
                m_instanceEntryObjOPS.addSidToRegistry( opsAttr.getModifiedNodeName(), m_modifiedInstanceName );
                addEntry( opsAttr.getModifiedNodeName(), m_modifiedInstanceName );
            }
        }

        // Register each ASM instance in the cluster registry and start it.

        ASMInstanceMode asmInstanceMode = new ASMInstanceMode( true );
        Credentials creds = new Credentials();
        String spFile = m_OSMParamAttributes.useSPFile() ? comnAtr.replaceVariables( m_OSMParamAttributes.getSPFile() )
                : null;
        if ((m_host.isDBCreationMode ()) || (m_host.isModeSet( 256 ))) {

            // register ASM instance.
            for (int i = 0; i < nodeNames.length; i++) {

                ASMInstance asmInstance = new ASMInstance( m_instanceNames[i], nodeNames[i], m_oracleHome, version );
                try {
                    // An existing registry entry is tolerated so a rerun still goes on to start
                    // the instance.
                    try {
                        // create entry in the cluster registry
                        asmInstance.create( spFile, asmInstanceMode, true, null );

                    } catch (ASMInstanceExistException e) {
                        // NO OP: the entries may have been created already.
                        Trace.out( "NO-OP:" + e );
                    }

                    // now start the ASM instance.
                    asmInstance.start( asmInstanceMode, creds, null );
                    Trace.out( "ASM Instance started:" + m_instanceNames[i] );
                    m_bOSMPresent = true;
                    m_bOSMRunning = true;
                    m_bInstancePreExist[i] = true;
                    m_bInstanceRunning[i] = true;
                } catch (ASMInstanceRunningException e) {
                    // NO OP:
                    m_bOSMPresent = true;
                    m_bOSMRunning = true;
                    m_bInstancePreExist[i] = true;
                    m_bInstanceRunning[i] = true;
                    Trace.out( "NO-OP:" + e );
                } catch (ASMInstanceException e) {
                    // A failure on one node is reported and the loop goes on with the next node.
                    m_host.getMessageHandler().showMessage( e.getMessage() );
                }
            }
        } else if (m_host.isModeSet( 4096 )) {
            ASMInstance asmInstance = new ASMInstance( m_modifiedInstanceName, opsAttr.getModifiedNodeName(),
                    m_oracleHome, version );

            try {
                try {
                    // create entry in the cluster registry
                    asmInstance.create( spFile, asmInstanceMode, true, null );

                    // mark the ASM instance as created in this session.
                    m_host.setOSMCreatedInThisSession( true );

                } catch (ASMInstanceExistException e) {
                    // NO OP: the entries may have been created already.
                    Trace.out( "NO-OP:" + e );
                }

                // now start the ASM instance.
                asmInstance.start( asmInstanceMode, creds, null );
                Trace.out( "ASM Instance started ..." );
                m_bOSMPresent = true;
                m_bOSMRunning = true;
                m_bInstancePreExist[nodeNames.length] = true;
                m_bInstanceRunning[nodeNames.length] = true;
            } catch (ASMInstanceRunningException e) {
                // NO OP:
                m_bOSMPresent = true;
                m_bOSMRunning = true;
                // set instance pre-existent flag.
                m_bInstancePreExist[nodeNames.length] = true;
                m_bInstanceRunning[nodeNames.length] = true;
                Trace.out( "NO-OP:" + e );
            } catch (ASMInstanceException e) {
                m_host.getMessageHandler().showMessage( e.getMessage() );
            }
        }

    }


    /**
    * Set up all the files and directories needed for creation.
    * All the path names are based on the Oracle home.
    *
    * @throws VariableFormatException 
    * @throws VariableNotFoundException 
    */
    @Override
    protected void setUpForCreation() throws VariableNotFoundException, VariableFormatException
    {
        String[] remoteNodes = null;
        if ((m_host.isDBCreationMode ()) || (m_host.isModeSet( 256 ))) {
            // Only creation modes run the parent setup; in add node mode local directories are
            // assumed present and only the added node is prepared.
            super.setUpForCreation();
            remoteNodes = m_host.getCommonAttributes().getOPSAttributes().getRemoteNodeNames();
        } else if (m_host.isModeSet( 4096 )) {
            // remote node names will contain only node being added
            remoteNodes = new String[1];
            remoteNodes[0] = m_host.getCommonAttributes().getOPSAttributes().getModifiedNodeName();
        }

        // A shared home already has the directories on every node.
        if (!m_bShared) {
            // create the directories on the remote nodes.
            try {
                OsUtilsBaseOPS.getOsUtilsOPS().createDirectory( remoteNodes, getpFileDest() );

                String dest = getbDumpDest();
                if (dest != null) {
                    OsUtilsBaseOPS.getOsUtilsOPS().createDirectory( remoteNodes, dest );
                }

                dest = getcDumpDest();
                if (dest != null) {
                    OsUtilsBaseOPS.getOsUtilsOPS().createDirectory( remoteNodes, dest );
                }

                dest = getuDumpDest();
                if (dest != null) {
                    OsUtilsBaseOPS.getOsUtilsOPS().createDirectory( remoteNodes, dest );
                }

                // dump folder directory set up
                OsUtilsBaseOPS.getOsUtilsOPS().createDirectory( remoteNodes, getHADumpFolder() );
            } catch (ClusterException e) {
                // Directory creation failures are reported but do not stop creation.
                m_host.getMessageHandler().showMessage( e.getMessage() );
                Trace.out( e );
            }
        }
    }


    /**
     * This method removes the newly added OSM instance to an 
     * existing database for the RAC environment.  This must
     * stop the instance on all nodes, delete the files on all nodes
     * if remote, and remove entries from the registry.
     */
    public void cancel()
    {

        Trace.out( "*** Remove the OSM Instance ****" );

        CommonAttributes comnAtr = m_host.getCommonAttributes();
        OsUtils osUtls = OsUtilsBase.getOsUtils();
        OsUtilsOPS osUtlsOPS = OsUtilsBaseOPS.getOsUtilsOPS();
        String[] nodeNames = null;
        Version version = new Version();

        if ((m_host.isDBCreationMode ()) || (m_host.isModeSet( 256 ))) {
            nodeNames = comnAtr.getOPSAttributes().getNodeNames();
        } else if (m_host.isModeSet( 4096 )) {
            nodeNames = new String[1];
            nodeNames[0] = comnAtr.getOPSAttributes().getModifiedNodeName();
        }

        InitParameterFile initFile = m_OSMParamAttributes.getInitParameterFile();
        String sid = null;
        String node = null;
        Credentials creds = new Credentials();
        // Mode false here versus true at creation; an instance that is not running or still
        // running is ignored.
        ASMInstanceMode asmInstanceMode = new ASMInstanceMode( false );

        // for each instance that did not pre-exist:
        // delete the instance entry from the server and the registry.
        // delete the instance-specific files.
        // stop and remove the instance.
        boolean bDelete = false;

        for (int i = 0; i < nodeNames.length; i++) {
            if ((m_host.isDBCreationMode ()) || (m_host.isModeSet( 256 ))) {
                bDelete = !m_bInstancePreExist[i];
                sid = m_instanceNames[i];
                node = nodeNames[i];
            } else if (m_host.isModeSet( 4096 )) {
                // In add node mode nodeNames holds only the added node, so the flag checked is the
                // last slot, which initialize reserves for that node.
                bDelete = !m_bInstancePreExist[m_bInstancePreExist.length - 1];
                sid = m_modifiedInstanceName;
                node = nodeNames[i];
            }

            if (bDelete) {
                try {
                    // remove instance entry from the server.
                    m_instanceEntryObjOPS.removeOSMEntry( node, sid );

                    // delete SID from the registry.
                    m_instanceEntryObjOPS.deleteSidFromRegistry( sid, node );

                    // delete passwd file, iFile and init file, locally if the oracle home is shared,
                    // otherwise on the node.
                    if (m_bShared) {
                        osUtls.deleteFile( m_instanceEntryObjOPS.getPasswordFile( sid ) );
                        m_instanceEntryObjOPS.deleteIFile( sid );

                        if (initFile != null)
                            osUtls.deleteFile( initFile.getName() );
                    } else {
                        osUtlsOPS.deleteFile( node, m_instanceEntryObjOPS.getPasswordFile( sid ) );
                        m_instanceEntryObjOPS.deleteIFile( sid, node );

                        if (initFile != null)
                            osUtlsOPS.deleteFile( node, initFile.getName() );
                    }

                } catch (InstanceAccessException e) {
                    m_host.getMessageHandler().showMessage( e.getMessage() );

                } catch (IOException e) {
                    m_host.getMessageHandler().showMessage( e.getMessage() );
                }

                // Stop and remove run even if the file cleanup above failed.
                try {
                    ASMInstance asmInstance = new ASMInstance( sid, node, m_oracleHome, version );
                    asmInstance.stop( asmInstanceMode, creds );
                    asmInstance.remove( true );

                } catch (ASMInstanceNotRunningException e) {
                    // NO OP
                    Trace.out( "NO-OP:" + e );
                } catch (ASMInstanceRunningException e) {
                    // NO OP
                    Trace.out( "NO-OP:" + e );
                } catch (ASMInstanceException e) {
                    m_host.getMessageHandler().showMessage( e.getMessage() );
                }
            }
        }

        bDelete = true;

        for (int i = 0; i < m_bInstancePreExist.length; i++) {
            bDelete = bDelete && (!m_bInstancePreExist[i]);
        }

        if (bDelete) {
            String spFile;
            try {
                spFile = comnAtr.replaceVariables( m_OSMParamAttributes.getSPFile() );
            } catch (VariableFormatException formatEx) {
                Trace.out( formatEx );
                spFile = m_OSMParamAttributes.getSPFile();
            } catch (VariableNotFoundException notDefEx) {
                Trace.out( notDefEx );
                spFile = m_OSMParamAttributes.getSPFile();
            }

            if (spFile != null && !(m_host.getClusterUtils().isRaw( spFile ))) {
                osUtls.deleteFile( spFile );
            }
        }
    }


    /**
     * add Sid to server.
     * @param node node name
     * @param sid instance name
     * @throws InstanceAccessException
     */

    private void addEntry( String node, String sid ) throws InstanceAccessException
    {
        try {
            // The remote form of addOSMEntry takes the node name, while the local form instead
            // takes the OPS flag, so the local node is handled separately.
            if (!node.equalsIgnoreCase( m_host.getCommonAttributes().getOPSAttributes().getLocalNodeName() )) {
                m_instanceEntryObjOPS.addOSMEntry( node, sid, m_host.getInitParamAttributes().useSPFile(), m_host
                        .getCommonAttributes().getOsServiceUserName(), m_host.getCommonAttributes()
                        .getOsServicePassword() );
            } else {
                m_instanceEntryObjOPS.addOSMEntry( sid, m_host.getInitParamAttributes().useSPFile(), m_host
                        .getCommonAttributes().getOsServiceUserName(), m_host.getCommonAttributes()
                        .getOsServicePassword(), m_host.isOPS() );
            }
        } catch (InstanceAccessException e) {
            Trace.out( e );

            if (OsUtilsBase.isWindows()) {
                // On Windows a failed server entry is always fatal; on other platforms the user is
                // asked.
                throw e;
            } else {
                // let the user choose whether to go on; the default choice rethrows.
                String msg = e.getMessage();
                int choice = 2;
                int defChoice = 3;
                int result = m_host.getMessageHandler().showMessage( msg, 1, choice, defChoice );
                Trace.out( "result = " + result );
                // Only the default choice rethrows; any other answer swallows the failure and lets
                // creation continue without the server entry.
                if (result == defChoice) {
                    throw e;
                }
            }
        }
    }
}

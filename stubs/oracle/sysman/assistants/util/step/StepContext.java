/*
 * Stand-in for the step framework's context: what a step may ask of the host that runs it. The
 * program's Host implements it. Only the members the program and this framework use; it does
 * nothing by itself. getMessageHandler is the host's message handler (Step.getMessageHandler
 * returns it); the others are the host's members of the same name.
 */
package oracle.sysman.assistants.util.step;

import oracle.sysman.assistants.util.ClusterUtils;
import oracle.sysman.assistants.util.MessageHandler;
import oracle.sysman.assistants.util.NetworkUtils;
import oracle.sysman.assistants.util.attributes.CommonAttributes;
import oracle.sysman.assistants.util.attributes.InitParamAttributes;
import oracle.sysman.assistants.util.ha.HAService;

public interface StepContext
{
    public ClusterUtils getClusterUtils();

    public CommonAttributes getCommonAttributes();

    /** The host's mode being run (2048/4096 delete/add a cluster instance, 8192 deletes a database). */
    public int getCurrentMode();

    public InitParamAttributes getInitParamAttributes();

    public String[] getListenersToUpdate();

    /** Folder of the step log files (Step.getStepLogFile). */
    public String getLoggingFolder();

    public NetworkUtils getNetworkUtil();

    public String getOracleHome();

    public HAService[] getServices(String dbUniqueName);

    public StepErrorHandler getStepErrorHandler();

    public StepSQLInterface getStepSQLInterface();

    /** 0 file system, 1 ASM, 2 raw devices. */
    public int getStorageType();

    public boolean isDSRegistered();

    public boolean isDSRegistrationSelected();

    public void setConfigureOLSOID(boolean configure);

    /** 4 while an instance is added, 5 while one is deleted. */
    public void setContextOperation(int operation);

    public MessageHandler getMessageHandler();
}

/*
 * Connects to the new database as SYSDBA, using the password the common attributes hold for that
 * user. It asks dba_users for every account outside the four kept names and runs one alter user
 * statement per name, which expires the account's password and locks it. Statements are echoed and
 * spooled into the step's log. SQL or I/O failures end the step as a StepExecutionException
 * carrying their message.
 */
package oracle.sysman.assistants.dbca.backend;

import java.io.IOException;

import oracle.ops.mgmt.trace.Trace;
import oracle.sysman.assistants.util.attributes.CommonAttributes;
import oracle.sysman.assistants.util.sqlEngine.SQLFatalErrorException;
import oracle.sysman.assistants.util.step.BasicStep;
import oracle.sysman.assistants.util.step.StepContext;
import oracle.sysman.assistants.util.step.StepExecutionException;
import oracle.sysman.assistants.util.step.StepSQLInterface;

/**
 * Sub-step of PostDBCreationStep (command line -lockUsers): locks the accounts of the new database
 * other than SYS, SYSTEM, SYSMAN and DBSNMP and expires their passwords. The accounts are the ones
 * the database lists.
 */
public class AccountLockStep extends BasicStep
{
    private static final String LOG_FILE_NAME = "lockAccount.log";

    public AccountLockStep()
    {
        super(DBCAStepID.ACCOUNT_LOCK);
    }

    protected void executeImpl(StepContext context) throws StepExecutionException, InterruptedException
    {
        Host host = (Host) context;
        CommonAttributes commonAttr = host.getCommonAttributes();
        try
        {
            StepSQLInterface sql = host.getStepSQLInterface();
            sql.setSqlStepLogging(getStepLogFileName());
            sql.connect(CommonAttributes.SYSDBA_USER_NAME,
                        commonAttr.getPassword(CommonAttributes.SYSDBA_USER_NAME), "SYSDBA");
            sql.setEchoOn();
            sql.setSpool(getStepLogFile());
            // The two other kept names come from CommonAttributes constants. Each returned row is
            // one user name, and an empty result runs no alter statement.
            String[] users = sql.executeQuery("select username from dba_users where username not in ('SYS', 'SYSTEM', '"
                                              + CommonAttributes.SYSMAN_USER_NAME + "', '"
                                              + CommonAttributes.DBSNMP_USER_NAME + "')");
            for (int i = 0; i < users.length; i++)
            {
                Trace.out("AccountLockStep: locking and expiring " + users[i]);
                // The name is put in double quotes so the statement uses it exactly as dba_users
                // stores it, case included.
                sql.executeSql("alter user \"" + users[i] + "\" password expire account lock");
            }
            sql.spoolOff();
        }
        catch (SQLFatalErrorException e)
        {
            throw new StepExecutionException(e.getMessage());
        }
        catch (IOException e)
        {
            throw new StepExecutionException(e.getMessage());
        }
    }

    public String getStepLogFileName()
    {
        return LOG_FILE_NAME;
    }
}

/*
 * Stand-in for the library's ORD_INST step (interMedia objects): a DBOptionStep whose detection
 * query is also offered as getDetectSql. Nothing else.
 */
package oracle.sysman.assistants.util.step.dboption;

import oracle.sysman.assistants.util.step.StepID;

public class OrdInstDBOptionStep extends DBOptionStep
{
    public OrdInstDBOptionStep()
    {
        super(StepID.ORD_INST);
    }

    public String getDetectSql()
    {
        return generateDetectOption();
    }
}

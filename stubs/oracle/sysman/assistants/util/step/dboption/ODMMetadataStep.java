/*
 * Stand-in for the library's ODM_METADATA step (data mining metadata): a DBOptionStep whose
 * detection query is also offered as getDetectSql. Nothing else.
 */
package oracle.sysman.assistants.util.step.dboption;

import oracle.sysman.assistants.util.step.StepID;

public class ODMMetadataStep extends DBOptionStep
{
    public ODMMetadataStep()
    {
        super(StepID.ODM_METADATA);
    }

    public String getDetectSql()
    {
        return generateDetectOption();
    }
}

/*
 * Stand-in for the step framework's database option contract (Java VM, Text, Spatial, sample
 * schemas, ...): its id, the options it needs, whether an ORACLE_HOME offers it, and the query that
 * tells whether a database has it. Interface only; DBOptionStep implements it.
 */
package oracle.sysman.assistants.util.step.dboption;

import oracle.sysman.assistants.util.step.StepID;

public interface DatabaseOption
{
    public StepID getID();

    public StepID[] getDependents();

    public boolean feasible(String oracleHome);

    public boolean isTransportable(String oracleHome);

    /** Query whose first row is "0" (or that returns no row) when the database lacks the option. */
    public String generateDetectOption();

    public void setAsStandardOption(boolean standard);
}

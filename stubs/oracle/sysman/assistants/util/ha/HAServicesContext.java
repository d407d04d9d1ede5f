/*
 * Not a class of the assistants library: what HAConfigServicesPage asks of the host besides the
 * step context, i.e. to keep the services the user chose for a database (the host's getServices
 * then returns them). It stores nothing by itself.
 */
package oracle.sysman.assistants.util.ha;

import oracle.sysman.assistants.util.step.StepContext;

public interface HAServicesContext extends StepContext
{
    public void setServices(String dbUniqueName, HAService[] services);
}

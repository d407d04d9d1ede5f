/*
 * Stand-in for the storage object library's control file object (oracle.sysman.vbo.vbog.VbogControlfile):
 * the limits written into the control file clauses. Implemented by VbogControlfileImpl.
 */
package oracle.sysman.vbo.vbog;

import oracle.sysman.vbo.VboInsufficientInitException;
import oracle.sysman.vbo.VboObject;

public interface VbogControlfile extends VboObject
{
    public int getMaxDatafiles() throws VboInsufficientInitException;
    public int getMaxLogfiles() throws VboInsufficientInitException;
    public int getMaxLogMembers() throws VboInsufficientInitException;
    public int getMaxLogHistory() throws VboInsufficientInitException;
    public int getMaxInstances() throws VboInsufficientInitException;

    public void setMaxDatafiles(short value) throws VboInsufficientInitException;
    public void setMaxLogfiles(short value) throws VboInsufficientInitException;
    public void setMaxLogMembers(short value) throws VboInsufficientInitException;
    public void setMaxLogHistory(short value) throws VboInsufficientInitException;
    public void setMaxInstances(short value) throws VboInsufficientInitException;
}

/*
 * Holds one disk group's details as a plain mutable value: its name, total and free size as text,
 * a redundancy label and an optional vector of templates. Values go in through the constructor or
 * the setters and come back unchanged. Nothing here parses, checks or converts them.
 */
package oracle.sysman.assistants.dbca.backend.osm;

import java.util.Vector;

public class DiskGroup 
{
    /**
     * Any string is accepted here, by the constructor and by setRedundancy, so the value is not
     * limited to HIGH, NORMAL or EXTERNAL.
     */
    protected String m_redundancy;
    protected String m_diskGroupName;
    /**
     * Both sizes are kept as the strings passed in, not as numbers, so callers must parse them
     * before comparing or doing arithmetic.
     */
    protected String m_freeSize;
    protected String m_size;
    protected boolean          m_bForce;    
    /**
     * Starts as null and stays null until setTemplates is called, so getTemplates can return null.
     * setTemplates stores the given Vector reference itself.
     */
    protected Vector m_templates = null;
    
    /**
     * These labels are in mixed case, and String.equals is case-sensitive, so a caller comparing
     * against them must match this spelling exactly.
     */
    public static final String HIGH = "High";
    public static final String NORMAL = "Normal";
    public static final String EXTERNAL = "External";
    

    //---------------------------------------------------------------------------
    public DiskGroup(String diskGroupName, String size, String freeSize, String redundancy)
    //---------------------------------------------------------------------------
    {
        // Templates and the force flag are not taken here: m_templates stays null and m_bForce
        // keeps its default of false.
        m_diskGroupName = diskGroupName;
        m_size = size;
        m_freeSize = freeSize;
        m_redundancy = redundancy;
    }

    //---------------------------------------------------------------------------
    public String getDiskGroupName() { return m_diskGroupName; }
    //---------------------------------------------------------------------------

    //---------------------------------------------------------------------------
    public void setDiskGroupName(String diskGroupName) 
    //---------------------------------------------------------------------------
    { 
        m_diskGroupName = diskGroupName; 
    }

    //---------------------------------------------------------------------------
    public String getDiskSize()  
    //---------------------------------------------------------------------------
    { 
        // Returns the value stored as size by the constructor or by setDiskSize; the free amount
        // is kept separately in m_freeSize.
        return m_size; 
    } 
    
    //---------------------------------------------------------------------------
    public void setDiskSize(String size) { m_size = size; }
    //---------------------------------------------------------------------------

    //---------------------------------------------------------------------------
    public String getFreeSize() 
    //---------------------------------------------------------------------------
    { 
        return m_freeSize; 
    }
    
    //---------------------------------------------------------------------------
    public void setFreeSize(String freeSize) 
    //---------------------------------------------------------------------------
    { 
        m_freeSize = freeSize; 
    }

    //---------------------------------------------------------------------------
    public String getRedundancy() { return m_redundancy; }
    //---------------------------------------------------------------------------
    
    //---------------------------------------------------------------------------
    public void setRedundancy(String redundancy) { m_redundancy = redundancy; }
    //---------------------------------------------------------------------------
    
    
    //---------------------------------------------------------------------------
    public Vector getTemplates()   { return m_templates; }
    //---------------------------------------------------------------------------

    //---------------------------------------------------------------------------
    public void  setTemplates(Vector templates) { m_templates = templates; }
    //---------------------------------------------------------------------------
}

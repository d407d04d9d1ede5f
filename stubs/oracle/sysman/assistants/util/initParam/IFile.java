/*
 * Stand-in for the util library's IFILE entry of an init parameter file
 * (oracle.sysman.assistants.util.initParam.IFile): the included file's name and whether the
 * IFILE line is commented out. Plain data; InitParameterFile.getIFiles builds these.
 */
package oracle.sysman.assistants.util.initParam;

public class IFile
{
    private String m_initFileName;
    private boolean m_bCommented;

    IFile(String initFileName, boolean commented)
    {
        m_initFileName = initFileName;
        m_bCommented = commented;
    }

    public String getInitFileName()
    {
        return m_initFileName;
    }

    public boolean isCommented()
    {
        return m_bCommented;
    }
}

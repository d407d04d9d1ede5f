package oracle.sysman.assistants.dbca.backend;

/**
 * Memory sizes of an instance, in bytes: PGA, SGA and the SGA pools. A value of -1 asks for the
 * minimum size.
 */
public class MemParams
{
    /**
     * A new instance holds 0 in every field; -1 for the minimum size must be set explicitly.
     */
    public long pga;
    public long sga;
    public long sharedPool;
    public long bufferCache;
    public long javaPool;
    public long largePool;

    public MemParams()
    {
    }
}

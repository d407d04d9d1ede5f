/*
 * Holds SQL text for querying an ASM instance's v$ views and v$parameter. The listing queries join
 * each row's columns with '|' into one string and replace nulls with 'DBCA_NULL' or 0. A disk row
 * therefore reads back as a single string such as path|CANDIDATE|DBCA_NULL|DBCA_NULL|0. A %s marks
 * where a disk group name or disk list is to be substituted.
 */
package oracle.sysman.assistants.dbca.backend.osm;

public class OSMInstanceSQLList 
{
    /**
     * Restricted to the three header statuses listed; sShowAllDisks has the same columns with no
     * filter.
     */
    public static final String sShowCandidateDisks =
        "select PATH||'|'||HEADER_STATUS||'|'||nvl(NAME, 'DBCA_NULL')||'|'"  +
        "||nvl(FAILGROUP, 'DBCA_NULL')||'|'||nvl(TOTAL_MB,0) from v$asm_disk"
        + " where HEADER_STATUS in ('CANDIDATE', 'FORMER', 'PROVISIONED')";

    public static final String sShowAllDisks =
        "select PATH||'|'||HEADER_STATUS||'|'||nvl(NAME, 'DBCA_NULL')||'|'"  +
        "||nvl(FAILGROUP, 'DBCA_NULL')||'|'||nvl(TOTAL_MB,0) from v$asm_disk";

    /**
     * Joins disks to their group by GROUP_NUMBER and keeps only MEMBER disks. The %s is compared
     * as a quoted string literal to NAME, so it must match the stored name's case exactly.
     */
    public static final String sShowMemberDisks = 
        "select dk.PATH||'|'||dk.HEADER_STATUS||'|'" +
        "||nvl(dk.NAME, 'DBCA_NULL')||'|'"  +
        "||nvl(dk.FAILGROUP, 'DBCA_NULL')||'|'||nvl(dk.TOTAL_MB,0) " +
        "FROM v$asm_disk dk, v$asm_diskgroup dg "  +
        "where dk.GROUP_NUMBER=dg.GROUP_NUMBER "  +
        "and dg.NAME='%s' and dk.header_status='MEMBER'";

    public static final String sAllDisksForDiskGroup = "";

    /**
     * Rows have the form NAME|TOTAL_MB|FREE_MB|TYPE, for mounted groups only; sListDiskGroupsRAC
     * has identical text.
     */
    public  static final String sListDiskGroups =
        "select NAME||'|'||TOTAL_MB||'|'||FREE_MB||'|'||nvl(TYPE, 'DBCA_NULL')" +
        " from v$asm_diskgroup where state='MOUNTED'";

    public  static final String sListDiskGroupsRAC =
        "select NAME||'|'||TOTAL_MB||'|'||FREE_MB||'|'||nvl(TYPE, 'DBCA_NULL')" +
        " from v$asm_diskgroup where state='MOUNTED'" ;

    public static final String sShowDisksForDiskGroup =
        "select dk.PATH from v$asm_disk dk, " +
        "v$asm_diskgroup dg where dk.GROUP_NUMBER=dg.GROUP_NUMBER " +
        "and dg.NAME='%s'";
    
    public static final String sGetDiskString =
        "select value from v$parameter where name='asm_diskstring'";
        
    public static final String sGetInstanceType =
        "select value from v$parameter where name='instance_type'";        

    /**
     * Both %s placeholders go in unquoted: the first takes the group name, the second the disk
     * clause text.
     */
    public static final String sCreateDiskgroup = "create diskgroup %s DISK %s ";
    
    public static final String sAddDisks =  "alter diskgroup %s ADD DISK %s ";

    public static final String selectDiskgroup = "select count(*) from v$ASM_DISKGROUP where name='%s'";

    /**
     * A count of 0 means the named group is either absent or not mounted.
     */
    public static final String checkDiskgroupMounted = "select count(*) from v$ASM_DISKGROUP where name='%s' and state='MOUNTED'";

    public static final String mountDiskgroup = "alter diskgroup %s MOUNT ";

    public static final String getDiskgroupTemplates = "select t1.name from v$asm_template t1, v$asm_diskgroup t2 where t1.group_number=t2.group_number and t2.name='%s'";

    /**
     * Picks the group or groups with the largest FREE_MB; if two groups tie, both names come back.
     */
    public static final String getBestDiskgroupName = "select name from v$asm_diskgroup where free_mb= (select max(free_mb) from v$asm_diskgroup)";
}

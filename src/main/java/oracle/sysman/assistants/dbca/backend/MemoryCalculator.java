/*
 * Splits a memory budget in bytes between the PGA and the SGA. A richer variant also splits it
 * between shared pool, buffer cache, large pool and Java pool, using fixed per-workload fractions
 * with minimum floors. Both calculateMemory methods first reserve PROCESS_SIZE, then size the PGA
 * by database type and give the rest to the SGA. getTotalMemory works the other way, adding a
 * MemParams back into one byte count. main converts megabyte arguments, runs the five-argument
 * variant and prints the result in megabytes.
 */
package oracle.sysman.assistants.dbca.backend;

public class MemoryCalculator
{
  //static variables

  //dbtypes
  public static final int OLTP              = 0;
  public static final int MULTIPURPOSE      = 1;
  public static final int DATA_WAREHOUSING  = 2;

  /**
   * All sizes are in bytes; the largest, 260 MB, still fits in an int.
   */
  public static final int MIN_PGA           = 1024*1024*16;
  public static final int MIN_SGA           = 1024*1024*260;
  public static final int MIN_BUFFER_CACHE  = 1024*1024*16;
  public static final int MIN_SHARED_POOL   = 1024*1024*80;
  public static final int MIN_SEED_SHARED_POOL = 1024*1024*40;
  public static final int MIN_SEED_JAVA_POOL   = 1024*1024*20;
  public static final int MIN_JAVA_POOL        = 1024*1024*48;

  public static final int PROCESS_SIZE      = 1024*1024*40;

  /**
   * Example, OLTP with 540 MB: 500 MB remain after PROCESS_SIZE, the PGA gets 100 MB and the SGA
   * 400 MB.
   */
  public static MemParams calculateMemory(long allocatableMemory, int dbtype)
  {
      MemParams memParams = new MemParams();
      allocatableMemory = allocatableMemory - PROCESS_SIZE; //allocatable for user process SGA and PGA

      // Any dbtype other than 0 or 1 falls through to the 40 percent branch.
      if(dbtype == OLTP)
      {
         //1 / 5
         memParams.pga = allocatableMemory / 5;
      }
      else if(dbtype == MULTIPURPOSE)
      {
         memParams.pga = allocatableMemory/4;
      }
      else
      {
         //data warehousing
         //server processes have the default relative factor of 40
         memParams.pga = (allocatableMemory * 40 )/ 100;
      }
      memParams.sga = allocatableMemory - memParams.pga;
      //SGA < minSGA: take the shortfall from the PGA
      if(memParams.sga < MIN_SGA)
      {
         // Example, data warehousing with 340 MB: 300 MB remain, giving a PGA of 120 MB and an SGA
         // of 180 MB; the SGA is raised to 260 MB and the PGA is cut by the 80 MB shortfall to 40
         // MB.
         memParams.pga = memParams.pga - (MIN_SGA - memParams.sga);
         memParams.sga = MIN_SGA;
      }
      //PGA < minPGA
      if(memParams.pga < MIN_PGA)
      {
         // This floor runs after the SGA adjustment, so with small budgets PGA plus SGA can exceed
         // the input. OLTP with 200 MB leaves 160 MB, a PGA of 32 MB and an SGA of 128 MB; the SGA
         // becomes 260 MB, the PGA would drop to -100 MB and is set to 16 MB instead.
         memParams.pga = MIN_PGA;
      }
      return memParams;
  }

  public static MemParams calculateMemory(long allocatableMemory, int dbtype, boolean isMTS, boolean isSeedDB, boolean useJVM)
  {
       MemParams memParams = new MemParams();
       allocatableMemory = allocatableMemory - PROCESS_SIZE; //allocatable for user process SGA and PGA

       // isSeedDB only matters when useJVM is set; the Java pool is carved out before any other
       // pool.
       if ( useJVM )
          {
             if( isSeedDB )
                {
         allocatableMemory = allocatableMemory - MIN_SEED_JAVA_POOL;
                    memParams.javaPool = MIN_SEED_JAVA_POOL;
         }
             else
                {
                    allocatableMemory = allocatableMemory - MIN_JAVA_POOL;
              memParams.javaPool = MIN_JAVA_POOL;
         }
             
          }

           long tempTotal = allocatableMemory;

       if(isMTS)
       {
           //10 % goes for large pool if MTS is selected
           memParams.largePool = allocatableMemory / 10; 

        // Keeps at least 112 MB beside the large pool by shrinking it. With 120 MB, the large pool
        // is 12 MB and 108 MB remain, so it drops by 4 MB to 8 MB and tempTotal becomes 112 MB.
        if(allocatableMemory - memParams.largePool < (112 * 1024*1024))
      {
          // 100 for sharedPool + 10 for bufferCache + 2 for redoBuffer
          // 10 buffer, bec the calculation doesn't look for minBufferCache
          memParams.largePool = memParams.largePool - ( ( (100+10+2)*(1024*1024)) -  ( allocatableMemory  - memParams.largePool ) );

      }
          tempTotal = allocatableMemory - memParams.largePool;
      }

      if(dbtype == OLTP)
      {
         //1 / 5
         memParams.pga = tempTotal / 5;
      }
      else if(dbtype == MULTIPURPOSE)
      {
         memParams.pga = tempTotal/4;
      }
      else
      {
         //data warehousing
         //server processes have the default relative factor of 40
         memParams.pga = (tempTotal * 40 )/ 100;
      }

      // The PGA fraction applies only to what is left after the Java and large pools.
      long sga = tempTotal - memParams.pga;

      //SGA < 96 MB
      if(sga < 96*1024*1024)
      {
         sga = 96*1024*1024;
      }

      // The PGA is recomputed as the remainder, so PGA plus SGA always equals tempTotal; raising
      // the SGA to 96 MB lowers the PGA by the same amount.
      memParams.pga = tempTotal - sga;

      //sharedPool = sga/4
      memParams.sharedPool = sga / 4;
      // Example: with the SGA at 96 MB, a quarter is 24 MB, which is raised to 80 MB, leaving 16
      // MB for the buffer cache.
      if(memParams.sharedPool < MIN_SHARED_POOL)
      {
         memParams.sharedPool = MIN_SHARED_POOL;
      }

      memParams.bufferCache = sga - memParams.sharedPool;
      return memParams;
  }

  /**
   * A field equal to -1 counts as its matching minimum, except the large and Java pools, which are
   * then left out.
   */
  public static long getTotalMemory(MemParams memParams)
  {
      long totalMem = 0;

      totalMem += PROCESS_SIZE;

      // A positive sga counts as the whole SGA; otherwise the SGA is summed from its pools.
      if(memParams.sga > 0)
      {
             if(memParams.sga != -1)
         totalMem += memParams.sga;
         else
             totalMem += MIN_SGA;
      }
      else
      {
             if(memParams.sharedPool != -1)
         totalMem += memParams.sharedPool;
         else
             totalMem += MIN_SHARED_POOL;

             if(memParams.bufferCache != -1)
         totalMem += memParams.bufferCache;
         else
             totalMem += MIN_BUFFER_CACHE;

        if(memParams.largePool != -1)
          totalMem += memParams.largePool;

        if(memParams.javaPool != -1)
          totalMem += memParams.javaPool;
      }

        // The PGA is added in both branches.
        if(memParams.pga != -1)
         totalMem += memParams.pga;
         else
             totalMem += MIN_PGA;

      return totalMem;
  }

  public static void main(String a[])
  {
     // The first argument is megabytes. It becomes bytes plus PROCESS_SIZE, so calculateMemory's
     // own subtraction leaves exactly the given amount. The second argument is the integer dbtype.
     if(a.length < 2)
     {
         System.out.println("Format: MemoryCalculator <available memory in MB> <database type: one of " +
                           "OLTP = 0, DATA_WAREHOUSE = 1 , HYBRID = 2> "  +
                                                          " [<isMTS: true/false> <isSeed: true /false] [<isJVM: true/false>"               );
         return;
     }
      //allocatable memory
     long allocatableMemory = 1024*1024* (Long.valueOf(a[0]).longValue()) + PROCESS_SIZE;
     int  dbtype = ( Integer.valueOf(a[1]) ).intValue();
     boolean isMTS = false,isSeed = false, useJVM = false;
     // Any value other than "true", ignoring case, reads as false.
     if(a.length > 2)
     {
         //isMTS, isSeed and isJVM args would also be present
         isMTS = ( a[2].equalsIgnoreCase("true") ) ? true : false;
     
         isSeed = ( a[3].equalsIgnoreCase("true") ) ? true : false;
         useJVM = ( a[4].equalsIgnoreCase("true") ) ? true : false;
     }
     MemoryCalculator memCal = new MemoryCalculator();
     MemParams memParams = memCal.calculateMemory( allocatableMemory,dbtype,isMTS,isSeed,useJVM);
     if(memParams == null)
         return;
     // Printed values are whole megabytes, truncated toward zero.
     System.out.println("Shared Pool="+memParams.sharedPool/(1024*1024) + " MB" + "\nBuffer Cache="+memParams.bufferCache/(1024*1024) + " MB" + "\nPGA="+memParams.pga/(1024*1024) + " MB");
     System.out.println("Java Pool=" + memParams.javaPool/(1024*1024) + " MB");
     System.out.println("Large Pool="+memParams.largePool/(1024*1024) + " MB");
  }

}

/*
 * Holds one redo log group for cloning: its name, member file names in the order they were added,
 * a size with a unit code, and a thread number that starts at 1.
 */
package oracle.sysman.assistants.dbca.backend;

import java.util.Vector;

public class CloneRedoLogGr
{
  private Vector m_members;
  private String m_name;
  private int m_size;
  private short m_sizeUnit;
  private short m_thread;

  // Constructor
  public CloneRedoLogGr(String name)
  {
    m_name = name;
    m_members = new Vector();
    m_thread = 1;
  }

  // Accessor
  public String getName()
  {
    return m_name;
  }

  public short getSizeUnit()
  {
    return m_sizeUnit;
  }

  public int getSize()
  {
    return m_size;
  }

  public void setSize(int value, short unit)
  {
    // The size and its unit are always set together.
    m_size = value;
    m_sizeUnit = unit;
  }

  public void addmember(String name)
  {
    m_members.addElement(name);
  }

  public int countMembers()
  {
    return m_members.size();
  }

  public String memberAt(int index)
  {
    // The element is cast to String; an index outside 0..countMembers()-1 throws from
    // Vector.elementAt.
    return (String)m_members.elementAt(index);
  }

  public short getThread()
  {
    return m_thread;
  }

  public void setThread(short thread)
  {
    m_thread = thread;
  }
}

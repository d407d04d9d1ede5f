/*
 * Stand-in for the console toolkit's redo log group property page
 * (oracle.sysman.vto.vtog.VtogRedoLogGroupGenPage): edits a redo log group record
 * (VbogRedoLogGroupAttributes) - the member files as file name and folder (or, for a group in ASM,
 * the disk group and template of its members) and the file size. Subclasses give the choices through
 * the hooks getDiskgroups, getDefaultDiskgroup, getTemplates() and getTemplates(diskgroup). Edits go
 * into the record when a field loses the focus, a cell is edited or a choice changes.
 */
package oracle.sysman.vto.vtog;

import java.awt.Dimension;
import java.awt.GridBagLayout;
import java.awt.event.FocusEvent;
import java.awt.event.FocusListener;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.util.Vector;

import javax.swing.JLabel;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.JTextField;
import javax.swing.event.TableModelEvent;
import javax.swing.event.TableModelListener;
import javax.swing.table.DefaultTableModel;

import oracle.ewt.lwAWT.LWChoice;
import oracle.sysman.vbo.vbog.VbogRedoLogGroup;
import oracle.sysman.vbo.vbog.VbogRedoLogGroupAttributes;
import oracle.sysman.vbo.vbog.VbogRedoLogGroupPackage.VbogRedoLogMember;
import oracle.sysman.vto.VtoDBPropertyPage;

public class VtogRedoLogGroupGenPage extends VtoDBPropertyPage
    implements ItemListener, FocusListener, TableModelListener
{
    private static final int MIN_ROWS = 5;

    protected LWChoice _templateChoice = new LWChoice();

    private LWChoice m_diskgroupChoice = new LWChoice();
    private JLabel m_groupLabel = new JLabel();
    private DefaultTableModel m_members =
        new DefaultTableModel(new Object[] { "File name", "File directory" }, 0);
    private JScrollPane m_membersBox;
    private JTextField m_sizeField = new JTextField(8);
    private LWChoice m_unitChoice = new LWChoice();
    private JLabel[] m_asmLabels = new JLabel[2];
    private JLabel m_membersLabel;
    private boolean m_asm;
    private boolean m_asmFilled;
    private boolean m_loading;

    public VtogRedoLogGroupGenPage(VbogRedoLogGroup vboObj)
    {
        super("General");
        setObject(vboObj);
    }

    protected String[] getDiskgroups()
    {
        return new String[0];
    }

    protected String getDefaultDiskgroup()
    {
        return null;
    }

    protected String[] getTemplates()
    {
        return new String[] { VbogRedoLogGroupAttributes.OSM_DEFAULT_TEMPLATE };
    }

    /** Refills the template choice for a disk group; by default with getTemplates(). */
    protected void getTemplates(String diskgroup)
    {
        _templateChoice.removeAll();
        String[] templates = getTemplates();
        for (int i = 0; i < templates.length; i++)
            _templateChoice.addItem(templates[i]);
    }

    private VbogRedoLogGroupAttributes group()
    {
        return (VbogRedoLogGroupAttributes) getObject();
    }

    public void onCreatePage()
    {
        setLayout(new GridBagLayout());
        VtogFields.addRow(this, "Group:", m_groupLabel);
        m_asmLabels[0] = VtogFields.addRow(this, "Disk group:", m_diskgroupChoice);
        m_asmLabels[1] = VtogFields.addRow(this, "Template:", _templateChoice);
        JTable table = new JTable(m_members);
        m_membersBox = new JScrollPane(table);
        m_membersBox.setPreferredSize(new Dimension(350, 110));
        m_membersLabel = VtogFields.addRow(this, "Members:", m_membersBox);
        VtogFields.addRow(this, "File size:", VtogFields.sizePanel(m_sizeField, m_unitChoice));
        VtogFields.addFiller(this);

        m_diskgroupChoice.addItemListener(this);
        _templateChoice.addItemListener(this);
        m_unitChoice.addItemListener(this);
        m_sizeField.addFocusListener(this);
        m_members.addTableModelListener(this);
    }

    protected void initializePage()
    {
        VbogRedoLogGroupAttributes g = group();
        VbogRedoLogMember[] members = (g.members == null) ? new VbogRedoLogMember[0] : g.members;
        m_asm = members.length > 0 && members[0].filepath != null && members[0].filepath.startsWith("+");
        if (m_asm && !m_asmFilled)
        {
            m_asmFilled = true;
            String[] groups = getDiskgroups();
            for (int i = 0; i < groups.length; i++)
                m_diskgroupChoice.addItem(groups[i]);
            getTemplates(null);
        }
        m_asmLabels[0].setVisible(m_asm);
        m_asmLabels[1].setVisible(m_asm);
        m_diskgroupChoice.setVisible(m_asm);
        _templateChoice.setVisible(m_asm);
        m_membersLabel.setVisible(!m_asm);
        m_membersBox.setVisible(!m_asm);

        m_loading = true;
        try
        {
            m_groupLabel.setText(g.name);
            if (m_asm)
            {
                String[] parts = VtogFields.splitAsm(members[0].filepath);
                String dg = parts[0].length() > 1 ? parts[0] : getDefaultDiskgroup();
                m_diskgroupChoice.select(dg);
                getTemplates(dg);
                _templateChoice.select(parts[1] == null ? VbogRedoLogGroupAttributes.OSM_DEFAULT_TEMPLATE : parts[1]);
            }
            m_members.setRowCount(0);
            for (int i = 0; i < Math.max(MIN_ROWS, members.length); i++)
            {
                if (i < members.length)
                    m_members.addRow(new Object[] { members[i].memberName, members[i].filepath });
                else
                    m_members.addRow(new Object[] { "", "" });
            }
            m_sizeField.setText(String.valueOf(g.fileSize));
            m_unitChoice.select(g.fileSizeUnit == 4 ? 1 : 0);
        }
        finally
        {
            m_loading = false;
        }
    }

    public void itemStateChanged(ItemEvent e)
    {
        if (e.getSource() == m_diskgroupChoice)
            getTemplates(m_diskgroupChoice.getSelectedItem());
        store();
    }

    public void focusGained(FocusEvent e)
    {
    }

    public void focusLost(FocusEvent e)
    {
        store();
    }

    public void tableChanged(TableModelEvent e)
    {
        store();
    }

    /** Writes the fields into the redo log group record. */
    private void store()
    {
        if (m_loading)
            return;
        VbogRedoLogGroupAttributes g = group();
        if (m_asm)
        {
            String dg = m_diskgroupChoice.getSelectedItem();
            for (int i = 0; dg != null && i < g.members.length; i++)
            {
                String rest = VtogFields.splitAsm(g.members[i].filepath)[2];
                g.members[i].filepath = VtogFields.joinAsm(dg, _templateChoice.getSelectedItem(), rest);
            }
        }
        else
        {
            Vector members = new Vector();
            for (int i = 0; i < m_members.getRowCount(); i++)
            {
                String name = String.valueOf(m_members.getValueAt(i, 0)).trim();
                if (name.length() == 0)
                    continue;
                VbogRedoLogMember m = new VbogRedoLogMember();
                m.memberName = name;
                m.filepath = VtogFields.joinPath(String.valueOf(m_members.getValueAt(i, 1)), "");
                members.addElement(m);
            }
            g.members = new VbogRedoLogMember[members.size()];
            members.copyInto(g.members);
        }
        try
        {
            g.fileSize = Integer.parseInt(m_sizeField.getText().trim());
        }
        catch (NumberFormatException ex)
        {
            m_sizeField.setText(String.valueOf(g.fileSize));
        }
        g.fileSizeUnit = (short) (m_unitChoice.getSelectedIndex() == 1 ? 4 : 3);
    }
}

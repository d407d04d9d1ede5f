/*
 * Stand-in for the console toolkit's datafile property page (oracle.sysman.vto.vtog.VtogDatafileGenPage):
 * edits a datafile record (VbogDatafileAttributes) - its tablespace, its folder and file name (or,
 * for a file in ASM, its disk group and template) and its size. Subclasses fill the choices through
 * the hooks fillTablespaces, fillDiskgroups, fillTemplates, getTemplates(diskgroup) and give the
 * default folder of a new file (getDefaultDatafilePath). Edits go into the record when a field
 * loses the focus or a choice changes.
 */
package oracle.sysman.vto.vtog;

import java.awt.GridBagLayout;
import java.awt.event.FocusEvent;
import java.awt.event.FocusListener;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;

import javax.swing.JLabel;
import javax.swing.JTextField;

import oracle.ewt.lwAWT.LWChoice;
import oracle.sysman.vbo.vbog.VbogDatafile;
import oracle.sysman.vbo.vbog.VbogDatafileAttributes;
import oracle.sysman.vbo.vbog.VbogRedoLogGroupAttributes;
import oracle.sysman.vto.VtoDBPropertyPage;

public class VtogDatafileGenPage extends VtoDBPropertyPage implements ItemListener, FocusListener
{
    protected LWChoice _tablespaceChoice = new LWChoice();
    protected LWChoice _diskgroupChoice = new LWChoice();
    protected LWChoice _templateChoice = new LWChoice();

    private JTextField m_nameField = new JTextField(20);
    private JTextField m_dirField = new JTextField(20);
    private JTextField m_sizeField = new JTextField(8);
    private LWChoice m_unitChoice = new LWChoice();
    private JLabel[] m_asmLabels = new JLabel[2];
    private JLabel[] m_fileLabels = new JLabel[2];
    private boolean m_asm;
    private boolean m_asmFilled;

    public VtogDatafileGenPage(VbogDatafile vboObj)
    {
        super("General");
        setObject(vboObj);
    }

    protected void fillTablespaces()
    {
    }

    protected void fillDiskgroups()
    {
    }

    protected void fillTemplates()
    {
    }

    protected void getTemplates(String diskgroup)
    {
    }

    protected String getDefaultDatafilePath()
    {
        return null;
    }

    private VbogDatafileAttributes datafile()
    {
        return (VbogDatafileAttributes) getObject();
    }

    public void onCreatePage()
    {
        setLayout(new GridBagLayout());
        VtogFields.addRow(this, "Tablespace:", _tablespaceChoice);
        m_asmLabels[0] = VtogFields.addRow(this, "Disk group:", _diskgroupChoice);
        m_asmLabels[1] = VtogFields.addRow(this, "Template:", _templateChoice);
        m_fileLabels[0] = VtogFields.addRow(this, "File name:", m_nameField);
        m_fileLabels[1] = VtogFields.addRow(this, "File directory:", m_dirField);
        VtogFields.addRow(this, "File size:", VtogFields.sizePanel(m_sizeField, m_unitChoice));
        VtogFields.addFiller(this);
        fillTablespaces();

        _tablespaceChoice.addItemListener(this);
        _diskgroupChoice.addItemListener(this);
        _templateChoice.addItemListener(this);
        m_unitChoice.addItemListener(this);
        m_nameField.addFocusListener(this);
        m_dirField.addFocusListener(this);
        m_sizeField.addFocusListener(this);
    }

    protected void initializePage()
    {
        VbogDatafileAttributes df = datafile();
        String path = df.name;
        if (path == null)
            path = getDefaultDatafilePath() == null ? "" : VtogFields.joinPath(getDefaultDatafilePath(), "");
        m_asm = path.startsWith("+");
        if (m_asm && !m_asmFilled)
        {
            m_asmFilled = true;
            fillDiskgroups();
            fillTemplates();
        }
        m_asmLabels[0].setVisible(m_asm);
        m_asmLabels[1].setVisible(m_asm);
        _diskgroupChoice.setVisible(m_asm);
        _templateChoice.setVisible(m_asm);
        m_fileLabels[0].setVisible(!m_asm);
        m_fileLabels[1].setVisible(!m_asm);
        m_nameField.setVisible(!m_asm);
        m_dirField.setVisible(!m_asm);

        _tablespaceChoice.select(df.tablespace);
        if (m_asm)
        {
            String[] parts = VtogFields.splitAsm(path);
            _diskgroupChoice.select(parts[0]);
            getTemplates(parts[0]);
            _templateChoice.select(parts[1] == null ? VbogRedoLogGroupAttributes.OSM_DEFAULT_TEMPLATE : parts[1]);
        }
        else
        {
            int sep = VtogFields.lastSeparator(path);
            m_dirField.setText(path.substring(0, sep + 1));
            m_nameField.setText(path.substring(sep + 1));
        }
        m_sizeField.setText(String.valueOf(df.size));
        m_unitChoice.select(df.sizeUnit == 4 ? 1 : 0);
    }

    public void itemStateChanged(ItemEvent e)
    {
        if (e.getSource() == _diskgroupChoice)
            getTemplates(_diskgroupChoice.getSelectedItem());
        store();
    }

    public void focusGained(FocusEvent e)
    {
    }

    public void focusLost(FocusEvent e)
    {
        store();
    }

    /** Writes the fields into the datafile record. */
    private void store()
    {
        VbogDatafileAttributes df = datafile();
        if (_tablespaceChoice.getSelectedItem() != null)
            df.tablespace = _tablespaceChoice.getSelectedItem();
        if (!m_asm)
            df.name = VtogFields.joinPath(m_dirField.getText(), m_nameField.getText());
        else if (_diskgroupChoice.getSelectedItem() != null)
        {
            String rest = (df.name != null && df.name.startsWith("+")) ? VtogFields.splitAsm(df.name)[2] : "";
            df.name = VtogFields.joinAsm(_diskgroupChoice.getSelectedItem(), _templateChoice.getSelectedItem(), rest);
        }
        try
        {
            df.size = Integer.parseInt(m_sizeField.getText().trim());
        }
        catch (NumberFormatException ex)
        {
            m_sizeField.setText(String.valueOf(df.size));
        }
        df.sizeUnit = (short) (m_unitChoice.getSelectedIndex() == 1 ? 4 : 3);
    }
}

package oracle.sysman.assistants.dbca.ui;

import java.awt.FlowLayout;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.ComponentEvent;
import java.awt.event.ComponentListener;
import java.awt.event.KeyEvent;
import java.util.ResourceBundle;
import java.util.Vector;

import oracle.ewt.button.PushButton;
import oracle.ewt.dataSource.NullOneDDataSource;
import oracle.ewt.event.Cancelable;
import oracle.ewt.graphics.Appearance;
import oracle.ewt.grid.ComplexAppearanceManager;
import oracle.ewt.grid.Grid;
import oracle.ewt.grid.TextFieldInputHandler;
import oracle.ewt.lwAWT.BufferedDialog;
import oracle.ewt.lwAWT.LWButton;
import oracle.ewt.lwAWT.LWComponent;
import oracle.ewt.table.SpreadTable;
import oracle.ewt.table.TableEditListener;
import oracle.ewt.table.TableEvent;
import oracle.ewt.table.TableResizeListener;
import oracle.ewt.table.TableScrollBox;
import oracle.ewt.textWrapper.WordWrapper;
import oracle.ewt.util.WindowUtils;
import oracle.sysman.assistants.dbca.backend.Host;
import oracle.sysman.assistants.util.BufferedDialogExt;
import oracle.sysman.assistants.util.ConstrainedMultiLineLabel;
import oracle.sysman.assistants.util.Layout;
import oracle.sysman.assistants.util.SpreadTableDataSource;
import oracle.sysman.assistants.util.attributes.Variable;
import oracle.sysman.emSDK.client.guiComponent.commandAdapter.ButtonKeyListener;
import oracle.sysman.emSDK.client.guiComponent.commandAdapter.MnemonicUtils;

/**
 * This class provides the Variables dialog box of the DBCA UI, with a table
 * of variables and Ok, Cancel & Help buttons.
 */
public class VariablesDialog extends BufferedDialogExt
        implements ActionListener, ComponentListener, TableEditListener,
                   TableResizeListener
{

    /* The single VariablesDialog instance that can exist at any one time */
    protected static VariablesDialog m_variablesDialog = null;

    /** Interface to the host application */
    private Host m_host;

    /* Copy of the variables vector - keeps track of any manipulation to the
       dialog's various data */
    private Vector m_variablesCopy;

    /** The SpreadTable for table of variables */
    private SpreadTable m_variablesTable;
    
    /** The ok, cancel & help buttons */
    private LWButton m_okButton, m_cancelButton,m_helpButton;


    /* Constants to set the Variables columns' initial widths */
    private static short VARIABLE_NAME_COL_WIDTH = 175;
    private static short VARIABLE_VALUE_COL_WIDTH = 300;


    /** 
     * Construct the Variables dialog box.  The constructor is private so
     * that only one instance of the dialog exists at any one time.
     *
     * @param host The interface to the host application
     */
    private VariablesDialog(Host host)
    {
        // The dialog is modal, and the host must be a UIHost, otherwise this cast throws
        // ClassCastException.
        super(((UIHost)host).getTopLevelFrame(), true);
        
        m_host  = host;

        /* Work on a copy of the variables vector so that any changes made just to be applied if the user selects ok, so that
           the changes do not take place instantly. */
        m_variablesCopy = new Vector();
        // This must run before createSpreadTable, because the table's row count is taken from the
        // size of m_variablesCopy when the table is built.
        setVariablesList();


        /** Resource Bundle for retrieving localized Strings */
        ResourceBundle rbundle = UIResource.getUIResource().getResource();

        setHelpProvider(((UIHost)m_host).getHelpProvider());
        setHelpTopic("variables");

        /** Set the title of the dialog box */
        setTitle(rbundle.getString("VARIABLES_DLG_TITLE"));


        GridBagLayout    gbl = new GridBagLayout();
        GridBagConstraints gbc = new GridBagConstraints();
        setLayout(gbl);


        /** Create the Description part of the Variables dialog */
        ConstrainedMultiLineLabel desc = new ConstrainedMultiLineLabel(
                                WordWrapper.getTextWrapper(),
                                rbundle.getString("VARIABLES_DLG_DESC"));
        Layout.AddComponent(desc, this, gbl, gbc,
                            GridBagConstraints.HORIZONTAL,
                            GridBagConstraints.NORTHWEST,
                            -1,
                            -1,
                            0,
                            1,
                            1,
                            0,
                            new Insets(10, 10, 0, 10));


        /** Create the content/contents of the Variables dialog */
        m_variablesTable = createSpreadTable();
        TableScrollBox tableSclBox = new TableScrollBox(m_variablesTable,
                                            2,
                                            0);
        Layout.AddComponent(tableSclBox, this, gbl, gbc, 
                            GridBagConstraints.BOTH,
                            GridBagConstraints.NORTHWEST,
                            -1,
                            -1,
                            0,
                            1,
                            1,
                            1,
                            new Insets(10, 10, 0, 10));

        /** Create the button panel */
        LWComponent buttonsPanel = new LWComponent();
        buttonsPanel.setLayout(new FlowLayout(FlowLayout.CENTER));
        
        /** Create the ok button */
        m_okButton = new LWButton(rbundle.getString("OK_BUTTON"));
        m_okButton.setLeftmost(true);
        m_okButton.addActionListener(this);
        buttonsPanel.add(m_okButton);

        /** Create the cancel button */
        m_cancelButton = new LWButton(rbundle.getString("CANCEL_BUTTON"));
        m_cancelButton.setRightmost(true);
        m_cancelButton.addActionListener(this);
        buttonsPanel.add(m_cancelButton);
        
        /** Create the help button */
        m_helpButton = new LWButton(rbundle.getString("HELP_BUTTON"));
        m_helpButton.addActionListener(this);
        m_helpButton.setLeftmost(true);
        m_helpButton.setRightmost(true);
        buttonsPanel.add(m_helpButton);

        Layout.AddComponent(buttonsPanel, this, gbl, gbc, 
                            GridBagConstraints.HORIZONTAL,
                            GridBagConstraints.NORTHWEST,
                            -1,
                            -1,
                            0,
                            1,
                            1,
                            0,
                            new Insets(10, 10, 0, 10));

        pack();

        /** Resize and centre the dialog box appropriately */
        setSize(480,400);
        WindowUtils.centerWindow(this, getParent());

        // Pressing Escape triggers the cancel button, so it discards edits in the same way as
        // Cancel.
        addEscapeListener(this, m_cancelButton);
        MnemonicUtils.processMnemonic(this);

    }

    /**
     * Does nothing when either argument is null.
     */
    protected void addEscapeListener(BufferedDialog dialog, PushButton button)
    {
        if ((dialog != null) && (button != null))
        {
            dialog.addKeyListener(new ButtonKeyListener(KeyEvent.VK_ESCAPE, button));
        }
    }


    /** 
     * Get a single instance of the Variables dialog to run with.
     *
     * @return the single instance of VariablesDialog.  If the object
     * has not been instantiated before it will be.
     */
    public static VariablesDialog getVariablesDialog(Host host)
    {
        // The dialog is created on the first call only, so the host passed on any later call is
        // ignored.
        if (m_variablesDialog == null)
        {
            m_variablesDialog = new VariablesDialog(host);
        }
        return m_variablesDialog;
    }


    /**
     * Initialize and set up the SpreadTable for the dialog's variables
     *
     * @return SpreadTable The SpreadTable representing the table of variables
     * in the dialog.
     */
    private SpreadTable createSpreadTable()
    {
        // The row count includes the trailing empty entry, so three host variables give four table
        // rows.
        NullOneDDataSource rDs = new NullOneDDataSource(m_variablesCopy.size());

        VariablesDataSource ds = new VariablesDataSource(m_variablesCopy,
                                                         rDs);

        SpreadTable table = new SpreadTable(ds, ds, rDs);

        Layout.setGenericSpreadTableProperties(table);
        table.addComponentListener(this);
        table.addEditListener(this);
        table.addResizeListener(this);

        table.setColumnWidth(VariablesDataSource.VARIABLE_NAME,
                             VARIABLE_NAME_COL_WIDTH);
        table.setColumnWidth(VariablesDataSource.VARIABLE_VALUE,
                             VARIABLE_VALUE_COL_WIDTH);
        Grid grid = table.getGrid();
        grid.setColumnCellInputHandler(VariablesDataSource.VARIABLE_NAME, 
                                       TextFieldInputHandler.getCellInputHandler()); 
        grid.setColumnCellInputHandler(VariablesDataSource.VARIABLE_VALUE, 
                                       TextFieldInputHandler.getCellInputHandler()); 

        grid.setPreferredColumnsOnScreen(2);


        /* Set up the complex appearance manager so that the rows of
           non-editable variables are greyed out */
        ComplexAppearanceManager am = new ComplexAppearanceManager();
        table.getGrid().setAppearanceManager(am);

        /* Go through row by row and give the rows of non-editable variables
           the dialog's background */
        for (int i=0; i<m_variablesCopy.size(); i++)
        {
            Variable var = (Variable)m_variablesCopy.elementAt(i);
            // Row appearances are set by index here, when the table is built, and again when
            // setVariablesList reloads the list.
            if (!var.m_canEdit)
            {
                Appearance appearance = am.getRowAppearance(i);
                appearance.setBackground(getBackground());
                am.setRowAppearance(i, appearance);
            }
        }

        return table;
    }


    /**
     * Place a copy of the variables vector in Host's common attributes into 
     * this class's m_variablesCopy, cloning each variable, followed by an
     * empty entry.
     */
    public void setVariablesList()
    {
        /* Work on a copy of the variables vector so that any changes made to the variables just to be applied if the user selects ok. */
        
        int oldSize = m_variablesCopy.size();
        m_variablesCopy.removeAllElements();

        Vector variables = m_host.getCommonAttributes().getVariables();
        for (int i=0; i<variables.size(); i++)
        {
            Variable var = (Variable) variables.elementAt(i);

            // The name and value must not be null, since the String copy constructor throws
            // NullPointerException on null. Building a new Variable means table edits change only
            // the clone and never the host's objects before Ok.
            String name = new String (var.m_name);
            String value = new String(var.m_value);

            Variable varClone = new Variable(name, value, var.m_canEdit);
            m_variablesCopy.addElement(varClone);
        }
        // The last element of m_variablesCopy is always an empty entry that the user types into to
        // add a variable. cellEditing and cellEdited keep exactly one such entry at the end.
        m_variablesCopy.addElement(new Variable("", ""));

        /* Keep an existing table's rows and row appearances in step with the reloaded list */
        if (m_variablesTable != null)
        {
            SpreadTableDataSource ds = (SpreadTableDataSource)
                        m_variablesTable.getGrid().getDataSource();
            ds.removeRows(0, oldSize);
            ds.addRows(0, m_variablesCopy.size());

            ComplexAppearanceManager am = new ComplexAppearanceManager();
            m_variablesTable.getGrid().setAppearanceManager(am);
            for (int i=0; i<m_variablesCopy.size(); i++)
            {
                Variable var = (Variable)m_variablesCopy.elementAt(i);
                if (!var.m_canEdit)
                {
                    Appearance appearance = am.getRowAppearance(i);
                    appearance.setBackground(getBackground());
                    am.setRowAppearance(i, appearance);
                }
            }
        }
    }

    
    /**
     * Perform the appropriate action according to which button the user 
     * selected.
     *
     * @param event The action event.
     */
    public void actionPerformed(ActionEvent event)
    {
        if (event.getSource() == m_okButton)
        {
            /* Update the host's variables, leaving out the trailing empty entry */
            Vector variables = 
                m_host.getCommonAttributes().getVariables();

            // The host's vector is emptied and refilled in place, so any holder of the same Vector
            // reference sees the new contents. The Variable objects from the copy are handed over
            // without being cloned again.
            variables.removeAllElements();
            
            // The bound of size()-1 leaves out the trailing empty entry. When only that entry
            // exists, the host ends up with no variables.
            for (int i=0; i<m_variablesCopy.size()-1; i++)
            {
                variables.addElement(m_variablesCopy.elementAt(i));
            }

            setVisible(false);
        }
        else if (event.getSource() == m_cancelButton)
        {
            // Cancel only hides the dialog, so m_variablesCopy keeps the cancelled edits until
            // setVariablesList is called again.
            setVisible(false);
        }
        else if (event.getSource() == m_helpButton)
        {
            showHelp();
        }

    }

    /**
     * Resize the various columns in the table of variables.
     * 
     * @param e The Component Event
     */
    public void componentResized(ComponentEvent e)
    {

        if (e.getComponent() == m_variablesTable)
        {
            Layout.resizeSpreadTable(m_variablesTable,
                                     VARIABLE_NAME_COL_WIDTH);
        }
    }

    /**
     * No action necesary on component move.
     * 
     * @param e The Component Event
     */
    public void componentMoved(ComponentEvent e)
    {
    }

    /**
     * No action necesary on component show.
     * 
     * @param e The Component Event
     */
    public void componentShown(ComponentEvent e)
    {
    }

    /**
     * No action necesary on component hide.
     * 
     * @param e The Component Event
     */
    public void componentHidden(ComponentEvent e)
    {
    }

    /** 
     * This method is called when the user clicks on a table cell in order to 
     * edit the cell.  As we add an extra empty entry, by default, to the 
     * m_variablesCopy vector, we want to ensure that the user can only edit up to
     * this extra entry and must cancel edits on additional table rows. 
     * 
     * @param e  The TableEvent giving information about the current edit
     */
    public void cellEditing(TableEvent e)
    {
        // Rows past the end of the copy have no Variable behind them, so edits there are refused.
        if (e.getRow() > m_variablesCopy.size()-1)
        {
            if (e instanceof Cancelable)
            {
                ((Cancelable)e).cancel();
            }
            return;
        }
        // Editing the name of the trailing empty row turns it into a real entry, so a new empty
        // entry is appended first. For example, with a copy of size 4, editing row 3 makes the
        // size 5 and adds table row 4. The value column of that row is refused until a name
        // exists.
        if (e.getRow() == m_variablesCopy.size()-1)
        {
            if (e.getColumn() == VariablesDataSource.VARIABLE_NAME)
            {
                /* Add a new empty entry to m_variablesCopy */
                m_variablesCopy.addElement(new Variable("",""));

                SpreadTableDataSource ds = (SpreadTableDataSource) 
                            m_variablesTable.getGrid().getDataSource();
                // The table's data source must grow in step with the vector, otherwise row indices
                // would no longer match elements.
                ds.addRows(m_variablesCopy.size()-1, 1);
            }
            else if (e.getColumn() == VariablesDataSource.VARIABLE_VALUE)
            {
                /* Let the table know that editing is not allowed */
                if (e instanceof Cancelable)
                {
                    ((Cancelable)e).cancel();
                } 
            }
        }
        else
        {
            Variable var = (Variable) m_variablesCopy.elementAt(e.getRow());
            // Read-only variables are refused in both columns, and a value can't be entered while
            // the name is empty.
            if (!var.m_canEdit ||
                ((e.getColumn() == VariablesDataSource.VARIABLE_VALUE) && var.m_name.equals("")))
            {
                if (e instanceof Cancelable)
                {
                    ((Cancelable)e).cancel();
                }
            }
        }
    }

    /** 
     * This method is called after a cell has been edited.  we want to ensure 
     * that if the user wants to remove a variables element then they can 
     * simply set the name field to be the empty String instead of having to 
     * manually remove it themselves.
     * 
     * @param e The TableEvent detailing which cell has been edited.
     */
    public void cellEdited(TableEvent e)
    {

        /* Ensure we have finished editting the param name cell */
        if (e.getColumn() == VariablesDataSource.VARIABLE_NAME)
        {
            // Clearing a name deletes the variable from both the vector and the table. If the user
            // leaves the name of the former empty row blank, this removes it again: size 5 goes
            // back to 4, and the new empty entry shifts down to index 3.
            Variable var = (Variable) m_variablesCopy.elementAt(e.getRow());
            if (var.m_name.equals(""))
            {
                /* remove the row from the table */
                m_variablesCopy.removeElementAt(e.getRow());
                SpreadTableDataSource ds = (SpreadTableDataSource) 
                            m_variablesTable.getGrid().getDataSource();
                ds.removeRows(e.getRow(), 1);
            }
        }
    }

    /* TableResizeListener methods - only a finished column resize needs
       handling */
    public void columnResizing(oracle.ewt.table.TableEvent e) { }
    public void columnResized(TableEvent e)
    {
        // This applies the same layout as componentResized, so a manual column resize and a table
        // resize end up consistent.
        Layout.resizeSpreadTable(m_variablesTable,
                                 VARIABLE_NAME_COL_WIDTH);
    }
    public void rowResizing(oracle.ewt.table.TableEvent e) { }
    public void rowResized(oracle.ewt.table.TableEvent e) { }


}

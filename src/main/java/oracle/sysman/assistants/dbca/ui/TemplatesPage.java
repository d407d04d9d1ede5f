/*
 * Shows the templates in a three-column table whose data source also keeps the selected row for
 * the radio column. initializePage rebuilds the rows from the template manager and selects the
 * current template. rowSelected updates the stored row, which both the details button and validate
 * pass to loadSelectedTemplate. That method loads a template only when it differs from the current
 * one, and then marks the later pages for re-initialization. validate branches on the host mode;
 * for a template with data files, datafileArchiveFound decides whether the data-file pages are
 * needed.
 */
package oracle.sysman.assistants.dbca.ui;

import java.awt.Cursor;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Image;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.io.File;
import java.io.IOException;
import java.text.MessageFormat;
import java.util.ResourceBundle;
import java.util.Vector;

import oracle.ewt.EwtComponent;
import oracle.ewt.dataSource.NullOneDDataSource;
import oracle.ewt.graphics.ImageUtils;
import oracle.ewt.grid.RadioPainter;
import oracle.ewt.grid.SingleRowSelection;
import oracle.ewt.lwAWT.LWButton;
import oracle.ewt.table.SpreadTable;
import oracle.ewt.table.TableEvent;
import oracle.ewt.table.TableRowSelectListener;
import oracle.ewt.table.TableScrollBox;
import oracle.ewt.textWrapper.WordWrapper;
import oracle.ops.mgmt.trace.Trace;
import oracle.sysman.assistants.dbca.backend.BackendResource;
import oracle.sysman.assistants.dbca.backend.CloneAttributes;
import oracle.sysman.assistants.dbca.backend.Host;
import oracle.sysman.assistants.dbca.backend.Template;
import oracle.sysman.assistants.util.ConstrainedMultiLineLabel;
import oracle.sysman.assistants.util.Layout;
import oracle.sysman.assistants.util.SpreadTableDataSource;
import oracle.sysman.assistants.util.attributes.VariableFormatException;
import oracle.sysman.assistants.util.attributes.VariableNotFoundException;
import oracle.sysman.assistants.util.wizard.WizardExt;
import oracle.sysman.vtx.VtxWindowsUtil;
import oracle.xml.parser.v2.XMLParseException;

/**
 * Lists the templates and makes the chosen one the current template (loaded into the host).
 * Creating a database: the template name is set, mode 1 (or 128 for a template with data files)
 * and the creation pages of that kind. New template from a template (mode 32): the pages for a
 * template with or without data files. Deleting a template (mode 64): the deletion is confirmed.
 */
public class TemplatesPage extends DBCAWizardPageExt implements TableRowSelectListener, ActionListener
{
    private final Image IMAGE = ImageUtils.getImageResource(getClass(), "images/template_idenfication.gif");

    /**
     * Its text is replaced in initializePage to match the operation: creating a template, deleting
     * one, or creating a database.
     */
    private ConstrainedMultiLineLabel m_pageDesc;
    private SpreadTable m_templateTable;
    /**
     * m_ds supplies both the cells and the column headers, through getItemCount and
     * getData(index), so it is passed to the table twice.
     */
    private TemplateDataSource m_ds;
    private LWButton m_detailsButton;

    public TemplatesPage()
    {
        setImage(IMAGE);
        ResourceBundle rbundle = UIResource.getUIResource().getResource();
        setLabel(rbundle.getString("TEMPLATE_PAGE_TITLE"));
    }

    protected void onCreatePage()
    {
        ResourceBundle rbundle = UIResource.getUIResource().getResource();
        EwtComponent contentPanel = (EwtComponent) getInteractiveArea();
        GridBagLayout gbl = new GridBagLayout();
        GridBagConstraints gbc = new GridBagConstraints();

        setHelpTopic(HelpID.TEMPLATES);
        contentPanel.setLayout(gbl);

        m_pageDesc = new ConstrainedMultiLineLabel(WordWrapper.getTextWrapper(), rbundle.getString("TEMPLATE_PAGE_DESC"));
        Layout.AddComponent(m_pageDesc, contentPanel, gbl, gbc, GridBagConstraints.HORIZONTAL, GridBagConstraints.NORTHWEST,
                            -1, -1, GridBagConstraints.REMAINDER, 1, 1.0, 0.0, new Insets(0, 0, 0, 0));

        // The row source starts at zero rows; rows are added and removed through m_ds as the
        // template list changes.
        NullOneDDataSource rowDs = new NullOneDDataSource(0);
        m_ds = new TemplateDataSource(rowDs);
        m_templateTable = new SpreadTable(m_ds, m_ds, rowDs);
        Layout.setGenericSpreadTableProperties(m_templateTable);
        m_templateTable.getGrid().setGridSelection(new SingleRowSelection());
        // Column 0 draws the Boolean that getData returns for each row as a radio, true only for
        // the stored selected row.
        m_templateTable.getGrid().setColumnPainter(0, RadioPainter.getPainter());
        m_templateTable.setColumnWidth(0, 70);
        m_templateTable.setColumnWidth(1, 330);
        m_templateTable.setColumnWidth(2, 120);
        m_templateTable.addRowSelectListener(this);
        Layout.AddComponent(new TableScrollBox(m_templateTable, 2, 0), contentPanel, gbl, gbc,
                            GridBagConstraints.BOTH, GridBagConstraints.NORTHWEST,
                            -1, -1, GridBagConstraints.REMAINDER, 1, 1.0, 1.0, new Insets(10, 0, 0, 0));

        m_detailsButton = new LWButton(rbundle.getString("SHOW_DETAILS_BUTTON"));
        m_detailsButton.addActionListener(this);
        Layout.AddComponent(m_detailsButton, contentPanel, gbl, gbc, GridBagConstraints.NONE, GridBagConstraints.EAST,
                            -1, -1, GridBagConstraints.REMAINDER, 1, 0.0, 0.0, new Insets(10, 0, 0, 0));
    }

    /**
     * Lists the templates again; the current template (else the first) is selected.
     */
    protected void initializePage()
    {
        Host host = getHost();
        ResourceBundle rbundle = UIResource.getUIResource().getResource();

        if (host.isModeSet(32))
            m_pageDesc.setText(rbundle.getString("TEMPLATE_CREATE_PAGE_DESC"));
        else if (host.isModeSet(64))
            m_pageDesc.setText(rbundle.getString("TEMPLATE_DELETE_PAGE_DESC"));
        else
            m_pageDesc.setText(rbundle.getString("TEMPLATE_PAGE_DESC"));

        Vector templates = host.getTemplateManager().getTemplates();
        Template current = host.getTemplateManager().getCurrentTemplate();
        // The default is the first row, or -1 when the list is empty. The loop moves it to the row
        // whose file name matches the current template; for example, a match in the third entry
        // gives 2.
        int selected = (templates.size() > 0) ? 0 : -1;
        for (int i = 0; i < templates.size() && current != null; i++)
        {
            if (((Template) templates.elementAt(i)).getFileName().equals(current.getFileName()))
                selected = i;
        }

        // The old selection and rows are cleared before the list is swapped. Rows are re-added
        // only after m_templates and m_selected are set, so the new rows read the new list.
        m_templateTable.getGrid().getGridSelection().deselectAll();
        m_ds.removeRows(0, m_ds.getRowCount());
        m_ds.m_templates = templates;
        m_ds.m_selected = selected;
        m_ds.addRows(0, templates.size());
        m_templateTable.getGrid().getGridSelection().setRowSelected(selected, true);
        getInteractiveArea().validate();
    }

    public void rowSelected(TableEvent e)
    {
        // m_selected is what loadSelectedTemplate reads; invalidating the rows redraws the radio
        // column for the new choice.
        m_ds.m_selected = e.getRow();
        m_ds.invalidateRows();
    }

    /**
     * Deselection leaves m_selected unchanged, so the last selected row stays the choice; the
     * other selection callbacks do nothing either.
     */
    public void rowDeselected(TableEvent e)
    {
    }

    public void rowSelecting(TableEvent e)
    {
    }

    public void rowDeselecting(TableEvent e)
    {
    }

    public void actionPerformed(ActionEvent e)
    {
        // Details appear only when the selected template is or becomes the current one; a failed
        // load has already shown its message.
        if (e.getSource() == m_detailsButton && loadSelectedTemplate() != null)
        {
            ((UIHost) getHost()).showTemplateDetails();
        }
    }

    /**
     * The selected template becomes the current one; validation stops when none is selected, it
     * cannot be loaded or its deletion is not confirmed.
     */
    public boolean validate()
    {
        Host host = getHost();
        Template template = loadSelectedTemplate();
        if (template == null)
            return false;

        WizardExt wizard = getWizard();
        // Deletion only sets the name and asks; the page passes only when the reply is 4.
        if (host.isModeSet(64))
        {
            // the summary shows the template to delete under its name
            host.setTemplateName(template.getName());
            String msg = MessageFormat.format(BackendResource.getBackendResource().getMessageResource()
                                                  .getString("DELETE_TEMPLATE_WARNING"), new Object[] { template.getName() });
            return host.getMessageHandler().showMessage(msg, 1, 3, 5) == 4;
        }
        else if (host.isModeSet(32))
        {
            // The next pages depend on whether the chosen template includes data files.
            if (template.isClone())
            {
                wizard.disablePages(DBCAWizard.FROM_TEMPLATE_NORMAL_PAGES);
                wizard.enablePages(DBCAWizard.FROM_TEMPLATE_CLONE_PAGES);
            }
            else
            {
                wizard.enablePages(DBCAWizard.FROM_TEMPLATE_NORMAL_PAGES);
            }
        }
        else
        {
            // Creating a database: the mode becomes 128 for a template with data files and 1
            // otherwise, and each case enables its own creation pages.
            host.setTemplateName(template.getName());
            if (template.isClone())
            {
                host.setModes(128);
                // datafileArchiveFound reads the clone attributes that were filled when this
                // template was loaded by loadSelectedTemplate above.
                wizard.enablePages(DBCAWizard.CLONE_DB_CREATION_PAGES);
                // the datafile page asks for the archive only when it is not where the template says
                if (datafileArchiveFound(host))
                    wizard.disablePages(DBCAWizard.CLONE_DATAFILE_INFO_PAGES);
                else
                    wizard.enablePages(DBCAWizard.CLONE_DATAFILE_INFO_PAGES);
            }
            else
            {
                host.setModes(1);
                wizard.enablePages(DBCAWizard.DB_CREATION_PAGES);
                wizard.disablePages(DBCAWizard.CLONE_DATAFILE_INFO_PAGES);
            }
        }
        return true;
    }

    /**
     * Loads the selected template unless it is already the current one; a new template makes the
     * later pages initialize again. Returns the current template, or null after a message.
     */
    private Template loadSelectedTemplate()
    {
        Host host = getHost();
        int row = m_ds.m_selected;
        // The check covers -1, which means nothing is selected, and any row outside the current
        // list.
        if (row < 0 || row >= m_ds.getRowCount())
        {
            host.getMessageHandler().showMessage(UIResource.getUIResource().getResource().getString("SELECT_A_TEMPLATE_MSG"));
            return null;
        }
        Template template = (Template) m_ds.m_templates.elementAt(row);
        Template current = host.getTemplateManager().getCurrentTemplate();
        // Choosing the current template again skips both the reload and the re-initialization of
        // later pages, so their entries are kept.
        if (current != null && current.getFileName().equals(template.getFileName()))
            return current;

        UIHost uiHost = (UIHost) host;
        // The wait cursor is reset in the finally block whether the load succeeds, fails with a
        // message, or throws something not caught here.
        VtxWindowsUtil.setCursor(Cursor.WAIT_CURSOR, uiHost.getTopLevelFrame());
        try
        {
            host.getTemplateManager().loadTemplate(template);
        }
        catch (IOException e)
        {
            // After a load failure the trace gets the exception, the user sees its message, and
            // null stops the caller; later pages are not marked.
            Trace.out(e);
            host.getMessageHandler().showMessage(e.getMessage());
            return null;
        }
        catch (XMLParseException e)
        {
            Trace.out(e);
            host.getMessageHandler().showMessage(e.getMessage());
            return null;
        }
        finally
        {
            VtxWindowsUtil.setCursor(Cursor.DEFAULT_CURSOR, uiHost.getTopLevelFrame());
        }

        WizardExt wizard = getWizard();
        // A newly loaded template changes what later pages show, so every page after this one is
        // marked for re-initialization.
        for (int i = wizard.getCurrentPageIndex() + 1; i < wizard.getPageCount(); i++)
        {
            wizard.getPageAt(i).setInitNeeded();
        }
        return template;
    }

    /** Whether the data-file archive named by the loaded template exists (a URL counts as found). */
    private boolean datafileArchiveFound(Host host)
    {
        CloneAttributes cloneAttr = host.getCloneAttributes();
        try
        {
            // The location and name are joined, and variables in them are replaced through the
            // common attributes before the path is checked.
            String archive = host.getCommonAttributes().replaceVariables(cloneAttr.m_jarFileLocation + cloneAttr.m_jarFileName);
            // A URL counts as found without any check; a local path must name a regular file, so a
            // directory gives false.
            return CloneAttributes.isURL(archive) || new File(archive).isFile();
        }
        catch (VariableFormatException e)
        {
            Trace.out(e);
        }
        catch (VariableNotFoundException e)
        {
            Trace.out(e);
        }
        // When variable replacement fails the archive counts as not found, so validate keeps the
        // data-file info pages enabled.
        return false;
    }

    /**
     * The rows of the table: selection radio, template name (with the predefined mark) and
     * whether it includes data files.
     */
    private static class TemplateDataSource extends SpreadTableDataSource
    {
        private String[] m_colHeaders;
        Vector m_templates = new Vector();
        /**
         * -1 means no row is selected; initializePage and rowSelected set it, and getData compares
         * each row against it for the radio column.
         */
        int m_selected = -1;

        TemplateDataSource(NullOneDDataSource rowDataSource)
        {
            super(rowDataSource);
        }

        protected void createHeaderArray()
        {
            ResourceBundle rbundle = UIResource.getUIResource().getResource();
            m_colHeaders = new String[] { rbundle.getString("TEMPLATE_SELECTION"), rbundle.getString("TEMPLATE_NAME_LABEL"),
                                          rbundle.getString("TEMPLATE_TYPE_LABEL") };
        }

        public int getColumnCount()
        {
            return m_colHeaders.length;
        }

        public int getRowCount()
        {
            return m_templates.size();
        }

        /**
         * Column 0 gives a Boolean for the radio, column 1 the name with the predefined mark
         * added, and any other column yes or no for data files.
         */
        public Object getData(int column, int row)
        {
            ResourceBundle rbundle = UIResource.getUIResource().getResource();
            Template template = (Template) m_templates.elementAt(row);
            if (column == 0)
                return new Boolean(row == m_selected);
            if (column == 1)
                return template.isPredefined() ? template.getName() + " " + rbundle.getString("PRE_DEFINED")
                                               : template.getName();
            return rbundle.getString(template.isClone() ? "YES_LABEL" : "NO_LABEL");
        }

        /**
         * Edits are ignored, so the table is read-only; a selection reaches the page only through
         * rowSelected.
         */
        public void setData(int column, int row, Object value)
        {
        }

        /**
         * The item count and getData(index) serve the column headers, one item per header string.
         */
        public int getItemCount()
        {
            return m_colHeaders.length;
        }

        public Object getData(int index)
        {
            return m_colHeaders[index];
        }
    }
}

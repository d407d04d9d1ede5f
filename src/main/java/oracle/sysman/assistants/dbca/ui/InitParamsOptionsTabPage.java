/*
 * Shows the database sizing tab, with a block size spinner plus a unit choice and a processes
 * spinner, and writes their values into the db_block_size, processes and sessions parameters of
 * the Host's InitParamAttributes. onCreatePage builds the widgets and initializePage loads them
 * from the parameters. Clone templates lock the block size controls. Each value is written back
 * when its edit box loses focus or its spin button spins. A change to processes also recomputes
 * sessions, and a blank processes field excludes both parameters. As on the file locations tab,
 * onCreatePage must run before initializePage.
 */
package oracle.sysman.assistants.dbca.ui;

import java.awt.Frame;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.event.FocusEvent;
import java.awt.event.FocusListener;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.util.ResourceBundle;

import oracle.ewt.EwtComponent;
import oracle.ewt.button.SpinButtonEvent;
import oracle.ewt.button.SpinButtonListener;
import oracle.ewt.lwAWT.LWButton;
import oracle.ewt.lwAWT.LWChoice;
import oracle.ewt.lwAWT.LWLabel;
import oracle.ewt.textWrapper.WordWrapper;
import oracle.sysman.assistants.dbca.backend.CommandLineArguments;
import oracle.sysman.assistants.dbca.backend.DBOptionAttributes;
import oracle.sysman.assistants.dbca.backend.Host;
import oracle.sysman.assistants.util.ConstrainedMultiLineLabel;
import oracle.sysman.assistants.util.Layout;
import oracle.sysman.assistants.util.SpinnerEditBox;
import oracle.sysman.assistants.util.attributes.DBParameter;
import oracle.sysman.assistants.util.attributes.InitParamAttributes;
import oracle.sysman.assistants.util.step.StepID;
import oracle.sysman.assistants.util.tabPanel.TabPanelPageExt;
import oracle.sysman.emSDK.common.nls.MessageBundle;

public class InitParamsOptionsTabPage extends TabPanelPageExt implements FocusListener,
 ItemListener, SpinButtonListener
{
    /* Instance Members */

    private Host               m_host;
    private LWButton           m_variablesButton;
    private ConstrainedMultiLineLabel  m_blockSizeDesc;
    private LWLabel            m_blockSizeLabel;
    private SpinnerEditBox     m_blockSizeSpinEdit;
    private LWChoice           m_blockSizeUnitChoice;
    private SpinnerEditBox     m_processesEdit;

    /**
     * A single static bundle shared by every instance; the unit choice items are added, selected
     * and compared by the display text this bundle returns for the same three keys.
     */
    private static MessageBundle m_msgBundle = new MessageBundle("Vtog");

    public InitParamsOptionsTabPage(Host host , LWButton variablesButton)
    {
        ResourceBundle rbundle = UIResource.getUIResource().getResource();
        setLabel(rbundle.getString("DB_SIZING_TITLE"));
        m_host = host;
        m_variablesButton = variablesButton;

    }

    /* Override support methods */

    protected void onCreatePage()
    {
        m_host.getInitParamAttributes();

        ResourceBundle rbundle = UIResource.getUIResource().getResource();

        EwtComponent contentPanel = (EwtComponent)getContent();
        GridBagLayout gbl = new GridBagLayout();
        GridBagConstraints gbc = new GridBagConstraints();

        setHelpTopic(HelpID.OPTION_PARAMS);

        contentPanel.setLayout(gbl);

        /*
         * DB block size
         */
        m_blockSizeDesc = new ConstrainedMultiLineLabel(WordWrapper.getTextWrapper() , rbundle.
         getString("BLOCK_SIZE_DESC"));
        Layout.AddComponent(m_blockSizeDesc , contentPanel , gbl , gbc , GridBagConstraints.HORIZONTAL ,
         GridBagConstraints.NORTHWEST , -1 , -1 , 0 , 1 , 0.0 , 0.0 , new Insets(10 , 10 , 0 ,
         0));

        m_blockSizeLabel = new LWLabel(rbundle.getString("BLOCK_SIZE"));
        Layout.AddComponent(m_blockSizeLabel , contentPanel , gbl , gbc , GridBagConstraints.NONE ,
         GridBagConstraints.WEST , -1 , -1 , 1 , 1 , 0.0 , 0.0 , new Insets(0 , 20 , 0 , 0));

        m_blockSizeSpinEdit = new SpinnerEditBox();
        m_blockSizeLabel.setLabelFor(m_blockSizeSpinEdit.getEditBox());
        m_blockSizeSpinEdit.getEditBox().addFocusListener(this);
        m_blockSizeSpinEdit.getSpinButton().addSpinButtonListener(this);
        Layout.AddComponent(m_blockSizeSpinEdit , contentPanel , gbl , gbc , GridBagConstraints.HORIZONTAL ,
         GridBagConstraints.NORTHWEST , -1 , -1 , 1 , 1 , 0.0 , 0.0 , new Insets(5 , 10 , 0 ,
         0));

        m_blockSizeUnitChoice = new LWChoice();
        // Item order matters: onBlockSizeUnitChoiceChanged maps the first entry to unit 1, the
        // second to unit 2 and the third to unit 4.
        m_blockSizeUnitChoice.addItem(m_msgBundle.getMessage("3002" , false));
        m_blockSizeUnitChoice.addItem(m_msgBundle.getMessage("3003" , false));
        m_blockSizeUnitChoice.addItem(m_msgBundle.getMessage("3004" , false));
        m_blockSizeUnitChoice.addItemListener(this);
        Layout.AddComponent(m_blockSizeUnitChoice , contentPanel , gbl , gbc , GridBagConstraints.NONE ,
         GridBagConstraints.WEST , -1 , -1 , 0 , 1 , 1.0 , 0.0 , new Insets(5 , 10 , 0 , 0));

        /*
         * processes
         */
        ConstrainedMultiLineLabel processesDesc = new ConstrainedMultiLineLabel(WordWrapper.
         getTextWrapper() , rbundle.getString("PROCESSES_DESC"));
        Layout.AddComponent(processesDesc , contentPanel , gbl , gbc , GridBagConstraints.HORIZONTAL , GridBagConstraints.NORTHWEST ,
         -1 , -1 , 0 , 1 , 0.0 , 0.0 , new Insets(15 , 10 , 0 , 0));

        LWLabel processesLabel = new LWLabel(rbundle.getString("PROCESSES_LABEL"));
        Layout.AddComponent(processesLabel , contentPanel , gbl , gbc , GridBagConstraints.NONE ,
         GridBagConstraints.WEST , -1 , -1 , 1 , 1 , 0.0 , 0.0 , new Insets(5 , 20 , 0 , 0));

        m_processesEdit = new SpinnerEditBox();
        processesLabel.setLabelFor(m_processesEdit.getEditBox());
        m_processesEdit.getEditBox().addFocusListener(this);
        m_processesEdit.getSpinButton().addSpinButtonListener(this);
        Layout.AddComponent(m_processesEdit , contentPanel , gbl , gbc , GridBagConstraints.NONE ,
         GridBagConstraints.WEST , -1 , -1 , 0 , 1 , 0.0 , 0.0 , new Insets(10 , 10 , 0 , 0));
        
        // An empty filler that takes all spare space, keeping the sizing controls at the top-left
        // of the tab.
        Layout.AddComponent(new LWLabel("") , contentPanel, gbl, gbc, GridBagConstraints.BOTH, GridBagConstraints.NORTHWEST, -1,
      		  -1, 0, 1, 1.0, 1.0, new Insets(0, 0, 0, 0));
    }

    protected void initializePage()
    {
        InitParamAttributes initParamAttrib = m_host.getInitParamAttributes();

        DBParameter param = initParamAttrib.getDBParameter("processes");
        // When processes is not included, the edit box is left as it is and shows no value from
        // the parameter.
        if (param.isInclude())
        {
            m_processesEdit.getEditBox().setText(param.getStringValue());
        }
     
        /*
         * block size
         */
        param = initParamAttrib.getDBParameter("db_block_size");
        m_blockSizeSpinEdit.setCurrent(param.getIntValue());

        short unit = param.getUnit();
        // Maps the stored unit code to its item, the reverse of onBlockSizeUnitChoiceChanged. Any
        // code other than 4, 2 or 1 falls back to the first item and writes unit 1 back, so the
        // display and the attribute agree. For example, a stored unit of 0 shows the first item
        // and becomes 1.
        if (unit == 4)
        {
            m_blockSizeUnitChoice.select(m_msgBundle.getMessage("3004" , false));
        }
        else if (unit == 2)
        {
            m_blockSizeUnitChoice.select(m_msgBundle.getMessage("3003" , false));
        }
        else if (unit == 1)
        {
            m_blockSizeUnitChoice.select(m_msgBundle.getMessage("3002" , false));
        }
        else
        {
            m_blockSizeUnitChoice.select(m_msgBundle.getMessage("3002" , false));
            onBlockSizeUnitChoiceChanged();
        }

        // For a clone template the block size cannot be edited, so both block size controls are
        // disabled after they have been filled.
        if (m_host.getTemplateManager().getCurrentTemplate().isClone())
        {
            m_blockSizeSpinEdit.setEnabled(false);
            m_blockSizeUnitChoice.setEnabled(false);
        }
        
        validate();
    }

    protected void onSetActive()
    {
        super.onSetActive();

        // Hides the shared variables button, which the file locations tab enables again when it
        // becomes active.
        m_variablesButton.setVisible(false);
    }

    public void itemStateChanged(ItemEvent event)
    {
        if (event.getSource() == m_blockSizeUnitChoice)
        {
            onBlockSizeUnitChoiceChanged();
        }


    }

    public void focusGained(FocusEvent event)
    {
    }

    /**
     * The listeners were added to the inner edit boxes, so the source is compared with
     * getEditBox() rather than with the SpinnerEditBox itself.
     */
    public void focusLost(FocusEvent event)
    {
        if (event.getSource() == m_blockSizeSpinEdit.getEditBox())
        {
            onBlockSizeChanged();
        }
        else if (event.getSource() == m_processesEdit.getEditBox())
        {
            onProcessesChanged();
        }
    }

    private void onBlockSizeChanged()
    {
        InitParamAttributes initParamAttrib = m_host.getInitParamAttributes();

        DBParameter param = initParamAttrib.getDBParameter("db_block_size");

        // A blank box excludes the parameter instead of storing a value; otherwise the spinner's
        // numeric current value is stored.
        if (m_blockSizeSpinEdit.getEditBox().getText() != null &&
         !m_blockSizeSpinEdit.getEditBox().getText().trim().equals(""))
        {
            param.setValue(m_blockSizeSpinEdit.getCurrent());
        }
        else
        {
            param.setInclude(false);
        }
    }

    private void onBlockSizeUnitChoiceChanged()
    {
        InitParamAttributes initParamAttrib = m_host.getInitParamAttributes();
        DBParameter param = initParamAttrib.getDBParameter("db_block_size");

        // Compares by display text, so any change to the added item strings must keep the same
        // three messages.
        if (m_blockSizeUnitChoice.getSelectedItem().equals(m_msgBundle.getMessage("3002" , false)))
        {
            param.setUnit((short) 1);
        }
        else if (m_blockSizeUnitChoice.getSelectedItem().equals(m_msgBundle.getMessage("3003" , false)))
        {
            param.setUnit((short) 2);
        }
        else if (m_blockSizeUnitChoice.getSelectedItem().equals(m_msgBundle.getMessage("3004" , false)))
        {
            param.setUnit((short) 4);
        }
    }

    private void onProcessesChanged()
    {
        DBParameter param;

        InitParamAttributes initParamAttrib = m_host.getInitParamAttributes();
        param = initParamAttrib.getDBParameter("processes");

        if (m_processesEdit.getEditBox().getText() != null &&
         !m_processesEdit.getEditBox().getText().trim().equals(""))
        {
            // Processes is stored from the raw text, and getIntValue then reads it back as a
            // number to derive sessions.
            param.setValue(m_processesEdit.getEditBox().getText());

            // sessions is derived from processes: (1.1 * processes) + 5
            long sessions = Math.round((param.getIntValue() * 1.1) + 5.0);
            param = initParamAttrib.getDBParameter("sessions");
            param.setValue(sessions);
        }
        else
        {
            // Clearing processes also excludes sessions, so no derived value is left behind from
            // an earlier processes value.
            param.setInclude(false);
            param = initParamAttrib.getDBParameter("sessions");
            param.setInclude(false);
        }
    }

    /**
     * Uses the same handlers as focus loss, so a value is written on every spin step rather than
     * only when the box is left.
     */
    public void spinButtonSpinning(SpinButtonEvent event)
    {
        if (event.getSource() == m_blockSizeSpinEdit.getSpinButton())
        {
            onBlockSizeChanged();
        }
        else if (event.getSource() == m_processesEdit.getSpinButton())
        {
            onProcessesChanged();
        }
    }

    /* For testing purposes only */
    public static void main(String[] args)
    {
        // A stand-alone harness that uses the same call order as the file locations tab: build the
        // widgets, add the content to the frame, then initialize from the parameters.
        Frame fr = new Frame();
        CommandLineArguments cmdArgs = new CommandLineArguments(args);

        Host host = new InteractiveHost("e:\\oracle920Rel12" , cmdArgs);
        InitParamsOptionsTabPage page = new InitParamsOptionsTabPage(host , new LWButton(
         "Variables..."));

        DBOptionAttributes dbOptionAttr = host.getDBOptionAttributes();
        host.getStepManager();

        dbOptionAttr.setOptionSelected(false , StepID.SPATIAL);

        page.onCreatePage();

        fr.add(page.getContent());
        fr.setSize(600 , 400);
        page.initializePage();
        fr.setVisible(true);
    }
}

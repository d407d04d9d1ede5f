package oracle.sysman.assistants.dbca.ui;

import oracle.ewt.lwAWT.LWButton;
import oracle.sysman.assistants.dbca.backend.Host;
import oracle.sysman.assistants.util.tabPanel.TabPanelObject;

/**
 * The tabs of the initialization parameters page: memory, sizing, character sets and the
 * parameter file. All of them share the page's Variables button, which each tab shows or hides
 * when it becomes active. createTabPanel() builds a new panel from the host's current values on
 * every call.
 */
public class InitParametersTabPanel extends TabPanelObject
{
    public InitParametersTabPanel(Host host, LWButton variablesButton)
    {
        super();
        // The tab order is the order of these calls; all four share one Variables button instance.
        addPage(new InitParamsMemoryTabPage(host, variablesButton));
        addPage(new InitParamsOptionsTabPage(host, variablesButton));
        addPage(new InitParamsCharSetTabPage(host, variablesButton));
        addPage(new InitParamsFileLocsTabPage(host, variablesButton));
    }
}

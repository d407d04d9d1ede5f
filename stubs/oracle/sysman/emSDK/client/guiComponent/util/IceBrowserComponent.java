/*
 * Stand-in for the management SDK's HTML viewer (oracle.sysman.emSDK.client.guiComponent.util.IceBrowserComponent):
 * a read-only Swing HTML pane in a scroll pane; htmlAppend adds HTML text to what is shown.
 * It loads no links, scripts or images from the network.
 */
package oracle.sysman.emSDK.client.guiComponent.util;

import java.awt.Component;

import javax.swing.JEditorPane;
import javax.swing.JScrollPane;

import oracle.ops.mgmt.trace.Trace;

public class IceBrowserComponent
{
    private String m_viewportName;
    private StringBuffer m_html = new StringBuffer();
    private JEditorPane m_pane;
    private JScrollPane m_panel;

    public IceBrowserComponent(String viewportName)
    {
        m_viewportName = viewportName;
        m_pane = new JEditorPane("text/html", "");
        m_pane.setEditable(false);
        m_panel = new JScrollPane(m_pane);
    }

    public void htmlAppend(String html)
    {
        m_html.append(html);
        m_pane.setText(m_html.toString());
        m_pane.setCaretPosition(0);
    }

    public Component getICEBrowserPanel()
    {
        return m_panel;
    }

    public void dispose()
    {
        Trace.out("IceBrowserComponent " + m_viewportName + " disposed");
        m_html.setLength(0);
        m_pane.setText("");
    }
}

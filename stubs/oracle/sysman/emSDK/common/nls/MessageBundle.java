/*
 * Stand-in for oracle.sysman.emSDK.common.nls.MessageBundle of the EM SDK: a message catalogue
 * looked up by message id. Catalogue <name> is the resource bundle
 * oracle.sysman.emSDK.common.nls.<name>Messages (English base: VtogMessages, which holds only the
 * messages the program asks for). The flag of getMessage is always false in the program; the
 * stand-in ignores it.
 */
package oracle.sysman.emSDK.common.nls;

import java.util.ResourceBundle;

public class MessageBundle
{
    private ResourceBundle m_bundle;

    public MessageBundle(String name)
    {
        m_bundle = ResourceBundle.getBundle("oracle.sysman.emSDK.common.nls." + name + "Messages");
    }

    public String getMessage(String id, boolean flag)
    {
        return m_bundle.getString(id);
    }
}

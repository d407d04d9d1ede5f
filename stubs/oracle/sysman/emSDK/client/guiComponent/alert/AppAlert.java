/*
 * Stand-in for the management SDK's alert box helper (oracle.sysman.emSDK.client.guiComponent.alert.AppAlert):
 * keeps the application's alert title. It shows no alert itself.
 */
package oracle.sysman.emSDK.client.guiComponent.alert;

import oracle.ops.mgmt.trace.Trace;

public class AppAlert
{
    private static String s_title;

    public static void setAppAlertTitle(String title)
    {
        s_title = title;
        Trace.out("AppAlert title: " + s_title);
    }
}

/*
 * Stand-in for the UI toolkit's help provider interface: whatever can show a help topic (the help
 * system implements it; dialogs and wizards hand their topic to it). No help book handling.
 */
package oracle.ewt.help;

public interface HelpProvider
{
    public void showTopic(String topic);
}

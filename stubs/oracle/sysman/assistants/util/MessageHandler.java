/*
 * Stand-in for oracle.sysman.assistants.util.MessageHandler of the assistants library: where the
 * program reports messages and asks questions (SilentMessageHandler writes a log file, the UI one
 * shows dialogs).
 *
 * showMessage(message, kind, answers, defaultAnswer) returns the code of the chosen answer, in the
 * code space of defaultAnswer. As the callers use them: kind 0 information, 1 error or warning;
 * answer sets 0 OK/Cancel, 1 OK, 2 Ignore/Abort, 3 Yes/No, 5 (6 rejects), 12 Abort/Retry/Ignore;
 * answers 0 OK, 1 Cancel, 2 Ignore, 3 Abort, 4 Yes, 5 No, 6 Retry.
 */
package oracle.sysman.assistants.util;

public interface MessageHandler
{
    int showMessage(String message);

    int showMessage(String message, int kind);

    int showMessage(String message, int kind, int answers, int defaultAnswer);
}

package oracle.sysman.assistants.dbca.backend;

/**
 * Thrown when specificed command line arg, is invalid
 */
public class InvalidCmdLineArgException extends Exception
{
	public InvalidCmdLineArgException()
	{
		super();
	}

	/**
	 * The message is passed unchanged to Exception as the detail message.
	 */
	public InvalidCmdLineArgException(String message)
	{
		super(message);
	}
}

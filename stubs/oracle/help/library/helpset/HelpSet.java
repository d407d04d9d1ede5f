/*
 * Stand-in for the help system's help book (oracle.help.library.helpset.HelpSet): a help set file
 * named by a URL. The file must be readable, else HelpSetParseException; its contents are not
 * parsed, since the stand-in help shows no topic pages.
 */
package oracle.help.library.helpset;

import java.io.IOException;
import java.io.InputStream;
import java.net.URL;

public class HelpSet
{
    private URL m_url;

    public HelpSet(URL url) throws HelpSetParseException
    {
        try
        {
            InputStream in = url.openStream();
            in.close();
        }
        catch (IOException e)
        {
            throw new HelpSetParseException("cannot read help set " + url + ": " + e.getMessage());
        }
        m_url = url;
    }

    public String toString()
    {
        return String.valueOf(m_url);
    }
}

/*
 * Stand-in for oracle.gss.util.NLSLocale of the globalization library: maps a Java locale to the
 * database NLS language name, from the language table of JNLS. Nothing else of the library.
 */
package oracle.gss.util;

import java.util.Locale;

public class NLSLocale
{
    private static NLSLocale s_instance;

    private NLSLocale()
    {
        new JNLS();
    }

    public static synchronized NLSLocale getInstance()
    {
        if (s_instance == null)
            s_instance = new NLSLocale();
        return s_instance;
    }

    public String getNLSLanguage(Locale locale)
    {
        return JNLS.getNLSLanguage(locale);
    }
}

/*
 * Stand-in for oracle.gss.util.JNLS of the globalization library, whose construction loads the
 * NLS data. The stand-in's NLS data is a small language table: the database NLS language names
 * that differ from the English name the JDK gives a Java locale's language (upper-cased), keyed by
 * "language" or "language_COUNTRY". It has no character-set data (the program asks for none).
 */
package oracle.gss.util;

import java.util.Hashtable;
import java.util.Locale;

public class JNLS
{
    private static Hashtable s_languages;

    public JNLS()
    {
        load();
    }

    private static synchronized void load()
    {
        if (s_languages != null)
            return;
        Hashtable t = new Hashtable();
        t.put("en", "AMERICAN");
        t.put("en_GB", "ENGLISH");
        t.put("zh", "SIMPLIFIED CHINESE");
        t.put("zh_TW", "TRADITIONAL CHINESE");
        t.put("zh_HK", "TRADITIONAL CHINESE");
        t.put("pt_BR", "BRAZILIAN PORTUGUESE");
        t.put("es_MX", "MEXICAN SPANISH");
        t.put("fr_CA", "CANADIAN FRENCH");
        t.put("nb", "NORWEGIAN");
        t.put("no", "NORWEGIAN");
        s_languages = t;
    }

    /** The NLS language name of the locale; AMERICAN when the locale has no language. */
    static String getNLSLanguage(Locale locale)
    {
        load();
        String name = (String) s_languages.get(locale.getLanguage() + "_" + locale.getCountry());
        if (name == null)
            name = (String) s_languages.get(locale.getLanguage());
        if (name == null)
            name = locale.getDisplayLanguage(Locale.ENGLISH).toUpperCase(Locale.ENGLISH);
        return name.length() == 0 ? "AMERICAN" : name;
    }
}

/*
 * Stand-in for the UI toolkit's word-wrapping policy: one shared marker object that multi-line
 * labels accept; the labels wrap at word boundaries themselves. No other wrapping policy.
 */
package oracle.ewt.textWrapper;

public class WordWrapper implements TextWrapper
{
    private static final WordWrapper s_wrapper = new WordWrapper();

    public static WordWrapper getTextWrapper()
    {
        return s_wrapper;
    }
}

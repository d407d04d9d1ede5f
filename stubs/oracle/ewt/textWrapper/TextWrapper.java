/*
 * Stand-in for the UI toolkit's text-wrapping policy type (a marker: labels that take one wrap
 * their text at word boundaries themselves).
 */
package oracle.ewt.textWrapper;

public interface TextWrapper
{
}

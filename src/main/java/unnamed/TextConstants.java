/*
 * Holds a receiver name string and a regex matching one character that is neither a letter nor a
 * digit.
 */
package unnamed;

import kotlin.text.Regex;

public abstract class TextConstants {

    public static final String CONTEXT_RECEIVER_NAME = "$context_receiver";
    public static final Regex NON_ALPHANUMERIC_PATTERN = new Regex("[^\\p{L}\\p{Digit}]");
}

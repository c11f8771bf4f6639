package unnamed;

public abstract class TextConstants {

    public static final String CONTEXT_RECEIVER_NAME = "$context_receiver";
    /**
     * Matches one character that is neither a letter nor a digit.
     */
    public static final PatternHolder NON_ALPHANUMERIC_PATTERN = new PatternHolder("[^\\p{L}\\p{Digit}]");
}

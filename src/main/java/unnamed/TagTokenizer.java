/*
 * Splits text on '<', ',' and '>', returns each delimiter as its own trimmed token, and returns a
 * token stored in lastToken first.
 */
package unnamed;

import java.util.StringTokenizer;

public final class TagTokenizer extends StringTokenizer {
    public final String input;
    public       String lastToken;
    /**
     * The total of untrimmed token lengths read from the underlying tokenizer. Returning lastToken
     * leaves it unchanged.
     */
    public       int    position;

    public TagTokenizer(String in) {
        super(in, "<,>", true);
        input = in;
    }

    @Override public final boolean hasMoreTokens() {
        return lastToken != null || super.hasMoreTokens();
    }

    @Override public final String nextToken() {
        if (lastToken != null) {
            String buf = lastToken;
            lastToken = null;
            return buf;
        }
        String buf = super.nextToken();
        position += buf.length();
        return buf.trim();
    }
}

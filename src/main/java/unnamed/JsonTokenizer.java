/*
 * Tokenizes a string with its own scanner, ignoring the StringTokenizer state it inherits, and
 * lets tokens contain single- or double-quoted runs with backslash escapes. hasMoreTokens scans
 * ahead, collects the next token into buffer and sets tokenReady. nextToken hands that text out
 * and clears it, so the two share buffer, position and tokenReady. The constructor only passes the
 * string to the superclass, so source, buffer and delimiters must be assigned before scanning.
 * appendQuoted is a separate static helper that writes a string as a double-quoted, escaped
 * literal.
 */
package unnamed;

import java.io.IOException;
import java.util.Arrays;
import java.util.StringTokenizer;

public final class JsonTokenizer extends StringTokenizer {

    /**
     * Gives the short escape letter for each control character below 0x20; 0xffff marks characters
     * that have no short form.
     */
    public static final char[] ESCAPE_TABLE = new char[32];

    public String source;
    public StringBuffer buffer;
    public String delimiters;
    public boolean allowSingleQuotes;
    public boolean allowDoubleQuotes;

    public boolean tokenReady;
    public int tokenStart;
    public int position;

    static {
        // Filling with 0xffff first leaves only the five assigned entries with a letter form.
        Arrays.fill(ESCAPE_TABLE, (char)0xffff);
        ESCAPE_TABLE['\b'] = 'b';
        ESCAPE_TABLE['\t'] = 't';
        ESCAPE_TABLE['\n'] = 'n';
        ESCAPE_TABLE['\f'] = 'f';
        ESCAPE_TABLE['\r'] = 'r';
    }

    public JsonTokenizer(String source) {
        super(source);
    }

    public static void appendQuoted(String str, StringBuilder builder) {
        try {
            final Appendable out = builder;
            out.append('"');
            for(int i = 0; i < str.length(); i++) {
                char chr = str.charAt(i);
                if(chr < ' ') {
                    if ( ESCAPE_TABLE[chr] == 0xffff ) {
                        out.append('\\').append('u').append('0').append('0');
                        if ( chr < 0x10 ) out.append('0');
                        out.append(Integer.toString(chr, 16));
                    }else{
                        out.append('\\').append(ESCAPE_TABLE[chr]);
                    }
                }else{
                    // Quote and backslash get a backslash prefix; every other character from space
                    // upward, non-ASCII included, is copied unchanged.
                    if ( chr == '"' || chr == '\\' )
                        out.append('\\');
                    out.append(chr);
                }
            }
            out.append('"');
        }catch(final IOException e) {
            ConstantSupplier.onError(e);
        }
    }

    @Override
    public int countTokens () {
        // Returns -1 rather than a count, because tokens are only found by scanning ahead.
        return -1;
    }

    @Override
    public boolean hasMoreElements () {
        return hasMoreTokens();
    }

    @Override
    public boolean hasMoreTokens() {
        final boolean allowDoubleQuotes = this.allowDoubleQuotes;
        final String source = this.source;
        final StringBuffer buffer = this.buffer;

        // A token that was scanned but not yet taken is kept, so repeated calls do not advance the
        // scan.
        if ( tokenReady ) return true;
        // Records where this scan began so nextToken(String) can rescan from the same point.
        tokenStart = position;

        boolean escaped = false;
        // State 0 skips leading delimiters, 1 is inside an unquoted part, 2 is inside single
        // quotes and 3 is inside double quotes.
        int state = 0;
        while(position < source.length()) {
            char chr = source.charAt(position++);
            switch ( state ) {
                case 0: {
                    if ( delimiters.indexOf(chr) >= 0 ) continue;
                    // Quote characters switch state without being appended. With a space
                    // delimiter, ab'c d'e gives one token, abc de.
                    if ( chr == '\'' && allowSingleQuotes ) { state = 2; continue; }
                    else if ( chr == '\"' && allowDoubleQuotes ) { state = 3; continue; }
                    else { buffer.append(chr); tokenReady = true; }
                    state = 1;
                    continue; }

                case 1: {
                    tokenReady = true;
                    // The delimiter has already been consumed by position++, so the next scan
                    // starts just after it.
                    if ( delimiters.indexOf(chr) >= 0 ) return tokenReady;
                    else if ( chr == '\'' && allowSingleQuotes ) { state = 2; continue; }
                    else if ( chr == '\"' && allowDoubleQuotes ) { state = 3; continue; }
                    else { buffer.append(chr); }
                    continue; }

                case 2: {
                    tokenReady = true;
                    // After a backslash the next character is kept literally, e.g. 'it\'s' yields
                    // it's.
                    if ( escaped ) { escaped = false; buffer.append(chr); continue; }
                    switch ( chr ) {
                        default : buffer.append(chr); break;
                        case '\'' : state = 1; break;
                        case '\\' : escaped = true; }
                    continue; }

                case 3: {
                    tokenReady = true;
                    if ( escaped ) { escaped = false; buffer.append(chr); continue; }
                    switch ( chr ) {
                        default : buffer.append(chr); break;
                        case '\"' : state = 1; break;
                        case '\\' : escaped = true; }
                    continue;
                }
            }
        }

        // At end of input, whatever was collected is returned, including the text of an unclosed
        // quote.
        return tokenReady;
    }

    @Override
    public Object nextElement () {
        return nextToken();
    }

    @Override
    public String nextToken() {

        final StringBuffer buffer = this.buffer;

        // With no token, control passes to ExceptionThrower.throwNoSuchElement; the null return is
        // reached only if that call returns.
        if ( hasMoreTokens() && buffer != null ) {
            final String value = buffer.toString();
            // Clearing the buffer and tokenReady makes the next hasMoreTokens scan a fresh token.
            buffer.setLength(0);
            tokenReady = false;
            return value;
        }else
            ExceptionThrower.throwNoSuchElement();

        return null;
    }

    @Override
    public String nextToken ( String delimiters ) {
        // Discards any pending token and rewinds to where it began, so that token is rescanned
        // with the new delimiters. The new delimiters stay in effect for later calls.
        this.delimiters = delimiters;
        position = tokenStart;
        buffer.setLength(0);
        tokenReady = false;
        return nextToken();
    }
}

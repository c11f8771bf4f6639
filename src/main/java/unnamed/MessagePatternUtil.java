/*
 * Handles the two escapes "%%" and "%n" in message patterns. It copies text with those escapes
 * expanded, and finds the next '%' that starts a real placeholder. The line separator is fixed
 * once at class load.
 */
package unnamed;

import com.google.android.gms.internal.measurement.zzabo;

public abstract class MessagePatternUtil {

    public static final String LINE_SEPARATOR;

    static {
        String str;
        try {
            str = System.getProperty("line.separator");
            // Only "\n", "\r" or "\r\n" are accepted; any other configured separator is replaced
            // by "\n".
            if (!str.matches("\\n|\\r(?:\\n)?")) {
                str = "\n";
            }
        } catch (SecurityException unused) {
            str = "\n";
        }
        LINE_SEPARATOR = str;
    }

    // Appends text[start, end) to sb, turning "%%" into "%" and "%n" into the line separator.
    public static void appendExpression(int start, int end, String text, StringBuilder sb) {
        int last = start;
        int i = start;
        while (i < end) {
            int next = i + 1;
            if (text.charAt(i) == '%') {
                // A lone '%' as the last character stops the scan, and the tail append below
                // copies it literally.
                if (next == end) {
                    break;
                }
                char node = text.charAt(next);
                if (node == '%') {
                    // The text is copied up to and including the first '%', and the second one is
                    // skipped. For example, "a%%b" becomes "a%b".
                    sb.append(text, last, next);
                    last = i + 2;
                    i = last;
                    continue;
                }
                if (node == 'n') {
                    sb.append(text, last, i);
                    sb.append(LINE_SEPARATOR);
                    last = i + 2;
                    i = last;
                    continue;
                }
            }
            i = next;
        }
        if (last < end) {
            sb.append(text, last, end);
        }
    }

    // Returns the index of the next '%' that is neither "%%" nor "%n", or -1 if there is none.
    public static int findNextPosition(int i, String text) {
        while (i < text.length()) {
            int next = i + 1;
            if (text.charAt(i) != '%') {
                i = next;
            } else {
                if (next >= text.length()) {
                    // A pattern ending in a single '%' is rejected, because it can neither be an
                    // escape nor start a placeholder.
                    throw zzabo.zzc("trailing unquoted '%' character", text, i);
                }
                char c = text.charAt(next);
                if (c != '%' && c != 'n') {
                    return i;
                }
                // Both characters of an escape are skipped. For "x%n%d", the scan passes "%n" at
                // index 1 and returns 3.
                i += 2;
            }
        }
        return -1;
    }
}

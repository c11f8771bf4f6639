/*
 * Static helpers with no shared state. The equals, replace and contains wrappers all lead back to
 * one core method each, and replace and contains both search through the private indexOf. splitAt
 * turns its characters into one-character strings and hands them to split. The private constructor
 * keeps the class from being instantiated.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Null-tolerant string helpers (comparison with an ignore-case switch, literal replacement, search,
 * split) used across the app's screens.
 */
public final class StringUtils {
    private StringUtils() {
    }

    /** Both null, or equal text (ignoring case when asked). */
    public static boolean equals(String a, String b, boolean ignoreCase) {
        // A null first argument equals only a null second argument.
        if (a == null) {
            return b == null;
        }
        // A non-null a against a null b gives false, because String.equals and equalsIgnoreCase
        // return false for null.
        return ignoreCase ? a.equalsIgnoreCase(b) : a.equals(b);
    }

    public static boolean areEqual(String a, String b, boolean ignoreCase) {
        return equals(a, b, ignoreCase);
    }

    public static boolean isEqual(String a, String b, boolean ignoreCase) {
        return equals(a, b, ignoreCase);
    }

    public static boolean textEquals(String a, String b, boolean ignoreCase) {
        return equals(a, b, ignoreCase);
    }

    public static boolean equalsFlag(String a, String b, boolean ignoreCase) {
        return equals(a, b, ignoreCase);
    }

    public static boolean equalsWithFlag(String a, String b, boolean ignoreCase) {
        return equals(a, b, ignoreCase);
    }

    /** Every occurrence of [oldValue] in [text] replaced by [newValue], literally. */
    public static String replace(String text, String oldValue, String newValue, boolean ignoreCase) {
        // An empty oldValue would match at the same index forever without advancing, so the text
        // is returned unchanged.
        if (oldValue.isEmpty()) {
            return text;
        }
        StringBuilder out = new StringBuilder();
        int from = 0;
        int at;
        // Each pass copies the text up to the match plus newValue, then resumes after the match,
        // so matches never overlap. For example, replace("a-b-c", "-", "+", false) finds 1 and
        // then 3 and gives "a+b+c", and replace("aaa", "aa", "b", false) gives "ba".
        while ((at = indexOf(text, oldValue, from, ignoreCase)) >= 0) {
            out.append(text, from, at).append(newValue);
            from = at + oldValue.length();
        }
        return out.append(text.substring(from)).toString();
    }

    public static String replaceText(String text, String oldValue, String newValue, boolean ignoreCase) {
        return replace(text, oldValue, newValue, ignoreCase);
    }

    public static String replaceAllOccurrences(String text, String oldValue, String newValue) {
        return replace(text, oldValue, newValue, false);
    }

    private static int indexOf(String text, String other, int from, boolean ignoreCase) {
        if (!ignoreCase) {
            return text.indexOf(other, from);
        }
        // The loop stops once the remaining text is shorter than other, so regionMatches never
        // reads past the end.
        for (int i = from; i + other.length() <= text.length(); i++) {
            if (text.regionMatches(true, i, other, 0, other.length())) {
                return i;
            }
        }
        return -1;
    }

    public static boolean contains(CharSequence text, CharSequence other, boolean ignoreCase) {
        return text != null && indexOf(text.toString(), other.toString(), 0, ignoreCase) >= 0;
    }

    public static boolean containsText(CharSequence text, CharSequence other, boolean ignoreCase) {
        return contains(text, other, ignoreCase);
    }

    public static boolean containsIgnoreCase(CharSequence text, CharSequence other, boolean ignoreCase) {
        return contains(text, other, ignoreCase);
    }

    public static boolean startsWith(String text, String prefix, boolean ignoreCase) {
        // regionMatches returns false when the prefix is longer than the text, so a short text
        // gives false instead of throwing.
        return text != null && text.regionMatches(ignoreCase, 0, prefix, 0, prefix.length());
    }

    /**
     * [text] split at each delimiter. [defaultsMask] is the caller's marker that the ignore-case and
     * limit options keep their defaults (case-sensitive, no limit).
     */
    public static List<String> split(CharSequence text, int defaultsMask, String... delimiters) {
        String s = text.toString();
        List<String> parts = new ArrayList<>();
        int from = 0;
        while (true) {
            int best = -1;
            String found = null;
            // Each pass takes the earliest delimiter occurrence after from. On a tie, the
            // delimiter listed first wins, because the comparison is strict. Empty delimiters are
            // skipped, since they would match at from without advancing.
            for (String d : delimiters) {
                if (d.isEmpty()) {
                    continue;
                }
                int at = s.indexOf(d, from);
                if (at >= 0 && (best < 0 || at < best)) {
                    best = at;
                    found = d;
                }
            }
            // The rest of the text is always added, so the result has at least one part, and empty
            // parts are kept. For example, "a,,b," split at "," gives ["a", "", "b", ""].
            if (best < 0) {
                parts.add(s.substring(from));
                return parts;
            }
            parts.add(s.substring(from, best));
            from = best + found.length();
        }
    }

    static List<String> splitAt(CharSequence text, char... delimiters) {
        if (delimiters.length == 0) {
            // With no delimiters, the result is a one-element list that can still be modified.
            return new ArrayList<>(Arrays.asList(text.toString()));
        }
        String[] asStrings = new String[delimiters.length];
        for (int i = 0; i < delimiters.length; i++) {
            asStrings[i] = String.valueOf(delimiters[i]);
        }
        return split(text, 0, asStrings);
    }
}

package unnamed;

import java.util.List;

/** More string helpers (search from an index, trim, split) used by adapters and listeners. */
public final class StringSearchUtils {
    private StringSearchUtils() {
    }

    /** True for null-free text that is empty or only whitespace. */
    public static boolean isBlank(CharSequence text) {
        return trim(text).length() == 0;
    }

    public static boolean contains(CharSequence text, CharSequence other, boolean ignoreCase) {
        return StringUtils.contains(text, other, ignoreCase);
    }

    public static boolean startsWith(String text, String prefix, boolean ignoreCase) {
        return StringUtils.startsWith(text, prefix, ignoreCase);
    }

    /** Index of [other] in [text] from [startIndex], or -1. [defaultsMask] marks defaulted options. */
    public static int indexOf(CharSequence text, String other, int startIndex, boolean ignoreCase, int defaultsMask) {
        String s = text.toString();
        if (!ignoreCase) {
            return s.indexOf(other, Math.max(startIndex, 0));
        }
        for (int i = Math.max(startIndex, 0); i + other.length() <= s.length(); i++) {
            if (s.regionMatches(true, i, other, 0, other.length())) {
                return i;
            }
        }
        return -1;
    }

    /** Index of [c] in [text] from [startIndex], or -1. [defaultsMask] marks defaulted options. */
    public static int indexOf(CharSequence text, char c, int startIndex, int defaultsMask) {
        return text.toString().indexOf(c, Math.max(startIndex, 0));
    }

    public static int indexOfChar(CharSequence text, char c, int startIndex, int defaultsMask) {
        return indexOf(text, c, startIndex, defaultsMask);
    }

    /** [text] without leading and trailing whitespace. */
    public static CharSequence trim(CharSequence text) {
        int start = 0;
        int end = text.length();
        while (start < end && Character.isWhitespace(text.charAt(start))) {
            start++;
        }
        while (end > start && Character.isWhitespace(text.charAt(end - 1))) {
            end--;
        }
        return text.subSequence(start, end);
    }

    public static String trimText(String text) {
        return trim(text).toString();
    }

    public static List<String> split(CharSequence text, int defaultsMask, String[] delimiters) {
        return StringUtils.split(text, defaultsMask, delimiters);
    }

    /** [text] split at the given characters; with none given, the whole text is the one part. */
    public static List<String> split(CharSequence text, char[] delimiters) {
        return StringUtils.splitAt(text, delimiters);
    }
}

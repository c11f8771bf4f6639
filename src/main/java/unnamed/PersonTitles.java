/*
 * Classifies and normalises name tokens. It expands abbreviated titles through a fixed map,
 * recognises initials, ordinals and Roman numerals, and rewrites digits and punctuation as words.
 * Title lookups trim the input and upper-case it with the root locale. The ordinal and Roman
 * checks match the string exactly as given, so lower-case input such as 1st or iv does not match.
 */
package unnamed;

import java.util.Locale;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public abstract class PersonTitles {

    /**
     * Keys are upper-case abbreviations and values are their spelled-out forms.
     */
    public static final Map<String, String> TITLES;

    /**
     * Returns the original, untrimmed name when no title matches. For example, " dr. " becomes
     * Doctor, while Smith is returned unchanged.
     */
    public static String expandTitle(String name) {
        String uppercase = kotlin.text.StringsKt.trim((CharSequence) name).toString().toUpperCase(Locale.ROOT);
        String expanded = (String) TITLES.get(uppercase);
        return expanded != null ? expanded : name;
    }

    public static boolean isInitial(String name) {
        String trimmed = kotlin.text.StringsKt.trim((CharSequence) name).toString();
        // Accepts one to three upper-case ASCII letters after trimming. JFK counts as an initial,
        // while ABCD, J. and the empty string do not.
        return trimmed.length() < 4 && new kotlin.text.Regex("^[A-Z]+$").matches(trimmed);
    }

    public static boolean isOrdinal(String name) {
        // Needs digits followed by an upper-case suffix and nothing else; the suffix is not
        // checked against the number, so 21ST and 22TH both match.
        Pattern pattern = Pattern.compile("^\\d+(ST|ND|RD|TH)$");
        Matcher matcher = pattern.matcher(name);
        return matcher.matches();
    }

    public static String spellOutDigits(String name) {
        String result = name;
        // Each pass swaps one character for a word padded with spaces. None of the inserted words
        // contain a digit, hyphen or point, so later passes never touch the output of earlier
        // ones.
        result = StringUtils.replace(result, "-", " hyphen ", false);
        result = StringUtils.replace(result, ".", " point ", false);
        result = StringUtils.replace(result, "0", " zero ", false);
        result = StringUtils.replace(result, "1", " one ", false);
        result = StringUtils.replace(result, "2", " two ", false);
        result = StringUtils.replace(result, "3", " three ", false);
        result = StringUtils.replace(result, "4", " four ", false);
        result = StringUtils.replace(result, "5", " five ", false);
        result = StringUtils.replace(result, "6", " six ", false);
        result = StringUtils.replace(result, "7", " seven ", false);
        result = StringUtils.replace(result, "8", " eight ", false);
        result = StringUtils.replace(result, "9", " nine ", false);
        return result;
    }

    /**
     * Only 1ST through 10TH are spelled out; any other string, such as 11TH or lower-case 1st,
     * comes back unchanged.
     */
    public static String ordinalToWord(String name) {
        switch (name) {
            case "1ST":  return "first";
            case "2ND":  return "second";
            case "3RD":  return "third";
            case "4TH":  return "fourth";
            case "5TH":  return "fifth";
            case "6TH":  return "sixth";
            case "7TH":  return "seventh";
            case "8TH":  return "eighth";
            case "9TH":  return "ninth";
            case "10TH": return "tenth";
            default:     return name;
        }
    }

    public static boolean isRomanNumeral(String name) {
        Pattern pattern = Pattern.compile("^(I|II|III|IV|V|VI|VII|VIII|IX|X)$");
        Matcher matcher = pattern.matcher(name);
        return matcher.matches();
    }

    public static int romanToInt(String name) {
        switch (name) {
            case "I":    return 1;
            case "II":   return 2;
            case "III":  return 3;
            case "IV":   return 4;
            case "V":    return 5;
            case "VI":   return 6;
            case "VII":  return 7;
            case "VIII": return 8;
            case "IX":   return 9;
            case "X":    return 10;
            case "XI":   return 11;
            case "XII":  return 12;
            case "XIII": return 13;
            default:     return -1;
        }
    }

    /**
     * Uses the same trimming and root-locale upper-casing as expandTitle, so this is true exactly
     * when expandTitle would return a mapped value.
     */
    public static boolean isTitle(String name) {
        String uppercase = kotlin.text.StringsKt.trim((CharSequence) name).toString().toUpperCase(Locale.ROOT);
        return TITLES.containsKey(uppercase);
    }

    /**
     * Builds a new String from a copy of the characters, so the result equals original but is
     * never the same object.
     */
    public static String copyString(String original) {
        char[] chars = original.toCharArray();
        return new String(chars);
    }

    static {
        // Most titles appear in both plain and dotted form; MISS, JR and SR have only the plain
        // form, and CHF. only the dotted one.
        kotlin.Pair<String, String>[] entries = new kotlin.Pair[]{
            new kotlin.Pair("MR", "Mister"),
            new kotlin.Pair("MR.", "Mister"),
            new kotlin.Pair("MS", "Miss"),
            new kotlin.Pair("MS.", "Miss"),
            new kotlin.Pair("MRS", "Misses"),
            new kotlin.Pair("MRS.", "Misses"),
            new kotlin.Pair("DR", "Doctor"),
            new kotlin.Pair("DR.", "Doctor"),
            new kotlin.Pair("LT", "Lieutenant"),
            new kotlin.Pair("LT.", "Lieutenant"),
            new kotlin.Pair("CAPT", "Captain"),
            new kotlin.Pair("CAPT.", "Captain"),
            new kotlin.Pair("SGT", "Sergeant"),
            new kotlin.Pair("SGT.", "Sergeant"),
            new kotlin.Pair("REV", "Reverend"),
            new kotlin.Pair("REV.", "Reverend"),
            new kotlin.Pair("MISS", "Miss"),
            new kotlin.Pair("CHF.", "CHF"),
            new kotlin.Pair("JR", "Junior"),
            new kotlin.Pair("SR", "Senior")
        };
        TITLES = kotlin.collections.MapsKt.mapOf(entries);
    }
}

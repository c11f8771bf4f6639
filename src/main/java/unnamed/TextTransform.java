/*
 * A single Function1 whose behaviour is chosen by the kind value. Kinds 0, 2 and 4 take a regex
 * MatchResult and return speakable text for the matched value. Kinds 1 and 3 capitalize a string,
 * with kind 3 first replacing two specific names. Kind 10 tests a string for non-emptiness, kind
 * 12 returns its input, kind 13 tests for null, and any other kind yields null.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Locale;

public final class TextTransform implements kotlin.jvm.functions.Function1 {
    public final int kind;

    public TextTransform(int i) {
        this.kind = i;
    }

    /**
     * The second argument is ignored; only the kind is kept.
     */
    public TextTransform(int i, Object obj) {
        this.kind = i;
    }

    @Override
    public final Object invoke(Object obj) {
        // Both locals are shared across cases: i is the loop index for kinds 2 and 4, and nonEmpty
        // holds the kind-10 result.
        int i = 0;
        boolean nonEmpty = true;
        switch (this.kind) {
            case 0:
                kotlin.text.MatchResult match = (kotlin.text.MatchResult) obj;
                match.getClass();
                return AccessibilityUtils.toSpokenText(match.getValue());
            case 1:
                String word = (String) obj;
                // getClass() forces a NullPointerException on null input before any work is done.
                word.getClass();
                // Only the first character is upper-cased, using the ROOT locale so the device
                // language does not matter. For example, "visa card" becomes "Visa card", and an
                // empty string is returned unchanged.
                if (word.length() > 0) {
                    String first = String.valueOf(word.charAt(0));
                    first.getClass();
                    String upper = first.toUpperCase(Locale.ROOT);
                    upper.getClass();
                    word = upper + word.substring(1);
                }
                return word;
            case 2:
                kotlin.text.MatchResult digitsMatch = (kotlin.text.MatchResult) obj;
                digitsMatch.getClass();
                String digits = digitsMatch.getValue();
                // Each character becomes exactly one word, so the list is sized to the match
                // length; for example, "407" yields "four zero seven".
                ArrayList words = new ArrayList(digits.length());
                while (i < digits.length()) {
                    char ch = digits.charAt(i);
                    String spoken;
                    switch (ch) {
                        case '0':
                            spoken = "zero";
                            break;
                        case '1':
                            spoken = "one";
                            break;
                        case '2':
                            spoken = "two";
                            break;
                        case '3':
                            spoken = "three";
                            break;
                        case '4':
                            spoken = "four";
                            break;
                        case '5':
                            spoken = "five";
                            break;
                        case '6':
                            spoken = "six";
                            break;
                        case '7':
                            spoken = "seven";
                            break;
                        case '8':
                            spoken = "eight";
                            break;
                        case '9':
                            spoken = "nine";
                            break;
                        default:
                            // Non-digit characters in the match pass through as themselves, so
                            // "1-2" becomes "one - two".
                            spoken = String.valueOf(ch);
                            break;
                    }
                    words.add(spoken);
                    i++;
                }
                return String.join(" ", words);
            case 3:
                String name = (String) obj;
                name.getClass();
                // Only these two exact, case-sensitive names map to the fixed replacement.
                // Anything else gets the same first-letter capitalization as kind 1, so "Ez" is
                // only capitalized and stays "Ez".
                if (name.equals("ezpass") || name.equals("ez")) {
                    name = "TollTag";
                } else if (name.length() > 0) {
                    String first = String.valueOf(name.charAt(0));
                    first.getClass();
                    String upper = first.toUpperCase(Locale.ROOT);
                    upper.getClass();
                    name = upper + name.substring(1);
                }
                return name;
            case 4:
                kotlin.text.MatchResult textMatch = (kotlin.text.MatchResult) obj;
                textMatch.getClass();
                String text = textMatch.getValue();
                ArrayList parts = new ArrayList(text.length());
                while (i < text.length()) {
                    char ch = text.charAt(i);
                    String spoken;
                    // Character.isDigit also accepts non-ASCII digits; those reach the default
                    // branch and are kept unchanged.
                    if (Character.isDigit(ch)) {
                        switch (ch) {
                            case '0':
                                spoken = "zero";
                                break;
                            case '1':
                                spoken = "one";
                                break;
                            case '2':
                                spoken = "two";
                                break;
                            case '3':
                                spoken = "three";
                                break;
                            case '4':
                                spoken = "four";
                                break;
                            case '5':
                                spoken = "five";
                                break;
                            case '6':
                                spoken = "six";
                                break;
                            case '7':
                                spoken = "seven";
                                break;
                            case '8':
                                spoken = "eight";
                                break;
                            case '9':
                                spoken = "nine";
                                break;
                            default:
                                spoken = String.valueOf(ch);
                                break;
                        }
                    } else {
                        // Letters are upper-cased and space-separated so each is read on its own,
                        // and other characters pass through. For example, "ab1-" becomes "A B one
                        // -".
                        if (Character.isLetter(ch)) {
                            String letter = String.valueOf(ch);
                            letter.getClass();
                            spoken = letter.toUpperCase(Locale.ROOT);
                            spoken.getClass();
                        } else {
                            spoken = String.valueOf(ch);
                        }
                    }
                    parts.add(spoken);
                    i++;
                }
                return String.join(" ", parts);
            case 10:
                String input = (String) obj;
                input.getClass();
                // Returns true exactly when the string has at least one character, so a
                // whitespace-only string counts as non-empty.
                if (input.length() <= 0) {
                    nonEmpty = false;
                }
                return Boolean.valueOf(nonEmpty);
            case 12:
                return obj;
            case 13:
                // Kind 13 compares with null instead of dereferencing, so null input is accepted
                // here, unlike kinds 0 to 10.
                return Boolean.valueOf(obj == null);
            default:
                // The other kinds merged into this class belonged to library code and were taken out.
                return null;
        }
    }
}

/*
 * Rates a password as it is typed and fills two views: a text view with up to two tips read from
 * the shared StringResources.config JSON, and the CMTextInput's strength indicator set to weak,
 * average or strong. Tips come from character counts gathered in one pass and checked in a fixed
 * priority order, while the strength level comes from separate regular-expression checks on the
 * same password. An empty password instead shows the general description and a weak rating. Each
 * label is looked up by key on every call, so a null config gives empty text.
 */
package unnamed;

import android.view.View;
import android.widget.TextView;

import com.rentatro.apollo.ui.CMTextInput;

import java.util.Arrays;
import java.util.List;
import java.util.regex.Pattern;

import org.json.JSONObject;

public abstract class PasswordRuleChecker {
    /**
     * The password must be non-null because its length is read first; every path writes to
     * tvInstructions and calls showPasswordStrength on etPassword.
     */
    public static void showPasswordStrength(String password, TextView tvInstructions, CMTextInput etPassword) {
        String optString;
        String strengthLabel = "";
        List<String> tipLines = null;
        if (password.length() > 0) {
            char[] charArray = password.toCharArray();
            int upperCount = 0;
            int lowerCount = 0;
            int digitCount = 0;
            int specialCount = 0;
            // Each character falls into exactly one bucket, so anything that is not an uppercase
            // letter, lowercase letter or digit, spaces included, counts as special.
            for (char c : charArray) {
                if (Character.isUpperCase(c)) {
                    upperCount++;
                } else if (Character.isLowerCase(c)) {
                    lowerCount++;
                } else if (Character.isDigit(c)) {
                    digitCount++;
                } else {
                    specialCount++;
                }
            }
            String tips = "";
            int tipCount = 0;
            // This goes negative once the password reaches 8 characters, but it is only used when
            // the password is shorter. For "abc" it is 5, which becomes the only format argument
            // of the length tip.
            int missingLength = 8 - password.length();
            if (password.length() < 8) {
                JSONObject config = StringResources.config;
                // JSONObject.optString returns an empty string for a missing key, so a missing tip
                // simply adds nothing.
                if (config == null || (tips = config.optString("global_change_password_tip_length")) == null) {
                    tips = "";
                }
                tips = String.format(tips, Arrays.copyOf(new Object[]{Integer.valueOf(missingLength)}, 1));
                tipCount = 1;
            }
            // At most two tips are collected
            if (upperCount == 0) {
                JSONObject config = StringResources.config;
                String tip = config != null ? config.optString("global_change_password_tip_uppercase") : null;
                if (tip == null) {
                    tip = "";
                }
                tips = tips + tip;
                tipCount++;
            }
            // Each later check runs only while fewer than two tips are held, so earlier rules win.
            // For "abc", the length tip sets tipCount to 1 and the uppercase tip raises it to 2,
            // so the digit tip is skipped even though there is no digit.
            if (lowerCount == 0 && tipCount < 2) {
                JSONObject config = StringResources.config;
                String tip = config != null ? config.optString("global_change_password_tip_lowercase") : null;
                if (tip == null) {
                    tip = "";
                }
                tips = tips + tip;
                tipCount++;
            }
            if (digitCount == 0 && tipCount < 2) {
                JSONObject config = StringResources.config;
                String tip = config != null ? config.optString("global_change_password_tip_number") : null;
                if (tip == null) {
                    tip = "";
                }
                tips = tips + tip;
                tipCount++;
            }
            // This tip needs at least one digit, so a password with no digits never gets it.
            if (specialCount < 1 && digitCount > 0 && tipCount < 2) {
                JSONObject config = StringResources.config;
                String tip = config != null ? config.optString("global_change_password_tip_special_char") : null;
                if (tip == null) {
                    tip = "";
                }
                tips = tips + tip;
                tipCount++;
            }
            if ((upperCount < 2 || lowerCount < 2) && tipCount < 2) {
                JSONObject config = StringResources.config;
                String tip = config != null ? config.optString("global_change_password_tip_uppercase_lowercase") : null;
                if (tip == null) {
                    tip = "";
                }
                tips = tips + tip;
                tipCount++;
            }
            if (specialCount < 2 && tipCount < 2) {
                JSONObject config = StringResources.config;
                String tip = config != null ? config.optString("global_change_password_tip_two_special_char") : null;
                if (tip == null) {
                    tip = "";
                }
                tips = tips + tip;
            }
            // Each tip's label ends its line, and any lines after the second are never shown.
            if (tips.length() == 0) {
                tipLines = null;
            } else {
                // Kotlin's lines() splits the joined tip text at its line breaks.
                tipLines = kotlin.text.StringsKt.lines(tips);
            }
            // With two or more lines, only the first two are joined. A single line is shown alone,
            // and no tips at all hides the view.
            if (tipLines != null && !tipLines.isEmpty() && tipLines.size() > 1) {
                tvInstructions.setVisibility(View.VISIBLE);
                String firstTip = tipLines.get(0);
                String secondTip = tipLines.get(1);
                tvInstructions.setText(firstTip + "\n" + secondTip);
            } else {
                if (tipLines != null && !tipLines.isEmpty() && tipLines.size() == 1) {
                    tvInstructions.setVisibility(View.VISIBLE);
                    tvInstructions.setText(tipLines.get(0));
                } else {
                    tvInstructions.setVisibility(View.GONE);
                }
            }
            // The strength rating ignores the counts above and uses regular expressions instead.
            // Strong needs two uppercase letters, two lowercase letters, a digit, two
            // special-class characters and at least 8 characters.
            boolean hasTwoUpperAndLower = java.util.regex.Pattern.matches(".*[A-Z].*[A-Z].*", password) && java.util.regex.Pattern.matches(".*[a-z].*[a-z].*", password);
            if (hasTwoUpperAndLower && java.util.regex.Pattern.matches(".*[0-9].*", password) && java.util.regex.Pattern.matches(".*[^[a-z][A-Z][0-9]].*[^[a-z][A-Z][0-9]].*", password) && password.length() >= 8) {
                CMTextInput.PasswordStrength strength = CMTextInput.PasswordStrength.STRONG;
                JSONObject config = StringResources.config;
                if (config != null && (optString = config.optString("global_strong_password")) != null) {
                    strengthLabel = optString;
                }
                etPassword.showPasswordStrength(strength, strengthLabel);
            } else if (password.length() < 8 || !(hasTwoUpperAndLower && java.util.regex.Pattern.matches(".*[0-9].*", password) && java.util.regex.Pattern.matches(".*[^[a-z][A-Z][0-9]].*", password)) && !(java.util.regex.Pattern.matches(".*[A-Z].*[A-Z].*", password) && java.util.regex.Pattern.matches(".*[a-z].*", password) && java.util.regex.Pattern.matches(".*[0-9].*", password) && java.util.regex.Pattern.matches(".*[^[a-z][A-Z][0-9]].*", password)) && !(java.util.regex.Pattern.matches(".*[A-Z].*", password) && java.util.regex.Pattern.matches(".*[a-z].*[a-z].*", password) && java.util.regex.Pattern.matches(".*[^[a-z][A-Z][0-9]].*", password) && java.util.regex.Pattern.matches(".*[0-9].*", password)) && !(java.util.regex.Pattern.matches(".*[A-Z].*[A-Z].*", password) && java.util.regex.Pattern.matches(".*[a-z].*[a-z].*", password) && java.util.regex.Pattern.matches(".*[^[a-z][A-Z][0-9]].*", password) && java.util.regex.Pattern.matches(".*[0-9].*[0-9].*", password))) {
                CMTextInput.PasswordStrength strength = CMTextInput.PasswordStrength.WEAK;
                JSONObject config = StringResources.config;
                if (config != null && (optString = config.optString("global_weak_password")) != null) {
                    strengthLabel = optString;
                }
                etPassword.showPasswordStrength(strength, strengthLabel);
                // This check reads the field's current text, not the password argument.
                String currentText = String.valueOf(etPassword.getText());
                int textLength = currentText.length();
                // The result of the lowercase check is not used
                if (8 <= textLength && textLength < 65 && java.util.regex.Pattern.matches(".*[0-9].*", currentText) && java.util.regex.Pattern.matches(".*[A-Z].*", currentText)) {
                    Pattern lowercasePattern = Pattern.compile(".*[a-z].*");
                    lowercasePattern.matcher(currentText).matches();
                }
            } else {
                // Average means at least 8 characters and one of the four combinations in the weak
                // test, while the strong test failed.
                CMTextInput.PasswordStrength strength = CMTextInput.PasswordStrength.AVERAGE;
                JSONObject config = StringResources.config;
                if (config != null && (optString = config.optString("global_average_password")) != null) {
                    strengthLabel = optString;
                }
                etPassword.showPasswordStrength(strength, strengthLabel);
            }
        } else {
            JSONObject config = StringResources.config;
            // For empty input, the description text replaces any tips, but the visibility of
            // tvInstructions is left as it was. The rating is then set to weak with the
            // rules-not-met label.
            tvInstructions.setText((config == null || (optString = config.optString("global_change_password_desc")) == null) ? "" : optString);
            CMTextInput.PasswordStrength strength = CMTextInput.PasswordStrength.WEAK;
            config = StringResources.config;
            if (config != null && (optString = config.optString("global_password_rules_not_met")) != null) {
                strengthLabel = optString;
            }
            etPassword.showPasswordStrength(strength, strengthLabel);
        }
    }
}

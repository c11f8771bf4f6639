package unnamed;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

/**
 * Helpers that fill views from the label table and look views up, plus the small text builders the
 * screens use for messages and content descriptions.
 */
public final class ViewLabelUtils {
    private ViewLabelUtils() {
    }

    /** Sets [textView]'s text to the label [key], then returns the view [id] of [root]. */
    public static View setTextAndFind(String key, TextView textView, View root, int id) {
        setText(key, textView);
        return root.findViewById(id);
    }

    public static View findView(String key, TextView textView, View root, int id) {
        return setTextAndFind(key, textView, root, id);
    }

    public static View applyLabel(String key, TextView textView, View root, int id) {
        return setTextAndFind(key, textView, root, id);
    }

    public static View findLabeledView(String key, TextView textView, View root, int id) {
        return setTextAndFind(key, textView, root, id);
    }

    public static View setLabelAndFind(String key, TextView textView, View root, int id) {
        return setTextAndFind(key, textView, root, id);
    }

    public static View setHoursLabelAndFind(String key, TextView textView, View root, int id) {
        return setTextAndFind(key, textView, root, id);
    }

    public static View setButtonTextAndFind(String key, TextView button, View root, int id) {
        return setTextAndFind(key, button, root, id);
    }

    public static TextView getButton(String key, TextView textView, View root, int id) {
        return (TextView) setTextAndFind(key, textView, root, id);
    }

    /** The view [id] of [root]. */
    public static <T extends View> T findView(View root, int id) {
        return root.findViewById(id);
    }

    public static <T extends View> T requireView(View root, int id) {
        return findView(root, id);
    }

    public static <T extends View> T findRequiredView(View root, int id) {
        return findView(root, id);
    }

    public static <T extends View> T findTextView(View root, int id) {
        return findView(root, id);
    }

    /** Sets [textView]'s text to the label [key] (HTML in labels is rendered). */
    public static void setText(String key, TextView textView) {
        textView.setText(AppUtils.parseHtml(StringResources.get(key)));
    }

    public static void applyLabel(String key, TextView textView) {
        setText(key, textView);
    }

    public static void setLabel(String key, TextView textView) {
        setText(key, textView);
    }

    public static void setLabelKey(String key, TextView textView) {
        setText(key, textView);
    }

    public static void setLocalizedText(String key, TextView textView) {
        setText(key, textView);
    }

    public static void setTextFromKey(String key, TextView textView) {
        setText(key, textView);
    }

    /** "[label][separator][value]" as [textView]'s text. */
    public static void setLabelWithValue(String label, String separator, String value, TextView textView) {
        textView.setText(label + separator + value);
    }

    public static String concat(String first, String second) {
        return first + second;
    }

    public static String concat(String first, String second, String third) {
        return first + second + third;
    }

    /** The builder's text followed by a and b. */
    public static String concat(StringBuilder builder, String a, String b) {
        return builder.append(a).append(b).toString();
    }

    public static String concat(int value, String prefix) {
        return prefix + value;
    }

    public static StringBuilder concat(String a, String b, String c, String d, String e) {
        return new StringBuilder().append(a).append(b).append(c).append(d).append(e);
    }

    public static StringBuilder buildHtml(String a, String b, String c, String d, String e) {
        return concat(a, b, c, d, e);
    }

    public static StringBuilder builderOf(String a, String b, String c, String d, String e) {
        return concat(a, b, c, d, e);
    }

    public static void appendParts(StringBuilder builder, String a, String b, String c, String d) {
        builder.append(a).append(b).append(c).append(d);
    }

    /** The builder's text followed by a, b and c. */
    public static String appendAndBuild(StringBuilder builder, String a, String b, String c) {
        return builder.append(a).append(b).append(c).toString();
    }

    public static String prefix(String prefix, String value) {
        return prefix + value;
    }

    public static String join(String first, String second) {
        return first + second;
    }

    /** The typed number with the pressed key appended. */
    public static String appendKey(String current, String key) {
        return current + key;
    }

    /** The service-request message [template] followed by the request [number]. */
    public static String formatMessage(String template, String number) {
        return template + " " + number;
    }

    /** "[label] [count]" for the trace log. */
    public static String formatCount(int count, String label) {
        return label + " " + count;
    }

    public static String sizeMessage(int count, String label) {
        return formatCount(count, label);
    }

    /** A bundle holding one boolean argument. */
    public static Bundle bundleOf(String key, boolean value) {
        Bundle bundle = new Bundle();
        bundle.putBoolean(key, value);
        return bundle;
    }

    public static Bundle createBundle(String key, Boolean value) {
        return bundleOf(key, value);
    }

    public static Bundle bundleWithBoolean(String key, boolean value) {
        return bundleOf(key, value);
    }
}

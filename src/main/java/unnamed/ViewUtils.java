/*
 * Static helpers for Android screens. Several set text or labels from StringResources keys,
 * optionally parsed as HTML or formatted as currency, then return a view found by id under a root
 * so calls chain. Others cover string and StringBuilder concatenation, hash combining, warning
 * logs, mapping error responses, Firebase Analytics lookup, clipboard copies, and small tweaks for
 * the keyboard, cursor, dialogs and expandable sections. Many later members are aliases that
 * forward their arguments unchanged to an earlier helper, so the behaviour lives in a handful of
 * methods.
 */
package unnamed;

import android.content.ClipData;
import android.app.Activity;
import android.content.ClipboardManager;
import android.content.Context;
import android.text.Html;
import android.text.Spanned;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.rentatro.apollo.ui.CMTextInput;
import com.rentatro.njezpass.entities.common.NzError;
import com.rentatro.njezpass.presentation.utils.customview.CMTextView;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.firebase.analytics.FirebaseAnalytics;

import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.logging.Logger;

public abstract class ViewUtils {

    public static void appendFields(StringBuilder appendable, boolean first, String second, String third, String fourth) {
        // The boolean first is appended as true or false, ahead of the three strings.
        appendable.append(first);
        appendable.append(second);
        appendable.append(third);
        appendable.append(fourth);
    }

    public static int combineHash(int first, boolean second, int third) {
        // Boolean.hashCode gives 1231 for true and 1237 for false, so (0, true, 31) yields 1231 *
        // 31 = 38161; int overflow wraps silently.
        return (Boolean.hashCode(second) + first) * third;
    }

    public static int combineHash(int first, List second, int third) {
        // Uses the list's own hashCode, so a null list throws NullPointerException.
        return (second.hashCode() + first) * third;
    }

    public static View setCurrencyTextAndFind(String value, CMTextView textView, View root, int id) {
        textView.setText(AppUtils.formatCurrency(value));
        // findViewById returns null when nothing under root has id, so callers chaining on the
        // result must allow for that.
        return root.findViewById(id);
    }

    public static View setHtmlTextAndFind(String key, CMTextView textView, View root, int id) {
        // The key is looked up in StringResources first, and AppUtils.parseHtml then turns that
        // string into styled text.
        textView.setText(AppUtils.parseHtml(StringResources.get(key)));
        return root.findViewById(id);
    }

    public static View inflateLayout(ViewGroup first, int second, ViewGroup third, boolean fourth) {
        // first only supplies the Context for the inflater. third is the parent for layout params,
        // and when fourth is true the view is attached to it and the result is third itself rather
        // than the inflated view.
        return LayoutInflater.from(first.getContext()).inflate(second, third, fourth);
    }

    public static View setHtmlTextWithFlagsAndFind(String first, int second, CMTextView third, View fourth, int fifth) {
        // second is passed through as the Html.fromHtml flags.
        third.setText(Html.fromHtml(StringResources.get(first), second));
        return fourth.findViewById(fifth);
    }

    public static View setInputLabelAndFind(String key, CMTextInput input, View root, int id) {
        // Sets the CMTextInput's label, not its text.
        input.setLabel(StringResources.get(key));
        return root.findViewById(id);
    }

    public static View setTextAndFind(String key, CMTextView textView, View root, int id) {
        textView.setText(StringResources.get(key));
        return root.findViewById(id);
    }

    public static NzError.ErrorResponce logAndMapError(String first, ApiResponse second, Logger third, ApiResponse fourth) {
        // second is only logged, at WARNING level after the prefix first; the returned error comes
        // from mapping fourth, which can be a different response.
        third.warning(new StringBuilder(first).append(second).toString());
        return ErrorMapper.map(fourth);
    }

    public static FirebaseAnalytics getAnalytics(CsBaseActivity fragment, CsBaseActivity activity) {
        // Both getClass calls act as null checks: a null fragment throws before the lookup, and
        // the instance is taken from activity alone.
        fragment.getClass();
        FirebaseAnalytics firebaseAnalytics = FirebaseAnalytics.getInstance(activity);
        firebaseAnalytics.getClass();
        return firebaseAnalytics;
    }

    public static String concatWithInt(int first, String second, String third) {
        // Puts the number between the strings: (5, "a", "b") gives a5b.
        return new StringBuilder(second).append(first).append(third).toString();
    }

    public static String concatWithInts(String first, int second, int third, String fourth) {
        // The order is first, second, fourth, third, so ("x", 1, 2, "y") gives x1y2.
        return new StringBuilder(first).append(second).append(fourth).append(third).toString();
    }

    public static String concat(String first, String second, String third) {
        return first + second + third;
    }

    public static String concatWithList(String first, List second, String third) {
        // The list is appended through its toString, so a list of a and b appears as [a, b].
        return new StringBuilder(first).append(second).append(third).toString();
    }

    public static String appendCharAndGet(StringBuilder appendable, String string, char ch) {
        // Mutates appendable in place and returns its whole contents, including anything already
        // in it.
        appendable.append(string);
        appendable.append(ch);
        return appendable.toString();
    }

    public static String appendAndGet(StringBuilder appendable, String first, String second) {
        appendable.append(first);
        appendable.append(second);
        return appendable.toString();
    }

    public static StringBuilder newBuilderWithInt(int first, String second, String third) {
        // Same order as concatWithInt, but the builder is returned so callers can keep appending.
        return new StringBuilder(second).append(first).append(third);
    }

    public static StringBuilder newBuilder(String first) {
        StringBuilder builder = new StringBuilder();
        return builder.append(first);
    }

    public static StringBuilder newBuilder3(String first, String second, String third) {
        return new StringBuilder(first).append(second).append(third);
    }

    public static Map unmodifiableCopy(HashMap hashMap) {
        // The copy means later changes to hashMap do not show in the result, and the wrapper
        // throws UnsupportedOperationException on any attempt to change it.
        Map newMap = Collections.unmodifiableMap(new HashMap(hashMap));
        return newMap;
    }

    public static void logWarning(Class first, String second) {
        // The logger is named after the class, and log, logDebug and logInfo below route here too,
        // so all of them log at WARNING.
        Logger.getLogger(first.getName()).warning(second);
    }

    public static void copyToClipboard(String label, String text, ClipboardManager clipboardManager) {
        // Builds a plain-text clip and makes it the new primary clip, replacing whatever was
        // there.
        ClipData clipData = ClipData.newPlainText(label, text);
        clipData.getClass();
        clipboardManager.setPrimaryClip(clipData);
    }

    public static void setConcatenatedText(String first, String second, String third, CMTextView view) {
        StringBuilder stringBuilder = new StringBuilder(first);
        view.setText(stringBuilder.append(second).append(third).toString());
    }

    public static void requireAll(String first, String second, String third, String fourth, String fifth) {
        // Each getClass is a null check: the first null argument throws NullPointerException, and
        // the ones after it are not checked.
        first.getClass();
        second.getClass();
        third.getClass();
        fourth.getClass();
        fifth.getClass();
    }

    // The members below are the names the screens call these helpers by. The label setters write
    // the label for key and return the view with id under root, so calls can be chained.

    public static View applyLabel(String key, TextView view, View root, int id) {
        view.setText(StringResources.get(key));
        return root.findViewById(id);
    }

    /**
     * bindLabel through setLabelAndFind all forward to applyLabel, so a change there changes every
     * one of them.
     */
    public static View bindLabel(String key, TextView view, View root, int id) {
        return applyLabel(key, view, root, id);
    }

    public static View bindButton(String key, TextView view, View root, int id) {
        return applyLabel(key, view, root, id);
    }

    public static View findLabeledView(String key, TextView view, View root, int id) {
        return applyLabel(key, view, root, id);
    }

    public static View findLabeledPlainView(String key, TextView view, View root, int id) {
        return applyLabel(key, view, root, id);
    }

    public static View findTextView(String key, TextView view, View root, int id) {
        return applyLabel(key, view, root, id);
    }

    public static View findView(String key, TextView view, View root, int id) {
        return applyLabel(key, view, root, id);
    }

    public static View getTextView(String key, TextView view, View root, int id) {
        return applyLabel(key, view, root, id);
    }

    public static View getView(String key, TextView view, View root, int id) {
        return applyLabel(key, view, root, id);
    }

    public static View labelAndFind(String key, TextView view, View root, int id) {
        return applyLabel(key, view, root, id);
    }

    public static View labelTextAndFindNext(String key, TextView view, View root, int id) {
        return applyLabel(key, view, root, id);
    }

    public static View localizeView(String key, TextView view, View root, int id) {
        return applyLabel(key, view, root, id);
    }

    public static View resolveTextView(String key, TextView view, View root, int id) {
        return applyLabel(key, view, root, id);
    }

    public static View setLabelAndFind(String key, TextView view, View root, int id) {
        return applyLabel(key, view, root, id);
    }

    /**
     * These three input aliases forward to setInputLabelAndFind, so they set the input's label,
     * not its text.
     */
    public static View bindField(String key, CMTextInput input, View root, int id) {
        return setInputLabelAndFind(key, input, root, id);
    }

    public static View labelInputAndFindNext(String key, CMTextInput input, View root, int id) {
        return setInputLabelAndFind(key, input, root, id);
    }

    public static View localizeInput(String key, CMTextInput input, View root, int id) {
        return setInputLabelAndFind(key, input, root, id);
    }

    // The label is read as HTML with the given Html.fromHtml flags.
    public static View bindSwitchLabel(String key, int flags, TextView view, View root, int id) {
        view.setText(Html.fromHtml(StringResources.get(key), flags));
        return root.findViewById(id);
    }

    /**
     * Forwards to bindSwitchLabel, so flags reach Html.fromHtml unchanged.
     */
    public static View setFormattedTextAndFind(String key, int flags, TextView view, View root, int id) {
        return bindSwitchLabel(key, flags, view, root, id);
    }

    public static View setStyledTextAndFind(String key, TextView view, View root, int id) {
        // Unlike bindSwitchLabel, no flags are passed here; parsing is left to AppUtils.parseHtml.
        view.setText(AppUtils.parseHtml(StringResources.get(key)));
        return root.findViewById(id);
    }

    public static View setHtmlLabelAndFind(String key, TextView view, View root, int id) {
        return setStyledTextAndFind(key, view, root, id);
    }

    /**
     * These three lookups make the same call, and each returns null when no view under root has
     * id.
     */
    public static View findView(View root, int id) {
        return root.findViewById(id);
    }

    public static View findRequiredView(View root, int id) {
        return root.findViewById(id);
    }

    public static View requireViewById(View root, int id) {
        return root.findViewById(id);
    }

    public static View inflate(ViewGroup parent, int layout, ViewGroup root, boolean attachToRoot) {
        return inflateLayout(parent, layout, root, attachToRoot);
    }

    public static Spanned parseHtml(String html) {
        return AppUtils.parseHtml(html);
    }

    public static void setWrappedText(String first, String second, String third, TextView view) {
        // String concatenation turns a null part into the text null, so ("(", null, ")") shows
        // (null).
        view.setText(first + second + third);
    }

    public static void setTextParts(String first, String second, String third, TextView view) {
        setWrappedText(first, second, third, view);
    }

    public static void setJoinedText(String first, String second, String third, TextView view) {
        setWrappedText(first, second, third, view);
    }

    public static String join(String first, String second, String third) {
        return concat(first, second, third);
    }

    public static String join(String first, String second, String third, String fourth, String fifth) {
        // A null part becomes the text null here as well, as with the three-part join.
        return first + second + third + fourth + fifth;
    }

    public static String buildConfirmationMessage(String first, String second) {
        return first + second;
    }

    /**
     * These five error helpers all forward to logAndMapError with the same arguments in the same
     * order.
     */
    public static NzError.ErrorResponce buildErrorResponse(String message, ApiResponse response, Logger logger, ApiResponse mapped) {
        return logAndMapError(message, response, logger, mapped);
    }

    public static NzError.ErrorResponce createErrorResponse(String message, ApiResponse response, Logger logger, ApiResponse mapped) {
        return logAndMapError(message, response, logger, mapped);
    }

    public static NzError.ErrorResponce logError(String message, ApiResponse response, Logger logger, ApiResponse mapped) {
        return logAndMapError(message, response, logger, mapped);
    }

    public static NzError.ErrorResponce logFailure(String message, ApiResponse response, Logger logger, ApiResponse mapped) {
        return logAndMapError(message, response, logger, mapped);
    }

    public static NzError.ErrorResponce toErrorResponse(String message, ApiResponse response, Logger logger, ApiResponse mapped) {
        return logAndMapError(message, response, logger, mapped);
    }

    public static void log(Class owner, String message) {
        logWarning(owner, message);
    }

    public static void logDebug(Class owner, String message) {
        logWarning(owner, message);
    }

    public static void logInfo(Class owner, String message) {
        logWarning(owner, message);
    }

    public static FirebaseAnalytics createAnalytics(Context context, Context activity) {
        // The instance is looked up from activity, the same as in getFirebaseAnalytics.
        return FirebaseAnalytics.getInstance(activity);
    }

    public static FirebaseAnalytics getFirebaseAnalytics(Context context, Context activity) {
        return FirebaseAnalytics.getInstance(activity);
    }

    public static void setClipboard(String label, String text, ClipboardManager clipboardManager) {
        copyToClipboard(label, text, clipboardManager);
    }

    public static void setClipboardText(String label, String text, ClipboardManager clipboardManager) {
        copyToClipboard(label, text, clipboardManager);
    }

    // Hides the soft keyboard from the focused view, if any.
    public static void hideKeyboard(Activity activity) {
        // With no focused view nothing happens; otherwise the keyboard is hidden from that view's
        // window with no flags.
        View focused = activity.getCurrentFocus();
        if (focused != null) {
            InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(focused.getWindowToken(), 0);
        }
    }

    // Keeps the cursor after the last typed character.
    public static void setCursorAtEnd(CharSequence text, EditText editText) {
        if (text != null && editText != null) {
            // The caret goes to text's length, which is the end of the field only when text
            // matches the field's current content.
            editText.setSelection(text.length());
        }
    }

    // Shows the whole text, letting the view grow to as many lines as it needs.
    public static void makeTextViewResizable(TextView textView, String text) {
        // Integer.MAX_VALUE lifts any line limit set earlier, for example in the layout.
        textView.setMaxLines(Integer.MAX_VALUE);
        textView.setEllipsize(null);
        textView.setText(text);
    }

    public static void showBottomSheetDialog(View content, Context context) {
        // A new dialog is built and shown on each call and is not kept, so callers cannot dismiss
        // it through this helper.
        BottomSheetDialog dialog = new BottomSheetDialog(context);
        dialog.setContentView(content);
        dialog.show();
    }

    // Opens or closes the section and swaps the up and down arrows to match.
    public static void animateAndExpandOrCollapseView(View section, ImageView upArrow, ImageView downArrow) {
        // Anything not VISIBLE, INVISIBLE included, counts as closed: a GONE section becomes
        // VISIBLE with the up arrow shown and the down arrow GONE, and a VISIBLE one reverses all
        // three.
        boolean open = section.getVisibility() != View.VISIBLE;
        section.setVisibility(open ? View.VISIBLE : View.GONE);
        upArrow.setVisibility(open ? View.VISIBLE : View.GONE);
        downArrow.setVisibility(open ? View.GONE : View.VISIBLE);
    }
}

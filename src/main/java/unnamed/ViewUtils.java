package unnamed;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.rentatro.apollo.ui.CMTextInput;
import com.rentatro.njezpass.entities.common.NzError;
import com.rentatro.njezpass.presentation.utils.customview.CMTextView;
import com.google.firebase.analytics.FirebaseAnalytics;

import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.logging.Logger;

public abstract class ViewUtils {

    public static void appendFields(StringBuilder appendable, boolean first, String second, String third, String fourth) {
        appendable.append(first);
        appendable.append(second);
        appendable.append(third);
        appendable.append(fourth);
    }

    public static int combineHash(int first, boolean second, int third) {
        return (Boolean.hashCode(second) + first) * third;
    }

    public static int combineHash(int first, List second, int third) {
        return (second.hashCode() + first) * third;
    }

    public static PropertyRef buildRequest(Class first, String second, String third, int fourth, RefFactory fifth) {
        return fifth.createProperty(new PropertyRefImpl(first, second, third, fourth));
    }

    public static View setCurrencyTextAndFind(String value, CMTextView textView, View root, int id) {
        textView.setText(AppUtils.formatCurrency(value));
        return root.findViewById(id);
    }

    public static View setHtmlTextAndFind(String key, CMTextView textView, View root, int id) {
        textView.setText(AppUtils.parseHtml(StringResources.get(key)));
        return root.findViewById(id);
    }

    public static View inflateLayout(ViewGroup first, int second, ViewGroup third, boolean fourth) {
        return LayoutInflater.from(first.getContext()).inflate(second, third, fourth);
    }

    public static View setHtmlTextWithFlagsAndFind(String first, int second, CMTextView third, View fourth, int fifth) {
        third.setText(Html.fromHtml(StringResources.get(first), second));
        return fourth.findViewById(fifth);
    }

    public static View setInputLabelAndFind(String key, CMTextInput input, View root, int id) {
        input.setLabel(StringResources.get(key));
        return root.findViewById(id);
    }

    public static View setTextAndFind(String key, CMTextView textView, View root, int id) {
        textView.setText(StringResources.get(key));
        return root.findViewById(id);
    }

    public static NzError.ErrorResponce logAndMapError(String first, ApiResponse second, Logger third, ApiResponse fourth) {
        third.warning(new StringBuilder(first).append(second).toString());
        return ErrorMapper.map(fourth);
    }

    public static FirebaseAnalytics getAnalytics(CsBaseActivity fragment, CsBaseActivity activity) {
        fragment.getClass();
        FirebaseAnalytics firebaseAnalytics = FirebaseAnalytics.getInstance(activity);
        firebaseAnalytics.getClass();
        return firebaseAnalytics;
    }

    public static String concatWithInt(int first, String second, String third) {
        return new StringBuilder(second).append(first).append(third).toString();
    }

    public static String concatWithInts(String first, int second, int third, String fourth) {
        return new StringBuilder(first).append(second).append(fourth).append(third).toString();
    }

    public static String concatWithFlag(String first, MemberFlag second, String third) {
        return new StringBuilder(first).append(second).append(third).toString();
    }

    public static String concat3(String first, String second, String third) {
        return first + second + third;
    }

    public static String concatWithList(String first, List second, String third) {
        return new StringBuilder(first).append(second).append(third).toString();
    }

    public static String appendCharAndGet(StringBuilder appendable, String string, char ch) {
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
        return new StringBuilder(second).append(first).append(third);
    }

    public static StringBuilder newBuilder(String first) {
        StringBuilder builder = new StringBuilder();
        return builder.append(first);
    }

    public static StringBuilder newBuilderWithObject(String first, DisplayItem second, String third) {
        return new StringBuilder(first).append(second).append(third);
    }

    public static StringBuilder newBuilder3(String first, String second, String third) {
        StringBuilder append = new StringBuilder(first).append(second).append(third);
        return append;
    }

    public static HashMap singletonMap(Class first, TypeBinding second) {
        HashMap map = new HashMap();
        map.put(first, second);
        return map;
    }

    public static Map unmodifiableCopy(HashMap hashMap) {
        Map newMap = Collections.unmodifiableMap(new HashMap(hashMap));
        return newMap;
    }

    public static void logWarning(Class first, String second) {
        Logger.getLogger(first.getName()).warning(second);
    }

    public static void copyToClipboard(String label, String text, ClipboardManager clipboardManager) {
        ClipData clipData = ClipData.newPlainText(label, text);
        clipData.getClass();
        clipboardManager.setPrimaryClip(clipData);
    }

    public static void setConcatenatedText(String first, String second, String third, CMTextView view) {
        StringBuilder stringBuilder = new StringBuilder(first);
        view.setText(stringBuilder.append(second).append(third).toString());
    }

    public static void requireAll(String first, String second, String third, String fourth, String fifth) {
        first.getClass();
        second.getClass();
        third.getClass();
        fourth.getClass();
        fifth.getClass();
    }
}

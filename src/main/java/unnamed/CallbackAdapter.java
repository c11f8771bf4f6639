/*
 * Bundles three unrelated callbacks into one class, selected by kind and fed two captured values.
 * Kind 0 rewrites a matched currency amount into words and records it under a numbered key. Kind 1
 * removes a posted runnable from a handler. Any other kind stamps a key onto a result and stores
 * it.
 */
package unnamed;

import java.util.LinkedHashMap;
import java.util.List;

public final class CallbackAdapter implements Continuation2 {
    public final int kind;
    public final Object first;
    public final Object second;

    public CallbackAdapter(int kind, Object first, Object second) {
        this.kind = kind;
        this.first = first;
        this.second = second;
    }

    @Override
    public final Object invoke(Object result) {
        Object firstValue = this.first;
        Object secondValue = this.second;
        switch (kind) {
            case 0: {
                // The captured IntValue is a running counter shared across calls, so successive
                // matches get distinct keys CURRENCY_KEY_0, CURRENCY_KEY_1 and so on.
                IntValue intValue = (IntValue) firstValue;
                LinkedHashMap<String, String> linkedHashMap = (LinkedHashMap) secondValue;
                RegexMatch regexMatch = (RegexMatch) result;
                regexMatch.getClass();
                String replace = StringUtils.replace(regexMatch.getValue(), "$", "", false);
                List list = StringSearchUtils2.split(replace, 6, new String[]{"."});
                String str1 = (String) list.get(0);
                String str2 = (String) CollectionUtils.getOrNull(1, list);
                String cents;
                if (str2 != null) {
                    CharSequence padded;
                    // A fraction of two or more digits is kept whole here and cut to two by
                    // substring below. For example, "345" yields "34" cents.
                    if (str2.length() >= 2) {
                        padded = str2.subSequence(0, str2.length());
                    } else {
                        // Pad the fraction with zeros up to two digits
                        StringBuilder builder = new StringBuilder(2);
                        builder.append((CharSequence) str2);
                        int missing = 2 - str2.length();
                        for (int count = 1; count <= missing; count++) {
                            builder.append('0');
                        }
                        padded = builder;
                    }
                    cents = padded.toString().substring(0, 2);
                } else {
                    // With no fractional part the cents are "00". For example, "$7" becomes "7
                    // dollars 00 cents".
                    cents = "00";
                }
                // Example: "$12.5" becomes "12" and "5", the fraction pads to "50", and the text
                // is "12 dollars 50 cents".
                String str = str1 + " dollars " + cents + " cents";
                String str3 = "CURRENCY_KEY_" + intValue.value;
                linkedHashMap.put(str3, str);
                intValue.value++;
                // Returns the key rather than the text, so the caller puts the placeholder in
                // place of the match while the map keeps the spoken form.
                return str3;
            }

            case 1:
                ((HandlerHolder) firstValue).handler.removeCallbacks((DispatchRunnable3) secondValue);
                return UnitValue.INSTANCE;

            default: {
                HeartbeatStorage storage = (HeartbeatStorage) firstValue;
                String key = (String) secondValue;
                ResultWrapper wrapper = (ResultWrapper) result;
                // The key is written into the result before storing, so the stored record carries
                // its own key field.
                wrapper.put(HeartbeatStorage.KEY_FIELD, key);
                storage.store(wrapper, key);
                return null;
            }
        }
    }
}

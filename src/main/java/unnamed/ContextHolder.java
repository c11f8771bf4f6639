/*
 * Pairs a non-null CsBaseActivity with a MoreFragment listener and exposes a static string slot.
 */
package unnamed;

public final class ContextHolder {
    public final CsBaseActivity activity;
    public final MoreFragment listener;

    public ContextHolder(CsBaseActivity activity, MoreFragment listener) {
        activity.getClass();
        this.activity = activity;
        this.listener = listener;
    }

    public static String cachedValue;
}

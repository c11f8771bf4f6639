package unnamed;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;

/**
 * Overwrites the clipboard with blank text, a moment after the sign-up card screen
 * (AddEditPaymentMethodFragment) resumes (kind 0) or a card type is picked (kind 1), so that a
 * card number copied meanwhile does not stay on it. Nothing happens once the screen has left.
 */
public final class ClipboardClearTask implements Runnable {
    public final AddEditPaymentMethodFragment fragment;

    public ClipboardClearTask(AddEditPaymentMethodFragment fragment, int kind) {
        this.fragment = fragment;
    }

    @Override
    public void run() {
        Context context = fragment.getContext();
        if (context == null) {
            return;
        }
        ClipboardManager clipboard = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
        clipboard.setPrimaryClip(ClipData.newPlainText("simple text", "  "));
    }
}

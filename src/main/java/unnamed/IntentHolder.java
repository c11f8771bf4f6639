package unnamed;

import android.content.Intent;

/**
 * Pairs an intent with a PendingResult created fresh for each holder.
 */
public final class IntentHolder {
    public final PendingResult pending = new PendingResult();
    public final Intent intent;

    public IntentHolder(Intent intent) {
        this.intent = intent;

    }

}

/*
 * Pairs an intent with its own fresh TaskCompletionSource, created separately for each holder.
 */
package unnamed;

import android.content.Intent;

public final class IntentHolder {
    public final com.google.android.gms.tasks.TaskCompletionSource pending = new com.google.android.gms.tasks.TaskCompletionSource();
    public final Intent intent;

    public IntentHolder(Intent intent) {
        this.intent = intent;

    }

}

/*
 * When e is called, it ignores its Void result and stores proxyRetention under the key
 * proxy_retention in the preferences from BaseCollectionFlags.x(context). apply writes
 * asynchronously.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;

public final class ProxyRetentionSaver implements kx2<Void> {
    public final Context context;
    public final boolean proxyRetention;

    public ProxyRetentionSaver(Context context, boolean proxyRetention) {
        this.context = context;
        this.proxyRetention = proxyRetention;
    }

    @Override
    public final void e(Void result) {
        SharedPreferences.Editor edit = BaseCollectionFlags.x(this.context).edit();
        edit.putBoolean("proxy_retention", this.proxyRetention);
        edit.apply();
    }
}

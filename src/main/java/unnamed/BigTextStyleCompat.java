/*
 * Supplies a notification style that expands to show the text held in bigText. When applied, it
 * wraps the builder's platform Notification.Builder in a platform BigTextStyle, and it reports the
 * AndroidX BigTextStyle class name as its own.
 */
package unnamed;

import android.app.Notification;
import androidx.core.app.NotificationBuilderWithBuilderAccessor;
import androidx.core.app.NotificationCompat;

public final class BigTextStyleCompat extends NotificationCompat.Style {
    public CharSequence bigText;

    @Override
    public final String getClassName() {
        return "androidx.core.app.NotificationCompat$BigTextStyle";
    }

    @Override
    public final void apply(NotificationBuilderWithBuilderAccessor biometricPromptInfo) {
        Notification.Builder builder = biometricPromptInfo.getBuilder();
        // A null big content title is passed, so no separate expanded title is set here; only
        // bigText is supplied.
        new Notification.BigTextStyle(builder).setBigContentTitle(null).bigText(this.bigText);
    }
}

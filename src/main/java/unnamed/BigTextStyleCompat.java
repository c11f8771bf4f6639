package unnamed;

import android.app.Notification;

public final class BigTextStyleCompat extends NotificationStyle {
    public CharSequence bigText;

    @Override
    public final String getClassName() {
        return "androidx.core.app.NotificationCompat$BigTextStyle";
    }

    @Override
    public final void apply(BiometricPromptInfo biometricPromptInfo) {
        Notification.Builder builder = (Notification.Builder) biometricPromptInfo.builder;
        // The style attaches itself to the builder. The big content title is passed as null, so it
        // sets no title override.
        new Notification.BigTextStyle(builder).setBigContentTitle(null).bigText(this.bigText);
    }
}

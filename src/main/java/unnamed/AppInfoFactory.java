/*
 * Builds the AppInfo record that describes the running Android app, and holds one shared encoder
 * for session-related payload types. The static block registers one encoder for each payload
 * class, turns on ignoring of null values, and wraps the registry in a MultiPurposeCallback when
 * the class loads. createAppInfo reads the package name and version from the PackageManager and
 * the app id from the repository's config. It also reads the current process and the list of app
 * processes, then combines all of this into an AppInfo tagged with the production environment.
 */
package unnamed;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.os.Build;

public final class AppInfoFactory {
    public static final AppInfoFactory INSTANCE = new AppInfoFactory();
    public static final MultiPurposeCallback encoder;

    static {
        EncoderRegistry registry = new EncoderRegistry();
        registry.register(SessionEventPayload.class, SessionEventPayloadEncoder.INSTANCE);
        registry.register(SessionDetails.class, SessionDetailsEncoder.INSTANCE);
        registry.register(CollectionStatus.class, CollectionStatusEncoder.INSTANCE);
        registry.register(AppInfo.class, AppInfoEncoder.INSTANCE);
        registry.register(AndroidAppInfo.class, AndroidAppInfoEncoder.INSTANCE);
        registry.register(ProcessInfo.class, ProcessInfoEncoder.INSTANCE);
        registry.ignoreNullValues = true;
        encoder = new MultiPurposeCallback(1, registry);
    }

    public static AppInfo createAppInfo(SettingsRepository app) {
        try {
            // checkNotDeleted runs before each read of the repository's context or config, so a
            // deleted repository stops the build at its first access.
            app.checkNotDeleted();
            Context context = app.context;
            // The getClass calls here and below only dereference their values, so a null context,
            // app id or Build field fails fast with NullPointerException.
            context.getClass();
            String packageName = context.getPackageName();
            // Flags 0 request only the basic PackageInfo. A missing package raises the checked
            // NameNotFoundException, which the catch rethrows unchecked.
            PackageInfo packageInfo = context.getPackageManager().getPackageInfo(packageName, 0);
            // The long version code becomes text, for example 42 becomes "42". The same string is
            // the fallback version name when the package declares none.
            String versionCode = String.valueOf(packageInfo.getLongVersionCode());
            app.checkNotDeleted();
            String appId = app.config.appId;
            appId.getClass();
            Build.MODEL.getClass();
            Build.VERSION.RELEASE.getClass();
            packageName.getClass();
            String versionName = packageInfo.versionName;
            if (versionName == null) {
                versionName = versionCode;
            }

            Build.MANUFACTURER.getClass();
            app.checkNotDeleted();
            ProcessInfo processInfo = ContextUtils.getCurrentProcess(context);
            app.checkNotDeleted();
            return new AppInfo(appId, DeploymentEnvironment.LOG_ENVIRONMENT_PROD, new AndroidAppInfo(packageName, versionName, versionCode, processInfo, ContextUtils.getAppProcesses(context)));
        } catch (Throwable t) {
            throw sneakyThrow(t);
        }
    }

    // Rethrows checked exceptions without declaring them.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}

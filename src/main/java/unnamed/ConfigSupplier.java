/*
 * Ten shared instances differ only by kind, which picks what provide() returns: kinds 0 to 6 each
 * read one measurement or feature flag, through a holder plus a factory or static flag, and any
 * other kind reads ConfigFlags. get() answers with a Boolean telling whether the current process
 * is at or past the importance threshold, and gives false when the platform call fails. accept()
 * only casts its two arguments and reads RemoteClientImpl.state.
 */
package unnamed;

import android.app.ActivityManager;

import java.util.List;

public final class ConfigSupplier implements Supplier2, ClientCall, FlagProvider {
    public static final ConfigSupplier INSTANCE_0 = new ConfigSupplier(0);
    public static final ConfigSupplier INSTANCE_1 = new ConfigSupplier(1);
    public static final ConfigSupplier INSTANCE_2 = new ConfigSupplier(2);
    public static final ConfigSupplier INSTANCE_3 = new ConfigSupplier(3);
    public static final ConfigSupplier INSTANCE_4 = new ConfigSupplier(4);
    public static final ConfigSupplier INSTANCE_5 = new ConfigSupplier(5);
    public static final ConfigSupplier INSTANCE_6 = new ConfigSupplier(6);
    public static final ConfigSupplier INSTANCE_7 = new ConfigSupplier(7);
    public static final ConfigSupplier INSTANCE_8 = new ConfigSupplier(8);
    public static final ConfigSupplier INSTANCE_9 = new ConfigSupplier(9);
    /**
     * Set once in the constructor and final, it alone steers provide(), so a given instance always
     * answers with the same flag.
     */
    public final int kind;

    public ConfigSupplier(int kind) {
        this.kind = kind;
    }

    @Override
    public final void accept(Object value, Object secondArg) {
        // The casts run first, so an argument of another type throws ClassCastException here.
        CompletionSource selector = (CompletionSource) secondArg;
        RemoteClient outCollector = (RemoteClient) value;
        int trackId = RemoteClientImpl.state;
    }

    @Override
    public final Object get() {
        ActivityManager.RunningAppProcessInfo processInfo = new ActivityManager.RunningAppProcessInfo();
        try {
            // Fills processInfo in place for the calling process; any RuntimeException from it
            // becomes false rather than being passed on.
            ActivityManager.getMyMemoryState(processInfo);
        } catch (RuntimeException e) {
            return new Boolean(false);
        }
        int importanceLength = String.valueOf(processInfo.importance).length();
        new StringBuilder(importanceLength + 17);
        // 400 and above: background or less important
        return new Boolean(processInfo.importance >= 400);
    }

    @Override
    public final Object provide() {
        List flags;
        // Kinds 7, 8 and 9, and any other value, fall through to the default branch.
        switch (kind) {
            case 0:
                flags = FlagList.entries;
                AttributionFlagsHolder.instance.get();
                return (String) AttributionFlags.factory.createStringFlag(32, "measurement.rb.attribution.app_allowlist", "").get();
            case 1:
                flags = FlagList.entries;
                AttributionFlagsHolder.instance.get();
                // The flag is read as a Long and narrowed with an int cast, so a value outside the
                // int range would wrap instead of failing.
                return Integer.valueOf((int) ((Long) AttributionFlags.factory.createLongFlag("measurement.rb.attribution.max_retry_delay_seconds", 54, 16L).get()).longValue());
            case 2:
                flags = FlagList.entries;
                AttributionFlagsHolder.instance.get();
                return Integer.valueOf((int) ((Long) AttributionFlags.factory.createLongFlag("measurement.rb.attribution.notify_app_delay_millis", 30, 3000L).get()).longValue());
            case 3:
                flags = FlagList.entries;
                // The holder's supplier value is cast before the static flag is read, so a value
                // of another type throws ClassCastException first.
                FeatureFlags featureFlags = (FeatureFlags) FeatureFlagsHolder.instance.supplier.value;
                return (Boolean) FeatureFlags.enabled.get();
            case 4:
                flags = FlagList.entries;
                ServiceFlags serviceFlags = (ServiceFlags) ServiceFlagsHolder.instance.supplier.value;
                return (Boolean) ServiceFlags.enabled.get();
            case 5:
                flags = FlagList.entries;
                Client2FlagsHolder.instance.get();
                return (Boolean) Client2Flags.factory.createBooleanFlag("measurement.rb.attribution.client2", 1, true).get();
            case 6:
                flags = FlagList.entries;
                SdkFlags sdkFlags = (SdkFlags) SdkFlagsHolder.instance.supplier.value;
                return (Boolean) SdkFlags.enabled.get();
            default:
                ConfigFlags configFlags = (ConfigFlags) ConfigFlagsHolder.instance.supplier.value;
                boolean enabled = (Boolean) ConfigFlags.enabled.get();
                // Only this branch unboxes the flag and wraps it again in a new Boolean; the other
                // branches return the flag's value as read.
                return new Boolean(enabled);
        }
    }
}

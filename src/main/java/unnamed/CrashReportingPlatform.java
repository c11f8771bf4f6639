/*
 * Enumerates crash-reporting platforms, each carrying a fixed private int code.
 */
package unnamed;

public enum CrashReportingPlatform {
    UNKNOWN(0),
    ANDROID_FIREBASE(23);

    private final int value;

    CrashReportingPlatform(int value) {
        this.value = value;
    }
}

package com.rentatro.ezpassnj;

/**
 * The build's constants, as an Android build would generate them for this app (release build).
 * API_KEY_HEADER is a build setting of the payment calls; this build sets none (empty).
 */
public final class BuildConfig {
    public static final boolean DEBUG = false;
    public static final String APPLICATION_ID = "com.rentatro.ezpassnj";
    public static final String BUILD_TYPE = "release";
    public static final int VERSION_CODE = 147;
    public static final String VERSION_NAME = "1.18.6";
    public static final String API_KEY_HEADER = "";
}

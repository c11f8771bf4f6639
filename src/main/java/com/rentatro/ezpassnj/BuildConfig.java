package com.rentatro.ezpassnj;

/**
 * The build's constants the app reads, as an Android build would generate them (release build).
 * API_KEY_HEADER is a build setting of the payment calls; this build sets none (empty).
 */
public final class BuildConfig {
    public static final boolean DEBUG = false;
    public static final String API_KEY_HEADER = "";
}

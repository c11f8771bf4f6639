package unnamed

/** Reads the feature-flag string ([AccessibilityUtils.featureFlags]) by [FeatureFlag]. */
object FeatureFlags {
    /** The flag string as sysStatus sends it (`flist`). */
    var flagList: String?
        get() = AccessibilityUtils.featureFlags
        set(value) { AccessibilityUtils.featureFlags = value }

    /** On when the string is missing, too short to reach the flag, or holds '1' at its position. */
    @JvmStatic
    fun isFeatureEnable(flag: FeatureFlag): Boolean {
        val flags = AccessibilityUtils.featureFlags
        return flags == null || flags.length <= flag.value || flags[flag.value] == '1'
    }
}

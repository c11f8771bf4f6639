package unnamed;

public enum EnabledState {
    ENABLED,
    DISABLED,
    HIDDEN;

    /**
     * Built once from values(), so every getEntries() call returns this one instance.
     */
    private static final EnumEntries<EnabledState> entries = ArrayValidator.enumEntries(values());

    public static EnumEntries<EnabledState> getEntries() {
        return entries;
    }
}

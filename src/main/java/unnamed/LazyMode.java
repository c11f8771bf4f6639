package unnamed;

public enum LazyMode {
    SYNCHRONIZED,
    PUBLICATION,
    NONE;

    /**
     * Built once from values(), so the order matches the declaration order.
     */
    private static final EnumEntries entries = ArrayValidator.entriesOf(values());

    public static EnumEntries getEntries() {
        return entries;
    }
}

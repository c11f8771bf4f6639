package unnamed;

/**
 * Three policies for a full buffer: wait, drop the oldest, or drop the latest.
 */
public enum BufferOverflow {
    SUSPEND,
    DROP_OLDEST,
    DROP_LATEST;

    /**
     * Built once from values(), so getEntries always returns the same list.
     */
    private static final EnumEntryList $ENTRIES = EnumEntryUtils.of(values());

    public static EnumEntryList getEntries() {
        return $ENTRIES;
    }
}

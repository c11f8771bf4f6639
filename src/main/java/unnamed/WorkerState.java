package unnamed;

public enum WorkerState {
    CPU_ACQUIRED,
    BLOCKING,
    PARKING,
    DORMANT,
    TERMINATED;

    /**
     * Built once from values(), so getEntries returns the same list on every call.
     */
    private final static EnumEntryList $ENTRIES = ArrayValidator.enumEntries(values());

    public static EnumEntryList getEntries() {
        return $ENTRIES;
    }

}

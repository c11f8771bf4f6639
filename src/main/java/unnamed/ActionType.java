package unnamed;

public enum ActionType {
    TYPE_KEY_VALUE,
    TYPE_ACTION_DELETE;

    /**
     * Built once from values(), in declaration order.
     */
    private static final EnumEntryList $ENTRIES = ArrayValidator.entriesOf(values());

    public static EnumEntryList getEntries() {
        return $ENTRIES;
    }
}

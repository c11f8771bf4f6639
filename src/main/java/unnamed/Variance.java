package unnamed;

public enum Variance {
    INVARIANT,
    IN,
    OUT;

    /**
     * Entry list built once from values(), in declaration order.
     */
    private static final EnumEntries $ENTRIES = Utils.enumEntries(values());
}

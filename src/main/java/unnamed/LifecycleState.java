package unnamed;

public enum LifecycleState
{
    DESTROYED,
    INITIALIZED,
    CREATED,
    STARTED,
    RESUMED;
    private static final EnumEntries ENTRIES = EnumSupport.entriesOf(values());

    public static EnumEntries getEntries() {
        return ENTRIES;
    }

    public final boolean isAtLeast(LifecycleState state) {
        state.getClass();
        return compareTo(state) >= 0;
    }
}

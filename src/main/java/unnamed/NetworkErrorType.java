package unnamed;

/**
 * Kinds of exception a network request can fail with.
 */
public enum NetworkErrorType
{
    SSL_HANDSHAKE_EXCEPTION,
    TIMEOUT_EXCEPTION,
    IO_EXCEPTION,
    EXCEPTION;

    /**
     * Built once from values(). getEntries returns this same list on every call.
     */
    private static final kotlin.enums.EnumEntries<NetworkErrorType> $ENTRIES = kotlin.enums.EnumEntriesKt.enumEntries(values());

    public static kotlin.enums.EnumEntries<NetworkErrorType> getEntries()
    {
        return $ENTRIES;
    }
}

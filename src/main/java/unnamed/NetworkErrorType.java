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
    private static final EnumEntries $ENTRIES = EnumSupport.enumEntries(values());

    public static EnumEntries getEntries()
    {
        return $ENTRIES;
    }
}

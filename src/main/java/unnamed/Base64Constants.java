package unnamed;

public abstract class Base64Constants {
    public static final byte[] STANDARD_ALPHABET;

    static {
        Constants constants = Constants.INSTANCE;
        // The standard alphabet with + and / is built as UTF-8 bytes once, at class load.
        STANDARD_ALPHABET = okio.ByteString.encodeUtf8("ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz0123456789+/").toByteArray();
        // The URL-safe alphabet is encoded too, but its result is not kept
        okio.ByteString.encodeUtf8("ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz0123456789-_");
    }
}

package unnamed;

public abstract class Base64Constants {
    public static final byte[] STANDARD_ALPHABET;

    static {
        Constants constants = Constants.INSTANCE;
        // The standard alphabet with + and / is built as UTF-8 bytes once, at class load.
        STANDARD_ALPHABET = Base64Encoder.encodeUtf8("ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz0123456789+/").data;
        // The URL-safe alphabet is encoded too, but its result is not kept
        Base64Encoder.encodeUtf8("ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz0123456789-_");
    }
}

/*
 * A function reference whose get always throws UnsupportedOperation, shared as the single
 * UNSUPPORTED_JAVA_TYPE instance for captured types.
 */
package unnamed;

public final class CapturedJavaType extends FunctionReferenceBase implements LazyValue {
    public static final CapturedJavaType UNSUPPORTED_JAVA_TYPE = new CapturedJavaType(0, AppConfig2.class, "javaTypeNotSupported", "javaTypeNotSupported()Ljava/lang/Void;", 1);

    public CapturedJavaType(int i, Class cls, String str, String str2, int i2) {
        super(i, cls, str, str2, i2);
    }

    @Override
    public final Object get() {
        throw new UnsupportedOperation("javaType for captured types is not supported");
    }
}

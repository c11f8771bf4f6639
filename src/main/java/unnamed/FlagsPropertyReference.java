/*
 * Property reference over the int flags field of a ProtoFlags object: get boxes it as an Integer,
 * and set accepts any Number and stores its int value.
 */
package unnamed;

public final class FlagsPropertyReference extends PropertyReferenceBase {
  public static final FlagsPropertyReference INSTANCE = new FlagsPropertyReference(ProtoFlags.class, "flags", "getFlags$kotlin_metadata()I", 0);

  @Override
  public final Object get(Object obj) {
    return Integer.valueOf(((ProtoFlags) obj).flags);
  }

  @Override
  public final void set(Object obj, Object obj2) {
    ((ProtoFlags) obj).flags = ((Number) obj2).intValue();
  }

  public FlagsPropertyReference(Class cls, String str, String str2, int i) {
    super(cls, str, str2, i);
  }
}

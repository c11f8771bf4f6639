package unnamed;

/**
 * Every call to create throws AssertionError. The int constructor argument is ignored.
 */
public class NonInstantiableFactory implements TypeAdapterFactory2 {
    private NonInstantiableFactory() {}

    @Override
    public final TypeAdapter create(JsonParser2 jsonParser2, TypeToken2 typeToken) {
        throw new AssertionError("Factory should not be used");
    }

    public NonInstantiableFactory(int i) {
        this();
    }
}

/*
 * Adapter whose read returns the incoming string unchanged. STRING and OBJECT behave the same and
 * differ only in the Class given to the base constructor.
 */
package unnamed;

public final class StringTypeAdapter extends BaseTypeAdapter {
    public static final StringTypeAdapter STRING = new StringTypeAdapter(String.class);
    public static final StringTypeAdapter OBJECT = new StringTypeAdapter(Object.class);

    public StringTypeAdapter(Class type) {
        super(-1, type, null);
    }

    @Override
    public final Object read(DeserializationContext context, String value) {
        return value;
    }
}

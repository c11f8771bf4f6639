/*
 * Writes each value as a single string from stringValue. mode records which constructor was used:
 * 1 for the class-only one and 2 when flags are given.
 */
package unnamed;

public abstract class StringifyingSerializer extends r54 {
    public final int mode;

    public StringifyingSerializer(Class t) {
        super(t);
        this.mode = 1;
    }

    public StringifyingSerializer(int someKindaFlags, Class t) {
        super(someKindaFlags, t);
        this.mode = 2;
    }

    public abstract String stringValue(Object obj);

    @Override
    public void f(Object value, g02 gen, tu3 serializers) {
        String stringValue = stringValue(value);
        gen.l0(stringValue);
    }

    @Override
    public void g(Object value, g02 gen, tu3 serializers, jn4 typeSer) {
        // Both modes frame the string with type-id calls: typeSer.e runs before the value is
        // written and typeSer.f after, using the id that e returned.
        switch (this.mode) {
            case 1: {
                wq1 typeId = typeSer.e(gen, typeSer.d(j22.VALUE_STRING, value));
                f(value, gen, serializers);
                typeSer.f(gen, typeId);
                return;
            }
            case 2: {
                wq1 typeId = typeSer.e(gen, typeSer.d(j22.VALUE_STRING, value));
                f(value, gen, serializers);
                typeSer.f(gen, typeId);
                return;
            }
            default:
                super.g(value, gen, serializers, typeSer);
                return;
        }
    }

    @Override
    public boolean d(tu3 serializers, Object value) {
        // Only mode 2 reports a value as empty when its string form is empty; mode 1 defers to
        // r54.
        switch (this.mode) {
            case 2:
                return stringValue(value).isEmpty();
            default:
                return super.d(serializers, value);
        }
    }
}

/*
 * Handles int arrays for mi, passing int.class to PrimitiveArrayRegistry when the class loads. An
 * array counts as empty only at length zero. f writes a one-element array through gen.N alone when
 * p(provider) is true; otherwise it calls e0, writes every element through r, then calls z.
 */
package unnamed;

public final class v44 extends mi {
    static {
        PrimitiveArrayRegistry.register(int.class);
    }

    @Override
    public final c22 q(fu property,
                       Boolean unwrapSingle)
    {
        // Returns a new v44 built from this one plus the given property and unwrapSingle.
        return new v44(this, property, unwrapSingle);
    }

    @Override
    public final boolean d(tu3 provider, Object value) {
        return ((int[]) value).length == 0;
    }

    @Override
    public final void f(Object value, g02 gen, tu3 provider) {
        int[] value2 = (int[]) value;
        int len = value2.length;
        // Only a length of exactly 1 can skip the e0 and z calls, and then the loop runs once.
        if (len == 1) {
            if (p(provider)) {
                for (int i = 0; i < len; i++) {
                    gen.N(value2[i]);
                }
                return;
            }
        }

        g02.g(len, len);
        gen.e0(len, value2);
        r(value, gen, provider);
        gen.z();
    }

    @Override
    public final void r(Object value, g02 gen, tu3 provider) {
        int[] value2 = (int[]) value;

        for (int i : value2) {
            gen.N(i);
        }
    }

    public v44(Class<?> et) {
        super(et);
    }

    public v44(mi src, fu property, Boolean unwrapSingle) {
        super(src, property, unwrapSingle);
    }

    @Override
    public final TypedSerializer o(jn4 vts) {
        // Ignores vts and returns this same instance.
        return this;
    }
}

/*
 * Lazy value with two modes chosen by switching_field. Mode 0 returns the four types K, M, N and
 * L, resolved from the provider's module. Any other mode looks up each PrimitiveKind's type and
 * array type and builds a table: an enum map from kind to array type, plus hash maps from
 * primitive to array type and back.
 */
package unnamed;

import java.util.Arrays;
import java.util.EnumMap;
import java.util.HashMap;

public final class TypeMappingSupplier implements LazyValue {
    public final int switching_field;
    public final ResourceProvider provider;

    public TypeMappingSupplier(ResourceProvider resourceProvider, int i) {
        this.switching_field = i;
        this.provider = resourceProvider;
    }

    @Override // unnamed.LazyValue
    public final Object get() {
        switch (this.switching_field) {
            case 0:
                // The list is fixed-size and keeps the order K, M, N, L; each element is resolved
                // again on every get.
                return Arrays.asList(this.provider.getModule().resolveType(BuiltinTypes.TYPE_K), this.provider.getModule().resolveType(BuiltinTypes.TYPE_M), this.provider.getModule().resolveType(BuiltinTypes.TYPE_N), this.provider.getModule().resolveType(BuiltinTypes.TYPE_L));
            default:
                EnumMap enumMap = new EnumMap(PrimitiveKind.class);
                HashMap hashMap = new HashMap();
                HashMap hashMap2 = new HashMap();
                for (PrimitiveKind primitiveKind : PrimitiveKind.values()) {
                    String asString = primitiveKind.getTypeName().asString();
                    // Each name and looked-up type is null-checked before use, so a failed lookup
                    // throws here.
                    asString.getClass();
                    BuiltinType asType = this.provider.lookup(asString).asType();
                    asType.getClass();
                    String asString2 = primitiveKind.getArrayTypeName().asString();
                    asString2.getClass();
                    BuiltinType asType2 = this.provider.lookup(asString2).asType();
                    asType2.getClass();
                    enumMap.put(primitiveKind, asType2);
                    // If two kinds resolve to the same type, the later kind overwrites the earlier
                    // entry in both hash maps.
                    hashMap.put(asType, asType2);
                    hashMap2.put(asType2, asType);
                }
                return new TypeMappingTable(enumMap, hashMap, hashMap2);
        }
    }
}

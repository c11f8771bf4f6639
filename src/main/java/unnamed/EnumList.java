/*
 * Read-only list view that presents an int list as ProtoEnum values, converting each element on
 * access.
 */
package unnamed;

import java.util.AbstractList;

public final class EnumList extends AbstractList {
    public final ProtoSourceList source;
    public final EnumConverter converter;

    public EnumList(ProtoSourceList source, EnumConverter converter) {
        this.source = source;
        this.converter = converter;
    }

    @Override
    public final Object get(int i) {
        int value = ((IntArrayList) this.source).getInt(i);
        ((ConverterHelper) this.converter).getClass();
        // Numbers with no matching constant map to UNKNOWN instead of null.
        ProtoEnum result = ProtoEnum.forNumber(value);
        return result == null ? ProtoEnum.UNKNOWN : result;
    }

    @Override
    public final int size() {
        return ((IntArrayList) this.source).size;
    }
}

/*
 * Field accessor whose argument writing depends on kind: kind 1 also passes the same arguments, as
 * a list, to applyValue after the usual write.
 */
package unnamed;

import java.lang.reflect.Field;

public final class FieldArgsWriter extends FieldAccessor {
    public final int kind;

    public FieldArgsWriter(Field field, boolean isSigned, int kind) {
        super(field, isSigned);
        this.kind = kind;
    }

    @Override
    public void writeValues(Object[] objArr) {
        switch (this.kind) {
            case 1:
                // A null array throws NullPointerException here, before any value is written.
                objArr.getClass();
                super.writeValues(objArr);
                applyValue(CollectionUtils2.asList(objArr));
                return;
            default:
                super.writeValues(objArr);
                return;
        }
    }
}

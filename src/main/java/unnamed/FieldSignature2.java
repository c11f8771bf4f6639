/*
 * Builds a method-style signature for a reflected field: the accessor name derived from the field
 * name, then empty parentheses, then the descriptor of the field's type.
 */
package unnamed;

import java.lang.reflect.Field;

public final class FieldSignature2 extends TypeFactory {
    public final Field field;

    public FieldSignature2(Field field) {
        field.getClass();
        this.field = field;
    }

    @Override
    public final String getSignature() {
        Field field = this.field;
        String name = field.getName();
        name.getClass();
        String str = AccessorNames.accessorName(name);
        Class<?> type = field.getType();
        type.getClass();
        return str + "()" + TypeDescriptors.descriptorOf(type);
    }
}

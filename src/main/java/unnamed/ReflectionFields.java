/*
 * Looks up, once per instance, the private Class-typed fields of EnumSet and EnumMap. Each field
 * is made accessible when possible and shared through INSTANCE. Either field may be null when no
 * single candidate is found.
 */
package unnamed;

import java.lang.reflect.Field;
import java.util.EnumMap;
import java.util.EnumSet;

public final class ReflectionFields {
    public static final ReflectionFields INSTANCE = new ReflectionFields();
    public final Field enumMapKeyTypeField;
    public final Field enumSetElementTypeField;

    public ReflectionFields() {
        enumSetElementTypeField = findElementTypeField(EnumSet.class);
        enumMapKeyTypeField = findElementTypeField(EnumMap.class);
    }

    // Prefers a Class-typed field named "elementType", else the only Class-typed field; null when ambiguous
    public static Field findElementTypeField(Class c) {
        Field field = null;

        Field[] fields = c.getDeclaredFields();
        int length = fields.length;
        int index = 0;
        while (index < length) {
            Field candidate = fields[index];
            // An exact name match of Class type wins, and the search stops there.
            if ("elementType".equals(candidate.getName()) && candidate.getType() == Class.class) {
                field = candidate;
                break;
            }
            index++;
        }

        if (field == null) {
            // Fallback: any second Class-typed field makes the result ambiguous, so null is
            // returned.
            for (Field classField : fields) {
                if (classField.getType() == Class.class) {
                    if (field != null) {
                        return null;
                    }
                    field = classField;
                }
            }
        }
        if (field != null) {
            try {
                // setAccessible can throw on runtimes that restrict reflective access. The error
                // is ignored and the field is still returned, so later reads may fail.
                field.setAccessible(true);
            } catch (Throwable ignored) {
            }
        }
        return field;
    }
}

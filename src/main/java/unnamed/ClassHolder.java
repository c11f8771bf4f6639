/*
 * Annotation kept at runtime that holds one class, and names AbstractEmptyType when no class is
 * given.
 */
package unnamed;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.RUNTIME)
public @interface ClassHolder {
    Class value() default AbstractEmptyType.class;
}

package unnamed;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * Runtime-retained annotation that carries a class reference.
 */
@Retention(RetentionPolicy.RUNTIME)
public @interface ClassMarker {
    Class value();
}

package unnamed;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * Runtime retention keeps the flag readable through reflection. It is true when not given.
 */
@Retention(RetentionPolicy.RUNTIME)
public @interface RuntimeEnabledFlag {
    boolean value() default true;
}

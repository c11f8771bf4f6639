package unnamed;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * Readable through reflection at run time. If not given, encoding is "binary".
 */
@Retention(RetentionPolicy.RUNTIME)
public @interface EncodedText {
    String encoding() default "binary";
    String value() default "";
}

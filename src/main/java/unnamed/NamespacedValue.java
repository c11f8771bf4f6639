/*
 * Runtime-retained annotation that pairs a string value with an optional namespace, which is empty
 * unless set.
 */
package unnamed;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.RUNTIME)
public @interface NamespacedValue {

	String value();

	String namespace() default "";
}

/*
 * Runtime-retained annotation with a string value and an encoded flag that defaults to false, so
 * reflection can read both.
 */
package unnamed;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.RUNTIME)
public @interface EncodedValue {

	String value();

	boolean encoded() default false;
}

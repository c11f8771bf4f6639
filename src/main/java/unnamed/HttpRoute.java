/*
 * Runtime-visible annotation that names an HTTP method, an optional path that defaults to empty,
 * and a hasBody flag that defaults to false.
 */
package unnamed;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.RUNTIME)
public @interface HttpRoute {
  String method();

  String path() default "";

  boolean hasBody() default false;
}

/*
 * Publishes Defaults2.INSTANCE as the implicitly public static constant DEFAULT_OPTIONS.
 */
package unnamed;

public interface ConfigDefaults {
   Defaults2 DEFAULT_OPTIONS = Defaults2.INSTANCE;
}

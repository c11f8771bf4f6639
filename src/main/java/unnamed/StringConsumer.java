/*
 * Single-method callback receiving one string value.
 */
package unnamed;

public interface StringConsumer {
   void accept(String value);
}

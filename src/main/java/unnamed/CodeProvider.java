/*
 * Exposes a single integer code through getCode for implementing types.
 */
package unnamed;

public interface CodeProvider {
    int getCode();
}

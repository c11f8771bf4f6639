/*
 * Abstract base that adds one constant, DEFAULT_FLAGS with the value zero, to DefaultsBase.
 */
package unnamed;

public abstract class DefaultsConstants extends DefaultsBase {

    public static final int DEFAULT_FLAGS = 0;
}

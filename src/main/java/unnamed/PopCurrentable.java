package unnamed;

public interface PopCurrentable {

    /**
     * The only member, which NavigationPopper inherits unchanged. Screens with nothing to pop
     * keep the default, which does nothing.
     */
    default void popCurrent() {
    }
}

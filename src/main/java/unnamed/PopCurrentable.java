package unnamed;

public interface PopCurrentable {

    /**
     * The only member, which NavigationPopper inherits unchanged.
     */
    void popCurrent();
}

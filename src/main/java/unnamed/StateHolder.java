package unnamed;

public final class StateHolder {
    /**
     * Public and mutable; it stays null until a caller assigns it.
     */
    public StatementPresenterCallback state;
}

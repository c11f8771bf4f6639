package unnamed;

public final class SingletonProvider implements ValueProvider {

    public static final SingletonProvider instance = new SingletonProvider();
    public final LazyProvider delegate = new LazyProvider(new ExperimentFlags());

    @Override
    public final Object get() {
        // The cast throws if the delegate holds anything other than ExperimentFlags.
        return (ExperimentFlags) delegate.value;
    }


}

package unnamed;

public final class SingletonProvider2 implements FlagProvider {
    public static final SingletonProvider2 INSTANCE = new SingletonProvider2();
    public final LazyProvider holder;

    public SingletonProvider2() {
        ExperimentFlags2 experimentFlags = new ExperimentFlags2();
        this.holder = new LazyProvider(experimentFlags);
    }

    @Override
    public final Object get() {
        // Every call returns the value held by the one shared holder.
        return (ExperimentFlags2) this.holder.value;
    }
}

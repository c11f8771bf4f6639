package unnamed;

public final class ExperimentFlags2 {
    public static final ExperimentId experimentA;
    public static final ExperimentId experimentB;
    public static final ExperimentId experimentC;

    static {
        // All three ids share the default registry source and an empty third argument.
        final TaskSource source = (TaskSource) FlagRegistry.DEFAULT.source;
        experimentA = new ExperimentId("45761323", source, "");
        experimentB = new ExperimentId("45762029", source, "");
        experimentC = new ExperimentId("45762030", source, "");
    }
}

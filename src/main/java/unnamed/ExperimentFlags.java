package unnamed;

public final class ExperimentFlags {
   public static final ConfigFlag passthroughExperimentFlag;
   public static final ConfigFlag phenotypeExperimentFlag;

   static {
      // Both flags are created once, when the class loads, from the measurement factory and
      // default to true.
      FlagFactory factory = FlagFactories.measurementFactory;
      passthroughExperimentFlag = factory.create("measurement.experiment.enable_passthrough_experiment_reporting", true);
      phenotypeExperimentFlag = factory.create("measurement.experiment.enable_phenotype_experiment_reporting", true);
   }
}

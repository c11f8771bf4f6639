package unnamed;

public final class RemoteFlags {
   public static final TaskRequest featureFlag;

   static {
      // Created once at class load with a default of false.
      featureFlag = FlagFactory.instance.create("45759152", false);
   }
}

/*
 * Builds four shared Task3 instances once, at class load, one for each pairing of no adapters or
 * DoubleAdapters.DEFAULT with the flag false or true.
 */
package unnamed;

public abstract class NetworkPolicies {
   public static final Task3 defaultPolicy;
   public static final Task3 primaryPolicy;
   public static final Task3 secondaryPolicy;
   public static final Task3 strictPolicy;

   static {
      defaultPolicy = new Task3((DoubleAdapters) null, false);
      strictPolicy = new Task3((DoubleAdapters) null, true);
      DoubleAdapters adapters = DoubleAdapters.DEFAULT;
      primaryPolicy = new Task3(adapters, false);
      secondaryPolicy = new Task3(adapters, true);
   }
}

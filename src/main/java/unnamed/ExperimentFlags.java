/*
 * Defines two measurement experiment reporting flags, each registered under its own key with a
 * default of true. Both come from the same factory and are built once, when the class is
 * initialized.
 */
package unnamed;

import com.google.android.gms.internal.measurement.zzagr;
import com.google.android.gms.internal.measurement.zzog;
import com.google.android.gms.internal.measurement.zzom;

public final class ExperimentFlags {
   public static final zzom passthroughExperimentFlag;
   public static final zzom phenotypeExperimentFlag;

   static {
      zzog factory = zzagr.zzc();
      passthroughExperimentFlag = factory.zza("measurement.experiment.enable_passthrough_experiment_reporting", true);
      phenotypeExperimentFlag = factory.zza("measurement.experiment.enable_phenotype_experiment_reporting", true);
   }
}

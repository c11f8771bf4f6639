/*
 * Holds one measurement flag, created once at class load by zzagr.zzc().zza with a fixed key and
 * false.
 */
package unnamed;

import com.google.android.gms.internal.measurement.zzagr;
import com.google.android.gms.internal.measurement.zzog;
import com.google.android.gms.internal.measurement.zzom;

public final class RemoteFlags {
   public static final zzom featureFlag;

   static {
      featureFlag = zzagr.zzc().zza("45759152", false);
   }
}

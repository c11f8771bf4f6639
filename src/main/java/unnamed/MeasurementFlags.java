/*
 * Holds two boolean flags created once at class load from a shared flag factory, each keyed by a
 * string name and defaulting to false.
 */
package unnamed;

import com.google.android.gms.internal.measurement.zzagr;
import com.google.android.gms.internal.measurement.zzog;
import com.google.android.gms.internal.measurement.zzom;

public final class MeasurementFlags {
    public static final zzom numberedFlag;
    public static final zzom stopLgclidFlag;

    static {
        zzog taskCompletionListener = zzagr.zzc();
        numberedFlag = taskCompletionListener.zza("45753512", false);
        stopLgclidFlag = taskCompletionListener.zza("measurement.gbraid_campaign.stop_lgclid", false);
    }
}

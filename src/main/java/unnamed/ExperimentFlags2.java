/*
 * Declares three experiment flags, each read once at class load from a single shared flag source.
 * Each flag is looked up by its key string, with an empty string as the second argument.
 */
package unnamed;

import com.google.android.gms.internal.measurement.zzagr;
import com.google.android.gms.internal.measurement.zzog;
import com.google.android.gms.internal.measurement.zzom;

public final class ExperimentFlags2 {
    public static final zzom experimentA;
    public static final zzom experimentB;
    public static final zzom experimentC;

    static {
        final zzog source = zzagr.zzc();
        experimentA = source.zzd("45761323", "");
        experimentB = source.zzd("45762029", "");
        experimentC = source.zzd("45762030", "");
    }
}

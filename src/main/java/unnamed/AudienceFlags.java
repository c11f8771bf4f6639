/*
 * Holds three boolean measurement flags for audience filters. Each is built once, in the static
 * initializer, from a shared factory, pairing a string key with a default of false.
 */
package unnamed;

import com.google.android.gms.internal.measurement.zzagr;
import com.google.android.gms.internal.measurement.zzog;
import com.google.android.gms.internal.measurement.zzom;

public final class AudienceFlags {
    public static final zzom REFRESH_EVENT_COUNT_FILTERS_TIMESTAMP;
    public static final zzom USE_BUNDLE_END_TIMESTAMP_FOR_NON_SEQUENCE_PROPERTY_FILTERS;
    public static final zzom USE_BUNDLE_TIMESTAMP_FOR_EVENT_COUNT_FILTERS;

    static {
        // One factory instance registers all three flags, so every flag comes from the same
        // source.
        zzog factory = zzagr.zzc();
        REFRESH_EVENT_COUNT_FILTERS_TIMESTAMP = factory.zza("measurement.audience.refresh_event_count_filters_timestamp", false);
        USE_BUNDLE_END_TIMESTAMP_FOR_NON_SEQUENCE_PROPERTY_FILTERS = factory.zza("measurement.audience.use_bundle_end_timestamp_for_non_sequence_property_filters", false);
        USE_BUNDLE_TIMESTAMP_FOR_EVENT_COUNT_FILTERS = factory.zza("measurement.audience.use_bundle_timestamp_for_event_count_filters", false);
    }
}

package unnamed;

public final class AudienceFlags {
    public static final TaskRequest REFRESH_EVENT_COUNT_FILTERS_TIMESTAMP;
    public static final TaskRequest USE_BUNDLE_END_TIMESTAMP_FOR_NON_SEQUENCE_PROPERTY_FILTERS;
    public static final TaskRequest USE_BUNDLE_TIMESTAMP_FOR_EVENT_COUNT_FILTERS;

    static {
        TaskCompletionListener factory = FlagSource.factory;
        REFRESH_EVENT_COUNT_FILTERS_TIMESTAMP = factory.create("measurement.audience.refresh_event_count_filters_timestamp", false);
        USE_BUNDLE_END_TIMESTAMP_FOR_NON_SEQUENCE_PROPERTY_FILTERS = factory.create("measurement.audience.use_bundle_end_timestamp_for_non_sequence_property_filters", false);
        USE_BUNDLE_TIMESTAMP_FOR_EVENT_COUNT_FILTERS = factory.create("measurement.audience.use_bundle_timestamp_for_event_count_filters", false);
    }
}

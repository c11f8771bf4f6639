package unnamed;

public final class MeasurementFlags {
    public static final TaskRequest numberedFlag;
    public static final TaskRequest stopLgclidFlag;

    static {
        TaskCompletionListener taskCompletionListener = MeasurementFlagSource.factory;
        // Both flags come from the shared factory, and each is created with false.
        numberedFlag = taskCompletionListener.create("45753512", false);
        stopLgclidFlag = taskCompletionListener.create("measurement.gbraid_campaign.stop_lgclid", false);
    }
}

/*
 * Immutable value that holds the performance and Crashlytics data collection states plus a session
 * sampling rate, with value-based equality, hashing and a readable toString.
 */
package unnamed;

public final class DataCollectionStatus2 {
    public final com.google.firebase.sessions.DataCollectionState crashlytics;
    public final com.google.firebase.sessions.DataCollectionState performance;
    public final double sessionSamplingRate;

    /**
     * Argument order matters: the first state becomes performance and the second becomes
     * crashlytics.
     */
    public DataCollectionStatus2(com.google.firebase.sessions.DataCollectionState collectionState, com.google.firebase.sessions.DataCollectionState collectionState2, double d) {
        this.performance = collectionState;
        this.crashlytics = collectionState2;
        this.sessionSamplingRate = d;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof DataCollectionStatus2)) {
            return false;
        }
        DataCollectionStatus2 dataCollectionStatus2 = (DataCollectionStatus2) obj;
        // States are compared by reference and the rate by Double.compare, so NaN equals NaN while
        // 0.0 and -0.0 differ.
        return this.performance == dataCollectionStatus2.performance && this.crashlytics == dataCollectionStatus2.crashlytics && Double.compare(this.sessionSamplingRate, dataCollectionStatus2.sessionSamplingRate) == 0;
    }

    @Override
    public int hashCode() {
        // Combines the fields as (performance * 31 + crashlytics) * 31 + the rate's hash, the
        // usual 31-multiplier scheme.
        return Double.hashCode(this.sessionSamplingRate) + ((this.crashlytics.hashCode() + (this.performance.hashCode() * 31)) * 31);
    }

    @Override
    public String toString() {
        return "DataCollectionStatus(performance=" + this.performance + ", crashlytics=" + this.crashlytics + ", sessionSamplingRate=" + this.sessionSamplingRate + ')';
    }
}

/*
 * Job outcomes, each with a fixed integer code from 0 to 3 returned by getValue.
 */
package unnamed;

public enum JobResult {
    UNKNOWN(0),
    SUCCESS(1),
    FAILURE(2),
    BACKOFF(3);

    private final int value;

    JobResult(int value) {
        this.value = value;
    }

    public final int getValue() {
        return this.value;
    }
}

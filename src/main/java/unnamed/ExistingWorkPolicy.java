/*
 * Declares four policy constants; what each one does is decided by the code that reads it.
 */
package unnamed;

public enum ExistingWorkPolicy {
    REPLACE,
    KEEP,
    APPEND,
    APPEND_OR_REPLACE
}

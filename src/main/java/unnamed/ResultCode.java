/*
 * Enumerates three result codes: OK, BAD_CONFIG and AUTH_ERROR.
 */
package unnamed;

public enum ResultCode {
    OK,
    BAD_CONFIG,
    AUTH_ERROR
}

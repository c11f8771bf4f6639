/*
 * Two backoff strategies, exponential and linear, with no extra data.
 */
package unnamed;

public enum RetryBackoff {
	EXPONENTIAL,
	
	LINEAR,
	
}

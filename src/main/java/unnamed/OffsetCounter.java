/*
 * Mutable pair of a public int index and a long offset, both starting at zero.
 */
package unnamed;

public final class OffsetCounter implements ByteCountable {
	public int index;
	
	public long offset;
}

/*
 * Wraps one SortedArrayMap in a final field and takes equality, hash and text from it. EMPTY wraps
 * a newly made empty map.
 */
package unnamed;

import java.util.Collections;
import java.util.List;

public final class MapHolder
{
	public static final ResizeHint FACTORY = new ResizeHint(13);
	public static final MapHolder EMPTY;
	public final SortedArrayMap map;

	static {
		List list = Collections.EMPTY_LIST;
		SortedArrayMap emptyMap = new SortedArrayMap();
		EMPTY = new MapHolder(emptyMap);
	}

	public MapHolder(SortedArrayMap map) {
		this.map = map;
	}

	@Override
	public final boolean equals(Object other) {
		boolean result;
		if (other instanceof MapHolder && ((MapHolder) other).map.equals(this.map)) {
			result = true;
		} else {
			result = false;
		}

		return result;
	}

	@Override
	public final int hashCode() {
		// The bitwise complement of the map's hash: a map hash of 5 gives -6.
		return ~this.map.hashCode();
	}

	@Override
	public final String toString() {
		return this.map.toString();
	}
}

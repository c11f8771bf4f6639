/*
 * Small insertion-ordered map from MetadataKey to value, stored flat in entries with key i at
 * index 2i and its value at 2i+1. size counts pairs, not array slots. put overwrites in place only
 * for a non-replaceable key already present; every other put appends. A replaceable key can
 * therefore appear several times, and get returns its first match.
 */
package unnamed;

import java.util.Arrays;

public final class MetadataMap extends AppLogger {
	public Object[] entries;
	public int size;

	@Override
	public final MetadataKey keyAt(int i) {
		// Indices at or past size are rejected, even if the backing array has room.
		if (i >= size) {
			throw new IndexOutOfBoundsException();
		}
		return (MetadataKey) entries[i + i];
	}

	@Override
	public final Object valueAt(int i) {
		if (i >= size) {
			throw new IndexOutOfBoundsException();
		}
		return entries[i + i + 1];
	}

	@Override
	public final Object get(MetadataKey metadataKey) {
		int indexOf = indexOf(metadataKey);
		// The stored value is cast to the key's valueType; a missing key gives null.
		return indexOf != -1 ? metadataKey.valueType.cast(entries[indexOf + indexOf + 1]) : null;
	}

	public final void put(MetadataKey metadataKey, Object obj) {
		int indexOf;
		if (!metadataKey.replaceable && (indexOf = indexOf(metadataKey)) != -1) {
			Object[] objArr = entries;
			AnnotatedBase2.checkNotNull("metadata value", obj);
			objArr[indexOf + indexOf + 1] = obj;
			return;
		}
		int i = size + 1;
		Object[] objArr2 = entries;
		int length = objArr2.length;
		// Doubles the array when the next pair won't fit. Example: with 4 slots and size 2, adding
		// a third pair needs 6 slots, so the array grows to 8.
		if (i + i > length) {
			entries = Arrays.copyOf(objArr2, length + length);
		}
		Object[] objArr3 = entries;
		int i2 = size;
		int i3 = i2 + i2;
		objArr3[i3] = metadataKey;
		AnnotatedBase2.checkNotNull("metadata value", obj);
		objArr3[i3 + 1] = obj;
		size++;
	}

	/**
	 * Linear scan with equals over the stored keys; returns the pair index, not the array index.
	 */
	public final int indexOf(MetadataKey metadataKey) {
		for (int i = 0; i < size; i++) {
			if (entries[i + i].equals(metadataKey)) {
				return i;
			}
		}
		return -1;
	}

	@Override
	public final String toString() {
		StringBuilder sb = new StringBuilder("Metadata{");
		for (int i = 0; i < size; i++) {
			sb.append(" '");
			sb.append(keyAt(i));
			sb.append("': ");
			sb.append(valueAt(i));
		}
		sb.append(" }");
		return sb.toString();
	}

	@Override
	public final int size() {
		return size;
	}

	public MetadataMap() {
		super(0);
		// Starts with room for two pairs.
		entries = new Object[4];
	}
}

/*
 * JsonField marker whose instances all compare equal and share one hash code taken from the class.
 */
package unnamed;

public final class EmptyMarker extends JsonField {
	public static final EmptyMarker INSTANCE = new EmptyMarker();

	@Override
	public boolean equals(Object other) {
		return other instanceof EmptyMarker;
	}

	@Override
	public int hashCode() {
		return EmptyMarker.class.hashCode();
	}
}

/*
 * Orders Item objects by the toString of the key that keyExtractor pulls from each, compared with
 * Factories.compareStrings. A non-Item argument fails the cast, and a null one fails getClass.
 */
package unnamed;

import java.util.Comparator;

public final class ToStringComparator implements Comparator {
	public final Continuation2 keyExtractor;

	public ToStringComparator(final Continuation2 keyExtractor) {
		this.keyExtractor = keyExtractor;
	}

	@Override
	public final int compare(final Object obj, final Object obj2) {
		final Item item = (Item) obj;
		item.getClass();
		final String s = this.keyExtractor.extract(item).toString();
		final Item item2 = (Item) obj2;
		item2.getClass();
		return Factories.compareStrings(s, this.keyExtractor.extract(item2).toString());
	}
}

/*
 * Ignores both arguments and returns a new OrderedEntryStore on every call.
 */
package unnamed;

public final class ResponseFactory implements ModelFactory {

	@Override
	public final Model create(ReflectedClass modelClass, CreationParams extras) {
		return new OrderedEntryStore();
	}
}

/*
 * Final subclass of BuiltInBindingAdapters that adds no members of its own.
 */
package unnamed;

public final class DefaultAmAdapter extends BuiltInBindingAdapters {
}

/*
 * A final PropertyBase subclass that declares no members of its own.
 */
package unnamed;

public final class EmptyFlagsProperty extends PropertyBase {
}

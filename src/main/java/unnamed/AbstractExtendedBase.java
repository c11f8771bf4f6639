/*
 * Abstract subclass of ExtensibleBase that adds no members of its own.
 */
package unnamed;

public abstract class AbstractExtendedBase extends ExtensibleBase {
}

/*
 * Abstract subtype of AbstractScrollBase that declares no members of its own.
 */
package unnamed;

public abstract class ScrollBase extends AbstractScrollBase {
}

/*
 * Declares an empty abstract subclass of AbstractModelBase that adds no members.
 */
package unnamed;

public abstract class AbstractResponseHandler extends AbstractModelBase {
}

/*
 * Abstract subtype of BaseAdapterItem that adds no members of its own.
 */
package unnamed;

public abstract class AbstractModelBase extends BaseAdapterItem {}

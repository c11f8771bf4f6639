/*
 * Concrete subclass of BaseEntry that adds no members of its own.
 */
package unnamed;

public class DefaultBaseEntry extends BaseEntry {}

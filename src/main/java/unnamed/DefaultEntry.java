/*
 * A concrete entry type that adds nothing to EntryBase's state or behaviour.
 */
package unnamed;

public final class DefaultEntry extends EntryBase {}

/*
 * Concrete IndexedWrapperBase that only hands its factory and index to the superclass.
 */
package unnamed;

public final class IndexedWrapper extends IndexedWrapperBase {
    public IndexedWrapper(StringParserFactory factory, int index) {
        super(factory, index);
    }
}

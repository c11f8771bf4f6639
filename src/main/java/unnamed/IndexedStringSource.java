/*
 * Looks up a name, a string and string presence by index.
 */
package unnamed;

public interface IndexedStringSource {

    String getNameAt(int index);

    boolean hasStringAt(int index);

    String getString(int index);
}

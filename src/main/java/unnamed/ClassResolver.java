/*
 * Maps a given class to another class that the implementation chooses.
 */
package unnamed;

public interface ClassResolver {
    Class resolve(Class cls);
}

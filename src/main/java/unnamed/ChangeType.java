/*
 * Three change states: none, adding or removing.
 */
package unnamed;

public enum ChangeType {
    NONE,
    ADDING,
    REMOVING;
}

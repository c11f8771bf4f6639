/*
 * Four resolution modes; the enum attaches no behaviour to them.
 */
package unnamed;

public enum ResolutionMode {
    DEFAULT, DELEGATING, PROPERTIES, DISABLED
}

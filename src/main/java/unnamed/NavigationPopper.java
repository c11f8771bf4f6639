/*
 * Extends PopCurrentable without adding members, so implementers inherit its no-op popCurrent.
 */
package unnamed;

public interface NavigationPopper extends PopCurrentable {
}

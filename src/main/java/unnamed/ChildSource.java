/*
 * Exposes visibility, enabled state, a count and two child nodes.
 */
package unnamed;

public interface ChildSource {

    boolean isVisible();

    boolean isEnabled();

    int getCount();

    ChildNode getFirstChild();

    ChildNode getSecondChild();
}

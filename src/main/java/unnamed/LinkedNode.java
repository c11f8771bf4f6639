/*
 * Immutable singly linked node that pairs a ResultCallback value with the next node.
 */
package unnamed;

public final class LinkedNode {
    public final LinkedNode next;
    public final ResultCallback value;

    public LinkedNode(ResultCallback value, LinkedNode next) {
        this.value = value;
        this.next = next;
    }
}

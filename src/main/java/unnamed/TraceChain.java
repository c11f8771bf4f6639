/*
 * Builds an expression node from a chain of nodes, starting with the one passed in. Its length
 * starts at 2 and adds that node's length, so a first node of length 5 reports 7, and it prints
 * the nodes joined by " > ".
 */
package unnamed;

import java.util.ArrayList;

public final class TraceChain extends CachedDelegate {
    public final ArrayList nodes = new ArrayList();
    public int totalLength = 2;

    public TraceChain(ExpressionNode expressionNode) {
        super(expressionNode);
        this.nodes.add(expressionNode);
        this.totalLength = expressionNode.getLength() + this.totalLength;
    }

    @Override // unnamed.ExpressionNode
    public final int getLength() {
        return this.totalLength;
    }

    @Override // unnamed.CachedDelegate, unnamed.ExpressionNode
    public final String toString() {
        return ListJoiner.join(" > ", this.nodes);
    }
}

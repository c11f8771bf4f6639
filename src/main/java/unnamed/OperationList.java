/*
 * Operation container built from a fixed list of expression nodes and printed as those operations
 * joined by commas.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public final class OperationList extends OperationContainer {
    public OperationList(ExpressionNode... expressionNodeArr) {
        super();
        List listAsList = Arrays.asList(expressionNodeArr);
        ArrayList arrayList = this.operations;
        // beyond the first level the nodes are added as a single group
        if (this.depth > 1) {
            arrayList.add(new NestedOperations(listAsList));
        } else {
            arrayList.addAll(listAsList);
        }
        // update runs only after the operations list is filled, so it works on the final contents.
        update();
    }

    @Override
    public final String toString() {
        return ListJoiner.join(", ", this.operations);
    }
}

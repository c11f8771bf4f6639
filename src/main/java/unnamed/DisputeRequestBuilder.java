/*
 * Builder step that takes two items, a list and a pair, and returns a builder so calls can be
 * chained.
 */
package unnamed;

import java.util.ArrayList;

public interface DisputeRequestBuilder extends BuilderBase {
    public DisputeRequestBuilder configure(Item item, ArrayList list, Item item2, Pair pair);
}

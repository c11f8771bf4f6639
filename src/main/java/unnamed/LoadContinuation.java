/*
 * Continuation state for owner.load. It keeps the loop's map, iterator, pending item and result
 * fields, and re-enters load with itself when resumed.
 */
package unnamed;

import java.util.Iterator;
import java.util.Map;

public final class LoadContinuation extends ContinuationBase {
    public Map map;
    public Iterator iterator;
    public ResultHolder holder;
    public PendingItem pending;
    public Map resultMap;
    public Object item;
    public Object result;
    public int label;
    public final RepositoryOwner owner;

    public LoadContinuation(final RepositoryOwner repositoryOwner, final ContinuationBase base) {
        super(base);
        this.owner = repositoryOwner;
    }

    @Override
    public final Object invokeSuspend(final Object result) {
        this.result = result;
        // Sets the high bit of label before handing this object back to load.
        this.label |= Integer.MIN_VALUE;
        return this.owner.load(this);
    }
}

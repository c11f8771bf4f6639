/*
 * A graph node that settles on an integer value once every node it depends on is resolved. resolve
 * sets the value once and calls onDependencyResolved on each dependent. onDependencyResolved waits
 * until all dependencies are resolved, marks the node visited and notifies the listener. It then
 * either forwards to the owning node when bypassed, or copies the value of a single
 * non-DimensionNode dependency, shifted by an offset taken from the filter node. reset clears the
 * links and resolution flags so the node can be wired up again.
 */
package unnamed;

import java.util.ArrayList;

public class DependencyNode implements SegmentElement {
    public final Layout2 node;
    public Layout2 listener;
    public int value;
    public boolean bypassed;
    public boolean visited;
    public ConstraintType state;
    /**
     * Scales the filter's value into offset; defaults to 1, so the offset equals the filter value
     * unless it is changed.
     */
    public int multiplier;
    public int offset;
    public DimensionNode filter;
    public boolean resolved;
    public final ArrayList dependents;
    public final ArrayList dependencies;

    public DependencyNode(Layout2 node) {
        this.listener = null;
        this.bypassed = false;
        this.visited = false;
        this.state = ConstraintType.UNKNOWN;
        this.multiplier = 1;
        this.filter = null;
        this.resolved = false;
        this.dependents = new ArrayList();
        this.dependencies = new ArrayList();
        this.node = node;
    }

    @Override
    public final void onDependencyResolved(SegmentElement dependency) {
        // Returns early while any dependency is still unresolved, so the rest runs only once all
        // are resolved; an empty dependency list passes straight through.
        for (DependencyNode target : (ArrayList<DependencyNode>) this.dependencies) {
            if (!target.resolved) {
                return;
            }
        }

        this.visited = true;
        SegmentElement callback = this.listener;
        if (callback != null) {
            callback.onDependencyResolved(this);
        }

        if (this.bypassed) {
            this.node.onDependencyResolved(this);
        } else {
            // Only a single non-dimension dependency can propagate its value directly.
            DependencyNode single = null;
            int count = 0;

            for (DependencyNode target : (ArrayList<DependencyNode>) this.dependencies) {
                if (target instanceof DimensionNode) {
                    continue;
                }
                count++;
                single = target;
            }

            // Example: one resolved dependency with value 100, a resolved filter with value 8 and
            // multiplier -1 give an offset of -8, so this node resolves to 92. With two or more
            // such dependencies, or none, nothing is resolved here.
            if (single != null && count == 1 && single.resolved) {
                DimensionNode marginNode = this.filter;
                if (marginNode != null) {
                    if (!marginNode.resolved) {
                        // An unresolved filter stops the method before resolving and before the
                        // second listener call.
                        return;
                    }

                    // Without a filter, the offset keeps whatever value it already had.
                    this.offset = this.multiplier * this.filter.value;
                }

                this.resolve(single.value + this.offset);
            }

            // The listener is called a second time, now after any resolve above.
            SegmentElement callback2 = this.listener;
            if (callback2 != null) {
                callback2.onDependencyResolved(this);
            }
        }

    }

    public final void addDependent(Layout2 dependent) {
        this.dependents.add(dependent);
        if (this.resolved) {
            // A dependent added after this node is resolved is notified at once, so it does not
            // wait on a resolve call that has already happened.
            dependent.onDependencyResolved(dependent);
        }

    }

    /**
     * Leaves state, multiplier, offset, filter and listener as they were.
     */
    public final void reset() {
        this.dependencies.clear();
        this.dependents.clear();
        this.resolved = false;
        this.value = 0;
        this.visited = false;
        this.bypassed = false;
    }

    public void resolve(int value) {
        // Resolution happens once; later calls are ignored until reset clears the flag, so
        // dependents are notified a single time.
        if (!this.resolved) {
            this.resolved = true;
            this.value = value;
            for (SegmentElement dependent : (ArrayList<SegmentElement>) this.dependents) {
                dependent.onDependencyResolved(dependent);
            }

        }
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder();
        // Produces text such as "name:STATE(42) <t=2:d=1>", where t counts dependencies and d
        // counts dependents.
        sb.append(this.node.widget.name);
        sb.append(":");
        sb.append(this.state);
        sb.append("(");
        sb.append(this.resolved ? this.value : "unresolved");
        sb.append(") <t=");
        sb.append(this.dependencies.size());
        sb.append(":d=");
        sb.append(this.dependents.size());
        sb.append(">");
        return sb.toString();
    }
}

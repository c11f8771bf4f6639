/*
 * Keeps layered key-to-value bindings: each chain holds its own BindingMap and links to a parent
 * chain, which must already be frozen before a child is built on it. hasSentinelBinding and
 * toString walk from a chain up through every parent. merge flattens two chains into one new
 * frozen layer that has no parent. freeze seals a layer and gives back its parent instead when the
 * layer holds nothing.
 */
package unnamed;

import java.util.Set;

public abstract class BindingChain {

    public static final BindingKey sentinelKey = new BindingKey();
    public boolean frozen;
    public final BindingChain parent;
    public final BindingMap bindings;

    public BindingChain(BindingChain bindingChain, BindingMap bindingMap) {
        if (bindingChain != null) {
            // Passing an unfrozen parent fails this state check; a null parent starts a root
            // chain.
            Checks.checkState(bindingChain.frozen);
        }
        this.frozen = false;
        this.parent = bindingChain;
        this.bindings = bindingMap;
    }

    // Combines both chains into one frozen chain; a key bound twice is rejected.
    public static BindingChain merge(BindingChain chain1, BindingChain chain2) {
        BindingChain bindingChain;
        // Calling getClass() on null throws NullPointerException, so chain1 must be non-null;
        // chain2 is checked the same way, but only once chain1 is not EMPTY.
        chain1.getClass();
        BindingChain bindingChain2 = EmptyBindings.EMPTY;
        // If either side is the shared EMPTY instance, the other is returned as it is, without
        // copying or freezing.
        if (chain1 == bindingChain2) {
            return chain2;
        }
        chain2.getClass();
        if (chain2 == bindingChain2) {
            return chain1;
        }
        Set<BindingChain> chains = SetUtils.newSet(2, chain1, chain2);
        if (chains.isEmpty()) {
            return bindingChain2;
        }
        if (chains.size() == 1) {
            return (BindingChain) chains.iterator().next();
        }
        // The total number of bindings across every layer of both chains sizes the merged map;
        // e.g. a chain with layers of 2 and 3 plus a single layer of 1 gives 6.
        int i = 0;
        for (BindingChain bindingChain3 : chains) {
            do {
                i += bindingChain3.bindings.count;
                bindingChain3 = bindingChain3.parent;
            } while (bindingChain3 != null);
        }
        if (i == 0) {
            return bindingChain2;
        }
        BindingMap bindingMap = new BindingMap(i);
        for (BindingChain bindingChain4 : chains) {
            do {
                int i2 = 0;
                while (true) {
                    BindingMap bindingMap2 = bindingChain4.bindings;
                    if (i2 >= bindingMap2.count) {
                        break;
                    }
                    // The check needs put to return null for every key, so a key placed from an
                    // earlier layer fails with Duplicate bindings, even when a child layer rebinds
                    // its own parent's key.
                    Checks.checkArgument(bindingMap.put(bindingMap2.keyAt(i2), bindingChain4.bindings.valueAt(i2)) == null, "Duplicate bindings: %s", bindingChain4.bindings.keyAt(i2));
                    i2++;
                }
                bindingChain4 = bindingChain4.parent;
            } while (bindingChain4 != null);
        }
        bindingChain = new EmptyBindings(null, bindingMap);
        return bindingChain.freeze();
    }

    public final BindingChain freeze() {
        // Freezing a chain a second time goes to illegalState with Already frozen.
        if (this.frozen) {
            Failures.illegalState("Already frozen");
            return null;
        }
        this.frozen = true;
        BindingChain bindingChain = this.parent;
        // An empty layer with a parent returns that parent, so callers must keep the returned
        // chain; a root layer is returned even when it is empty.
        return (bindingChain == null || !this.bindings.isEmpty()) ? this : bindingChain;
    }

    public final boolean hasSentinelBinding() {
        if (this.bindings.containsKey(sentinelKey)) {
            return true;
        }
        BindingChain bindingChain = this.parent;
        return bindingChain != null && bindingChain.hasSentinelBinding();
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("SpanExtras<");
        // Only values are printed, from this layer up to the root, each followed by a comma and a
        // space.
        for (BindingChain bindingChain = this; bindingChain != null; bindingChain = bindingChain.parent) {
            for (int i = 0; i < bindingChain.bindings.count; i++) {
                sb.append("[");
                sb.append(bindingChain.bindings.valueAt(i));
                sb.append("], ");
            }
        }
        sb.append(">");
        return sb.toString();
    }
}

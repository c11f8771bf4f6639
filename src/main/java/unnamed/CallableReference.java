/*
 * Holds the receiver, owning class, name and signature of a callable and resolves its reflected
 * form on demand. Item lists and the validator are read from the unbound reflection, which is
 * computed again on every call, while reflect() computes the bound form once and caches it. The
 * cache field is transient, so after deserialization it is null and the next reflect() computes it
 * again.
 */
package unnamed;

import java.io.Serializable;
import java.util.List;

public abstract class CallableReference implements ItemSource2, Serializable {
    public transient ItemSource2 computedReflection;
    public final boolean isTopLevel;
    public final String name;
    public final Class owner;
    public final Object receiver;
    public final String signature;

    public CallableReference(Object obj, Class cls, String str, String str2, boolean z) {
        this.receiver = obj;
        this.owner = cls;
        this.name = str;
        this.signature = str2;
        this.isTopLevel = z;
    }

    public abstract ItemSource2 computeReflection();

    public abstract ItemSource2 computeUnboundReflection();

    @Override
    public final List getItems() {
        return computeUnboundReflection().getItems();
    }

    @Override
    public final String getName() {
        return this.name;
    }

    @Override
    public final ItemListSource getValidator() {
        return computeUnboundReflection().getValidator();
    }

    public final DeclarationContainer getOwner() {
        Class cls = this.owner;
        // Without an owner class there is no container and null is returned.
        if (cls == null) {
            return null;
        }
        // Top-level callables are resolved to a package, all others to a class.
        if (this.isTopLevel) {
            return ReflectionSupport.factory.packageOf(cls);
        }
        return ReflectionSupport.factory.classOf(cls);
    }

    public ItemSource2 reflect() {
        ItemSource2 reflected = this.computedReflection;
        // No lock is taken, so two threads making the first call at once may each compute and
        // store a result.
        if (reflected == null) {
            reflected = computeReflection();
            this.computedReflection = reflected;
        }
        return reflected;
    }
}

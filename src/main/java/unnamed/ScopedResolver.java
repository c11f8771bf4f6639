/*
 * Declares one operation that resolves a target within a scope to a ResolveResult.
 */
package unnamed;

public interface ScopedResolver {
    public abstract ResolveResult resolve(ResolveScope scope, ResolveTarget target);
}

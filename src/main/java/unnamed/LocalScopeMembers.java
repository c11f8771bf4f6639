package unnamed;

import java.util.Collection;

public final class LocalScopeMembers extends ClassBase {
    /**
     * The single shared instance; the class has no state, so it never needs more than one.
     */
    public static final LocalScopeMembers INSTANCE = new LocalScopeMembers();

    @Override
    public final FunctionDescriptor2 findProperty(int i) {
        // Returns null for every index, so callers must handle a null property.
        return null;
    }

    @Override
    public final Collection getFunctions(MemberScopeFilter memberScopeFilter) {
        // Throws on every call; no collection is ever returned.
        throw new UnsupportedOperation("Introspecting local functions, lambdas, anonymous functions, local variables and typealiases is not yet fully supported in Kotlin reflection");
    }

    @Override
    public final Collection getFunctionsByName(MemberScopeFilter memberScopeFilter) {
        throw new UnsupportedOperation("Introspecting local functions, lambdas, anonymous functions, local variables and typealiases is not yet fully supported in Kotlin reflection");
    }

    @Override
    public final Class getJavaClass() {
        throw new UnsupportedOperation("Introspecting local functions, lambdas, anonymous functions, local variables and typealiases is not yet fully supported in Kotlin reflection");
    }

    @Override
    public final Collection getProperties() {
        throw new UnsupportedOperation("Introspecting local functions, lambdas, anonymous functions, local variables and typealiases is not yet fully supported in Kotlin reflection");
    }
}

/*
 * Concrete FunctionDescriptorBase that passes all eleven constructor arguments unchanged to its
 * superclass and adds no members of its own.
 */
package unnamed;

public final class DisputeFragmentImpl extends FunctionDescriptorBase {
    public DisputeFragmentImpl(DescriptorOwner owner, ie annotations, qn2 name, iu0 sourceElement, boolean z, MemberScopeFilter memberScopeFilter, e14 contentType, FunctionDescriptor2 functionDescriptor2, CallableKind callableKind, boolean z2, y03 pair) {
        super(owner, annotations, name, sourceElement, z, memberScopeFilter, contentType, functionDescriptor2, callableKind, z2, pair);
    }
}

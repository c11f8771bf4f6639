/*
 * Supplies the generated member list for a class scope. The list holds one protected, open
 * function matched by CLONE_NAME, declared on the containing class with its this-receiver and
 * returning the built-in Any type. The constructor only passes the storage manager and class up to
 * GeneratedFunctionsScope.
 */
package unnamed;

import java.util.List;

public final class CloneMethodDescriptor
extends GeneratedFunctionsScope {
    public static final MemberScopeFilter CLONE_NAME = MemberScopeFilter.identifier("clone");

    public CloneMethodDescriptor(BaseTrigger storageManager, AbstractClassDescriptor containingClass) {
        super(storageManager, containingClass);
    }

    // Declares an open "clone" function on the containing class
    @Override
    public final List createCloneDescriptor() {
        CallableKind callableKind = CallableKind.DECLARATION;
        SourceMarker source = ContentType.NO_SOURCE;
        AbstractClassDescriptor containingClass = this.containingClass;
        SimpleFunction function = SimpleFunction.create(containingClass, CLONE_NAME, callableKind, source);
        ReceiverParameter receiver = containingClass.getThisAsReceiverParameter();
        TypeRef returnType = Validator.builtInsOf(containingClass).getAnyType();
        ModalityKind modality = ModalityKind.OPEN;
        VisibilityKind visibility = Visibilities.PROTECTED;
        EmptyList empty = EmptyList.INSTANCE;
        function.initialize(null, receiver, empty, empty, empty, returnType, modality, visibility);
        // Wrapped as a single-element list, so this scope yields exactly this one function.
        return IntrinsicsUtils.listOf(function);
    }
}

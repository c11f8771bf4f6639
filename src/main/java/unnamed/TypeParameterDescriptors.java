/*
 * Builds, once at class load, a shared abstract descriptor of interface kind in a package fragment
 * of the default module and publishes it as typeParameterT. The steps run in a fixed order: set
 * modality and visibility, attach the single type parameter, then build the type constructor. The
 * type constructor reads the parameter list, so it must come after that list is assigned.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Set;

public abstract class TypeParameterDescriptors {
    public static final ClassDescriptorBuilder typeParameterT;

    // Builds an abstract interface descriptor with a single type parameter "T".
    static {
        ClassDescriptorBuilder descriptor = new ClassDescriptorBuilder(
                new PackageFragment(DescriptorDefaults.module, BuiltinNames.packageName, 0),
                ClassKind.INTERFACE,
                BuiltinNames.interfaceName.fqName.shortName(),
                BaseTrigger.NONE
        );

        ModalityKind modality = ModalityKind.ABSTRACT;
        descriptor.modality = modality;

        VisibilityLevel visibility = VisibilityLevels.DEFAULT;
        descriptor.visibility = visibility;

        // T is declared with IN variance at index 0, so the interface is contravariant in it.
        List typeParams = Defaults4.singletonList(TypeParameterFactory.create(
                descriptor,
                VarianceKind.IN_VARIANCE,
                MemberScopeFilter.of("T"),
                0,
                BaseTrigger.NONE
        ));

        // Type parameters may be set only once; a descriptor that already has them is reported
        // through ErrorReporter.illegalState.
        if (descriptor.typeParameters != null) {
            ErrorReporter.illegalState("Type parameters are already set for ", descriptor.getName());
        }

        descriptor.typeParameters = new ArrayList<>(typeParams);
        descriptor.typeConstructor = new ClassTypeConstructor(descriptor, descriptor.typeParameters, descriptor.supertypes, descriptor.storageManager);

        Set<ConstructorNode> constructors = Collections.EMPTY_SET;
        for (ConstructorNode ctor : constructors) {
            ctor.returnType = descriptor.getDefaultType();
        }

        typeParameterT = descriptor;
    }
}

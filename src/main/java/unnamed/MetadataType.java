/*
 * Mutable description of a type: a classifier, two optional parent types, type parameters, flags,
 * a supertype list and one attribute holder per registered extension point. Equality compares all
 * of these. The hash covers only flags, classifier and supertypes, so equal objects still hash
 * alike. Both need the classifier to be set first.
 */
package unnamed;

import java.util.ArrayList;

public final class MetadataType {
    public FileUtils classifier;
    public MetadataType primaryParent;
    public MetadataType secondaryParent;
    public TypeParameterSet typeParameters;
    public int flags;
    public final ArrayList supertypes;
    public final ArrayList attributes;

    public MetadataType(int flags) {
        this.flags = flags;
        this.supertypes = new ArrayList<>(0);
        // One attribute holder per registered extension point
        Iterable extensionPoints = ExtensionPoints.getAll();
        // The initial capacity comes from collectionSizeOrDefault, with 10 as the fallback.
        ArrayList list = new ArrayList<>(CollectionUtils2.collectionSizeOrDefault(extensionPoints, 10));
        for (ExtensionPoint extensionPoint : (Iterable<ExtensionPoint>) extensionPoints) {
            list.add(new AttributeHolder());
        }
        attributes = list;
    }

    public final FileUtils getClassifier() {
        FileUtils classifier = this.classifier;
        if (classifier == null) {
            // Reading the classifier before it is assigned reports an uninitialized property
            // instead of returning null.
            ObjectUtils.throwUninitializedProperty("classifier");
            throw null;
        }
        return classifier;
    }

    @Override
    public final boolean equals(Object object) {
        if (this != object) {
            Class otherClass = object != null ? object.getClass() : null;
            if (MetadataType.class.equals(otherClass)) {
                MetadataType other = (MetadataType) object;
                if (flags == other.flags && getClassifier().equals(other.getClassifier())
                        && ObjectUtils.areEqual(this.supertypes, other.supertypes)
                        && ObjectUtils.areEqual(secondaryParent, other.secondaryParent)
                        && ObjectUtils.areEqual(primaryParent, other.primaryParent)
                        && ObjectUtils.areEqual(typeParameters, other.typeParameters)
                        && ObjectUtils.areEqual(attributes, other.attributes)) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Example: flags 2 with classifier hash c and supertypes hash s gives (c + 62) * 31 + s.
        int result = flags * 31;
        int withClassifier = (getClassifier().hashCode() + result) * 31;
        return supertypes.hashCode() + withClassifier;
    }
}

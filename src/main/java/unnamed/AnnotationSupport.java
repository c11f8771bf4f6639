/*
 * Maps annotation names to marker class ids and wraps the matching annotation found on a
 * declaration as a ValueMarker. create resolves the name first: the deprecated name goes straight
 * to an AnnotationWrapper when the owner has it, the target, retention and documented names are
 * translated through annotationMapping, and any other name yields null. createForTarget then
 * normalizes the found annotation's class id into a QualifiedKey. It picks a dedicated property
 * type for target, retention and documented, null for deprecated, and ReflectionAnnotation for
 * everything else.
 */
package unnamed;

import java.util.Map;

public abstract class AnnotationSupport {
	public static final SimpleName MESSAGE_NAME = SimpleName.identifier("message");
	public static final SimpleName ALLOWED_TARGETS_NAME = SimpleName.identifier("allowedTargets");
	public static final SimpleName VALUE_NAME = SimpleName.identifier("value");

	/**
	 * Gets and returns a {@link ValueMarker} matching the specified {@code annotationFqName}, or
	 * {@code null} if the owner has no matching annotation.
	 */
	public static ValueMarker create(
		ClassId annotationFqName,
		AnnotatedDeclaration owner,
		AnnotationTargets allowedTargets
	) {
		// Deprecated is looked up through its own counterpart and wrapped directly
		if (annotationFqName.equals(KnownAnnotationNames.DEPRECATED)) {
			ClassId deprecatedClassId = KnownAnnotationClassIds.DEPRECATED;
			AnnotationDescriptor descriptor = owner.findAnnotation(deprecatedClassId);
			// If the owner lacks the annotation, control falls through to the mapping, which has
			// no deprecated entry, so the result is null.
			if (descriptor != null) return new AnnotationWrapper(descriptor, allowedTargets);
		}

		ClassId annotationMarkerClassId = (ClassId) annotationMapping.get(annotationFqName);
		// Only the three names paired in annotationMapping get past this point, and unknown names
		// return null before any lookup on the owner.
		if (annotationMarkerClassId == null) return null;

		AnnotationDescriptor descriptor = owner.findAnnotation(annotationMarkerClassId);
		// This route always passes aliaser as false.
		return (descriptor != null) ? createForTarget(descriptor, allowedTargets, false) : null;
	}

	public static final Map annotationMapping =
		MapBuilder.build(new Pair[] {
			new Pair(KnownAnnotationNames.TARGET, KnownAnnotationClassIds.TARGET),
			new Pair(KnownAnnotationNames.RETENTION, KnownAnnotationClassIds.RETENTION),
			new Pair(KnownAnnotationNames.MUST_BE_DOCUMENTED, KnownAnnotationClassIds.DOCUMENTED)
		});

	public static ValueMarker createForTarget(
		AnnotationDescriptor descriptor,
		AnnotationTargets allowedTargets,
		boolean aliaser
	) {
		// Each check below compares this key against one rebuilt from a known class id's parent
		// and short name.
		QualifiedKey canonicalFqName = ClassIdConverter.convert(
			ClassIdUtils.normalize(ClassIdUtils.toClassId(descriptor.annotation)));

		// Known annotations get dedicated descriptors
		if (canonicalFqName.equals(new QualifiedKey(KnownAnnotationClassIds.TARGET.parent(),
				KnownAnnotationClassIds.TARGET.qualifiedName.shortName()))) return new ArrayValueProperty(descriptor, allowedTargets);
		if (canonicalFqName.equals(new QualifiedKey(KnownAnnotationClassIds.RETENTION.parent(),
				KnownAnnotationClassIds.RETENTION.qualifiedName.shortName()))) return new ValueArgumentsProperty(descriptor, allowedTargets);
		if (canonicalFqName.equals(new QualifiedKey(KnownAnnotationClassIds.DOCUMENTED.parent(),
				KnownAnnotationClassIds.DOCUMENTED.qualifiedName.shortName()))) return new BaseProperty(allowedTargets, descriptor, KnownAnnotationNames.MUST_BE_DOCUMENTED);
		// A deprecated annotation that reaches this method gets no wrapper, because create handles
		// that case separately.
		if (canonicalFqName.equals(new QualifiedKey(KnownAnnotationClassIds.DEPRECATED.parent(),
				KnownAnnotationClassIds.DEPRECATED.qualifiedName.shortName()))) return null;

		// Any other annotation falls back to ReflectionAnnotation, which carries the aliaser flag.
		return new ReflectionAnnotation(descriptor, allowedTargets, aliaser);
	}
}

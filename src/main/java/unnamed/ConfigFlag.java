/*
 * Bundles unrelated behaviours selected by an integer kind: a clock, a supplier that reads one
 * configuration flag with its default, a parser that turns a settings JSON object into
 * CrashSettings, and a type-alias expander. The expander is the largest part. expandType
 * substitutes an alias's underlying type through substituteType, which recurses into nested
 * aliases and argument lists (substituteArgs handles the lists) and calls back into expandType,
 * adding one to a depth counter capped at 100. Both expandType and substituteType merge annotation
 * attributes from the use site with those of the substituted type.
 */
package unnamed;

import android.os.SystemClock;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import org.json.JSONException;
import org.json.JSONObject;

public final class ConfigFlag implements TimeSource, ScrollFeedbackListener, SettingsParser, Supplier2 {
    /**
     * Each shared constant fixes the kind that getValue switches on; kinds 18 to 28 have their own
     * branch and 29 reaches the default branch.
     */
    public static final ConfigFlag boolFlag = new ConfigFlag(18);
    public static final ConfigFlag stringFlag = new ConfigFlag(19);
    public static final ConfigFlag intFlagMaxEvents = new ConfigFlag(20);
    public static final ConfigFlag longFlagSamplePeriod = new ConfigFlag(21);
    public static final ConfigFlag intFlagBatchLimit = new ConfigFlag(22);
    public static final ConfigFlag longFlagUploadBackoff = new ConfigFlag(23);
    public static final ConfigFlag longFlagAlarmInterval = new ConfigFlag(24);
    public static final ConfigFlag intFlagRetryCount = new ConfigFlag(25);
    public static final ConfigFlag longFlagReconnect = new ConfigFlag(26);
    public static final ConfigFlag intFlagTest = new ConfigFlag(27);
    public static final ConfigFlag longFlagAttributionTtl = new ConfigFlag(28);
    public static final ConfigFlag stringFlagAttributionUri = new ConfigFlag(29);
    /**
     * Set once at construction; now() treats 14 as the boot clock, and getValue() dispatches on 18
     * to 28, with every other value falling to its default branch.
     */
    public final int kind;

    public ConfigFlag(int kind) {
        this.kind = kind;
    }

    /**
     * Builds a NamedEntry from the four strings, passing only the second through
     * NameConverter.convert; the other three go to the constructor unchanged. The EntryRegistry
     * list is read before the entry is made.
     */
    public static final NamedEntry createEntry(String first, String second, String third, String fourth) {
        ArrayList entries = EntryRegistry.entries;
        return new NamedEntry(first, NameConverter.convert(second), third, fourth);
    }

    /**
     * Gathers the keys of the existing annotations into a set, then checks each added annotation's
     * key against it. Elements of either collection must be AnnotationDescriptor instances, or the
     * cast fails.
     */
    public void collectKeys(Annotations existing, Annotations added) {
        HashSet keys = new HashSet<>();
        Iterator it = existing.iterator();
        while (it.hasNext()) {
            keys.add(((AnnotationDescriptor) it.next()).getKey());
        }
        Iterator it2 = added.iterator();
        while (it2.hasNext()) {
            // The lookup result is not used.
            keys.contains(((AnnotationDescriptor) it2.next()).getKey());
        }
    }

    /**
     * Expands the alias held in expansion.secondary. Its underlying type goes to substituteType as
     * an invariant argument with no parameter, at the caller's recursion depth. An error result is
     * returned untouched. Otherwise the use-site attributes are merged with those of the expanded
     * type and markedNullable is applied. When withAbbreviation is true, the alias use itself is
     * attached as the abbreviation.
     */
    public SimpleTypeNode expandType(TypeAliasExpansion expansion, TypeAttributes attributes, boolean markedNullable, int recursionDepth, boolean withAbbreviation) {
        TypeAttributes resultAttributes = attributes;
        Variance variance = Variance.INVARIANT;
        TypeAlias typeAlias = (TypeAlias) expansion.secondary;
        SimpleTypeNode underlyingType = typeAlias.getUnderlyingType();
        TypeArgument expandedProjection = substituteType(new TypeArgumentImpl(underlyingType, variance), expansion, null, recursionDepth);
        TypeNode expandedType = expandedProjection.getType();
        expandedType.getClass();
        SimpleTypeNode expanded = TypeOps.asSimpleType(expandedType);
        if (ErrorTypeChecks.isError(expanded)) {
            return expanded;
        }
        expandedProjection.getVariance();
        collectKeys(expanded.getAnnotations(), AttributeAnnotations.annotationsOf(attributes));
        if (!ErrorTypeChecks.isError(expanded)) {
            if (ErrorTypeChecks.isError(expanded)) {
                resultAttributes = expanded.getAttributes();
            } else {
                TypeAttributes expandedAttributes = expanded.getAttributes();
                AttributeRegistry registry = TypeAttributes.registry;
                expandedAttributes.getClass();
                // The per-id merge runs only when at least one side has attributes; with both
                // empty, the use-site attributes are kept as they are.
                if (!attributes.isEmpty() || !expandedAttributes.isEmpty()) {
                    ArrayList merged = new ArrayList<>();
                    // Walks every attribute id in the registry; each id indexes both attribute
                    // sets, and an id missing on both sides adds nothing to the merged list.
                    Collection ids = ((ConcurrentHashMap) registry.idsByKey).values();
                    ids.getClass();
                    for (Number id : (Collection<Number>) ids) {
                        int index = id.intValue();
                        AnnotationsAttribute first = (AnnotationsAttribute) attributes.values.get(index);
                        AnnotationsAttribute second = (AnnotationsAttribute) expandedAttributes.values.get(index);
                        if (first == null) {
                            if (second != null) {
                                if (first != null) {
                                    Annotations combined = second.annotations;
                                    Annotations other = first.annotations;
                                    combined.getClass();
                                    other.getClass();
                                    if (combined.isEmpty()) {
                                        combined = other;
                                    } else if (!other.isEmpty()) {
                                        Annotations[] parts = {combined, other};
                                        combined = new CompositeAnnotations(parts);
                                    }
                                    second = new AnnotationsAttribute(combined);
                                }
                            } else {
                                second = null;
                            }
                        } else {
                            // Both sides present: an empty use-site set yields the expanded one,
                            // and two non-empty sets become a CompositeAnnotations with the
                            // use-site annotations first. A non-empty use-site set paired with an
                            // empty expanded set stands alone.
                            if (second != null) {
                                Annotations combined = first.annotations;
                                Annotations other = second.annotations;
                                combined.getClass();
                                other.getClass();
                                if (combined.isEmpty()) {
                                    combined = other;
                                } else if (!other.isEmpty()) {
                                    Annotations[] parts = {combined, other};
                                    combined = new CompositeAnnotations(parts);
                                }
                                first = new AnnotationsAttribute(combined);
                            }
                            second = first;
                        }
                        // At this point second holds the attribute kept for this id: the combined
                        // one, the only one present, or null when neither side had it.
                        if (second != null) {
                            merged.add(second);
                        }
                    }
                    // AttributeRegistry.create builds the result from the kept attributes, in the
                    // order the registry's id map yielded them.
                    resultAttributes = AttributeRegistry.create(merged);
                }
            }
            expanded = TypeOps.replace(expanded, null, resultAttributes, 1);
        }
        // The use-site markedNullable flag is applied to the merged type before any abbreviation
        // is attached.
        SimpleTypeNode result = TypeOps.asSimpleType(TypeUtils.makeNullableIfNeeded(expanded, markedNullable));
        // The abbreviation records the alias as written: its own constructor, the raw use-site
        // attributes rather than the merged ones, and the argument list from expansion.tertiary.
        if (withAbbreviation) {
            AliasTypeConstructor constructor = typeAlias.typeConstructor;
            constructor.getClass();
            List arguments = (List) expansion.tertiary;
            result = TypeFactory.withAbbreviation(result, TypeFactory.createSimpleType(Refiners.defaultRefiner, attributes, constructor, arguments, markedNullable));
        }
        return result;
    }

    /**
     * Substitutes one type argument inside an alias expansion. An argument whose type is an alias
     * parameter is replaced by its mapping from expansion.quaternary. Other arguments are rebuilt
     * from their own arguments, with nested aliases expanded recursively, and anything else comes
     * back unchanged. parameter must be non-null whenever the argument or its mapping is a star
     * projection.
     */
    public TypeArgument substituteType(TypeArgument argument, TypeAliasExpansion expansion, TypeParameter parameter, int recursionDepth) {
        NamedDescriptor typeAlias = (TypeAlias) expansion.secondary;
        // Depth grows by one per nested alias or argument level, so more than 100 nested
        // substitutions abort with an AssertionError naming the alias being expanded.
        if (recursionDepth > 100) {
            String message = "Too deep recursion while expanding type alias " + typeAlias.getName();
            throw new AssertionError(message);
        }
        // A star argument becomes a star projection of the parameter it fills.
        if (argument.isStar()) {
            parameter.getClass();
            return TypeUtils.starProjection(parameter);
        }
        TypeNode type = argument.getType();
        type.getClass();
        TypeConstructor constructor = type.getConstructor();
        constructor.getClass();
        Classifier classifier = constructor.getDeclaration();
        TypeArgument mapping;
        // Only classifiers that are type parameters can have a mapping; the map pairs alias
        // parameters with the arguments supplied for them.
        if (classifier instanceof TypeParameter) {
            mapping = (TypeArgument) ((Map) expansion.quaternary).get(classifier);
        } else {
            mapping = null;
        }
        int index = 0;
        if (mapping == null) {
            // No mapping: the argument is left alone unless its type is not an error and contains
            // a part matched by PrimitiveTypes.expansionCheck.
            SimpleTypeNode simpleType = TypeOps.asSimpleType(argument.getType().unwrap());
            if (!ErrorTypeChecks.isError(simpleType) && TypeUtils.contains(simpleType, PrimitiveTypes.expansionCheck, null)) {
                TypeConstructor descriptor = simpleType.getConstructor();
                Classifier klass = descriptor.getDeclaration();
                descriptor.getParameters().size();
                simpleType.getArguments().size();
                if (!(klass instanceof TypeParameter)) {
                    if (klass instanceof TypeAlias) {
                        TypeAlias nestedAlias = (TypeAlias) klass;
                        // Meeting an alias that is already being expanded further up the chain
                        // would recurse without end, so a RECURSIVE_TYPE_ALIAS error type naming
                        // that alias is returned instead.
                        if (expansion.hasAncestor(nestedAlias)) {
                            Variance variance = Variance.INVARIANT;
                            ErrorKind kind = ErrorKind.RECURSIVE_TYPE_ALIAS;
                            String[] formatArgs = new String[1];
                            (formatArgs[0] = nestedAlias.getName().identifier).getClass();
                            ErrorType errorType = ErrorTypeFactory.createErrorType(kind, formatArgs);
                            return new TypeArgumentImpl(errorType, variance);
                        }
                        // Each argument of the nested alias use is substituted against the nested
                        // alias's own parameter at the same position, one level deeper.
                        Iterable arguments = simpleType.getArguments();
                        int capacity = CollectionUtils2.sizeOrDefault(arguments, 10);
                        ArrayList substitutedArguments = new ArrayList<>(capacity);
                        for (Object rawArgument : arguments) {
                            int next = index + 1;
                            // The counter goes negative only after more than Integer.MAX_VALUE
                            // elements; IndexChecks.throwIndexOverflow then reports it.
                            if (index < 0) {
                                IndexChecks.throwIndexOverflow();
                                throw null;
                            }
                            substitutedArguments.add(substituteType((TypeArgument) rawArgument, expansion, (TypeParameter) descriptor.getParameters().get(index), recursionDepth + 1));
                            index = next;
                        }
                        Iterable aliasParameters = nestedAlias.typeConstructor.getParameters();
                        int parameterCapacity = CollectionUtils2.sizeOrDefault(aliasParameters, 10);
                        ArrayList originals = new ArrayList<>(parameterCapacity);
                        for (TypeParameter aliasParameter : (Iterable<TypeParameter>) aliasParameters) {
                            originals.add(aliasParameter.getOriginal());
                        }
                        // Pairs each nested parameter's original declaration with the substituted
                        // argument at the same position, forming the mapping for the nested
                        // expansion.
                        Map innerMapping = MapBuilder.toMap(CollectionUtils.zip(originals, substitutedArguments));
                        // The nested expansion receives this expansion as its first argument and
                        // is expanded without its own abbreviation. The abbreviation attached
                        // instead is the nested alias use with its arguments substituted here.
                        SimpleTypeNode expanded = TypeFactory.withAbbreviation(expandType(new TypeAliasExpansion(expansion, nestedAlias, substitutedArguments, innerMapping), simpleType.getAttributes(), simpleType.isMarkedNullable(), recursionDepth + 1, false), substituteArgs(simpleType, expansion, recursionDepth));
                        Variance variance = argument.getVariance();
                        return new TypeArgumentImpl(expanded, variance);
                    }
                    // A class type keeps its constructor and only has its arguments substituted;
                    // TypeValidation.validate runs on the result, which then takes the original
                    // argument's variance.
                    TypeNode substituted = substituteArgs(simpleType, expansion, recursionDepth);
                    TypeValidation.validate(substituted);
                    for (Object rawArgument : substituted.getArguments()) {
                        int next = index + 1;
                        if (index < 0) {
                            IndexChecks.throwIndexOverflow();
                            throw null;
                        }
                        TypeArgument substitutedArgument = (TypeArgument) rawArgument;
                        if (!substitutedArgument.isStar()) {
                            TypeNode argumentType = substitutedArgument.getType();
                            argumentType.getClass();
                            if (!TypeUtils.contains(argumentType, PrimitiveTypes.boundsCheck, null)) {
                                TypeArgument originalArgument = (TypeArgument) simpleType.getArguments().get(index);
                                TypeParameter originalParameter = (TypeParameter) simpleType.getConstructor().getParameters().get(index);
                            }
                        }
                        index = next;
                    }
                    Variance variance = argument.getVariance();
                    return new TypeArgumentImpl(substituted, variance);
                }
            }
            // Unmapped type parameters, error types and types the check rejects come back as the
            // same argument object.
            return argument;
        }
        // A star mapping replaces the argument with a star projection of its parameter, dropping
        // any use-site projection.
        if (mapping.isStar()) {
            parameter.getClass();
            return TypeUtils.starProjection(parameter);
        }
        TypeNode replacement = mapping.getType().unwrap();
        Variance variance = mapping.getVariance();
        variance.getClass();
        Variance projectionKind = argument.getVariance();
        projectionKind.getClass();
        // Variance starts from the mapping, and an invariant mapping takes on the use-site
        // projection. For example, an alias parameter mapped to invariant String and written as an
        // out-projection yields out String, while a mapping that is already out or in keeps its
        // own variance.
        if (projectionKind != variance) {
            Variance invariant = Variance.INVARIANT;
            if (projectionKind != invariant && variance == invariant) {
                variance = projectionKind;
            }
        }
        Variance parameterVariance;
        // A missing parameter, or one that reports no variance, counts as invariant.
        if (parameter == null || (parameterVariance = parameter.getVariance()) == null) {
            parameterVariance = Variance.INVARIANT;
        }
        if (parameterVariance != variance) {
            Variance invariant = Variance.INVARIANT;
            if (parameterVariance != invariant && variance == invariant) {
                variance = invariant;
            }
        }
        collectKeys(type.getAnnotations(), replacement.getAnnotations());
        // The replacement is made nullable when the type as written at the use site is nullable.
        SimpleTypeNode result = TypeOps.asSimpleType(TypeUtils.makeNullableIfNeeded(replacement, type.isMarkedNullable()));
        // Attributes are merged as in expandType, with the argument's written attributes first and
        // the replacement's second. An error result skips the merge and keeps its own attributes.
        TypeAttributes attributes = type.getAttributes();
        if (!ErrorTypeChecks.isError(result)) {
            if (ErrorTypeChecks.isError(result)) {
                attributes = result.getAttributes();
            } else {
                TypeAttributes resultAttributes = result.getAttributes();
                attributes.getClass();
                AttributeRegistry registry = TypeAttributes.registry;
                resultAttributes.getClass();
                if (!attributes.isEmpty() || !resultAttributes.isEmpty()) {
                    ArrayList merged = new ArrayList<>();
                    Collection ids = ((ConcurrentHashMap) registry.idsByKey).values();
                    ids.getClass();
                    for (Number id : (Collection<Number>) ids) {
                        int attributeIndex = id.intValue();
                        AnnotationsAttribute first = (AnnotationsAttribute) attributes.values.get(attributeIndex);
                        AnnotationsAttribute second = (AnnotationsAttribute) resultAttributes.values.get(attributeIndex);
                        if (first == null) {
                            if (second != null) {
                                if (first != null) {
                                    Annotations combined = second.annotations;
                                    Annotations other = first.annotations;
                                    combined.getClass();
                                    other.getClass();
                                    if (combined.isEmpty()) {
                                        combined = other;
                                    } else if (!other.isEmpty()) {
                                        Annotations[] parts = {combined, other};
                                        combined = new CompositeAnnotations(parts);
                                    }
                                    second = new AnnotationsAttribute(combined);
                                }
                            } else {
                                second = null;
                            }
                        } else {
                            if (second != null) {
                                Annotations combined = first.annotations;
                                Annotations other = second.annotations;
                                combined.getClass();
                                other.getClass();
                                if (combined.isEmpty()) {
                                    combined = other;
                                } else if (!other.isEmpty()) {
                                    Annotations[] parts = {combined, other};
                                    combined = new CompositeAnnotations(parts);
                                }
                                first = new AnnotationsAttribute(combined);
                            }
                            second = first;
                        }
                        if (second != null) {
                            merged.add(second);
                        }
                    }
                    attributes = AttributeRegistry.create(merged);
                }
            }
            result = TypeOps.replace(result, null, attributes, 1);
        }
        return new TypeArgumentImpl(result, variance);
    }

    @Override
    public CrashSettings parseSettings(ConfigFlag timeSource, JSONObject jSONObject) throws JSONException {
        jSONObject.optInt("settings_version", 0);
        SessionSettings sessionSettings;
        int optInt = jSONObject.optInt("cache_duration", 3600);
        double optDouble = jSONObject.optDouble("on_demand_upload_rate_per_minute", 10.0d);
        double optDouble2 = jSONObject.optDouble("on_demand_backoff_base", 1.2d);
        int optInt2 = jSONObject.optInt("on_demand_backoff_step_duration_seconds", 60);
        // Without a session object, an empty JSONObject is queried, so the same default of 8
        // applies.
        if (jSONObject.has("session")) {
            sessionSettings = new SessionSettings(jSONObject.getJSONObject("session").optInt("max_custom_exception_events", 8));
        } else {
            sessionSettings = new SessionSettings(new JSONObject().optInt("max_custom_exception_events", 8));
        }
        JSONObject features = jSONObject.getJSONObject("features");
        FeatureSettings featureSettings = new FeatureSettings(features.optBoolean("collect_reports", true), features.optBoolean("collect_anrs", false), features.optBoolean("collect_build_ids", false));
        // An explicit expires_at wins. Otherwise expiry is the current time plus cache_duration
        // seconds in milliseconds, multiplied as a long so large durations cannot overflow int;
        // with the default 3600 that is 3,600,000 ms ahead.
        long optLong = jSONObject.has("expires_at") ? jSONObject.optLong("expires_at") : (optInt * 1000L) + System.currentTimeMillis();
        return new CrashSettings(optLong, sessionSettings, featureSettings, optDouble, optDouble2, optInt2);
    }

    /**
     * Kind 14 reads the boot-relative clock, which keeps counting in deep sleep and ignores
     * wall-clock changes; every other kind returns wall-clock milliseconds.
     */
    public long now() {
        switch (kind) {
            case 14:
                return SystemClock.elapsedRealtime();
            default:
                return System.currentTimeMillis();
        }
    }

    /**
     * Substitutes every argument of type against the constructor parameter at the same position,
     * one level deeper than recursionDepth. The new list goes to TypeOps.replace, with null passed
     * for attributes.
     */
    public SimpleTypeNode substituteArgs(SimpleTypeNode type, TypeAliasExpansion substitutor, int recursionDepth) {
        TypeConstructor constructor = type.getConstructor();
        Iterable args = type.getArguments();
        int capacity = CollectionUtils2.sizeOrDefault(args, 10);
        ArrayList processedArgs = new ArrayList<>(capacity);
        int idx = 0;
        for (Object rawArg : args) {
            int next = idx + 1;
            if (idx < 0) {
                IndexChecks.throwIndexOverflow();
                throw null;
            }
            TypeArgument arg = (TypeArgument) rawArg;
            TypeArgument substituted = substituteType(arg, substitutor,
                    (TypeParameter) constructor.getParameters().get(idx), recursionDepth + 1);
            // Star results are kept as they are. Others are rewrapped with their substituted
            // variance, so an argument written nullable stays nullable after substitution.
            if (!substituted.isStar()) {
                Variance projKind = substituted.getVariance();
                TypeNode newType = TypeUtils.makeNullableIfNeeded(substituted.getType(), arg.getType().isMarkedNullable());
                substituted = new TypeArgumentImpl(newType, projKind);
            }
            processedArgs.add(substituted);
            idx = next;
        }
        return TypeOps.replace(type, processedArgs, null, 2);
    }

    @Override
    public void onScrollLimit(int deviceId, int source, int axis, boolean isStart) {
    }

    @Override
    public void onScrollProgress(int deviceId, int source, int axis, int delta) {
    }

    @Override
    public Object getValue() {
        switch (this.kind) {
            case 18: {
                BoolFlags holder = (BoolFlags) BoolFlagsProvider.supplier.delegate.value;
                // The value comes from the static BoolFlags.flag and is boxed as a Boolean.
                boolean booleanValue = (Boolean) BoolFlags.flag.get();
                return new Boolean(booleanValue);
            }
            case 19: {
                List flags = FlagRegistry.flags;
                StringFlags holder = (StringFlags) StringFlagsProvider.supplier.delegate.value;
                return (String) StringFlags.flag.get();
            }
            case 20: {
                List flags = FlagRegistry.flags;
                MeasurementFlagsProvider.supplier.get();
                return Integer.valueOf((int) ((Long) MeasurementFlags.factory.createLong("measurement.store.max_stored_events_per_app", 20, 100000L).get()).longValue());
            }
            case 21: {
                List flags = FlagRegistry.flags;
                MeasurementFlagsProvider.supplier.get();
                // The default sample period is 86,400,000 ms, that is 24 hours.
                return (Long) MeasurementFlags.factory.createLong("measurement.monitoring.sample_period_millis", 29, 86400000L).get();
            }
            case 22: {
                List flags = FlagRegistry.flags;
                MeasurementFlagsProvider.supplier.get();
                return Integer.valueOf((int) ((Long) MeasurementFlags.factory.createLong("measurement.sgtm.upload.batches_retrieval_limit", 46, 5L).get()).longValue());
            }
            case 23: {
                List flags = FlagRegistry.flags;
                MeasurementFlagsProvider.supplier.get();
                return (Long) MeasurementFlags.factory.createLong("measurement.upload.backoff_period", 63, 43200000L).get();
            }
            case 24: {
                List flags = FlagRegistry.flags;
                MeasurementFlagsProvider.supplier.get();
                return (Long) MeasurementFlags.factory.createLong("measurement.alarm_manager.minimum_interval", 27, 60000L).get();
            }
            case 25: {
                List flags = FlagRegistry.flags;
                MeasurementFlagsProvider.supplier.get();
                return Integer.valueOf((int) ((Long) MeasurementFlags.factory.createLong("measurement.upload.retry_count", 76, 6L).get()).longValue());
            }
            case 26: {
                List flags = FlagRegistry.flags;
                MeasurementFlagsProvider.supplier.get();
                // The default reconnect delay is 1000 ms, one second.
                return (Long) MeasurementFlags.factory.createLong("measurement.service_client.reconnect_millis", 38, 1000L).get();
            }
            case 27: {
                List flags = FlagRegistry.flags;
                TestFlagsProvider.supplier.get();
                // The test flag defaults to -2, which survives the narrowing unchanged.
                return Integer.valueOf((int) ((Long) TestFlags.factory.createLong("measurement.test.int_flag", 3, -2L).get()).longValue());
            }
            case 28: {
                List flags = FlagRegistry.flags;
                MeasurementFlagsProvider.supplier.get();
                return (Long) MeasurementFlags.factory.createLong("measurement.sdk.attribution.cache.ttl", 61, 604800000L).get();
            }
            default: {
                // Kind 29, and any kind not listed above, lands here and returns the attribution
                // URI authority string flag.
                List flags = FlagRegistry.flags;
                MeasurementFlagsProvider.supplier.get();
                return (String) MeasurementFlags.factory.createString(56, "measurement.rb.attribution.uri_authority", "google-analytics.com").get();
            }
        }
    }
}

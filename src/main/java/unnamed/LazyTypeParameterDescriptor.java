/*
 * Describes one type parameter read from a TypeParameterProto. Its name comes from the context's
 * string table at nameIndex, its variance is mapped from the proto's, and its reified flag and
 * index pass straight to the superclass. Annotations are held in an AnnotatedList backed by the
 * context storage and a LazyInitializer. Upper bounds are rebuilt on every call by resolving each
 * bound proto through the context.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public final class LazyTypeParameterDescriptor extends AbstractTypeParameterDescriptor {
    public final TransportContext context;
    public final TypeParameterProto typeParameter;
    public final AnnotatedList annotationsCache;

    public LazyTypeParameterDescriptor(TransportContext transportContext, TypeParameterProto proto, int i) {
        super(((ContextComponents) transportContext.components).storage, (ContainingDeclaration) transportContext.container, DefaultPolicy.EMPTY, ObjectUtils.getName((IndexedStringSource) transportContext.strings, proto.nameIndex), varianceOf(proto.variance), proto.reified, i, CharAdapters.NONE);
        this.context = transportContext;
        this.typeParameter = proto;
        this.annotationsCache = new AnnotatedList(((ContextComponents) transportContext.components).storage, new LazyInitializer(18, this));
    }

    /**
     * Maps the proto variance's ordinal through a switch table: 1 becomes IN, 2 becomes OUT and 3
     * becomes INVARIANT; any other entry goes to ErrorReporter.throwUnmatched.
     */
    private static Variance varianceOf(ProtoVariance variance) {
        int i = CompilerServices.WhenMappings.$EnumSwitchMapping$0[variance.ordinal()];
        if (i == 1) {
            return Variance.IN_VARIANCE;
        }
        if (i == 2) {
            return Variance.OUT_VARIANCE;
        }
        if (i == 3) {
            return Variance.INVARIANT;
        }
        ErrorReporter.throwUnmatched();
        throw null;
    }

    @Override
    public final List getUpperBounds() {
        ItemList itemList = (ItemList) this.context.itemList;
        List upperBoundIdList = EnumSupport.upperBounds(this.typeParameter, itemList);
        if (!upperBoundIdList.isEmpty()) {
            Analytics analytics = (Analytics) this.context.analytics;
            ArrayList arrayList = new ArrayList(CollectionUtils2.sizeOrDefault(upperBoundIdList, 10));
            Iterator it = upperBoundIdList.iterator();
            while (it.hasNext()) {
                arrayList.add(analytics.resolve((TypeProto) it.next()));
            }
            return arrayList;
        }
        // A parameter with no declared bounds gets a single-element list holding the built-in Any
        // type.
        return IntrinsicsUtils.listOf(Validator.builtIns(this).anyType());
    }

    @Override
    public final Annotations getAnnotations() {
        return this.annotationsCache;
    }
}

/*
 * Provides a value for an annotated member from the resolver's delegate, choosing the kind of
 * lookup by the mode given at construction.
 */
package unnamed;

public final class DispatchingCallback implements ValueProvider2 {
    public final int mode;
    public final AnnotationResolver owner;

    public DispatchingCallback(AnnotationResolver annotationResolver, int i) {
        this.mode = i;
        this.owner = annotationResolver;
    }

    @Override
    public final Object provide(AnnotatedMemberBase annotatedMemberBase) {
        int i = this.mode;
        AnnotationResolver resolver = this.owner;
        switch (i) {
            // Mode 0 returns the delegate's direct value lookup.
            case 0:
                return resolver.delegate.findValue(annotatedMemberBase);
            // Any other mode looks up a handler and applies it to the member; with no handler
            // found, the null handler itself is returned.
            default:
                AbstractEmptyType abstractEmptyType = resolver.delegate;
                ValueHandler handler = abstractEmptyType.findHandler(annotatedMemberBase);
                if (handler != null) {
                    return abstractEmptyType.applyHandler(annotatedMemberBase, handler);
                }
                return handler;
        }
    }
}

/*
 * Wraps creation of a SemaphoreSegment as a two-argument function object. The shared
 * CREATE_SEGMENT instance names its target by owner class, method name and JVM signature.
 */
package unnamed;

public final class CreateSegmentFunction extends FunctionReferenceBase implements bh1 {

    public static final CreateSegmentFunction CREATE_SEGMENT = new CreateSegmentFunction(2, SemaphoreSegments.class,
            "createSegment", "createSegment(JLkotlinx/coroutines/sync/SemaphoreSegment;)Lkotlinx/coroutines/sync/SemaphoreSegment;", 1);

    public CreateSegmentFunction(int arity, Class owner, String name, String signature, int flags) {
        super(arity, owner, name, signature, flags);
    }


    @Override
    public final Object invoke(Object before, Object after) {
        // The first argument is the segment id boxed as a Number, and the second is the preceding
        // segment; the new segment gets 0 as its third argument.
        long id = ((Number) before).longValue();
        SemaphoreSegment prev = (SemaphoreSegment) after;
        int SEGMENT_SIZE = SemaphoreSegments.SEGMENT_SIZE;
        return new SemaphoreSegment(id, prev, 0);
    }
}

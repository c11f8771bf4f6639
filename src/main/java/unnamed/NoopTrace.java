/*
 * A trace that does nothing: NO_TRACE is one shared instance named "<skip trace>" with a random
 * UUID. It always reports NoTraceBindings as its sampler and throws IllegalStateException on any
 * request for a child trace.
 */
package unnamed;

import java.util.UUID;

public final class NoopTrace extends TypedDescriptor {
    public static final NoopTrace NO_TRACE;

    static {
        UUID id;
        NO_TRACE = new NoopTrace("<skip trace>", id = UUID.randomUUID(), DescriptorBase.toIdString(id), NoTraceBindings.INSTANCE, ExecutorFactory.create());
    }

    @Override
    public final TraceSampler getSampler() {
        return NoTraceBindings.INSTANCE;
    }

    @Override
    public final BindingChain createChildTrace(String operation, TraceSampler sampler, SeriesMeta meta) {
        throw new IllegalStateException("Can't create child trace for no trace!");
    }

    public NoopTrace(String name, UUID id, String idString, TraceSampler sampler, SeriesMeta meta) {
        super(name, id, idString, sampler, meta);
    }
}

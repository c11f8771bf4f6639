/*
 * Holds a provider, a settings class id and an entry map, and reports its kind as DEFINITION. The
 * descriptor is not built in the constructor but through a lazy value, and getDescriptor casts
 * whatever that lazy value yields to ResultCallback.
 */
package unnamed;

import java.util.Map;

public final class ContentDefinition implements Marker {

    public final Map entries;

    public final ClassId settings;

    public final LazyValue descriptor;

    public final ResourceProvider provider;

    public ContentDefinition(ResourceProvider provider, ClassId settings, Map entries) {
        this.provider = provider;
        this.settings = settings;
        this.entries = entries;
        // Assigned last, after the other three fields, because the Initializer is handed this
        // object along with the selector 4 and runs only when getDescriptor first asks for the
        // value.
        this.descriptor = LazyFactory.lazy(LazyMode.PUBLICATION, new Initializer(4, this));
    }

    @Override
    public final ResultCallback getDescriptor() {
        return (ResultCallback) this.descriptor.getValue();
    }

    @Override
    public final ContentType getKind() {
        return ContentType.DEFINITION;
    }

    @Override
    public final ClassId getSettings() {
        return this.settings;
    }

    @Override
    public final Map getEntries() {
        return this.entries;
    }
}

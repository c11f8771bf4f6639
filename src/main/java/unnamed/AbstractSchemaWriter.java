package unnamed;

import java.util.Set;

public abstract class AbstractSchemaWriter {
    /**
     * Shared NoOpSerializer instance, created once when the class loads.
     */
    public static final NoOpSerializer EMPTY = new NoOpSerializer();

    public abstract void write(JsonGenerator jGen, SerializerContext sp);
    public abstract Set keys();
    public abstract int size();
}

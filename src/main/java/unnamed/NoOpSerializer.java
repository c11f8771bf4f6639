/*
 * Empty schema writer: write emits nothing to the generator, size returns 0, and keys returns the
 * shared immutable empty set.
 */
package unnamed;

import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.databind.SerializerProvider;

import java.util.Collections;
import java.util.Set;

public final class NoOpSerializer extends AbstractSchemaWriter
{
    @Override
    public final void write(JsonGenerator g, SerializerProvider ctxt) { }

    @Override
    public final int size() {
        return 0;
    }

    @Override
    public final Set keys() {
        return Collections.EMPTY_SET;
    }
}

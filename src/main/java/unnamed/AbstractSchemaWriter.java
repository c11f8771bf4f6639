/*
 * Declares an abstract writer that emits its content through a Jackson JsonGenerator and reports
 * its keys and how many there are.
 */
package unnamed;

import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.databind.SerializerProvider;

import java.util.Set;

public abstract class AbstractSchemaWriter {
    public static final NoOpSerializer EMPTY = new NoOpSerializer();

    public abstract void write(JsonGenerator jGen, SerializerProvider sp);
    public abstract Set keys();
    public abstract int size();
}

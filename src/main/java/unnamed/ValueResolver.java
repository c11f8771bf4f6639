/*
 * Declares one operation that produces a value from a Jackson DeserializationContext.
 */
package unnamed;

import com.fasterxml.jackson.databind.DeserializationContext;

public interface ValueResolver {
    public abstract Object resolve(DeserializationContext deserializationContext);
}

package unnamed;

import java.io.IOException;

public interface ValueConsumer {
    /**
     * Implementations may throw IOException, which callers must handle or propagate.
     */
    void accept(Object object, Object value) throws IOException;
}

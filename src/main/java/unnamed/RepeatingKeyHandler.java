/*
 * Emits a key's values to a serializer context; mode 0 does nothing. In any other mode, a
 * repeatable key that is custom, when the thread's recursion depth exceeds 20, has each value
 * handed straight to the context under the key's label. Any other repeatable key emits its values
 * itself.
 */
package unnamed;

import java.util.Iterator;

public final class RepeatingKeyHandler {
    public final int mode;

    public RepeatingKeyHandler(int i) {
        this.mode = i;
    }

    public final void emitValues(gu5 metadataKey, Iterator it, SerializerContext serializerContext) {
        switch (this.mode) {
            case 0:
                break;
            default:
                // A key that is not repeatable is reported through Logger6.illegalState, and none
                // of its values are emitted.
                if (metadataKey.repeatable) {
                    if (metadataKey.custom && ((RecursionCounter) RecursionCounter.current.get()).depth > 20) {
                        while (it.hasNext()) {
                            serializerContext.handle(metadataKey.label, it.next());
                        }
                        break;
                    }
                    metadataKey.emitEach(it, serializerContext);
                    break;
                }
                Logger6.illegalState("non repeating key");
                break;
        }
    }

    private final void handleEntries(gu5 metadataKey, Iterator it, SerializerContext serializerContext) {
    }
}

package unnamed;

import libcore.io.Memory;

public abstract class MemoryUtil {
    /**
     * Always 0; the class holds no other state.
     */
    public static final int NONE;

    static {
        NONE = 0;
        // Referencing the class resolves libcore.io.Memory when this class initializes
        Class<Memory> memoryClass = Memory.class;
    }
}

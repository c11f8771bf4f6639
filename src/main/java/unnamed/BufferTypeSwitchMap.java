/*
 * Builds a table from Buffers.Type ordinals to the case numbers 1, 2 and 3, so switch code can
 * branch on a small int. Ordinals with no entry stay 0.
 */
package unnamed;

import org.eclipse.jetty.io.Buffers;

// Maps BufferType ordinals to the case numbers used in switch statements
public abstract class BufferTypeSwitchMap {
    /**
     * The table is sized by the enum's value count, so every ordinal indexes in range.
     */
    public static final int[] $SwitchMap$unnamed$BufferType = new int[Buffers.Type.values().length];

    static {
        // Each entry has its own guard. A NoSuchFieldError for one constant leaves that slot at 0
        // and does not stop the other entries.
        try {
            $SwitchMap$unnamed$BufferType[Buffers.Type.BYTE_ARRAY.ordinal()] = 1;
        } catch (NoSuchFieldError e) {
        }
        try {
            $SwitchMap$unnamed$BufferType[Buffers.Type.DIRECT.ordinal()] = 2;
        } catch (NoSuchFieldError e) {
        }
        try {
            $SwitchMap$unnamed$BufferType[Buffers.Type.INDIRECT.ordinal()] = 3;
        } catch (NoSuchFieldError e) {
        }
    }
}

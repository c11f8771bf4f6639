/*
 * Holds a message's schema data and unpacks a flag word from the start of info; getSyntax maps two
 * of its bits to 1, 2 or 3.
 */
package unnamed;

import androidx.datastore.preferences.protobuf.MessageLite;

public final class SchemaInfo {
    public final MessageLite schema;
    public final String info;
    public final Object[] objects;
    public final int flags;

    // Flag bit positions.
    private static final int LEGACY_REQUIRED = 0x0001;

    private static final int SYNTAX_MASK = 0x0004;

    public SchemaInfo(MessageLite schema, String info, Object[] objects) {
        this.schema = schema;
        this.info = info;
        this.objects = objects;
        int flags;
        flags = info.charAt(0);
        // A first char below 0xd800 is the whole word. Otherwise each char adds its low 13 bits at
        // the next 13-bit offset until a char below 0xd800 ends the run. For example, chars 0xd801
        // then 0x0002 give 1 | (2 << 13) = 0x4001.
        if (flags < 0xd800) {
            // Single-character flags.
            this.flags = flags;
        } else {
            // Multi-character flags.
            flags = flags & 0x1fff;
            int shift = 13;
            for (int i = 1; ; i++) {
                int c = info.charAt(i);
                if (c < 0xd800) {
                    this.flags = flags | (c << shift);
                    break;
                }
                flags |= (c & 0x1fff) << shift;
                shift += 13;
            }
        }
    }

    public final int getSyntax() {
        // The LEGACY_REQUIRED bit is tested first, so it wins even when the SYNTAX_MASK bit is
        // also set.
        if ((flags & LEGACY_REQUIRED) != 0) {
            return 1;
        }
        if ((flags & SYNTAX_MASK) == SYNTAX_MASK) {
            return 3;
        }
        return 2;
    }
}

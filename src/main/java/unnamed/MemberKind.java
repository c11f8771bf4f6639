/*
 * Enumerates four member kinds, each carrying a MemberFlag built from the shared MEMBER_KIND flag
 * and the kind's number, 0 to 3.
 */
package unnamed;

import java.util.Objects;

public enum MemberKind {
    DECLARATION(0),
    FAKE_OVERRIDE(1),
    DELEGATION(2),
    SYNTHESIZED(3);

    private static final EnumEntries ENTRIES = ArrayValidator.enumEntries(values());
    private final MemberFlag flag;

    MemberKind(int i) {
        // Throws NullPointerException during enum initialization if MEMBER_KIND is null.
        this.flag = new MemberFlag(Objects.requireNonNull(DefaultFlags.MEMBER_KIND), i);
    }

    public static EnumEntries getEntries() {
        return ENTRIES;
    }

    public final MemberFlag getFlag$kotlin_metadata() {
        return flag;
    }
}

/*
 * Builds a table once, when the class loads, that turns an s70 ordinal into a switch case number
 * from 1 to 6 for six constants.
 */
package unnamed;

// Lookup from s70 ordinals to switch case numbers; constants missing at runtime are skipped
public abstract class ClassKindMap {
    public static final int[] SWITCH_MAP;

    static {
        // The table is sized to the runtime count of constants, so any constant without an entry
        // keeps 0, which matches no case.
        int[] cases = new int[s70.values().length];
        try {
            cases[s70.CLASS.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            cases[s70.INTERFACE.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            cases[s70.ENUM_CLASS.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            cases[s70.OBJECT.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        try {
            cases[s70.ANNOTATION_CLASS.ordinal()] = 5;
        } catch (NoSuchFieldError e) {}
        try {
            cases[s70.ENUM_ENTRY.ordinal()] = 6;
        } catch (NoSuchFieldError e) {}
        SWITCH_MAP = cases;
    }
}

/*
 * Holds static arrays of attribute identifiers grouped per component; two arrays are empty, and
 * paddingAttrs and chipAttrs share two identifiers.
 */
package unnamed;

public abstract class StyleableAttrs {
    public static final int[] frameAttrs = {16843173, 16843551, 16844359, 2130968623, 2130969359};
    public static final int[] paddingAttrs = {2130969197, 2130969198, 2130969199, 2130969200, 2130969201, 2130969202, 2130969203, 2130969204};
    public static final int[] placeholderAttrs = new int[0];
    public static final int[] chipAttrs = {2130969203, 2130969204, 2130969207};
    public static final int[] menuAttrs = new int[0];
    public static final int[] buttonAttrs = {16843173, 16844052};
}

/*
 * Three character-set modes, declared in the order NUMERIC, ALPHA, ISO_IEC_646.
 */
package unnamed;

public enum CharsetMode {
    NUMERIC,
    ALPHA,
    ISO_IEC_646
}

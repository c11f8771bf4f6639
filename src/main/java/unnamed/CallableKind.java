/*
 * Kinds of callable declarations; every kind except FAKE_OVERRIDE reports itself as real.
 */
package unnamed;

public enum CallableKind {
    DECLARATION,
    FAKE_OVERRIDE,
    DELEGATION,
    SYNTHESIZED;

    public boolean isReal() {
        return this != FAKE_OVERRIDE;
    }
}

package unnamed;

/**
 * The amount typed on a reload keypad: amount, shared by the reload screens, is the amount last
 * taken from the keypad (digits only, without "$", "." and ","); amountPrev is the amount this
 * keypad holds, which it is put back to when the shared amount changes under it.
 */
public final class AmountHolder {
    public static String amount = "0";
    private String amountPrev = "0";

    public String getAmountPrev() {
        return amountPrev;
    }

    public void setAmountPrev(String amountPrev) {
        this.amountPrev = amountPrev;
    }

    public void setAmount(String typed) {
        amount = typed;
        // The keypad holds what was taken, so a later check does not put it back to an older amount.
        amountPrev = typed;
    }
}

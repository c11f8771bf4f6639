package unnamed;

/**
 * NonNullString — pembungkus String yang dijamin tidak null (null menjadi "").
 */
public final class NonNullString {

    public final String value;

    public NonNullString(String value) {
        // A null input becomes the empty string, so value is never null.
        this.value = value != null ? value : "";
    }
}

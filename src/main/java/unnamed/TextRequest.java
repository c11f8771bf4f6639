/*
 * Immutable holder for one string, exposed as a PrimitiveTypes subtype.
 */
package unnamed;

public final class TextRequest extends PrimitiveTypes {

    public final String text;

    public TextRequest(String text) {
        this.text = text;
    }
}

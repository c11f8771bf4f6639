/*
 * Text field whose display text is the held TaskResult's toString. It shows an empty string before
 * any value is set or after clear().
 */
package unnamed;

public final class OptionalValueHolder extends TextFieldBase {
    public TaskResult value;

    @Override
    public final void clear() {
        this.value = null;
    }

    @Override
    public final String getDisplayText() {
        TaskResult optionalValue = this.value;
        if (optionalValue == null) {
            return "";
        }
        return optionalValue.toString();
    }
}
